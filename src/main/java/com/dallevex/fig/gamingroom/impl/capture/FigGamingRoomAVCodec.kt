/*
 * Chooses and tracks the video bitrate and encoder settings for a cloud gaming stream. It keeps
 * separate mobile and PC bitrate lists plus a codec parameter list, where the same index pairs a
 * bitrate with its width, height, frame rate, H.265 and GOP settings. The lists are built from
 * remote JSON config the first time getSupportBitRatesList finds them missing, or replaced
 * outright for local streams. A bitrate change is staged with commitBitrate, then either confirmed
 * by pushBitrate, which persists it per user and notifies the player, or undone by revertBitrate,
 * which restores the persisted value; in auto mode mCurrentBitRate holds -1 and getAutoBitrate
 * moves mAutoBitRate in steps.
 */
package com.dallevex.fig.gamingroom.impl.capture

import android.view.Gravity
import com.duowan.HUYA.ScreenPixel
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigNetSpeedMeasureModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerComponent
import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastInfo
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomBitrateVipStrategy
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.Config
import com.dallevex.sdk.api.HYConstant
import org.json.JSONObject

/**
 * 云游戏音视频编码管理器
 */
internal object FigGamingRoomAVCodec {
    const val TAG = "FigGamingRoomAVCodec"
    const val MOBILE_VIDEO_FPS = 30
    const val PC_VIDEO_FPS = 60
    const val PC_VIDEO_HEIGHT = 1080
    const val PC_VIDEO_WIDTH = 1920
    /**
     * Fallback used when adapterBitrate finds nothing, and the default for the persisted per-user
     * bitrate.
     */
    const val MOBILE_DEFAULT_BITRATE = 2000
    const val PC_DEFAULT_BITRATE = 2000
    const val LOCAL_BITRATE = "local_bitrate"
    /**
     * Sentinel meaning auto mode: it is stored in mCurrentBitRate, and a list entry holding it is
     * what makes isSupportAutoBitrate true.
     */
    const val AUTO_BITRATE_VALUE = -1

    internal const val BITRATE_VIP_TITLE = "蓝光"   // VIP 的名字
    /**
     * Mutable: initFromSdk overwrites it with the rate of the first encoder config.
     */
    var BITRATE_VIP_VALUE = 6_000  // VIP 对应的码率，6M
    /**
     * Titles and levels are parallel arrays indexed by list position, so index 0 is always the VIP
     * title with level 4, and their size of four caps every built list at four entries.
     */
    private val BITRATE_TITLES = arrayOf(BITRATE_VIP_TITLE, "超清", "高清", "流畅")
    private val BITRATE_LEVEL = arrayOf(4, 3, 2, 1)

    /**
     * Default remote config; the "key" texts are not kept, because initFromApp retitles entries by
     * position. Auto bitrate only works if a list holds a -1 value, and this default has none.
     */
    const val BITRATE_CONFIG = "{\"mobile\": [{\"key\": \"蓝光\", \"value\": 8000}, {\"key\": \"超清\", \"value\": 7000}, {\"key\": \"高清\", \"value\": 4000}, {\"key\": \"流畅\", \"value\": 2000}], \"pc\": [{\"key\": \"蓝光\", \"value\": 7000}, {\"key\": \"超清\", \"value\": 6000}, {\"key\": \"高清\", \"value\": 4000}, {\"key\": \"流畅\", \"value\": 2000}],\"mobile_auto\":{\"maxBitrate\":8000,\"minBitrate\":2000,\"stepCount\":13,\"defaultStep\":2},\"pc_auto\":{\"maxBitrate\":8000,\"minBitrate\":2000,\"stepCount\":13,\"defaultStep\":2}}"
    const val LOCAL_STREAM_DEFAULT_BITRATE_CONFIG = "{ \"local_stream\": [{\"key\": \"蓝光\", \"value\": 10000},{\"key\": \"超清\", \"value\": 8000}, {\"key\": \"高清\", \"value\": 6000}, {\"key\": \"标清\", \"value\": 2000}]}"

