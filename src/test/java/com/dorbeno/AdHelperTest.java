/*
 * Checks the static ad helper in a simulated Android runtime: loading and showing interstitials
 * chosen by a network name, adding banners to a row, the listeners that set flags in
 * AdHelper.AdState and start CountDownTimers, the version-name lookup and the share intent. Each
 * test gets its Activity from screen(), calls the helper, then idles the main looper so the timers
 * started from callbacks fire and are counted by Timer. AdState's flags are static fields, so a
 * test sets each flag it reads before the call that should change it.
 */
package com.dorbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric supplies the Activity, Toast, PackageManager and main looper in a plain JVM, and
 * records started intents for started().
 */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    /** Counts how often it ran out. */
    private static class Timer extends CountDownTimer {
        /**
         * Number of onFinish calls; tests compare it with 0 or 1 after idling the looper.
         */
        int finished;

        Timer() {
            // Lasts 10 ms with a 10 ms interval, so idling the looper 50 ms after a listener
            // starts it is enough for onFinish to run once.
            super(10, 10);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            finished++;
        }
    }

    private static Activity screen() {
        // Runs the splash setup and its zero-delay posted work before a bare Activity is built, so
        // the helper calls run after the app's own start.
        Flow.splash();
        Flow.idle(0);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Intent started() {
        // Each call takes the next intent recorded by the application, so it returns null when
        // nothing was started since the previous call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loadInterstitialRequestsTheNamedNetworks() {
        Activity screen = screen();
        Timer failed = new Timer(), loaded = new Timer();
        // No real Google ad loads here, so the request reaches the callback's failure path.
        AdHelper.loadInterstitial("unit", screen, "google_only", new Flow.LoadedInterstitial(),
                AdHelper.createInterstitialLoadCallback(null, failed, loaded), null, null, null);
        // Set after the request, so the false read below shows that the failure path cleared it.
        AdHelper.AdState.pendingShow = true;
        Flow.idle(50);
        assertFalse(AdHelper.AdState.pendingShow);
        // A failed load starts the failed timer once and never the loaded timer.
        assertEquals(1, failed.finished);
        assertEquals(0, loaded.finished);

        // Set beforehand so the Facebook listener's error can be seen clearing it; a valid name
        // shows no toast.
        AdHelper.AdState.fbInterstitialLoaded = true;
        AdHelper.loadInterstitial("unit", screen, "fb_only", null, null,
                new InterstitialAd(screen, "placement"), AdHelper.createFacebookInterstitialListener(), null);
        Flow.idle(50);
        assertFalse(AdHelper.AdState.fbInterstitialLoaded);
        assertNull(ShadowToast.getLatestToast());

        // "google_first" is not an accepted name, so the helper only shows a toast and requests
        // nothing.
        AdHelper.loadInterstitial("unit", screen, "google_first", null, null, null, null, null);
        assertEquals("Please choose priority 1 , it is incorrect", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showInterstitialShowsAPendingAdOrElseNavigates() {
        Activity screen = screen();
        Intent menu = new Intent(screen, MainActivity.class);
        Flow.LoadedInterstitial ad = new Flow.LoadedInterstitial();
        InterstitialAd facebook = new InterstitialAd(screen, "placement");

        AdHelper.AdState.pendingShow = true;
        // With a pending Google ad, the ad is shown over the screen, the flag clears and no
        // activity starts.
        AdHelper.showInterstitial("google", ad, facebook, screen, menu, true, null);
        assertSame(screen, ad.shownOver);
        assertFalse(AdHelper.AdState.pendingShow);
        assertNull(started());

        // "fb" without a loaded Facebook ad and without a Google one does nothing.
        AdHelper.showInterstitial("fb", null, facebook, screen, menu, true, null);
        assertNull(started());
        // With no Facebook ad loaded, "fb_only" skips the ad and starts the given intent;
        // "unity_only" with no ads does the same.
        AdHelper.showInterstitial("fb_only", ad, facebook, screen, menu, false, null);
        assertSame(menu, started());
        AdHelper.showInterstitial("unity_only", null, null, screen, menu, false, null);
        assertSame(menu, started());
        // The false argument leaves the screen running after the intent starts.
        assertFalse(screen.isFinishing());

        // An unknown name only toasts, even with both ads passed.
        AdHelper.showInterstitial("facebook", ad, facebook, screen, menu, true, null);
        assertNull(started());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please choose whichcompany"));

        // pendingShow is now false, so "google" navigates, and the true argument finishes the
        // screen.
        AdHelper.showInterstitial("google", ad, facebook, screen, menu, true, null);
        assertSame(menu, started());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showBannerAddsNothingForAnUnknownNetworkOrAMissingRow() {
        Activity screen = screen();
        LinearLayout row = new LinearLayout(screen);
        // "admob" is not a known name, so no banner view is added to the row and a toast is shown.
        AdHelper.showBanner("unit", "admob", row, new com.google.android.gms.ads.AdView(screen), null, null, null, null, null);
        assertEquals(0, row.getChildCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please choose whichcompany"));

        // Without a row the banners still load, and their failures still reach the listeners.
        Timer google = new Timer(), fb = new Timer();
        AdHelper.showBanner("unit", "google", null, new com.google.android.gms.ads.AdView(screen), AdHelper.createGoogleBannerListener(false, google), null, null, null, null);
        AdHelper.showBanner("unit", "fb", null, null, null, new com.facebook.ads.AdView(screen, "placement", com.facebook.ads.AdSize.BANNER_HEIGHT_90),
                AdHelper.createFacebookBannerListener(fb), null, null);
        // Each listener's 10 ms timer needs the looper idled to finish.
        Flow.idle(50);
        assertEquals(1, google.finished);
        assertEquals(1, fb.finished);
    }

    @Test
    public void listenersSetTheirFlagsAndStartTimersOnFailureOnly() {
        screen();
        InterstitialAdListener facebook = AdHelper.createFacebookInterstitialListener();
        // A Facebook interstitial load sets the flag; dismissal and an error each clear it.
        facebook.onAdLoaded(null);
        assertTrue(AdHelper.AdState.fbInterstitialLoaded);
        facebook.onInterstitialDismissed(null);
        assertFalse(AdHelper.AdState.fbInterstitialLoaded);
        facebook.onAdLoaded(null);
        facebook.onError(null, new com.facebook.ads.AdError(1001, "no fill"));
        assertFalse(AdHelper.AdState.fbInterstitialLoaded);

        Timer failed = new Timer(), loaded = new Timer(), dismissed = new Timer();
        FullScreenContentCallback show = AdHelper.createFullScreenListener(dismissed, failed);
        Flow.LoadedInterstitial ad = new Flow.LoadedInterstitial();
        // A successful load sets pendingShow, stores the ad in AdState.loadedInterstitial and
        // attaches the given full-screen callback to it.
        AdHelper.createInterstitialLoadCallback(show, failed, loaded).onAdLoaded(ad);
        assertTrue(AdHelper.AdState.pendingShow);
        assertSame(ad, AdHelper.AdState.loadedInterstitial);
        assertSame(show, ad.callback);
        show.onAdImpression();
        show.onAdShowedFullScreenContent();
        Flow.idle(50);
        // The successful load started the loaded timer; impression and showing start no timer.
        assertEquals(1, loaded.finished);
        assertEquals(0, failed.finished + dismissed.finished);
        // Dismissal starts the dismissed timer and a failure to show starts the failed timer, one
        // run each.
        show.onAdDismissedFullScreenContent();
        show.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(0, "internal"));
        Flow.idle(50);
        assertEquals(1, dismissed.finished);
        assertEquals(1, failed.finished);

        Timer google = new Timer(), fb = new Timer();
        com.google.android.gms.ads.AdListener banner = AdHelper.createGoogleBannerListener(false, google);
        com.facebook.ads.AdListener fbBanner = AdHelper.createFacebookBannerListener(fb);
        // Banner loads start nothing; each failure below starts its listener's timer once.
        banner.onAdLoaded();
        fbBanner.onAdLoaded(null);
        Flow.idle(50);
        assertEquals(0, google.finished + fb.finished);
        banner.onAdFailedToLoad(new LoadAdError(3, "no fill"));
        fbBanner.onError(null, new com.facebook.ads.AdError(1001, "no fill"));
        Flow.idle(50);
        assertEquals(1, google.finished);
        assertEquals(1, fb.finished);
    }

    @Test
    public void versionNameFallsBackToSixForAnUnknownPackage() {
        // The test application reports version "1.0"; for a package the manager does not know, the
        // lookup fails and "6" is returned.
        assertEquals("1.0", AdHelper.getVersionName(RuntimeEnvironment.getApplication()));
        assertEquals("6", AdHelper.getVersionName(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "not.installed";
            }
        }));
    }

    @Test
    public void shareAppSendsTheStoreLinkFromAnyContext() {
        // Given the application rather than an activity, the intent needs FLAG_ACTIVITY_NEW_TASK;
        // the subject is the prefix plus the package in parentheses.
        AdHelper.shareApp(RuntimeEnvironment.getApplication(), "some.app", "Try ");
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue((share.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("Try (some.app)", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=some.app", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
