/*
 * Checks KLog's output as captured by Robolectric's ShadowLog. The manager's level filters
 * lower-priority calls, format arguments are applied, and an object tag becomes its class's simple
 * name. A format that fails keeps its text with a marker, and turning the system log off drops
 * messages. restore puts the level and the switch back after each test.
 */
package com.duowan.ark.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "ark.klog") // a sandbox of its own: the start tests set KLogMgr up
public class KLogTest {

    @After
    public void restore() {
        KLogMgr.setLogLevel(Log.INFO);
        KLogMgr.setSysLogEnabled(true);
    }

    /**
     * Collects just the message text of each entry logged under the tag, in order.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void writesThroughTheManagersLevel() {
        KLogMgr.setLogLevel(Log.WARN);
        // INFO is below WARN, so this message is filtered out.
        KLog.info("KLogTest", "hidden");
        KLog.warn("KLogTest", "shown %d", 1);
        KLog.error(this, "tagged by its class");
        List<String> expected = new ArrayList<>();
        expected.add("shown 1");
        expected.add("tagged by its class");
        assertEquals(expected, logged("KLogTest"));
    }

    @Test
    public void sysLogSwitchAndBadFormats() {
        // A string given for %d makes formatting fail, so the raw format is logged with a marker
        // appended.
        KLog.warn("KLogFormat", "%d items", "not a number");
        assertEquals("%d items--ShitFormatterDetected,mayLostParams--", logged("KLogFormat").get(0));
        KLogMgr.setSysLogEnabled(false);
        KLog.error("KLogOff", "dropped");
        assertEquals(0, logged("KLogOff").size());
    }
}
