/*
 * Collects push settings through chainable setters that each return this, for HuyaPushSdk.build to
 * copy once. Defaults are channel id 0, debug off, umSwitch OPEN and null for every app id and
 * key. No setter validates its argument, so null or empty values pass through HuyaPushSdk
 * unchanged. The fields are public and can also be set directly.
 */
package com.dallevex.mtp.push;

public class PushSdkBuilder {

    public int channelId = 0;

    public String appKey;

    public boolean debugMode = false;

    public String alias = null;

    /**
     * No setter exists for umSwitch, so it can only be changed through this public field.
     */
    public HuyaPushConstants.UmSwitch umSwitch = HuyaPushConstants.UmSwitch.OPEN;

    public String yyAppId;

    public String huaweiAppId;

    public String oppoAppKey;

    public String vivoAppKey;

    public String xiaomiAppId;

    public String meizuAppId;

    public PushSdkBuilder() {
    }

    /**
     * 设置appKey
     */
    public PushSdkBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /**
     * 设置小米appId
     */
    public PushSdkBuilder setXiaomiAppId( String xiaomiId ) {
        this.xiaomiAppId = xiaomiId;
        return this;
    }

    /**
     * 设置魅族appId
     */
    public PushSdkBuilder setMeizuAppId(String meizuAppId ) {
        this.meizuAppId = meizuAppId;
        return this;
    }

    /**
     * 设置欧珀appKey
     */
    public PushSdkBuilder setOppoAppKey(String oppoAppKey ) {
        this.oppoAppKey = oppoAppKey;
        return this;
    }

    /**
     * 设置vivo appKey
     */
    public PushSdkBuilder setVivoAppKey( String vivoAppKey) {
        this.vivoAppKey = vivoAppKey;
        return this;
    }

    /**
     * 别名目前不会被保存
     */
    public PushSdkBuilder setAlias(String alias) {
        return this;
    }

    /**
     * @param debugMode true代表调试模式
     */
    public PushSdkBuilder setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    /**
     * 设置 channelId
     */
    public PushSdkBuilder setChannelId(int channelId) {
        // build turns this into a string with String.valueOf, so 12 becomes "12".
        this.channelId = channelId;
        return this;
    }

    /**
     * 设置yypush-AppId
     */
    public PushSdkBuilder setYyAppId(String yyAppId) {
        this.yyAppId = yyAppId;
        return this;
    }

    /**
     * 设置华为appId
     */
    public PushSdkBuilder setHuaweiAppId(String huaweiAppId) {
        this.huaweiAppId = huaweiAppId;
        return this;
    }

}
