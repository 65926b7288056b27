package com.duowan.monitor.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Cache of metric records addressed by uuid. getMetrics reads from disk, while addMetrics and
 * removeMetrics also touch an in-memory list.
 */
public interface ICacheManager {


    /**
     * 允许DB存储
     *
     * @param writeDbEnable 允许DB存储
     */
    void setWriteDbEnable(boolean writeDbEnable);

    boolean addMetrics(List<MetricData> metric);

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
     * 获取metrics
     *
     * @param limit 数量
     * @return 返回metric集合
     */
    Collection<MetricData> getMetrics(int limit, long failTime);
    /**
     * 删除过期数据
     *
     */
    void cleanExpiredData();

    /**
     * 清除超过指定值之上的数据库
     */
    void cleanOverSizeData();

    /**
     * 获取DB的数据条数
     * @return 存储DB的数据条数
     */
    long getCount();

    /**
     *  清除DB中指定uuid的数据
     *
     * @param uuids
     */
    boolean deleteMetrics(Object[] uuids);

    /**
     * Only drops matching entries from the in-memory list. The disk rows stay until deleteMetrics
     * removes them.
     */
    boolean removeMetrics(ArrayList<MetricData> metrics);
}
