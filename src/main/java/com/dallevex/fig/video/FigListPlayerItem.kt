/*
 * Hosts one list video player's on-screen chrome: a container for the player, top and bottom
 * control bars, a seek bar mirrored by a thin bottom progress bar, a loading animation, and play,
 * volume, fullscreen and back buttons. Taps and seek gestures are forwarded to FigListPlayerHelper
 * and reported to an optional FigListPlayerItemListener, while the host pushes state back in
 * through updateProgress, togglePlayState, setVolumePercent and the loading methods. Fullscreen is
 * only a request for landscape on the top activity; onConfigurationChanged later syncs the button,
 * system UI and helper. Shown controls auto-hide through mRunnable, posted on the main handler 5
 * seconds after they appear.
 */
package com.dallevex.fig.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.recordervedio.util.DateFormatHelper
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.ui.R

import kotlin.math.roundToInt

class FigListPlayerItem : ConstraintLayout, View.OnClickListener {

    companion object {
        const val TAG = "FigListVideoPlayer"
    }

    /**
     * Collapses the chrome: hides both control bars and shows the thin bottom progress so the
     * position stays visible; posted with a 5000 ms delay whenever controls are shown and removed
     * before they are toggled, when tracking starts, on configuration change and on detach.
     */
    private val mRunnable: Runnable = Runnable {
        mTopControlView?.visibility = View.GONE
        mBottomControlView?.visibility = View.GONE
        mBottomProgress?.visibility = View.VISIBLE
    }

    var mPlayerContainer: FrameLayout? = null

    /**
     * Its visibility is reset from FigListPlayerHelper.getUIVisibility() on each attach.
     */
    var mPlayerUIWrapper: View? = null

    private var mPlaySeekBar: SeekBar? = null

    private var mLoadingView: ImageView? = null

    private var mBottomControlView: View? = null

    private var mPlayingTime: TextView? = null

    private var mVideoTime: TextView? = null

    private var mTogglePlayButton: ImageButton? = null

    private var mToggleVolumeButton: ImageButton? = null

    private var mToggleFullscreenButton: ImageButton? = null

    private var mTopControlView: View? = null

    private var mBackView: View? = null

    private var mBottomProgress: ProgressBar? = null

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updateProgress drops
     * non-user updates so playback ticks don't move the thumb under the finger.
     */
    private var mTracking = false

