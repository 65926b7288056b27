/*
 * Wraps seven remote calls that read, save, add, modify, select and delete a user's cloud-game
 * control configurations. Each public method builds a request stamped with
 * UserIdGenerator.getUserId(), enqueues it on the CloudGameUI service obtained from NS, and
 * reports back through one of the nested single-method callback interfaces. Only getControlConfig
 * passes NSSettings, which turn on a custom cache entry keyed by user and game through
 * getCacheKey. The object keeps no state of its own besides the log tag, so calls may be issued in
 * any order. Apart from saveControlConfig, errors and cancellations reach the callback as a null
 * or absent response.
 */
package com.dallevex.fig.gamingroom.impl.repository

import com.duowan.CloudGame.GameConfiguration
import com.duowan.HUYA.AddCGUserClientControlConfigReq
import com.duowan.HUYA.AddCGUserClientControlConfigRsp
import com.duowan.HUYA.CGClientControlsConfig
import com.duowan.HUYA.DelCGUserClientControlConfigReq
import com.duowan.HUYA.DelCGUserClientControlConfigRsp
import com.duowan.HUYA.GetCGControlConfigReq
import com.duowan.HUYA.GetCGControlConfigRsp
import com.duowan.HUYA.GetCGUserClientControlConfigReq
import com.duowan.HUYA.GetCGUserClientControlConfigRsp
import com.duowan.HUYA.ModifyCGUserClientControlConfigReq
import com.duowan.HUYA.ModifyCGUserClientControlConfigRsp
import com.duowan.HUYA.SaveCGControlConfigReq
import com.duowan.HUYA.SaveCGControlConfigRsp
import com.duowan.HUYA.UpdateSelectCGUserClientControlConfigReq
import com.duowan.HUYA.UpdateSelectCGUserClientControlConfigRsp
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSSettings

/**
 * Singleton holder for the request helpers; every call is asynchronous and the callbacks run from
 * whatever thread the NS callback mechanism uses.
 */
object FigControlConfigRequestManager {
    /**
     * Shared log tag for every info and error line written here.
     */
    const val TAG = "FigControlConfigRequestManager"

    /**
     * The callback always receives the requested gameId back, so a caller issuing several games at
     * once can match results; data stays null on error, cancel or an empty response.
     */
    fun getControlConfig(gameId: String, editorVersion: Int, callback: OnGetControlConfigCallback?) {
        FigLogManager.info(TAG, "getControlConfig gameId=%s, editorVersion=%s", gameId, editorVersion)
        val request = GetCGControlConfigReq(UserIdGenerator.getUserId(), gameId, editorVersion)
        val builder = NSSettings.newBuilder()
        builder.setUseCustomCache(true)
        builder.setCacheType(0)
        // The key embeds both user id and gameId, so cached configs of different users or games do
        // not collide.
        builder.setCacheKey(getCacheKey(gameId))
        val nsSettings = builder.build()
        NS.get(CloudGameUI::class.java).getUserCloudGameControlConfig(request).enqueue(object :
            NSCallback<GetCGControlConfigRsp> {
            override fun onResponse(response: NSResponse<GetCGControlConfigRsp>?) {
                // Both the wrapper and its payload are checked; either being null falls through to
                // onResult(gameId), which uses the interface's default null data.
                if (response != null && response.data != null) {
                    callback?.onResult(gameId, response.data)
                } else {
                    callback?.onResult(gameId)
                }
            }

            override fun onError(nsException: NSException?) {
                // The exception is logged only when present, but the callback below still runs in
                // every error case so the caller is never left waiting.
                nsException?.let {
                    FigLogManager.error(TAG, "getControlConfig onError ", nsException)
                }
                callback?.onResult(gameId)
            }

            override fun onCancelled() {
                FigLogManager.info(TAG, "getControlConfig onCancelled")
                callback?.onResult(gameId)
            }
        }, nsSettings);
    }

