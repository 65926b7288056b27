/*
 * Keeps the cloud game message list and its unread count in step between the server and the local
 * message database. fetchMessageNoticeList asks the server for messages after the last synced id
 * stored locally. handleServerData then converts any returned items, saves them with the sync key,
 * hands the refreshed local list to the callback and publishes an unread count to views bound with
 * bindMsgUnReadCount. On error, cancel or an empty reply it falls back to the local list. When
 * asked to mark read, it tells the server the newest id, marks every local message read and resets
 * the count to zero.
 */
package com.dallevex.fig.home.game.module

import com.duowan.HUYA.GetCloudGameHistoryMsgReq
import com.duowan.HUYA.GetCloudGameHistoryMsgRsp
import com.duowan.HUYA.MarkCloudGameMsgReadReq
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.BindUtil
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.home.CloudGameUI
import com.dallevex.fig.home.message.db.CloudGameMsg
import com.dallevex.fig.home.message.db.MessageDbHelper
import com.dallevex.fig.utils.SafeParser
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse

/**
 *
 * 消息提醒
 *
 */
object FigMessageNoticeModule {
    const val TAG = "FigMessageNoticeModule"

    /**
     * Observed unread total, starting at 0; each setMsgUnReadCount pushes the new value to bound
     * views.
     */
    private val msgUnReadCountProperty = DependencyProperty(0)

    /**
     * Receives the newest messages read back from the local database; the list may be null when
     * that query gives none.
     */
    interface IFetchMsgCallback {
        fun fetchMessage(msgList: List<CloudGameMsg>?)
    }

    /**
     * 绑定未查看信息总数
     *
     * @param bindView 需要绑定此数据的对象
     * @param viewBinder 当数据传递回来时的绑定回调
     */
    fun <V> bindMsgUnReadCount(bindView: V, viewBinder: ViewBinder<V, Int>) {
        BindUtil.bind(bindView, msgUnReadCountProperty, viewBinder)
    }

    /**
     * 通过拉取服务器的最新消息和本地的DB最新消息进行合并和消息显示
     *
     * 如果服务器有新的消息就在列表显示新的消息
     * 如果服务器没有新的消息
     * 在列表显示本地DB读取最近的消息
     * - 如果需要更新已读，则更新本地DB和服务器最新消息为已读
     *
     * @param callback 消息回调
     * @param needMarkMsgRead 是否需要更新已读
     */
    @Synchronized
    fun fetchMessageNoticeList(callback: IFetchMsgCallback?, needMarkMsgRead: Boolean = false) {
        // The lock covers only reading the last sync id and enqueuing the request; the reply is
        // handled later in the callback, outside the lock.
        val lastSynMsgId = MessageDbHelper.queryLastSynMsgId()
        KLog.info(TAG, "getMessageUnread 从本地数据库查找最近一次同步的消息id:$lastSynMsgId")
        val streamReq = GetCloudGameHistoryMsgReq(WupHelper.getUserId(),
                lastSynMsgId, 0L, 0)
        NS.get(CloudGameUI::class.java)
                .getCloudGameMsg(streamReq).enqueue(object : NSCallback<GetCloudGameHistoryMsgRsp> {
                    override fun onResponse(response: NSResponse<GetCloudGameHistoryMsgRsp>?) {
                        handleServerData(response, callback, needMarkMsgRead)
                    }

                    // Errors and cancellation take the same path as a reply with no data, so the
                    // caller still gets the stored list and no read marking happens.
                    override fun onError(nsException: NSException?) {
                        handleServerData(null, callback, needMarkMsgRead)
                    }

                    override fun onCancelled() {
                        handleServerData(null, callback, needMarkMsgRead)
                    }
                })
    }

    /**
     * 根据ID在本地数据库中查找消息
     * @param iMsgId Long
     */
    fun fetchMsgFromLocalById(iMsgId: Long): CloudGameMsg? {
        return MessageDbHelper.queryCloudGameMsgById(iMsgId)
    }

