/*
 * Shows a launch splash ad inside its activity and ends by finishing that activity through
 * goToHomepage. onCreateView reads the arguments and fetches a SplashConfig and an AdDisplayConfig
 * from AdSplashService. It then picks an IAdHolder by display type, attaches the holder's view to
 * the ad container, creates a SplashUIHandler and calls onRtbAdReady or onNormalAdReady. The
 * handler drives the skip countdown and the load timeouts, and it calls back through ISplashView
 * into updateTime, the dismiss methods and onLoadFinish. Visibility callbacks pause and restart
 * that countdown and forward to the holder. Clicks and skips cancel pending handler messages
 * before the page closes.
 */
package com.duowan.kiwi.adsplash.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.SystemUI;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.report.tool.ReportContentUtil;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.KiwiStringFunction;
import com.duowan.kiwi.ad.OpenUrlParam;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ad.api.IWebViewModule;
import com.duowan.kiwi.adsplash.controller.AdReporter;
import com.duowan.kiwi.adsplash.controller.AdSplashLauncher;
import com.duowan.kiwi.adsplash.controller.AdSplashService;
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig;
import com.duowan.kiwi.adsplash.entity.SplashConfig;
import com.duowan.kiwi.adsplash.impl.R;
import com.duowan.kiwi.adsplash.report.AdSplashReportEnum;
import com.duowan.kiwi.adsplash.view.strategy.AdImageHolder;
import com.duowan.kiwi.adsplash.view.strategy.AdSlotHolder;
import com.duowan.kiwi.adsplash.view.strategy.AdVideoHolder;
import com.duowan.kiwi.adsplash.view.strategy.AdWebHolder;
import com.duowan.kiwi.adsplash.view.strategy.AdWebpHolder;
import com.duowan.kiwi.adsplash.view.strategy.IAdHolder;
import com.duowan.kiwi.app.FrameworkAdapt;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.fig.report.FigReportEvent;
import com.dallevex.fig.utils.UriHelper;
import com.dallevex.fig.utils.ViewClickProxy;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * 启动闪屏广告页
 */
@SuppressWarnings("deprecation")
public class AdSplashFragment extends BaseFragment implements ISplashView {

    /**
     * Chosen in onCreateView when the twice-splash argument is false; only this type reports
     * onAdSplashStart.
     */
    public static final int SPLASH_TYPE_APP_INIT = 1; //进程刚启动时到启动移动页
    public static final int SPLASH_TYPE_APP_FOREGROUND = 2; // 进程启动后切换到前台


    public static final String TAG = "AdSplashFragment";

    public SplashConfig mSplashConfig; //闪屏配置
    /**
     * Stays 0 until onCreateView reads the arguments, then becomes 1 or 2; it is sent as a string
     * with every click and page-view report.
     */
    public int mSplashType = 0;
    public ViewGroup mWidgetContainer;   //skip按钮和详情按钮容器
    public FrameLayout mAdContainer;     //广告展示的容器
    public FrameLayout mSkipWidget;      //跳过按钮
    public SimpleDraweeView mFakeBg;     //模拟一张和广告图一样的图片，展示在广告图的前方，用于点击
    public TextView mTimeTextView;
    public TextView mDebugInfoTextView;  //调试信息显示区域
    public ImageView mMuteImageView;     //音量开关
    public ImageView mGotoDetailImageView; //查看详情按钮
    @Nullable
    public IAdHolder mAdHolder;
    /**
     * Created in onCreateView only after the holder is attached, so it is null before that and
     * after any early exit; the null checks in the lifecycle methods rely on this.
     */
    public SplashUIHandler mSplashUIHandler;
    @NonNull
    public AdDisplayConfig mAdDisplayConfig;
    /**
     * Comes from the arguments and serves as the slot-ad overtime budget in onRtbAdReady; it is
     * also shown in debug info.
     */
    public long mLaunchLeftTime;
    /**
     * Cleared by the first onInVisibleToUser, so the countdown is restarted only when the page
     * comes back after being hidden.
     */
    public boolean mIsFirstVisibleToUser = true; //第一次到前台不需要重新开启倒计时
    /**
     * Set only by onLoadFinish; once true, handleLoadTimeout stops arming the page-load timer.
     */
    public boolean mIsPageLoadFinish = false;
    /**
     * Written by both ready methods; onLoadFinish subtracts it from mLoadEndTimeStamp to get the
     * load time it logs.
     */
    public long mLoadStartTimestamp; //开始加载页面的时间戳
    public long mLoadEndTimeStamp;   //结束加载时间戳

