/*
 * Shows a VIP upsell panel with the same dual-layout scheme as the multi panel. Both a portrait
 * and a landscape layout are inflated, and show picks one by orientation. Abandon, open-VIP and
 * close buttons in each layout go to one click handler. The panel implements
 * FigOpenVipPanelTransfer and is registered with FigConfigTransfer only while attached to a
 * window. Every button first hides the panel through FigConfigTransfer.hideOpenVipPanel. Abandon
 * and open-VIP also report a click event labelled with the button's text.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager

class FigOpenVipPanel : FigBasePanel, FigConfigTransfer.FigOpenVipPanelTransfer, View.OnClickListener {


    private var mVerticalView: View? = null
    private var mVerticalOpenAbandonBtn: View? = null
    private var mVerticalOpenVipView: View? = null
    private var mVerticalCloseDialog: View? = null
    private var mHorizontalView: View? = null
    private var mHorizontalAbandonBtn: View? = null
    private var mHorizontalOpenVipView: View? = null
    private var mHorizontalCloseDialog: View? = null

    val TAG : String= "FigOpenVipPanel"


    /**
     * Together with getVerticalChildHeight, this makes the portrait panel fill its parent's
     * height.
     */
    override fun setVerticalParentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getVerticalChildHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Each button is looked up inside its own layout root, because both layouts use the same ids.
     */
    fun initView() {
        mVerticalView = findViewById(R.id.fig_vertical_open_vip_layout)
        mHorizontalView = findViewById(R.id.fig_horizontal_open_vip_layout)
        mHorizontalAbandonBtn = mHorizontalView?.findViewById(R.id.fig_gaming_vip_abandon)
        mHorizontalAbandonBtn?.setOnClickListener(this)

        mHorizontalOpenVipView = mHorizontalView?.findViewById(R.id.fig_open_vip_btn)
        mHorizontalOpenVipView?.setOnClickListener(this)

        mHorizontalCloseDialog = mHorizontalView?.findViewById(R.id.fig_open_vip_close_btn)
        mHorizontalCloseDialog?.setOnClickListener(this)

        mVerticalOpenAbandonBtn = mVerticalView?.findViewById(R.id.fig_gaming_vip_abandon)
        mVerticalOpenAbandonBtn?.setOnClickListener(this)

        mVerticalOpenVipView = mVerticalView?.findViewById(R.id.fig_open_vip_btn)
        mVerticalOpenVipView?.setOnClickListener(this)

        mVerticalCloseDialog = mVerticalView?.findViewById(R.id.fig_open_vip_close_btn)
        mVerticalCloseDialog?.setOnClickListener(this)
    }

    /**
     * Landscape is shown directly, pinned to all four parent edges at full width. Portrait defers
     * to FigBasePanel.
     */
    override fun show() {
        val orientation: Int = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            visibility = View.VISIBLE
            mVerticalView?.visibility = View.GONE
            mHorizontalView?.visibility = View.VISIBLE
            x = 0f
            y = 0f
            alpha = 1f
            // This cast fails unless the parent is a ConstraintLayout.
            val lInfo = layoutParams as ConstraintLayout.LayoutParams
            lInfo.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            lInfo.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            lInfo.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lInfo.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lInfo.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = lInfo
        } else {
            mVerticalView?.visibility = View.VISIBLE
            mHorizontalView?.visibility = View.GONE
            super.show()
        }
    }

    /**
     * Mirrors show's branching, so a landscape panel is hidden without the base class.
     */
    override fun hide() {
        val orientation: Int = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            visibility = View.GONE
        } else {
            super.hide()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigOpenVipPanelTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigOpenVipPanelTransfer(null)
    }

    /**
     * Returns true only for VISIBLE; INVISIBLE and GONE both count as not visible. It checks this
     * view's own flag, not its parents'.
     */
    override fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both layouts must be inflated before initView, or its lookups find nothing.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.fig_vertical_open_vip_panel_layout, this)
        LayoutInflater.from(context).inflate(R.layout.fig_horizontal_open_vip_panel_layout, this)
        initView()
    }


    /**
     * One branch per id covers both layouts, since they share ids.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fig_gaming_vip_abandon -> {

                FigConfigTransfer.hideOpenVipPanel()

                // The reported button_name is the localized label, so its value follows the device
                // language.
                val params = hashMapOf<String, String>()
                params["button_name"] = context.resources.getString(R.string.fig_gaming_vip_abandon)
                // Abandon and open-VIP report the same event type and differ only in button_name.
                FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_IMAGE_QUALITY_CLICK, params)
                // 取消按钮事件
            }
            R.id.fig_open_vip_btn -> {
                FigConfigTransfer.hideOpenVipPanel()
                // The panel is hidden before the VIP center opens.
                FigGamingRoomVipManager.openVipCenter()
                val params = hashMapOf<String, String>()
                params["button_name"] = context.resources.getString(R.string.fig_gaming_vip_open_account)
                FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_IMAGE_QUALITY_CLICK, params)
                // 开通账号事件
            }
            R.id.fig_open_vip_close_btn -> {
                FigConfigTransfer.hideOpenVipPanel()
            }
        }
    }
}
