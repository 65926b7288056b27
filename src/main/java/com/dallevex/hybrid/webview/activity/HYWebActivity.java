/*
 * Hosts an HYWebFragment, looked up by a long key from the launching intent, inside a plain
 * activity with an optional HYWebActionBar. onCreate runs a fixed sequence: the fragment is
 * fetched, made to carry showActionbar=true, registered with this activity as its title, load and
 * history listener, and shown; then the action bar view is found; then the fragment's arguments
 * are parsed into a UIConfig that decides whether the bar is visible and which buttons it shows.
 * Back presses walk the web view's history before closing, and action bar clicks map to back,
 * refresh or finish.
 */
package com.dallevex.hybrid.webview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.R;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.fragment.IHYWebFragment;
import com.dallevex.hybrid.webview.fragment.UIConfig;
import com.dallevex.hybrid.webview.fragment.view.actionbar.ActionBarConfigs;
import com.dallevex.hybrid.webview.fragment.view.actionbar.ActionBarStyle;
import com.dallevex.hybrid.webview.fragment.view.actionbar.HYWebActionBar;
import com.dallevex.hybrid.webview.fragment.view.actionbar.IHYWebActionBarListener;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.router.HYWebMapManager;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.hybrid.webview.utils.WebToast;

import java.util.Map;

@Deprecated
public class HYWebActivity extends Activity implements IWebActivity, IHYWebActionBarListener, ITitleListener, IUpdateHistoryListener, IWebViewLoadListener {
    private static final String TAG = "WebActivity";

    private HYWebActionBar mActionbar;
    private HYWebFragment mFragment;
    private Bundle mArgs;

    private String mOriginalUrl;
    /**
     * Filled by setupActionBar from the fragment's url argument and bundle; its flags decide
     * action bar visibility and the share and refresh buttons.
     */
    private UIConfig mUIConfig = new UIConfig();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oakweb_sdk_activity);

        // Order matters: the fragment must exist with its arguments prepared before setupActionBar
        // reads them, and findView must run before setupActionBar touches mActionbar.
        initFragment();
        findView();
        setupActionBar();
    }

    private void setupActionBar() {
        if (mFragment != null) {
            // Not null here, because initFragment gives the fragment a new bundle when it has
            // none. When mFragment is null, mArgs stays null and mUIConfig is never parsed, so its
            // defaults decide visibility.
            mArgs = mFragment.getArguments();

            mOriginalUrl = mArgs.getString("url", "");
            mUIConfig.parse(mOriginalUrl, mArgs);
        }

        if (mActionbar != null) {
            if (mUIConfig.showActionbar()) {
                mActionbar.setVisibility(View.VISIBLE);

                // Falls back to an empty title when there are no arguments or no title entry.
                String title = mArgs != null ? mArgs.getString("title", "") : "";
                ActionBarStyle style = getActionBarStyle();
                ActionBarStyle builtStyle = style == null ? new ActionBarStyle.ActionBarStyleBuilder().build() : style;
                ActionBarConfigs configs = new ActionBarConfigs(title, mUIConfig.showShareBtn(), mUIConfig.showRefreshBtn());
                mActionbar.setup(configs, builtStyle);
                mActionbar.setClickListener(this);
            } else {
                mActionbar.setVisibility(View.GONE);
            }
        }
    }

    private void findView() {
        mActionbar = (HYWebActionBar) findViewById(R.id.hy_web_fragment_actionbar);
    }

    private void initFragment() {
        Intent intent = getIntent();
        // A key of 0 counts as absent, so a launch without the hyWebFragment extra ends here;
        // mFragment stays null and every later method takes its null branch.
        if (intent == null || intent.getLongExtra("hyWebFragment", 0) == 0) {
            showError();
            return;
        }
        long fragmentKey = intent.getLongExtra("hyWebFragment", 0);
        // The map lookup can still return null for an unknown key; addFragment then shows nothing.
        mFragment = HYWebMapManager.getInstance().removeFragment(fragmentKey);
        if (mFragment != null) {
            Bundle b = mFragment.getArguments();
            if (b != null) {
                // The flag goes into the fragment's own arguments, existing or new, before
                // setupActionBar hands that same bundle to UIConfig.parse.
                b.putBoolean("showActionbar", true);
            } else {
                b = new Bundle();
                b.putBoolean("showActionbar", true);
                mFragment.setArguments(b);
            }

            mFragment.setTitleListener(this);
            mFragment.setLoadListener(this);
            mFragment.setUpdateHistoryListener(this);
        }
        addFragment(mFragment);
    }

    private void addFragment(IHYWebFragment f) {
        if(f == null) {
            return ;
        }

        f.show(getFragmentManager(), R.id.hy_web_fragment_container);
    }

    private void showError() {

    }

    @Override
    public void onBackPressed() {
        try {
            // Web history is used up first: after visiting two pages, a back press returns to the
            // first page instead of closing the activity.
            if (mFragment != null && mFragment.getWebView() != null && mFragment.getWebView().canGoBack()) {
                HYWebView webView = mFragment.getWebView();
                hideSoftInputIfNeed(webView);
                webView.goBack();

                if (mActionbar != null && mActionbar.getVisibility() == View.VISIBLE) {
                    // Once the user has gone back at least one step, the close button offers a
                    // one-tap exit instead of unwinding the whole history.
                    mActionbar.showClosBtn();
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            WebLog.error(TAG, e);
            super.onBackPressed();
        }
    }

    private void hideSoftInputIfNeed(HYWebView webView) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (webView != null && manager != null) {
            WebLog.debug(TAG, "onHideSoftInput");
            // No flags are passed, so the keyboard is hidden before the previous page appears.
            manager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            // Results are forwarded so the fragment can handle activities it started itself.
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackBtnClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRefreshBtnClick(View v) {
        if (mFragment != null) {
            mFragment.refresh();
        } else {
            WebToast.show(this, R.string.oakweb_sdk_refresh_fail);
        }
    }

    @Override
    public void onCloseBtnClick(View v) {
        finish();
    }

    @Override
    public void onShareBtnClick(View v) {
        WebLog.debug(TAG, "do share");
    }

    @Nullable
    public HYWebView getWebView() {
        return mFragment != null ? mFragment.getWebView() : null;
    }

    protected HYWebActionBar getActionbar() {
        return mActionbar;
    }

    @Override
    public void doUpdateVisitedHistory(String url, boolean isReload) {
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

    public Bundle getRouterParams() {
        return mFragment != null ? mFragment.getRouterParams() : null;
    }

    @Nullable
    public Map<String, Object> getExtraData() {
        return mFragment != null ? mFragment.getExtraData() : null;
    }

    protected String getPageTitle() {
        return mActionbar != null ? mActionbar.getTitle() : "";
    }

    @Override
    public void onReceivedTitle(String title) {
        if (mActionbar != null) {
            mActionbar.onReceivedTitle(title);
        }
    }

    @Override
    public void setNavigationBarTranslucent(boolean translucent) {
        if (mActionbar != null) {
            mActionbar.setNavigationBarTranslucent(translucent);
        }
    }

    /**
     * Returns null, which setupActionBar replaces with the builder's default style; a subclass
     * overrides this to supply its own style.
     */
    public ActionBarStyle getActionBarStyle() {
        // you can reset ActionBarStyle.
        return null;
    }

}
