/*
 * Static helpers that drive banner and interstitial ads from Google Mobile Ads, Facebook Audience
 * Network and Unity Ads, plus Play Store and share intents. Factory methods build SDK listeners
 * that log through AdMessages.log and start caller-supplied CountDownTimers on failure or
 * dismissal. loadInterstitial sends load requests for the networks its mode string selects. The
 * Google load callback stores the ad in AdState.loadedInterstitial and sets AdState.pendingShow,
 * which showInterstitial reads and clears before showing. When no ad is ready, showInterstitial
 * starts the caller's intent instead, optionally finishing the current activity, and all shared
 * state sits in static AdState fields.
 */
package com.dorbeno;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds only static members and is used without creating instances.
 */
abstract class AdHelper
{
    // request objects
    static AdRequest bannerRequest, interstitialRequest;

    /**
     * Static-only holder of the flags and objects that the SDK callbacks write and that the load
     * and show helpers read; several fields are not touched by the helpers in this class at all.
     */
    public abstract static class AdState {
        public static Intent launchIntent;
        public static Intent fallbackIntent;
        public static Activity primaryActivity, secondaryActivity, tertiaryActivity;
        public static String languageName;
        public static String deviceLanguage;
        public static Integer selectedPage;
        public static Integer unusedIntegerL;
        public static Integer interstitialCounter;
        /**
         * adsEnabled is set by SplashActivity and turns the ads on. fbInterstitialLoaded is written
         * by the Facebook interstitial listener: true on load, false on dismiss or error.
         */
        public static Boolean adsEnabled, fbInterstitialLoaded;
        /**
         * testMode swaps Google loads to SDK sample units and registers Facebook test devices;
         * loadInterstitial and showBanner's Google branch unbox it, so it must be assigned before
         * they run. pendingShow turns true after a Google interstitial loads and false after a
         * failed load or once showInterstitial consumes it.
         */
        public static Boolean testMode, pendingShow;
        /**
         * Every block of showInterstitial requires this to be non-null, and the validators use it
         * as the Toast context.
         */
        public static Context appContext;

        static Boolean pendingShowFlag = Boolean.FALSE, consentFlag = Boolean.FALSE;
        public static Boolean adsDisabledFlag = Boolean.FALSE;

        static CountDownTimer bannerRetryTimer, interstitialRetryTimer, appOpenRetryTimer;

        public static final Integer priorityOne = 1, priorityThree = 3, priorityFour = 4;

        /**
         * Latest Google interstitial delivered by the load callback; it is replaced on each
         * successful load and is not cleared after the ad is shown.
         */
        static InterstitialAd loadedInterstitial = null;
        static m2.c_2 adHolder = null;
        /**
         * loadingInProgress is true from the moment createLoadListener builds its callback until
         * that callback reports a load or a failure. showOnLoad makes that callback show the
         * app-open ad as soon as it arrives.
         */
        public static boolean loadingInProgress = false, pendingBanner = false, showOnLoad = false;
    }

