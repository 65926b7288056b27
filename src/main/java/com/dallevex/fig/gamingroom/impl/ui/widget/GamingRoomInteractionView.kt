/*
 * Hosts the in-room interaction layer of the cloud game: it inflates a layout of touch, cursor,
 * debug, floating-menu and panel views, binds them to room-wide state holders through ViewBinder
 * callbacks, and routes touch, key and generic motion input. Bindings are made in
 * onAttachedToWindow and released in onDetachedFromWindow. While attached, the view is registered
 * with FigConfigTransfer, so panels elsewhere can call show, hide and initControlPanel on it. The
 * stream-size binding fits the touch view to the stream's aspect ratio and runs only once this
 * view has a nonzero size, either at attach or just after the first onSizeChanged. Touches go
 * first to whichever overlay panel is open, then mouse-sourced events start pointer capture, and
 * only then do they reach the gaming room module.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.InputDevice
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.duowan.HUYA.CGClientControlsConfig
import com.duowan.HUYA.GetCloudGameStartNoticeInfoRsp
import com.duowan.HUYA.GetCloudGameUserHangingRsp
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.alert.FigGamePromptAlert
import com.dallevex.fig.gamingroom.api.IFigTouchActionListener
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.FigGamePromptModule
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomServerInfo
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.archive.FigGameArchiveListView
import com.dallevex.fig.gamingroom.impl.archive.FigGameArchiveManager
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.gamedesc.FigGamingDescConfig
import com.dallevex.fig.gamingroom.impl.gamedesc.FigGamingDescView
import com.dallevex.fig.gamingroom.impl.input.FigInputManager
import com.dallevex.fig.gamingroom.impl.input.mouse.FigGamingRoomMouse
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigEditPanel
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.FigMultiPanel
import com.dallevex.fig.gamingroom.impl.interactive.FigOpenVipPanel
import com.dallevex.fig.gamingroom.impl.interactive.board.FigAddControlBoard
import com.dallevex.fig.gamingroom.impl.interactive.board.FigAddGamePadControlBoard
import com.dallevex.fig.gamingroom.impl.interactive.edit.FigComboEditPanel
import com.dallevex.fig.gamingroom.impl.interactive.group.FigGroupEditPanel
import com.dallevex.fig.gamingroom.impl.interactive.panel.FigControlPanel
import com.dallevex.fig.gamingroom.impl.interactive.panel.FigGamePadPanel
import com.dallevex.fig.gamingroom.impl.interactive.panel.FigKeyboardMousePanel
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingPanel
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerParam
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.prompt.FigPromptStateWhole
import com.dallevex.fig.gamingroom.impl.repository.FigGameSettingRequestManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimitGuideView
import com.dallevex.fig.gamingroom.impl.trial.FigTrialTask4Wish
import com.dallevex.fig.gamingroom.impl.utils.FigClipboardUtils
import com.dallevex.fig.gamingroom.impl.utils.FigSystemUiUtils
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.impl.viewmodel.FigGamingRoomViewModel
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.Config

/**
 * 云游戏房间内操作视图
 *
 */
