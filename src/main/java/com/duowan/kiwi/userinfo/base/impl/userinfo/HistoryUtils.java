/*
 * Stores and trims watch history and video playback positions in a local ORMLite database through
 * SqlHelper DAOs. Video items and host info become Model.LiveHistory rows via saveHistory, which
 * writes asynchronously, caps the table at the 100 most recently visited rows and posts an
 * AddHistoryToSql event. Reads keep only rows belonging to the logged-in uid or to logged-out
 * viewing, and watch-duration updates refresh overTimeMillis and watchDuration in place. Play-time
 * records follow the same write-then-trim pattern, gated by a dynamic config switch and a
 * configurable count. Static helpers copy video definitions to and from Model.VideoUrlInfo so
 * stored history can carry playable URLs.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import android.text.TextUtils;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.DebugConfig;
import com.duowan.kiwi.base.DataBaseEvent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.DataModuleInterface;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 数据帮助类
 * Business: 数据库增删改查操作封装
 **/

public class HistoryUtils extends AbsXService implements IHistoryUtilModule {
    private static final String TAG = "DataHelper";

    /**
     * One day in milliseconds, 24*60*60*1000 = 86,400,000; updateWatchDuration compares the age of
     * overTimeMillis against it.
     */
    private static final long TWENTY_FOUR_HOUR = 24 * 60 * 60 * 1000L;
    /**
     * Default number of play-time records kept, used when the dynamic config has no value or a
     * negative one.
     */
    private static final int PLAY_TIME_RECORD_SIZE = 10;
    /**
     * Cap on stored history rows; deleteOvermuchHistories removes every row past this index in
     * newest-first order.
     */
    static final int HISTORY_MAX_SIZE = 100;

    /**
     * Shared write path for both history sources: queues an insert-or-update, trims the table to
     * HISTORY_MAX_SIZE, then announces the change with an AddHistoryToSql event so listeners can
     * reload.
     */
    private void saveHistory(Model.LiveHistory history) {
        KLog.info(TAG, "addHistoryToSql");
        SqlHelper.asyncCreateOrUpdate(BaseApp.gContext, history);
        deleteOvermuchHistories();
        ArkUtils.call(new DataModuleInterface.AddHistoryToSql());

    }

    @Override
    public void addVideoHistory(Model.VideoShowItem item) {
        // Items without a positive vid or a title are dropped, so every video history row has a
        // numeric liveUid and a non-empty name.
        if (item == null || item.vid <= 0 || FP.empty(item.video_title)) {
            return;
        }
        final Model.LiveHistory history = new Model.LiveHistory();
        history.liveUid = String.valueOf(item.vid);
        history.presenterUid = item.aid;
        history.visitTime = System.currentTimeMillis();
        // Logged-out views are stored with userUid 0, which getHistories keeps visible to every
        // user.
        history.userUid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() ? ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid() : 0;
        history.contentIntro = item.video_title;
        history.gameName = item.cname;
        history.liveName = item.video_title;
        history.liveNick = item.nick_name;
        history.cid = item.cid;
        history.livingType = DataBaseEvent.LiveHistoryType.VideoLiving.ordinal();
        history.imageUrl = item.cover;
        history.avatarUrl = item.avatar;
        // May be null when the item carries no definitions, since parseDefinitionsToUrls returns
        // null for a null list.
        history.mVideoUrlInfos = parseDefinitionsToUrls(item.mVideoDefinitions);
        saveHistory(history);

    }

