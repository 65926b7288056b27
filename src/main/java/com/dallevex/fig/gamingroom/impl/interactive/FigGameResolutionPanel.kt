/*
 * Builds the in-game quality panel: one row per bitrate option and, for local games only, one row
 * per resolution option, each inflated into a container and marked selected when it matches the
 * current value in FigGamingRoomAVCodec. show() fills both containers once per panel instance.
 * Taps go through two shared click listeners that read the option from the row's tag, ask the
 * gaming room module to switch, re-mark which rows are selected and send a settings-click report.
 * The panel is registered with FigConfigTransfer while attached to a window and unregistered when
 * detached.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.haima.hmcp.HmcpManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomBitrate
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomCodecParam
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Sizing is set through the FigBasePanel overrides below, and content is inflated straight into
 * this view.
 */
class FigGameResolutionPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
: FigBasePanel(context, attrs, defStyleAttr) {
    /**
     * Set by initBitrate only when codec bitrate data exists. Its rows carry their Int bitrate
     * value as the view tag.
     */
    lateinit var mBitrateGroup : ViewGroup

    /**
     * Set on the first initResolution call. Its rows carry an Array of width and height as the
     * view tag.
     */
    lateinit var mResolutionGroup : ViewGroup

    init {
        LayoutInflater.from(context).inflate(R.layout.fig_game_resolution_panel, this, true)
    }

    /**
     * The width is the sum of two dimension resources, dp360 plus dp40, read through
     * FigLifecycleManager's context rather than this view's.
     */
    override fun getHorizontalChildWidth(): Int {
        return FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp360) + FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp40)
    }

    override fun getVerticalChildHeight(): Int {
        return LayoutParams.WRAP_CONTENT
    }

    /**
     * The panel registers itself here and clears the registration on detach, so FigConfigTransfer
     * only holds it while it is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigGameResolutionTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigGameResolutionTransfer(null)
    }

    /**
     * The rows must be built before super.show(). Both init calls return early once their
     * container is set, so showing again keeps the existing rows.
     */
    override fun show() {
        initBitrate()
        initResolution()
        super.show()
    }

    /**
     * All bitrate rows share this listener, and the chosen option is identified only by the row's
     * tag.
     */
    val mBitrateClickListener = OnClickListener {
        val value = it.tag as Int
        val name = it.findViewById<TextView>(R.id.bitrate_item).text.toString()
        // A non-VIP user tapping the VIP bitrate in a non-local game is sent to the VIP panel
        // instead of switching. That tap is reported with is_open "0"; an allowed switch is
        // reported with "1".
        if (!GameConnectManager.isLocalGame && value == FigGamingRoomAVCodec.BITRATE_VIP_VALUE && !FigGamingRoomVipManager.isVipUser()) {
            FigConfigTransfer.showOpenVipPanel()
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_IMAGE_QUALITY_SHOW, null)
            reportQualityEvent(name, false)
        } else {
            reportQualityEvent(name, true)
            FigGamingRoomComponent.getGamingRoomModule()?.switchBitrate(value, false)
            // This re-reads the codec's current bitrate instead of using value, so the selection
            // mirrors whatever the module actually applied.
            updateState()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * The tag must be the two-element Array written by addResolutionItem; any other tag fails the
     * casts below.
     */
    val mResolutionClickListener = OnClickListener {
        it.tag.let { data ->
            val values = data as Array<*>
            val width = values[0] as Int
            val height = values[1] as Int
            FigGamingRoomComponent.getGamingRoomModule()?.switchResolution(width, height)
            updateResolutionState(width, height)
            reportResolutionEvent("${width}*${height}")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun addItem(parent: ViewGroup) {

    }

    /**
     * This inflates one bitrate row. The row is preselected when bitrate equals data.value, for
     * example when both are the same Int.
     */
    private fun addItem(parent: ViewGroup, data: FigGamingRoomBitrate, bitrate: Int) {
        if (GameConnectManager.isHaimaGame()) {
            var item : View
            // A key equal to this literal gets the VIP row layout. Every other key gets the plain
            // item layout.
            if (data.key == "蓝光") {
                item = LayoutInflater.from(context).inflate(R.layout.fig_setting_panel_bitrate_vip_view, null)
            } else {
                item = LayoutInflater.from(context).inflate(R.layout.fig_setting_panel_bitrate_item_view, null)
            }
            item.tag = data.value
            item.setOnClickListener(mBitrateClickListener)
            item.isSelected = bitrate == data.value

            item.findViewById<TextView>(R.id.bitrate_item).text =  data.key
            parent.addView(item)
        } else {
            var item : View
            if (data.key == "蓝光") {
                item = LayoutInflater.from(context).inflate(R.layout.fig_setting_panel_bitrate_vip_view, null)
            } else {
                item = LayoutInflater.from(context).inflate(R.layout.fig_setting_panel_bitrate_item_view, null)
            }
            item.tag = data.value
            item.setOnClickListener(mBitrateClickListener)
            item.isSelected = bitrate == data.value

            item.findViewById<TextView>(R.id.bitrate_item).text =  data.key
            parent.addView(item)
        }
    }

    /**
     * Example: a param of 1280 by 720 produces a row labelled "1280*720" with the tag [1280, 720].
     */
    private fun addResolutionItem(parent: ViewGroup, data: FigGamingRoomCodecParam, isSelected: Boolean) {
        val item = LayoutInflater.from(context).inflate(R.layout.fig_setting_panel_resolution_item_view, null)
        item.tag = arrayOf(data.width, data.height)
        item.setOnClickListener(mResolutionClickListener)
        item.isSelected = isSelected

        item.findViewById<TextView>(R.id.resolution_item).text =  "${data.width}*${data.height}"
        parent.addView(item)
    }

    private fun initBitrate() {
        // This guard makes the container fill only once. If no bitrate list exists, the property
        // stays unset and the check runs again on the next show().
        if (!this::mBitrateGroup.isInitialized) {
            if (GameConnectManager.isHaimaGame()) {
                HmcpManager.getInstance().getResolutionDatas()
            } else {
                val datas: List<FigGamingRoomBitrate>? = FigGamingRoomAVCodec.getBitRates()
                val bitrate: Int = FigGamingRoomAVCodec.getBitrate()

                if (datas != null) {
                    mBitrateGroup = findViewById(R.id.fig_setting_panel_bitrate_ll)
                    for(data in datas) {
                        addItem(mBitrateGroup, data, bitrate)
                    }
                }
            }
        }
    }

    /**
     * The header and description views are hidden or shown together with the container, so the
     * whole section appears only for local games.
     */
    private fun initResolution() {
        if (!this::mResolutionGroup.isInitialized) {
            mResolutionGroup = findViewById(R.id.fig_setting_panel_resolution_ll)
            if (!GameConnectManager.isLocalGame) {
                mResolutionGroup.visibility = View.GONE
                findViewById<TextView>(R.id.fig_setting_panel_resolution_tv).visibility = GONE
                findViewById<TextView>(R.id.fig_setting_panel_resolution_desc_tv).visibility = GONE
            } else {
                mResolutionGroup.visibility = View.VISIBLE
                findViewById<TextView>(R.id.fig_setting_panel_resolution_tv).visibility = VISIBLE
                findViewById<TextView>(R.id.fig_setting_panel_resolution_desc_tv).visibility = VISIBLE
                val datas: List<FigGamingRoomCodecParam>? = FigGamingRoomAVCodec.codecParams
                val width = FigGamingRoomAVCodec.width
                val height = FigGamingRoomAVCodec.height
                if (datas != null) {
                    for(data in datas) {
                        // A row is selected only when both width and height match the codec's
                        // current size.
                        addResolutionItem(mResolutionGroup, data, width==data.width && height==data.height)
                    }
                }
            }
        }
    }

    /**
     * The status field is "1" for a VIP user and "0" otherwise. It is computed at report time,
     * independent of isOpen.
     */
    private fun reportQualityEvent(buttonName: String, isOpen: Boolean) {
        FigGamingRoomReport.actionBitrate()
        val map = HashMap<String, String>()
        map["category"] = "游戏画质"
        map["button_name"] = buttonName
        map["is_open"] = if (isOpen) "1" else "0"
        map["status"] = if(!FigGamingRoomVipManager.isVipUser()) "0" else "1"
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, map)
    }

    /**
     * Resolution clicks send only category and button_name, and the button name has the same "w*h"
     * form as the row label.
     */
    private fun reportResolutionEvent(buttonName: String) {
        FigGamingRoomReport.actionBitrate()
        val map = HashMap<String, String>()
        map["category"] = "分辨率"
        map["button_name"] = buttonName
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, map)
    }

    /**
     * This needs mBitrateGroup to have been set by initBitrate. Otherwise, reading the lateinit
     * property throws UninitializedPropertyAccessException.
     */
    fun updateState() {
        val bitrate: Int = FigGamingRoomAVCodec.getBitrate()
        val size = mBitrateGroup.childCount
        if (size > 0) {
            for (index in 0 until size) {
                val child = mBitrateGroup.getChildAt(index)
                // A safe cast is used here, so a child without an Int tag compares as null and
                // ends up unselected.
                val tag = mBitrateGroup.getChildAt(index).tag as? Int
                child.isSelected = bitrate == tag
            }
        }
    }

    /**
     * Exactly the rows whose stored pair equals (w, h) become selected, and all others are
     * cleared. For example, choosing 1920 by 1080 deselects the 1280*720 row.
     */
    private fun updateResolutionState(w: Int, h: Int) {
        val size = mResolutionGroup.childCount
        if (size > 0) {
            for (index in 0 until size) {
                val ww = mResolutionGroup.getChildAt(index).tag as Array<*>
                val width = ww[0] as Int
                val height = ww[1] as Int
                val child = mResolutionGroup.getChildAt(index)
                child.isSelected = width==w && height==h
            }
        }
    }
}