    /**
     * Returns after logging when the URI is empty. A URI containing the HTML entity &amp; is
     * passed through UriHelper.unescapeAmp first. The push flag, title and trace id go to the
     * router as extras under fixed keys before navigating from the given context.
     */
    public static void openKRouterUri(Context context, String uri, boolean isPush, String title, String traceId) {
        if (FP.empty(uri)) {
            KLog.error(TAG, "start uri null");
            return;
        }
        if (uri.contains("&amp;")) {
            uri = UriHelper.unescapeAmp(uri);
        }
        KRBuilder builder = KRouter.build(uri);
        builder.putBoolean("krouter_from_push_boolean_key", isPush);
        builder.putString("krouter_title_string_key", title);
        builder.putString("krouter_trace_id_string_key", traceId);
        builder.navigate(context);
    }

    /**
     * Each failed step calls goToHomepage and returns null, so no handler, timers or reports are
     * set up. The checks are: no arguments (config stays null), an empty config, an empty display
     * config, or a holder that cannot attach its view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_ad_splash, container, false);
        initViews(contentView);

        boolean isCptOnly = false;
        if (getArguments() != null) {
            // The twice-splash flag selects the foreground type; otherwise the type is the
            // process-start type.
            boolean isTwiceSplash = getArguments().getBoolean("key_ad_splash_is_twice_splash");
            isCptOnly = getArguments().getBoolean("key_ad_splash_is_cpt_only");
            mSplashType = isTwiceSplash ? SPLASH_TYPE_APP_FOREGROUND : SPLASH_TYPE_APP_INIT;
            mSplashConfig = AdSplashService.INSTANCE.getConfig(isCptOnly);
            mLaunchLeftTime = getArguments().getLong("key_ad_splash_left_time");

            KLog.info(TAG, "getArguments ,isFromTwiceSplash:%s,mLaunchLeftTime:%s", isTwiceSplash, mLaunchLeftTime);
        }

        if (mSplashConfig == null || mSplashConfig.isEmpty()) {
            KLog.info(TAG, "getSPSplashConfig is null ,so go homepage");
            goToHomepage();
            return null;
        }

        mAdDisplayConfig = AdSplashService.INSTANCE.getAdDisplayConfig(mSplashConfig);
        if (mAdDisplayConfig.isEmpty()) {
            KLog.info(TAG, "getAdDisplayConfig is null ,so go homepage");
            goToHomepage();
            return null;
        }

        //获取并完成bind广告hold，以及持有即将要播放广告的视图
        mAdHolder = createAdHolder(mAdDisplayConfig);
        // The holder is already stored in mAdHolder here, so a failed attach still gets
        // onPreFinish from goToHomepage.
        boolean isViewAdd = mAdHolder.tryAddViewToContainer(mAdContainer, mAdDisplayConfig);
        if (!isViewAdd) {
            KLog.error(TAG, "init ad holder error,so finish the ad splash view");
            goToHomepage();
            return null;
        }

        if (mSplashType == SPLASH_TYPE_APP_INIT) {
            // The label comes from the splash config's isRealTimeAd; the ready branch below uses
            // the display config's isRealTimeAd instead.
            if (mSplashConfig.isRealTimeAd()) {
                AdReporter.INSTANCE.onAdSplashStart("RTB");
            } else {
                AdReporter.INSTANCE.onAdSplashStart("CPT");
            }
        }

        adjustWidgetTopMargin(); //避免与状态栏重叠
        // The listener can run on every insets change. Only a visible navigation bar moves the
        // fake background up by its height.
        this.observeNavigationBar(getActivity(), (visible, height) -> {
            //没有显示虚拟导航栏，或者虚拟导航栏一直处于隐藏状态，不需要给fakebg加设置margin
            if (!visible) {
                return;
            }
            setFakeBgBottomMargin(height);
        });

        // The handler must exist before handleLoadTimeout() and the ready methods below, since
        // the ready methods post to it without a null check and handleLoadTimeout() skips without it.
        mSplashUIHandler = new SplashUIHandler(this, mSplashConfig.getKeepTime());
        // Hands the configured keep time to the display-time helper before any countdown starts.
        ServiceCenter.getService(IReportToolModule.class).getDisplayTimeHelper().logAdSplashFinish(mSplashConfig.getKeepTime());
        handleLoadTimeout();
        updateMuteButton();
        // The RTB path starts only an overtime timer and leaves the countdown to onLoadFinish; the
        // normal path starts the countdown at once.
        if (mAdDisplayConfig.isRealTimeAd()) {
            onRtbAdReady(mSplashConfig, mAdDisplayConfig);
        } else {
            onNormalAdReady(mSplashConfig, mAdDisplayConfig);
        }

        reportSplashEvent(mSplashConfig.getTraceId(), AdSplashReportEnum.PAGE_VIEW);

        return contentView;
    }

    /**
     * Puts the listener on the detail button. Display type 4 opens the display config's splash
     * URL, and every other type opens the splash config's URL, both with the trace id. The fake
     * background is made non-clickable before the click is handled.
     */
    public final void bindNormalAdClick(@NonNull AdDisplayConfig displayConfig) {
        KLog.info(TAG, "setNormalAdClick,fake image config,native:" + displayConfig.getUseNative() + ",url:" + displayConfig.getSplashUrl());
        mGotoDetailImageView.setOnClickListener(v -> {
            KLog.info(TAG, "fake bg clicked");
            mFakeBg.setClickable(false);
            if (displayConfig.getType() == 4) {
                onAdViewClicked(displayConfig.getSplashUrl(), mSplashConfig.getTraceId());
            } else {
                onAdViewClicked(mSplashConfig.getUrl(), mSplashConfig.getTraceId());
            }
        });
    }

