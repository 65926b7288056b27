/*
 * Plays an ad video full screen through FigListPlayerHelper and reports its life cycle. Start,
 * resume, break and finish go through report(), quartile progress through reportPoint(), and the
 * N-second mark, exposure and close go to IHyAdModule, with click events sent to FigAdReport.
 * onCreate runs initView, then handleIntent, then setView. That order matters: handleIntent writes
 * to views bound by initView, and setView reads the download fields that handleIntent fills.
 * onResume starts playback once through startPlay with mListener, whose callbacks drive the
 * reports, the remaining-time label and the slide animations between the horizontal and vertical
 * download bars. The flags mPlayFinished, mIsFirstStart, mIsPause and the report-point arrays are
 * shared between these callbacks and the lifecycle methods, and handleIntent resets them for each
 * new intent.
 */
package com.dallevex.fig.figbusiness.impl.inner.activity

import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.HUYA.AdInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ad.api.IHyAdModule
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.BasePostprocessor
import com.dallevex.adbusiness.HyAdVideoParam
import com.dallevex.adbusiness.toolbox.AdJsonUtil
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.figbusiness.api.IFigBusinessComponent
import com.dallevex.fig.figbusiness.api.IFigBusinessModule
import com.dallevex.fig.figbusiness.impl.R
import com.dallevex.fig.figbusiness.impl.inner.report.FigAdReport
import com.dallevex.fig.utils.ViewClickProxy
import com.dallevex.fig.video.FigListPlayerHelper
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "advideo/ad")
class FigAdActivity : FigGamingBaseActivity() {
    companion object {
        var TAG = "FigAdActivityInner"
        @JvmField
        val radius: Float = BaseApp.gContext.resources.getDimension(R.dimen.dp12)

        /**
         * Key for the dynamic-config threshold in seconds (default 5) used by the one-time
         * N-second play report in onTimeUpdate.
         */
        const val AD_PLAY_N_SECONDS = "ad_play_n_seconds"
    }

    /**
     * Chooses the "0"/"1" flag in close, download and click reports, and must be non-null for
     * performBack to reach the module.
     */
    private var mSlotCode : String? = null

    /**
     * Set by onEnded and reset by handleIntent and startPlay. It decides whether the lifecycle
     * pauses or resumes the player, which close code is reported, and whether the play area
     * accepts clicks.
     */
    private var mPlayFinished = false        // 播放完成
    private var mIsPause  = false            // 播放暂停

    /**
     * The first onPlaying after a reset does exposure plus a start report, and later ones may
     * report a resume. It is written to the saved state.
     */
    private var mIsFirstStart = true
    /**
     * Not saved, so a recreated activity starts playback again in onResume instead of resuming.
     */
    private var mFirstPlay = true

    /**
     * All views are bound in initView and are lateinit, so any method touching them must run after
     * initView.
     */
    private lateinit var mPlayArea : ViewGroup
    private lateinit var mRemainTime : TextView
    private lateinit var mClose : View
    private lateinit var mMute : View
    private lateinit var mClickArea : ViewGroup

    /**
     * The horizontal bar slides in while playing, and the vertical bar replaces it after the video
     * ends.
     */
    private lateinit var mDownLoadView: View
    private lateinit var mDownLoadViewVertical: View
    private lateinit var mDownLoadImgIv: SimpleDraweeView
    private lateinit var mDownLoadImgIvVertical: SimpleDraweeView
    private lateinit var mDownLoadNameTv: TextView
    private lateinit var mDownLoadNameTvVertical: TextView
    private lateinit var mDownLoadMsgTv: TextView
    private lateinit var mDownLoadMsgTvVertical: TextView
    private lateinit var mDownLoadActionTv: TextView
    private lateinit var mDownLoadActionTvVertical: TextView

    /**
     * Non-null only when handleIntent accepts an apk link. It selects which click binding setView
     * installs on the action buttons.
     */
    private var mDownloadUrl: String? = null
    private var mDownloadName: String? = null
    private var mDownloadImg: String? = null
    private var mDownloadMsg: String? = null
    private var mActionTxt: String? = null

