/*
 * Holds the log tag, a running counter and the message texts used by the ad helpers. Every message
 * goes through log, which writes a numbered debug line only while logEnabled is true.
 */
package com.dorbeno;

import android.util.Log;

/**
 * Used only through its static members.
 */
abstract class AdMessages {
    /**
     * Tag on every Log.d line written by log, so filtering on it shows all of these messages.
     */
    public static String logTag = "TAG1";
    /**
     * Counts only messages actually written: it starts at 0 and does not advance while logging is
     * off, so the numbers stay consecutive in the output.
     */
    public static int logCount = 0;
    /**
     * Each text carries an MSGnnn prefix grouped by source: 2xx for Google, 3xx for activity
     * events and 4xx for Facebook; the back-button message uses a 3xx code although it sits in
     * this group.
     */
    public static String msgBackButtonPressed = "MSG305:Phone BackButton was pressed!",
            msgFbBannerError = "MSG400:Facebook ad banner error :",
            msgFbBannerLoaded = "MSG401:Facebook banner ad loaded successfully",
            msgFbBannerClicked = "MSG402:Facebook banner ad clicked",
            msgFbInterstitialDismissed = "MSG404:Facebook Interstitial ad dismissed.",
            msgFbInterstitialImpression = "MSG405:Facebook Interstitial ad impression logged!",
            msgFbInterstitialDisplayed = "MSG406:Facebook Interstitial ad displayed.",
            msgFbInterstitialLoadFailed = "MSG407:Facebook Interstitial ad failed to load with error : ",
            msgFbInterstitialClicked = "MSG408:Facebook Interstitial ad clicked!",
            msgFbInterstitialLoaded = "MSG409:Facebook Interstitial ad loaded successfully";
    // google messages
    public static String msgGoogleInterstitialCreated = "MSG200:Google InterstitialAd was created successfully",
            msgGoogleFullScreenClicked = "MSG201:Google FullScreenContent was clicked",
            msgGoogleFullScreenDismissed = "MSG202:Google FullScreenContent was dissmissed",
            msgGoogleFullScreenFailed = "MSG203:Google, Failed To Show FullScreenContent",
            msgGoogleFullScreenImpression = "MSG204:Google, FullScreenContent Ad Impression",
            msgGoogleFullScreenShown =  "MSG205:Google, FullScreenContent was showed",
            msgGoogleInterstitialLoadFailed = "MSG206:Google Interstitial ad Failed to load",
            msgGoogleInterstitialCallbackCreated = "MSG207:Google InterstitialAdLoadCallback was created successfully",
            msgGoogleAppOpenLoadFailed = "MSG208:Google ApplicationOpenAd failed to load",
            msgGoogleAppOpenLoaded = "MSG209:Google ApplicationOpenAd was loaded successfully.",
            msgGoogleBannerClicked = "MSG210:Google banner ad clicked",
            msgGoogleBannerClosed = "MSG211:Google banner ad closed",
            msgGoogleBannerLoadFailed = "MSG212:Google banner ad failed to load with error:",
            msgGoogleBannerImpression = "MSG213:Google banner ad impression",
            msgGoogleBannerLoaded = "MSG214:Google banner ad loaded successfully",
            msgGoogleBannerOpened = "MSG215:Google banner ad opened",
            msgGoogleTestInterstitialRequested = "MSG216:Google Interstitial test ad was requested!",
            msgGoogleInterstitialNullRequest = "MSG217:Maybe Google Interstitial ad are null, can't request inerstitial ad!!!";
    // activity messages
    public static String msgActivityOnStart = "MSG300:Phone OnStart function was called!",
            msgActivityDestroyed = "MSG301:Activity was destroyed !",
            msgActivityPaused = "MSG302:Phone PauseButton was pressed ! Maybe other activity are shown on the principal activity",
            msgActivityResumed = "MSG303:Phone onResume was pressed! or maybe the activity was shown again",
            msgActivityStopped = "MSG304:Phone OnStop was pressed!";
    /**
     * Must be assigned before the first log call, because log unboxes it and a null value would
     * throw a NullPointerException.
     */
    public static Boolean logEnabled;

    public static void log(String message) {
        if (AdMessages.logEnabled) {
            // The count is read before it is incremented, so with logCount at 7 the line reads
            // "(7):MSG214:Google banner ad loaded successfully" and logCount becomes 8.
            Log.d(AdMessages.logTag, "(" + String.valueOf(AdMessages.logCount) + "):" + message);
            AdMessages.logCount = AdMessages.logCount + 1;
        }
    }
}
