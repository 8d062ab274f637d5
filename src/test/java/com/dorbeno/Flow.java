package com.dorbeno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import learn.finnish.phrasebook.free.R;

/** Walks the app as a user does: splash, Start, lesson menu, lesson. */
final class Flow {

    /**
     * Takes the splash through create, start and resume.
     */
    static ActivityController<SplashActivity> splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** The menu reached from a fresh splash by Start, after the countdown. */
    static MainActivity menu() {
        SplashActivity splash = splash().get();
        // Lets the countdown run so that Start is shown before it is pressed.
        idle(7000);
        splash.findViewById(R.id.button11).performClick();
        return open(MainActivity.class, splash);
    }

    static Main2Activity lesson(MainActivity menu, int n) {
        return lessonScreen(menu, n).get();
    }

    /** The same, with the controller that takes the lesson through pause and resume. */
    static ActivityController<Main2Activity> lessonScreen(MainActivity menu, int n) {
        // Lesson buttons are found by the id name "imageButton" + n, so n counts from 1, as the
        // ids do.
        menu.findViewById(menu.getResources().getIdentifier("imageButton" + n, "id", menu.getPackageName())).performClick();
        return start(Main2Activity.class, menu);
    }

    /** Opens the activity that from started, checking that it is the expected one. */
    static <T extends Activity> T open(Class<T> type, Activity from) {
        return start(type, from).get();
    }

    /** The same, with the controller that takes the opened screen through pause and resume. */
    static <T extends Activity> ActivityController<T> start(Class<T> type, Activity from) {
        // Takes the next started intent off the queue, so each start can be opened only once; with
        // nothing started this fails on null.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("started " + next.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        // Runs work posted during setup before the screen is handed back.
        idle(0);
        return screen;
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** A loaded Google interstitial that records what the app does with it. */
    static class LoadedInterstitial extends InterstitialAd {
        Activity shownOver;
        FullScreenContentCallback callback;

        @Override
        public ResponseInfo getResponseInfo() {
            // No response info is available for an ad made here.
            return null;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setImmersiveMode(boolean immersive) {
        }

        @Override
        public void show(Activity activity) {
            shownOver = activity;
        }
    }
}
