/*
 * Ends the whole process when started. It runs FigConfigUtil.exitApp cleanup, finishes itself,
 * logs and flushes the log to disk, then calls System.exit(0).
 */
package com.dallevex.fig.util;

import android.os.Bundle;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.dallevex.fig.activity.FigBaseActivity;

public class ClearTasktivity extends FigBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FigConfigUtil.exitApp();
        finish();
        KLog.info("ClearTasktivity","app real exit");
        KLogMgr.flushToDisk();
        // Runs last so the log flush above reaches disk before the process dies.
        System.exit(0);
    }
}
