/*
 * Builds a settings panel for a cloud game session with a delay-display switch and a list of
 * resolution rows. Switch changes are saved to FigGamingRoomConfig, passed to FigConfigTransfer
 * and reported as an event, and when the switch is turned on they also reach the hosting
 * HaimaGameActivity. The resolution rows are built on the first show from HmcpManager's resolution
 * data. A click on a row reports the choice, asks the activity to switch resolution and then moves
 * the selected state to that row. The panel is registered with FigConfigTransfer while it is
 * attached to a window.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView

import com.haima.hmcp.HmcpManager
import com.haima.hmcp.beans.ResolutionInfo
import com.dallevex.fig.gamingroom.haimacloudgame.HaimaGameActivity
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.HashMap

class HaimaSettingPanel: FigBasePanel {

    var mDelaySwitcher: Switch? = null

    /**
     * Set only inside initBitrate, and whether it is initialized also marks whether the rows were
     * already built.
     */
    lateinit var mBitrateGroup: ViewGroup

    lateinit var mContext: Context


    /**
     * Each row holds its ResolutionInfo as its tag and its name in the bitrate_item text, so both
     * are read back here; this path always reports is_open as "1".
     */
    private val mBitrateClickListener = View.OnClickListener {
        it.apply {
            val resolutionInfo = it.tag as ResolutionInfo
            val bitrate = (it.findViewById<TextView>(R.id.bitrate_item)).text.toString()
            reportQualityEvent(bitrate, true)
            // The resolution switches only when the context is the game activity; otherwise only
            // the report and the selection change happen.
            if (mContext is HaimaGameActivity) {

               (mContext as HaimaGameActivity).switchResolution(resolutionInfo)
            }
            updateState(resolutionInfo)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * The switch takes its saved state before the listener is attached, so setting it here does
     * not save or report anything.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.fig_haima_resolution_panel, this, true)
        mDelaySwitcher = findViewById(R.id.fig_setting_panel_delay)
        mDelaySwitcher?.also {
            it.isChecked = FigGamingRoomConfig.isOpenBuffer()
        }
        mDelaySwitcher?.setOnCheckedChangeListener { buttonView: CompoundButton?,isChecked: Boolean ->
            FigGamingRoomConfig.openBuffer(isChecked)
            FigConfigTransfer.toggleBufferVisible(isChecked)
            val props = HashMap<String, String>()
            props["category"] = "显示延迟"
            props["is_open"] = if (isChecked) "1" else "0"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, props)
            // Only turning the switch on calls the activity; turning it off updates the config and
            // FigConfigTransfer only.
            if (mContext is HaimaGameActivity && isChecked) {
                (mContext as HaimaGameActivity).showDelayInfo(isChecked)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }

    override fun getHorizontalChildWidth(): Int {
        // The width is the sum of two dimension resources, read through FigLifecycleManager's
        // context rather than the panel's own.
        return FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp360) + FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp40)
    }

    override fun getVerticalChildHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun addItem(parent: ViewGroup, resolutionInfo: ResolutionInfo) {
        val child = LayoutInflater.from(context).inflate(R.layout.fig_setting_panel_bitrate_item_view, null)
        child.tag = resolutionInfo
        child.setOnClickListener(mBitrateClickListener)
        // A row starts selected only when its defaultChoice is exactly the string "1".
        child.isSelected = "1" == resolutionInfo.defaultChoice

        val textView = child.findViewById<TextView>(R.id.bitrate_item)
        textView.text = resolutionInfo.name
        parent.addView(child)
    }

    private fun initBitrate() {
        // This guard means repeated show calls add the rows only once; an empty resolution list
        // still marks the group as initialized.
        if (!::mBitrateGroup.isInitialized) {
            val resolutionDatas = HmcpManager.getInstance().getResolutionDatas()

            val screenQuality = findViewById<ViewGroup>(R.id.fig_setting_panel_bitrate_ll).also {
                mBitrateGroup = it
            }
            for (data in resolutionDatas) {
                addItem(screenQuality, data)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerHaimaSettingTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null replaces the registration while the panel is detached.
        FigConfigTransfer.registerHaimaSettingTransfer(null)
    }

    override fun show() {
        initBitrate()
        super.show()
    }

    private fun reportQualityEvent(quality: String, value: Boolean) {
        FigGamingRoomReport.actionBitrate()
        val props = HashMap<String, String>()
        props["category"] = "游戏画质"
        props["button_name"] = quality
        props["is_open"] = if (value) "1" else "0"
        props["status"] = if (FigGamingRoomVipManager.isVipUser()) "1" else "0"
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, props)
    }

    private fun updateState(resolutionInfo: ResolutionInfo) {
        // Rows exist only after initBitrate has set this group, so a click always finds it
        // initialized. Tags are compared by equality, so only rows equal to the chosen info stay
        // selected.
        val viewGroup = mBitrateGroup
        for (i in 0 until viewGroup.childCount) {
            viewGroup.getChildAt(i).isSelected = resolutionInfo == viewGroup.getChildAt(i).tag
        }
    }
}
