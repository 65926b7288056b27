/*
 * Fetches and saves the current user's cloud-game control configuration for one game through the
 * CloudGameUI service obtained from NS, and passes the outcome to an optional callback.
 * getControlConfig sends the user id, game id and editor version, and enqueues the request with a
 * custom cache keyed by user and game. saveControlConfig packs the config type and id into a
 * GameConfiguration and sends its bytes along with the raw data. In both methods a response, an
 * error and a cancellation each end in an onResult call.
 */
package com.dallevex.fig.gamingroom.impl.cotrol

import com.duowan.CloudGame.GameConfiguration
import com.duowan.HUYA.GetCGControlConfigReq
import com.duowan.HUYA.GetCGControlConfigRsp
import com.duowan.HUYA.SaveCGControlConfigReq
import com.duowan.HUYA.SaveCGControlConfigRsp
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSSettings

object FigControlConfigRequestManager {

    private const val TAG = "FigControlConfigRequestManager"

    /**
     * The key includes both the user id and the game id, so cached results are kept apart per user
     * and per game. When FigLifecycleManager.mTestEvn is true, a "_debug" suffix is added. For
     * example, user "u1" and game "g7" give cloudgameui_getUserCloudGameControlConfig_u1_g7, or
     * the same key ending in _debug.
     */
    private fun getCacheKey(gameId: String): String {
        return if (!FigLifecycleManager.mTestEvn) {
            String.format("cloudgameui_getUserCloudGameControlConfig_%s_%s",
                    UserIdGenerator.getUserId(),
                    gameId)
        } else {
            String.format("cloudgameui_getUserCloudGameControlConfig_%s_%s_debug",
                    UserIdGenerator.getUserId(),
                    gameId)
        }
    }

    fun getControlConfig(
        gameId: String,
        editorVersion: Int,
        callback: OnGetControlConfigCallback?
    ) {
        FigLogManager.info(TAG, "getControlConfig gameId=%s, editorVersion=%s", gameId, editorVersion)

        val req = GetCGControlConfigReq(UserIdGenerator.getUserId(), gameId, editorVersion)
        // Custom caching is switched on with the key from getCacheKey, and these settings are
        // passed as the second argument to enqueue.
        var settings = NSSettings.newBuilder()
            .setUseCustomCache(true)
            .setCacheType(0)
            .setCacheKey(getCacheKey(gameId))
            .build()

        NS.get(CloudGameUI::class.java)
            .getUserCloudGameControlConfig(req)
            .enqueue(object : NSCallback<GetCGControlConfigRsp> {
                override fun onResponse(response: NSResponse<GetCGControlConfigRsp>?) {
                    // A null response and null data both fall through to onResult(gameId), so data
                    // takes its default of null there.
                    val data = response?.data
                    if (data != null) {
                        callback?.onResult(gameId, data)
                        return
                    }
                    callback?.onResult(gameId)
                }

                // An error is reported the same way as an empty response, and the exception is
                // logged only when it is non-null.
                override fun onError(e: NSException?) {
                    e?.let {
                        FigLogManager.error(TAG, "getControlConfig onError ", e)
                    }
                    callback?.onResult(gameId)
                }

                override fun onCancelled() {
                    FigLogManager.info(TAG, "getControlConfig onCancelled")
                    callback?.onResult(gameId)
                }
            }, settings)
    }

    fun saveControlConfig(
        gameId: String?,
        configType: Int,
        configId: Int,
        editorVersion: Int,
        data: ByteArray?,
        callback: OnSaveControlConfigCallback?
    ) {
        // The third GameConfiguration argument is fixed at 0, and the serialized bytes of the
        // object go into the request next to configType.
        val configuration = GameConfiguration(configType, configId, 0)
        val req = SaveCGControlConfigReq(UserIdGenerator.getUserId(), gameId, configType, data, editorVersion, configuration.toByteArray())

        NS.get(CloudGameUI::class.java)
            .saveUserCloudGameControlConfig(req)
            .enqueue(object : NSCallback<SaveCGControlConfigRsp> {
                override fun onResponse(response: NSResponse<SaveCGControlConfigRsp>?) {
                    // Success means only that the response carried a non-null data object; its
                    // contents are not checked.
                    callback?.onResult(response?.data != null)
                }

                override fun onError(e: NSException?) {
                    e?.let {
                        FigLogManager.error(TAG, "saveControlConfig onError ", e)
                    }
                    callback?.onResult(false)
                }

                override fun onCancelled() {
                    FigLogManager.info(TAG, "saveControlConfig onCancelled")
                    callback?.onResult(false)
                }
            })
    }

    interface OnGetControlConfigCallback {
        /**
         * Because data defaults to null, onResult(gameId) covers an empty response, an error and a
         * cancellation alike.
         */
        fun onResult(gameId: String, data: GetCGControlConfigRsp? = null)
    }

    interface OnSaveControlConfigCallback {
        fun onResult(success: Boolean)
    }
}