    private var mMobileBitRates: List<FigGamingRoomBitrate>? = null
    private var mPCBitRates: List<FigGamingRoomBitrate>? = null
    /**
     * Observable codec parameters, meant to share indices with the current platform's bitrate
     * list.
     */
    private val mCodecParams =  DependencyProperty<List<FigGamingRoomCodecParam>>(null)
    /**
     * Parameter set in effect, chosen by initCodecParam or switchResolution; null until one is
     * chosen, which sends the getters to their defaults.
     */
    private var mCodecParam: FigGamingRoomCodecParam? = null
    private var mMobileAutoBitRate: FigGamingRoomAutoBitrate? = null
    private var mPCAutoBitRate: FigGamingRoomAutoBitrate? = null
    /**
     * 0 means not chosen yet, -1 means auto mode, and any other value is a fixed rate.
     */
    private var mCurrentBitRate = 0 // 当前码率
    private var mAutoBitRate = 0
    /**
     * Bitrate last applied through pushBitrate, observed by views bound with bindStreamBitrate.
     */
    private val mRealBitRate = DependencyProperty(0)

    private var mIsH265ForPC = true // 是否使用265编码
    private var mIsH265ForMobile = false // 是否使用265编码

    init { // 加载拉流$推流是否使用265编码
        // With no callback the config string is empty, JSONObject throws, and the catch applies
        // the defaults: H.265 off for mobile and on for PC.
        try {
            var configs = FigGamingRoomComponent.mCallback?.getStringConfig("codec_mime_h265", "") ?: ""
            val bitRateConfig = JSONObject(configs)
            mIsH265ForMobile = bitRateConfig.getInt("mobile") == 1
            mIsH265ForPC = bitRateConfig.getInt("pc") == 1
            FigLogManager.info(TAG, "读取265配置 isH265ForMobile=${mIsH265ForMobile}, isH265ForPC=${mIsH265ForPC}")
        } catch (e: Exception) {
            mIsH265ForMobile = false
            mIsH265ForPC = true
            FigLogManager.info(TAG, "读取265配置出错 error=${e}")
        }
    }

    private fun init() {
        // Runs whenever either list is null or empty, so a config that yields empty lists is
        // parsed again on every call.
        if (mMobileBitRates == null || mMobileBitRates!!.isEmpty() || mPCBitRates == null || mPCBitRates!!.isEmpty()) {
            initFromApp()
            try {
                var configs = FigGamingRoomComponent.mCallback?.getStringConfig("bitrate_config", BITRATE_CONFIG) ?: BITRATE_CONFIG
                val bitRateConfig = JSONObject(configs)
                // Auto settings are parsed only here, not in initFromApp; a parse failure leaves
                // them null, and the auto paths then fall back to the fixed list.
                mMobileAutoBitRate =
                    FigGamingRoomBitrateParse.parseAutoBitrate(bitRateConfig.getJSONObject("mobile_auto").toString())
                mPCAutoBitRate = FigGamingRoomBitrateParse.parseAutoBitrate(bitRateConfig.getJSONObject("pc_auto").toString())
            } catch (e: Exception) {
                FigLogManager.error(TAG, "parseAuto error ", e)
            }
            FigLogManager.info(TAG, "mMobileBitRates %s ", mMobileBitRates)
            FigLogManager.info(TAG, "mPCBitRates %s ", mPCBitRates)
            FigLogManager.info(TAG, "mMobileAutoBitRate %s ", mMobileAutoBitRate)
            FigLogManager.info(TAG, "mPCAutoBitRate %s ", mPCAutoBitRate)
            FigLogManager.info(TAG, "mCodecParams %s ", mCodecParams.get())
        }
    }