    /**
     * AdInfo from the intent. Every report silently does nothing when this or its sdkConf is null.
     */
    private var mUrl : AdInfo ? = null

    /**
     * 索引和reportTime一一对应
     */
    private val mReportPoint : IntArray = intArrayOf(0, 0, 0, 0)
    /**
     * Thresholds are passed only when progress is strictly greater. Example: exactly 0.5 does not
     * fire index 1, but 0.51 does. The matching mReportPoint slot goes from 0 to 1 once sent.
     */
    private val mReportTime : FloatArray = floatArrayOf(0.25f, 0.5f, 0.75f, 0.9f)

    /**
     * 0 until the N-second report is sent, then 1. It is reset to 0 in handleIntent.
     */
    private var mFiveSecondReportPoint : Int = 0



    private fun initView(){
        mPlayArea = findViewById(R.id.play_area)
        mClickArea = findViewById(R.id.click_area)
        mRemainTime = findViewById(R.id.remain_time)
        mMute = findViewById(R.id.mute)
        mClose = findViewById(R.id.close_ad)
        mDownLoadView = findViewById(R.id.fig_ad_download)
        mDownLoadViewVertical = findViewById(R.id.fig_ad_download_vertical)
        mDownLoadImgIv = findViewById(R.id.fig_ad_download_img)
        mDownLoadImgIvVertical = findViewById(R.id.fig_ad_download_img_vertical)
        mDownLoadNameTv = findViewById(R.id.fig_ad_download_name)
        mDownLoadNameTvVertical = findViewById(R.id.fig_ad_download_name_vertical)
        mDownLoadMsgTv = findViewById(R.id.fig_ad_download_msg)
        mDownLoadMsgTvVertical = findViewById(R.id.fig_ad_download_msg_vertical)
        mDownLoadActionTv = findViewById(R.id.fig_ad_download_action)
        mDownLoadActionTvVertical = findViewById(R.id.fig_ad_download_action_vertical)

        // mPlayFinished here can only be the value restored from saved state, because handleIntent
        // has not run yet.
        if (mPlayFinished){
            // The idle handler runs once the main queue is idle, after layout, so height is
            // measured. Returning false removes it after one run. A bar 120px tall starts 240px
            // below its place and animates up to 0.
            Looper.getMainLooper().queue.addIdleHandler {
                if (mDownLoadViewVertical.visibility != View.VISIBLE) {
                    mDownLoadViewVertical.translationY = mDownLoadViewVertical.height * 2f
                    mDownLoadViewVertical.animate().translationY(0f)
                        .withStartAction { mDownLoadViewVertical.visibility = View.VISIBLE }
                }
                false
            }
        }
    }

