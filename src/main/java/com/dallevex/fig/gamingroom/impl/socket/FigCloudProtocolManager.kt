/*
 * Tracks control requests sent to the cloud by request id and reports their delays. sendMsg stores
 * an entity, and receiveMsg removes it when the echo arrives and reports the measured delays. A
 * repeating timer started by startGame reports any entry left unanswered for more than
 * REPORT_INTERNAL ms as a timeout with zero delays. Both paths remove from the shared concurrent
 * map, and quitGame stops the timer but leaves the map as it is.
 */
package com.dallevex.fig.gamingroom.impl.socket

import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomStatistics
import com.dallevex.fig.gamingroom.impl.utils.FigControlTimer
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object FigCloudProtocolManager {

	private const val REPORT_INTERNAL = 3000L
	private const val TAG = "FigCloudProtocolManager"
	private var mTimer: FigControlTimer? = null
	private var mAtomicCounter = AtomicLong(0)
	private val hashMap = ConcurrentHashMap<String, CloudProtocolEntity>()

	data class CloudProtocolEntity(val protocolId: Int, val keycode: Int, val press: Boolean, val timestamp: Long)

	private fun getRandomString(length: Int): String {
		var str = ("abcdefghijklmnopqrstuvwxyz"
				+ "ABCDEFGHIJKLMNOPQRSTUVWXYZ")
		val numbers = "0123456789"
		str += numbers
		val buffer = StringBuffer()
		val random = Random()
		if (length > 0) {
			for (i in 0 until length) {
				val number = random.nextInt(str.length)
				val charAt = str[number]
				buffer.append(charAt)
			}
		}
		return buffer.toString()
	}

	/**
	 * Four random letters or digits followed by the running counter, e.g. "aB3x" and 17 give
	 * "aB3x17"; the counter keeps ids distinct within the process.
	 */
	fun getRequestId(): String {
		val count = mAtomicCounter.incrementAndGet()
		return getRandomString(4) + "$count"
	}

	fun quitGame() {
		mTimer?.quit()
		mTimer = null
	}

	fun receiveMsg(key: String, proxySend: Long, proxyBack: Long, clientSendTs: Long) {
		val value = hashMap.remove(key)
		FigLogManager.info(TAG, "receiveMsg key=$key, value=$value, proxySend=$proxySend, proxyBack=$proxyBack")
		// Replies for unknown or already timed-out ids are only logged.
		value ?: return
		// echo is the whole round trip, proxyDelay is the span stamped by the proxy, and the rest
		// goes to the remote side: sent at 1000, back at 1150, proxy 1020 to 1120 gives 150, 100
		// and 50.
		val echo = System.currentTimeMillis() - clientSendTs
		val proxyDelay = proxyBack - proxySend
		val remoteDelay = echo - proxyDelay

		FigGamingRoomStatistics.reportCloudControlMetric(false, protocolId = value.protocolId, requestId = key, keyCode = value.keycode, pressed = value.press, sendTime = clientSendTs, proxyCloudDelay = remoteDelay, clientProxyDelay = proxyDelay, totalDelay = echo)
		hashMap.remove(key)
	}


	fun sendMsg(requestId: String, entity: CloudProtocolEntity) {
		FigLogManager.info(TAG, "sendMsg requestId=$requestId, entity=$entity")
		hashMap[requestId] = entity
	}

	fun startGame() {
		if (mTimer == null) {
			mTimer = FigControlTimer(0)
		}
		mTimer?.resetAndStart(REPORT_INTERNAL, REPORT_INTERNAL, {
			FigLogManager.info(TAG, "resetAndStart size=${hashMap.size}")
			if (hashMap.size > 0) {
				// 查询map,上报数据
				val currentTimeMillis = System.currentTimeMillis()
				hashMap.forEach { (t, u) ->
					if (currentTimeMillis - u.timestamp > REPORT_INTERNAL && hashMap.remove(t, u)) {
						FigGamingRoomStatistics.reportCloudControlMetric(true, protocolId = u.protocolId, requestId = t, keyCode = u.keycode, pressed = u.press, sendTime = u.timestamp, proxyCloudDelay = 0, clientProxyDelay = 0, totalDelay = 0)
						hashMap.remove(t)
					}

				}
			}
		})
	}
}
