/*
 * Shows one page of phrases with their translations, speaks them through a shared text-to-speech
 * engine and runs banner and interstitial ads around the screen. onCreate reads two string arrays,
 * and the page number in AdHelper.AdState.selectedPage picks a title and an index range from
 * SplashActivity.SharedPhrases. loadWordRange copies that range into the static englishPage and
 * foreignPage arrays, which feed the PhraseListAdapter. The engine in SharedPhrases.tts is built
 * in onCreate, set to the configured language in onInit, shut down by releaseResources on pause,
 * stop and destroy, and rebuilt in onResume once speechReleased is set. Banners start with Google,
 * and a short timer given to the Google listener loads the Facebook banner when it finishes; an
 * interstitial is prepared in onCreate and shown on back press only when
 * AdState.interstitialCounter equals 7.
 */
package com.dorbeno;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Locale;

import learn.finnish.phrasebook.free.R;

/**
 * Lists the phrases of the selected page with their translations.
 */
public class Main2Activity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Cleared in onCreate and then filled with the first twelve entries of EnglishWords; being
     * final, the same list object is kept and only its contents change.
     */
    final ArrayList englishList = new ArrayList();
    final ArrayList foreignList = new ArrayList();
    /**
     * Slices for the page on screen, written by loadWordRange and given to the adapter. Being
     * static, they outlive this activity and are shared with any other instance of it.
     */
    static String[] englishPage;
    static String[] foreignPage;
    /**
     * Whole resource arrays; loadWordRange reads both at the same index, so their entries must
     * line up one for one.
     */
    String[] englishWords;
    String[] foreignWords;
    com.dorbeno.PhraseListAdapter wordAdapter;
    ListView wordList;
    Integer icon;
    Integer[] iconArray;
    /** Set once releaseResources has shut the speech engine down, so onResume starts a new one. */
    boolean speechReleased;

    // Google banner ad
    static com.google.android.gms.ads.AdView googleBannerAd;
    /**
     * The banner views and their listeners are static so the static loadBanner can reach them;
     * each onCreate with ads on replaces the listeners.
     */
    static com.google.android.gms.ads.AdListener googleAdListener;
    // facebook banner ad
    static AdView facebookBannerAd;
    static AdListener fbAdListener;
    private LinearLayout adContainer;
    private FullScreenContentCallback fullScreenCallback;
    /**
     * Static, so the object built by one instance stays reachable from onBackPressed and
     * releaseResources of any instance until a later onCreate replaces it.
     */
    static InterstitialAd interstitialAd;
    private InterstitialAdLoadCallback interstitialLoadCallback;
    private m2.c_2 nativeAdHolder;
    private InterstitialAdListener interstitialListener;
    private final String logTag = MainActivity.class.getSimpleName();


    /**
     * Builds the banner view for the given network into a static field and asks
     * AdHelper.showBanner to display it in wrapperLayout. "google" makes a standard-size Google
     * AdView and "fb" a Facebook AdView of height 90 on the second placement; any other value
     * builds nothing. Both static views and both listeners are passed on every call, so a view
     * from an earlier call is handed over next to the new one. The listener fields must be set
     * before calling, as onCreate does.
     */
    public static void loadBanner(String which, LinearLayout wrapperLayout, Activity activity) {

        // CREATE GOOGLE AD
        if (which.equals("google")) {
            googleBannerAd = new com.google.android.gms.ads.AdView(activity);
            googleBannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

        }
        // CREATE FACEBOOK AD
        if (which.equals("fb")) {
            facebookBannerAd = new AdView(activity, com.dorbeno.AppConfig.facebookPlacementSecond, AdSize.BANNER_HEIGHT_90);
        }
        // LOAD BANNERS ADS
        AdHelper.showBanner(com.dorbeno.AppConfig.admobBannerId, which, wrapperLayout, googleBannerAd, googleAdListener, facebookBannerAd, fbAdListener, null, null);
    }

    // GET LANGUAGE CODE FOR TTS
    public static String languageCode() {
        // Maps AdHelper.AdState.languageName to a short language code by testing each name in
        // turn. The names differ, so at most one test matches; any other name, such as "English"
        // or a null, returns null. String.valueOf turns a null name into the text "null", so no
        // test throws. Example: "Norwegian" gives "nb" and "Filipino" gives "fil".
        String languageCode = null;
        if (String.valueOf(AdHelper.AdState.languageName).equals("Danish")) {
            languageCode = "da";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Finnish")) {
            languageCode = "fi";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Swedish")) {
            languageCode = "sv";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Norwegian")) {
            languageCode = "nb";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Ukrainian")) {
            languageCode = "uk";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Polish")) {
            languageCode = "pl";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Dutch")) {
            languageCode = "nl";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("German")) {
            languageCode = "de";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("French")) {
            languageCode = "fr";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Portuguese")) {
            languageCode = "pt";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Spanish")) {
            languageCode = "es";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Italian")) {
            languageCode = "it";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Bulgarian")) {
            languageCode = "bg";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Turkish")) {
            languageCode = "tr";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Russian")) {
            languageCode = "ru";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Japanese")) {
            languageCode = "ja";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Korean")) {
            languageCode = "ko";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Malay")) {
            languageCode = "ms";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Indonesian")) {
            languageCode = "id";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Filipino")) {
            languageCode = "fil";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Arabic")) {
            languageCode = "ar";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Serbian")) {
            languageCode = "sr";
        }
        if (String.valueOf(AdHelper.AdState.languageName).equals("Romanian")) {
            languageCode = "ro";
        }
        return languageCode;
    }

    // ON BUTTON BACK
    public void openMainActivity() {
        // Opens MainActivity and finishes this one so it leaves the back stack; used by the back
        // button, the exit menu item and the appOpenRetryTimer.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // ON BACK BUTTON
    @Override
    public void onBackPressed() {

        doNothing();

        // At exactly 7 the interstitial prepared in onCreate is handed to
        // AdHelper.showInterstitial together with this activity and AdState.launchIntent, and this
        // method does not navigate by itself; at any other value the user goes straight back to
        // MainActivity.
        if (AdHelper.AdState.interstitialCounter == 7) {
            if (AdHelper.AdState.testMode)
                AdMessages.log(" compteur 2 =  " + AdHelper.AdState.interstitialCounter);
            AdHelper.showInterstitial("google_only", AdHelper.AdState.loadedInterstitial, interstitialAd, AdHelper.AdState.tertiaryActivity, AdHelper.AdState.launchIntent, true, null);
        } else {
            openMainActivity();
        }
    }

    /**
     * Builds the screen in order: toolbar, portrait lock, speech engine, banners, optional
     * interstitial, then the word arrays, the page slice and the list. AdState.tertiaryActivity is
     * set first because the banner timer and the back-press interstitial reach this activity
     * through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // ACTIVITY STATES
        AdHelper.AdState.tertiaryActivity = this;

        final Toolbar toolbar2 = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar2);

        // Locks the screen to portrait; the interstitial load further down runs only when the
        // current configuration reports portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // TTS STATE
        SplashActivity.SharedPhrases.tts = new TextToSpeech(this, this);
        SplashActivity.SharedPhrases.tts.setPitch(1.0f);
        SplashActivity.SharedPhrases.tts.setSpeechRate(0.82f);


        // BANNER ADS
        if (AdHelper.AdState.adsEnabled) {
            // A 100 ms timer with ticks every 50 ms and an empty onTick, so only onFinish matters:
            // it loads the Facebook banner into adContainer. It is stored in AdState and given to
            // the Google banner listener below; onCreate does not start it.
            AdHelper.AdState.bannerRetryTimer = new CountDownTimer(100, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    loadBanner("fb", adContainer, AdHelper.AdState.tertiaryActivity);
                }
            };
            // Both listeners are created before loadBanner because loadBanner passes the static
            // listener fields straight to AdHelper.showBanner. adContainer is assigned here,
            // before the timer can fire, since its onFinish reads that field.
            googleAdListener = AdHelper.createGoogleBannerListener(AdHelper.AdState.testMode, AdHelper.AdState.bannerRetryTimer);
            fbAdListener = AdHelper.createFacebookBannerListener(null);
            adContainer = findViewById(R.id.linearADS4);
            // With ads on, the Google banner is tried first; the Facebook banner is built only
            // through the timer above.
            loadBanner("google", adContainer, AdHelper.AdState.tertiaryActivity);
        } else {
            adContainer = findViewById(R.id.linearADS4);
            // With ads off the container is hidden with GONE, so it takes no space in the layout.
            adContainer.setVisibility(View.GONE);
        }

        // LOAD ADS INTERSTITIAL IF GOOGLE LOADED AFTER FIRST INTERSTITIAL COUNTER
        if (AdHelper.AdState.adsEnabled && AdHelper.AdState.interstitialCounter == 7) {
            // Same 100 ms shape as the banner timer; its onFinish returns to MainActivity. It is
            // handed to AdHelper.createFullScreenListener below.
            AdHelper.AdState.appOpenRetryTimer = new CountDownTimer(100, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    openMainActivity();
                }
            };

            // FACEBOOK INTERSTITIAL
            interstitialAd = new InterstitialAd(AdHelper.AdState.appContext, com.dorbeno.AppConfig.facebookPlacementFirst);
            // interstitialAd is static, so this replaces any object left by an earlier instance,
            // and releaseResources destroys whichever one the field holds.
            interstitialListener = AdHelper.createFacebookInterstitialListener();
            // GOOGLE INTERSTITIAL
            fullScreenCallback = AdHelper.createFullScreenListener(AdHelper.AdState.appOpenRetryTimer, null);

            // Both branches end with a new empty interstitial in loadedInterstitial, whatever it
            // held before.
            if (AdHelper.AdState.loadedInterstitial == null) {
                AdHelper.AdState.loadedInterstitial = AdHelper.createEmptyInterstitial();
            } else {
                AdHelper.AdState.loadedInterstitial = null;
                AdHelper.AdState.loadedInterstitial = AdHelper.createEmptyInterstitial();
            }

            // ADMOB LOADING
            interstitialLoadCallback = AdHelper.createInterstitialLoadCallback(fullScreenCallback, null, null);

            // Loads only when the current configuration is portrait, with the secondary AdMob id
            // and the "google_only" mode, the same mode onBackPressed uses to show the ad.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (AdHelper.AdState.testMode)
                    AdMessages.log(" compteur =  " + AdHelper.AdState.interstitialCounter);
                AdHelper.loadInterstitial(com.dorbeno.AppConfig.admobSecondaryId, AdHelper.AdState.appContext, "google_only", AdHelper.AdState.loadedInterstitial, interstitialLoadCallback, interstitialAd, interstitialListener, null);
            }
        }

        // CLEAR LIST
        englishList.clear();
        foreignList.clear();

        // languageName must be copied from AppConfig before languageCode() runs on the lines
        // below, since that method reads AdState.languageName; deviceLanguage takes the default
        // locale's language, such as "de".
        AdHelper.AdState.languageName = com.dorbeno.AppConfig.languageName;
        AdHelper.AdState.deviceLanguage = Locale.getDefault().getLanguage().toString();

        // String.valueOf turns a null code into "null", so the comparison never throws. Example: a
        // Finnish setup on a German device compares "fi" with "de", they differ and "de" is not
        // "en", so the first branch runs.
        if (!String.valueOf(languageCode()).equals(AdHelper.AdState.deviceLanguage) && !String.valueOf(AdHelper.AdState.deviceLanguage).equals("en")) {
            englishWords = getResources().getStringArray(R.array.EnglishWords);

        } else {
            englishWords = getResources().getStringArray(R.array.EnglishWords);
        }

        // list2 holds the translations; loadWordRange reads it at the same indexes as
        // EnglishWords, so it must be at least as long as the highest index any page reaches.
        foreignWords = getResources().getStringArray(R.array.list2);

        // FILL LIST
        englishList.add(englishWords[0].toString());
        // These fixed adds need EnglishWords to hold at least twelve entries, otherwise onCreate
        // fails with ArrayIndexOutOfBoundsException; englishList ends up with indexes 0 to 11.
        englishList.add(englishWords[1].toString());
        englishList.add(englishWords[2].toString());
        englishList.add(englishWords[3].toString());
        englishList.add(englishWords[4].toString());
        englishList.add(englishWords[5].toString());
        englishList.add(englishWords[6].toString());
        englishList.add(englishWords[7].toString());
        englishList.add(englishWords[8].toString());
        englishList.add(englishWords[9].toString());
        englishList.add(englishWords[10].toString());
        englishList.add(englishWords[11].toString());

        // AUDIO BUTTON ICON IMAGE
        icon = R.drawable.soundicon;
        // Thirteen references to the same sound icon drawable.
        iconArray = new Integer[]{icon, icon, icon, icon, icon, icon, icon,
                icon, icon, icon, icon, icon, icon};


        ////////////////////////////////////////////////////////// LOAD PAGES //////////////////////////////////////////////////////////

        if (AdHelper.AdState.selectedPage == 1) {
            this.setTitle(SplashActivity.SharedPhrases.items[0]);
            // Page 1 starts at positions[0] and its length is positions[1] - 1 - positions[0].
            // Example: positions[0] = 12 and positions[1] = 25 give start 12 and amount 12, so
            // indexes 12 to 23 are copied. The title comes from items[0].
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[0]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[1]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[0])));
        }

        // Each later block follows the same rule: page n takes its title from items[n - 1] and its
        // range from positions[n - 1] and positions[n]. Page 12 reads positions[12], so positions
        // needs at least thirteen entries; a selectedPage outside 1 to 12 matches no block and
        // leaves the static page arrays as they were.
        if (AdHelper.AdState.selectedPage == 2) {
            this.setTitle(SplashActivity.SharedPhrases.items[1]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[1]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[2]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[1])));
        }


        if (AdHelper.AdState.selectedPage == 3) {
            this.setTitle(SplashActivity.SharedPhrases.items[2]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[2]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[3]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[2])));
        }

        if (AdHelper.AdState.selectedPage == 4) {
            this.setTitle(SplashActivity.SharedPhrases.items[3]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[3]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[4]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[3])));
        }


        if (AdHelper.AdState.selectedPage == 5) {
            this.setTitle(SplashActivity.SharedPhrases.items[4]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[4]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[5]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[4])));
        }

        if (AdHelper.AdState.selectedPage == 6) {
            this.setTitle(SplashActivity.SharedPhrases.items[5]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[5]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[6]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[5])));
        }


        if (AdHelper.AdState.selectedPage == 7) {
            this.setTitle(SplashActivity.SharedPhrases.items[6]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[6]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[7]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[6])));
        }

        if (AdHelper.AdState.selectedPage == 8) {
            this.setTitle(SplashActivity.SharedPhrases.items[7]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[7]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[8]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[7])));
        }


        if (AdHelper.AdState.selectedPage == 9) {
            this.setTitle(SplashActivity.SharedPhrases.items[8]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[8]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[9]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[8])));
        }


        if (AdHelper.AdState.selectedPage == 10) {
            this.setTitle(SplashActivity.SharedPhrases.items[9]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[9]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[10]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[9])));

        }

        if (AdHelper.AdState.selectedPage == 11) {
            this.setTitle(SplashActivity.SharedPhrases.items[10]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[10]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[11]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[10])));
        }


        if (AdHelper.AdState.selectedPage == 12) {
            this.setTitle(SplashActivity.SharedPhrases.items[11]);
            loadWordRange(Integer.valueOf(SplashActivity.SharedPhrases.positions[11]), (Integer.valueOf(SplashActivity.SharedPhrases.positions[12]) - 1) - (Integer.valueOf(SplashActivity.SharedPhrases.positions[11])));

        }


        ////////////////////////////////////////////////////////// END LOAD PAGES //////////////////////////////////////////////////////////


        // SETUP ADAPTER
        wordList = findViewById(R.id.list66);
        // The adapter receives foreignPage first and englishPage second, both taken from the
        // static fields that loadWordRange just filled.
        wordAdapter = new PhraseListAdapter(this, foreignPage, englishPage);


        wordAdapter.notifyDataSetChanged();
        wordList.setAdapter(wordAdapter);
        wordList.invalidateViews();
        wordList.setVisibility(View.VISIBLE);


        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View view, int position,
                                    long id) {

                // SENTENCES
                if (AdHelper.AdState.selectedPage == 1) {
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Releases ads and speech before the superclass teardown; releaseResources has usually
        // already run from onPause and onStop by this point.
        releaseResources();
        super.onDestroy();
    }

    /**
     * Called by the TextToSpeech engine built in onCreate or onResume once it has initialised. On
     * success it picks a locale from AdHelper.AdState.languageName: built-in Locale constants for
     * English, French, Italian, German, Japanese and Korean, and the locals above for the other
     * listed names.
     */
    public void onInit(int status) {

        // list of languages
        Locale swedish = new Locale("sv");
        Locale arabic = new Locale("ar");
        Locale russian = new Locale("ru");
        Locale turkish = new Locale("tr");
        Locale ukrainian = new Locale("uk");
        Locale polish = new Locale("pl");
        Locale spanish = new Locale("es");
        Locale finnish = new Locale("fi");
        Locale indonesian = new Locale("id");
        Locale norwegian = new Locale("nb");
        Locale portuguese = new Locale("pt");
        Locale danish = new Locale("da");
        Locale dutch = new Locale("nl");
        Locale filipino = new Locale("fil");
        Locale malay = new Locale("ms");
        Locale romanian = new Locale("ro");
        Locale bulgarian = new Locale("bg");
        Locale serbian = new Locale("sr");


        if (status == TextToSpeech.SUCCESS) {

            // Stays 0 when no name matches, and 0 is neither LANG_MISSING_DATA nor
            // LANG_NOT_SUPPORTED, so the check below does not log; otherwise it holds the
            // setLanguage result for the one matching name.
            int result = 0;

            if (String.valueOf(AdHelper.AdState.languageName).equals("English"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(Locale.ENGLISH);
            if (String.valueOf(AdHelper.AdState.languageName).equals("French"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(Locale.FRENCH);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Italian"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(Locale.ITALIAN);

            if (String.valueOf(AdHelper.AdState.languageName).equals("Turkish"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(turkish);
            if (String.valueOf(AdHelper.AdState.languageName).equals("German"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(Locale.GERMAN);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Japanese"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(Locale.JAPANESE);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Russian"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(russian);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Polish"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(polish);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Ukrainian"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(ukrainian);

            if (String.valueOf(AdHelper.AdState.languageName).equals("Danish"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(danish);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Finnish"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(finnish);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Swedish"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(swedish);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Norwegian"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(norwegian);


            if (String.valueOf(AdHelper.AdState.languageName).equals("Dutch"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(dutch);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Portuguese"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(portuguese);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Spanish"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(spanish);

            if (String.valueOf(AdHelper.AdState.languageName).equals("Korean"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(Locale.KOREAN);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Filipino"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(filipino);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Bulgarian"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(bulgarian);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Malay"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(malay);

            if (String.valueOf(AdHelper.AdState.languageName).equals("Indonesian"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(indonesian);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Arabic"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(arabic);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Serbian"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(serbian);
            if (String.valueOf(AdHelper.AdState.languageName).equals("Romanian"))  // CHANGE TTS LANGUAGE
                result = SplashActivity.SharedPhrases.tts.setLanguage(romanian);

            // Only a missing-data or unsupported result is logged, with the text of the message4
            // resource; the engine is kept either way and nothing is shown to the user.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error:", getResources().getString(R.string.message4));
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    /**
     * Fills the toolbar with the menu_main2 items that onOptionsItemSelected handles; returning
     * true lets the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    /**
     * Each id is tested on its own, and the call always ends by returning the superclass result,
     * even for items handled here.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_rate) {
                // Opens the store page for MainActivity.packageName through AdHelper, using the
                // application context.
                AdHelper.openPlayStore(getApplicationContext(), MainActivity.packageName);
        }


        // Exit returns to MainActivity and finishes this screen, the same path the back button
        // takes when no interstitial is due.
        if (id == R.id.action_exit) {
            openMainActivity();
        }


        if (id == R.id.action_share_appli) {
            shareApp();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Shuts the speech engine down each time the screen pauses; onResume rebuilds it because
        // releaseResources sets speechReleased.
        releaseResources();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Same release as onPause; the engine is not rebuilt until the next onResume.
        releaseResources();
        super.onStop();
    }

    @Override
    protected void onResume() {
        // speechReleased is false on the first resume after onCreate, so the engine built there is
        // kept; after a pause it is true, and a new engine with the same pitch 1.0 and rate 0.82
        // is built and the flag cleared.
        super.onResume();
        // TTS STATE
        if (speechReleased) {
            speechReleased = false;
            SplashActivity.SharedPhrases.tts = new TextToSpeech(this, this);
            SplashActivity.SharedPhrases.tts.setPitch(1.0f);
            SplashActivity.SharedPhrases.tts.setSpeechRate(0.82f);
        }
    }

    /**
     * Destroys the static interstitialAd, drops nativeAdHolder, and stops and shuts down the
     * shared speech engine. Called from onPause, onStop and onDestroy.
     */
    protected void releaseResources() {

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (nativeAdHolder != null) {
            nativeAdHolder = null;
        }


        // TTS
        if (SplashActivity.SharedPhrases.tts != null) {
            // stop cuts off any speech in progress before shutdown releases the engine;
            // speechReleased then tells onResume to build a new one. The SharedPhrases.tts
            // reference itself is left in place.
            SplashActivity.SharedPhrases.tts.stop();
            SplashActivity.SharedPhrases.tts.shutdown();
            speechReleased = true;
        }
    }


    /**
     * Copies amount entries starting at startingvalue from englishWords and foreignWords into new
     * static page arrays, filling slot 0 upward. Example: (12, 3) copies indexes 12, 13 and 14
     * into slots 0, 1 and 2. An amount of 0 gives empty arrays, a negative amount throws
     * NegativeArraySizeException, and a range past either source array throws
     * ArrayIndexOutOfBoundsException. Both source arrays must be loaded first, as onCreate does.
     */
    public void loadWordRange(int startingvalue, int amount) {
        englishPage = new String[amount];
        foreignPage = new String[amount];
        Integer counter = 0;

        // i walks the source indexes while counter tracks the matching slot in the page arrays.
        for (Integer i = startingvalue; i < startingvalue + amount; i++) {
            englishPage[counter] = englishWords[i];
            foreignPage[counter] = foreignWords[i];
            counter++;
        }
    }

    /**
     * Opens the system chooser to share a plain-text store link built from
     * MainActivity.packageName.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String bodyText = "https://play.google.com/store/apps/details?id=" + MainActivity.packageName;
        // The subject joins the txt7 string with the BigTitle string in parentheses.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.txt7) + "(" + getResources().getString(R.string.BigTitle) + ")");
        shareIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
        startActivity(Intent.createChooser(shareIntent, "share to:"));
    }

    /**
     * Has an empty body; onBackPressed calls it before its counter check, so it does not change
     * what back does.
     */
    public void doNothing() {

    }

}
