/*
 * Holds the display flags for an H5 page, starting from the DEFAULT_ constants. parse first takes
 * a flag from the configuration Bundle when the key is there, and otherwise from a value read from
 * the URL by UrlHelper. The progress bar and action bar flags are set only from the Bundle. Each
 * parser uses the current field as its fallback, so a second parse builds on the first instead of
 * resetting to defaults.
 */
package com.dallevex.hybrid.webview.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.mtp.utils.FP;

/*
    H5页面展示的ActionBar基本信息
 */
public final class UIConfig {
    public static final boolean DEFAULT_SHOW_LOADING = false;
    public static final boolean DEFAULT_REFRESH_ON_VISIBLE = false;
    public static final boolean DEFAULT_SHOW_SHARE_BTN = true;
    public static final boolean DEFAULT_SHOW_REFRESH_BTN = true;
    public static final boolean DEFAULT_SHOW_PROGRESS_BAR = true;
    public static final boolean DEFAULT_SHOW_ACTIONBAR = true;

    public boolean mShowActionbar;
    public boolean mShowProgressBar;
    public boolean mShowLoading;
    public boolean mRefreshOnVisible;
    public boolean mShowShareBtn;
    public boolean mShowRefreshBtn;

    public UIConfig() {
        mShowActionbar = DEFAULT_SHOW_ACTIONBAR;
        mShowProgressBar = DEFAULT_SHOW_PROGRESS_BAR;
        mShowLoading = DEFAULT_SHOW_LOADING;
        mRefreshOnVisible = DEFAULT_REFRESH_ON_VISIBLE;
        mShowShareBtn = DEFAULT_SHOW_SHARE_BTN;
        mShowRefreshBtn = DEFAULT_SHOW_REFRESH_BTN;
    }

    /**
     * True only for a non-null Bundle whose key set holds the key, so a stored false is told apart
     * from a missing key.
     */
    private boolean configContains(Bundle bundle, String key) {
        return bundle != null && !FP.empty(bundle.keySet())
                && bundle.keySet().contains(key);
    }

    /*
        隐藏关闭按钮对应的就是触发刷新页面, 因此取反
     */
    private boolean parseRefreshOnVisible(Uri uri, Bundle config) {
        boolean refreshOnursible;
        if (configContains(config, "refreshOnVisible")) {
            refreshOnursible = config.getBoolean("refreshOnVisible");
        } else {
            // The fallback is inverted before the call and the result inverted again, so when
            // readBoolean returns its fallback the current value stays; a "useCloseHide" read as
            // true makes refreshOnVisible false.
            refreshOnursible = !UrlHelper.readBoolean(uri,
                    "useCloseHide", !mRefreshOnVisible);
        }
        return refreshOnursible;
    }

    private boolean parseShowActionbar(Bundle config) {
        return configContains(config, "showActionbar") ?
                config.getBoolean("showActionbar") : mShowActionbar;
    }

    private boolean parseShowLoading(Uri uri, Bundle config) {
        boolean showLoading;
        if (configContains(config, "showLoadingView")) {
            showLoading = config.getBoolean("showLoadingView");
        } else {
            showLoading = UrlHelper.readBoolean(uri, "useLoading", mShowLoading);
        }
        return showLoading;
    }

    private boolean parseShowProgressBar(Bundle config) {
        // Bundle.getBoolean with a default returns the current value when the key is missing, so
        // the URL is never consulted for this flag.
        return config != null ? config.getBoolean("showProgressBar", mShowProgressBar) : mShowProgressBar;
    }

    private boolean parseShowRefreshBtn(Uri uri, Bundle config) {
        boolean showRefershBtn;
        if (configContains(config, "showRefershButton")) {
            showRefershBtn = config.getBoolean("showRefershButton");
        } else {
            showRefershBtn = UrlHelper.readBoolean(uri, "allowRefresh", mShowRefreshBtn);
        }
        return showRefershBtn;
    }

    private boolean parseShowShareBtn(Uri uri, Bundle config) {
        boolean showShareBtn;
        if (configContains(config, "showShareButton")) {
            showShareBtn = config.getBoolean("showShareButton");
        } else {
            // Same double inversion as for refresh: "hideShareButton" read as true gives false,
            // and a returned fallback keeps the current flag.
            showShareBtn = !UrlHelper.readBoolean(uri, "hideShareButton",
                    !mShowShareBtn);
        }

        return showShareBtn;
    }

    public void parse(String url) {
        parse(url, null);
    }

    public boolean refreshOnVisible() {
        return mRefreshOnVisible;
    }

    public boolean showActionbar() {
        return mShowActionbar;
    }

    public boolean showLoading() {
        return mShowLoading;
    }

    public boolean showProgressBar() {
        return mShowProgressBar;
    }

    public boolean showRefreshBtn() {
        return mShowRefreshBtn;
    }

    /**
     * @return 是否显示分享按钮
     */
    public boolean showShareBtn() {
        return mShowShareBtn;
    }


    public void parse(String url, Bundle config) {
        // With neither a URL nor a Bundle the flags stay as they are; a Bundle alone is still
        // applied, with a null Uri.
        if (FP.empty(url) && config == null) {
            return;
        }

        Uri uri = null;

        if (!FP.empty(url)) {
            uri = Uri.parse(url);
        }

        mShowProgressBar = parseShowProgressBar(config);
        mShowLoading = parseShowLoading(uri, config);
        mRefreshOnVisible = parseRefreshOnVisible(uri, config);
        mShowShareBtn = parseShowShareBtn(uri, config);
        mShowRefreshBtn = parseShowRefreshBtn(uri, config);
        mShowActionbar = parseShowActionbar(config);
    }
}
