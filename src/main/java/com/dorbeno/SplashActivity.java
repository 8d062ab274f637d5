/*
 * Runs the launch screen. onCreate resets the shared AdHelper.AdState flags and the AdMessages
 * logging, and binds the splash views to static fields. With ads enabled, it initializes Google
 * Mobile Ads on a background thread, starts an app-open ad load through the inner AdLoader, and
 * initializes Audience Network. A 7 s CountDownTimer animates the loading text every 250 ms and
 * then shows the start button, which opens MainActivity. Pause, stop, back and destroy all call
 * resetAdState, which clears AdState.showOnLoad and drops the ad and loader references.
 */
package com.dorbeno;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;

import learn.finnish.phrasebook.free.R;

public class SplashActivity extends AppCompatActivity implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static because the static updateLoadingText writes to them; they are null until onCreate
     * binds them.
     */
    static Button startButton;
    static TextView countText, loadingText, appTitleText, lessonNumberText;
    static ProgressBar progressBar;
    /**
     * tickCount counts timer ticks and loadCount the shown file count; onCreate sets both to 0.
     */
    static Integer tickCount, loadCount;
    TextView versionText;
    /**
     * Checked by AdLoader.hasInterstitial to skip a second load; resetAdState and the start button
     * set it to null.
     */
    private AppOpenAd interstitialAd = null;

    /**
     * The last activity reported as started through the lifecycle callbacks.
     */
    private Activity currentActivity;
    private AdLoader adLoader;

    /**
     * Both callbacks are rebuilt on each AdLoader.loadInterstitial call.
     */
    private FullScreenContentCallback fullScreenCallback;
    private AppOpenAd.AppOpenAdLoadCallback adCallback;
    String countLabel;

    /**
     * The tick number modulo 4 picks zero to three dots, and remainder 1 also advances the
     * counter. Tick 1 gives "( 1 / 7 )" and "Loading files .", tick 5 gives "( 2 / 7 )", and tick
     * 25 gives "( 7 / 7 )".
     */
    public static void updateLoadingText(int tim) {
        int remainder = tim % 4;
        if (remainder == 1) {
            loadCount++;
            countText.setText("( " + loadCount + " / 7" + " )");
        }
        if (remainder == 0) loadingText.setText("Loading files");
        if (remainder == 1) loadingText.setText("Loading files .");
        if (remainder == 2) loadingText.setText("Loading files . .");
        if (remainder == 3) loadingText.setText("Loading files . . .");
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        resetAdState();
        finishSplash();
        AdMessages.log(AdMessages.msgBackButtonPressed);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Every launch resets the shared flags. With testMode false, AdLoader requests
        // AppConfig.admobInterstitialId.
        AdHelper.AdState.interstitialCounter = 1;
        AdHelper.AdState.adsEnabled = true;
        AdMessages.logEnabled = false;
        AdMessages.logCount = 1;
        AdHelper.AdState.testMode = false;
        tickCount = 0;
        loadCount = 0;

        // primaryActivity and appContext must be set before the ad load below, because the load
        // reads both.
        AdHelper.AdState.primaryActivity = SplashActivity.this;
        AdHelper.AdState.appContext = getApplicationContext();
        // Stored in AdState for code outside this class.
        AdHelper.AdState.launchIntent = new Intent(this, MainActivity.class);
        AdHelper.AdState.fallbackIntent = new Intent(this, Main2Activity.class);
        countText = findViewById(R.id.textViewSplash1);
        loadingText = findViewById(R.id.textViewSplash2);
        appTitleText = findViewById(R.id.AppTitle);
        lessonNumberText = findViewById(R.id.LessonNumber);
        versionText = findViewById(R.id.VersionApplication);
        startButton = findViewById(R.id.button11);
        progressBar = findViewById(R.id.progressBar2);

        versionText.setText(getResources().getString(R.string.txt6) + " : (" + AdHelper.getVersionName(getApplicationContext()) + ")");
        lessonNumberText.setText(getResources().getString(R.string.txt5) + " : (" + "5" + ")");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // adsEnabled was set to true just above, so this branch and the 7 s timer below are
        // the ones that run.
        if (AdHelper.AdState.adsEnabled) {
            // Activity lifecycle callbacks are registered only on Android Q and later; the only
            // one with a body records the started activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                registerActivityLifecycleCallbacks(this);
            }

            // Runs on a new thread so initialization does not block onCreate; its completion
            // callback does nothing.
            new Thread(() -> initMobileAds()).start();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(SplashActivity.this);
            adLoader = new AdLoader();
            // Set before the load starts; the start button and resetAdState set it back to false.
            AdHelper.AdState.showOnLoad = true;
            adLoader.loadInterstitial(AdHelper.AdState.appContext);

            AudienceNetworkAds.initialize(this);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        }

        if (AdHelper.AdState.adsEnabled) {
            // show the start button after 7 seconds
            new CountDownTimer(7000, 250) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tickCount++;
                    // Ticks come every 250 ms over 7000 ms, about 28 in all, so they stay under
                    // the cap of 33.
                    if (tickCount < 33) {
                        updateLoadingText(tickCount);
                    }
                }

                @Override
                public void onFinish() {
                    // Only the start button moves on from here; this path never opens MainActivity
                    // on its own.
                    startButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    countText.setVisibility(View.INVISIBLE);
                    loadingText.setVisibility(View.INVISIBLE);
                }
            }.start();
        } else {
            // attempt to launch MainActivity after 2 seconds
            new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tickCount++;
                    if (tickCount < 10) {
                        countLabel = "( " + tickCount.toString() + " / 2" + " )";
                        countText.setText(countLabel);
                    }
                }

                @Override
                public void onFinish() {
                    openMainActivity();
                }
            }.start();
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Repeats what resetAdState does, without its adsEnabled check, before leaving for
                // MainActivity.
                AdHelper.AdState.showOnLoad = false;
                interstitialAd = null;
                adLoader = null;
                openMainActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        resetAdState();
        // Removes the process lifecycle observer added in onCreate.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        AdMessages.log(AdMessages.msgActivityDestroyed);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        resetAdState();
        AdMessages.log(AdMessages.msgActivityPaused);
        super.onPause();
    }

    @Override
    public void onResume() {
        AdMessages.log(AdMessages.msgActivityResumed);
        super.onResume();
    }

    @Override
    protected void onStart() {
        AdMessages.log(AdMessages.msgActivityOnStart);
        super.onStart();
    }

    @Override
    protected void onStop() {
        resetAdState();
        AdMessages.log(AdMessages.msgActivityStopped);
        super.onStop();
    }

    /**
     * Does nothing when ads are disabled. Several lifecycle hooks call it, so it may run
     * repeatedly, and each run sets the same values.
     */
    protected void resetAdState() {
        if (AdHelper.AdState.adsEnabled) {
            AdHelper.AdState.showOnLoad = false;
            interstitialAd = null;
            adLoader = null;
        }
    }

    private void initMobileAds() {
        MobileAds.initialize(SplashActivity.this, status -> onAdsInitialized(status));
    }

    private static void onAdsInitialized(InitializationStatus initializationStatus) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Recorded only once callbacks are registered, which onCreate does on Android Q and later.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public void finishSplash() {
        finish();
    }

    /**
     * Starts at most one app-open load at a time. The loading flag and hasInterstitial guard the
     * request, and loading is cleared right after the call unless AdState.loadingInProgress is
     * set.
     */
    private class AdLoader {

        private boolean loading = false;
        private boolean requested = false;
        private long loadTime = 0;

        private void loadInterstitial(Context context) {
            // Both slots of the full-screen callback get the same AdState.interstitialRetryTimer;
            // the load callback is built from testMode, that callback and primaryActivity.
            fullScreenCallback = AdHelper.createFullScreenListener(AdHelper.AdState.interstitialRetryTimer, AdHelper.AdState.interstitialRetryTimer);
            adCallback = AdHelper.createLoadListener(AdHelper.AdState.testMode, fullScreenCallback, AdHelper.AdState.primaryActivity);

            if (!loading && !hasInterstitial()) {
                loading = true;
                AdRequest request = new AdRequest.Builder().build();

                // Test mode uses a fixed test unit id; otherwise the id comes from AppConfig.
                if (AdHelper.AdState.testMode)
                    AppOpenAd.load(context, "ca-app-pub-3940256099942544/9257395921", request, 1, adCallback);
                else
                    AppOpenAd.load(context, AppConfig.admobInterstitialId, request, 1, adCallback);

                // stay marked as loading while a load is still in progress
                if (AdHelper.AdState.loadingInProgress) return;

                loading = false;
            }
        }

        private boolean hasInterstitial() {
            return interstitialAd != null;
        }
    }

    /**
     * Abstract and holding only static fields, so it serves as a shared holder and is never
     * instantiated. MainActivity fills items, positions and itemCount, and PhraseListAdapter
     * speaks through tts.
     */
    public abstract static class SharedPhrases {

        static TextToSpeech tts;
        static String[] items;
        static String[] positions;
        static Integer itemCount;

    }
}