    /**
     * Player callbacks passed to FigListPlayerHelper.startPlayVideo in startPlay. They update UI
     * and reports from the play events.
     */
    private val mListener = object : IVodPlayStatusListener {
        override fun onWaiting() {

        }

        override fun onEnded() {
            KLog.debug(TAG, "ad播放完毕")
            // The guard makes repeated end events do nothing. The module is marked DONE_SUCCESS,
            // playback is paused rather than stopped, and the finish is reported once.
            if(!mPlayFinished) {
                ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().setAdState(IFigBusinessModule.AdState.DONE_SUCCESS)
                FigListPlayerHelper.pausePlay()
                report(AdVideoStateEnum.STATE_FINISH_PLAY)

                Looper.getMainLooper().queue.addIdleHandler{
                    // Swaps the bars: the horizontal one slides down by twice its height and is
                    // then made invisible, while the vertical one slides up into view.
                    if (mDownLoadView.visibility == View.VISIBLE) {
                        mDownLoadView.translationY = 0f
                        mDownLoadView.animate().translationY(mDownLoadView.height * 2f)
                            .withEndAction { mDownLoadView.visibility = View.INVISIBLE }
                    }
                    if (mDownLoadViewVertical.visibility != View.VISIBLE) {
                        mDownLoadViewVertical.translationY = mDownLoadViewVertical.height * 2f
                        mDownLoadViewVertical.animate().translationY(0f)
                            .withStartAction { mDownLoadViewVertical.visibility = View.VISIBLE }
                    }
                    false
                }


            }
            mPlayFinished = true
        }

        override fun onError() {
            // Only the module state changes. mPlayFinished stays as it was, so the lifecycle may
            // still try to pause or resume.
            ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().setAdState(IFigBusinessModule.AdState.DONE_ERR)
        }

        override fun onTimeUpdate(currentPosition: Long, total: Long) {
            KLog.debug(TAG + "onTimeUpdate", "currentPosition:$currentPosition,total:$total")

            if (total != 0L) {
                // Whole seconds by integer division. For total 30000 and position 29500, 500/1000
                // is 0, so the reward text shows; for position 12300 it shows "17s". Nothing
                // updates when total is 0.
                val remainTime = (total - currentPosition) / 1000
                if (remainTime == 0L) {
                    mRemainTime.text = "已获得奖励"
                } else {
                    mRemainTime.text = "${remainTime}s"
                }
            }

            if (mFiveSecondReportPoint == 0) {
                // Config is re-read on each update until the threshold is crossed. A value of 5
                // needs position ≥ 5000 ms. The mute argument here is 0 when muted and 1
                // otherwise.
                val progress = ServiceCenter.getService(IDynamicConfigModule::class.java).getInt(AD_PLAY_N_SECONDS, 5)
                if (currentPosition >= progress * 1000) {
                    mFiveSecondReportPoint = 1
                    ServiceCenter.getService(IHyAdModule::class.java).reportAdPlayNSeconds(currentPosition, total, if (FigListPlayerHelper.mIsMute) 0 else 1, mUrl, null)
                }
            }

            if (total > 0) {
                // For example, 7600/10000 = 0.76 fires indexes 0, 1 and 2 if not yet sent, while
                // index 3 waits for more than 0.9.
                val progress = currentPosition * 1.0f / total
                reportPoint(progress, 0)
                reportPoint(progress, 1)
                reportPoint(progress, 2)
                reportPoint(progress, 3)
            }
        }

        override fun onPause() {
            // Only the first pause after playing is reported. onPlaying clears mIsPause, so a
            // later pause reports again.
            if(!mIsPause) {
                mIsPause = true
                report(AdVideoStateEnum.STATE_BREAK_PLAY)
            }
        }

        override fun onPlaying() {
            KLog.debug(TAG, "ad开始播放")
            // On every onPlaying, the horizontal bar slides in unless it is already visible, for
            // example after a resume.
            Looper.getMainLooper().queue.addIdleHandler{
                if (mDownLoadView.visibility != View.VISIBLE) {
                    mDownLoadView.translationY = mDownLoadView.height * 2f
                    mDownLoadView.animate().translationY(0f)
                        .withStartAction { mDownLoadView.visibility = View.VISIBLE }
                }
                false
            }

            if(mIsFirstStart) {
                mIsFirstStart = false

                mUrl?.run {
                    this.sdkConf?.let {
                        // Exposure is tied to the play area view and happens only on the first
                        // start after a reset.
                        ServiceCenter.getService(IHyAdModule::class.java).exposureAd(it, mPlayArea, null)
                    }
                }
                report(AdVideoStateEnum.STATE_START_PLAY)
            } else {
                if (mIsPause) {
                    mIsPause = false
                    report(AdVideoStateEnum.STATE_RESUME_PLAY)
                }
            }
        }

        override fun onCanPlay() {}

        override fun onLoadedMetadata(total: Long) {}
    }

    override fun onStop() {
        super.onStop()
        // Fires when the whole app has left the foreground, not only this screen, and reports
        // close with quit=1.
        if (!BaseApp.isForeGround()){
            reportClose(1)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Reuses this activity for a new ad. handleIntent resets all play flags and mFirstPlay, so
        // the next onResume starts the new video.
        super.onNewIntent(intent)
        handleIntent(intent)
        setView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_ad_layout)
        // The restored flags are only seen by initView. handleIntent overwrites both right after.
        mIsFirstStart = savedInstanceState?.getBoolean("mIsFirstStart", true) ?: true
        mPlayFinished = savedInstanceState?.getBoolean("mPlayFinished", false) ?: false
        initView()
        handleIntent(intent)
        setView()
        hideSystemUI()
        // Comes after handleIntent has set INIT, so the module sees INIT then START.
        ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().setAdState(IFigBusinessModule.AdState.START)
    }