    private fun initFromApp() {
        try {
            val configs = FigGamingRoomComponent.mCallback?.getStringConfig("bitrate_config", BITRATE_CONFIG) ?: BITRATE_CONFIG
            FigLogManager.info(TAG, "initFromApp configs=${configs}")
            val bitRateConfig = JSONObject(configs)
            mMobileBitRates = FigGamingRoomBitrateParse.parseBitrates(bitRateConfig.getJSONArray("mobile").toString())
            mPCBitRates = FigGamingRoomBitrateParse.parseBitrates(bitRateConfig.getJSONArray("pc").toString())
            // Dynamic GOP is on only when the int config equals 1.
            val gop: Boolean = FigGamingRoomComponent.mCallback?.getIntConfig("dynamic_gop", 0) == 1

            mPCBitRates?.let { list ->
                val codecParams : MutableList<FigGamingRoomCodecParam> = ArrayList()
                // Every entry gets the same 1920x1080 parameter object; only the frame rate (30 or
                // 60) and the H.265 flag depend on the platform.
                val codecParam = if (GameConnectManager.isMobile()) FigGamingRoomCodecParam(PC_VIDEO_WIDTH, PC_VIDEO_HEIGHT, MOBILE_VIDEO_FPS, mIsH265ForMobile, gop) else FigGamingRoomCodecParam(PC_VIDEO_WIDTH, PC_VIDEO_HEIGHT, PC_VIDEO_FPS, mIsH265ForPC, gop)
                // The count comes from the PC list before trimming, so a PC array longer than four
                // entries gives more codec params than bitrates.
                list.forEachIndexed { index, _ ->
                    codecParams.add(index, codecParam)
                }
                mCodecParams.set(codecParams)
            }

            if (mMobileBitRates == null || mMobileBitRates!!.isEmpty()
                || mPCBitRates == null || mPCBitRates!!.isEmpty()) {
                FigLogManager.info(TAG, "initFromApp mMobileBitRates or mPCBitRates is null")
                return
            }

            val bitRatesMobile: MutableList<FigGamingRoomBitrate> = mutableListOf()
            // Rebuilds each list by position, at most four entries. With the default mobile array
            // [8000, 7000, 4000, 2000], the result is titles VIP/super/high/smooth with levels 4,
            // 3, 2, 1.
            var size = mMobileBitRates!!.size.coerceAtMost(BITRATE_TITLES.size)
            for (i in 0 until size) {
                mMobileBitRates?.getOrNull(i)?.let { bitrate ->
                    bitRatesMobile.add(FigGamingRoomBitrate(BITRATE_TITLES[i], bitrate.value, BITRATE_LEVEL[i]))
                }
            }
            val bitRatesPC: MutableList<FigGamingRoomBitrate> = mutableListOf()
            size = mPCBitRates!!.size.coerceAtMost(BITRATE_TITLES.size)
            for (i in 0 until size) {
                mPCBitRates?.getOrNull(i)?.let { bitrate ->
                    bitRatesPC.add(FigGamingRoomBitrate(BITRATE_TITLES[i], bitrate.value, BITRATE_LEVEL[i]))
                }
            }
            mMobileBitRates = bitRatesMobile
            mPCBitRates = bitRatesPC
            FigLogManager.info(TAG, "initFromApp")
        } catch (e: Exception) {
            FigLogManager.error(TAG, "initFromApp error ", e)
        }
    }

    private fun initFromSdk() {
        // Asks the player component for encoder configs matching the current game quality level
        // and game id.
        val vars: HashMap<String, String> = HashMap()
        vars["level"] = "${GameConnectManager.gameQuality}"
        vars["gameid"] = GameConnectManager.gameId.orEmpty()
        FigLogManager.info(TAG, "initFromSdk vars=${vars}")
        val encConfigs = FigLivePlayerComponent.getEncConfigs(vars)
        if (encConfigs.isNullOrEmpty()) {
            FigLogManager.info(TAG, "initFromSdk getEncConfigs is null")
            return
        }

        val bitRatesMobile: MutableList<FigGamingRoomBitrate> = mutableListOf()
        val codecParams: MutableList<FigGamingRoomCodecParam> = mutableListOf()
        // Both platform lists end up pointing at the same list built here, and each codec param
        // shares its bitrate's index.
        val size = encConfigs.size.coerceAtMost(BITRATE_TITLES.size)
        for (i in 0 until size) {
            encConfigs.getOrNull(i)?.let { config ->
                if (i == 0) {
                    // The first, highest tier sets the VIP rate that the rest of the code uses.
                    BITRATE_VIP_VALUE = config.mCodeRate
                }
                bitRatesMobile.add(FigGamingRoomBitrate(BITRATE_TITLES[i], config.mCodeRate, BITRATE_LEVEL[i]))
                val h265 = config.mCodecType == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265
                // Any resolution other than 1080 falls back to 1280x720.
                var width = 1280
                var height = 720
                if (config.mResolution == 1080) {
                    width = 1920
                    height = 1080
                }
                codecParams.add(FigGamingRoomCodecParam(width, height, config.mFPS, h265, config.bInfiniteGOP))
            }
        }
        mMobileBitRates = bitRatesMobile
        mPCBitRates = bitRatesMobile
        mCodecParams.set(codecParams)
    }

