/*
 * Checks that AdMessages.log writes debug entries under the tag TAG1, each prefixed with a running
 * number in parentheses, and that with logEnabled off a call writes nothing and leaves the number
 * unchanged.
 */
package com.dorbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMessagesTest {

    @Test
    public void logNumbersEntriesUnderOneTagOnlyWhileEnabled() {
        Flow.splash();
        AdMessages.logEnabled = true;
        // The next entry gets this number and the one after it first + 1.
        int first = AdMessages.logCount;
        AdMessages.log(AdMessages.msgGoogleBannerLoaded);
        AdMessages.log(AdMessages.msgFbBannerLoaded);
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("TAG1").get(ShadowLog.getLogsForTag("TAG1").size() - 1);
        assertEquals(Log.DEBUG, last.type);
        assertEquals("(" + (first + 1) + "):" + AdMessages.msgFbBannerLoaded, last.msg);

        AdMessages.logEnabled = false;
        int logged = ShadowLog.getLogsForTag("TAG1").size();
        AdMessages.log(AdMessages.msgGoogleBannerOpened);
        assertEquals(logged, ShadowLog.getLogsForTag("TAG1").size());
        // The disabled call left the counter at first + 2, two steps from where it began.
        assertEquals(first + 2, AdMessages.logCount);
        assertTrue(ShadowLog.getLogsForTag("TAG1").stream().anyMatch(log -> log.msg.equals("(" + first + "):" + AdMessages.msgGoogleBannerLoaded)));
    }
}
