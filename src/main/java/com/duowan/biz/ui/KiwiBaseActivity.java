package com.duowan.biz.ui;

import com.duowan.ark.ui.BaseActivity;

/**
 * The base of the app's own screens: the framework's BaseActivity (layout from getContentViewId,
 * views bound to the ArkView fields), noting once a screen of the app has been shown.
 */
public class KiwiBaseActivity extends BaseActivity {
    /** Set once the first of these screens has resumed. */
    public static volatile boolean sUiShown = false;

    @Override
    public void onResume() {
        super.onResume();
        sUiShown = true;
    }
}
