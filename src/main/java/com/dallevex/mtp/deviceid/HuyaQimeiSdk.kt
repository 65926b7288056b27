/*
 * Obtains the QIMEI Q16 and Q36 identifiers through the Tencent QimeiSDK and keeps them both in
 * memory and in shared preferences. init configures the SDK, reloads the stored pair, applies the
 * strategy switches and starts a background fetch if the pair is empty or the SDK rejects it.
 * getQimei answers from memory when both values are present; otherwise it queues the caller's
 * callback and triggers the same fetch. The fetch turns an SDK token into a pair via
 * Util.requestQimeiFromRemote, persists it and calls the queued callbacks, while a fetching flag
 * keeps a second fetch thread from starting.
 */
package com.dallevex.mtp.deviceid

import android.content.Context
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.utils.NetworkUtils
import com.tencent.huya.qimei.sdk.QimeiSDK
import kotlin.concurrent.thread

object HuyaQimeiSdk {
    val TAG = "HuyaQimeiSdk"

    /**
     * QIMEI.16标记
     */
    const val QIMEI_Q16 = "huya_qimei_q16"

    /**
     * QIMEI.36标记
     */
    const val QIMEI_Q36 = "huya_qimei_q36"

    /**
     * init参数相关的定义
     */
    val PARAMETER_LOG_ENABLE = "setLogAble"
    val PARAMETER_DEBUG_ENABLE = "setDebug"

    /**
     * strategy 相关的定义
     */
    val STRATEGY_ANDROID_ID = "enableAndroidId"
    val STRATEGY_CID = "enableCid"
    val STRATEGY_IMEI = "enableIMEI"
    val STRATEGY_IMSI = "enableIMSI"
    val STRATEGY_MAC = "enableMAC"
    val STRATEGY_OAID = "enableOAID"

    /**
     * Taken from the most recent remote response; stays unchanged when the request itself throws.
     */
    var errCode: Int = 0
    /**
     * Result of the SDK's init call; getQimei only logs when it is false and still proceeds.
     */
    var initSuccess = false

    /**
     * Volatile so writes from the fetch thread are seen by getQimei, which reads these fields
     * without locking.
     */
    @Volatile
    private var qimei16: String? = null
    @Volatile
    private var qimei36: String? = null

    /**
     * Guarded by the object's monitor: set in the synchronized getQimeiFromRemoteIfNeeded and
     * cleared in the fetch thread's finally block.
     */
    private var fetching = false
    private val pendingCallbacks = mutableListOf<(String, String) -> Unit>()

    /**
     * Starts true; once a remote response sets it false, getQimei stops starting fetches and
     * returns an empty list without calling its callback.
     */
    var needRetry = true

    /**
     * 缓存解析的参数
     */
    private var parameter: Map<String, String>? = null

    internal val APP_KEY = "YOUR_QIMEI_APP_KEY"

    /**
     * 获取QIMEI Token，如果传递了strategy，则会先解析strategy中的规则
     */
    fun getQimeiToken(strategy: Map<String, String>? = null): String {
        // Strategy switches are applied to the SDK singleton before the token is read.
        strategy?.let { parseStrategy(it) }

        val qimeiSdk = QimeiSDK.getInstance(APP_KEY)
        return qimeiSdk.token
    }

    fun init(context: Context, initParameter: Map<String, String>? = null) {
        parameter = initParameter

        // 开启debug log
        val debug = initParameter?.get(PARAMETER_LOG_ENABLE) == "1"
        // Only the value "1" turns SDK logging on; a missing map or key leaves it off. SDK log
        // lines are forwarded to MTPApi.LOGGER.
        initSuccess = QimeiSDK.getInstance(APP_KEY)
            .setLogAble(debug)
            .setLogObserver { logInfo -> MTPApi.LOGGER.info(logInfo) }
            .init(context)

        if (!initSuccess) {
            MTPApi.LOGGER.error(TAG, "HuyaQimeiSdk init fail")
        }

        // Restores the last persisted pair; absent keys give empty strings, which the fetch check
        // treats as missing.
        qimei16 = context.getSharedPreferences(HuyaDidSdk.PREF_NAME, Context.MODE_MULTI_PROCESS).getString(QIMEI_Q16, "")
        qimei36 = context.getSharedPreferences(HuyaDidSdk.PREF_NAME, Context.MODE_MULTI_PROCESS).getString(QIMEI_Q36, "")

        parameter?.let { parseStrategy(it) }

        // No callback here, so this call only fills the cache.
        getQimeiFromRemoteIfNeeded(null)
    }

