/*
 * Hosts an HYWebFragment through the cross-platform host framework: createController supplies an
 * OAKWebFragmentController that picks and shows the fragment, and the activity itself, as an
 * IWebCompatActivity, receives the fragment's title, load and history callbacks. Toolbar state
 * starts from the fragment's arguments via UIConfig and is later changed through the controller's
 * toolbar host: titles are shortened, translucency is toggled, and a close button appears once
 * back navigation moves within the page history. Back presses and the refresh and close buttons
 * always reach the fragment and its web view through the controller.
 */
package com.dallevex.hybrid.webview.activity.impl;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformHostActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.R;
import com.dallevex.hybrid.webview.activity.IWebCompatActivity;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.fragment.UIConfig;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.hybrid.webview.utils.WebStringUtil;
import com.dallevex.hybrid.webview.utils.WebToast;

public class OAKWebViewHostActivity extends CrossPlatformHostActivity implements IWebCompatActivity {
    private static final String TAG = "OAKWebViewHostActivity";
    /**
     * Reparsed on every onGetToolbarStyle call from the fragment's url and arguments.
     */
    private UIConfig mUIConfig = new UIConfig();

    @NonNull
    @Override
    public CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback callback) {
        return new OAKWebFragmentController(callback);
    }

    @Nullable
    @Override
    public CrossPlatformToolbarHost createToolbarHost() {
        // An anonymous subclass with no overrides, so the base toolbar host behaviour is used
        // unchanged.
        return new CrossPlatformHostActivity.AbsCrossPlatformToolbarHost() {};
    }

    @Nullable
    @Override
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        // Kept when there is no controller or its fragment isn't an HYWebFragment.
        CrossPlatformToolbarStyle style = CrossPlatformToolbarStyle.DEFAULT;
        CrossPlatformFragmentController controller = getCrossPlatformFragmentController();
        Fragment fragment = controller != null ? controller.getFragment() : null;
        if (fragment instanceof HYWebFragment) {
            // Not null for a fragment from OAKWebFragmentController, whose onCreate gives it a
            // bundle before showing it.
            Bundle b = fragment.getArguments();
            String originUrl = b.getString("url", "");
            mUIConfig.parse(originUrl, b);
            String title = b.getString("title", "");
            // Only the title and the share and refresh flags vary with the page; every other
            // toolbar flag is fixed.
            style = new CrossPlatformToolbarStyle(title, false, false
                    , false, true, false, mUIConfig.showShareBtn(), false, mUIConfig.showRefreshBtn());
        }
        return style;
    }

    @Override
    public void onBackButtonClick(View v) {
        super.onBackButtonClick(v);
    }

    @Override
    public void onBackPressed() {
        try {
            HYWebFragment fragment = getWebFragment();
            // History is unwound first: with two pages visited, back returns to the first page,
            // and only a back press on the first page finishes the activity.
            if (fragment != null && fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
                HYWebView webView = fragment.getWebView();
                hideSoftInputIfNeed(webView);
                webView.goBack();

                CrossPlatformFragmentController controller = getCrossPlatformFragmentController();
                if (controller != null) {
                    CrossPlatformToolbarHost toolbarHost = controller.getToolbarHost();
                    if (toolbarHost != null) {
                        // After going back at least once, the close button gives a direct way out.
                        toolbarHost.setCloseButtonVisible(true);
                    }
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            WebLog.error(TAG, e);
            super.onBackPressed();
        }
    }

    @Override
    public void onShareButtonClick(View v) {
        super.onShareButtonClick(v);
    }

    @Override
    public void onMoreButtonClick(View v) {
        super.onMoreButtonClick(v);
    }

    @Override
    public void onCloseButtonClick(View v) {
        // Finishes at once, skipping whatever web history remains.
        finish();
    }

    @Override
    public void onRefreshButtonClick(View v) {
        HYWebFragment fragment = getWebFragment();
        if (fragment != null) {
            fragment.refresh();
        } else {
            // With no fragment there is nothing to reload, so a failure toast is shown instead.
            WebToast.show(this, R.string.oakweb_sdk_refresh_fail);
        }
    }

    @Override
    public void doUpdateVisitedHistory(String url, boolean isReload) {
    }

    @Nullable
    public HYWebFragment getWebFragment() {
        CrossPlatformFragmentController controller = getCrossPlatformFragmentController();
        // The cast holds for the controller from createController, whose getFragment only returns
        // an HYWebFragment or null.
        return controller != null ? (HYWebFragment) controller.getFragment() : null;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        WebLog.debug(TAG, "onPageStarted, url = %s", url);
    }

    @Override
    public void onDomContentLoaded(String url) {
        WebLog.debug(TAG, "onDomContentLoaded, url = %s", url);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        WebLog.debug(TAG, "onProgressChanged, new progress = %s", newProgress);
    }

    @Override
    public void onPageFinished(String url) {
        WebLog.debug(TAG, "onPageFinished, url = %s", url);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        WebLog.debug(TAG, "onReceivedError, errorCode = %s, desc = %s, url = %s", errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedTitle(String title) {
        CrossPlatformFragmentController controller = getCrossPlatformFragmentController();
        CrossPlatformToolbarHost toolbarHost = controller != null ? controller.getToolbarHost() : null;
        if (toolbarHost != null) {
            // The received title is shortened before display; nothing changes until the controller
            // has a toolbar host.
            toolbarHost.setTitleStyle(getLimitLengthTitle(title), null);
        }
    }

    @Override
    public void setNavigationBarTranslucent(boolean b) {
        CrossPlatformFragmentController controller = getCrossPlatformFragmentController();
        CrossPlatformToolbarHost toolbarHost = controller != null ? controller.getToolbarHost() : null;
        if (toolbarHost != null) {
            toolbarHost.setToolbarTranslucent(b);
        }
    }

    private void hideSoftInputIfNeed(HYWebView webView) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (webView != null && manager != null) {
            WebLog.debug(TAG, "onHideSoftInput");
            manager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        }
    }

    /**
     * Shortens the title through WebStringUtil.checkAndInterceptWithTail with the fixed value 12D.
     */
    private static String getLimitLengthTitle(String title) {
        return WebStringUtil.checkAndInterceptWithTail(title, 12D);
    }
}