    /**
     * 初始码率，决定游戏拉流码率
    */
    fun getInitBitrate(): Int {
        // Auto mode starts only when the list holds a -1 entry and an auto config exists for the
        // platform; no codec parameter is chosen on that path.
        if (isSupportAutoBitrate()) {
            // 使用自动档
            var autoBitRate = if (GameConnectManager.isMobile())mMobileAutoBitRate else mPCAutoBitRate
            if (autoBitRate != null) {
                mCurrentBitRate = AUTO_BITRATE_VALUE
                mAutoBitRate = autoBitRate.getDefaultBitrate()
                FigLogManager.info(TAG, "使用自动档配置推流 码率:%s", mAutoBitRate)
                return mAutoBitRate
            }
        }
        // Fixed path: resolves the rate from cache, persisted value or list, then picks the
        // matching codec parameters.
        getBitrateWithoutAuto()
        FigLogManager.info(TAG, "使用码率列表配置推流 码率:%s", mCurrentBitRate)
        initCodecParam()
        return mCurrentBitRate
    }

    fun getInitBitrateLevel(): Int {
        val bitRates = if (GameConnectManager.isMobile())mMobileBitRates else mPCBitRates
        // Returns the level of the entry whose value equals the current rate; with no match, such
        // as auto mode without a -1 entry or before the lists exist, it falls back to 3.
        bitRates?.forEach { bitrate ->
            if (bitrate.value == mCurrentBitRate) {
                return bitrate.bitrateLevel
            }
        }
        return 3
    }

    /**
     * Maps a requested rate onto the supported list: an exact match is kept, a rate from the other
     * platform's list is mapped by its position, and otherwise VIP users get the first entry and
     * others the second.
     */
    private fun adapterBitrate(isMobile: Boolean, bitrate: Int): Int {
        var adapterBitrate = 0;
        val supportBitRates = getSupportBitRatesList()
        if (supportBitRates != null) {
            supportBitRates.forEach { bitrate1 ->
                if (bitrate1.value == bitrate) {
                    return bitrate
                }
            }
            // 按另一端码率列表中的位置映射到当前支持的码率
            val bitRates = if (isMobile)mPCBitRates else mMobileBitRates
            bitRates?.firstOrNull { bitrate1 ->
                bitrate1.value == bitrate
            }?.let {
                supportBitRates.getOrNull(bitRates.indexOf(it))?.let {
                    adapterBitrate = it.value
                }
            }
            if (adapterBitrate == 0) {
                if (FigGamingRoomVipManager.isVipUser()) {
                    adapterBitrate = supportBitRates.firstOrNull()?.value ?: 0
                } else {
                    adapterBitrate = supportBitRates.getOrNull(1)?.value ?: 0
                }
            }
        }
        // Reached with 0 when the lists are missing or too short for the fallback index; the
        // result is then 2000.
        return if (adapterBitrate == 0) MOBILE_DEFAULT_BITRATE else adapterBitrate;
    }

    /**
     * Each cache key is prefixed with the user id; 0 is the default and means nothing is saved.
     */
    fun getLocalStreamBiteRateFromLocalCache(): Int {
        val key = UserIdGenerator.getUid().toString() + "_local_stream_bitrate"
        return Config.getInstance(FigLifecycleManager.mContext).getInt(key, 0)
    }

