/*
 * Declares the watch-history operations. An entry is added from a shown video item, and its last
 * watch time is updated per presenter uid. Entries can be read back as LiveHistory objects or
 * deleted as a collection. onHostInfoResult is meant to be called once host info for an entry has
 * arrived.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

import com.duowan.kiwi.floatingvideo.data.Model;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public interface IHistoryUtilModule {
    /**
     * Interface fields are implicitly public static final; these give 86,400,000 ms for one day,
     * 180,000 ms for three minutes and 900,000 ms for fifteen minutes.
     */
    long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1); // 一天的毫秒数

    long THREE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(3); // 3分钟的毫秒数

    long FIFTEEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(15); // 15分钟的毫秒数

    /**
     * 增加观看历史
     */
    void addVideoHistory(Model.VideoShowItem data);

    /**
     * 更新观看历史的最后观看时间
     *
     * @param presenterUid 用户id
     * @param lastTime     最后一次观看时间戳
     */
    void updateWatchDuration(long presenterUid, long lastTime);

    /**
     * @return 观看历史记录
     */
    List<Model.LiveHistory> getHistories();

    /**
     * 删除历史记录
     */
    void deleteHistories(Collection<Object> LiveHistoryList);
    /**
     * 拿到hostinfo数据之后调用
     */
    void onHostInfoResult(Model.LiveHistory liveHistory);

}
