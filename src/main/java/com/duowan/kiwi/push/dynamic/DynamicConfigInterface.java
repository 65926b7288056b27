/*
 * Holds the string keys used to look up dynamic configuration values. Each constant is the key
 * text itself, not the configured value.
 */
package com.duowan.kiwi.push.dynamic;

import com.duowan.ark.NoProguard;

/**
 * 动态配置key
 */
public interface DynamicConfigInterface extends NoProguard {


    /**
     * 是否使用伪全屏推送
     */
    String KEY_PUSH_FAKE_FLOAT_WINDOW = "huya_push_fake_float_window";

    /**
     * 是否弹出原生全屏推送
     */
    String KEY_PUSH_GUIDE_FLOAT_WINDOW = "huya_push_guide_float_window";

    /**
     * 配置是否显示桌面小红点
     */
    String KEY_PUSH_ENABLE_DESKTOP_BADGE = "key_push_enable_desktop_badge";
    
    /**
     * 配置是否强制关闭桌面小红点
     */
    String KEY_PUSH_FORCE_DISABLE_DESKTOP_BADGE = "key_push_force_disable_desktop_badge";

    /**
     * 推送弹框统计次数
     */
    String KEY_PUSH_DIALOG_SHOW_COUNT = "key_push_dialog_show_count";
    
    /**
     * 推送到权限跟无推送权限两次弹框的间隔时间
     */
    String KEY_PUSH_DIALOG_TWICE_GAP = "huya_push_guide_twice_gap";


    /**
     * Key for the sync account service switch. It uses the same huya_ prefix as the float-window
     * and twice-gap keys.
     */
    String KEY_SYNC_ACCOUNT_SERVICE = "huya_sync_account_service";
}
