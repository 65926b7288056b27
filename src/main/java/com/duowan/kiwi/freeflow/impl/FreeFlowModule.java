/*
 * Exposes free-data-SIM state and 2G/3G playback consent as a service, mostly by delegating to the
 * FreeFlowManager and FreeFlowConfig singletons. On start it watches a network-type property,
 * applies the current dynamic config and hands the manager's startCheck to the main thread. On
 * stop it removes the watcher and cancels that check. Dynamic config decides the free-card switch,
 * whether the SDK may read the IMSI, and whether the 4G auto-play option is shown. Consent answers
 * combine per-instance agree flags with the 4G auto-play setting.
 */
package com.duowan.kiwi.freeflow.impl;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.freeflow.api.IFreeFlowDialogHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowListener;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.event.Agree2G3GLiveRoomEvent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;

public class FreeFlowModule extends AbsXService implements IFreeFlowModule {

    private final String TAG = FreeFlowModule.class.getSimpleName();

    /**
     * Network type from the previous change callback. It is reset in onStart, so the first type
     * reported after a start is compared against an empty value.
     */
    private String mLastNetWorkType = "";
    private DependencyProperty.Observer<String> mNetworkHandler = new DependencyProperty.Observer<String>() {

        @Override
        public void onPropChange(String currentType) {
            KLog.info(TAG, "onPropChange currentType=%s, changeType=%s", mLastNetWorkType, currentType);
            // A recheck runs only when the network is up, a 2G or 3G link is active and the type
            // differs from the last one. For example, a change from type A to B on a 3G link
            // rechecks, but a second B does not.
            if (NetworkUtils.isNetworkAvailable()
                    && NetworkUtils.is2GOr3GActive()
                    && !FP.eq(currentType, mLastNetWorkType)) {
                KLog.info(TAG, "onPropChange check freeflow");
                FreeFlowManager.getInstance().check(false);
            }
            // Updated on every callback, even when no check ran, so the next event is compared
            // with the latest type rather than the last checked one.
            mLastNetWorkType = currentType;
        }
    };

    //2/3G网络下是否同意观看直播
    private boolean mAgree2G3GLivingRoom = false;
    //2/3G网络下是否同意观看视频
    private boolean mAgree2G3GVideoPlayer = false;

    @Override
    public void onStart() {
        super.onStart();
        mLastNetWorkType = "";
        Properties.networkType.subscribe(mNetworkHandler);
        // Applies the config the dynamic config module already holds right away; later updates
        // arrive through the @Subscribe handler below.
        onDynamicConfig(ServiceCenter.getService(IDynamicConfigModule.class).getConfig());
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FreeFlowManager.getInstance().startCheck();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes onStart: the observer leaves the same property, so no recheck fires while
        // stopped, and the manager's check is cancelled.
        Properties.networkType.unSubscribe(mNetworkHandler);
        FreeFlowManager.getInstance().cancelCheck();
    }

    /**
     * Each key is read on its own. An empty value turns the feature on, and a non-empty value
     * turns it on only if it is exactly "1", so "0" and "true" both turn it off.
     */
    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        // With no result at all, the free-card switch and SDK IMSI lookup default to on, but the
        // 4G auto-play display setting is left as it was.
        if (null == result) {
            KLog.info(TAG, "null == IDynamicConfigResult");
            FreeFlowConfig.getInstance().switchFreeSimCard(true);//如果拉取动态配置失败，默认开启
            FreeFlowConfig.getInstance().setUseSdkToGetImsi(true);
            return;
        }
        String key_free_network = result.get("huya_dawangka_config");
        if (FP.empty(key_free_network)) {
            KLog.info(TAG, "IDynamicConfigResult key_free_network empty");
            FreeFlowConfig.getInstance().switchFreeSimCard(true);//如果从动态配置获取的值为空，默认开启
        } else {
            KLog.info(TAG, "IDynamicConfigResult key_free_network " + key_free_network);
            boolean switchFreeSimCard = FP.eq(key_free_network, "1");
            FreeFlowConfig.getInstance().switchFreeSimCard(switchFreeSimCard);
        }

        String key_user_tmsdual_sdk = result.get("key_user_tmsdual_sdk");
        if (FP.empty(key_user_tmsdual_sdk)) {
            KLog.info(TAG, "IDynamicConfigResult key_user_tmsdual_sdk empty");
            FreeFlowConfig.getInstance().setUseSdkToGetImsi(true);//如果从动态配置获取的值为空，默认可以使用SDK获取Imsi
        } else {
            KLog.info(TAG, "IDynamicConfigResult key_user_tmsdual_sdk " + key_user_tmsdual_sdk);
            boolean useSdkToGetImsi = FP.eq(key_user_tmsdual_sdk, "1");
            FreeFlowConfig.getInstance().setUseSdkToGetImsi(useSdkToGetImsi);
        }

