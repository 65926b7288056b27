/*
 * Declares the ad service contract, which covers querying slot ads, reporting queries, exposures,
 * clicks, closes, video progress and state, feedback and play duration, and binding a download
 * button to an ad. Most reporting methods take an ad page string plus a map of extra string
 * values. Setup goes through init with the application and an app id.
 */
package com.duowan.kiwi.ad.api;

import android.app.Application;
import android.graphics.Point;
import android.view.View;

import com.duowan.HUYA.ADImp;
import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.Content;
import com.duowan.HUYA.Presenter;
import com.duowan.HUYA.SlotAd;
import com.duowan.biz.util.callback.DataCallback;
import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.dallevex.fig.utils.ViewClickProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IHyAdModule {

    /**
     * The queried slot list arrives through the callback, not as a return value.
     */
    void queryAdOnly(ArrayList<ADImp> adImps, String adReq, Content content, Presenter presenter, DataCallback<List<SlotAd>> callback);

    void reportQueryAd(List<SlotAd> slots);

    void exposureAd(String adPage, View targetView, Map<String, String> others);

    void init(Application app, String appId);

    void onAdClick(AdInfo adInfo);

    /**
     * This overload also carries the clicked view and the touch-down and touch-up points, besides
     * the ad info that the single-argument form takes.
     */
    void onAdClick(View view, Point downPoint, Point upPoint, String adPage, Object adModule, AdInfo adInfo);

    void clickAd(String adPage, HyAdParams param, IHyAdCallBack callBack, Object adModule, Map<String, String> others);

    void closeAd(String adPage, Map<String, String> others);

    void reportVideoPlayProgress(String adPage, HyAdVideoParam videoParam, Map<String, String> others);

    void reportVideoPlayState(String adPage, HyAdVideoParam videoParam, AdVideoStateEnum playStateEnum, Map<String,String> others);

    void adFeedBack(int adId, int reason);

    /**
     * Takes the ad id, its duration and a loop type, and reports through the boolean whether the
     * report was made.
     */
    boolean reportAdPlayNSeconds(long adId, long adDuration, int playloopType, AdInfo adInfo, Map<String, String> others);

    void putAdConfig(String unionId, String tag);

    /**
     * Takes the container, the button, a click listener and a label, and returns a boolean result.
     */
    boolean tryBindDownloadBtnView(AdInfo adInfo, View adContainer, View adBtn, ViewClickProxy.OnClickListener listener, String label);

    String getAdQueryParams(int adConfig);

    /**
     * 注册广播监听
     */
    void tryRegisterReceiver();
}
