/*
 * Checks the lesson menu reached through Flow: nine of twelve lesson buttons shown with their
 * titles, options that open store pages chosen by AppConfig.storeName, share and exit, the
 * market-scheme fallback for store links, and the banner row that moves from a failed Google
 * banner to a Facebook one. AppConfig.storeName is static, so restoreStore puts "google" back
 * after every test.
 */
package com.dorbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import learn.finnish.phrasebook.free.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The app's package, used to build the expected store and share links.
     */
    private static final String PACKAGE = "learn.finnish.phrasebook.free";

    @After
    public void restoreStore() {
        // The Samsung test changes this static value, and later tests expect Google store pages.
        AppConfig.storeName = "google";
    }

    private static Intent select(MainActivity menu, int itemId) {
        // These options start their intents through the application, so the intent is read from
        // the application's shadow rather than the menu's.
        menu.onOptionsItemSelected(new RoboMenuItem(itemId));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsNineLabelledLessonsAndOpensTheChosenOne() {
        MainActivity menu = Flow.menu();
        assertEquals("Finnish Phrasebook", menu.getSupportActionBar().getTitle().toString());
        String[] titles = menu.getResources().getStringArray(R.array.The_items_);
        // The layout has twelve lesson buttons, found by building each id from its name; only the
        // first nine are shown.
        for (int n = 1; n <= 12; n++) {
            Button button = menu.findViewById(menu.getResources().getIdentifier("imageButton" + n, "id", PACKAGE));
            assertEquals(n <= 9 ? View.VISIBLE : View.GONE, button.getVisibility());
            if (n <= 9) assertEquals(titles[n - 1], button.getText().toString());
        }
        // The buttons' scroll view gets room under the toolbar; the banner row takes none.
        assertTrue(((View) menu.findViewById(R.id.imageButton1).getParent().getParent()).getHeight() > 0);
        // Opening a lesson finishes the menu.
        Main2Activity lesson = Flow.lesson(menu, 3);
        assertTrue(menu.isFinishing());
        assertEquals("Polite words", lesson.getTitle().toString());
    }

    @Test
    public void googleMenuOpensPlayStorePagesSharesAndExits() {
        MainActivity menu = Flow.menu();
        String page = "http://play.google.com/store/apps/details?id=";
        assertEquals(Uri.parse(page + PACKAGE), select(menu, R.id.action_rate).getData());
        // Each download item opens the page for its own AppConfig store id.
        assertEquals(Uri.parse(page + AppConfig.storeIdAlphabet), select(menu, R.id.action_download_first).getData());
        assertEquals(Uri.parse(page + AppConfig.storeIdCourses), select(menu, R.id.action_download_second).getData());
        assertEquals(Uri.parse(page + AppConfig.storeIdLearning), select(menu, R.id.action_download_third).getData());
        assertEquals(Uri.parse(page + AppConfig.storeIdAnimals), select(menu, R.id.action_download_fourth).getData());

        // Here sharing sends ACTION_SEND directly, while the lesson screen wraps it in a chooser.
        Intent share = select(menu, R.id.action_share_appli);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        select(menu, R.id.action_exit);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void samsungMenuHidesDownloadsThreeAndFourAndOpensSamsungPages() {
        AppConfig.storeName = "samsung";
        MainActivity menu = Flow.menu();
        // A PopupMenu gives a real Menu for onCreateOptionsMenu to inflate into, so visibility can
        // be read per item.
        Menu options = new PopupMenu(menu, null).getMenu();
        menu.onCreateOptionsMenu(options);
        assertTrue(options.findItem(R.id.action_download_second).isVisible());
        assertFalse(options.findItem(R.id.action_download_third).isVisible());
        assertFalse(options.findItem(R.id.action_download_fourth).isVisible());

        // With the Samsung store, rate and downloads open Samsung pages with the same ids.
        String page = "http://www.samsungapps.com/appquery/appDetail.as?appId=";
        assertEquals(Uri.parse(page + PACKAGE), select(menu, R.id.action_rate).getData());
        assertEquals(Uri.parse(page + AppConfig.storeIdAlphabet), select(menu, R.id.action_download_first).getData());
    }

    @Test
    public void storeLinkFallsBackToTheMarketSchemeWhenNothingOpensTheWebPage() {
        MainActivity menu = Flow.menu();
        // With activity checks on, an unresolved intent throws; with nothing able to open either
        // link, the exception reaches the caller.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertThrows(ActivityNotFoundException.class, () -> select(menu, R.id.action_rate));

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        // Once something resolves the market link, rate starts that link instead of the web page.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(market, store);
        assertEquals(market.getData(), select(menu, R.id.action_rate).getData());
    }

    @Test
    public void failedGoogleBannerGivesWayToFacebookAfterTheRetryTimer() {
        MainActivity menu = Flow.menu();
        AdMessages.logEnabled = true;
        LinearLayout row = menu.findViewById(R.id.row7);
        // At start the row holds only the Google banner.
        assertEquals(1, row.getChildCount());
        assertTrue(row.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        Flow.idle(0);
        assertEquals(1, row.getChildCount());
        // The Google failure starts a retry timer, and only when it runs is the Facebook banner
        // added as the second child; its own failure is then logged.
        Flow.idle(150);
        assertEquals(2, row.getChildCount());
        assertTrue(row.getChildAt(1) instanceof com.facebook.ads.AdView);
        assertTrue(ShadowLog.getLogsForTag("TAG1").stream().anyMatch(log -> log.msg.contains(AdMessages.msgFbBannerError)));

        // Pausing the menu clears the static Google banner view.
        menu.onPause();
        assertNull(MainActivity.googleBannerView);

        // With ads off the menu opens with no banner and its row hidden.
        AdHelper.AdState.adsEnabled = false;
        LinearLayout none = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.row7);
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(0, none.getChildCount());
    }
}
