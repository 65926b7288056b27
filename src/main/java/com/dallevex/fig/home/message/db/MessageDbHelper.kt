package com.dallevex.fig.home.message.db

import com.duowan.ark.app.BaseApp.gContext
import com.duowan.ark.sql.SqlHelper
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Callable

/**
 * des:消息中心数据库操作
 */
object MessageDbHelper {

    /**
     * Log tag shared by every error and info line in this helper.
     */
    const val TAG = "MessageDbHelper"
    /**
     * Config row key for the sync marker. Rows are also filtered by lUid, so each user keeps a
     * separate marker.
     */
    const val LAST_SYN_MSG_ID_KEY = "lastSynMsgId"

    /**
     * 保存自定义的增量同步标志
     */
    private fun saveLastSynMsgId(sSyncKey: String?) {
        // Stamped with the current user's lUid so queryLastSynMsgId, which filters on lUid, reads
        // this value back.
        val config = CloudGameSystemConfig().apply {
            key = LAST_SYN_MSG_ID_KEY
            value = sSyncKey
            updateTime = System.currentTimeMillis()
            lUid = WupHelper.getUserId().lUid
        }

        SqlHelper.syncCreateOrUpdate(gContext, config)
    }

    /**
     * 保存增量同步消息
     */
    fun saveCloudGameMsg(msgList: List<CloudGameMsg>, sSyncKey: String?, callBack: OnSaveMsgCallback? = null) {
        try {
            val dao = SqlHelper.dao<CloudGameMsg, Long>(gContext, CloudGameMsg::class.java)
            // Without a dao nothing is written, including the sync marker, so the next sync starts
            // from the previous key.
            if (dao == null) {
                callBack?.onResult(false)
                return
            }

            // Message writes and the marker write run together in one batch call.
            dao.callBatchTasks(object : Callable<Void?> {
                override fun call(): Void? {
                    try {
                        //更新本地消息
                        msgList.forEach {
                            dao.createOrUpdate(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callBack?.onResult(false)
                        KLog.error(TAG, "saveCloudGameMsg fail：${e.message}")
                    }

                    //保存自定义的增量同步标志sSyncKey
                    saveLastSynMsgId(sSyncKey)

                    callBack?.onResult(true)

                    return null
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
            KLog.error(TAG, "saveCloudGameMsg fail：${e.message}")
            callBack?.onResult(false)
        }
    }

    /**
     * 更新部分消息的已读状态
     */
    fun updatePartialMsgIsRead(msgList: List<CloudGameMsg>, isRead: Boolean) {
        KLog.info(TAG, "updatePartialMsgIsRead msgList size:${msgList.size}")
        if (msgList.isNotEmpty()) {

            // Mutates the caller's objects in place before writing them. An empty list causes no
            // database call.
            msgList.forEach { it.isRead = isRead }

            msgList.forEach { SqlHelper.syncCreateOrUpdate(gContext, it) }
        }

    }

    /**
     * 更新所有消息的已读状态
     */
    fun updateAllMsgIsRead(isRead: Boolean) {
        try {
            val dao = SqlHelper.dao<CloudGameMsg, Long>(gContext, CloudGameMsg::class.java)
            // No where clause, so every stored row is updated regardless of lUid.
            val updateBuilder = dao.updateBuilder()
            updateBuilder.updateColumnValue("isRead", isRead)
            updateBuilder.update()
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.error(TAG, "updateAllMsgIsRead fail：${e.message}")
        }
    }

    /**
     * 更新单条消息的已读状态
     */
    fun updateMsgIsReadById(msgId: Long, isRead: Boolean) {
        try {
            val dao = SqlHelper.dao<CloudGameMsg, Long>(gContext, CloudGameMsg::class.java)
            val updateBuilder = dao.updateBuilder()
            // Matched by lMsgId only, not by lUid.
            updateBuilder.where().eq("lMsgId", msgId)
            updateBuilder.updateColumnValue("isRead", isRead)
            updateBuilder.update()
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.error(TAG, "updateMsgIsReadById fail：${e.message}")
        }
    }


    /**
     * 获取最近半年的消息
     */
    fun queryLatestCloudGameMsg(): List<CloudGameMsg>? {
        try {

            val startTime = getHalfYearStartTime().time
            val endTime = Date().time

            val queryBuilder = SqlHelper.dao<CloudGameMsg, Long>(gContext, CloudGameMsg::class.java).queryBuilder()
            //根据消息id进行逆序排序
            queryBuilder.orderBy("lMsgId", false)
            // Both bounds are strict, so a message stamped exactly at either end is excluded.
            queryBuilder.where().gt("lTime", startTime)
                    .and()
                    .lt("lTime", endTime)
                    .and()
                    .eq("lUid", WupHelper.getUserId().lUid)

            // Sorted newest lMsgId first. Returns null on failure, as opposed to an empty list
            // when nothing matches.
            return queryBuilder.query()
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.error(TAG, "queryLatestCloudGameMsg fail：${e.message}")
            return null
        }
    }

    fun queryCloudGameMsgById(msgId: Long): CloudGameMsg? {
        var ret: CloudGameMsg? = null

        try {
            val queryBuilder = SqlHelper.dao<CloudGameMsg, Long>(gContext, CloudGameMsg::class.java).queryBuilder()
            queryBuilder.where().eq("lMsgId", msgId)
            val queryResult = queryBuilder.query()
            // First match only. Null when nothing matches or the query throws.
            ret = if (queryResult != null && queryResult.size > 0) queryResult[0] as CloudGameMsg else null

        } catch (e: Exception) {

            e.printStackTrace()

            KLog.error(TAG, "queryCloudGameMsgById fail：${e.message}")
        }

        return ret
    }

    /**
     * 获取本地未读消息数
     */
    fun queryLocalUnReadMsgCount(): Long {
        var ret = 0L
        try {
            // Returns 0 on failure, which cannot be told apart from having no unread messages.
            ret = SqlHelper.dao<CloudGameMsg, Long>(gContext, CloudGameMsg::class.java).queryBuilder()
                    .where()
                    .eq("isRead", false)
                    .and()
                    .eq("lUid", WupHelper.getUserId().lUid)
                    .countOf()
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.error(TAG, "queryLocalUnReadCount fail：${e.message}")
        }

        return ret
    }

    /**
     * Empty string when no marker is stored for this user or the query fails.
     */
    fun queryLastSynMsgId(): String {
        var lastSynMsgId = ""

        try {
            val queryBuilder = SqlHelper.dao<CloudGameSystemConfig, String>(gContext, CloudGameSystemConfig::class.java).queryBuilder()
            queryBuilder.where().eq("key", LAST_SYN_MSG_ID_KEY)
                    .and()
                    .eq("lUid", WupHelper.getUserId().lUid)

            val list = queryBuilder.query()
            if (list != null && list.size > 0) {
                lastSynMsgId = list[0]?.value ?: ""
            }

        } catch (e: Exception) {
            e.printStackTrace()
            KLog.error(TAG, "queryLastSynMsgId fail：${e.message}")
        }

        return lastSynMsgId
    }

    private fun getHalfYearStartTime(): Date {
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Calendar clamps the day of the month, so day 31 becomes the last day of a shorter target
        // month.
        calendar.add(Calendar.MONTH, -6)
        return calendar.getTime()
    }

    interface OnSaveMsgCallback {
        fun onResult(success: Boolean)
    }
}