    fun saveLocalStreamBitRate(bitrate: Int) {
        val key = UserIdGenerator.getUid().toString() + "_local_stream_bitrate"
        Config.getInstance(FigLifecycleManager.mContext).setInt(key, bitrate)
    }

    fun getMobileGameBiteRateFromLocalCache(): Int {
        val key = UserIdGenerator.getUid().toString() + "_mobilegame_stream_bitrate"
        return Config.getInstance(FigLifecycleManager.mContext).getInt(key, 0)
    }

    fun saveMobileGameStreamBitRate(bitrate: Int) {
        val key = UserIdGenerator.getUid().toString() + "_mobilegame_stream_bitrate"
        Config.getInstance(FigLifecycleManager.mContext).setInt(key, bitrate)
    }


    fun getPCGameBiteRateFromLocalCache(): Int {
        val key = UserIdGenerator.getUid().toString() + "_pcgame_stream_bitrate"
        return Config.getInstance(FigLifecycleManager.mContext).getInt(key, 0)
    }

    fun savePCGameStreamBitRate(bitrate: Int) {
        val key = UserIdGenerator.getUid().toString() + "_pcgame_stream_bitrate"
        Config.getInstance(FigLifecycleManager.mContext).setInt(key, bitrate)
    }

    /**
     * @return 推流当前码率，自动档 -1
     */
    fun getBitrate(): Int {
        // Only local and PC games consult a per-user cache here; a cached value that differs from
        // the current one is committed first, which also picks codec params and shows the
        // switching toast.
        if (GameConnectManager.isLocalGame) {
            val biteRateFromLocalCache = getLocalStreamBiteRateFromLocalCache()
            if (biteRateFromLocalCache != 0 && mCurrentBitRate != biteRateFromLocalCache) {
                commitBitrate(biteRateFromLocalCache, false);
                return biteRateFromLocalCache
            }
        } else if (!GameConnectManager.isMobile()){
            val biteRateFromLocalCache = getPCGameBiteRateFromLocalCache()
            if (biteRateFromLocalCache != 0 && mCurrentBitRate != biteRateFromLocalCache) {
                commitBitrate(biteRateFromLocalCache, false);
                return biteRateFromLocalCache
            }
        }
        // With auto supported, an unset rate starts in auto mode, and auto mode returns -1 without
        // touching the lists.
        if (isSupportAutoBitrate()) {
            if (mCurrentBitRate == 0) {
                mCurrentBitRate = AUTO_BITRATE_VALUE
            }
            if (mCurrentBitRate == AUTO_BITRATE_VALUE) {
                return mCurrentBitRate
            }
        }
        getBitrateWithoutAuto()
        return mCurrentBitRate
    }

    private fun getBitrateWithoutAuto(): Int {
        // A cached value wins and is returned as stored, without passing through adapterBitrate.
        if (GameConnectManager.isLocalGame) {
            val biteRateFromLocalCache = getLocalStreamBiteRateFromLocalCache()
            if (biteRateFromLocalCache != 0) {
                mCurrentBitRate = biteRateFromLocalCache
                return biteRateFromLocalCache
            }
        } else if (!GameConnectManager.isMobile()) {
            val biteRateFromLocalCache = getPCGameBiteRateFromLocalCache()
            if (biteRateFromLocalCache != 0) {
                mCurrentBitRate = biteRateFromLocalCache
                return biteRateFromLocalCache
            }
        }
        if (mCurrentBitRate == 0) { // 使用自定义码率
            mCurrentBitRate = getPersistentBitrate()
        }

        // Adapts again even after getPersistentBitrate already adapted; the second pass keeps the
        // value because it is already in the list.
        mCurrentBitRate = adapterBitrate(GameConnectManager.isMobile(), mCurrentBitRate);
        return mCurrentBitRate
    }

    private fun getPersistentBitrate(): Int {
        var key = UserIdGenerator.getUid().toString() + "_" + LOCAL_BITRATE
        // The persisted value defaults to 2000 before it is adapted to the current list.
        return adapterBitrate(GameConnectManager.isMobile(), Config.getInstance(FigLifecycleManager.mContext).getInt(key, MOBILE_DEFAULT_BITRATE))
    }

