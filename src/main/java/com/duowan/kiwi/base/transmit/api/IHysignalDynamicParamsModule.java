package com.duowan.kiwi.base.transmit.api;

/**
 * Every setting is looked up by request path. Only priority and retry count take a caller-supplied
 * default; the other lookups must answer on their own.
 */
public interface IHysignalDynamicParamsModule {
    /**
     * 获取请求优先级
     *
     * @param path
     * @param defaultValue
     * @return
     */
    int getPriority(String path, int defaultValue);

    /**
     * 获取全程超时时间
     *
     * @param path
     * @return
     */
    int totalTimeout(String path);

    /**
     * 获取重试次数
     *
     * @param path
     * @param def
     * @return
     */
    int getRetryCount(String path, int def);

    /**
     * 是否使用网络敏感
     *
     * @param path
     * @return
     */
    boolean getNetworkStatusSensitive(String path);

    /**
     * 是否限制频率
     *
     * @param path
     * @return
     */
    boolean getLimitFrequency(String path);

    /**
     * 是否限制流量
     *
     * @param path
     * @return
     */
    boolean getLimitFlow(String path);

    /**
     * 通道选择
     *
     * @param path
     * @return
     */
    int getChannelSelect(String path);
}
