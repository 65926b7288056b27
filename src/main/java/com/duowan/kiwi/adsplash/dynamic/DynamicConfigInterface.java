package com.duowan.kiwi.adsplash.dynamic;

import com.duowan.ark.NoProguard;

/**
 * 闪屏广告动态化下发配置
 */
public interface DynamicConfigInterface extends NoProguard {

    /**
     * 闪屏广告请求的最长超时时间
     */
    String KEY_AD_SPLASH_REQUEST_MAX_TIME = "hyadr_ad_splash_request_max_time";

    /**
     * 闪屏广告加载的最长超时时间
     */
    String KEY_AD_SPLASH_LOAD_MAX_TIME = "hyadr_ad_splash_load_max_time";

    /**
     * 闪屏广告倒计时时长
     */
    String KEY_AD_SPLASH_DURATION = "hyadr_ad_splash_duration";

    /**
     * 是否在后台开始加载广告
     */
    String KEY_AD_SPLASH_DELIVER_IN_BACKGROUND = "hyadr_ad_splash_deliver_in_background";

}