    override fun onBackPressed() {
        // Default back handling is not run. Only the module is told about the back press through
        // performBack.
        performBack()
    }

    override fun onResume() {
        super.onResume()
        if (mFirstPlay) {
            startPlay()
            mFirstPlay = false
            KLog.debug(TAG, "start play")
        } else {
            // Resumes only while the ad is unfinished, the activity is staying, and the player is
            // not already playing.
            if (!mPlayFinished && !isFinishing && !FigListPlayerHelper.isPlaying()) {
                FigListPlayerHelper.resumePlay()
                KLog.debug(TAG, "resume play")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses unless the video already ended (onEnded paused it) or the player is already
        // paused.
        if (!mPlayFinished && !FigListPlayerHelper.isPaused()) {
            FigListPlayerHelper.pausePlay()
            KLog.debug(TAG, "pause play")
        }
        // Only when leaving for good: code 2 after a full play, -1 before it, which reportClose
        // sends without a quit map.
        if (isFinishing) {
            if (mPlayFinished) {
                reportClose(2)
            } else {
                reportClose(-1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared player when the activity is destroyed.
        FigListPlayerHelper.stopPlay(false)
    }

    private fun report(s: AdVideoStateEnum){
        KLog.debug(TAG, "AdVideoStateEnum:${s}")
        mUrl?.run {
            this.sdkConf?.let {
                // Mute is encoded as 1 when muted. Played and total durations are read from
                // FigListPlayerHelper at the moment of the report.
                ServiceCenter.getService(IHyAdModule::class.java).reportVideoPlayState(it, HyAdVideoParam.create(if (FigListPlayerHelper.mIsMute) 1 else 0, FigListPlayerHelper.mPlayingDuration, FigListPlayerHelper.mVideoDuration), s, null)
            }
        }
    }

    /**
     * 处理intent
     */
    private fun handleIntent(intent: Intent?) {
        // Resets all per-ad state before reading the intent, so a reused activity starts clean.
        KLog.debug(TAG, "ad handleIntent")

        // Both bars are hidden so the slide-in on the next onPlaying or onEnded starts from
        // scratch.
        mDownLoadView.visibility = View.INVISIBLE
        mDownLoadViewVertical.visibility = View.INVISIBLE

        ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().setAdState(IFigBusinessModule.AdState.INIT)

        mPlayFinished = false

        mIsFirstStart = true
        mFirstPlay = true
        mFiveSecondReportPoint = 0
        for (i in mReportPoint.indices) {
            mReportPoint[i] = 0
        }

        mSlotCode = intent?.getStringExtra("ad_slot_code")
        // With no slot code the module keeps its previous one, and performBack does nothing.
        mSlotCode?.let {
            ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().setSlotCode(it)
        }

        mDownloadUrl = null
        mUrl = intent?.getParcelableExtra("ad_info")
        mUrl?.run {

            // The parsed config is used only for logging and for deciding mDownloadUrl.
            val add = AdJsonUtil.parseConfig(sdkConf)
            if (add == null) {
                KLog.info(TAG, "不包含下载信息")
            } else {
                KLog.info(TAG, "包含下载信息:${add.downloadUrl},${add.slotId}")
            }

            // A download URL is kept only for the second media type, when both URL and slotId are
            // non-empty and the URL path ends in .apk. Otherwise mDownloadUrl stays
            // null.
            if (add != null && add.isSecondMediaType) {
                if (!TextUtils.isEmpty(add.downloadUrl) && !TextUtils.isEmpty(add.slotId)) {
                    val url = Uri.parse(add.downloadUrl)
                    // Example: a URL whose path ends in /game.apk passes, while one ending in
                    // /page.html leaves mDownloadUrl null.
                    if (url.path?.endsWith(".apk") == true){
                        mDownloadUrl = add.downloadUrl
                    }
                }
            }
            // These fields are only overwritten when an AdInfo is present. Otherwise the values
            // from an earlier intent remain.
            mDownloadName = brand
            mDownloadImg = iconUrl
            mDownloadMsg = title
            mActionTxt = actionTxt
        }
    }

    /**
     * 设置点击事件
     */
    private fun setView(){
        // setOnClickListener replaces any earlier listener, so calling setView again from
        // onNewIntent does not stack handlers.
        mMute.isSelected = FigListPlayerHelper.mIsMute
        mMute.setOnClickListener {
            val selected = mMute.isSelected
            mMute.isSelected = !selected
            FigListPlayerHelper.setMute(!selected)
            FigAdReport.reportClickVoice(mMute.isSelected)
        }
        mClose.setOnClickListener {
            // The back handling runs first. The close click is then reported only for the two
            // known slot codes, and any other code sends nothing.
            performBack()
            when(mSlotCode){
                "2022yowapdjlsp" -> {
                    mUrl?.let {
                        it.id?.let {
                            FigAdReport.reportClickAdvertClose(it, "0")
                        }
                    }
                }
                "2021yowajlsp" -> {
                    mUrl?.let {
                        it.id?.let {
                            FigAdReport.reportClickAdvertClose(it, "1")
                        }
                    }
                }
            }
        }
        // Both icons load the same image with the same corner settings; only the target view
        // differs.
        ImageLoader.getInstance().displayImage(mDownloadImg, mDownLoadImgIv, IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setPostprocessor(object : BasePostprocessor(){

            })
            setMaxHeight(R.color.ad_placeholder)
            setScaleV(radius)
            setScaleT(radius)
            setScaleU(radius)
            setScaleW(radius)
        }.build())
        ImageLoader.getInstance().displayImage(mDownloadImg, mDownLoadImgIvVertical, IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setPostprocessor(object : BasePostprocessor(){

            })
            setMaxHeight(R.color.ad_placeholder)
            setScaleV(radius)
            setScaleT(radius)
            setScaleU(radius)
            setScaleW(radius)
        }.build())
        mDownLoadNameTv.text = mDownloadName
        mDownLoadNameTvVertical.text = mDownloadName
        mDownLoadMsgTv.text = mDownloadMsg
        mDownLoadMsgTvVertical.text = mDownloadMsg
        mDownLoadActionTv.text = mActionTxt
        mDownLoadActionTvVertical.text = mActionTxt
        // Without an apk link, either action button opens the ad and sends the download report.
        // With a link, each button is bound through tryBindDownloadBtnView, with the two views
        // passed in swapped order.
        if (mDownloadUrl.isNullOrEmpty()){
            mDownLoadActionTv.setOnClickListener {
                ServiceCenter.getService(IHyAdModule::class.java).onAdClick(mUrl)
                reportAdvertDownload()
            }
            mDownLoadActionTvVertical.setOnClickListener {
                ServiceCenter.getService(IHyAdModule::class.java).onAdClick(mUrl)
                reportAdvertDownload()
            }
        } else {
            ServiceCenter.getService(IHyAdModule::class.java).tryBindDownloadBtnView(mUrl, mDownLoadActionTvVertical, mDownLoadActionTv, object : ViewClickProxy.OnClickListener{
                override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                    reportAdvertDownload()
                }
            }, mActionTxt)
            ServiceCenter.getService(IHyAdModule::class.java).tryBindDownloadBtnView(mUrl, mDownLoadActionTv, mDownLoadActionTvVertical, object : ViewClickProxy.OnClickListener{
                override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                    reportAdvertDownload()
                }
            }, mActionTxt)
        }
        // Tapping the bar itself only reports a click and does not open the ad.
        mDownLoadView.setOnClickListener {
            reportClickAdvert()
        }
        mDownLoadViewVertical.setOnClickListener {
            reportClickAdvert()
        }
        mClickArea.setOnClickListener {
            // The play area opens the ad only after the video has ended.
            if (mPlayFinished) {
                ServiceCenter.getService(IHyAdModule::class.java).onAdClick(mUrl)
            }
        }
        mDownLoadImgIvVertical.setOnClickListener {
            if (mPlayFinished) {
                ServiceCenter.getService(IHyAdModule::class.java).onAdClick(mUrl)
            }
        }
        // This listener replaces the one set just above, so a click on the vertical icon opens the
        // ad whether or not play has finished.
        mDownLoadImgIvVertical.setOnClickListener {
            ServiceCenter.getService(IHyAdModule::class.java).onAdClick(mUrl)
        }
        mDownLoadImgIv.setOnClickListener {
            ServiceCenter.getService(IHyAdModule::class.java).onAdClick(mUrl)
        }
    }

    private fun performBack(){
        // Passes the current ad and whether it finished, letting the module act on the playing
        // state when the user leaves.
        mSlotCode?.let { ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().performBackPlayingState(mUrl, mPlayFinished, it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only these two flags survive recreation. Report points and pause state start again from
        // the defaults.
        outState.putBoolean("mIsFirstStart", mIsFirstStart)
        outState.putBoolean("mPlayFinished", mPlayFinished)
    }

    /**
     * 开始播放
     */
    private fun startPlay() {
        // Playback is skipped if the activity is finishing or no AdInfo arrived. The player is
        // given mListener, so all callbacks above come from this call.
        mPlayFinished = false
        if (!isFinishing) {
            mUrl?.let{ FigListPlayerHelper.startPlayVideo(mPlayArea, -1, it.videoUrl, FigListPlayerHelper.Builder().limitHeight(false).uiVisible(false).playEndClose(false).build(), mListener) }
        }
    }

    /**
     * 上报
     */
    private fun reportClose(quit : Int) {
        // Codes 1 and 2 add a quit entry with the code. Any other code, such as -1 from onPause,
        // sends a null map. Nothing is sent without sdkConf.
        mUrl?.run {
            this.sdkConf?.let {
                var map: MutableMap<String, String>? = null
                when(quit){
                    1 -> {
                        map = HashMap<String, String>().apply { put("quit", quit.toString()) }
                        KLog.debug(TAG, "上报暂停操作close")
                    }
                    2 -> {
                        map = HashMap<String, String>().apply { put("quit", quit.toString()) }
                        KLog.debug(TAG, "上报一次关闭close")
                    }
                }
                ServiceCenter.getService(IHyAdModule::class.java).closeAd(it, map)
            }
        }
    }

    private fun reportPoint(progress : Float, index : Int) {
        // The point is marked sent only when sdkConf exists, so without it the check repeats on
        // every update. Index 3 reports the full video duration as the played time.
        if (progress > mReportTime[index] && mReportPoint[index] == 0) {
            mUrl?.run {
                this.sdkConf?.let{
                    mReportPoint[index] = 1
                    ServiceCenter.getService(IHyAdModule::class.java).reportVideoPlayProgress(it, HyAdVideoParam.create(if (FigListPlayerHelper.mIsMute) 1 else 0, if (index == 3) FigListPlayerHelper.mVideoDuration else FigListPlayerHelper.mPlayingDuration, FigListPlayerHelper.mVideoDuration), null)
                }
            }
        }
    }

    private fun reportAdvertDownload() {
        // The same slot-to-flag mapping as the close and click reports: one code gives "0", the
        // other "1", and unknown codes or a missing ad id send nothing.
        when(mSlotCode) {
            "2022yowapdjlsp" -> {
                mUrl?.let {
                    it.id?.let {
                        FigAdReport.reportClickAdvertDownload(it, "0")
                    }
                }
            }
            "2021yowajlsp" -> {
                mUrl?.let {
                    it.id?.let {
                        FigAdReport.reportClickAdvertDownload(it, "1")
                    }
                }
            }
        }
    }

    private fun reportClickAdvert() {
        // Called from taps on either download bar, using the same slot-to-flag mapping as
        // reportAdvertDownload.
        when(mSlotCode) {
            "2022yowapdjlsp" -> {
                mUrl?.let {
                    it.id?.let {
                        FigAdReport.reportClickAdvert(it, "0")
                    }
                }
            }
            "2021yowajlsp" -> {
                mUrl?.let {
                    it.id?.let {
                        FigAdReport.reportClickAdvert(it, "1")
                    }
                }
            }
        }
    }
}
