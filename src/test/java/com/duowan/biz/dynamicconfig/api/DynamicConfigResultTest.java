/*
 * Checks that a DynamicConfigResult answers typed lookups from the map it was built with. It trims
 * " 200 " to 200, reads "1" as true, gives the caller's default for a value that does not parse or
 * a key that is absent, and ignores anything added to the map after construction.
 */
package com.duowan.biz.dynamicconfig.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class DynamicConfigResultTest {

    @Test
    public void answersTheKeysItWasGivenAndDefaultsTheRest() {
        Map<String, String> answer = new HashMap<>();
        answer.put("switch/openLogWhenStartup", "false");
        answer.put("key_security_check", "1");
        answer.put("hyadr_ad_response_max_content_length", " 200 ");
        answer.put("key_user_report_keywords_2_time_range", "10,20");
        answer.put("bad_int", "ten");
        IDynamicConfigResult result = new DynamicConfigResult(answer);
        // Added after the result exists; the later asserts expect this key to stay absent and the
        // count to stay at five, so the result must not read through to this map.
        answer.put("added_later", "x");

        assertFalse(result.getBoolean("switch/openLogWhenStartup", true));
        // The string "1" is expected to read as true.
        assertTrue(result.getBoolean("key_security_check", false));
        assertEquals(200, result.getInt("hyadr_ad_response_max_content_length", 100));
        assertEquals("10,20", result.getString("key_user_report_keywords_2_time_range", ""));
        assertEquals(7, result.getInt("bad_int", 7));
        // "ten" fails as a boolean too, so the given default true comes back.
        assertTrue(result.getBoolean("bad_int", true));
        assertEquals(100, result.getInt("missing", 100));
        assertNull(result.get("added_later"));
        assertEquals(5, result.getAllConfigs().size());
    }
}
