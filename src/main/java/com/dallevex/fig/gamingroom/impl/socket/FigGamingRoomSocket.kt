/*
 * Holds the single active socket item and the response listener for the gaming room, and wraps
 * outgoing payloads into CloudGamePacket bytes stamped with the current token. initCloudSocket or
 * registerSocketItem must run before sending, because sendMsgPacket silently drops messages while
 * no item is set. The listener stored by initCloudSocket is reattached each time the item is
 * replaced. Cloud and WAN types both create a FigCloudGameSocket, while LAN leaves the item to an
 * outside registerSocketItem call.
 */
package com.dallevex.fig.gamingroom.impl.socket

import com.duowan.HUYA.CloudGamePacket
import com.duowan.HUYA.CloudGameSignalInfo
import com.duowan.HUYA.ProtocolPacket
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomSocket {
    const val TAG = "FigGamingRoomSocket"

    //分发存储的
    private var mListener: GamingRoomSocketCallback? = null
    private var mFigSocketItem: IFigSocketItem? = null
    /**
     * Copied into every outgoing packet, and null until updateToken runs.
     */
    private var mSocketToken : String?= null

    fun updateToken(token : String?) {
        mSocketToken = token
    }

    interface GamingRoomSocketCallback {
        fun onResponse(command: String, jceStruct: JceStruct)
    }

    interface SocketAddressChangedCallback {
        fun onChanged(ip: String, port: Int, mSignalInfos: List<CloudGameSignalInfo>)
    }

    fun sendMsgPacket(command: String, msg: ByteArray, requestId: String = "") {
        val socketPacket = CloudGamePacket().apply {
            this.sToken = mSocketToken
            this.packetBytes = msg
            sCommand = command
            // Only requests with an id get the id and a client send time, and FigJceDataUnpacker
            // reads sRequestId and lClientSendTs back from control responses.
            if (requestId.isNotEmpty()) {
                sRequestId = requestId
                lClientSendTs = System.currentTimeMillis()
            }
        }
        mFigSocketItem?.sendMsgPacket(socketPacket.toByteArray())
    }

    /**
     * Wraps the payload in a ProtocolPacket with the given id and sends it with no request id, so
     * no timing is recorded.
     */
    fun sendMsgPacket(command: String, protocolId: Int, packetBytes: ByteArray?) {
        val protocolPacket = ProtocolPacket(protocolId, packetBytes)
        sendMsgPacket(command, protocolPacket.toByteArray())
    }



    fun registerSocketItem(socketItem: IFigSocketItem) {
        FigLogManager.info(TAG, "注入IFigSocketItem=$socketItem")
        mFigSocketItem = socketItem
        // Passes whatever listener initCloudSocket stored, which is null if this runs first.
        socketItem.registerSocketMessage(mListener)
    }



    fun initCloudSocket(listener: GamingRoomSocketCallback?, type: Int) {
        FigLogManager.info(TAG, "初始化socket type=$type")
        mListener = listener
        when(type) {
            CLOUD_TYPE -> initCloudSocket()
            WAN_TYPE -> initCloudSocket()
            LAN_TYPE -> {}
            else -> {}
        }
    }




    fun change2CloudSocket() {
        FigGamingRoomStatistics.changeGameType(1)
        initCloudSocket()
    }

    private fun initCloudSocket() {
        // Reuses an existing cloud socket and replaces an item of any other type.
        if (mFigSocketItem !is FigCloudGameSocket) {
            mFigSocketItem = FigCloudGameSocket()
        }
        mFigSocketItem!!.initCloudSocket()
        mFigSocketItem?.registerSocketMessage(mListener)
    }

    fun destroy() {
        mFigSocketItem?.destroy()
    }

    fun getSocketItem(): IFigSocketItem {
        return mFigSocketItem ?: throw Exception("FigSocketItem must be inited, please call this@initCloudSocket method first")
    }

    fun isDestroyed(): Boolean {
        // With no item set, this reports destroyed.
        return mFigSocketItem?.isDestroyed() ?: true
    }

    fun isLocalSocket() : Boolean {
        // Also true when no item is set.
        return mFigSocketItem is FigCloudGameSocket == false
    }

    val isNewSignal: Boolean
        get() = FigCloudGameSocketConfig.isNewSignal()

    const val CLOUD_TYPE = 0
    const val WAN_TYPE = 1
    const val LAN_TYPE = 2
}
