/*
 * Checks the splash screen: its title, version and lesson-set texts, the seven-second countdown
 * with its dot animation, Start opening the menu, back finishing the screen, and the app-open ad's
 * load flags and arrival callback. Tests drive time with Flow.idle and read views through text(),
 * and use reflection to reach the private ad callback.
 */
package com.dorbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import learn.finnish.phrasebook.free.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countsDownForSevenSecondsThenStartOpensTheMenu() {
        SplashActivity splash = Flow.splash().get();
        assertEquals("Finnish Phrasebook", text(splash, R.id.AppTitle));
        assertEquals("Version : (1.0)", text(splash, R.id.VersionApplication));
        assertEquals("Lesson set : (5)", text(splash, R.id.LessonNumber));
        View start = splash.findViewById(R.id.button11);

        // At 6800 ms the count already reads 7 of 7 but Start stays hidden; by 7200 ms Start is
        // shown and the progress bar and both texts are hidden.
        Flow.idle(6800);
        assertEquals("( 7 / 7 )", text(splash, R.id.textViewSplash1));
        assertEquals(View.INVISIBLE, start.getVisibility());
        Flow.idle(400);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.textViewSplash1).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.textViewSplash2).getVisibility());

        // Start finishes the splash and starts the menu.
        start.performClick();
        assertTrue(splash.isFinishing());
        Flow.open(MainActivity.class, splash);
    }

    @Test
    public void backFinishesTheSplash() {
        SplashActivity splash = Flow.splash().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dotsCycleEveryTickAndTheCountRisesOnEveryFourth() {
        SplashActivity splash = Flow.splash().get();
        // Reset so the count below depends only on the ticks passed here; updateLoadingText is
        // static and acts on the shown splash.
        SplashActivity.loadCount = 0;
        String[] dots = {"Loading files", "Loading files .", "Loading files . .", "Loading files . . ."};
        for (int tick = 4; tick <= 9; tick++) {
            SplashActivity.updateLoadingText(tick);
            // The dots follow tick % 4: tick 4 gives no dots, tick 5 one, up to tick 7 with three,
            // and tick 8 starts over.
            assertEquals(dots[tick % 4], text(splash, R.id.textViewSplash2));
        }
        // From 0, ticks 5 and 9 are the two with a remainder of 1.
        assertEquals("( 2 / 7 )", text(splash, R.id.textViewSplash1));
    }

    @Test
    public void appOpenLoadFailureClearsTheLoadingFlag() {
        // Created only, the splash starts the app-open load and sets loadingInProgress; idling
        // delivers the failed load, which clears it.
        Robolectric.buildActivity(SplashActivity.class).create();
        assertTrue(AdHelper.AdState.loadingInProgress);
        Flow.idle(0);
        assertFalse(AdHelper.AdState.loadingInProgress);
    }

    @Test
    public void appOpenAdShowsOnArrivalUntilStartOrPauseClearsIt() {
        ActivityController<SplashActivity> controller = Flow.splash();
        SplashActivity splash = controller.get();
        // The splash keeps its load callback in a private field, read here so an ad can be
        // delivered by hand.
        com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback callback = ReflectionHelpers.getField(splash, "adCallback");

        AppOpenAd arrived = new AppOpenAd();
        // An ad arriving while the splash is up is shown over it and clears loadingInProgress.
        callback.onAdLoaded(arrived);
        assertSame(splash, arrived.shownOver);
        assertFalse(AdHelper.AdState.loadingInProgress);

        // After Start, a late ad is not shown.
        splash.findViewById(R.id.button11).performClick();
        AppOpenAd late = new AppOpenAd();
        callback.onAdLoaded(late);
        assertNull(late.shownOver);

        // Even with showOnLoad set, an ad arriving after pause is not shown.
        AdHelper.AdState.showOnLoad = true;
        controller.pause();
        callback.onAdLoaded(late);
        assertNull(late.shownOver);
    }

    /** An app-open ad that has arrived, recording where it is shown. */
    private static class AppOpenAd extends com.google.android.gms.ads.appopen.AppOpenAd {
        /**
         * Stays null when the app never calls show.
         */
        Activity shownOver;

        /**
         * Ignored, since these tests only check where show was called.
         */
        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
            shownOver = activity;
        }
    }
}
