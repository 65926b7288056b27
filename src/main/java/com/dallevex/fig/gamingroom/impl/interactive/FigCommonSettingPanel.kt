/*
 * Shows a settings panel whose five switches start from the values stored in FigGamingRoomConfig.
 * Each toggle writes the new value back to that config, applies its effect through
 * FigConfigTransfer, the player or the voice manager, and sends a GAME_SETTING_CLICK report with a
 * category and an is_open flag of "1" or "0". Which rows are visible depends on
 * GameConnectManager: mobile sessions hide the scale and keyboard rows, and local games hide
 * share. While attached, the panel registers itself with FigConfigTransfer and follows
 * archive-support updates, and it undoes both on detach. Turning clicks off makes the panel
 * swallow every touch, and show re-reads the game voice setting before the panel appears.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.archive.FigGameArchiveManager
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.gamevoice.FigGamingVoiceManager
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayer
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FigCommonSettingPanel : FigBasePanel {
    /**
     * Every switch field stays null until initView finds it in the inflated layout, so each use
     * goes through a safe call.
     */
    @JvmField
    var mDelaySwitcher: Switch? = null
    @JvmField
    var mVolumeSwitcher: Switch? = null

    @JvmField
    var mScaleSwitcher: Switch? = null
    @JvmField
    var mKeyboardSwitcher: Switch? = null
    @JvmField
    var mGameVoiceSwitcher: Switch? = null

    /**
     * When false, onInterceptTouchEvent claims every touch, so no switch or button inside the
     * panel reacts; setClickEnable changes it.
     */
    @JvmField
    var isClickEnable: Boolean = true

    /**
     * True only while show sets the voice switch from code, so the voice listener can tell that
     * update apart from a user toggle.
     */
    private var mSyncingGameVoice: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflating with attachToRoot true makes the layout's views children of this panel, and it
        // must run before initView because every findViewById there searches those children.
        LayoutInflater.from(context).inflate(R.layout.fig_common_setting_panel, this, true)
        initView()
    }

    private fun initView() {

        // Giving the root layout a click listener makes it clickable, so taps on empty panel space
        // are consumed here and do not reach views underneath.
        findViewById<View>(R.id.fig_setting_panel_layout).setOnClickListener{
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mDelaySwitcher = findViewById(R.id.fig_setting_panel_delay)
        // Each switch gets its stored value before its listener is attached, so this first
        // setChecked writes no config and sends no report.
        mDelaySwitcher?.isChecked = FigGamingRoomConfig.isOpenBuffer()
        mDelaySwitcher?.setOnCheckedChangeListener { buttonView, isChecked ->
            FigGamingRoomConfig.openBuffer(isChecked)
            FigConfigTransfer.toggleBufferVisible(isChecked)
            val param = HashMap<String, String>()
            param["category"] = "显示延迟"
            param["is_open"] = if (isChecked) "1" else "0"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, param)

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        mVolumeSwitcher = findViewById(R.id.game_volume_switch)
        // Mute goes to both the config, which keeps the setting, and the player, which applies it
        // at once.
        mVolumeSwitcher?.isChecked = FigGamingRoomConfig.isMute
        mVolumeSwitcher?.setOnCheckedChangeListener { buttonView, isChecked ->
            FigGamingRoomConfig.setMute(isChecked)
            FigGamingRoomPlayer.setMute(isChecked)
            val param = HashMap<String, String>()
            param["category"] = "游戏静音"
            param["is_open"] = if (isChecked) "1" else "0"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, param)

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        mScaleSwitcher = findViewById(R.id.game_scale_switch)
        mScaleSwitcher?.isChecked = FigGamingRoomConfig.isEnableScale()
        mScaleSwitcher?.setOnCheckedChangeListener { buttonView, isChecked ->
            FigGamingRoomConfig.enableScale(isChecked)
            val param = HashMap<String, String>()
            param["category"] = "游戏缩放"
            param["is_open"] = if (isChecked) "1" else "0"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, param)

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        mGameVoiceSwitcher = findViewById(R.id.game_voice_switch)
        mGameVoiceSwitcher?.isChecked = FigGamingRoomConfig.isEnableGameVoice()
        // The guard returns before any config write, stop, query or report when show is syncing
        // the switch.
        mGameVoiceSwitcher?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mSyncingGameVoice) return@setOnCheckedChangeListener
            FigGamingRoomConfig.enableGameVoice(isChecked)
            // Turning voice off stops any running voice, shows a toast and reports chat-off.
            // Turning it on only asks the module to query the cloud voice state and reports
            // chat-on, and with no module available the query is skipped.
            if (!isChecked) {
                FigGamingVoiceManager.stopGameVoiceIfNeeded()
                ToastUtil.showToast("已关闭游戏语音")
                val prop = HashMap<String, String>()
                prop["uid"] = UserIdGenerator.getUid().toString()
                prop["game_platform"] = "Mobile"
                FigGamingRoomReport.onEvent("usr/click/chat-off/people", prop)
            } else {
                FigGamingRoomComponent.getGamingRoomModule()?.queryCloudGameVoiceState()
                val prop = HashMap<String, String>()
                prop["uid"] = UserIdGenerator.getUid().toString()
                prop["game_platform"] = "Mobile"
                FigGamingRoomReport.onEvent("usr/click/chat-on/people", prop)
            }
            val param = HashMap<String, String>()
            param["category"] = "游戏语音"
            param["is_open"] = if (isChecked) "1" else "0"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, param)

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        mKeyboardSwitcher = findViewById(R.id.game_keyboard_switch)
        // Keyboard toggles persist the flag and show or hide the keyboard entrance to match.
        mKeyboardSwitcher?.isChecked = FigGamingRoomConfig.isKeyboardShow()
        mKeyboardSwitcher?.setOnCheckedChangeListener { buttonView, isChecked ->
            FigGamingRoomConfig.showKeyboard(isChecked)
            if (isChecked) {
                FigConfigTransfer.showKeyboardEntrance()
            } else {
                FigConfigTransfer.hideKeyboardEntrance()
            }
            val param = HashMap<String, String>()
            param["category"] = "键盘按键"
            param["is_open"] = if (isChecked) "1" else "0"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, param)

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        // The archive entry opens the archive panel and sends both the archive action report and a
        // settings report without an is_open flag.
        findViewById<View>(R.id.game_archive).setOnClickListener {
            FigConfigTransfer.showArchivePanel()
            FigGamingRoomReport.actionArchive()

            val param = HashMap<String, String>()
            param["category"] = "游戏存档"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, param)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // On mobile the scale and keyboard switches still get their values and listeners, but they
        // are hidden together with their title and description views.
        if (GameConnectManager.isMobile()) {
            findViewById<View>(R.id.game_scale_switch_title).visibility = GONE
            mScaleSwitcher?.visibility = GONE
            findViewById<View>(R.id.game_keyboard_switch_title).visibility = GONE
            mKeyboardSwitcher?.visibility = GONE
            findViewById<View>(R.id.game_keyboard_switch_desc).visibility = GONE
        }
        // Share is set visible or gone on each branch, so the result does not depend on the
        // layout's default.
        if (GameConnectManager.isLocalGame) {
            findViewById<View>(R.id.game_share).visibility = GONE
        } else {
            findViewById<View>(R.id.game_share).visibility = VISIBLE
            findViewById<View>(R.id.game_share).setOnClickListener {
                FigConfigTransfer.showSharePanel()
                FigGamingRoomReport.actionShare()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Width in horizontal layout is a fixed 358 dp resolved through the lifecycle context's
     * resources.
     */
    override fun getHorizontalChildWidth(): Int =
        FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp358)

    override fun getVerticalChildHeight(): Int = LayoutParams.WRAP_CONTENT

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lets FigConfigTransfer reach this panel only while it is attached, and
        // passing null on detach clears it.
        FigConfigTransfer.registerFigCommonSettingTransfer(this)
        // The binder receives whether archiving is supported and sets the archive entry's
        // visibility on each update.
        FigGameArchiveManager.bindSupportArchive(this, object : ViewBinder<FigCommonSettingPanel, Boolean>() {
            override fun bindView(view: FigCommonSettingPanel?, vo: Boolean): Boolean {
                // The archive entry is shown when supported, unless a login callback reports a logged-out user
                var visibility = View.GONE
                if (vo && (FigGamingRoomComponent.getMCallback()?.isLogin() ?: true)) {
                    visibility = View.VISIBLE
                }
                findViewById<View>(R.id.game_archive)
                    ?.let { archiveView -> archiveView.visibility = visibility }
                return true
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigCommonSettingTransfer(null)
        FigGameArchiveManager.unbindSupportArchive(this)
    }

    /**
     * Returning true takes the whole gesture from the children and sends it to this panel's own
     * touch handling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if(isClickEnable)
            super.onInterceptTouchEvent(ev)
        else true
    }

    override fun setClickEnable(ifClickEnable: Boolean) {
        isClickEnable = ifClickEnable
    }

    override fun show() {
        // Game voice is the only switch re-read on show. The listener ignores this update, so it
        // does not stop or query voice or send reports.
        mSyncingGameVoice = true
        mGameVoiceSwitcher?.isChecked = FigGamingRoomConfig.isEnableGameVoice()
        mSyncingGameVoice = false
        // The voice switch is synced before super.show, so the panel appears with the current
        // value.
        super.show()
    }
}
