/*
 * Fetches and holds two pieces of loading-screen data for a cloud game: loading tip text and a
 * live entrance item. Both are stored as DependencyProperty values that callers attach views to
 * with the bind methods and detach with the unbind methods. requestLoadingDesc and
 * requestLiveEntranceItem send asynchronous CloudGameUI requests carrying the game id and user id,
 * and their callbacks write replies into the properties. Each loading-text request is stamped with
 * a time, so only callbacks of the newest request publish; cancel, error or an empty reply
 * publishes a single default tip instead. As an object, all of this state is shared process-wide.
 */
package com.dallevex.fig.gamingroom.impl

import com.duowan.HUYA.CGLiveEntranceItem
import com.duowan.HUYA.CloudGameConfigInfo
import com.duowan.HUYA.GetCGLiveEntranceItemReq
import com.duowan.HUYA.GetCGLiveEntranceItemRsp
import com.duowan.HUYA.GetCloudGameConfigInfoReq
import com.duowan.HUYA.GetCloudGameConfigInfoRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.api.ILoadingGameDescModule
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.fig.gamingroom.impl.gamedesc.FigGamingDescConfig
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal object FigLoadingGameDescModule : ILoadingGameDescModule {

    private const val TAG = "FigLoadingGameDescModule"

    /**
     * Set by clearLoadingDesc and cleared by requestLoadingDesc; while set, a reply that passes
     * the timestamp check publishes the default tip instead of server text.
     */
    private val mIsExit = AtomicBoolean(false)

    /**
     * Holds the start time of the latest requestLoadingDesc call; each callback compares it with
     * the time it captured, e.g. requests at 1000 and 1500 leave 1500 here, so the first request's
     * late reply is dropped.
     */
    private var mTimeRecord = AtomicLong(0)

    private val mLoadingDesc = DependencyProperty<GetCloudGameConfigInfoRsp>(null)
    private val mLiveEntranceItem = DependencyProperty<GetCGLiveEntranceItemRsp>(null)

    /**
     * Builds a reply with the one resource tip as its only loading line and the other two config
     * fields null; it reads FigLifecycleManager.mContext, so that context must be set before any
     * fallback runs.
     */
    private fun getDefaultDesc(): GetCloudGameConfigInfoRsp {
        val defaultDesc =
            FigLifecycleManager.mContext.resources.getString(R.string.common_loading_tips)
        val array = ArrayList<String>()
        array.add(defaultDesc)
        return GetCloudGameConfigInfoRsp(CloudGameConfigInfo(array, null, null))
    }

    private fun getTestDownload(): GetCGLiveEntranceItemRsp {
        val item = CGLiveEntranceItem()
        item.sIcon = "https://images0.cnblogs.com/i/1804/201407/012203494805825.png"
        item.sTitle = "刀塔"
        item.sSubTitle = "无兄弟不刀塔"
        item.sUrl = "https://www.gameportal.example"

        return GetCGLiveEntranceItemRsp(item)
    }

    /**
     * Attaches v and viewBinder to mLiveEntranceItem through DependencyUtil;
     * unbindLiveEntranceItem detaches the same v.
     */
    fun <V> bindLiveEntranceItem(
        v: V,
        viewBinder: ViewBinder<V, GetCGLiveEntranceItemRsp>
    ) {
        DependencyUtil.bind(v, mLiveEntranceItem, viewBinder)
    }

    fun <V> bindLoadingDesc(v: V, viewBinder: ViewBinder<V, GetCloudGameConfigInfoRsp>) {
        DependencyUtil.bind(v, mLoadingDesc, viewBinder)
    }

    /**
     * Marking exit before the reset makes an in-flight reply for the current request publish the
     * default tip rather than server text.
     */
    fun clearLoadingDesc() {
        FigLogManager.info(TAG, "重置loading文案")
        mIsExit.set(true)
        mLoadingDesc.reset()
    }

    /**
     * A null id sends nothing and leaves any earlier entrance item in place.
     */
    fun requestLiveEntranceItem(gameId: String?) {
        if (gameId == null) {
            return
        }
        val req = GetCGLiveEntranceItemReq()
        req.sGameId = gameId
        req.tId = UserIdGenerator.getUserId()
        val service = NS.get(CloudGameUI::class.java)
        service.getCGLiveEntranceItem(req).enqueue(object : NSCallback<GetCGLiveEntranceItemRsp> {
            override fun onResponse(response: NSResponse<GetCGLiveEntranceItemRsp>?) {
                FigLogManager.info(TAG, "配置下载游戏链接请求成功$response")
                // A reply without an item is ignored, so the previous value stays; errors and
                // cancellation are only logged.
                if (response == null || response.data.tItem == null) {
                    return
                }
                mLiveEntranceItem.set(response.data)
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "配置下载游戏链接请求 onError")
            }

            override fun onCancelled() {
                FigLogManager.info(TAG, "配置下载游戏链接请求取消")
            }

        })
    }

    /**
     * The exit flag and timestamp are updated before the null check, so even a null id invalidates
     * callbacks of earlier requests while publishing nothing itself.
     */
    fun requestLoadingDesc(gameId: String?) {
        mIsExit.set(false)
        val currentTimestamp = System.currentTimeMillis()
        mTimeRecord.set(currentTimestamp)
        FigLogManager.info(TAG, "请求loading文案")
        if (gameId == null) {
            return
        }
        val req = GetCloudGameConfigInfoReq()
        req.sGameId = gameId
        req.tId = UserIdGenerator.getUserId()
        val service = NS.get(CloudGameUI::class.java)
        service.getCloudGameConfigInfo(req)
            .enqueue(object : NSCallback<GetCloudGameConfigInfoRsp> {
                override fun onCancelled() {
                    // A newer request has been started since this one; drop the stale result
                    if (mTimeRecord.get() != currentTimestamp) {
                        FigLogManager.info(
                            TAG,
                            "时间戳不一致onCancelled ${mTimeRecord.get()} $currentTimestamp"
                        )
                        return
                    }
                    FigLogManager.info(TAG, "loading文案请求失败 onCancelled")
                    mLoadingDesc.set(getDefaultDesc())
                }

                // Same stale check as onCancelled; only the newest request falls back to the
                // default tip.
                override fun onError(e: NSException?) {
                    if (mTimeRecord.get() != currentTimestamp) {
                        FigLogManager.info(
                            TAG,
                            "时间戳不一致onError ${mTimeRecord.get()} $currentTimestamp"
                        )
                        return
                    }
                    FigLogManager.info(TAG, "loading文案请求失败 onError")
                    mLoadingDesc.set(getDefaultDesc())
                }

                override fun onResponse(response: NSResponse<GetCloudGameConfigInfoRsp>?) {
                    if (mTimeRecord.get() != currentTimestamp) {
                        FigLogManager.info(
                            TAG,
                            "时间戳不一致onResponse ${mTimeRecord.get()} $currentTimestamp"
                        )
                        return
                    }
                    FigLogManager.info(TAG, "loading文案请求成功$response")
                    // Server data is published only if the reply is present, no clear happened
                    // since this request began and it has at least one loading line; any other
                    // case falls through to the default tip.
                    if (response != null && !mIsExit.get()
                        && !response.data?.tConfigInfo?.vLoadingGameDesc.isNullOrEmpty()
                    ) {
                        mLoadingDesc.set(response.data)
                        // Playing-phase text is saved globally with its game id only when the
                        // loading text was accepted and the playing list is non-empty; otherwise
                        // the earlier FigGamingDescConfig values are left untouched.
                        if (!response.data?.tConfigInfo?.vPlayingGameDesc.isNullOrEmpty()) {
                            FigGamingDescConfig.gameID = gameId
                            FigGamingDescConfig.gamingDescList = response.data?.tConfigInfo?.vPlayingGameDesc
                        }
                        return
                    }
                    FigLogManager.info(TAG, "使用默认tips文案")
                    mLoadingDesc.set(getDefaultDesc())
                }
            })
    }

    fun <V> unbindLiveEntranceItem(v: V) {
        DependencyUtil.unbind(v, mLiveEntranceItem)
    }

    /**
     * Detaches v from mLoadingDesc; pairs with bindLoadingDesc for the same v.
     */
    fun <V> unbindLoadingDesc(v: V) {
        DependencyUtil.unbind(v, mLoadingDesc)
    }
}
