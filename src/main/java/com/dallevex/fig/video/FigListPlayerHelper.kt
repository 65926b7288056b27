/*
 * Keeps one shared video player view for a list, drives the vod player from IHYPlayerComponent,
 * and moves that view between a list item and the top activity's content view. startPlayVideo
 * opens the url and binds the view. onScrolled and stopPlay tear it down. onOrientationChanged
 * moves it between full screen and the list. autoPlay picks the first fully visible playable item
 * on Wi-Fi. All state lives in this singleton: the url, the position and duration in milliseconds,
 * the anchor view and the adapter position. mPlayerListener keeps that state and the item view in
 * step with the player, then forwards each event to a weakly held caller listener.
 */
package com.dallevex.fig.video

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.utils.UIUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter
import com.duowan.kiwi.listframe.component.BaseViewObject
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.ui.R
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlin.math.roundToLong

object FigListPlayerHelper {

    const val TAG = "FigListPlayerHelper"

    /**
     * The single item view reused for every video. bindPlayer2AnchorView creates it lazily with
     * the application context, and later calls move it between parents instead of recreating it.
     */
    private var mFigListPlayerItem: FigListPlayerItem? = null

    private var mNetworkChangeManager: NetworkChangeManager? = null
    private var mVolumeObserver: FigListPlayerVolumeObserver? = null

    /**
     * startPlayVideo compares this url with the new one to decide between continuing and
     * reopening; release clears it.
     */
    private var mVideoUrl = ""
    /**
     * Total length in milliseconds, taken from the player callbacks; seeking and seekTo scale the
     * 0–100 progress against it.
     */
    var mVideoDuration: Long = 0
    /**
     * Furthest position reached, in milliseconds. onTimeUpdate only raises it, seekTo sets it,
     * onLoadedMetadata zeroes it, and startPlay resumes from it when the same url is replayed or
     * full screen is restored.
     */
    var mPlayingDuration: Long = 0
    var mIsMute = false
    var mIsPlaying = false
    /**
     * Set the first time the network prompt is triggered; nothing here clears it, so the prompt
     * can appear at most once for this object.
     */
    private var mInitialAskUse4G = false
    private var mFullScreen = false              //记录屏幕是否为横屏

    /**
     * stopPlay and bindPlayer2AnchorView leave the anchor in place while in full screen, so that
     * onOrientationChanged can return the player to the same list item.
     */
    private var mPlayingPosition = -1            //playing position
    private var mPlayAnchorView : ViewGroup? = null                //记录视频要插入的view
    private var mListener: WeakReference<IVodPlayStatusListener?>? = null     //设置播放器的状态监听

    private var mUIConfig = UIConfig()

    /**
     * Asks the player service directly, whereas mIsPlaying follows the status callbacks.
     */
    fun isPlaying(): Boolean {
        return ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.isPlaying
    }

    fun isPaused(): Boolean {
        return ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.isPaused()
    }

    val playingPosition: Int get() = mPlayingPosition

    fun getUIVisibility(): Int = if(mUIConfig.uiVisible) View.VISIBLE else View.GONE

    /**
     * 主动停止播放
     */
    fun stopPlay(resetPlayingPosition : Boolean) {
        KLog.info(TAG, "stopPlay")
        // In full screen the position and anchor are kept, so rotating back to portrait can still
        // rebind to the list item.
        if(resetPlayingPosition && !mFullScreen)
            mPlayingPosition = -1
        mFigListPlayerItem?.let {
            val anchorView = mPlayAnchorView
            // The outline clip from bindPlayer2AnchorView is undone only while the item still sits
            // in the anchor; in full screen it sits in the content view instead.
            if(anchorView != null && it.parent == anchorView) {
                anchorView.outlineProvider = null
                anchorView.clipToOutline = false
            }

            it.updateProgress(0, 0, true)
            it.setListener(null)
            ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.destroyVideoView(it.mPlayerContainer)
            UIUtils.removeFromParent(it)
            // Drops any pending deferred add, so a later layout pass does not put the removed
            // player back.
            anchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
            if(!mFullScreen)
                mPlayAnchorView = null
        }
        // The status listener is removed before stop, so later player events no longer update this
        // helper's state for the stopped video.
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.removePlayStatusListener(mPlayerListener)
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.stop()
        mIsPlaying = false
        mVolumeObserver?.unregisterVolumeReceiver()
    }

