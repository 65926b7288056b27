/*
 * Starts the ANR checker only in snapshot builds or when the version code is 0, passing 7000 from
 * Android M on and 8888 below.
 */
package com.dallevex.fig.launch;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.monitor.AnrChecker;

public class AnrCheckInitAction extends IAction {
    @Override
    public void run() {
        if(ArkValue.isSnapshot() || ArkValue.versionCode() == 0) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AnrChecker.startCheck(7000);
            } else{
                AnrChecker.startCheck(8888);
            }
        }
    }
}
