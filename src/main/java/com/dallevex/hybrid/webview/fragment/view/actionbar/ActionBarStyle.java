/*
 * Holds the colours and title size for HYWebActionBar, which applies them in initTheme. The
 * constructor is private, so instances come only from ActionBarStyleBuilder. Each field starts at
 * a DEFAULT_ constant, and each builder call replaces one field.
 */
package com.dallevex.hybrid.webview.fragment.view.actionbar;

public class ActionBarStyle {
    /**
     * Colours are packed ARGB ints; the 0xFF top byte makes each default fully opaque.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = 0xFFFFFFFF;

    public static final int DEFAULT_BTN_COLOR = 0xFF484852;

    public static final int DEFAULT_TITLE_COLOR = 0xFF000000;

    /**
     * Passed to TextView.setTextSize(float), so it is in scaled pixels (sp).
     */
    public static final int DEFAULT_TTITL_SIZE = 15;

    public int mBackgroundColor = DEFAULT_BACKGROUND_COLOR;

    public int mBackBtnColor = DEFAULT_BTN_COLOR;

    public int mCloseBtnColor = DEFAULT_BTN_COLOR;

    public int mTitleColor = DEFAULT_TITLE_COLOR;

    public float mTitleSize = DEFAULT_TTITL_SIZE;

    public int mShareBtnColor = DEFAULT_BTN_COLOR;

    public int mRefreshBtnColor = DEFAULT_BTN_COLOR;

    private ActionBarStyle() {
    }

    public int getBackBtnColor() {
        return mBackBtnColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getCloseBtnColor() {
        return mCloseBtnColor;
    }

    public int getRefreshBtnColor() {
        return mRefreshBtnColor;
    }

    public int getShareBtnColor() {
        return mShareBtnColor;
    }

    public static class ActionBarStyleBuilder {
        /**
         * build returns this same object rather than a copy, so setter calls after build still
         * change the returned style.
         */
        public ActionBarStyle mStyle = new ActionBarStyle();

        public ActionBarStyleBuilder backBtnColor(int color) {
            mStyle.mBackBtnColor = color;
            return this;
        }

        public ActionBarStyleBuilder backgroundColor(int color) {
            mStyle.mBackgroundColor = color;
            return this;
        }

        public ActionBarStyle build() {
            return mStyle;
        }

        public ActionBarStyleBuilder closeBtnColor(int color) {
            mStyle.mCloseBtnColor = color;
            return this;
        }

        public ActionBarStyleBuilder refreshBtnColor(int color) {
            mStyle.mRefreshBtnColor = color;
            return this;
        }

        public ActionBarStyleBuilder shareBtnColor(int color) {
            mStyle.mShareBtnColor = color;
            return this;
        }

        public ActionBarStyleBuilder titleColor(int color) {
            mStyle.mTitleColor = color;
            return this;
        }

        public ActionBarStyleBuilder titleSize(float size) {
            mStyle.mTitleSize = size;
            return this;
        }
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public float getTitleSize() {
        return mTitleSize;
    }
}