    private fun initBitrateBySpeed() {
        // Only raises mCurrentBitRate, to the largest entry whose value divided by 8 fits the
        // measured speed. Example: speed 800 with [8000, 7000, 4000, 2000] gives 4000, since
        // 4000/8 = 500 fits and 7000/8 = 875 does not.
        val measuredSpeed = FigNetSpeedMeasureModule.getMeasuredSpeed()
        // 选取带宽可承载的最大码率
        getSupportBitRatesList()?.forEach { bitrate ->
            if (bitrate.value / 8 <= measuredSpeed && mCurrentBitRate < bitrate.value) {
                mCurrentBitRate = bitrate.value
            }
        }
        FigLogManager.info(TAG, "带宽:$measuredSpeed, 码率:%s", mCurrentBitRate)
    }

    private fun initCodecParam() {
        // Local streams pick their parameters by resolution in switchResolution, so they are left
        // alone here.
        if (GameConnectManager.isLocalGame) {
            return
        }
        mCodecParams.get()?.let { params ->
            val bitrates = if (GameConnectManager.isMobile())mMobileBitRates else mPCBitRates
            // Returns quietly when the lists are null; when no entry equals the current rate, the
            // previous mCodecParam stays in effect.
            for (i in bitrates?.indices ?: return) {
                if (bitrates[i].value == mCurrentBitRate) {
                    val index = bitrates.indexOf(bitrates[i])
                // Skips the choice when the codec list is shorter than the bitrate index.
                if (params.size >= index + 1) {
                    mCodecParam = params[index]
                    FigLogManager.info(TAG, "initCodecParam $mCodecParam")

                }
                }
            }
        }
    }

    /**
     * Resets the lists and the rate state so the next getSupportBitRatesList rebuilds them from
     * config; mCodecParam, the H.265 flags and BITRATE_VIP_VALUE are kept.
     */
    fun clear() {
        mMobileBitRates = null
        mPCBitRates = null
        mCodecParams.set(null)
        mMobileAutoBitRate = null
        mPCAutoBitRate = null
        mCurrentBitRate = 0
        mAutoBitRate = 0
        mRealBitRate.reset()
    }

    fun isH265(): Boolean {
        // 优先使用本地配置
        if (FigLifecycleManager.mDebuggable && Config.getInstance(FigLifecycleManager.mContext).getBoolean("is_hevc", false)) {
            return true
        }
        return if (GameConnectManager.isMobile()) mCodecParam?.h265 == true && mIsH265ForMobile else mCodecParam?.h265 == true && mIsH265ForPC;
    }

    fun getHeight(): Int {
        return mCodecParam?.height ?: PC_VIDEO_HEIGHT
    }

    fun getWidth(): Int {
        return mCodecParam?.width ?: PC_VIDEO_WIDTH
    }

    fun isInfiniteGOP(): Boolean {
        // 优先使用本地配置
        if (FigLifecycleManager.mDebuggable) {
            // In debuggable builds the local setting, default true, replaces the codec parameter
            // entirely.
            return Config.getInstance(FigLifecycleManager.mContext).getBoolean("is_infinite_GOP", true)
        }
        return mCodecParam?.infiniteGOP ?: false
    }

    fun getCodecParams(): List<FigGamingRoomCodecParam>? {
        return mCodecParams.get()
    }

    fun getFPS(): Int {
        // Mobile is always 30 fps whatever the params say; PC uses the chosen params, else 60.
        return if (GameConnectManager.isMobile()) MOBILE_VIDEO_FPS else mCodecParam?.fps ?: PC_VIDEO_FPS
    }

    fun getSupportBitRatesList(): List<FigGamingRoomBitrate>? {
        // Every lookup of the supported list goes through init, so the first call triggers
        // parsing.
        init()
        val bitRates = if (GameConnectManager.isMobile())mMobileBitRates else mPCBitRates
        return  bitRates
    }

