/*
 * Holds a scale factor and pixel sizes that the coordinator behaviors use to size the toolbar and
 * the list.
 */
package com.dallevex.fig.home.host.behavior;

import com.duowan.ark.app.BaseApp;
import com.dallevex.fig.home.R;

/**
 * 临界值配置
 */
public class BehaviorConfig {

    static {
        BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp230);
    }

    public static float scaleRatio = 0.6f;
    /**
     * Read once from gContext when the class loads, so BaseApp.gContext must be set before first
     * use, and later configuration changes are not reflected.
     */
    public static int collapsedHeight = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp166);
    public static int paddingTop = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp20);
    public static int marginSmall = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp8);
}
