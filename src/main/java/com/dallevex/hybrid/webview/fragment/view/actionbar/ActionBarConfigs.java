/*
 * Carries the action bar's initial title and whether the share and refresh buttons start visible;
 * HYWebActionBar.setup reads it once.
 */
package com.dallevex.hybrid.webview.fragment.view.actionbar;

public class ActionBarConfigs {

    /**
     * The constructor overwrites this default, so a null argument leaves it null.
     */
    public String title = "";

    public boolean mShowShareBtn;

    public boolean mShowRefreshBtn;

    public ActionBarConfigs(String title, boolean showShareBtn, boolean showRefreshBtn) {
        this.title = title;
        mShowShareBtn = showShareBtn;
        mShowRefreshBtn = showRefreshBtn;
    }

    public String getTitle() {
        return title;
    }

    public boolean showRefreshBtn() {
        return mShowRefreshBtn;
    }

    public boolean showShareBtn() {
        return mShowShareBtn;
    }
}