    /**
     * gameId may be null here and is passed into the request unchanged; data is the serialized
     * config body supplied by the caller.
     */
    fun saveControlConfig(gameId: String?, configType: Int, configId: Int, editorVersion: Int, data: ByteArray?, callback: OnSaveControlConfigCallback?) {
        // Bundles configType and configId into a GameConfiguration that is serialized to bytes and
        // sent next to the raw data.
        val gameConfiguration = GameConfiguration(configType, configId, 0)
        val request = SaveCGControlConfigReq(UserIdGenerator.getUserId(), gameId, configType, data, editorVersion, gameConfiguration.toByteArray())
        NS.get(CloudGameUI::class.java).saveUserCloudGameControlConfig(request).enqueue(object :
            NSCallback<SaveCGControlConfigRsp> {
            override fun onResponse(response: NSResponse<SaveCGControlConfigRsp>?) {
                // Success is reported only when a payload came back; a response without data does
                // not invoke the callback at all.
                if (response != null && response.data != null) {
                    callback?.onResult(true)
                }
            }

            override fun onError(nsException: NSException?) {
                nsException?.let {
                    FigLogManager.error(TAG, "saveControlConfig onError ", nsException)
                }
                // Every error path reports false, whether or not an exception object was supplied.
                callback?.onResult(false)
            }

            // Cancellation only logs; no result is delivered to the save callback.
            override fun onCancelled() {
                FigLogManager.info(TAG, "saveControlConfig onCancelled")
            }

        });
    }

