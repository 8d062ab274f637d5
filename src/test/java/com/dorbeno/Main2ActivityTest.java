/*
 * Checks the lesson screen reached from the menu through Flow: its phrase list and page ranges
 * from string arrays, the speak buttons driving the shared TextToSpeech held by
 * SplashActivity.SharedPhrases, the language-name-to-code mapping, the options menu, back
 * navigation and the interstitial request on a later visit. Main2Activity and AdHelper.AdState
 * keep static fields that carry between screens, so tests set or read those fields directly.
 */
package com.dorbeno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Locale;

import learn.finnish.phrasebook.free.R;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Test
    public void lessonListsItsFinnishPhrasesWithTheirTranslations() {
        // Lesson 5 has four rows; the adapter count and the drawn children both being 4 shows
        // every row is laid out.
        Main2Activity lesson = Flow.lesson(Flow.menu(), 5);
        assertEquals("At the restaurant", lesson.getTitle().toString());
        ListView list = lesson.findViewById(R.id.list66);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(4, list.getChildCount());
        // Row 3 is the last one: the Finnish phrase goes in text111 and the English one in
        // text222.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("Lasku, kiitos.", ((TextView) row.findViewById(R.id.text111)).getText().toString());
        assertEquals("The bill, please.", ((TextView) row.findViewById(R.id.text222)).getText().toString());
    }

    @Test
    public void eachPageHoldsTheRowsBetweenItsTitleAndTheNextTitle() {
        Main2Activity lesson = Flow.lesson(Flow.menu(), 1);
        String[] english = lesson.getResources().getStringArray(R.array.EnglishWords);
        String[] finnish = lesson.getResources().getStringArray(R.array.list2);
        String[] positions = lesson.getResources().getStringArray(R.array.items_positions_);
        // positions holds each page's start index; the count passed is the next start minus one
        // minus this start, so a page at 10 with the next at 15 gets 15 - 1 - 10 = 4.
        for (int page = 1; page <= AppConfig.itemCount; page++) {
            int start = Integer.parseInt(positions[page - 1]);
            lesson.loadWordRange(start, Integer.parseInt(positions[page]) - 1 - start);
            // Every page is the four phrases after its title row.
            assertArrayEquals(Arrays.copyOfRange(finnish, start, start + 4), Main2Activity.foreignPage);
            assertArrayEquals(Arrays.copyOfRange(english, start, start + 4), Main2Activity.englishPage);
        }
        // loadWordRange passes these errors on: a negative count fails allocating the page, and a
        // range past the last entry fails indexing the arrays.
        assertThrows(NegativeArraySizeException.class, () -> lesson.loadWordRange(0, -1));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> lesson.loadWordRange(finnish.length - 1, 2));
    }

    @Test
    public void speakButtonSpeaksItsRowsPhraseInFinnish() {
        ActivityController<Main2Activity> screen = Flow.lessonScreen(Flow.menu(), 2);
        Main2Activity lesson = screen.get();
        ListView list = lesson.findViewById(R.id.list66);
        // The second row's button, with all four rows drawn.
        list.getChildAt(1).findViewById(R.id.imageButton67).performClick();
        // The speaker is the static TextToSpeech shared by every lesson, not one owned by this
        // screen.
        ShadowTextToSpeech tts = shadowOf(SplashActivity.SharedPhrases.tts);
        assertTrue(tts.getSpokenTextList().stream().allMatch("Minun nimeni on Anna."::equals));
        assertEquals("Minun nimeni on Anna.", tts.getLastSpokenText());
        // QUEUE_FLUSH makes each press replace whatever was still queued.
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());

        // Back on the list after a pause (the share chooser, the screen going off), it still speaks.
        screen.pause().resume();
        list.getChildAt(1).findViewById(R.id.imageButton67).performClick();
        // Fetched again after resume, it is the same live engine and is not shut down.
        tts = shadowOf(SplashActivity.SharedPhrases.tts);
        assertFalse(tts.isShutdown());
        assertEquals("Minun nimeni on Anna.", tts.getLastSpokenText());

        // With Finnish registered as available, onInit sets the language to fi and logs nothing
        // under "error:".
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fi"));
        lesson.onInit(TextToSpeech.SUCCESS);
        assertEquals("fi", tts.getCurrentLanguage().getLanguage());
        assertTrue(ShadowLog.getLogsForTag("error:").isEmpty());
    }

    @Test
    public void missingVoiceIsLoggedAndTheListStays() {
        Main2Activity lesson = Flow.lesson(Flow.menu(), 2);
        // Finnish was not registered, so onInit logs message4 under "error:" and the list keeps
        // its four rows.
        lesson.onInit(TextToSpeech.SUCCESS);
        assertEquals(lesson.getString(R.string.message4), ShadowLog.getLogsForTag("error:").get(0).msg);
        assertEquals(4, ((ListView) lesson.findViewById(R.id.list66)).getAdapter().getCount());
    }

    @Test
    public void languageCodeMapsEachListedLanguage() {
        String[][] codes = {{"Danish", "da"}, {"Finnish", "fi"}, {"Swedish", "sv"}, {"Norwegian", "nb"},
                {"Ukrainian", "uk"}, {"Polish", "pl"}, {"Dutch", "nl"}, {"German", "de"}, {"French", "fr"},
                {"Portuguese", "pt"}, {"Spanish", "es"}, {"Italian", "it"}, {"Bulgarian", "bg"}, {"Turkish", "tr"},
                {"Russian", "ru"}, {"Japanese", "ja"}, {"Korean", "ko"}, {"Malay", "ms"}, {"Indonesian", "id"},
                {"Filipino", "fil"}, {"Arabic", "ar"}, {"Serbian", "sr"}, {"Romanian", "ro"}, {"Klingon", null}};
        // languageCode reads AdState.languageName; a name not in the list, such as Klingon, yields
        // null, and each failure names its language.
        for (String[] code : codes) {
            AdHelper.AdState.languageName = code[0];
            assertEquals(code[0], code[1], Main2Activity.languageCode());
        }
    }

    @Test
    public void optionsRateShareAndExit() {
        Main2Activity lesson = Flow.lesson(Flow.menu(), 1);
        // The rate page is started through the application, so it is read from the application's
        // shadow, while share goes through a chooser started by the lesson.
        lesson.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        assertEquals("http://play.google.com/store/apps/details?id=learn.finnish.phrasebook.free",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        lesson.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_appli));
        Intent chooser = shadowOf(lesson).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Learn Finnish with this app (Finnish Phrasebook)", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=learn.finnish.phrasebook.free", share.getStringExtra(Intent.EXTRA_TEXT));

        // Exit finishes the lesson and starts the menu; Flow.open throws if a different activity
        // was started.
        lesson.onOptionsItemSelected(new RoboMenuItem(R.id.action_exit));
        assertTrue(lesson.isFinishing());
        Flow.open(MainActivity.class, lesson);
    }

    @Test
    public void backGoesToTheMenu() {
        Main2Activity lesson = Flow.lesson(Flow.menu(), 1);
        // Flow.open checks that MainActivity, not another screen, was started.
        lesson.onBackPressed();
        assertTrue(lesson.isFinishing());
        Flow.open(MainActivity.class, lesson);
    }

    @Test
    public void sixthMenuRequestsAnInterstitialThatBackShowsWhenLoaded() {
        MainActivity menu = Flow.menu();
        // Five lesson and menu round trips make no interstitial request and bring the counter to
        // 7.
        for (int visit = 2; visit < 7; visit++) {
            Main2Activity lesson = Flow.lesson(menu, 1);
            assertNull(ReflectionHelpers.getField(lesson, "interstitialLoadCallback"));
            lesson.onBackPressed();
            menu = Flow.open(MainActivity.class, lesson);
        }
        assertEquals(7, (int) AdHelper.AdState.interstitialCounter);
        // Turned on before the lesson opens so the failed request's message reaches TAG1.
        AdMessages.logEnabled = true;
        Main2Activity lesson = Flow.lesson(menu, 1);
        // The request failed: nothing is pending, so back would go straight to the menu.
        assertTrue(ShadowLog.getLogsForTag("TAG1").stream().anyMatch(log -> log.msg.contains(AdMessages.msgGoogleInterstitialLoadFailed)));
        assertFalse(AdHelper.AdState.pendingShow);

        Flow.LoadedInterstitial ad = new Flow.LoadedInterstitial();
        // Feeding the lesson's own load callback a loaded ad sets pendingShow, so back shows the
        // ad over the lesson instead of finishing it.
        com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback request = ReflectionHelpers.getField(lesson, "interstitialLoadCallback");
        request.onAdLoaded(ad);
        lesson.onBackPressed();
        assertSame(lesson, ad.shownOver);
        assertFalse(lesson.isFinishing());

        // Dismissal starts a timer whose run finishes the lesson and opens the menu; 150 ms covers
        // it.
        ad.callback.onAdDismissedFullScreenContent();
        Flow.idle(150);
        assertTrue(lesson.isFinishing());
        Flow.open(MainActivity.class, lesson);
    }

    @Test
    public void interstitialAtTheSixthMenuFallsBackToTheMenuWhenNoneLoaded() {
        MainActivity menu = Flow.menu();
        // Set straight to 7, the counter makes the next lesson create an interstitial, but with
        // none loaded back goes straight to the menu.
        AdHelper.AdState.interstitialCounter = 7;
        Main2Activity lesson = Flow.lesson(menu, 1);
        assertNotNull(Main2Activity.interstitialAd);
        lesson.onBackPressed();
        assertTrue(lesson.isFinishing());
        Flow.open(MainActivity.class, lesson);
    }
}