    /**
     * 从服务器拉取消息
     * @param lastSynMsgId String 最近一次同步消息唯一id
     * @param iReverse Int 是否需要反转
     * @param callback  FigGameBaseCallback?
     */
    fun fetchMsgFromServer(lastSynMsgId: String, iReverse: Int, callback: FigGameBaseCallback?) {
        // Unlike fetchMessageNoticeList, nothing here is stored or counted; the raw reply, the
        // exception, or nothing on cancel is wrapped in FigGameBaseData for the callback.
        val streamReq = GetCloudGameHistoryMsgReq(WupHelper.getUserId(),
                lastSynMsgId, 0L, iReverse)
        NS.get(CloudGameUI::class.java)
                .getCloudGameMsg(streamReq).enqueue(object : NSCallback<GetCloudGameHistoryMsgRsp> {
                    override fun onResponse(response: NSResponse<GetCloudGameHistoryMsgRsp>?) {
                        callback?.onDataArrived(FigGameBaseData(response?.data, null, null))
                    }

                    override fun onError(nsException: NSException?) {
                        callback?.onDataArrived(FigGameBaseData(null, null, nsException))
                    }

                    override fun onCancelled() {
                        callback?.onDataArrived(FigGameBaseData(null, null, null))
                    }
                })
    }

    /**
     * 拉取数据接受数据并更新消息数
     */
    fun fetchMsgUnReadCount() {
        // With no callback the full fetch runs only for its side effects: new messages are saved
        // and the unread count is published, with no read marking.
        fetchMessageNoticeList(null, false)
    }

    /**
     * 更新服务器消息已读
     *
     * @param sessionId 会话ID
     * @param lastSynMsgId 最新消息ID
     * @param callback 消息回调，可以为空
     */
    fun markCloudGameMsgRead(sessionId: Long, lastSynMsgId: Long, callback: FigGameBaseCallback?) {
        val streamReq = MarkCloudGameMsgReadReq(WupHelper.getUserId(),
                sessionId, lastSynMsgId)
        NS.get(CloudGameUI::class.java).markCloudGameMsgRead(streamReq)
                .enqueue(object : NSCallback<GetCloudGameHistoryMsgRsp> {
                    override fun onResponse(response: NSResponse<GetCloudGameHistoryMsgRsp>?) {
                        callback?.onDataArrived(FigGameBaseData(response?.data, null, null))
                    }

                    override fun onError(nsException: NSException?) {
                        callback?.onDataArrived(FigGameBaseData(null, null, nsException))
                    }

                    override fun onCancelled() {
                        callback?.onDataArrived(FigGameBaseData(null, null, null))
                    }
                })
    }

    /**
     * 从数据库中查询数据
     */
    fun queryLocalUnReadMsgCount(): Int {
        // Publishes the database count as well as returning it, so bound views update too.
        val count = MessageDbHelper.queryLocalUnReadMsgCount().toInt()
        setMsgUnReadCount(count)
        return count
    }


    fun setMsgUnReadCount(unReadCount: Int) {
        msgUnReadCountProperty.set(unReadCount)
    }

    /**
     * 解绑绑定未查看信息总数消息
     */
    fun <V> unbindMsgUnReadCount(view: V) {
        BindUtil.unbind(view, msgUnReadCountProperty)
    }

    /**
     * 将本地消息列表更新为已读
     */
    fun updateAllMsgIsRead(isRead: Boolean) {
        // Affects every stored message, which is why handleServerData pairs it with
        // setMsgUnReadCount(0).
        MessageDbHelper.updateAllMsgIsRead(isRead)
    }

    /**
     * 根据ID将本地某一个消息列表更新为已读
     * @param iMsgId Long
     */
    fun updateMsgIsReadById(iMsgId: Long, isRead: Boolean) {
        MessageDbHelper.updateMsgIsReadById(iMsgId, isRead)
    }

    /**
     * 将本地所选消息列表更新为已读
     * @param msgList List<CloudGameMsg>
     */
    fun updatePartialMsgIsRead(msgList: List<CloudGameMsg>, isRead: Boolean) {
        MessageDbHelper.updatePartialMsgIsRead(msgList, isRead)
    }