    /**
     * 在相同的父布局下面滑动， 移除当前视频
     */
    fun stopPlayVideoFromParent(parent: ViewGroup?, resetPlayingPosition : Boolean) {
        KLog.info(TAG, "stopPlayVideoFromParent parent=%s", parent)
        parent?.let {
            // Stops only when the shared item is currently a child of the given parent, so
            // recycling some other row leaves the playing video alone.
            if (mFigListPlayerItem?.parent == it && mFigListPlayerItem != null) {
                KLog.info(TAG, "stopPlayVideoFromParent real removeFormParent")
                stopPlay(resetPlayingPosition)
            }
        }
    }


    /**
     * 释放播放器
     */
    fun release() {
        // Resets the url, timing and flags only; mPlayingPosition, the anchor and the item view
        // stay as they are.
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.release()
        mVideoUrl = ""
        mVideoDuration = 0
        mPlayingDuration = 0
        mIsMute = false
        mIsPlaying = false
    }

    /**
     * 让播放器暂停播放
     */
    fun pausePlay() {
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.pause()
    }

    /**
     * 让暂停或停止的播放，再次播放
     */
    fun resumePlay() {
        // An ended video restarts from the beginning through seekTo(0), which also zeroes
        // mPlayingDuration.
        if (ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.isEnded()) {
            seekTo(0)
        } else {
            ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.play()
        }
    }

    /**
     * 播放器进度改变时手势显示控件
     * @param progress 当前值。
     */
    fun seeking(progress : Int) {
        // Result is in milliseconds, capped 5 s before the end. Example: duration 60000 and
        // progress 50 give min(55, 30) = 30, so 30000; progress 100 gives min(55, 60) = 55, so
        // 55000.
        val time : Long = Math.min(mVideoDuration.div(1000) - 5, (progress / 100f * mVideoDuration / 1000).roundToLong()) * 1000
        mFigListPlayerItem?.updateProgress(time, mVideoDuration, true)
    }

    /**
     * 播放器进度改变
     * @param progress 当前值。
     */
    fun seekTo(progress: Int) {
        // Same cap as seeking, but the player receives seconds while mPlayingDuration keeps
        // milliseconds. Example: duration 60000 and progress 100 seek to 55 and store 55000.
        val time : Long = Math.min(mVideoDuration.div(1000) - 5, (progress / 100f * mVideoDuration / 1000).roundToLong())
        mPlayingDuration = time * 1000
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.seekTo(time)
    }

    /**
     * 设置播放器的静音
     * @param mute 是否静音
     */
    fun setMute(mute: Boolean) {
        mIsMute = mute
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.setMute(mute)
    }

    /**
     * A one-shot listener used when the anchor has no size yet: it adds the player after layout
     * and then unregisters itself. It is a single shared instance so that stopPlay and
     * bindPlayer2AnchorView can remove it.
     */
    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            addPlayerView()
            mPlayAnchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * 列表中滚动时，区分出自动播放
     * @param recyclerView RecyclerView
     */
    fun autoPlay(recyclerView: RecyclerView) {
        // In full screen the video is reopened at the recorded position and reattached to the
        // content view; otherwise an item is chosen from the list.
        if(mFullScreen) {
            startPlay(mPlayingDuration)
            bindPlayer2Screen()
        } else {
            autoPlayList(recyclerView)
        }
    }

    /**
     * 监听RecyclerView的滚动，播放中的视频滑出屏幕则停止播放。
     * @param recyclerView RecyclerView
     */
    fun onScrolled(recyclerView: RecyclerView) {
        // Returns early when nothing is playing. In full screen list scrolling must not stop the
        // video.
        if(mPlayingPosition < 0 || mFullScreen) {
            return
        }
        val manager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
        // getChildAt indexes attached children, so the adapter position is offset by the first
        // visible position; returns if the playing row is not attached.
        val child = manager.getChildAt(mPlayingPosition - firstVisiblePosition) ?: return
        val y = child.y
        val buffer = child.height / 3
        // Example: child height 300 gives buffer 100. Playback stops once the top is above -100,
        // meaning over a third is hidden above, or below recyclerView.height - 100, meaning under
        // a third is showing at the bottom.
        if (y < -buffer || y > recyclerView.height - buffer) {
            // Passing true resets mPlayingPosition, so later scrolls return early until something
            // plays again.
            stopPlay(true)
            val lastVisiblePosition = manager.findLastVisibleItemPosition()
            KLog.info(TAG, "onScrolled stopPlay first=%s, last=%s, parent=%s", firstVisiblePosition, lastVisiblePosition, recyclerView.height)
        }
    }

