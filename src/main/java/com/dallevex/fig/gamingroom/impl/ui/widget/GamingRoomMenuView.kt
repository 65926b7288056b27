/*
 * A side menu for the gaming room that rests just past the left or right edge of its parent and
 * slides horizontally into view and back out. adapterView computes every target x from the parent
 * width, the current side, a fixed padding and any notch offset. The parent size is captured on
 * first layout or through onAnchorSizeChanged, and onAttachSide picks the side. Button clicks go
 * through onClick to FigConfigTransfer panels, an exit dialog, a web page or a feedback callback,
 * and each click is reported. Between window attach and detach the view registers itself as the
 * menu host and binds live-entrance and remaining-time data, and detach undoes all three.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ScrollView
import android.widget.TextView

import com.duowan.HUYA.GetCGLiveEntranceItemRsp
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.haimacloudgame.HaimaGameActivity
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomControlModule
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.FigLoadingGameDescModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.utils.ClickInterval
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.FP
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * As the registered FigMenuHostTransfer host, the view answers through onDismiss, hide, show and
 * isPositionLeft, all of which act only on the current visibility and side.
 */
class GamingRoomMenuView : ScrollView, View.OnClickListener, FigGamingRoomBitrateView.BitrateCallback,
    FigConfigTransfer.FigMenuHostTransfer {
    private val TAG = "GamingRoomMenuView"

    /**
     * 菜单控制的View，根据控制状态显示隐藏
     */
    private var mControlMenuView: View? = null
    /**
     * The resolution entry, which is hidden for Haima games.
     */
    private var mResolutionMenuView: View? = null
    /**
     * 菜单当前位置
     */
    private var mLeft = true

    /**
     * The latest live-entrance response from the binder set in onAttachedToWindow. The download
     * button reads tItem.sUrl from it, and it stays null until the first delivery.
     */
    private var liveEntranceItemRsp: GetCGLiveEntranceItemRsp? = null

    /**
     * 菜单的Padding
     */
    private val MOBILE_MENU_PADDING = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp8)
    /**
     * Throttles onClick through isClickAllowed, so repeated taps inside the interval only get
     * tracked.
     */
    private val mInterval = ClickInterval(500L, 257)
    /**
     * The parent width. adapterView uses it as the right edge and as the hidden x on the right
     * side. It stays 0 until the first global layout or onAnchorSizeChanged.
     */
    private var mHorizontalMoveRange = 0
    private var mVerticalMoveRange = 0
    /**
     * Set by every constructor and used as the context of the Haima exit dialog.
     */
    var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initView()
    }

    /**
     * 适配视图位置
     *
     * @param show 是否显示 不显示则为隐藏
     */
    private fun adapterView(show: Boolean): Float {
        // The value is the x to place the view at, in pixels. Example: padding 24, a left notch
        // whose rect right is 80, menu on the left and shown gives 24 + 80 = 104.
        var value: Int
        // 补充当前界面的刘海偏移位移
        val params = NotchAdapter.getNotchParams(this)
        // Here show means the position the menu should end at, not the current visibility, so
        // toggleVisible passes the target state.
        if (show) {
            // 显示的时候，扣除刘海的位置，显示边界的偏移和
            value =
                MOBILE_MENU_PADDING + if (params != null && params.isLeft) params.mSizeRect.right else 0
            // 菜单在右侧时，按右侧刘海进行偏移
            if (!mLeft) {
                // Right side: the parent width 1080 minus the menu width 200 minus (padding 24
                // plus a notch width 1080 - 1000 = 80) gives 776. Only the notch's own width
                // counts here, while the left case uses the rect's right edge.
                value =
                    mHorizontalMoveRange - width - (MOBILE_MENU_PADDING + if (params != null && params.isRight) params.mSizeRect.right - params.mSizeRect.left else 0)
            }
        } else {
            // 隐藏时候，直接全部隐藏
            value = if (mLeft) -width else mHorizontalMoveRange
        }
        // When hidden, the result is -width on the left, which puts the view fully off-screen, or
        // the parent width on the right, which puts it just past the right edge.
        return value.toFloat()
    }

    private fun initView() {
        // Inflates the menu layout directly into this ScrollView, so the ids looked up below
        // belong to that layout.
        LayoutInflater.from(context).inflate(R.layout.fig_pc_gaming_room_menu, this, true)
        // Makes taps on the menu's own background land on the menu instead of falling through to
        // the view beneath it.
        isClickable = true
        mControlMenuView = findViewById(R.id.menu_control)
        if (mControlMenuView != null) {
            mControlMenuView!!.setOnClickListener(this)
        }
        // These three ids are looked up without a null check, so the layout must contain them or
        // setup throws.
        findViewById<View>(R.id.menu_leave).setOnClickListener(this)
        findViewById<View>(R.id.menu_game_time).setOnClickListener(this)
        findViewById<View>(R.id.game_list).setOnClickListener(this)
        mResolutionMenuView = findViewById<View>(R.id.game_resolution)
        if (mResolutionMenuView != null) {
            mResolutionMenuView!!.setOnClickListener(this)
        }
        val settingView = findViewById<View>(R.id.menu_setting)
        settingView?.setOnClickListener(this)
        val downloadView = findViewById<View>(R.id.menu_download)
        downloadView?.setOnClickListener(this)
        val feedbackView = findViewById<View>(R.id.menu_feedback)
        feedbackView?.setOnClickListener(this)
        // 移动端默认不展示操作控制按钮
        if (GameConnectManager.isMobile()) {
            if (mControlMenuView != null) {
                mControlMenuView!!.visibility = GONE
            }
            val view = findViewById<View>(R.id.menu_control_gap)
            view?.visibility = GONE
        }

        // 本地游戏显示游戏列表，不显示剩余游戏时长；云游戏则相反
        if (GameConnectManager.isLocalGame) {
            findViewById<View>(R.id.menu_game_time).visibility = GONE
            findViewById<View>(R.id.game_list).visibility = VISIBLE
        } else {
            findViewById<View>(R.id.menu_game_time).visibility = VISIBLE
            findViewById<View>(R.id.game_list).visibility = GONE
        }

        // Haima games lose the resolution entry and the keyboard gap next to it.
        if (GameConnectManager.isHaimaGame()) {
            if (mResolutionMenuView != null) {
                mResolutionMenuView!!.visibility = GONE
            }
            findViewById<View>(R.id.menu_keyboard_gap)?.visibility = GONE
        }

        //上报展示悬浮球
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_BALL_SHOW, null)
    }

    /**
     * Exposes the same padding that adapterView adds, so other code can align with the menu.
     */
    fun getMobileMenuOffset(): Int {
        return MOBILE_MENU_PADDING
    }

    /**
     * Stores the new parent size, then on the main thread moves the view to the shown or hidden x
     * that matches its current visibility. The position is read when the posted block runs, so the
     * width used is the view's width at that time.
     */
    fun onAnchorSizeChanged(width: Int, height: Int) {
        mHorizontalMoveRange = width
        mVerticalMoveRange = height
        FigLifecycleManager.runOnMainThread {
            val x = adapterView(visibility == VISIBLE)
            FigLogManager.info(
                TAG,
                "onAnchorSizeChanged width=%s, height=%s x=%s, setX=%s",
                width,
                height,
                this.x,
                x
            )
            this.x = x
        }
    }

    /**
     * 当菜单回到边缘时
     *
     * @param left 菜单在屏幕左边为true，右边为false
     */
    fun onAttachSide(left: Boolean) {
        // Snaps the menu without animation to the hidden x on the chosen side and hides it, so the
        // next toggleVisible slides it in from that edge.
        mLeft = left
        x = (if (left) -width else mHorizontalMoveRange).toFloat()
        visibility = GONE
        FigLogManager.info(TAG, "onAttachSide left=%b, x=%s", left, this.x)
        setBackgroundResource(R.drawable.fig_mobile_menu_bg)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cleared again in onDetachedFromWindow, so only an attached menu is the host.
        FigConfigTransfer.registerFigMenuTransfer(this)
        // This overrides the mobile check in initView. The control button and its gap follow the
        // control config every time the view is attached.
        val show = FigGamingRoomControlModule.useControlConfig()
        if (mControlMenuView != null) {
            mControlMenuView!!.visibility = if (show) VISIBLE else GONE
        }
        val view = findViewById<View?>(R.id.menu_control_gap)
        view?.visibility = if (show) VISIBLE else GONE
        // Only caches the response. Nothing is redrawn until the download button reads it.
        FigLoadingGameDescModule.bindLiveEntranceItem(this, object : ViewBinder<GamingRoomMenuView, GetCGLiveEntranceItemRsp>() {
            override fun bindView(view: GamingRoomMenuView?, vo: GetCGLiveEntranceItemRsp?): Boolean {
                liveEntranceItemRsp = vo
                return false
            }
        })
        // Only cloud games track remaining time. Local games keep the entry hidden as initView set
        // it.
        if (!GameConnectManager.isLocalGame) {
            // 非本地游戏时绑定剩余时长，决定时长入口的显示隐藏
            FigGameTimeLimit.bindRemainTime(this, object : ViewBinder<GamingRoomMenuView, Long>() {
                override fun bindView(view: GamingRoomMenuView?, vo: Long): Boolean {
                    // Hides the time entry and its gap only when the remaining time is 0 and there
                    // is no limit. Any other value shows the entry with the minutes from
                    // getRemainMinute.
                    if (vo == 0L && FigGameTimeLimit.isNotLimit) {
                        findViewById<View>(R.id.menu_game_time).visibility = GONE
                        findViewById<View>(R.id.menu_game_time_gap).visibility = GONE
                    } else {
                        findViewById<View>(R.id.menu_game_time).visibility = VISIBLE
                        findViewById<View>(R.id.menu_game_time_gap).visibility = VISIBLE
                        val textView: TextView? = findViewById(R.id.game_remain_time)
                        textView?.text = FigLifecycleManager.mContext.resources
                            .getString(R.string.gaming_menu_remain_time_value, FigGameTimeLimit.getRemainMinute(vo))
                    }
                    return false
                }
            })
        }
    }

    override fun onClick(v: View) {
        // When mInterval.isClickAllowed() returns false, the click is only tracked and none of the menu actions
        // run.
        if (!mInterval.isClickAllowed()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Stays empty for the game-time button and for the Haima leave button, so GAME_BALL_CLICK
        // is still sent with an empty button_name.
        var clickType = ""
        // This is a separate if rather than part of the else-if chain below. A view has one id, so
        // at most one branch runs.
        if (v.id == R.id.menu_setting) {
            if (GameConnectManager.isHaimaGame()) {
                FigConfigTransfer.showHaimaSettingPanel()
                clickType = "setting"
            } else {
                FigLogManager.info(TAG, "onClick setting")
                FigConfigTransfer.showSettingPanel()
                FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_SHOW, null)
                clickType = "setting"
            }
        }
        if (v.id == R.id.menu_control) {
            FigLogManager.info(TAG, "onClick control")
            FigConfigTransfer.showOperationPanel()
            clickType = "operation"
        } else if (v.id == R.id.menu_leave) {
            if (GameConnectManager.isHaimaGame()) {
                //弹起退出对话框
                mContext?.let {
                    // When mContext is null, no dialog is shown and the click is still reported
                    // below.
                    val builder = FigKiwiAlert.Builder(it)
                        .s(R.string.exit_game_title)
                        .e(R.string.exit_game_msg)
                        .n(R.string.exit_game_confirm)
                        .g(R.string.exit_game_cancel)
                        .d(false)

                    // Only the positive button disconnects, sets the status to Invalid and
                    // finishes the host when it is a HaimaGameActivity. The dialog is tracked for
                    // every button.
                    builder.l { dialog: DialogInterface, which: Int ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            GameConnectManager.disconnect(true, null)
                            FigGamingStatusManager.onGamingStatusChanged(FigGamingStatus.Invalid)
                            if (context is HaimaGameActivity) {
                                (context as HaimaGameActivity).finish()
                            }
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    builder.show()
                }
            } else {
                // Non-Haima games show the multi panel instead of a confirmation dialog.
                FigConfigTransfer.showMultiPanel()
                clickType = "exit"
            }
        } else if (v.id == R.id.menu_game_time) {
            //上报剩余时长的点击
            FigGamingRoomReport.reportHitRemainTime()
        } else if (v.id == R.id.game_list) {
            FigConfigTransfer.showGameListPanel()
            clickType = "gamelist"
        } else if (v.id == R.id.game_resolution) {
            FigConfigTransfer.showGameResolutionPanel()
            clickType = "resolution"
        } else if (v.id == R.id.menu_download) {
            FigLogManager.info(TAG, "onClick download")
            // Closes any open panel before leaving for the web page.
            FigConfigTransfer.hideAllPanel()
            val url = liveEntranceItemRsp?.tItem?.sUrl
            if (!FP.empty(url)) {
                val params = HYWebRouterParamBuilder()
                    .showShareButton(false)
                    .showRefreshButton(false)
                    .build()
                // Opens the page on the activity at the top of the lifecycle stack, with the share
                // and refresh buttons turned off.
                HYWebRouter.openUrl(FigLifecycleManager.gStack.topActivity(), url, params)
            }
            clickType = "download"
        } else if (v.id == R.id.menu_feedback) {
            FigConfigTransfer.hideAllPanel()
            // Local games call the two-argument feedback and cloud games the no-argument one. Both
            // calls are skipped when mGamingEventCallback is null.
            if (GameConnectManager.isLocalGame) {
                FigGamingRoomComponent.mGamingEventCallback?.feedback(null, 8)
            } else {
                FigGamingRoomComponent.mGamingEventCallback?.feedback()
            }
            FigGamingRoomReport.actionFirstFeedback()
            clickType = "feedback"
        }
        // Every allowed click reaches this report, including Haima leave and game time with the
        // empty name.
        val map = hashMapOf<String, String>()
        map["button_name"] = clickType
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_BALL_CLICK, map)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Reverses each registration and binding made in onAttachedToWindow, so a detached view gets
     * no callbacks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigMenuTransfer(null)
        FigGameTimeLimit.unbindRemainTime(this)
        FigLoadingGameDescModule.unbindLiveEntranceItem(this)
    }

    /**
     * Slides the menu out with animation only when it is showing.
     */
    override fun onDismiss() {
        if (visibility == VISIBLE) {
            toggleVisible()
        }
    }

    /**
     * Runs only when the view is inflated from XML. The listener removes itself on the first
     * layout, so the menu is hidden and the parent size captured once. The parent must be a
     * ViewGroup for the cast to work.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                FigLogManager.info(TAG, "width=%s", width)
                visibility = GONE
                mHorizontalMoveRange = (parent as ViewGroup).width
                mVerticalMoveRange = (parent as ViewGroup).height
            }
        })
    }

    override fun isPositionLeft(): Boolean {
        return mLeft
    }

    /**
     * Does nothing when already hidden. Without animation only visibility changes, and x stays
     * where it was.
     */
    override fun hide(needAnim: Boolean) {
        if (visibility == VISIBLE) {
            if (needAnim) {
                toggleVisible()
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * Does nothing when already visible. Without animation the menu appears at its current x and
     * is not moved to the shown position.
     */
    override fun show(needAnim: Boolean) {
        if (visibility != VISIBLE) {
            if (needAnim) {
                toggleVisible()
            } else {
                visibility = VISIBLE
            }
        }
    }

    /**
     * Flips the state over 150 linear milliseconds, moving to the adapterView x for the target
     * state. Alpha goes to 1 when showing and 0.5 when hiding.
     */
    fun toggleVisible() {
        val curX = getX()
        val visible = visibility != VISIBLE
        val x = adapterView(visible)
        FigLogManager.info(TAG, "toggleVisible visible=%b, x=%s, setX=%s", visible, curX, x)
        animate().setInterpolator(LinearInterpolator())
            .setDuration(150)
            .x(x)
            .alpha(if (visible) 1f else 0.5f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // The view is made visible at the start in both directions, so a slide-out is
                    // seen until it ends.
                    visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Only a finished animation applies the final visibility. A cancelled one
                    // leaves the view VISIBLE.
                    visibility = if (visible) VISIBLE else GONE
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            }).start()
        // Hiding deselects the control button immediately, without waiting for the animation to
        // end.
        if (!visible && mControlMenuView != null) {
            mControlMenuView!!.setSelected(false)
        }
    }
}