    /**
     * Fetches the stored client control configs for one game stage; the response payload is
     * forwarded as is, so null can mean an error, a cancellation or a reply with no data.
     */
    fun getCGUserClientControlConfig(gameId: String, gameStageId: String, editorVersion: Int, callback: OnGetClientControlConfigCallback?) {
        FigLogManager.info(TAG, "getCGUserClientControlConfig begin gameId:$gameId")
        val request = GetCGUserClientControlConfigReq(UserIdGenerator.getUserId(), gameId, gameStageId, editorVersion)
        NS.get(CloudGameUI::class.java).getCGUserClientControlConfig(request).enqueue(object :
            NSCallback<GetCGUserClientControlConfigRsp> {
            override fun onResponse(response: NSResponse<GetCGUserClientControlConfigRsp>?) {
                // The whole payload is rendered through its toString into the log line, which
                // prints "null" when nothing came back.
                FigLogManager.info(TAG, "getCGUserClientControlConfig Success:${response?.data}")
                callback?.onResult(response?.data)
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "getCGUserClientControlConfig onError")
                callback?.onResult(null)
            }

            override fun onCancelled() {
                FigLogManager.info(TAG, "getCGUserClientControlConfig Cancel")
                callback?.onResult(null)
            }

        })
    }

    /**
     * Sends configId together with the game and stage ids; the callback receives the raw response
     * payload, or null on error or cancel.
     */
    fun updateSelectCGUserClientControlConfig(gameId: String, gameStageId: String, configId: Long, callback: OnUpdateSelectControlConfigCallback?) {
        FigLogManager.info(TAG, "updateSelectCGUserClientControlConfig begin gameId:$gameId")
        val request =
            UpdateSelectCGUserClientControlConfigReq(UserIdGenerator.getUserId(), gameId, gameStageId, configId)
        NS.get(CloudGameUI::class.java).updateSelectCGUserClientControlConfig(request).enqueue(object :
            NSCallback<UpdateSelectCGUserClientControlConfigRsp> {
            override fun onResponse(response: NSResponse<UpdateSelectCGUserClientControlConfigRsp>?) {
                FigLogManager.info(TAG, "updateSelectCGUserClientControlConfig Success:${response?.data}")
                callback?.onResult(response?.data)
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "updateSelectCGUserClientControlConfig onError")
                callback?.onResult(null)
            }

            override fun onCancelled() {
                FigLogManager.info(TAG, "updateSelectCGUserClientControlConfig Cancel")
                callback?.onResult(null)
            }

        })
    }

    /**
     * Sends the complete controlConfig object in the request; the new entry's details come back
     * only through the response payload.
     */
    fun addCGUserClientControlConfig(gameId: String, gameStageId: String, editorVersion: Int, controlConfig: CGClientControlsConfig, callback: OnAddControlConfigCallback?) {
        FigLogManager.info(TAG, "addCGUserClientControlConfig begin gameId:$gameId")
        val request = AddCGUserClientControlConfigReq(UserIdGenerator.getUserId(), gameId, gameStageId, editorVersion, controlConfig)
        NS.get(CloudGameUI::class.java).addCGUserClientControlConfig(request).enqueue(object :
            NSCallback<AddCGUserClientControlConfigRsp> {
            override fun onResponse(response: NSResponse<AddCGUserClientControlConfigRsp>?) {
                FigLogManager.info(TAG, "addCGUserClientControlConfig Success:${response?.data}")
                callback?.onResult(response?.data)
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "addCGUserClientControlConfig onError")
                callback?.onResult(null)
            }

            override fun onCancelled() {
                FigLogManager.info(TAG, "addCGUserClientControlConfig Cancel")
                callback?.onResult(null)
            }

        })
    }

    /**
     * Same request shape as addCGUserClientControlConfig but routed to the modify endpoint, so
     * controlConfig must carry whatever identifies the existing entry.
     */
    fun modifyCGUserClientControlConfig(gameId: String, gameStageId: String, editorVersion: Int, controlConfig: CGClientControlsConfig, callback: OnModifyControlConfigCallback?) {
        FigLogManager.info(TAG, "modifyCGUserClientControlConfig begin gameId:$gameId")
        val request = ModifyCGUserClientControlConfigReq(UserIdGenerator.getUserId(), gameId, gameStageId, editorVersion, controlConfig)
        NS.get(CloudGameUI::class.java).modifyCGUserClientControlConfig(request).enqueue(object :
            NSCallback<ModifyCGUserClientControlConfigRsp> {
            override fun onResponse(response: NSResponse<ModifyCGUserClientControlConfigRsp>?) {
                FigLogManager.info(TAG, "modifyCGUserClientControlConfig Success:${response?.data}")
                callback?.onResult(response?.data)
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "modifyCGUserClientControlConfig onError")
                callback?.onResult(null)
            }

            override fun onCancelled() {
                FigLogManager.info(TAG, "modifyCGUserClientControlConfig Cancel")
                callback?.onResult(null)
            }

        })
    }

    /**
     * Removes the entry identified by configId within the given game and stage; null reaches the
     * callback on error or cancel.
     */
    fun deleteCGUserClientControlConfig(gameId: String, gameStageId: String, configId: Long, callback: OnDeleteControlConfigCallback?) {
        FigLogManager.info(TAG, "deleteCGUserClientControlConfig begin gameId:$gameId")
        val request = DelCGUserClientControlConfigReq(UserIdGenerator.getUserId(), gameId, gameStageId, configId)
        NS.get(CloudGameUI::class.java).deleteCGUserClientControlConfig(request).enqueue(object :
            NSCallback<DelCGUserClientControlConfigRsp> {
            override fun onResponse(response: NSResponse<DelCGUserClientControlConfigRsp>?) {
                FigLogManager.info(TAG, "deleteCGUserClientControlConfig Success:${response?.data}")
                callback?.onResult(response?.data)
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "deleteCGUserClientControlConfig onError")
                callback?.onResult(null)
            }

            override fun onCancelled() {
                FigLogManager.info(TAG, "deleteCGUserClientControlConfig Cancel")
                callback?.onResult(null)
            }

        })
    }

    /**
     * Example: user id "u1" and gameId "g9" with mTestEvn equal to false give
     * "cloudgameui_getUserCloudGameControlConfig_u1_g9"; every other value of mTestEvn adds
     * "_debug", keeping test and normal cached entries apart.
     */
    private fun getCacheKey(gameId: String): String {
        val cacheKey: String = if (FigLifecycleManager.mTestEvn == false) {
            String.format("cloudgameui_getUserCloudGameControlConfig_%s_%s", UserIdGenerator.getUserId(), gameId)
        } else {
            String.format("cloudgameui_getUserCloudGameControlConfig_%s_%s_debug", UserIdGenerator.getUserId(), gameId)
        }
        return cacheKey
    }

    /**
     * The default null lets failure paths call onResult(gameId) with the id alone.
     */
    interface OnGetControlConfigCallback {
        fun onResult(gameId: String, data: GetCGControlConfigRsp? = null)
    }

    /**
     * True only after a response carrying data; false after any error.
     */
    interface OnSaveControlConfigCallback {
        fun onResult(success: Boolean)
    }

    /**
     * Receives the response payload, or null when the request failed, was cancelled or returned
     * nothing.
     */
    interface OnGetClientControlConfigCallback {
        fun onResult(data: GetCGUserClientControlConfigRsp?)
    }

    /**
     * Null covers error, cancellation and an empty reply alike.
     */
    interface OnUpdateSelectControlConfigCallback {
        fun onResult(data: UpdateSelectCGUserClientControlConfigRsp?)
    }

    /**
     * Null covers error, cancellation and an empty reply alike.
     */
    interface OnAddControlConfigCallback {
        fun onResult(data: AddCGUserClientControlConfigRsp?)
    }

    /**
     * Null covers error, cancellation and an empty reply alike.
     */
    interface OnModifyControlConfigCallback {
        fun onResult(data: ModifyCGUserClientControlConfigRsp?)
    }

    /**
     * Null covers error, cancellation and an empty reply alike.
     */
    interface OnDeleteControlConfigCallback {
        fun onResult(data: DelCGUserClientControlConfigRsp?)
    }
}
