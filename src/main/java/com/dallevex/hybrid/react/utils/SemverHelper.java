/*
 * Compares two version strings three ways in turn. It first parses them as semantic versions, then
 * compares them as plain integers when both are digits only, and finally decides by which of the
 * two parsed.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dallevex.hybrid.react.ReactLog;
import com.github.zafarkhaja.semver.Version;

public class SemverHelper {
    /**
     * 0 if source equals target, 1 if source is greater, -1 otherwise
     */
    public static int isGreaterOrEqual(String source, String target) {
        if (source.equals(target)) {
            ReactLog.info("SemverHelper", "%s == %s", source, target);
            return 0;
        }

        Version sv = null, tv = null;
        try {
            sv = Version.valueOf(source);
        } catch (Exception e) {
            Log.e("SemverHelper", "error when parse " + source);
        }

        try {
            tv = Version.valueOf(target);
        } catch (Exception e) {
            Log.e("SemverHelper", "error when parse " + target);
        }

        if (sv != null && tv != null) {
            // A different major or a smaller source minor gives -1 whatever the order, e.g.
            // "2.0.0" against "1.9.0" returns -1. Otherwise only a strictly greater source returns
            // 1.
            if (sv.getMajorVersion() != tv.getMajorVersion() || sv.getMinorVersion() < tv.getMinorVersion()) {
                ReactLog.info("SemverHelper", "%s <> %s", source, target);
                return -1;
            }
            boolean rst = sv.greaterThan(tv);
            if (rst) {
                ReactLog.info("SemverHelper", "%s > %s", source, target);
            } else {
                ReactLog.info("SemverHelper", "%s < %s", source, target);
            }
            return rst ? 1 : -1;
        }

        // Reached when either side failed to parse, e.g. "12" against "9" returns 1.
        if (TextUtils.isDigitsOnly(source) && TextUtils.isDigitsOnly(target)) {
            int rst = Integer.compare(Integer.parseInt(source), Integer.parseInt(target));
            ReactLog.info("SemverHelper", "%s ? %s %s", source, target, rst);
            return rst;
        }

        // A parseable source beats an unparseable target; every remaining case returns -1.
        if (sv != null) {
            ReactLog.info("SemverHelper", "%s > %s", source, target);
            return 1;
        }

        ReactLog.info("SemverHelper", "%s < %s", source, target);
        return -1;
    }

    /**
     * Judge whether satisfies version
     *
     * @return source >= target
     */
    public static boolean isSatisfies(String source, String target) {
        // A 1 from any branch passes, including the fallback ones.
        return isGreaterOrEqual(source, target) >= 0;
    }
}