        String key_allow_4g_auto_play = result.get("hyadr_allow_4g_auto_play");
        if (FP.empty(key_allow_4g_auto_play)) {
            KLog.info(TAG, "IDynamicConfigResult allow_4g_auto_play empty");
            setShowAllow4GAutoPlay(true);
        } else {
            KLog.info(TAG, "IDynamicConfigResult allow_4g_auto_play " + key_allow_4g_auto_play);
            boolean showAllow4GAutoPlay = FP.eq(key_allow_4g_auto_play, "1");
            setShowAllow4GAutoPlay(showAllow4GAutoPlay);
            //不显示的时候关闭4g自动播放
            if (!showAllow4GAutoPlay) {
                // Hiding the option also switches 4G auto-play off, so it stops counting as 2G/3G
                // consent in the agree checks below.
                switchAllow4GAutoPlay(false);
            }
        }
    }

    @Override
    public void registerFreeFlowListener(IFreeFlowListener listener) {
        FreeFlowManager.getInstance().registerFreeFlowListener(listener);
    }

    /**
     * True only when 2G/3G is active and the user has neither agreed for the live room nor enabled
     * 4G auto-play.
     */
    public boolean under2G3GButDisagree() {
        return NetworkUtils.is2GOr3GActive() && !is2G3GAgreeLiveRoom();
    }

    public boolean is2G3GAgreeLiveRoom() {
        // Enabled 4G auto-play counts as consent for both live room and video player. The agree
        // flags are only ever set to true in this class, so consent lasts as long as the module
        // instance.
        return mAgree2G3GLivingRoom || isAllow4GAutoPlay();
    }

    @Override
    public void agree2G3GLiveRoom() {
        mAgree2G3GLivingRoom = true;
        // Unlike video-player consent, live-room consent is also broadcast as an
        // Agree2G3GLiveRoomEvent.
        ArkUtils.send(new Agree2G3GLiveRoomEvent());
    }

    @Override
    public boolean isVideoPlayerUnder2G3GButNotAgree() {
        return NetworkUtils.is2GOr3GActive() && !is2G3GAgreeVideoPlayer();
    }

    @Override
    public boolean is2G3GAgreeVideoPlayer() {
        return mAgree2G3GVideoPlayer || isAllow4GAutoPlay();
    }

    @Override
    public void agree2G3GVideoPlayer() {
        mAgree2G3GVideoPlayer = true;
    }

    public String getImsi() {
        return FreeFlowManager.getInstance().getImsi();
    }

    public String getIpAddress() {
        return FreeFlowManager.getInstance().getIpAddress();
    }

    @Override
    public boolean isFreeSimCard() {
        return FreeFlowManager.getInstance().isFreeSimCard();
    }

    @Override
    public int getFreeSimCardProvider() {
        return FreeFlowManager.getInstance().getFreeSimCardProviderValue();
    }

    public String getFreeSimCardTypeForCollector() {
        return FreeFlowManager.getInstance().getFreeSimCardTypeForCollector();
    }


    @Override
    public int getFreeFlag() {
        return FreeFlowManager.getInstance().getFreeFlag();
    }

    @Override
    public boolean isFreeSimCardSwitchOn() {
        return FreeFlowConfig.getInstance().isFreeSimCardSwitchOn();
    }

    @Override
    public String buildActivateFreeCardUrl(int appId) {
        return FreeFlowManager.getInstance().buildActivateFreeCardUrl(appId);
    }

    /**
     * Packs the raw result fields into a FreeSimCardData for the manager, passing null as its
     * second argument.
     */
    public void parseFreeSimCardData(int code, String product, String phone, String ip, int txwangka, int albaoka) {
        FreeSimCardData data = new FreeSimCardData();
        data.code = code;
        data.product = product;
        data.phone = phone;
        data.ip = ip;
        data.txwangka = txwangka;
        data.albaoka = albaoka;
        FreeFlowManager.getInstance().parseFreeSimCardData(data, null);
    }


    @Override
    public boolean shouldShowFirstFreeAlert() {
        return FreeFlowConfig.getInstance().shouldShowFirstFreeAlert();
    }

    public boolean isAllow4GAutoPlayShow() {
        return FreeFlowConfig.getInstance().isAllow4GAutoPlayShow();
    }

    public void setShowAllow4GAutoPlay(boolean isEnable) {
        FreeFlowConfig.getInstance().setShowAllow4GAutoPlay(isEnable);
    }

    @Override
    public boolean isAllow4GAutoPlay() {
        return FreeFlowConfig.getInstance().isAllow4GAutoPlay();
    }

    public void switchAllow4GAutoPlay(boolean isEnable) {
        FreeFlowConfig.getInstance().switchAllow4GAutoPlay(isEnable);
    }

    public IFreeFlowDialogHelper getFreeFlowDialogHelper() {
        return FreeFlowDialogHelper.getInstance();
    }
}