    private var mListener: FigListPlayerItemListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.fig_list_player_item, this, true)

        mPlayerContainer = findViewById(R.id.player_container)
        mPlayerUIWrapper = findViewById<View>(R.id.fig_play_ui_wrapper)
        // Being clickable, the bar consumes taps itself, so they don't reach this layout's click
        // listener and collapse the controls.
        mBottomControlView = findViewById<View>(R.id.bottom_control).also {
            it?.isClickable = true
        }
        mPlaySeekBar = findViewById(R.id.play_seek_bar)
        mBottomProgress = findViewById(R.id.bottom_progress)
        setSeekBarChangeEvent()

        mLoadingView = findViewById(R.id.loading_view)
        mPlayingTime = findViewById(R.id.playing_time)
        mVideoTime = findViewById(R.id.video_time)

        mTogglePlayButton = findViewById<ImageButton>(R.id.toggle_play).also {
            it?.setOnClickListener(this)
        }
        mToggleVolumeButton = findViewById<ImageButton>(R.id.toggle_volume).also {
            it?.setOnClickListener(this)
        }
        mToggleFullscreenButton = findViewById<ImageButton>(R.id.toggle_fullscreen).also {
            it?.setOnClickListener(this)
        }

        mTopControlView = findViewById(R.id.top_control)
        mBackView = findViewById<View>(R.id.back_btn).also {
            it?.setOnClickListener(this)
        }

        // Starts from zero: with duration 0 the progress is 0 and both time labels show a
        // formatted 0; mTracking is still false so the call is not skipped.
        updateProgress(0, 0, false)
        setClickEvent()
        extraSeekBarEvent()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun extraSeekBarEvent() {
        findViewById<View>(R.id.play_seek_bar_parent)?.let {
            it.setOnTouchListener(object : OnTouchListener {

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val seekBar = mPlaySeekBar ?: return false
                    val rect = Rect()
                    seekBar.getHitRect(rect)

                    val posX = event.x - rect.left
                    val posY = rect.top + rect.height() / 2f
                    val motionEvent = MotionEvent.obtain(event.downTime, event.eventTime, event.action, posX, posY, event.metaState)

                    return seekBar.onTouchEvent(motionEvent)
                }
            })
        }
    }

    /**
     * Back only leaves fullscreen: if the top activity is alive and locked to landscape it
     * requests portrait; otherwise nothing happens.
     */
    private fun onBackPressed() {
        val act = BaseApp.gStack.topActivity()
        if (act is Activity && !act.isFinishing) {
           if (act.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
               toggleFullscreen(false)
           }
        }
    }

    /**
     * A tap on the item toggles the controls, using the bottom bar's visibility as the state.
     * Showing them reveals the top bar only in fullscreen (fullscreen button selected), makes the
     * thin progress INVISIBLE so it keeps its layout space, and schedules the hide after 5 s.
     */
    private fun setClickEvent() {
        this.setOnClickListener {
            BaseApp.gMainHandler.removeCallbacks(mRunnable)
            if (mBottomControlView?.visibility == View.VISIBLE) {
                mTopControlView?.visibility = View.GONE
                mBottomControlView?.visibility = View.GONE
                mBottomProgress?.visibility = View.VISIBLE
            } else {
                if (mToggleFullscreenButton?.isSelected == true) {
                    mTopControlView?.visibility = View.VISIBLE
                }
                mBottomControlView?.visibility = View.VISIBLE
                mBottomProgress?.visibility = View.INVISIBLE
                BaseApp.gMainHandler.postDelayed(mRunnable, 5000)
            }
        }
    }

    private fun setSeekBarChangeEvent() {
        mPlaySeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each user-driven change goes to seeking, while the value at release goes to seekTo
            // in onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    FigListPlayerHelper.seeking(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mTracking = true
                BaseApp.gMainHandler.removeCallbacks(mRunnable)
            }

            // Commits the seek, then clears mTracking so updateProgress accepts playback updates
            // again, and restarts the 5 s hide timer.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                KLog.info(TAG, "onTrackingTo progress=%s", progress)
                FigListPlayerHelper.seekTo(progress)
                mTracking = false
                BaseApp.gMainHandler.postDelayed(mRunnable, 5000)
            }
        })
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun toggleFullscreen(isFullscreen: Boolean) {
        val act = BaseApp.gStack.topActivity()
        if (act is FigBaseActivity && !act.isFinishing) {
            if (isFullscreen) {
                act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Each attach starts collapsed, with the wrapper's visibility taken from the helper.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        KLog.info(TAG, "onAttachedToWindow")
        mPlayerUIWrapper?.visibility = FigListPlayerHelper.getUIVisibility()
        mTopControlView?.visibility = View.GONE
        mBottomControlView?.visibility = View.GONE
        mBottomProgress?.visibility = View.VISIBLE
    }

    /**
     * Each button's selected flag is its state. For toggle_play, selected means paused (as
     * togglePlayState sets it), so tapping a selected button resumes and the listener gets
     * setPlay(true); tapping an unselected one pauses and it gets setPlay(false).
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> {
                onBackPressed()
            }
            R.id.toggle_play -> {
                val toRestart = v.isSelected
                v.isSelected = !toRestart
                if (toRestart) {
                    FigListPlayerHelper.resumePlay()
                } else {
                    FigListPlayerHelper.pausePlay()
                }
                mListener?.setPlay(toRestart)
            }
            R.id.toggle_volume -> {
                // isMuted is the state before the tap: an unmuted button (false) becomes selected
                // and both the helper and listener get mute = true.
                val isMuted = v.isSelected
                v.isSelected = !isMuted
                FigListPlayerHelper.setMute(!isMuted)
                mListener?.setMute(!isMuted)
            }
            R.id.toggle_fullscreen -> {
                val toggleFullscreen = !v.isSelected
                v.isSelected = toggleFullscreen
                toggleFullscreen(toggleFullscreen)
                mListener?.setFullscreen(toggleFullscreen)
            }
        }
    }

    /**
     * Landscape is taken as fullscreen whatever caused the rotation. Controls are shown (top bar
     * only in landscape) with a fresh 5 s hide timer, then the top FigBaseActivity hides or shows
     * system UI and the helper is told whether its requested orientation, not newConfig, is
     * landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KLog.info(TAG, "onConfigurationChanged")
        val isFullscreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        mToggleFullscreenButton?.isSelected = isFullscreen
        BaseApp.gMainHandler.removeCallbacks(mRunnable)
        mTopControlView?.visibility = if (isFullscreen) View.VISIBLE else View.GONE
        mBottomControlView?.visibility = View.VISIBLE
        mBottomProgress?.visibility = View.INVISIBLE
        BaseApp.gMainHandler.postDelayed(mRunnable, 5000)

        val act = BaseApp.gStack.topActivity()
        if (act is FigBaseActivity && !act.isFinishing) {
            if (isFullscreen) {
                act.hideSystemUI()
            } else {
                act.showSystemUI()
            }
            FigListPlayerHelper.onOrientationChanged(act.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * Cancels the pending hide so it can't run after detach, and collapses the chrome.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KLog.info(TAG, "onDetachedFromWindow")
        BaseApp.gMainHandler.removeCallbacks(mRunnable)
        mTopControlView?.visibility = View.GONE
        mBottomControlView?.visibility = View.GONE
        mBottomProgress?.visibility = View.VISIBLE
    }

    fun setListener(listener: FigListPlayerItemListener?) {
        mListener = listener
    }

    /**
     * A negative percent marks the button muted (selected). A non-negative one changes it only
     * when it isn't muted or force is set; it then clears mute and sets activated above 40.
     * Example: 60 while muted without force leaves it muted; 30 unmuted gives activated false.
     */
    fun setVolumePercent(percent: Int, force: Boolean) {
        mToggleVolumeButton?.let {
            if (percent < 0) {
                it.isSelected = true
            } else {
                if (!it.isSelected || force) {
                    it.isSelected = false
                    it.isActivated = percent > 40
                }
            }
        }
    }

    /**
     * Needs the loading view's drawable to be an AnimationDrawable; isOneShot false makes it loop
     * until stopLoading.
     */
    fun startLoading() {
        val animationDrawable: AnimationDrawable = mLoadingView?.drawable as AnimationDrawable
        mLoadingView?.visibility = View.VISIBLE
        animationDrawable.isOneShot = false
        animationDrawable.getFrame(0)
        animationDrawable.start()
    }

    fun stopLoading() {
        val animationDrawable: AnimationDrawable = mLoadingView?.drawable as AnimationDrawable
        animationDrawable.stop()
        mLoadingView?.visibility = View.GONE
    }

    /**
     * Selected means paused, matching how onClick reads the play button.
     */
    fun togglePlayState(isPause: Boolean) {
        mTogglePlayButton?.isSelected = isPause
    }

    /**
     * Progress is a rounded percentage written to both bars: 30000 of 120000 gives 25; a duration
     * of 0 or below gives 0 instead of dividing by it. Non-user updates are dropped while the user
     * drags.
     */
    fun updateProgress(currentPosition: Long, duration: Long, fromUser: Boolean) {
        if (mTracking && !fromUser) {
            return
        }
        val playProgress: Int  = if (duration <= 0) 0 else (currentPosition * 100f / duration).roundToInt()
        mPlaySeekBar?.progress = playProgress
        mBottomProgress?.progress = playProgress
        mVideoTime?.text = DateFormatHelper.formatDuration(duration)
        mPlayingTime?.text = DateFormatHelper.formatDuration(currentPosition)
    }

    /**
     * Called after a button tap with the state it just switched to.
     */
    interface FigListPlayerItemListener {
        fun setPlay(isPlay: Boolean)
        fun setMute(mute: Boolean)
        fun setFullscreen(landscape: Boolean)
    }
}