    /**
     * Turns a history reply into local state, choosing between the server items and the stored
     * list.
     */
    private fun handleServerData(response: NSResponse<GetCloudGameHistoryMsgRsp>?, callback: IFetchMsgCallback?, needMarkMsgRead: Boolean = false) {
        if(response?.data != null) {
            val responseData = response.data
            val sSyncKey = responseData.sSyncKey
            val msgSession = responseData.tMsgSession
            val iNewMsgCount = msgSession.iNewMsgCount
            val msgSize = msgSession?.vMsgItem?.size ?: 0
            //iNewMsgCount 可能大于 msgSize，所以取两个中较小的一个
            val unReadSize = Math.min(iNewMsgCount, msgSize).toLong() + MessageDbHelper.queryLocalUnReadMsgCount()
            // Example: iNewMsgCount 5 with only 3 items returned gives min 3, plus 2 unread
            // already in the database, so 5 is published.
            setMsgUnReadCount(unReadSize.toInt())
            val msgList = ArrayList<CloudGameMsg>()
            var index = 0
            msgSession?.vMsgItem?.forEach {
                val figCloudGameMsg = CloudGameMsg()
                // Each server item is copied field by field, stamped with the current user's id
                // and given a read flag from its position.
                figCloudGameMsg.lUid = WupHelper.getUserId().lUid
                figCloudGameMsg.lMsgId = it.lMsgId
                figCloudGameMsg.lSndrUid = it.lSndrUid
                figCloudGameMsg.lRcvrUid = it.lRcvrUid
                figCloudGameMsg.iDataType = it.iDataType
                figCloudGameMsg.vData = it.vData
                figCloudGameMsg.lTime = it.lTime
                // iNewMsgCount是未读数，列表尾部的iNewMsgCount条消息为未读
                figCloudGameMsg.isRead = index < (msgSize - iNewMsgCount)
                // Example: with 5 items and 2 new, indexes 0 to 2 are read and 3 to 4 unread; if
                // iNewMsgCount is 5 or more, the threshold is zero or negative and every item is
                // unread.
                ++index
                msgList.add(figCloudGameMsg)
            }
            if (msgList.isNotEmpty()) {
                KLog.info(TAG, "从服务器获取到[${msgList.size}]条增量数据")
                // The callback gets the refreshed list only after a successful save; if saving
                // fails it is not called at all.
                MessageDbHelper.saveCloudGameMsg(msgList, sSyncKey, object : MessageDbHelper.OnSaveMsgCallback {
                    override fun onResult(success: Boolean) {
                        if (success) {
                            val newCloudMsgList = MessageDbHelper.queryLatestCloudGameMsg()
                            KLog.info(TAG, "从本地数据库获取到[${newCloudMsgList?.size ?: 0}]条消息数据")
                            callback?.fetchMessage(newCloudMsgList)
                        }
                    }
                })

                // Marking read uses the reply's sync key as the newest id and runs right after
                // starting the save, not inside its callback.
                if(needMarkMsgRead) {
                    KLog.info(TAG, "将最新的消息ID:[${SafeParser.safeToLong(sSyncKey)}]作为入参，通知服务器最新消息ID之前的消息都为已读")
                    markCloudGameMsgRead(msgSession.lId, SafeParser.safeToLong(sSyncKey), null)
                    updateAllMsgIsRead(true)
                    //默认将消息全部更新为已读，更新未读数为0
                    setMsgUnReadCount(0)
                } else {
                    KLog.info(TAG, "不需要通知服务器最新消息ID之前的消息都为已读")
                }
            } else {
                KLog.info(TAG, "服务器没有增量消息数据")
                val newCloudMsgList = MessageDbHelper.queryLatestCloudGameMsg()
                KLog.info(TAG, "从本地数据库获取到[${newCloudMsgList?.size ?: 0}]条消息数据")
                callback?.fetchMessage(newCloudMsgList)
                // With nothing new from the server, the newest id comes from the local database;
                // the null check skips marking when the local query returns no list.
                if (needMarkMsgRead && newCloudMsgList != null) {
                    val lastSynMsgId = MessageDbHelper.queryLastSynMsgId()
                    KLog.info(TAG, "将【本地】最新的消息ID:[${lastSynMsgId}]作为入参，通知服务器最新消息ID之前的消息都为已读")
                    markCloudGameMsgRead(msgSession.lId, SafeParser.safeToLong(lastSynMsgId), null)
                    updateAllMsgIsRead(true)
                    //默认将消息全部更新为已读，更新未读数为0
                    setMsgUnReadCount(0)
                } else {
                    KLog.info(TAG, "不需要通知服务器最新消息ID之前的消息都为已读")
                }
            }
        } else {
            // No reply data leaves the unread count untouched; only the stored list is delivered.
            KLog.info(TAG, "服务器没有增量消息数据")
            val newCloudMsgList = MessageDbHelper.queryLatestCloudGameMsg()
            KLog.info(TAG, "从本地数据库获取到[${newCloudMsgList?.size ?: 0}]条消息数据")
            callback?.fetchMessage(newCloudMsgList)
        }
    }
}