    /**
     * 1. 检查缓存中的 Q16 & Q36 是否有效
     * 2. 如果无效，则在子线程中通过 getQimeiForceUpdate 从远端拉取，成功后缓存到 SharedPreferences 中
     */
    @Synchronized
    private fun getQimeiFromRemoteIfNeeded(function: ((String, String) -> Unit)?) {
        // Without network the callback gets two empty strings at once and nothing is queued.
        if (!NetworkUtils.isNetworkAvailable()) {
            function?.invoke("", "")

            MTPApi.LOGGER.error(TAG, "Network is not available, request from remote to get QIMEI is cancelled")

            return
        }

        // A fetch is needed when either value is empty or the SDK rejects the cached pair.
        if (qimei16.isNullOrEmpty() || qimei36.isNullOrEmpty()
            || !QimeiSDK.getInstance(APP_KEY).isQimeiValid(qimei16, qimei36)
        ) {
            // 缓存的qimei为空或无效时，异步从远端拉取
            val context = requireNotNull(MTPApi.CONTEXT.getApplicationContext())
            function?.let { pendingCallbacks.add(it) }
            // A caller arriving during a running fetch only adds its callback and returns.
            if (fetching) return
            fetching = true
            thread {
                try {
                    // The map argument stays null, so no strategy is reapplied for this token.
                    getQimeiForceUpdate { cachedQimei16, cachedQimei36 ->
                        val editor =
                            context.getSharedPreferences(HuyaDidSdk.PREF_NAME, Context.MODE_MULTI_PROCESS).edit()
                                .putString(QIMEI_Q16, cachedQimei16)
                                .putString(QIMEI_Q36, cachedQimei36)
                        editor.apply()

                        // Callbacks are copied and cleared under the lock, then run after it is
                        // released.
                        val callbacks = synchronized(HuyaQimeiSdk) {
                            qimei16 = cachedQimei16
                            qimei36 = cachedQimei36
                            val list = pendingCallbacks.toList()
                            pendingCallbacks.clear()
                            list
                        }

                        callbacks.forEach { it.invoke(cachedQimei16, cachedQimei36) }
                    }
                } finally {
                    // Runs whether or not a pair arrived, so a later call can start a new fetch.
                    synchronized(HuyaQimeiSdk) {
                        fetching = false
                        pendingCallbacks.clear()
                    }
                }
            }
        }
    }

    /**
     * Each known key sets one SDK switch: "1" enables it and any other value disables it, e.g.
     * {enableIMEI: "0", enableMAC: "1"} turns IMEI off and MAC on. Unknown keys are ignored.
     */
    private fun parseStrategy(strategy: Map<String, String>) {
        strategy.forEach { (k, v) ->
            when (k) {
                STRATEGY_ANDROID_ID -> {
                    QimeiSDK.getInstance(APP_KEY).strategy.enableAndroidId(v == "1")
                }
                STRATEGY_CID -> {
                    QimeiSDK.getInstance(APP_KEY).strategy.enableCid(v == "1")
                }
                STRATEGY_IMEI -> {
                    QimeiSDK.getInstance(APP_KEY).strategy.enableIMEI(v == "1")
                }
                STRATEGY_IMSI -> {
                    QimeiSDK.getInstance(APP_KEY).strategy.enableIMSI(v == "1")
                }
                STRATEGY_MAC -> {
                    QimeiSDK.getInstance(APP_KEY).strategy.enableMAC(v == "1")
                }
                STRATEGY_OAID -> {
                    QimeiSDK.getInstance(APP_KEY).strategy.enableOAID(v == "1")
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    fun getQimei(function: ((String, String) -> Unit)?): List<String> {
        if (!initSuccess) {
            MTPApi.LOGGER.error(TAG, "HuyaQimeiSdk init fail")
        }
        // A cache hit needs both values non-empty; validity is not rechecked here.
        if (qimei16.isNullOrEmpty() || qimei36.isNullOrEmpty()) {
            if (needRetry) {
                MTPApi.LOGGER.info(TAG, "get from cache fail, try to get from remote")
                getQimeiFromRemoteIfNeeded(function)
            }
        } else {
            MTPApi.LOGGER.info(TAG, "get from cache successfully: [$qimei16, $qimei36]")
            return listOf(qimei16!!, qimei36!!)
        }

        // On a miss the pair arrives only through the callback, and only if a fetch was started.
        return emptyList()
    }

    /**
     * 强制从远端拉取Q16 & Q36 信息
     */
    internal fun getQimeiForceUpdate(
        map: Map<String, String>? = null,
        function: ((String, String) -> Unit)?
    ) {
        val qimeiToken = getQimeiToken(map)
        try {
            // Runs on the calling thread; getQimeiFromRemoteIfNeeded calls it from its own worker
            // thread.
            val requestQimeiFromRemote = Util.requestQimeiFromRemote(qimeiToken)
            errCode = requestQimeiFromRemote.errCode
            needRetry = requestQimeiFromRemote.needRetry

            function?.invoke(requestQimeiFromRemote.pair!!.first, requestQimeiFromRemote.pair!!.second)
            MTPApi.LOGGER.debug(TAG, "get qimei from remote: $requestQimeiFromRemote")
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            MTPApi.LOGGER.error(TAG, "error occur: ${throwable.message}")
        }
    }
}