    fun <V> bindCodecParams( v: V, viewBinder: ViewBinder<V, List<FigGamingRoomCodecParam>>) {
        DependencyUtil.bind(v, mCodecParams, viewBinder)
    }

    fun <V> bindStreamBitrate(v: V, viewBinder: ViewBinder<V, Int>) {
        DependencyUtil.bind(v, mRealBitRate, viewBinder)
    }

    fun <V> unbindCodecParams(v: V) {
        DependencyUtil.unbind(v, mCodecParams)
    }

    fun <V> unbindStreamBitrate(v: V) {
        DependencyUtil.unbind(v, mRealBitRate)
    }

    fun getRealBitrate(): Int {
        return mRealBitRate.get()
    }

    /**
     * Keys match the list titles, plus a separate label for auto.
     */
    enum class VideoQuality(val key: String) {
        VIDEO_QUALITY_AUTO("自动"),
        VIDEO_QUALITY_BLUE("蓝光"),
        VIDEO_QUALITY_HIGHT("超清"),
        VIDEO_QUALITY_MIDDLE("高清"),
        VIDEO_QUALITY_LOW("流畅");
    }

    /**
     * Stages a change without persisting it; pushBitrate or revertBitrate settles it later.
     */
    fun commitBitrate(bitRate: Int, isAuto: Boolean) {
        // 和当前码率相同
        if (mCurrentBitRate == bitRate) {
            return
        }

        when {
            bitRate == AUTO_BITRATE_VALUE -> {
                // Auto mode starts from the last fixed rate, which getAutoBitrate then moves in
                // steps.
                mAutoBitRate = mCurrentBitRate
                mCurrentBitRate = bitRate
                switchBitrateResult()
            }
            !isAuto -> {
                mCurrentBitRate = bitRate
                initCodecParam()
                ToastUtil.showStringResToast(R.string.switching_bitrate)
            }
            else -> return
        }
    }

    fun pushBitrate() {
        if (mCurrentBitRate == AUTO_BITRATE_VALUE) {
            // In auto mode the stepped rate is applied and nothing is persisted.
            mRealBitRate.set(mAutoBitRate)
        } else {
            // A rate that differs from the persisted one is saved under the user key and
            // announced; after this, revertBitrate finds nothing to undo.
            if (mCurrentBitRate != getPersistentBitrate()) {
                val key = UserIdGenerator.getUid().toString() + "_" + LOCAL_BITRATE
                Config.getInstance(FigLifecycleManager.mContext).setInt(key, mCurrentBitRate)
                switchBitrateResult()
            }
            mRealBitRate.set(mCurrentBitRate)
        }
        initCodecParam()
        // Notifies the player with the applied rate and the platform frame rate.
        FigLivePlayerManager.updateCloudGameBitrate(0,getRealBitrate(), getFPS());
    }

    fun switchResolution(width: Int, height: Int) {
        // Selects the parameters matching the given size; the last match wins, and with no match
        // mCodecParam is unchanged.
        mCodecParams.get()?.let { params ->
            params.forEach { param ->
                if (param.width == width && param.height == height) {
                    mCodecParam = param
                    FigLogManager.info(TAG, "switchResolution $param")
                }
            }
        }
    }