    @Override
    public void onHostInfoResult(final Model.LiveHistory history) {
        KLog.info(TAG, "onHostInfoResult history=%s", history);
        if (history != null) {
            // Runs on the background handler thread because it does a blocking query before
            // saving; any exception is logged and the history is not saved.
            KHandlerThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        KLog.info(TAG, "add history to sql runnnable run");
                        // Copies overTimeMillis and watchDuration from the row found by
                        // getHistoryById, or from a fresh empty record when none matches, so
                        // replacing the row with incoming host info keeps the stored watch data.
                        Model.LiveHistory preHistory = getHistoryById(history.presenterUid);
                        history.overTimeMillis = preHistory.overTimeMillis;
                        history.watchDuration = preHistory.watchDuration;
                        saveHistory(history);
                    } catch (Throwable e) {
                        KLog.error(TAG, e);
                    }
                }
            });
        }
    }

    @Override
    public void updateWatchDuration(long liveUid, long watchDuration) {
        // getHistoryById never returns null, so a missing row yields an empty record here and the
        // update below then matches no rows.
        final Model.LiveHistory liveHistory = getHistoryById(liveUid);
        long overTimeMillis = System.currentTimeMillis() - liveHistory.overTimeMillis;
        boolean lessThanTwentyFourHour = overTimeMillis < TWENTY_FOUR_HOUR;
        boolean moreThanExpectedTime = watchDuration > liveHistory.watchDuration;
        // Equivalent to: update when the last stamp is 24 hours old or more, or when the new
        // duration exceeds the stored one. Example: stored 300000 ms stamped two hours ago with
        // new 180000 ms is skipped; the same values stamped 25 hours ago are written, lowering the
        // duration.
        if ((lessThanTwentyFourHour && moreThanExpectedTime) || !lessThanTwentyFourHour) {
            try {
                Dao<Model.LiveHistory, Integer> dao = SqlHelper.dao(BaseApp.gContext, Model.LiveHistory.class);
                UpdateBuilder<Model.LiveHistory, Integer> ub = dao.updateBuilder();
                ub.where().eq("liveUid", liveUid);
                // Stamps the update time so the next call measures its 24-hour window from now.
                ub.updateColumnValue("overTimeMillis", System.currentTimeMillis());
                ub.updateColumnValue("watchDuration", watchDuration);
                ub.update();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first row whose liveUid column equals the given id, or a new empty LiveHistory
     * when nothing matches or the query fails, so callers can read fields without a null check.
     */
    public Model.LiveHistory getHistoryById(long liveUid) {
        try {
            Dao<Model.LiveHistory, Integer> dao1 = SqlHelper.dao(BaseApp.gContext, Model.LiveHistory.class);
            QueryBuilder<Model.LiveHistory, Integer> qb1 = dao1.queryBuilder();
            qb1.where().eq("liveUid", liveUid);
            List<Model.LiveHistory> list = qb1.query();
            if (list != null && !list.isEmpty()) {
                return ListEx.get(list, 0, null);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new Model.LiveHistory();
    }

    @Override
    public void deleteHistories(final Collection<Object> objects) {
        // Runs off the calling thread; the whole table is loaded and matched in memory, then
        // removed in one batch delete.
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    Dao<Model.LiveHistory, Integer> dao = SqlHelper.dao(BaseApp.gContext, Model.LiveHistory.class);
                    List<Model.LiveHistory> queryList = dao.queryBuilder().query();
                    List<Model.LiveHistory> deleteList = new ArrayList<Model.LiveHistory>();
                    long uid;
                    for (Object obj : objects) {
                        for (Model.LiveHistory h : queryList) {
                            // Each argument is reduced to a uid: GameLiveInfo supplies lUid,
                            // LiveHistory its parsed liveUid, and any other type stays at -1,
                            // matching only rows whose liveUid parses to -1.
                            uid = -1L;
                            if (obj instanceof GameLiveInfo) {
                                uid = ((GameLiveInfo) obj).lUid;
                            }
                            if (obj instanceof Model.LiveHistory && !TextUtils.isEmpty(((Model.LiveHistory) obj).liveUid)) {
                                uid = Long.parseLong(((Model.LiveHistory) obj).liveUid);
                            }
                            // A non-numeric liveUid on either side throws NumberFormatException,
                            // which the catch below logs, and then nothing in the batch is
                            // deleted.
                            if (!TextUtils.isEmpty(h.liveUid) && Long.parseLong(h.liveUid) == uid) {
                                ListEx.add(deleteList, h);
                            }
                        }
                    }
                    dao.delete(deleteList);
                } catch (Throwable throwable) {
                    KLog.error("deleteHistory", "Database deleteHistory exception : %s", throwable);
                }

            }
        });

    }

    /**
     * Called from saveHistory; sorts newest first and deletes the tail. Example: 130 rows gives
     * indices 100..129, the 30 oldest, deleted; 100 rows or fewer deletes nothing.
     */
    public void deleteOvermuchHistories() {
        try {
            Dao<Model.LiveHistory, Integer> dao = SqlHelper.dao(BaseApp.gContext, Model.LiveHistory.class);

            QueryBuilder<Model.LiveHistory, Integer> qb = dao.queryBuilder();
            qb.orderBy("visitTime", false);
            List<Model.LiveHistory> list = qb.query();
            int size = list.size();
            if (size > HISTORY_MAX_SIZE) {
                List<Model.LiveHistory> deleteList = ListEx.subListCopy(list, HISTORY_MAX_SIZE, size, new ArrayList<Model.LiveHistory>());
                dao.delete(deleteList);
            }
        } catch (Throwable throwable) {
            KLog.error("queryHistory", "Database query exception : %s", throwable);
        }
    }

    @Override
    public List<Model.LiveHistory> getHistories() {
        try {
            Dao<Model.LiveHistory, Integer> dao = SqlHelper.dao(BaseApp.gContext, Model.LiveHistory.class);

            QueryBuilder<Model.LiveHistory, Integer> qb = dao.queryBuilder();
            qb.orderBy("visitTime", false);
            List<Model.LiveHistory> list = qb.query();
            // Filtering applies to the returned list only; rows of other users stay in the
            // database.
            Iterator<Model.LiveHistory> itor = ListEx.iterator(list);
            while (itor.hasNext()) {
                Model.LiveHistory value = itor.next();
                long uid = value.userUid;
                /** uid为0的记录作为"未登录用户"的历史记录，不删除 */
                if (uid != 0 && !(ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() && ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid() == uid)) {
                    itor.remove();
                }
            }
            return list;
        } catch (Throwable throwable) {
            KLog.error("queryHistory", "Database query exception : %s", throwable);
        }
        // null rather than an empty list tells callers the query failed.
        return null;
    }

    /**
     * Returns rows for the given user, newest first, whose overTimeMillis falls within the last
     * ONE_DAY_MILLIS; with the debug filter on, only rows watched longer than THREE_MINUTES_MILLIS
     * remain. Returns null on error.
     */
    public List<Model.LiveHistory> getHistoryListByUid(long uid) {
        try {
            Dao<Model.LiveHistory, Integer> dao = SqlHelper.dao(BaseApp.gContext, Model.LiveHistory.class);

            QueryBuilder<Model.LiveHistory, Integer> qb = dao.queryBuilder();
            qb.orderBy("visitTime", false);
            Where<Model.LiveHistory, Integer> where = qb.where().
                    eq("userUid", uid).and().
                    gt("overTimeMillis", System.currentTimeMillis() - ONE_DAY_MILLIS);
            if (DebugConfig.isFilterEnabled()) {
                where.and().
                        gt("watchDuration", THREE_MINUTES_MILLIS);
            }
            return where.query();
        } catch (Throwable throwable) {
            KLog.error("getHistoryListByUid", "Database query exception : %s", throwable);
        }
        return null;
    }

    private static boolean isMemoryPlayEnabled() {
        // Defaults to enabled when the config key is absent; when off, the play-time record
        // methods below do nothing or return an empty record.
        return ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("enable_enable_memory_play", true);
    }

    private static int getMemoryPlayCount() {
        int count = ServiceCenter.getService(IDynamicConfigModule.class).getInt("video_memory_play_count", PLAY_TIME_RECORD_SIZE);
        // Negative config values fall back to 10; zero is accepted and makes addPlayTimeRecord
        // delete every stored record.
        if (count < 0) {
            return PLAY_TIME_RECORD_SIZE;
        }
        return count;
    }

    public void addPlayTimeRecord(long vid, long recordPosition, String tsInfo) {
        if (!isMemoryPlayEnabled()) {
            KLog.info(TAG, "addPlayTimeRecord is unable memory");
            return;
        }
        final Model.PlayTimeRecord record = new Model.PlayTimeRecord();
        record.vid = vid;
        record.recordPosition = recordPosition;
        record.tsInfo = tsInfo;
        record.visitTime = System.currentTimeMillis();
        // The record is queued asynchronously; the trim below runs immediately on the calling
        // thread.
        SqlHelper.asyncCreateOrUpdate(BaseApp.gContext, record);

        //删除超出播放记录条数的历史记录
        try {
            Dao<Model.PlayTimeRecord, Integer> dao = SqlHelper.dao(BaseApp.gContext, Model.PlayTimeRecord.class);

            QueryBuilder<Model.PlayTimeRecord, Integer> qb = dao.queryBuilder();
            qb.orderBy("visitTime", false);
            List<Model.PlayTimeRecord> list = qb.query();
            int size = list.size();
            // Keeps the newest getMemoryPlayCount() records. Example: count 10 with 12 stored
            // deletes the two oldest, indices 10 and 11.
            if (size > getMemoryPlayCount()) {
                List<Model.PlayTimeRecord> deleteList = ListEx.subListCopy(list, getMemoryPlayCount(), size, new ArrayList<Model.PlayTimeRecord>());
                dao.delete(deleteList);
            }
        } catch (Throwable throwable) {
            KLog.error("queryPlayRecord", "Database query exception : %s", throwable);
        }
    }

    public void deletePlayTimeRecordByVid(long vid) {
        if (!isMemoryPlayEnabled()) {
            KLog.info(TAG, "deletePlayTimeRecordByVid is unable memory");
            return;
        }
        try {
            Dao<Model.PlayTimeRecord, Integer> dao = SqlHelper.dao(BaseApp.gContext, Model.PlayTimeRecord.class);
            Model.PlayTimeRecord record = getPlayTimeRecordId(vid);
            // The vid comparison tells a stored record apart from the empty placeholder
            // getPlayTimeRecordId returns when nothing matches.
            if (record.vid == vid) {
                dao.delete(record);
            }
        } catch (Throwable throwable) {
            KLog.error("deletePlayTimeRecordByVid", "data delete exception %s", throwable);
        }
    }

    /**
     * Returns the first record for vid, or a new empty record when the feature is off, nothing
     * matches or the query fails.
     */
    public Model.PlayTimeRecord getPlayTimeRecordId(long vid) {
        if (!isMemoryPlayEnabled()) {
            KLog.info(TAG, "deletePlayTimeRecordByVid is unable memory");
            return new Model.PlayTimeRecord();
        }
        try {
            Dao<Model.PlayTimeRecord, Integer> dao1 = SqlHelper.dao(BaseApp.gContext, Model.PlayTimeRecord.class);
            QueryBuilder<Model.PlayTimeRecord, Integer> qb1 = dao1.queryBuilder();
            qb1.where().eq("vid", vid);
            List<Model.PlayTimeRecord> list = qb1.query();
            if (list != null && !list.isEmpty()) {
                return ListEx.get(list, 0, null);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new Model.PlayTimeRecord();
    }

    /**
     * Returns null for a null list; null elements become null entries because parseDefinitionToUrl
     * maps null to null.
     */
    public static ArrayList<Model.VideoUrlInfo> parseDefinitionsToUrls(List<VideoDefinition> definitions) {
        if (definitions == null) {
            return null;
        }
        ArrayList<Model.VideoUrlInfo> videoUrlInfos = new ArrayList<Model.VideoUrlInfo>();
        for (VideoDefinition definition : definitions) {
            videoUrlInfos.add(parseDefinitionToUrl(definition));
        }

        return videoUrlInfos;
    }

    /**
     * Inverse of parseDefinitionsToUrls with the same null handling.
     */
    public static List<VideoDefinition> parseVideoUrlsToDefinitions(List<Model.VideoUrlInfo> infos) {
        if (infos == null) {
            return null;
        }
        List<VideoDefinition> list = new ArrayList<VideoDefinition>();
        for (Model.VideoUrlInfo info : infos) {
            list.add(parseVideoUrlToDefinition(info));
        }
        return list;
    }

    /**
     * Only these nine fields are copied, and parseVideoUrlToDefinition copies the same set back,
     * so a round trip keeps exactly them.
     */
    public static Model.VideoUrlInfo parseDefinitionToUrl(VideoDefinition definition) {
        if (definition == null) {
            return null;
        }
        Model.VideoUrlInfo info = new Model.VideoUrlInfo();
        info.sDefinition = definition.sDefinition;
        info.sDefName = definition.sDefName;
        info.sM3u8 = definition.sM3u8;
        info.sSize = definition.sSize;
        info.sTs1Offset = definition.sTs1Offset;
        info.sUrl = definition.sUrl;
        info.sTs1Url = definition.sTs1Url;
        info.sHeight = definition.sHeight;
        info.sWidth = definition.sWidth;
        return info;
    }

    public static VideoDefinition parseVideoUrlToDefinition(Model.VideoUrlInfo info) {
        if (info == null) {
            return null;
        }
        VideoDefinition definition = new VideoDefinition();
        definition.sDefinition = info.sDefinition;
        definition.sDefName = info.sDefName;
        definition.sM3u8 = info.sM3u8;
        definition.sSize = info.sSize;
        definition.sTs1Offset = info.sTs1Offset;
        definition.sUrl = info.sUrl;
        definition.sTs1Url = info.sTs1Url;
        definition.sHeight = info.sHeight;
        definition.sWidth = info.sWidth;
        return definition;
    }
}
