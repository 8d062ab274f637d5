package com.dorbeno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import learn.finnish.phrasebook.free.R;

/**
 * The app's start in its host: opens the manifest's launcher activity, lets the splash countdown
 * run out, presses Start and prints what the splash and the lesson menu show. Run by the README's
 * start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The launcher activity comes from the manifest and is loaded by class name, so the start
        // screen is not fixed in this code.
        String appPackage = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(appPackage);
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName());
        show(splash.getWindow().getDecorView());
        TextView count = splash.findViewById(R.id.textViewSplash1);
        // Steps the main looper 250 ms at a time for 7000 ms, printing the counter only when its
        // text changes.
        for (int ms = 0; ms < 7000; ms += 250) {
            String before = count.getText().toString();
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            if (!before.contentEquals(count.getText())) System.out.println("  " + count.getText());
        }
        // One more second, so the work that runs at the end of the countdown has run before the
        // screen is printed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("== after the countdown");
        show(splash.getWindow().getDecorView());
        splash.findViewById(R.id.button11).performClick();
        // The intent Start fired, which is then built into the next screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity menu = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("== " + menu.getClass().getSimpleName());
        show(menu.getWindow().getDecorView());
    }

    /** Prints the text of each shown TextView or Button, in layout order. */
    private static void show(View view) {
        // A hidden view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with empty text are not printed.
        if (view instanceof TextView && ((TextView) view).length() > 0)
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) show(((ViewGroup) view).getChildAt(i));
    }
}
