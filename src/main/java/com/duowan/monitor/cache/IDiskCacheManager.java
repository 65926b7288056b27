package com.duowan.monitor.cache;

import java.util.Collection;
import java.util.List;

/**
 * Persistent store of metric rows addressed by uuid. Each row has a creation time, used both for
 * expiry and for the getMetrics cutoff, and a send state that is updated after upload attempts.
 */
public interface IDiskCacheManager {


    /**
     * 允许DB存储
     *
     * @param writeDbEnable 允许DB存储
     */
    void setWriteDbEnable(boolean writeDbEnable);

    /**
     * 保存metric数据
     *
     * @param metric 数据
     */
    void saveMetrics(List<MetricData> metric);

    /**
     * 设置有效时间
     *
     * @param time 超过时间删除
     */
    void setCacheValidTime(final long time);

    /**
     * 更新是否上传成功字段
     *
     * @param uuids     uuid集合
     * @param isSuccess 更新字段值
     */
    boolean updateSendState(Object[] uuids, boolean isSuccess);

    /**
     * 清除超过指定值之上的数据库
     */
    void cleanOverSizeData();

    /**
     * 删除过期数据
     *
     */
    void cleanExpiredData();

    /**
     * 获取metrics
     *
     * @param limit 数量
     * @return 返回metric集合
     */
    Collection<MetricData> getMetrics(int limit, long ftime);

    /**
     * 获取DB的数据条数
     * @return 存储DB的数据条数
     */
    long getCount();

    /**
     *  清除DB数据
     *
     * @param uuids
     */
    boolean deleteMetrics(Object[] uuids);
}
