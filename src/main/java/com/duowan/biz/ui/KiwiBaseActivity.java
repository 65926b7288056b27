package com.duowan.biz.ui;

import android.view.View;

import androidx.appcompat.app.ActionBar;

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

    /** A screen's own content view, used instead of its layout resource; none by default. */
    public View getContentView() {
        return null;
    }

    /** Shows or hides the action bar's back (home-as-up) button. */
    public void setBackBtnVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(visible);
        }
    }

    /** The action bar's elevation from before the divider was hidden; null while it is shown. */
    private Float mDividerElevation = null;

    /** Shows or hides the divider (the shadow) under the action bar. */
    public void setDividerVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !visible) {
            if (mDividerElevation == null) {
                mDividerElevation = actionBar.getElevation();
            }
            actionBar.setElevation(0);
        } else if (actionBar != null && mDividerElevation != null) {
            actionBar.setElevation(mDividerElevation);
            mDividerElevation = null;
        }
    }

    /** Lets the action bar's title start at its edge, without the toolbar's content inset. */
    public void fixToolBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.getCustomView() != null
                && actionBar.getCustomView().getParent() instanceof androidx.appcompat.widget.Toolbar) {
            ((androidx.appcompat.widget.Toolbar) actionBar.getCustomView().getParent()).setContentInsetsAbsolute(0, 0);
        }
    }
}