    /**
     * ViewClickProxy on the fake background supplies the view and two points, which become
     * HyAdParams along with the view's measured size. The click is handed to the ad module with
     * the display config's splash URL. The callback either opens a registered deep link through
     * the router, or opens a web page with an empty URL and a fresh UUID as the ad config id.
     * goToHomepage runs right after clickAd is issued, without waiting for the callback.
     */
    public final void bindSlotAdClick(@NonNull AdDisplayConfig displayConfig) {
        KLog.info(TAG, "setSlotAdClick");
        ViewClickProxy.OnClickListener listener = new ViewClickProxy.OnClickListener() {
            @Override
            public void onClick(@NotNull View view, @NotNull Point point, @NotNull Point point1) {
                // Stops the countdown and the timeouts so no dismiss fires while the click is
                // handled.
                cancelPendingUiMessages(); //取消消失倒计时
                HyAdParams params = HyAdParams.Builder.build(view.getMeasuredWidth(), view.getMeasuredHeight(), point.x, point.y, point1.x, point1.y);

                ServiceCenter.getService(IHyAdModule.class).clickAd(displayConfig.getSplashUrl(), params, new IHyAdCallBack() {
                    @Override
                    public void onCallback(String s, HyAdCallbackParam hyAdCallbackParam, Object o) {
                        // A deep link is opened directly only when its hyaction is registered with
                        // the router; any other non-empty deep link goes to the web branch with
                        // its app details.
                        if (!TextUtils.isEmpty(hyAdCallbackParam.getDeepLink()) && isSupportHyAction(hyAdCallbackParam.getDeepLink())) {
                            KLog.info(TAG, "onAdClick,try start Deeplink");
                            openKRouterUri(getActivity(), hyAdCallbackParam.getDeepLink(), false, "", mSplashConfig.getTraceId());
                        } else {
                            String adConfigId = UUID.randomUUID().toString();
                            Bundle bundle = new HYWebRouterParamBuilder().showShareButton(true).showRefreshButton(true).build();
                            Map<String, Object> extraParams = new HashMap<>();
                            // 不用按照通用流程填充url
                            MapEx.put(extraParams, "needFillUrl", Boolean.FALSE);
                            MapEx.put(extraParams, "huyaAdConfig", adConfigId);
                            HYWebRouter.openUrl(BaseApp.gContext, "", bundle, extraParams);

                            OpenUrlParam param;
                            if (!TextUtils.isEmpty(hyAdCallbackParam.getDeepLink())) {
                                // Stores the callback's first string under the new id, so the web
                                // page opened with that id in its extras can find it.
                                ServiceCenter.getService(IHyAdModule.class).putAdConfig(adConfigId, s);
                                param = new OpenUrlParam(adConfigId, hyAdCallbackParam.getDeepLink(), hyAdCallbackParam.getAppName(), getFirstAdIconUrl(),
                                        hyAdCallbackParam.getPackageName(), true);
                            } else {
                                param = new OpenUrlParam(adConfigId, "", "", "", "", false);
                            }
                            ServiceCenter.getService(IWebViewModule.class).updateOpenrulProperty(param);
                        }
                    }

                    // Returns the icon URL of the first slot ad. It returns an empty string when
                    // the config is null, the ad list is empty, or any exception is thrown.
                    public final String getFirstAdIconUrl() {
                        try {
                            if (mSplashConfig == null) {
                                return "";
                            }
                            if (FP.empty(mSplashConfig.getSlotAd().ads)) {
                                return "";
                            }
                            return mSplashConfig.getSlotAd().ads.get(0).iconUrl;
                        } catch (Exception e) {
                            KLog.error(TAG, e);
                            return "";
                        }

                    }
                }, null, null);

                ServiceCenter.getService(IReportModule.class).pasExtraEvent("Click/SplashScreen",
                        ReportContentUtil.buildTraceJson(mSplashConfig.getTraceId()), String.valueOf(mSplashType), 0);
                goToHomepage();
            }
        };
        new ViewClickProxy(mFakeBg, listener);
    }