    /**
     * 横竖屏的切换， 播放器从当前区域移除， 放置到全屏或是列表对应的位置中。
     * @param landscape Boolean
     */
    fun onOrientationChanged(landscape : Boolean) {
        KLog.info(TAG, "onOrientationChanged landscape=%s", landscape)
        // Set first so that stopPlay, autoPlay and startPlayVideo see the new mode.
        mFullScreen = landscape
        //全屏播放 获取Activity的顶层View
        if (landscape) {
            BaseApp.runOnMainThread { bindPlayer2Screen() }
        } else {
            // Going back to portrait waits for the next layout of the anchor before rebinding,
            // using a one-shot listener that removes itself.
            mPlayAnchorView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    bindPlayer2List()
                    mPlayAnchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * 分离播放器。
     */
    fun detachPlayer() {
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.detach()
    }

    /**
     * 接管播放器。
     */
    fun attachPlayer() {
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.attach()
    }

    fun startNetworkListener(){
        mNetworkChangeManager = NetworkChangeManager()
        mNetworkChangeManager?.start()
        // The callback receives the old and new status codes.
        mNetworkChangeManager?.setListener{ oldStatus: Int, status: Int ->
            KLog.info(TAG, "onNetworkStatusChanged oldStatus=%d, status=%d", oldStatus, status)
            // 2: 切换到移动网络
            if (status == 2 && !mInitialAskUse4G) {
                // The flag is set and the listener stopped before anything else, so the prompt
                // cannot be raised twice.
                mInitialAskUse4G = true
                stopNetworkListener()
                // The video is paused while the user decides. If there is no anchor no dialog is
                // shown, and the video stays paused.
                pausePlay()

                val anchorView = mPlayAnchorView
                if(anchorView != null) {
                    // The dialog holds the anchor only weakly; a button press does nothing once
                    // the anchor has been collected.
                    val refAnchorView = WeakReference(anchorView)
                    val builder =
                        FigKiwiAlert.Builder(BaseApp.gStack.topActivity)
                    builder.setMessage(BaseApp.gContext.getString(R.string.fig_video_network_change_prompt))
                    builder.setNegative(BaseApp.gContext.getString(R.string.fig_video_network_change_prompt_cancel))
                    builder.setPositive(BaseApp.gContext.getString(R.string.fig_video_network_change_prompt_sure))
                    builder.setCancelable(false)
                    builder.setClickListener{ _, button ->
                        when (button) {
                            // Cancel resumes only if Wi-Fi has become active by then; otherwise it
                            // leaves full screen through a portrait request and stops playback.
                            DialogInterface.BUTTON_NEGATIVE -> if (NetworkUtils.isWifiActive()) {
                                if (refAnchorView.get() == null){
                                    return@setClickListener
                                }
                                resumePlay()
                            } else {
                                //全屏的时候，切换为竖屏
                                if(mFullScreen) {
                                    val activity = BaseApp.gStack.topActivity
                                    if (activity is FigBaseActivity && !activity.isFinishing()) {
                                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    }
                                }
                                BaseApp.runOnMainThread { stopPlay(true) }
                            }
                            // Confirming resumes playback on the mobile network.
                            DialogInterface.BUTTON_POSITIVE -> {
                                if (refAnchorView.get() == null) {
                                    return@setClickListener
                                }
                                resumePlay()
                            }
                        }
                    }
                    builder.create().show()
                }
            }
        }
    }
    fun stopNetworkListener() {
        mNetworkChangeManager?.stop()
        mNetworkChangeManager = null
    }

    /**
     * 播放视频，唯一地方
     * @param anchorView 视频容器
     * @param position 当前位置
     * @param videoUrl 播放地址
     */
    fun startPlayVideo(anchorView: ViewGroup, position: Int, videoUrl: String, uiConfig: UIConfig, listener: IVodPlayStatusListener?, itemListener: FigListPlayerItem.FigListPlayerItemListener? = null) {
        KLog.info(TAG, "startPlayVideo position=%s, url=%s", position, videoUrl)

        // The listener is replaced on each call and held weakly, so the helper does not keep the
        // caller alive.
        mListener = WeakReference(listener)
        mPlayingPosition = position
        mUIConfig = uiConfig

        val equalUrl = mVideoUrl == videoUrl

        if (!equalUrl) {
            // Passing false keeps the position just assigned above, which a reset would overwrite
            // with -1.
            stopPlay(false)
            mVideoUrl = videoUrl
        }

        // The video is reopened unless the same url is already playing. The same url while paused
        // reopens at mPlayingDuration; a new url starts at 0.
        val needStart = !(isPlaying() && equalUrl)

        if (needStart) {
            startPlay(if (equalUrl) mPlayingDuration else 0.toLong())
            // List items with a position of 0 or more start muted; a negative position plays with
            // sound.
            setMute(mPlayingPosition >= 0)
        }

        if(mFullScreen) {
            bindPlayer2Screen()
        } else {
            bindPlayer2AnchorView(anchorView, mUIConfig.radius)
        }

        // Set after binding, because on the first call bindPlayer2AnchorView is what creates the
        // item.
        mFigListPlayerItem?.setListener(itemListener)

        //设置声音进度条
        if (needStart) {
            if (mPlayingPosition >= 0) {
                //避免自动播放的时候提示音量条显示
                mFigListPlayerItem?.setVolumePercent(-1, false)
            } else {
                val observer = mVolumeObserver
                if (observer != null) {
                    // Example: volume 7 of 15 gives 46.67, shown as 46.
                    val percent = observer.currentVolume * 1.0f / observer.maxVolume * 100
                    mFigListPlayerItem?.setVolumePercent(percent.toInt(), true)
                }
            }
        }
    }

    /**
     * 在列表中自动播放
     * @param recyclerView RecyclerView
     */
    private fun autoPlayList(recyclerView: RecyclerView) {
        // Auto play runs only on Wi-Fi.
        if (!NetworkUtils.isWifiActive()) {
            return
        }
        val manager = recyclerView.layoutManager as LinearLayoutManager?
        if (manager != null && manager.childCount > 0) {
            // Adapter positions of the completely visible rows are turned into child indices.
            // Example: first visible 10 and completely visible 11..13 give pos 1..3, which map
            // back to positions 11..13.
            val firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition()
            val lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition()

            var pos = 0
            var position : Int
            var child : View?
            val anchorPosition = manager.findFirstVisibleItemPosition()

            pos = firstVisiblePosition - manager.findFirstVisibleItemPosition()
            val end = lastVisiblePosition - manager.findFirstVisibleItemPosition()

            //优先播放填充区域内的视频，优先级是从上到下。
            if (pos <= end) {
                while (true) {
                    position = pos + anchorPosition
                    val viewObject = (recyclerView.adapter as ListLineRecyclerViewAdapter).getItem(position)
                    val extraBundle = (viewObject?.viewObjectValue as BaseViewObject?)?.extraBundle
                    //播放视频
                    if (extraBundle != null) {
                        if (extraBundle.containsKey("videoUrl")) {
                            KLog.debug(TAG, "当前应该播放%s", extraBundle["videoUrl"])
                            // A key whose value is null ends the search without playing.
                            val url: String = extraBundle.getString("videoUrl") ?:break
                            child = recyclerView.getChildAt(pos) as ViewGroup
                            startPlayVideo(child, position, url, Builder().radius(24f ).build(), null)
                            break
                        } else if (extraBundle.containsKey("banner")) { //如果有两个baner，只播放距离屏幕最上面的banner
                            child = recyclerView.getChildAt(pos)
                            if (child is ViewGroup && child.getChildCount() > 0) {
                                child = child.getChildAt(0)
                                if(child is IFigBannerVideoController) {
                                    KLog.debug(TAG, "当前应该播放banner")
                                    mPlayingPosition = position
                                    child.setVideoEnable(true, position)
                                    break
                                }
                            }
                        }
                    }
                    // The loop ends after the last completely visible row, or at the first
                    // playable row found.
                    if (pos == end)
                        break
                    ++pos
                }
            }
        }
    }

    /**
     * 将播放器绑定到列表中的锚点View
     * @param anchorView anchorView
     * @param radius radius
     */
    private fun bindPlayer2AnchorView(anchorView: ViewGroup, radius: Float) {
        // Rebinds only when the anchor changes, and first removes the old anchor's pending
        // deferred add.
        if (mPlayAnchorView != anchorView) {
            KLog.info(TAG, "bindPlayer2AnchorView")
            mPlayAnchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
            mPlayAnchorView = anchorView

            if (mFigListPlayerItem != null)
                bindPlayer2List()
            else {
                mFigListPlayerItem = FigListPlayerItem(BaseApp.gContext)
                bindPlayer2List()
            }
            // The anchor is clipped to an outline built from radius; stopPlay turns this off
            // again.
            anchorView.outlineProvider = FigListPlayerOutlineProvider(radius)
            anchorView.clipToOutline = true
        }
    }

    fun bindPlayer2List() {
        val playVideo = mFigListPlayerItem
        if (playVideo != null) {
            KLog.info(TAG, "bindPlayer2List")
            val parent = mPlayAnchorView
            if (parent != null) {
                // addPlayerView sizes the player from the parent's width, so an unmeasured parent
                // defers the add until layout.
                if (parent.width != 0 && parent.height != 0) {
                    addPlayerView()
                } else {
                    parent.viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
                }
            }
        }
    }

    /**
     * 全屏播放视频
     */
    private fun bindPlayer2Screen() {
        val playVideo = mFigListPlayerItem
        if (playVideo != null) {
            KLog.info(TAG, "bindPlayer2Screen")
            // The item is detached from the list row and added to fill the top activity's content
            // FrameLayout. createVideoView still runs if the activity is finishing.
            UIUtils.removeFromParent(playVideo)
            val activity = BaseApp.gStack.topActivity
            if (activity is Activity && !activity.isFinishing) {
                val contentView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                //把PlayVideo添加到contentView中间
                contentView.addView(playVideo, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            createVideoView()
        }
    }

    private fun addPlayerView() {
        val playVideo = mFigListPlayerItem
        if (playVideo != null) {
            UIUtils.removeFromParent(playVideo)

            val parent = mPlayAnchorView
            if (parent != null) {
                val width = parent.width
                // With limitHeight the height follows a 16:9 ratio. Example: width 1080 gives
                // 607.5, rounded to 608.
                val height = if(mUIConfig.limitHeight) (width * 9.0f / 16.0f).roundToInt() else ViewGroup.LayoutParams.MATCH_PARENT

                KLog.info(TAG, "addPlayerView, width=%s, height=%s", width, height)

                var index = -1
                var tag : String? = null
                // A numeric tag on the anchor gives the child index to insert at. A non-numeric
                // tag is logged, and index -1 appends the player as the last child.
                if(parent.tag != null) {
                    tag = parent.tag.toString()
                    try {
                        val value = tag.toInt()
                        index = value
                    } catch (e : Exception) {
                        val msg: String = "" + parent.tag
                        KLog.error(TAG, "addPlayerView, find index fail tab=%s", msg)
                    }
                }

                parent.addView(playVideo, index, ViewGroup.LayoutParams(width, height))

                createVideoView()
            }
        }
    }

    /**
     * Attaches the player's video output to the item's container in its current parent.
     */
    private fun createVideoView() {
        mFigListPlayerItem?.let {
            ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.attachToContainer(it.context, it.mPlayerContainer)
        }
    }

    private fun startPlay(position: Long) {
        KLog.info(TAG, "startPlay position=%s", position)
        // Adds mPlayerListener before opening, matching its removal in stopPlay.
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.addPlayStatusListener(mPlayerListener)
        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.openUrl(mVideoUrl, true)
        // The recorded position is in milliseconds; the player seeks in seconds.
        if (position > 0)
            ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.seekTo(position / 1000)
        // The observer is created once and reused; each start registers a receiver again, and
        // stopPlay unregisters it.
        if (mVolumeObserver == null)
            mVolumeObserver = FigListPlayerVolumeObserver()
        mVolumeObserver?.registerVolumeReceiver(object : FigListPlayerVolumeObserver.OnVolumeChangeListener {
            override fun onVolumeChange(volume: Int, maxVolume: Int) {
                val percent = volume * 1.0f / maxVolume * 100
                mFigListPlayerItem?.setVolumePercent(percent.toInt(), false)
            }
        })
    }

    /**
     * Updates this helper's state and the item view first, then forwards each event to the weakly
     * held caller listener.
     */
    private val mPlayerListener = object : IVodPlayStatusListener {

        override fun onEnded() {
            KLog.info(TAG, "onEnded")
            mFigListPlayerItem?.let {
                // With playEndClose set and the item still in its anchor, the view is torn down
                // like in stopPlay. mPlayingPosition and the status listener are kept. Otherwise
                // only the play-state control changes.
                if(mUIConfig.playEndClose) {
                    if (it.parent == mPlayAnchorView) {
                        it.updateProgress(0, 0, true)
                        it.setListener(null)
                        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.destroyVideoView(it.mPlayerContainer)
                        UIUtils.removeFromParent(it)
                        mPlayAnchorView = null
                        ServiceCenter.getService(IHYPlayerComponent::class.java).vodPlayer.stop()
                    } else {
                        it.togglePlayState(true)
                    }
                } else {
                    it.togglePlayState(true)
                }
            }
            mIsPlaying = false
            mListener?.get()?.onEnded()
        }

        override fun onError() {
            KLog.info(TAG, "onError")
            mFigListPlayerItem?.let {
                it.togglePlayState(true)
                if (it.parent == mPlayAnchorView) {
                }
            }
            mIsPlaying = false
            mListener?.get()?.onError()
        }

        override fun onTimeUpdate(currentPosition: Long, total: Long) {
            mVideoDuration = total
            // The progress bar only moves forward. After seekTo to 55000, ticks before 55000
            // update the caller but not the item.
            if (mPlayingDuration < currentPosition) {
                mPlayingDuration = currentPosition
                mFigListPlayerItem?.updateProgress(currentPosition, total, false)
            }

            mListener?.get()?.onTimeUpdate(currentPosition, total)
        }

        override fun onLoadedMetadata(total: Long) {
            KLog.info(TAG, "onLoadedMetadata total=%s", total)
            // New metadata starts the recorded position at 0 and shows an empty bar at the new
            // duration.
            mPlayingDuration = 0
            mVideoDuration = total
            mFigListPlayerItem?.updateProgress(mPlayingDuration, mVideoDuration, false)

            mListener?.get()?.onLoadedMetadata(total)
        }

        override fun onWaiting() {
            KLog.info(TAG, "onWaiting")
            mFigListPlayerItem?.startLoading()

            mListener?.get()?.onWaiting()
        }

        override fun onPause() {
            KLog.info(TAG, "onPause")
            mFigListPlayerItem?.togglePlayState(true)

            mListener?.get()?.onPause()

            mIsPlaying = false
        }

        override fun onCanPlay() {
            KLog.info(TAG, "onCanPlay")
            mListener?.get()?.onCanPlay()
        }

        override fun onPlaying() {
            KLog.info(TAG, "onPlaying")
            mFigListPlayerItem?.visibility = View.VISIBLE
            mFigListPlayerItem?.togglePlayState(false)
            mFigListPlayerItem?.stopLoading()

            // Repeated onPlaying callbacks reach the caller once per transition from not playing.
            if(!mIsPlaying)
                 mListener?.get()?.onPlaying()

            mIsPlaying = true
        }
    }

    /**
     * @property radius 圆角角度
     * @property limitHeight 是否将视频的VideoPlay限定在视频的高度（长宽比为16 * 9)
     * @property playEndClose 播放结束是否退出播放器
     * @property uiVisible 播放控制器UI是否可见
     */
    class UIConfig {
        /**
         * Defaults match Builder's, so a plain UIConfig() and Builder().build() are equal.
         */
        var radius: Float = 0f
        var limitHeight: Boolean = true
        var playEndClose: Boolean = true
        var uiVisible: Boolean = true
    }

    /**
     * Chainable setters fill fields; build copies them into a new UIConfig each time.
     */
    class Builder{

        var radius: Float = 0f
        var  limitHeight : Boolean = true
        var playEndClose: Boolean = true
        var uiVisible: Boolean = true

        fun build() : UIConfig {
            val conifg = UIConfig()
            conifg.limitHeight = limitHeight
            conifg.playEndClose = playEndClose
            conifg.radius = radius
            conifg.uiVisible = uiVisible
            return conifg
        }

        fun radius(radius: Float) : Builder {
            this.radius = radius
            return this
        }

        fun limitHeight(limitHeight: Boolean) : Builder{
            this.limitHeight = limitHeight
            return this
        }

        fun playEndClose(playEndClose: Boolean) : Builder {
            this.playEndClose = playEndClose
            return this
        }

        fun uiVisible(uiVisible: Boolean) : Builder {
            this.uiVisible = uiVisible
            return this
        }

    }

    /**
     * autoPlayList looks for this on the first child of a banner row and enables it instead of
     * opening the shared player.
     */
    interface IFigBannerVideoController {
        fun setVideoEnable(enable: Boolean, position: Int)
    }
}
