/*
 * Regex helpers for alert text; each pattern is compiled on first use and then reused, and each
 * method returns a fallback instead of throwing.
 */
package com.duowan.kiwi.base.login.util;

import com.duowan.ark.util.KLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UdbUtil {

    public static Pattern sAngleBracketPattern = null;
    public static Pattern sUrlPattern = null;

    /**
     * Returns the text from a single quote before "http" up to the last single quote after it, so
     * "see 'httpX' now" gives "httpX"; no match, or a null text throwing inside the try, logs and
     * returns "".
     */
    public static String extractUrlFromAlert(String text) {
        try {
            if (sUrlPattern == null) {
                sUrlPattern = Pattern.compile(".*'(http.*)'.*");
            }

            Matcher matcher = sUrlPattern.matcher(text);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
            // ignore
        }

        KLog.error("UdbUtil", "[extractUrlFromAlert] error, %s", text);
        return "";
    }

    public static boolean matchesAngleBrackets(String text) {
        try {
            if (sAngleBracketPattern == null) {
                sAngleBracketPattern = Pattern.compile(".*<([^>]*)>.*");
            }

            Matcher matcher = sAngleBracketPattern.matcher(text);
            return matcher.matches();
        } catch (Exception e) {
            // ignore
        }
        return false;
    }
}
