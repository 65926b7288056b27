package com.duowan.kiwi.liveinfo.api;

/**
 * 云sdk业务侧配置信息
 */
public interface ICloudSdkDynamicConfigModule {
}
