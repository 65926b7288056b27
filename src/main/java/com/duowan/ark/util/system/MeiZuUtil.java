/*
 * Decides whether the running device needs filtering by looking up its model in a static
 * model-to-release table and comparing the entry with the OS release string.
 */
package com.duowan.ark.util.system;

import android.os.Build;
import android.text.TextUtils;

import com.dallevex.fig.util.SystemInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class MeiZuUtil {

    public static Map<String, String> mBlackList = new HashMap<>();

    static {
        // device model -> OS release that needs filtering
        mBlackList.put("M351", "4.4.4");
    }

    public static boolean needFilter() {
        String model = SystemInfoUtils.getModel();
        String sdk = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(model) && !TextUtils.isEmpty(sdk)) {
            String version = mBlackList.get(model);
            if (!TextUtils.isEmpty(version)) {
                // Matches only on exact string equality, so M351 on 4.4.4 is filtered but M351 on
                // 4.4.2 is not.
                return version.equals(sdk);
            }
        }
        return false;
    }
}