    /**
     * JSONObject(configs) is outside the try, so malformed config text throws to the caller. Only
     * a missing "local_stream" array is caught. Index 1 is picked only when there are at least two
     * entries, else the current rate stays; the default picks 8000.
     */
    fun initLocalStreamBitrateAndResolution(resolution: ScreenPixel, resolutions:  List<ScreenPixel>) {
        FigLogManager.info(TAG, "initWith $resolution, $resolutions")
        val configs = FigGamingRoomComponent.mCallback?.getStringConfig("local_stream_bitrate_config", LOCAL_STREAM_DEFAULT_BITRATE_CONFIG) ?: LOCAL_STREAM_DEFAULT_BITRATE_CONFIG
        var  bitRatesLocalStream = mutableListOf<FigGamingRoomBitrate>()
        val bitRateConfig = JSONObject(configs)
        try {
            bitRatesLocalStream = FigGamingRoomBitrateParse.parseBitrates(bitRateConfig.getJSONArray("local_stream").toString())
        } catch (e: Exception) {
            FigLogManager.error(TAG, "parseLocalStreamBitrate error ", e)
        }

        val codecParams = mutableListOf<FigGamingRoomCodecParam>()
        // One parameter set per offered resolution, using its refresh rate as fps, H.265 off and
        // infinite GOP on.
        resolutions.forEach { pixel ->
            codecParams.add(FigGamingRoomCodecParam(pixel.width, pixel.height, pixel.frequency, false, true))
        }

        // 默认选超清
        bitRatesLocalStream.getOrNull(1)?.let { mCurrentBitRate = it.value }
        // Both platforms share the local list. If parsing left it empty, the next
        // getSupportBitRatesList runs init and replaces it with the remote game config.
        mMobileBitRates = bitRatesLocalStream
        mPCBitRates = bitRatesLocalStream
        mCodecParams.set(codecParams)
        // Must follow setting mCodecParams, since it searches that list for the current
        // resolution.
        switchResolution(resolution.width, resolution.height)
    }
    fun revertBitrate() {
        // Auto mode has nothing persisted to roll back to.
        if (mCurrentBitRate != AUTO_BITRATE_VALUE) {
            val persistentBitrate = getPersistentBitrate()
            if (mCurrentBitRate != persistentBitrate) {
                // 切换失败
                mCurrentBitRate = persistentBitrate
                initCodecParam()
                ToastUtil.showStringResToast(R.string.switch_bitrate_fail)
            }
        }
    }

    fun getAutoBitrate(duration: Int, avgRecvFrame: Int, stable: Int): Int {
        // Returns -1 when not in auto mode, when the platform has no auto config, or when the
        // config allows no further step.
        if (mCurrentBitRate == AUTO_BITRATE_VALUE) {
            var autoBitRate = if (GameConnectManager.isMobile())mMobileAutoBitRate else mPCAutoBitRate
            if (autoBitRate == null) {
                return -1
            }
            // A stable value of 0 tries one step up; any other value tries one step down, each by
            // the config's step value.
            if (stable == 0) {
                if (autoBitRate.canSwitchUp(mAutoBitRate)) {
                    mAutoBitRate += autoBitRate?.mStepValue ?: 0
                    FigLogManager.info(TAG, "码率提升 码率:%s", mAutoBitRate)
                    return mAutoBitRate
                }
            } else {
                if (autoBitRate.canSwitchDown(mAutoBitRate)) {
                    mAutoBitRate -= autoBitRate?.mStepValue ?: 0
                    FigLogManager.info(TAG, "码率降低 码率:%s", mAutoBitRate)
                    return mAutoBitRate
                }
            }
        }
        return -1
    }

    private fun isSupportAutoBitrate(): Boolean {
        var autoBitRate = false
        // True only when some entry in the supported list holds -1.
        getSupportBitRatesList()?.forEach { bitrate ->
            if (bitrate.value == AUTO_BITRATE_VALUE) {
                autoBitRate = true
            }
        }
        return autoBitRate
    }

    private fun switchBitrateResult() {
        // Picks the toast by the title of the entry matching the current rate; the VIP title uses
        // the VIP toast strategy.
        val bitRates =  if (GameConnectManager.isMobile()) mMobileBitRates else mPCBitRates
        bitRates?.forEach {
            if (it.value == mCurrentBitRate) {
                // 如果切换为蓝光，提示 VIP 成功，其他显示切换成功文案
                if (it.key == BITRATE_VIP_TITLE) {
                    ToastUtil.showWithStrategy(FigGamingRoomBitrateVipStrategy::class.java, ToastInfo(FigLifecycleManager.mContext.resources.getString(R.string.switch_bitrate_vip_success_prompt), Gravity.CENTER, 0, 0))
                } else {
                    ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.switch_bitrate_success_prompt, it.key))
                }
                return
            }
        }
        // Reached when no entry matches, for example auto mode without a -1 entry.
        ToastUtil.showStringResToast(R.string.switch_bitrate_success)
    }
}