class GamingRoomInteractionView : ConstraintLayout, View.OnTouchListener,
    FigConfigTransfer.FigInteractionTransfer {
    private val TAG = "GamingRoomInteractionView"

    /**
     * Toggled by show/hide. It is also the container that each new control panel receives in
     * onAttachedToWindow(mInteractionView).
     */
    private lateinit var mInteractionView: FrameLayout
    /**
     * Receives this view's OnTouchListener. bindStreamSize resizes it to the stream's aspect
     * ratio, and onKeyDown makes it the target of focus and pointer capture.
     */
    private lateinit var mTouchView: FrameLayout
    /**
     * In debuggable builds where isHaimaGame() is false, clicking it toggles the debug info and
     * RTT texts together.
     */
    private lateinit var mBufferView: FigGameBufferView
    private lateinit var mZoomTips: FigZoomTips
    private lateinit var mDebugInfo: TextView
    private lateinit var mDebugAVInfo: TextView
    private lateinit var mVideoRttInfo: TextView
    private lateinit var mHadingView: FigGamingHadingView
    private lateinit var mDebugBitrateView: FigGamingDebugBitrateView
    private lateinit var mFloatingMenuView: GamingRoomFloatingMenuView
    private lateinit var mFloatingMenuBoxView: GamingRoomFloatingMenuBoxView
    private lateinit var mMotionView: GamingRoomTouchMotionView
    /**
     * Drawn cursor. mListener updates its image, size, margins, visibility and zoom transform, and
     * the zoom-tips reset listener clears that transform.
     */
    private lateinit var mMouseView: ImageView
    private lateinit var mBackView: View
    private lateinit var mDynamicControl: ViewGroup
    /**
     * Created lazily the first time the remain-time guide is needed, so it stays null until then.
     */
    private var mGameTimeLimitGuideView: FigGameTimeLimitGuideView? = null
    private lateinit var mRecommendDownloadView: FigGamingRecommendDownloadView
    /**
     * Current control panel. initControlPanel replaces it only when the config type changes, and
     * it becomes null for any type other than 1 or 2.
     */
    private var mControlPanel: FigControlPanel? = null
    /**
     * Read by initControlPanel and by the in-use-config binding to choose hideConfig/showConfig
     * and setHideButton. A change takes effect on the next panel creation or config delivery, not
     * immediately.
     */
    var mIsHiddenConfig = false
    /**
     * Shown while the gift-package lottery binding delivers a value above zero; a click opens the
     * gift package.
     */
    private var mGiftPackageView: View? = null
    private lateinit var mKeyboardEntrance: View

    /**
     * Every constructor ends in initView, so the layout is inflated whichever constructor the
     * inflater or caller uses. Property initializers such as mNeedInterceptTouchEvent have already
     * run by the time initView executes.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * 设置是否拦截触摸事件
     *
     * @param isInterceptTouchEvent 是否拦截
     */
    fun setInterceptTouchEvent(isInterceptTouchEvent: Boolean) {
        // Besides clickability, this flag decides whether onTouch forwards ordinary touches to the
        // gaming room module. Open overlay panels and mouse-sourced events are handled before the
        // flag is consulted.
        mNeedInterceptTouchEvent = isInterceptTouchEvent
        setClickable(isInterceptTouchEvent)
    }

    /**
     * Starts true, so initView always makes the view clickable. When false, onTouch returns false
     * for plain touches once the panel and mouse checks have passed.
     */
    private var mNeedInterceptTouchEvent = true
    private var mArchiveView: FigGameArchiveListView? = null
    private var mMultiPanel: FigMultiPanel? = null
    private var mSettingPanel: FigSettingPanel? = null
    private var mDesParent: FrameLayout? = null
    private var mOpenVipPanel: FigOpenVipPanel? = null
    /**
     * Inflated from a ViewStub on first demand by getLazyArchiveTips; null until archive loading
     * is first reported.
     */
    private var mLazyArchiveLoadingTips: View? = null
    private var mConfigEditPanel: FigConfigEditPanel? = null
    private var mAddControlBoard: FigAddControlBoard? = null
    private var mAddGamePadControlBoard: FigAddGamePadControlBoard? = null
    private var mAddGroupControlPanel: FigGroupEditPanel? = null
    private var mComboEditPanel: FigComboEditPanel? = null
    /**
     * Created at most once, in onAttachedToWindow and only when the description list is non-empty.
     * The null check keeps a reattach from adding a second copy.
     */
    private var mGamingDescView: FigGamingDescView? = null

    /**
     * Installed on the gaming room module by bindStreamSize and cleared in onDetachedFromWindow.
     * The cursor image, size, position and visibility callbacks hand their work to
     * FigLifecycleManager.runOnMainThread, while onScaleChange and onMouseScaleAndTranslation
     * change views directly on the calling thread.
     */
    private val mListener = object : IFigTouchActionListener {
        override fun onMousePNGChange(bytes: ByteArray?) {
            FigLifecycleManager.runOnMainThread {
                // Null bytes leave the current cursor image unchanged; otherwise the whole array
                // is decoded as one bitmap.
                if (bytes != null) {
                    mMouseView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                }
            }
        }

        override fun onMouseSizeChange(width: Int, height: Int) {
            FigLifecycleManager.runOnMainThread {
                val params = mMouseView.layoutParams
                // The size is applied only when the cursor view already has layout params;
                // otherwise the call does nothing.
                if (params != null) {
                    params.width = width
                    params.height = height
                    mMouseView.layoutParams = params
                }
            }
        }

        override fun onMousePositionChange(x: Int, y: Int) {
            FigLifecycleManager.runOnMainThread {
                // The position is written as left/top margins, so x and y are relative to the
                // cursor's parent. If the params are not MarginLayoutParams, the update is
                // dropped.
                val params = mMouseView.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.leftMargin = x
                    params.topMargin = y
                    mMouseView.layoutParams = params
                }
            }
        }

        override fun onMouseVisibleChange(visible: Boolean) {
            FigLifecycleManager.runOnMainThread {
                mMouseView.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        override fun onScaleChange(scale: Float) {
            mZoomTips.showPercent(scale)
        }

        override fun onLongClick(x: Float, y: Float) {}

        // The pivot is set to minus the view's left/top, which puts it at the parent's origin. The
        // cursor therefore scales about the same origin as a zoom of the whole area; for example,
        // left = 100 gives pivotX = -100.
        override fun onMouseScaleAndTranslation(translateX: Float, translateY: Float, scale: Float) {
            mMouseView.translationX = translateX
            mMouseView.translationY = translateY
            mMouseView.pivotX = -mMouseView.left.toFloat()
            mMouseView.pivotY = -mMouseView.top.toFloat()
            mMouseView.scaleX = scale
            mMouseView.scaleY = scale
        }

        // Right-stick deltas are forwarded only when the current panel is a FigGamePadPanel. With
        // a keyboard/mouse panel or no panel, they are ignored.
        override fun onRightJoyStickDelta(deltaX: Float, deltaY: Float, xVelocity: Float, yVelocity: Float) {
            if (mControlPanel is FigGamePadPanel) {
                (mControlPanel as FigGamePadPanel).sendGamePad(deltaX, deltaY, xVelocity, yVelocity)
            }
        }

    }

    /**
     * Inflates with attachToRoot = true, so the layout's children become children of this
     * ConstraintLayout and findViewById can locate them directly.
     */
    private fun initView() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.fig_gaming_room_interaction_view, this, true)
        mInteractionView = findViewById(R.id.interaction_sub_view)
        mTouchView = findViewById(R.id.touch_view)
        mBufferView = findViewById(R.id.buffer_view)
        mZoomTips = findViewById(R.id.zoom_tips)
        // A zoom reset puts the cursor back to scale 1 with no translation, undoing
        // onMouseScaleAndTranslation.
        mZoomTips.setVideoResetListener {
            mMouseView.scaleX = 1.0f
            mMouseView.scaleY = 1.0f
            mMouseView.translationX = 0.0f
            mMouseView.translationY = 0.0f
        }
        mDebugInfo = findViewById(R.id.debug_info)
        mDebugAVInfo = findViewById(R.id.debug_av_info)
        mVideoRttInfo = findViewById(R.id.video_rtt_info)
        mHadingView = findViewById(R.id.handing_view)
        mDebugBitrateView = findViewById(R.id.debug_bitrate_view)
        mDesParent = findViewById(R.id.gaming_room_des_parent)
        // Debug controls are wired only when isHaimaGame() is false and the app is debuggable. In
        // every other case the debug views are hidden or made unclickable, so these click handlers
        // never exist.
        if (!GameConnectManager.isHaimaGame() && FigLifecycleManager.mDebuggable) {
            mDebugBitrateView.visibility = VISIBLE
            mDebugBitrateView.setOnClickListener {
                // Showing the AV block hides the other debug texts, so only one debug block is
                // visible at a time. Codec parameters are read at click time, not cached.
                if (mDebugAVInfo.visibility == View.GONE) {
                    mDebugInfo.visibility = GONE
                    mVideoRttInfo.visibility = GONE
                    mDebugAVInfo.visibility = VISIBLE
                    mDebugAVInfo.text = "编码参数：\n" + FigGamingRoomAVCodec.getCodecParams()
                } else {
                    mDebugAVInfo.visibility = GONE
                }
            }
            mDebugAVInfo.setOnClickListener {
                FigClipboardUtils.clipText(mDebugAVInfo.getText().toString())
                ToastUtil.showShortToast("信息已拷贝")
            }
            mDebugInfo.setOnClickListener {
                FigClipboardUtils.clipText(mDebugInfo.getText().toString())
                ToastUtil.showShortToast("信息已拷贝")
            }
            // Toggles the general debug info and the RTT text as a pair, and always hides the AV
            // block when showing them.
            mBufferView.setOnClickListener {
                if (mDebugInfo.visibility == View.GONE) {
                    mDebugInfo.visibility = VISIBLE
                    mVideoRttInfo.visibility = VISIBLE
                    mDebugAVInfo.visibility = View.GONE
                } else {
                    mDebugInfo.visibility = GONE
                    mVideoRttInfo.visibility = GONE
                }
            }
        } else {
            mDebugBitrateView.visibility = View.GONE
            mDebugBitrateView.isClickable = false
            mDebugAVInfo.isClickable = false
            mDebugInfo.isClickable = false
            mBufferView.isClickable = false
            mVideoRttInfo.isClickable = false
        }
        mFloatingMenuView = findViewById(R.id.floating_menu_view)
        mFloatingMenuView.registerFloatingMenuListener(object : GamingRoomFloatingMenuView.FloatingMenuListener {
            override fun onAttachSide(left: Boolean) {}
            // If the setting panel is visible it is hidden, otherwise show() is called. With a
            // null panel, neither branch has any effect.
            override fun toggleVisible() {
                if (mSettingPanel?.visibility == View.VISIBLE) {
                    mSettingPanel?.visibility = View.GONE
                } else {
                    mSettingPanel?.show()
                }
            }
        })
        mFloatingMenuBoxView = findViewById(R.id.floating_menu_box_view)
        // Binding happens after both views have been found, since the menu needs the box instance.
        mFloatingMenuView.bindMenuBoxView(mFloatingMenuBoxView)
        mMotionView = findViewById(R.id.motion_view)
        mMouseView = findViewById(R.id.mouse_view)
        if (mNeedInterceptTouchEvent) {
            isClickable = true
        }
        // The listener sits on mTouchView, not on this view, so onTouch receives mTouchView as v.
        // Only touches inside the fitted touch area reach the module.
        mTouchView.setOnTouchListener(this)
        mBackView = findViewById(R.id.back_btn)
        mBackView.setOnClickListener {
            FigGamingRoomComponent.getGamingRoomModule()?.back2Game()
        }
        mDynamicControl = findViewById(R.id.dynamic_control)
        mSettingPanel = findViewById(R.id.fig_setting_panel)
        mMultiPanel = findViewById(R.id.fig_multi_panel)
        mArchiveView = findViewById(R.id.archive_view)
        mOpenVipPanel = findViewById(R.id.fig_open_vip_panel)
        mConfigEditPanel = findViewById(R.id.config_custom_view)
        mConfigEditPanel?.registerConfigCustomListener(object : FigConfigEditPanel.FigConfigCustomListener {
            override fun onHide() {
                // When the config edit panel hides, the floating menu floats back out.
                mFloatingMenuView.floatOut()
            }
        })
        mRecommendDownloadView = findViewById(R.id.recommend_download_view)
        mAddControlBoard = findViewById(R.id.add_control_board)
        mAddGamePadControlBoard = findViewById(R.id.add_gamepad_control_board)
        mAddGroupControlPanel = findViewById(R.id.group_edit_panel)
        mComboEditPanel = findViewById(R.id.combo_edit_panel)
        mGiftPackageView = findViewById(R.id.gift_package)
        mGiftPackageView?.setOnClickListener {
            FigTrialTask4Wish.openGiftPackage()
        }
        mKeyboardEntrance = findViewById(R.id.keyboard_entrance)
        mKeyboardEntrance.setOnClickListener {
            FigConfigTransfer.showKeyBoard(context)
        }
        // Hidden on mobile or when FigGamingRoomConfig says the keyboard should not be shown.
        // Later changes come from showKeyboardEntrance/hideKeyboardEntrance and from the
        // inputKeyboard observer.
        mKeyboardEntrance.visibility = if (GameConnectManager.isMobile() || !FigGamingRoomConfig.isKeyboardShow()) View.GONE else View.VISIBLE
        setSystemUiListener()
        getCloudGameUserHanging()
    }

    /**
     * Issues the request only when a room id is known. The response callback is empty, so nothing
     * in this view depends on the result.
     */
    private fun getCloudGameUserHanging() {
        GameConnectManager.getRoomId()?.let {
            FigGameSettingRequestManager.getCloudGameUserHanging(it, object : FigGameSettingRequestManager.OnGetCloudGameUserHangingCallBack { override fun onResult(rsp: GetCloudGameUserHangingRsp?) {} })
        }
    }

    /**
     * The listener only logs each system UI visibility value; it changes no state.
     */
    private fun setSystemUiListener() {
        this.setOnSystemUiVisibilityChangeListener(object: OnSystemUiVisibilityChangeListener {
            override fun onSystemUiVisibilityChange(visibility: Int) {
                FigLogManager.info(TAG, "onSystemUiVisibilityChange visibility=%s", visibility)
            }

        })
    }

    /**
     * The first call inflates the ViewStub and caches the resulting view. A ViewStub can be
     * inflated only once and leaves the hierarchy afterward, so a second findViewById for it would
     * return null without the cache.
     */
    private fun getLazyArchiveTips(): View = mLazyArchiveLoadingTips
        ?: findViewById<ViewStub>(R.id.archive_loading).inflate().apply {
            mLazyArchiveLoadingTips = this
        }

    /**
     * show/hide affect only the interaction sub view; the cursor, menu, debug and panel views keep
     * their own visibility.
     */
    override fun show() {
        mInteractionView.visibility = View.VISIBLE
    }

    override fun hide() {
        mInteractionView.visibility = View.GONE
    }

    /**
     * On mobile the entrance stays hidden even when asked to show.
     */
    override fun showKeyboardEntrance() {
        if (!GameConnectManager.isMobile()) mKeyboardEntrance.visibility = View.VISIBLE
    }

    override fun hideKeyboardEntrance() {
        mKeyboardEntrance.visibility = View.GONE
    }

    /**
     * Keeps the panel when its type already matches the request, so the hidden state is not
     * reapplied. Otherwise it clears and detaches the old panel before creating the new one. For
     * example, asking for 2 while a type-1 panel is active detaches it and attaches a
     * FigGamePadPanel; asking for 5 leaves no panel at all.
     */
    override fun initControlPanel(configType: Int) {
        if (mControlPanel != null) {
            val controlPanel = mControlPanel!!
            FigLogManager.info(TAG, "initControlPanel configType=$configType mControlPanelType=${controlPanel.getControlsConfigType()}")
            if (controlPanel.getControlsConfigType() == configType) {
                return
            }
            controlPanel.clearControlInner()
            controlPanel.onDetachedFromWindow()
        }
        mControlPanel = when (configType) {
            1 -> {
                FigKeyboardMousePanel()
            }
            2 -> {
                FigGamePadPanel()
            }
            else -> {
                null
            }
        }
        // The new panel attaches its controls into mInteractionView, then receives the current
        // hide or show state.
        mControlPanel?.onAttachedToWindow(mInteractionView)
        FigLogManager.info(TAG, "initControlPanel mIsHiddenConfig=$mIsHiddenConfig")
        if (mIsHiddenConfig) mControlPanel?.hideConfig() else mControlPanel?.showConfig()
    }

    override fun onCapturedPointerEvent(event: MotionEvent?): Boolean {
        // Events go to FigInputManager first; a null or unconsumed event falls through to the
        // superclass.
        return if (event == null || !FigInputManager.onGenericMotionEvent(event)) super.onCapturedPointerEvent(event) else true
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        return if (event == null || !FigInputManager.onGenericMotionEvent(event)) super.onGenericMotionEvent(event) else true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On non-mobile builds, keyboard-entrance visibility follows the inputKeyboard LiveData of
        // the view model scoped to the top activity. Null or any nonzero value shows the entrance
        // and 0 hides it. The observer is tied to the activity's lifecycle, not to this view.
        if (GameConnectManager.isMobile()) {
            mKeyboardEntrance.visibility = View.GONE
        } else {
            val context = FigLifecycleManager.gStack.topActivity()
            if (context is FragmentActivity) {
                val owner: ViewModelStoreOwner = context
                ViewModelProvider(owner).get(FigGamingRoomViewModel::class.java).inputKeyboard.observe(
                    context,
                    Observer {
                        if (it == null || it != 0) mKeyboardEntrance.visibility = View.VISIBLE else mKeyboardEntrance.visibility = View.GONE
                    })
            }
        }
        // From here until onDetachedFromWindow, FigConfigTransfer calls such as show, hide and
        // initControlPanel reach this view.
        FigConfigTransfer.registerFigInteractionTransfer(this)
        // The touch area is fitted to this view: a stream size already known (a room opened again
        // while its game streams) is bound once the view has its own size (onSizeChanged).
        if (width > 0 && height > 0) {
            bindStreamSize()
        }
        // Server info is written into the debug text only in debuggable builds, prefixed with the
        // uid.
        FigGamingRoomServerInfo.bindServerInfo(this, object : ViewBinder<GamingRoomInteractionView, String>() {
            override fun bindView(view: GamingRoomInteractionView?, info: String): Boolean {
                if (FigLifecycleManager.mDebuggable) {
                    mDebugInfo.text = "uid：${UserIdGenerator.getUid()}\n$info"
                }
                return true
            }

        })
        // The back button's visibility follows the processor status flag.
        FigGamingRoomProcessor.bindProcessorStatus(this, object : ViewBinder<GamingRoomInteractionView, Boolean>() {
            override fun bindView(view: GamingRoomInteractionView?, vo: Boolean): Boolean {
                mBackView.visibility = if (vo) View.VISIBLE else View.GONE
                return true
            }
        })
        // For each non-null config, the matching panel type is ensured before initWithConfig, so
        // the config lands in the right panel. The hide button is set unless a config is being
        // added, and editing restarts if edit mode is on.
        FigControlConfigManager.bindInUseConfig(this, object : ViewBinder<GamingRoomInteractionView, CGClientControlsConfig>() {
            override fun bindView(view: GamingRoomInteractionView?, config: CGClientControlsConfig?): Boolean {
                if (config != null) {
                    initControlPanel(config.iConfigType)
                    if (!FigControlConfigManager.isAddingConfig()) {
                        mControlPanel?.setHideButton(mIsHiddenConfig)
                    }
                    mControlPanel?.initWithConfig(config)
                    if (FigControlConfigManager.getIsEditConfig()) {
                        mControlPanel?.startEdit()
                    }
                }
                return true
            }
        })
        // The guide view is created and added once, constrained to the parent's top/start. When no
        // longer needed it is only hidden, never removed.
        FigGameTimeLimit.bindRemainTimeGuide(this, object : ViewBinder<GamingRoomInteractionView, Int>() {
            override fun bindView(view: GamingRoomInteractionView?, vo: Int): Boolean {
                if (FigGameTimeLimit.needShowRemainTimeGuide()) {
                    if (mGameTimeLimitGuideView == null) {
                        mGameTimeLimitGuideView = FigGameTimeLimitGuideView(context)
                        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        params.topToTop = LayoutParams.PARENT_ID
                        params.startToStart = LayoutParams.PARENT_ID
                        mGameTimeLimitGuideView?.layoutParams = params
                        addView(mGameTimeLimitGuideView)
                    }
                } else {
                    mGameTimeLimitGuideView?.visibility = View.GONE
                }
                return false
            }
        })
        // Read once per attach rather than bound, so a description list that arrives later does
        // not create the view until the next attach.
        FigGamingDescConfig.gamingDescList?.let {
            if (it.isNotEmpty()) {
                if (mGamingDescView == null) {
                    mGamingDescView = FigGamingDescView(context)
                    val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    params.topToTop = LayoutParams.PARENT_ID
                    params.startToStart = LayoutParams.PARENT_ID
                    // Margins come from dimension resources of the application context, not of
                    // this view's context.
                    params.topMargin = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp23)
                    params.leftMargin = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp5)
                    mGamingDescView?.layoutParams = params
                    mDesParent?.addView(mGamingDescView)
                }
            }
        }
        FigTrialTask4Wish.bindGiftPackageLottery(this, object : ViewBinder<GamingRoomInteractionView, Int>() {
            override fun bindView(view: GamingRoomInteractionView?, vo: Int): Boolean {
                // A count above zero shows the gift package entrance; zero or less hides it.
                if (vo > 0) {
                    mGiftPackageView?.visibility = View.VISIBLE
                } else {
                    mGiftPackageView?.visibility = View.GONE
                }
                return false
            }
        })
        FigGameArchiveManager.bindArchiveLoading(this, object : ViewBinder<GamingRoomInteractionView, Boolean>() {
            override fun bindView(view: GamingRoomInteractionView?, isLoading: Boolean): Boolean {
                // Loading inflates the tips lazily. The not-loading branch touches the cached view
                // only, so hiding never forces an inflation.
                if (isLoading) {
                    getLazyArchiveTips().visibility = View.VISIBLE
                } else {
                    mLazyArchiveLoadingTips?.visibility = View.GONE
                }
                return true
            }
        })
        FigGamingRoomPlayerParam.bindStreamBuffer(this, object: ViewBinder<GamingRoomInteractionView, Long>() {
            override fun bindView(view: GamingRoomInteractionView?, buffer: Long): Boolean {
                // The displayed delay is clamped. For example, 600 shows "460 ms", 0 or -3 shows
                // "50 ms", and 120 stays "120 ms".
                var delay = buffer
                when {
                    delay > 460 -> delay = 460L
                    delay <= 0 -> delay = 50L
                }
                mVideoRttInfo.text = "视频延迟：$delay ms"
                return true
            }

        })
        // The start-notice flow runs only while the "game_prompt_<gameId>" flag is false. That
        // flag is read once at attach time.
        if (!Config.getInstance(context).getBoolean("game_prompt_${GameConnectManager.gameId}", false)) {
            FigGamePromptModule.bindGameStartNotice(this, object : ViewBinder<GamingRoomInteractionView, GetCloudGameStartNoticeInfoRsp>() {
                override fun bindView(view: GamingRoomInteractionView?, rsp: GetCloudGameStartNoticeInfoRsp?): Boolean {
                    FigLogManager.info(TAG, "GamingRoomInteractionView bindGameStartNotice bindView view: $view")
                    // An empty or missing notice text shows nothing and keeps the binding. A
                    // non-empty one shows a non-cancelable alert and unbinds, so the alert appears
                    // once per binding.
                    if (!TextUtils.isEmpty(rsp?.sNoticeDesc)) {
                        val alert = FigGamePromptAlert(context)
                        alert.setCancelable(false)
                        alert.setGameId(GameConnectManager.gameId)
                        alert.setPromptMessage(rsp?.sNoticeDesc)
                        alert.show()
                        FigGamePromptModule.unbindGameStartNotice(this@GamingRoomInteractionView)
                    }
                    return true
                }
            })
            FigGamingRoomProcessor.bindRunningTime(this, object : ViewBinder<GamingRoomInteractionView, Int>() {
                override fun bindView(view: GamingRoomInteractionView?, time: Int): Boolean {
                    FigLogManager.info(TAG, "GamingRoomInteractionView bindRunningTime bindView view: $view, time: $time")
                    // Values below 1 keep waiting. The first value of 1 or more unbinds, and the
                    // notice is requested only when that first value is exactly 1, so a later
                    // start (for example, first value 3) never requests it.
                    if (time >= 1) {
                        if (time == 1) {
                            FigGamePromptModule.getCloudGameStartNoticeInfo(GameConnectManager.gameId)
                        }
                        FigGamingRoomProcessor.unbindRunningTime(this@GamingRoomInteractionView)
                    }
                    return true
                }
            })
        }
    }

    /**
     * Fits the largest area with the stream's aspect ratio inside this view, treating size as
     * [width, height]. For example, a 2400x1080 view with a 1920x1080 stream gives 1080*1920 <=
     * 2400*1080, so the width becomes 1080/1080*1920+0.5 → 1920 and the height stays 1080. A
     * 1600x1080 view gives 2,073,600 > 1,728,000, so the height becomes 1600/1920*1080+0.5 → 900.
     */
    private fun bindStreamSize() {
        FigGamingRoomPlayerParam.bindStreamSize(this, object : ViewBinder<GamingRoomInteractionView, IntArray>() {
            override fun bindView(view: GamingRoomInteractionView?, size: IntArray?): Boolean {
                if (size != null && size.first() > 0 && size.last() > 0) {
                    FigGamingRoomComponent.getGamingRoomModule()?.apply {
                        var touchAreaWidth = this@GamingRoomInteractionView.width
                        var touchAreaHeight = this@GamingRoomInteractionView.height
                        if (this@GamingRoomInteractionView.height * size.first() <= this@GamingRoomInteractionView.width * size.last()) {
                            touchAreaWidth = ((this@GamingRoomInteractionView.height * 1.0f / size.last() * size.first()) + 0.5f).toInt()
                        } else {
                            touchAreaHeight = ((this@GamingRoomInteractionView.width * 1.0f / size.first() * size.last()) + 0.5f).toInt()
                        }
                        // initTouchConfig receives the touch view's current size and the fitted
                        // size. The touch view is resized and tinted only when it returns true,
                        // but the touch action listener is installed either way.
                        val remapResult = this.initTouchConfig(mTouchView.width, mTouchView.height, touchAreaWidth, touchAreaHeight)
                        if (remapResult) {
                            val params = mTouchView.layoutParams
                            if (params != null) {
                                params.width = touchAreaWidth
                                params.height = touchAreaHeight
                                mTouchView.layoutParams = params
                            }
                            // The "touch_config" flag tints the touch area with a color resource
                            // so its bounds can be seen; otherwise the area is transparent.
                            val showTouchConfig = Config.getInstance(FigLifecycleManager.mContext).getBoolean("touch_config", false)
                            if (showTouchConfig) {
                                mTouchView.setBackgroundResource(R.color.color_2600f4b4)
                            } else {
                                mTouchView.setBackgroundResource(R.color.transparent)
                            }
                        }
                        this.setTouchActionListener(mListener)
                        if (FigLifecycleManager.mDebuggable) {
                            val info = FigGamingRoomServerInfo.serverInfo
                            mDebugInfo.text = "uid：${UserIdGenerator.getUid()}\n$info\n分辨率：${size.first()}*${size.last()}\n操控区域：${touchAreaWidth}*${touchAreaHeight}"
                        }
                    }
                }
                return true
            }
        })
    }

    /**
     * Mirrors onAttachedToWindow. Every binder made there, and the stream-size binder, is
     * released, and the transfer registration and touch listener are cleared. mControlPanel is
     * detached but kept, so initControlPanel later compares against it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mControlPanel?.onDetachedFromWindow()
        FigConfigTransfer.registerFigInteractionTransfer(null)
        FigGamingRoomPlayerParam.unbindStreamSize(this)
        FigGamingRoomServerInfo.unbindServerInfo(this)
        FigGamingRoomProcessor.unbindProcessorStatus(this)
        FigGamingRoomComponent.getGamingRoomModule()?.setTouchActionListener(null)
        FigGameTimeLimit.unbindRemainTimeGuide(this)
        FigTrialTask4Wish.unbindGiftPackageLottery(this)
        FigGameArchiveManager.unbindArchiveLoading(this)
        FigGamingRoomPlayerParam.unbindStreamBuffer(this)
        FigControlConfigManager.unbindInUseConfig(this)
        FigGamePromptModule.unbindGameStartNotice(this)
        FigGamingRoomProcessor.unbindRunningTime(this)
    }

    /**
     * Checks run in a fixed order and the first visible overlay wins. For an open archive, multi
     * panel or add board, the touch closes that overlay and returns false. The VIP and group
     * panels just return false, so the module does not receive the touch while they are open.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (mOpenVipPanel?.visibility == View.VISIBLE) {
            return false
        }
        if (mArchiveView?.visibility == View.VISIBLE) {
            FigConfigTransfer.hideArchivePanelDirectly()
            return false
        }
        if (mMultiPanel?.visibility == View.VISIBLE) {
            FigConfigTransfer.hideMultiPanel()
            return false
        }
        if (mAddControlBoard?.visibility == View.VISIBLE) {
            FigConfigTransfer.onHideBoard(-1)
            return false
        }
        if (mAddGamePadControlBoard?.visibility == View.VISIBLE) {
            FigConfigTransfer.onHideBoard(3)
            return false
        }
        if (mAddGroupControlPanel?.visibility == View.VISIBLE) {
            return false
        }
        if (mConfigEditPanel?.visibility == View.VISIBLE) {
            // When hideKeyboard returns false, the edit session ends through FigConfigTransfer.
            // When it returns true, only the keyboard goes away and editing continues.
            if (!KeyBoardUtil.hideKeyboard(v)) {
                FigConfigTransfer.onEditEnd()
            }
            return false
        }
        // On API 26+, mouse-sourced touches (absolute or relative) are consumed here instead of
        // reaching the module. On release, focus and pointer capture are requested after the
        // current dispatch, because pointer capture requires a focused view. Captured events then
        // arrive through onCapturedPointerEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && (event.source and InputDevice.SOURCE_MOUSE == InputDevice.SOURCE_MOUSE
              || event.source and InputDevice.SOURCE_MOUSE_RELATIVE == InputDevice.SOURCE_MOUSE_RELATIVE)) {
            if (event.action == MotionEvent.ACTION_UP) {
                post {
                    v.requestFocus()
                    v.requestPointerCapture()
                }
            }
            return true
        }
        if (!mNeedInterceptTouchEvent) {
            return false
        }
        // With no gaming room module, the touch is reported as unhandled.
        return FigGamingRoomComponent.getGamingRoomModule()?.onHandleTouchEvent(event) ?: false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The source must equal SOURCE_KEYBOARD exactly, so a source with other bits set does not
        // trigger the posted focus and pointer capture on mTouchView.
        if (event?.source == InputDevice.SOURCE_KEYBOARD) {
            post {
                mTouchView.requestFocus()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mTouchView.requestPointerCapture()
                }
            }
        }
        event?.apply {
            if (mFloatingMenuView.visibility != View.VISIBLE) {
                // Volume keys are consumed to bring back the floating menu only while it is not
                // visible; otherwise they go to FigInputManager like any other key.
                if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || event.keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    mFloatingMenuView.resetPosition()
                    return true
                }
            }
            if (FigInputManager.onKeyEvent(keyCode, this)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // A null event skips FigInputManager and goes straight to the superclass.
        return if (event == null || !FigInputManager.onKeyEvent(keyCode, event)) super.onKeyUp(keyCode, event) else true
    }

    override fun onPointerCaptureChange(hasCapture: Boolean) {
        super.onPointerCaptureChange(hasCapture)
        // Only a loss of capture is reported; gaining capture needs no action here.
        if (!hasCapture) {
            FigGamingRoomMouse.pointerCaptureLose()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        FigLogManager.info(TAG, "onSizeChanged %s,%s,%s,%s", w, h, oldw, oldh)
        // A nonzero old size means a later resize, such as a rotation or a window change. The
        // floating views re-anchor to the new size and the prompt tips are reset, and
        // FigGamingRoomPlayerParam is notified instead of re-running bindStreamSize here.
        if (oldw > 0 && oldh > 0) {
            mFloatingMenuView.onAnchorSizeChanged(w, h)
            mFloatingMenuBoxView.onAnchorSizeChanged(w, h)
            mBufferView.onAnchorSizeChanged()
            mDebugBitrateView.onAnchorSizeChanged()
            mHadingView.onAnchorSizeChanged()
            FigPromptStateWhole.resetTips()
            FigGamingRoomPlayerParam.onTouchViewSizeChanged()
        } else {
            if (!GameConnectManager.isMobile()) {
                mAddControlBoard?.onAnchorSizeChanged(w, h)
                mComboEditPanel?.onAnchorSizeChanged(w, h)
            }
            // The first size: the stream size is bound after this layout, once the touch view has
            // its size too.
            post {
                // The post runs after this layout pass, when mTouchView has its own size. The
                // attach check keeps a view detached in the meantime from binding again.
                if (isAttachedToWindow) {
                    bindStreamSize()
                }
            }
        }
    }

    companion object {
        /**
         * Takes the smaller of displayHeight*9/16 and displayWidth. For example, 2400 and 1080
         * give min(1350, 1080) = 1080, while 1600 and 1080 give min(900, 1080) = 900.
         */
        fun getPanelHeight(): Int {
            val height = Math.min(FigSystemUiUtils.getDisplayHeight() * 9.0f / 16, FigSystemUiUtils.getDisplayWidth().toFloat())
            FigLogManager.info("GamingRoomInteractionView", "original height:${FigSystemUiUtils.getDisplayWidth()}  new height:$height")
            return height.toInt()
        }

        /**
         * Centers the panel band within the display width. For example, a width of 1080 with a
         * panel of 900 gives (1080 - 900) / 2 = 90.
         */
        fun getPanelTop(): Int {
            return ((FigSystemUiUtils.getDisplayWidth() - getPanelHeight()) / 2f).toInt()
        }

        /**
         * Equals the display width minus the top offset, so top + height = bottom. With the
         * numbers above, 1080 - 90 = 990.
         */
        fun getPanelBottom(): Int {
            return (FigSystemUiUtils.getDisplayWidth() - (FigSystemUiUtils.getDisplayWidth() - getPanelHeight()) / 2f).toInt()
        }
    }
}