    /**
     * Builds a Facebook banner listener that only logs, except on error, where it starts timer if
     * one was given; a null timer just skips that step.
     */
    public static com.facebook.ads.AdListener createFacebookBannerListener(CountDownTimer timer) {
        com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                AdMessages.log(AdMessages.msgFbBannerError + adError.toString());
                if (timer != null) timer.start();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdMessages.log(AdMessages.msgFbBannerLoaded);
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdMessages.log(AdMessages.msgFbBannerClicked);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdMessages.log(AdMessages.msgFbBannerClicked);
            }
        };
        return listener;
    }

    /**
     * Unlike the banner listener this takes no timer, so a failed Facebook interstitial load
     * starts nothing here beyond logging and resetting the flag.
     */
    public static InterstitialAdListener createFacebookInterstitialListener(){
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                AdMessages.log(AdMessages.msgFbInterstitialDisplayed);
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Called after the interstitial is dismissed.
                AdState.fbInterstitialLoaded = false;
                AdMessages.log(AdMessages.msgFbInterstitialDismissed);
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                AdMessages.log(AdMessages.msgFbInterstitialLoadFailed + adError.toString());
                AdState.fbInterstitialLoaded = false;
                // Ad error callback
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                AdMessages.log(AdMessages.msgFbInterstitialLoaded);
                AdState.fbInterstitialLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad){
                AdMessages.log(AdMessages.msgFbInterstitialClicked);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdMessages.log(AdMessages.msgFbInterstitialImpression);
            }
        };
        return listener;
    }

    /**
     * Shared callback for Google full-screen ads; both the interstitial and the app-open load
     * callbacks attach it to their ad. dismissedTimer starts when the user closes the ad and
     * failedTimer when showing fails, and either may be null. Passing the same timer for both
     * gives one follow-up action whichever way the ad ends.
     */
    public static FullScreenContentCallback createFullScreenListener(CountDownTimer dismissedTimer,
                                                    CountDownTimer failedTimer)
    {
        FullScreenContentCallback listener = new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdMessages.log(AdMessages.msgGoogleFullScreenClicked);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdMessages.log(AdMessages.msgGoogleFullScreenDismissed);
                if (dismissedTimer != null) dismissedTimer.start();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                AdMessages.log(AdMessages.msgGoogleFullScreenFailed);
                if (failedTimer != null) failedTimer.start();
            }

            @Override
            public void onAdImpression() {
                AdMessages.log(AdMessages.msgGoogleFullScreenImpression);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AdMessages.log(AdMessages.msgGoogleFullScreenShown);
            }
        };
        return listener;
    }

    /**
     * Returns the Google interstitial load callback that links loading to showInterstitial: on
     * success it wires adsShowListener into the ad, stores it and sets pendingShow, then starts
     * load; on failure it clears pendingShow and starts fail. Either timer may be null.
     */
    public static InterstitialAdLoadCallback createInterstitialLoadCallback(FullScreenContentCallback adsShowListener,
                                                               CountDownTimer fail,
                                                               CountDownTimer load) {
        InterstitialAdLoadCallback adLoadCallback =
            new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        AdState.pendingShow = true;
                        // Attached before the ad is stored, so the show listener is already in
                        // place whenever any code shows it.
                        interstitialAd.setFullScreenContentCallback(adsShowListener);
                        // Replaces any previously stored ad; showInterstitial takes its ad as a
                        // parameter rather than reading this field.
                        AdState.loadedInterstitial = interstitialAd;
                        // Started only after the ad is stored, so the timer's callback can already
                        // find it in AdState.loadedInterstitial.
                        if (load != null)
                            load.start();
                        AdMessages.log(AdMessages.msgGoogleInterstitialCallbackCreated);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing it also means an earlier ad that loaded but was never shown
                        // will not be shown by showInterstitial after this failure.
                        AdState.pendingShow = false;
                        AdMessages.log(
                                AdMessages.msgGoogleInterstitialLoadFailed + " with error : " + loadAdError.toString());
                        if (fail != null)
                            fail.start();
                    }
                };
    return adLoadCallback;
    }

    /**
     * Returns an ad object whose methods do nothing and whose getResponseInfo() returns null. It
     * can be passed where a non-null interstitial is required without any ad being shown.
     */
    public static InterstitialAd createEmptyInterstitial(){
        // Because show(Activity) does nothing, passing this object to showInterstitial while
        // pendingShow is true consumes the flag and neither displays an ad nor starts the intent.
        InterstitialAd holder = new InterstitialAd() {

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback adsShowListener) {

            }

            @Override
            public void show(Activity activity) {

            }

            @Override
            public void setImmersiveMode(boolean enabled) {

            }

            @Override
            public ResponseInfo getResponseInfo() {
                return null;
            }
        };
        AdMessages.log(AdMessages.msgGoogleInterstitialCreated);
        return holder;
    }

    /**
     * Logs each banner event; only a failed load has a side effect, starting timer if it is
     * non-null.
     */
    public static AdListener createGoogleBannerListener(Boolean testMode, CountDownTimer timer){
        AdListener listener = new AdListener() {
            @Override
            public void onAdClicked() {
                AdMessages.log(AdMessages.msgGoogleBannerClicked);
            }
            @Override
            public void onAdClosed() {
                AdMessages.log(AdMessages.msgGoogleBannerClosed);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                AdMessages.log(AdMessages.msgGoogleBannerLoadFailed + adError.getMessage());
                if (timer != null)
                    timer.start();
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                AdMessages.log(AdMessages.msgGoogleBannerImpression);
            }

            @Override
            public void onAdLoaded() {
                AdMessages.log(AdMessages.msgGoogleBannerLoaded);
            }

            @Override
            public void onAdOpened() {
                AdMessages.log(AdMessages.msgGoogleBannerOpened);
            }
        };
        return listener;
    }

    /**
     * Sets AdState.loadingInProgress to true as soon as the callback is built, not when a load is
     * sent; either callback method sets it back to false. If the returned callback is never passed
     * to a load, the flag stays true.
     */
    public static AppOpenAd.AppOpenAdLoadCallback createLoadListener(Boolean testMode, FullScreenContentCallback adFullListener, Activity currentActivity) {
        AdState.loadingInProgress = true;
            AppOpenAd.AppOpenAdLoadCallback listener = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdMessages.log(AdMessages.msgGoogleAppOpenLoadFailed + " with error = " + loadAdError.toString());
                    AdState.loadingInProgress = false;
                    super.onAdFailedToLoad(loadAdError);
                }

                public void onAdLoaded(AppOpenAd openAd) {
                    AdMessages.log(AdMessages.msgGoogleAppOpenLoaded);
                    // Attached before any show, so dismissal and show failures of the app-open ad
                    // reach adFullListener.
                    openAd.setFullScreenContentCallback(adFullListener);
                    AdState.loadingInProgress = false;
                    // showOnLoad is read when the ad arrives, not when the callback is built, so
                    // changing it in between still takes effect; currentActivity is captured at
                    // build time.
                    if (AdState.showOnLoad)
                        openAd.show(currentActivity);
                    super.onAdLoaded(openAd);
                }
            };
        return listener;
    }

    public static String getVersionName(Context context) {
        // Fallback returned when the package lookup throws.
        String appVersion = "6";
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * Attaches one banner view to bannerWrapper and starts its load. Each network block is guarded
     * by its view being non-null and by a check of typeOfNetwork against that network's name, so
     * the views of the other networks may be null. The wrapper is made visible before any block
     * runs, even if none of them does.
     */
    public static void showBanner(String unitId,
                                  String typeOfNetwork,
                                  LinearLayout bannerWrapper,
                                  BaseAdView bannerAd,
                                  AdListener bannerAdListener,
                                  AdView fbBannerAd,
                                  com.facebook.ads.AdListener fbAdListener,
                                  BannerView unityBannerAd,
                                  BannerView.IListener unityAdListener){
        // Validation only shows a Toast; execution continues either way, and an unlisted name runs
        // no network block.
        validateBannerNetwork(typeOfNetwork);
        // Facebook test-device registration happens here whichever network is chosen.
        if (AdState.testMode != null && AdState.testMode) {
            AdSettings.addTestDevice("YOUR_BANNER_TEST_DEVICE_HASH");
        }

        if (bannerWrapper != null)
            bannerWrapper.setVisibility(View.VISIBLE);

        // Test mode only swaps the unit id for the SDK sample banner unit; the request is built
        // the same way in both branches and stored in the shared bannerRequest field.
        if (bannerAd != null && String.valueOf(typeOfNetwork) == "google") {
            if (AdState.testMode) {
                bannerRequest = new AdRequest.Builder().build();

                bannerAd.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            } else {
                bannerRequest = new AdRequest.Builder().build();

                bannerAd.setAdUnitId(unitId);
            }
            bannerAd.loadAd(bannerRequest);
            bannerAd.setAdListener(bannerAdListener);
            if (bannerWrapper != null)
                bannerWrapper.addView(bannerAd);
        }

        if (fbBannerAd != null && String.valueOf(typeOfNetwork) == "fb") {
            if (bannerWrapper != null)
                bannerWrapper.addView(fbBannerAd);
            // Facebook takes its listener inside the load config rather than through a setter.
            fbBannerAd.loadAd(fbBannerAd.buildLoadAdConfig().withAdListener(fbAdListener).build());
        }

        if (unityBannerAd != null && String.valueOf(typeOfNetwork) == "unity") {
            // Listener is set before load() so that load events reach unityAdListener.
            unityBannerAd.setListener(unityAdListener);

            // And call load to load an ad
            unityBannerAd.load();

            // If you have a layout set up, add the banner to it
            if (bannerWrapper != null)
                bannerWrapper.addView(unityBannerAd);
        }
    }

    /**
     * Shows a ready interstitial from the network chosen by typeOfNetwork, falling back to the
     * other network in the fb and google modes, and otherwise navigates to intentToOpen. Every
     * block needs AdState.appContext, appActivity and intentToOpen to be non-null; if any is null
     * nothing happens. At most one block runs, since each checks a different name. When an ad is
     * shown, intentToOpen is not started here, so any navigation after the ad has to come from its
     * dismissal callbacks.
     */
    public static void showInterstitial(String typeOfNetwork,
                                        InterstitialAd ad,
                                        com.facebook.ads.InterstitialAd fbInterstitial,
                                        Activity appActivity, Intent intentToOpen,
                                        boolean finishCurrentActivity, IUnityAdsShowListener unityAdsShowListener){


        validateInterstitialNetwork(typeOfNetwork);

        // fb mode: Facebook first, then the Google ad if pendingShow is set, then navigation. If
        // ad is null and Facebook is not ready, nothing happens at all, not even navigation.
        if (AdState.appContext != null &&
                appActivity != null &&
                intentToOpen != null &&
                String.valueOf(typeOfNetwork) == "fb" &&
                fbInterstitial != null) {
            if (fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
            } else {
                if (ad != null){
                    // pendingShow is unboxed here and in the blocks below, so a load callback must
                    // have set it before this runs.
                    if (AdState.pendingShow) {
                        // Cleared before showing so a second call cannot show the same ad again.
                        AdState.pendingShow = false;
                        ad.show(appActivity);
                    }
                    else {
                        // decide if close current activity or not
                        if (finishCurrentActivity) {
                            appActivity.startActivity(intentToOpen);
                            appActivity.finish();
                        } else
                            appActivity.startActivity(intentToOpen);
                    }
                }
            }
        }

        // google mode reverses the order: the Google ad first, then Facebook, then navigation; a
        // null fbInterstitial goes straight to navigation.
        if (AdState.appContext != null &&
                appActivity != null &&
                intentToOpen != null &&
                String.valueOf(typeOfNetwork) == "google" &&
                ad != null) {
            if (AdState.pendingShow) {
                AdState.pendingShow = false;
                ad.show(appActivity);
            }
            else {
                if (fbInterstitial != null) {
                    if (fbInterstitial.isAdLoaded()) {
                        fbInterstitial.show();
                    }
                    else {
                        // decide if close current activity or not
                        if (finishCurrentActivity) {
                            appActivity.startActivity(intentToOpen);
                            appActivity.finish();
                        } else
                            appActivity.startActivity(intentToOpen);
                    }
                } else {
                    // decide if close current activity or not
                    if (finishCurrentActivity) {
                        appActivity.startActivity(intentToOpen);
                        appActivity.finish();
                    } else
                        appActivity.startActivity(intentToOpen);
                }
            }
        }

        // google_only mode: pendingShow alone decides between showing the ad and navigating.
        if (AdState.appContext != null &&
                ad != null &&
                appActivity != null &&
                intentToOpen != null &&
                String.valueOf(typeOfNetwork) == "google_only") {

            if (AdState.pendingShow) {
                AdState.pendingShow = false;
                ad.show(appActivity);
            }
            else {
                if (finishCurrentActivity) {
                    appActivity.startActivity(intentToOpen);
                    appActivity.finish();
                } else
                    appActivity.startActivity(intentToOpen);
            }
        }

        // fb_only mode relies only on isAdLoaded(); AdState.fbInterstitialLoaded is not consulted
        // anywhere in this method.
        if (AdState.appContext != null &&
                appActivity != null &&
                intentToOpen != null &&
                String.valueOf(typeOfNetwork) == "fb_only" &&
                fbInterstitial != null) {
            if (fbInterstitial.isAdLoaded())
                fbInterstitial.show();
            else {
                if (finishCurrentActivity) {
                    appActivity.startActivity(intentToOpen);
                    appActivity.finish();
                } else
                    appActivity.startActivity(intentToOpen);
            }
        }

        // unity_only mode needs neither ad nor fbInterstitial; it shows the Unity placement only
        // when a listener is given and the SDK is initialized.
        if (AdState.appContext != null &&
                appActivity != null &&
                intentToOpen != null &&
                String.valueOf(typeOfNetwork) == "unity_only") {
            if (unityAdsShowListener != null && UnityAds.isInitialized())
                UnityAds.show(appActivity, "Interstitial_Android", unityAdsShowListener);
            else {
                if (finishCurrentActivity) {
                    appActivity.startActivity(intentToOpen);
                    appActivity.finish();
                } else
                    appActivity.startActivity(intentToOpen);
            }
        }
    }

    /**
     * Opens the system share flow with a plain-text store link for packageName; the subject is
     * appName directly followed by the package in parentheses, for example
     * "Notes(com.example.notes)". NEW_TASK lets a non-activity context start it.
     */
    public static void shareApp(Context appContext, String packageName, String appName){
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setType("text/plain");
        String appLink = "https://play.google.com/store/apps/details?id=" + packageName;
        i.putExtra(Intent.EXTRA_SUBJECT, appName + "(" + packageName + ")");
        i.putExtra(Intent.EXTRA_TEXT, appLink);
        appContext.startActivity(i);
    }

    /**
     * Lists the seven mode names loadInterstitial has blocks for and only shows a long Toast
     * otherwise; it neither throws nor changes the mode, so loading proceeds.
     */
    public static void validatePriority(String priorityToCheck){
        if( (priorityToCheck != "google_only") &&
                (priorityToCheck != "fb_only") &&
                (priorityToCheck != "all") &&
                (priorityToCheck != "google+fb") &&
                (priorityToCheck != "unity_only") &&
                (priorityToCheck != "google+unity") &&
                (priorityToCheck != "fb+unity")){
            Toast.makeText(AdState.appContext , "Please choose priority 1 , it is incorrect", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lists the three names showBanner has blocks for; like the other validators it only warns.
     */
    public static void validateBannerNetwork(String typeOfNetwork){

        if( (typeOfNetwork != "google") &&
                (typeOfNetwork != "fb") &&
                (typeOfNetwork != "unity")){
            Toast.makeText(AdState.appContext , "Please choose whichcompany you want ! for showing banner ads choose between : google or bf or unity", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The five names listed match the five blocks of showInterstitial; modes such as all or
     * google+fb, which loadInterstitial handles, are not among them.
     */
    public static void validateInterstitialNetwork(String typeOfNetwork){
        if( (typeOfNetwork != "google") &&
                (typeOfNetwork != "fb") &&
                (typeOfNetwork != "unity_only") &&
                (typeOfNetwork != "fb_only") &&
                (typeOfNetwork != "google_only")){
            Toast.makeText(AdState.appContext , "Please choose whichcompany you want ! for showing banner ads choose between : google or bf or unity", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the market-scheme prefix and the web prefix; packageName is appended to whichever one
     * is used.
     */
    public static void openPlayStore(Context appContext , String packageName){
        openStoreLink("market://details?id=","http://play.google.com/store/apps/details?id=",appContext,packageName);
    }

    /**
     * Tries the web link (playstoreLink + packageName) first and falls back to the market link
     * only when no activity handles it; note that the parameters take the market prefix first and
     * the web prefix second. An ActivityNotFoundException from the fallback reaches the caller.
     */
    public static void openStoreLink(String marketLink , String playstoreLink , Context appContext , String packageName){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playstoreLink + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }

    /**
     * Same web-first, app-scheme-fallback sequence, using the alternate store's prefixes.
     */
    public static void openSamsungStore(Context appContext , String packageName){
        openStoreLink("samsungapps://ProductDetail/","http://www.samsungapps.com/appquery/appDetail.as?appId=",appContext,packageName);
    }

    /**
     * Starts loads for the networks named by typeOfNetwork. Each network's argument must be
     * non-null for its load to run. interstitialAd is only null-checked and is never loaded
     * itself; Google loads go through newAdCallBack. In "google+unity" mode the Google request is
     * sent without checking interstitialAd.
     */
    public static  void loadInterstitial (String interstitialUnit,
                                          Context appContext,
                                          String typeOfNetwork,
                                          InterstitialAd interstitialAd,
                                          InterstitialAdLoadCallback newAdCallBack,
                                          com.facebook.ads.InterstitialAd fbInterstitialUnit,
                                          InterstitialAdListener listeners,
                                          IUnityAdsLoadListener unityListener)
    {
        // Only warns through a Toast; an unknown mode falls through every block, leaving just the
        // null-request log from the google_only check.
        validatePriority(typeOfNetwork);
        // Facebook test-device registration runs for every mode, including Google-only and
        // Unity-only ones.
        if (AdState.testMode){
            // Facebook test device
            AdSettings.addTestDevice("YOUR_INTERSTITIAL_TEST_DEVICE_HASH");
        }
        //when u set priority as all all company ads are requested ...
        if (interstitialAd != null && fbInterstitialUnit != null && unityListener != null && String.valueOf(typeOfNetwork) == "all")
        {
            // In all mode the Google, Facebook and Unity loads all start together, each reporting
            // through its own callback argument.
            if(AdState.testMode){
                // Test mode swaps in the SDK sample interstitial unit and ignores
                // interstitialUnit; every Google load builds a fresh request and overwrites the
                // shared interstitialRequest field.
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext,
                        "ca-app-pub-3940256099942544/1033173712", interstitialRequest, newAdCallBack);
            }
            else {
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext,
                        interstitialUnit, interstitialRequest, newAdCallBack);
            }

            fbInterstitialUnit.loadAd(fbInterstitialUnit.buildLoadAdConfig().withAdListener(listeners).build());

            // This placement id is the same literal that showInterstitial's unity_only block
            // shows, so the two must change together.
            UnityAds.load("Interstitial_Android", unityListener);
        }

        // The else branch logs the null-request message for every mode other than "google_only",
        // not only when interstitialAd is null.
        if (interstitialAd != null && String.valueOf(typeOfNetwork) == "google_only")
        {
            // Only the test branch of google_only logs that a request was sent.
            if(AdState.testMode){
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext,
                        "ca-app-pub-3940256099942544/1033173712", interstitialRequest, newAdCallBack);
                AdMessages.log(AdMessages.msgGoogleTestInterstitialRequested);
            }
            else {
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext,
                        interstitialUnit, interstitialRequest, newAdCallBack);
            }
        }
        else{
            AdMessages.log(AdMessages.msgGoogleInterstitialNullRequest);
        }

        // fb_only sends the Facebook load alone; results arrive through listeners.
        if ( fbInterstitialUnit != null && String.valueOf(typeOfNetwork) == "fb_only")
        {
            fbInterstitialUnit.loadAd(fbInterstitialUnit.buildLoadAdConfig().withAdListener(listeners).build());
        }

        if (unityListener != null && String.valueOf(typeOfNetwork) == "google+unity")
        {
            if(AdState.testMode){
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext,
                        "ca-app-pub-3940256099942544/1033173712", interstitialRequest, newAdCallBack);
            }
            else {
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext,
                        interstitialUnit, interstitialRequest, newAdCallBack);
            }
            // Unity load is sent after the Google request; the two results arrive through separate
            // callbacks.
            UnityAds.load("Interstitial_Android" ,unityListener);
        }

        // fb+unity requires both the Facebook unit and the Unity listener; if either is null,
        // neither load is sent.
        if (fbInterstitialUnit != null && unityListener != null && String.valueOf(typeOfNetwork) == "fb+unity")
        {
            fbInterstitialUnit.loadAd(fbInterstitialUnit.buildLoadAdConfig().withAdListener(listeners).build());
            UnityAds.load("Interstitial_Android",unityListener);
        }

        // google+fb requires both interstitialAd and fbInterstitialUnit; if either is null,
        // neither load is sent.
        if (interstitialAd != null && fbInterstitialUnit != null && String.valueOf(typeOfNetwork) == "google+fb")
        {
            if(AdState.testMode){
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext,
                        "ca-app-pub-3940256099942544/1033173712", interstitialRequest, newAdCallBack);
            }
            else {
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext,
                        interstitialUnit, interstitialRequest, newAdCallBack);
            }

            fbInterstitialUnit.loadAd(fbInterstitialUnit.buildLoadAdConfig().withAdListener(listeners).build());

        }

        //when u set priority as unity only
        if ( unityListener != null && String.valueOf(typeOfNetwork) == "unity_only")
        {
            // unity_only sends only the Unity load, gated on unityListener being non-null.
            UnityAds.load("Interstitial_Android",unityListener);
        }
    }
}
