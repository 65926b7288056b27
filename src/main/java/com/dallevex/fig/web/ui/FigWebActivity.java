/*
 * Hosts a prebuilt HYWebFragment handed over by a numeric id in the launching intent. It wraps
 * that fragment in an action bar driven by FigUIConfig and acts as the IWebShare host for its
 * WebSharePresenter. onCreate has to run initFragment, then findView, then setupActionBar, because
 * the bar setup reads the fragment's arguments and needs the bar view. After that it registers
 * both the presenter and itself on the event bus, and onDestroy unregisters both. Bar buttons go
 * to the fragment, the presenter or finish(). Back walks the web history before closing, and an
 * ActionBarEvent rebuilds the bar from a JSON config.
 */
package com.dallevex.fig.web.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.R;
import com.dallevex.fig.activity.FigBaseActivity;
import com.dallevex.fig.web.FileChooserManager;
import com.dallevex.fig.web.event.ActionBarEvent;
import com.dallevex.fig.web.share.IWebShare;
import com.dallevex.fig.web.share.WebSharePresenter;
import com.dallevex.fig.web.utils.FigUIConfig;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.activity.IWebActivity;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.fragment.IHYWebFragment;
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

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

public class FigWebActivity extends FigBaseActivity implements IWebActivity,
    IHYWebActionBarListener, IWebViewLoadListener, ITitleListener, IUpdateHistoryListener, IWebShare {

    public static final String TAG = "FigWebActivity";

    /**
     * Has an empty body; whether the share button shows is decided by FigUIConfig when the bar is
     * set up.
     */
    public void setShareBtnVisibility(boolean visibility) {
    }

    /**
     * Returns whatever the presenter last stored from a SetShareInfoEvent, or null if none has
     * arrived yet.
     */
    @Override
    public Object getShareParams() {
        return mShareParams;
    }

    @Override
    public void setShareParams(Object shareParams) {
        mShareParams = shareParams;
    }


    /**
     * Draws the layout under a transparent status bar. When on is true, the content root gets a
     * dark background and fitsSystemWindows so it is padded below the bar. Any exception, such as
     * an empty content view, is logged and swallowed so creation goes on.
     */
    public final void setTranslucentStatus(boolean on) {
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (on) {
                // Child 0 of the content view is the root inflated from activity_fig_web.
                ViewGroup decor = (ViewGroup) (((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
                decor.setBackgroundColor(getResources().getColor(R.color.color_0e1a20));
                decor.setFitsSystemWindows(true);
            }
        } catch (Exception e) {
            KLog.error(TAG, "setTranslucentStatus failed, ", e);
        }
    }

    /**
     * Null is skipped because initFragment can pass on a fragment that was not found for the given
     * id.
     */
    public final void addFragment(IHYWebFragment fragment) {
        if (fragment != null) {
            fragment.show(getFragmentManager(), R.id.hy_web_fragment_container);
        }
    }

    @Nullable
    public HYWebView getWebView() {
        // These accessors return null until initFragment has obtained a fragment.
        return mFragment != null ? mFragment.getWebView() : null;
    }

    public Bundle getRouterParams() {
        return mFragment != null ? mFragment.getRouterParams() : null;
    }

    @Nullable
    public Map<String, Object> getExtraData() {
        return mFragment != null ? mFragment.getExtraData() : null;
    }

    public final void showError() {
    }

    /**
     * Filled by setupActionBar from the fragment's arguments; empty string when they hold no
     * "url".
     */
    public String mOriginalUrl;

    public Bundle mArgs;
    public FigUIConfig mUIConfig = new FigUIConfig();

    public Object mShareParams;
    /**
     * Built at field initialisation with this activity as the weakly held host; it receives events
     * only after registerEvents in onCreate.
     */
    public WebSharePresenter mPresenter = new WebSharePresenter(this);

    /**
     * Needs initFragment and findView to have run: without mFragment the config is not reloaded
     * from the URL, and without mActionbar nothing is set up. getActionBarStyle in this class
     * never returns null, so the default-style fallback only matters for overrides. When the
     * config hides the bar it is set to GONE.
     */
    public final void setupActionBar() {
        if (mFragment != null) {
            mArgs = mFragment.getArguments();
            mOriginalUrl = mArgs.getString("url", "");
            mUIConfig.loadConfig(mOriginalUrl, mArgs);
        }

        if (mActionbar != null) {
            if (mUIConfig.isShowActionbar()) {
                mActionbar.setVisibility(View.VISIBLE);
                ActionBarStyle actionBarStyle = getActionBarStyle();
                if (actionBarStyle == null) {
                    actionBarStyle = new ActionBarStyle.ActionBarStyleBuilder().build();
                }
                mActionbar.setup(new ActionBarConfigs(mUIConfig.getTitle(), mUIConfig.isShowShareButton(),
                    mUIConfig.isShowRefreshButton()
                ), actionBarStyle);
                mActionbar.setClickListener(this);
            } else {
                mActionbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the web view's window token; does nothing when either the view or the input service is
     * missing.
     */
    public final void hideSoftInputIfNeed(HYWebView webView) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (webView == null || inputMethodManager == null) {
            return;
        }
        WebLog.debug("WebActivity", "onHideSoftInput");
        inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
    }

    public final void findView() {
        mActionbar = findViewById(R.id.hy_web_fragment_actionbar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fig_web);
        // Must come before setupActionBar, which reads the fragment's arguments.
        initFragment();
        // Must come before setupActionBar, otherwise mActionbar is null and the bar is never
        // configured.
        findView();
        setupActionBar();
        setTranslucentStatus(true);
        // The presenter listens for SetShareInfoEvent, and this activity listens for
        // ActionBarEvent.
        mPresenter.registerEvents();
        ArkUtils.register(this);
    }

    /**
     * A missing intent or a "hyWebFragment" id of 0 means no fragment; showError has an empty
     * body, so the screen stays without a web page and mFragment stays null. For a found fragment,
     * a "ua" router param of "yowa" is set, and this activity is attached as its title, load and
     * history listener before it is shown.
     */
    public final void initFragment() {
        Intent intent = getIntent();
        if (intent == null || intent.getLongExtra("hyWebFragment", 0L) == 0L) {
            showError();
            return;
        }

        long fragmentId = intent.getLongExtra("hyWebFragment", 0L);
        mFragment = HYWebMapManager.getInstance().removeFragment(fragmentId);
        if (null != mFragment) {
            Bundle extraArgs = new Bundle();
            extraArgs.putString("ua", "yowa");// 客户端强制指定添加的UA标识
            mFragment.setRouterParams(extraArgs);
            mFragment.setTitleListener(this);
            mFragment.setLoadListener(this);
            mFragment.setUpdateHistoryListener(this);
        }

        addFragment(mFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations from onCreate are undone here so the bus stops delivering to this
        // screen.
        mPresenter.unregisterEvents();

        ArkUtils.unregister(this);
    }

    @Override
    public void onBackBtnClick(View v) {
        onBackPressed();
    }

    @Override
    public void onCloseBtnClick(View v) {
        finish();
    }

    @Override
    public void onRefreshBtnClick(View v) {
        // Reloads through the fragment; shows a failure toast when no fragment was obtained.
        if (null != mFragment) {
            mFragment.refresh();
        } else {
            WebToast.show(this, "刷新失败");
        }

    }

    @Override
    public void onShareBtnClick(View v) {
        mPresenter.showShareBoard();
    }

    /**
     * A null bean is ignored. Otherwise the JSON is merged into mUIConfig and the bar is rebuilt.
     * The title comes from the bar's current title rather than from the config, so a title the
     * page has already received is kept.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setActionbar(ActionBarEvent event) {
        KLog.info(TAG, "setActionbar");
        if (event.getBean() != null) {
            mUIConfig.applyJsonConfig(event.getBean().getValue());
            ActionBarStyle actionBarStyle = getActionBarStyle();
            if (actionBarStyle == null) {
                actionBarStyle = new ActionBarStyle.ActionBarStyleBuilder().build();
            }
            mActionbar.setup(new ActionBarConfigs(getPageTitle(), mUIConfig.isShowShareButton(),
                mUIConfig.isShowRefreshButton()
            ), actionBarStyle);
        }
    }

    /**
     * Fixed style: opaque dark background 0xFF0E1A20, white title at size 18 and a white back
     * button.
     */
    public ActionBarStyle getActionBarStyle() {
        return new ActionBarStyle
            .ActionBarStyleBuilder().backgroundColor(0xFF0E1A20)
            .titleColor(0xFFFFFFFF)
            .titleSize(18)
            .backBtnColor(0xFFFFFFFF).build();
    }

    /**
     * Empty string when there is no bar view.
     */
    public String getPageTitle() {
        return mActionbar != null ? mActionbar.getTitle() : "";
    }

    @Override
    public void setNavigationBarTranslucent(boolean translucent) {
        if (null != mActionbar) {
            mActionbar.setNavigationBarTranslucent(translucent);
        }
    }

    @Override
    public void doUpdateVisitedHistory(String url, boolean isReload) {
    }

    public HYWebFragment mFragment;
    public HYWebActionBar mActionbar;

    @Override
    public void onBackPressed() {
        try {
            // With no fragment, no web view or no history to return to, back closes the activity.
            if (mFragment == null || mFragment.getWebView() == null || !mFragment.getWebView().canGoBack()) {
                finish();
                return;
            }

            HYWebView mWebView = mFragment.getWebView();
            // The keyboard is hidden first so it does not stay open over the previous page.
            hideSoftInputIfNeed(mWebView);
            mWebView.goBack();
            if (mActionbar != null && mActionbar.getVisibility() == View.VISIBLE) {
                // Once the user has gone back inside the web history, a close button is shown on
                // the visible bar so the whole page can still be left in one tap.
                mActionbar.showClosBtn();
            }
        } catch (Exception e) {
            // If anything throws, the default back handling runs instead.
            WebLog.error("WebActivity", e);
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for file-chooser request codes go to FileChooserManager; the fragment still gets
        // every result as well.
        if (FileChooserManager.getInstance().isChooserRequest(requestCode)) {
            FileChooserManager.getInstance().onActivityResult(this, requestCode, resultCode, intent);
        }

        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // The load callbacks only log; they change no state.
        WebLog.debug("WebActivity", "onProgressChanged, new progress = %s", newProgress);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        WebLog.debug("WebActivity", "onPageStarted, url = %s", url);
    }

    @Override
    public void onDomContentLoaded(String url) {
        WebLog.debug("WebActivity", "onDomContentLoaded, url = %s", url);
    }

    @Override
    public void onPageFinished(String url) {
        WebLog.debug("WebActivity", "onPageFinished, url = %s", url);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        WebLog.debug("WebActivity", "onReceivedError, errorCode = %s, desc = %s, url = %s",
            errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedTitle(String title) {
        // Page titles are forwarded to the bar only when the bar view exists.
        if (null != mActionbar) {
            mActionbar.onReceivedTitle(title);
        }
    }
}