    public boolean isSupportHyAction(String url) {
        if (FP.empty(url)) {
            return false;
        }
        Uri uri = lowerCaseQueryParams(Uri.parse(url));
        String hyaction = uri.getQueryParameter("hyaction");
        return KRouter.getInstance().isActionRegistered(hyaction);
    }

    /**
     * Rebuilds the URI from scheme, authority and path, so any fragment is dropped. Every key is
     * lowercased, but only the hyaction value is lowercased. For example "?HYACTION=Foo&Id=AbC"
     * becomes "?hyaction=foo&id=AbC". A key that repeats keeps only its first value, because
     * getQueryParameter returns the first one.
     */
    public static Uri lowerCaseQueryParams(Uri uri) {
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme())
                .authority(uri.getAuthority())
                .path(uri.getPath());
        for (String key : queryParameterNames) {
            String s = key.toLowerCase();
            if (s.equals("hyaction")) {
                builder.appendQueryParameter(s, uri.getQueryParameter(key).toLowerCase());
            } else {
                builder.appendQueryParameter(key.toLowerCase(), uri.getQueryParameter(key));
            }
        }
        return builder.build();
    }

    /**
     * The click event is reported before the empty check, so an empty URL is still counted.
     */
    public final void handleSplashClick(String clickUrl, String traceId) {
        reportSplashEvent(traceId, AdSplashReportEnum.CLICK_SPLASHSCREEN);
        if (FP.empty(clickUrl)) {
            return;
        }

        Uri uri = Uri.parse(clickUrl);
        String bannerAction = uri.getQueryParameter("banneraction");
        // A banneraction parameter takes precedence over routing the whole URL; the boolean result
        // of handleBannerAction is not used here.
        if (!TextUtils.isEmpty(bannerAction)) {
            handleBannerAction(getActivity(), bannerAction);
        } else {
            // An empty trace id is passed to the router as null rather than as an empty string.
            if (StringUtils.isNullOrEmpty(traceId)) {
                openKRouterUri(getActivity(), uri.toString(), false, "", null);
            } else {
                openKRouterUri(getActivity(), uri.toString(), false, "", traceId);
            }
        }
    }

    /**
     * return true 表示未登录
     */
    public static boolean handleBannerAction(Activity activity, String action) {
        String realUrl = "";
        try {
            realUrl = URLDecoder.decode(action, "UTF-8");
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

        if (!TextUtils.isEmpty(realUrl)) {
            ILoginComponent loginModule = ServiceCenter.getService(ILoginComponent.class);
            if (!loginModule.getLoginModule().isLogin()) { //未登录
                return true;
            }
            openKRouterUri(activity, realUrl, false, "", null);
        }
        return false;
    }

    /**
     * The holder gets onPreFinish before the activity finishes. Passing 0, 0 to
     * overridePendingTransition removes the close animation, and a detached fragment with no
     * activity only notifies the holder.
     */
    public final void goToHomepage() {
        if (mAdHolder != null) {
            mAdHolder.onPreFinish();
        }
        KLog.info(TAG, "startHomepage");
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Re-arms the page-load timeout if loading has not finished. It restarts the countdown only on
     * a return after the page was hidden, because the first countdown is started by the ready
     * methods or by onLoadFinish.
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        KLog.info(TAG, "onVisibleToUser");
        handleLoadTimeout();
        if (mSplashUIHandler != null && !mIsFirstVisibleToUser) {
            mSplashUIHandler.restartCountDown();
        }

        if (mAdHolder != null) {
            mAdHolder.onVisibleToUser();
        }
    }

    /**
     * Stops the page-load timer and pauses the countdown so neither can dismiss the page while it
     * is hidden.
     */
    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        mIsFirstVisibleToUser = false;

        KLog.info(TAG, "onInVisibleToUser");
        if (mSplashUIHandler != null) {
            mSplashUIHandler.removePageLoadOverTimeCountDown();
            mSplashUIHandler.pauseCountDown();
        }

        if (mAdHolder != null) {
            mAdHolder.onInvisibleToUser();
        }
    }

    /**
     * Drops every pending handler message so none reaches the destroyed view. It then releases the
     * holder and asks the service to fetch new resources for this config.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.info(TAG, "onDestroyView");
        cancelPendingUiMessages();
        if (mAdHolder != null) {
            mAdHolder.destroyHolder();
        }
        AdSplashService.INSTANCE.tryFetchNewResources(mSplashConfig);
    }

    /**
     * Does nothing once loading finished or before the handler exists.
     */
    public final void handleLoadTimeout() {
        if (mIsPageLoadFinish) {
            return; //页面主动通知加载完成，不需要页面加载超时处理
        }
        if (mSplashUIHandler != null) {
            mSplashUIHandler.startPageLoadOverTimeCountDown();
        }
    }

    /**
     * Queues message what 1 with the keep time in arg1; the handler must already exist, as the
     * ready methods and onLoadFinish guarantee.
     */
    public final void sendKeepTimeMessage(SplashConfig splashConfig) {
        Message msg = Message.obtain();
        msg.arg1 = splashConfig.getKeepTime();
        msg.what = 1;
        mSplashUIHandler.sendMessage(msg);
    }

    /**
     * Fills the splash_skip string with the countdown; it skips the update when the activity is
     * gone or finishing.
     */
    @Override
    public void updateTime(int countdown) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            String text = getResourceSafely().getString(R.string.splash_skip, countdown);
            mTimeTextView.setText(text);
        } else {
            KLog.error(TAG, "updateTime return cause get activity error");
        }
    }

    /**
     * Removes the page-load timer before finishing so it cannot fire during teardown.
     */
    @Override
    public void dismissAuto() {
        mSplashUIHandler.removePageLoadOverTimeCountDown();
        goToHomepage();
    }

    @Override
    public void dismissWhenError() {
        mSplashUIHandler.removePageLoadOverTimeCountDown();
        goToHomepage();
    }

    /**
     * Finishes first and then reports the timeout with the trace id; the debug toast is shown only
     * for a slot page.
     */
    @Override
    public void dismissWhenOverTime(boolean slotPage) {
        goToHomepage();
        if (mSplashConfig != null) {
            ServiceCenter.getService(IReportModule.class).event("Timeover/SplashScreen", mSplashConfig.getTraceId());
        }
        if (slotPage) {
            ToastUtil.showDebugToast("程序化广告加载超时");
        }
    }

    /**
     * For display strategy 6, the setup that onNormalAdReady does up front runs here instead. That
     * means cancelling the slot overtime timer, marking the ad shown, skip visibility, the slot
     * click binding, the countdown and the show count. So a slot ad's countdown begins only once
     * it has loaded. Other strategies only log debug info. In both cases the page-load timer is
     * removed.
     */
    @Override
    public void onLoadFinish(int displayStrategy) {
        // 当前广告视图加载完成，客户端开始倒计时显示，表明正式开始显示广告(闪屏)
        mIsPageLoadFinish = true;
        mLoadEndTimeStamp = System.currentTimeMillis();
        long loadTakeTime = mLoadEndTimeStamp - mLoadStartTimestamp;
        KLog.info(TAG, "onLoadFinish ,display strategy:%s,load takes:%s", displayStrategy, loadTakeTime);
        if (displayStrategy == 6) {
            appendDebugInfo(String.format("请求程序化广告最大允许耗时:%s,加载最大允许耗时：%s", AdSplashLauncher.INSTANCE.getTimeOut(), mSplashUIHandler.getOverTimeSlot()));
            appendDebugInfo(String.format("请求程序化广告类型耗时:%s,多出时间：%s,广告加载时间：%s", AdSplashLauncher.INSTANCE.getConstTime(), mLaunchLeftTime, loadTakeTime));
            mSplashUIHandler.removeSlotAdOverTimeCountDown();
            SplashShowStrategy.markAsShown(mSplashConfig);
            setCanSkip(mSplashConfig); //不可以跳过则不显示跳过按钮
            bindSlotAdClick(mAdDisplayConfig);
            sendKeepTimeMessage(mSplashConfig);
            SplashShowStrategy.addShowCount(mSplashConfig); //显示次数+1
        } else {
            appendDebugInfo("加载完成，display strategy:" + displayStrategy + "take time：" + loadTakeTime);
        }
        mSplashUIHandler.removePageLoadOverTimeCountDown(); //页面加载完成，取消页面加载超时倒计时
    }

    /**
     * Only in the test environment; each call adds a newline and the text after the existing
     * content.
     */
    public final void appendDebugInfo(String appendInfo) {
        if (ArkValue.isTestEnv()) {
            CharSequence oldInfo = mDebugInfoTextView.getText();
            mDebugInfoTextView.setText(oldInfo + "\n" + appendInfo);
        }
    }

    /**
     * 部分启动闪屏广告不能跳过，不能跳过时隐藏跳过按钮
     */
    public void setCanSkip(SplashConfig splashConfig) {
        mSkipWidget.setVisibility(splashConfig.getCanSkip() ? View.VISIBLE : View.GONE);
    }

    /**
     * The skip listener set here is replaced in onRtbAdReady. The debug view is shown only in the
     * test environment, matching appendDebugInfo.
     */
    public final void initViews(View rootView) {
        mWidgetContainer = (ViewGroup) rootView.findViewById(R.id.ad_widget_container);
        mAdContainer = (FrameLayout) rootView.findViewById(R.id.container_ad_splash);
        mSkipWidget = (FrameLayout) rootView.findViewById(R.id.skip_widget);
        mSkipWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipButtonClicked();
            }
        });
        mFakeBg = (SimpleDraweeView) rootView.findViewById(R.id.splash_fake_bg);
        mTimeTextView = (TextView) rootView.findViewById(R.id.skip_time);
        mDebugInfoTextView = (TextView) rootView.findViewById(R.id.tv_debug_info);
        mMuteImageView = (ImageView) rootView.findViewById(R.id.img_mute);
        mGotoDetailImageView = (ImageView) rootView.findViewById(R.id.goto_detail_iv);
        if (ArkValue.isTestEnv()) {
            mDebugInfoTextView.setVisibility(View.VISIBLE);
        } else {
            mDebugInfoTextView.setVisibility(View.GONE);
        }
        appendDebugInfo("闪屏广告");
    }

    /**
     * handle skip clicked
     */
    public final void onSkipButtonClicked() {
        KLog.info(TAG, "handleSkipButtonClicked");
        reportSplashEvent(mSplashConfig.getTraceId(), AdSplashReportEnum.CLICK_SKIP);
        if (!FrameworkAdapt.isIntercepted()) {
            cancelPendingUiMessages();
            goToHomepage();
            ServiceCenter.getService(IReportModule.class).pasExtraEvent("Click/SplashScreen/Skip",
                    ReportContentUtil.buildTraceJson(mSplashConfig.getTraceId()));
        }
    }

    /**
     * A null token removes every callback and message on the handler, which covers the countdown
     * and all timeouts.
     */
    public final void cancelPendingUiMessages() {
        if (mSplashUIHandler != null) {
            mSplashUIHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 广告被点击后跳转到指定的页面
     *
     * @param url 点击后需要打开的页面
     */
    public void onAdViewClicked(String url) {
        KLog.info(TAG, "onAdViewClicked");
        cancelPendingUiMessages(); //取消消失倒计时
        goToHomepage();
        handleSplashClick(url, "");

        ServiceCenter.getService(IReportModule.class).pasExtraEvent("Click/SplashScreen",
                ReportContentUtil.buildTraceJson(mSplashConfig.getTraceId()), String.valueOf(mSplashType), 0);
        KiwiStringFunction.requestUrlBatch(mSplashConfig.getClickUrlList());
    }

    /**
     * 点击后跳转到指定的页面，并带上traceId上报
     */
    public void onAdViewClicked(String url, String passData) {
        KLog.info(TAG, "onAdViewClicked");
        cancelPendingUiMessages(); //取消消失倒计时
        goToHomepage();
        handleSplashClick(url, passData);

        ServiceCenter.getService(IReportModule.class).pasExtraEvent("Click/SplashScreen",
                ReportContentUtil.buildTraceJson(mSplashConfig.getTraceId()), String.valueOf(mSplashType), 0);
        KiwiStringFunction.requestUrlBatch(mSplashConfig.getClickUrlList());
    }

    /**
     * Maps type 1, 2 and 3 to the image, WebP and video holders, and types 6 and 7 to the slot
     * holder. A null config or any other type gets the web holder, so the result is never null.
     */
    @NonNull
    public final IAdHolder createAdHolder(@Nullable AdDisplayConfig displayConfig) {
        IAdHolder holder;
        if (displayConfig == null) {
            holder = new AdWebHolder(getActivity(), this);
        } else {
            switch (displayConfig.getType()) {
                case 1:
                    holder = new AdImageHolder(getActivity(), this);
                    break;
                case 2:
                    holder = new AdWebpHolder(getActivity(), this);
                    break;
                case 3:
                    holder = new AdVideoHolder(getActivity(), this);
                    break;
                case 6:
                case 7:
                    holder = new AdSlotHolder(getActivity(), this);
                    break;
                default:
                    holder = new AdWebHolder(getActivity(), this);
                    break;
            }
        }
        KLog.info(TAG, "obtainAdHolder,holder:" + holder.getDescription());
        appendDebugInfo("当前广告使用：" + holder.getDescription() + "播放");
        return holder;
    }

    /**
     * 非RTB广告，资源准备完成之后
     */
    public final void onNormalAdReady(@NonNull SplashConfig splashConfig, AdDisplayConfig displayConfig) {
        KLog.info(TAG, "onResourceReady,config:" + splashConfig);
        appendDebugInfo("闪屏资源准备完成,是否为RTB广告：" + displayConfig.isRealTimeAd());
        if (mAdHolder != null) {
            mAdHolder.startLoadAd(splashConfig, displayConfig);
            appendDebugInfo("开始加载");
        }
        SplashShowStrategy.markAsShown(splashConfig);
        mLoadStartTimestamp = System.currentTimeMillis();
        setCanSkip(mSplashConfig); //不可以跳过则不显示跳过按钮
        bindNormalAdClick(displayConfig);

        sendKeepTimeMessage(splashConfig);
        SplashShowStrategy.addShowCount(splashConfig); //显示次数+1
        //曝光上报
        KiwiStringFunction.requestUrlBatch(splashConfig.getExposeUrlList());
        ServiceCenter.getService(IReportModule.class).pasExtraEvent("PageView/SplashScreen",
                ReportContentUtil.buildTraceJson(splashConfig.getTraceId()), String.valueOf(mSplashType), 0);
    }


    /**
     * RTB广告
     */
    public final void onRtbAdReady(SplashConfig splashConfig, AdDisplayConfig displayConfig) {
        KLog.debug(TAG, "onSlotAdReady,config:" + mSplashConfig);

        appendDebugInfo("闪屏资源准备完成,是否为RTB广告：" + displayConfig.isRealTimeAd());
        if (mAdHolder != null) {
            mAdHolder.startLoadAd(splashConfig, displayConfig);
            appendDebugInfo("开始加载RTB广告:#" + splashConfig.getServerId());
        }
        mSplashUIHandler.startSlotAdOverTimeCountDown(mLaunchLeftTime);
        mLoadStartTimestamp = System.currentTimeMillis();
        // 曝光上报
        ServiceCenter.getService(IHyAdModule.class).exposureAd(displayConfig.getSplashUrl(), null, null);
        ServiceCenter.getService(IReportModule.class).pasExtraEvent("PageView/SplashScreen",
                ReportContentUtil.buildTraceJson(splashConfig.getTraceId()), String.valueOf(mSplashType), 0);

        mSkipWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd2(displayConfig);
            }
        });
    }

    /**
     * 调用相应的接口把当前广告关掉
     */
    public final void closeAd2(AdDisplayConfig adDisplayConfig) {
        ServiceCenter.getService(IHyAdModule.class).closeAd(adDisplayConfig.getSplashUrl(), null);
        onSkipButtonClicked();
    }

    /**
     * Overwrites the bottom margin instead of adding to it, so repeated insets callbacks do not
     * stack.
     */
    public final void setFakeBgBottomMargin(int marginBottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFakeBg.getLayoutParams();
        layoutParams.bottomMargin = marginBottom;
        mFakeBg.setLayoutParams(layoutParams);
    }

    /**
     * 避免与状态栏重叠
     */
    public final void adjustWidgetTopMargin() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        layoutParams.topMargin = layoutParams.topMargin + SystemUI.getStatusBarHeight(getActivity());
        mWidgetContainer.setLayoutParams(layoutParams);
    }

    /**
     * On API 20 and above it sets the decor view's insets listener, which replaces any earlier
     * one. The bar counts as visible only when the bottom inset equals the platform navigation bar
     * height, and larger insets are ignored. For example, with a height of 126, an inset of 126
     * reports visible and 0 reports hidden, while 800 is not reported. Below API 20 the listener
     * is called once with true and the default height, and insets are returned unchanged.
     */
    public final void observeNavigationBar(Activity activity, OnNavigationStateListener listener) {
        if (activity == null) {
            return;
        }

        int defaultHeight = getNavigationBarHeight(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener((View v, WindowInsets insets) -> {
                // 底部inset等于导航栏高度时认为导航栏可见
                int bottomInset = 0;
                boolean isVisible = false;
                if (insets != null) {
                    bottomInset = insets.getSystemWindowInsetBottom();
                    isVisible = bottomInset == defaultHeight;
                }
                if (listener != null && bottomInset <= defaultHeight) {
                    listener.onNavigationStateChanged(isVisible, bottomInset);
                }
                return insets;
            });
        } else {
            listener.onNavigationStateChanged(true, defaultHeight); //低版本默认值
        }
    }

    /**
     * Returns 0 for a null or finishing activity; otherwise it reads the platform dimen
     * navigation_bar_height by name.
     */
    public final int getNavigationBarHeight(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return 0;
        }
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        KLog.info(TAG, "Navi height:" + height);
        appendDebugInfo("Navi height:" + height);
        return height;
    }

    /**
     * Only a video holder shows the mute button and gets it bound to its volume toggle; for every
     * other holder the button is hidden.
     */
    public final void updateMuteButton() {
        if (mAdHolder != null && (mAdHolder instanceof AdVideoHolder)) {
            AdVideoHolder videoHolder = (AdVideoHolder) mAdHolder;
            mMuteImageView.setVisibility(View.VISIBLE);
            videoHolder.bindVolumeToggle(mMuteImageView);
        } else {
            mMuteImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the report entity of the given enum with one property, traceid.
     */
    public final void reportSplashEvent(String traceId, AdSplashReportEnum reportEnum) {
        HashMap<String, String> map = new HashMap<>();
        MapEx.put(map, "traceid", traceId);
        FigReportEvent.Companion.newEvent(reportEnum.getFigReportEntity())
                .addProperties(map).reportEvent();
    }

    /**
     * Called from observeNavigationBar with the visibility decision and the bottom inset in
     * pixels.
     */
    public interface OnNavigationStateListener {
        void onNavigationStateChanged(boolean isVisible, int bottomInset);
    }
}
