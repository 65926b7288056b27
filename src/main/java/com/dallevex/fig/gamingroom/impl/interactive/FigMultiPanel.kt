/*
 * Shows an in-game menu as one of two layouts, portrait or landscape, both inflated into this one
 * view and chosen by the current orientation. The constructor inflates both layouts and then calls
 * initView. initView binds the same buttons in each layout to this click listener and sets which
 * are visible from GameConnectManager's mobile and local-game flags. show and hide handle
 * landscape themselves and pass portrait to FigBasePanel. While attached, the panel is registered
 * with FigConfigTransfer, and each button first hides it through FigConfigTransfer.hideMultiPanel
 * before running its action.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigMultiPanel : FigBasePanel, View.OnClickListener {

    /**
     * Root of the portrait layout. The other mVertical* views are looked up inside it, so they
     * stay null if this is not found.
     */
    private var mVerticalView: View? = null
    private var mVerticalExitView: View? = null
    private var mVerticalFeedbackView: View? = null
    private var mVerticalHomeView: View? = null
    private var mVerticalRebootView: View? = null
    /**
     * Root of the landscape layout. Only this layout has its close button looked up
     * (mHorizontalClosedView).
     */
    private var mHorizontalView: View? = null
    private var mHorizontalExitView: View? = null
    private var mHorizontalHomeView: View? = null
    private var mHorizontalFeedbackView: View? = null
    private var mHorizontalRebootView: View? = null
    private var mHorizontalClosedView: View? = null

    private val TAG = "FigMultiPanelFragment"

    /**
     * Runs once from the three-argument constructor, after both layouts are inflated. Both layouts
     * reuse the same child ids, so each lookup is scoped to its own root to get two separate
     * views.
     */
    fun initView() {
        mVerticalView = findViewById(R.id.fig_vertical_multi_layout)
        mHorizontalView = findViewById(R.id.fig_horizontal_multi_layout)


        // A click on the panel's own background, not handled by any button, dismisses the panel.
        setOnClickListener {
            FigConfigTransfer.hideMultiPanel()
        }
        mVerticalRebootView = mVerticalView?.findViewById(R.id.fig_multi_reboot_layout)
        mVerticalRebootView?.setOnClickListener(this)

        mVerticalExitView = mVerticalView?.findViewById(R.id.fig_multi_exit_layout)
        mVerticalExitView?.setOnClickListener(this)

        mVerticalHomeView = mVerticalView?.findViewById(R.id.fig_multi_home_layout)
        mVerticalHomeView?.setOnClickListener(this)

        mVerticalFeedbackView = mVerticalView?.findViewById(R.id.fig_multi_solve_caton_way_feedback_tv)
        mVerticalFeedbackView?.setOnClickListener(this)


        mHorizontalClosedView = mHorizontalView?.findViewById(R.id.fig_multi_close_btn)
        mHorizontalClosedView?.setOnClickListener(this)

        mHorizontalRebootView = mHorizontalView?.findViewById(R.id.fig_multi_reboot_layout)
        mHorizontalRebootView?.setOnClickListener(this)

        mHorizontalExitView = mHorizontalView?.findViewById(R.id.fig_multi_exit_layout)
        mHorizontalExitView?.setOnClickListener(this)

        mHorizontalHomeView = mHorizontalView?.findViewById(R.id.fig_multi_home_layout)
        mHorizontalHomeView?.setOnClickListener(this)

        mHorizontalFeedbackView = mHorizontalView?.findViewById(R.id.fig_multi_solve_caton_way_feedback_tv)
        mHorizontalFeedbackView?.setOnClickListener(this)

        // On mobile, the reboot entry is hidden in both orientations.
        if (GameConnectManager.isMobile()) {
            mHorizontalRebootView?.visibility = View.GONE
            mVerticalRebootView?.visibility = View.GONE
        }

        //局域网游戏横竖屏均展示退出游戏
        if (GameConnectManager.isLocalGame) {
            mHorizontalRebootView?.visibility = View.GONE

            mHorizontalHomeView?.visibility = View.GONE
            // The exit button keeps its id, so onClick still sends it to exitGameWithContext. Only
            // its icon and label change to the disconnect versions.
            mHorizontalExitView?.findViewById<ImageView>(R.id.exit_img)?.setImageResource(R.drawable.fig_multi_panel_disconnect)
            mHorizontalExitView?.findViewById<TextView>(R.id.exit_txt)?.setText(R.string.fig_multi_disconnect)

            mVerticalRebootView?.visibility = View.GONE

            mVerticalHomeView?.visibility = View.GONE
            mVerticalExitView?.findViewById<ImageView>(R.id.exit_img)?.setImageResource(R.drawable.fig_multi_panel_disconnect)
            mVerticalExitView?.findViewById<TextView>(R.id.exit_txt)?.setText(R.string.fig_multi_disconnect)
        } else {
            // Reboot visibility set here is not final: show() recomputes it from the same two
            // flags every time the panel is shown.
            mVerticalRebootView?.visibility = View.VISIBLE
            mVerticalHomeView?.visibility = View.VISIBLE
            mHorizontalRebootView?.visibility = View.VISIBLE
            mHorizontalHomeView?.visibility = View.VISIBLE
        }
    }

    /**
     * The portrait child wraps its content, while the open-VIP panel fills its parent.
     */
    override fun getVerticalChildHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun show() {
        // Orientation is read on each call, so a rotation between two shows picks the matching
        // layout.
        val orientation: Int = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            visibility = View.VISIBLE
            mVerticalView?.visibility = View.GONE
            mHorizontalView?.visibility = View.VISIBLE
            // Reboot stays hidden when either flag is set. For example, a local game on a
            // non-mobile device still hides it.
            if (GameConnectManager.isMobile() || GameConnectManager.isLocalGame) mHorizontalRebootView?.visibility = View.GONE
            else mHorizontalRebootView?.visibility = View.VISIBLE
            // Resets position and opacity so the landscape panel appears in place and fully
            // opaque.
            x = 0f
            y = 0f
            alpha = 1f

            // The cast throws ClassCastException unless the parent is a ConstraintLayout. The
            // landscape path depends on that kind of parent.
            val lInfo = layoutParams as ConstraintLayout.LayoutParams
            lInfo.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            lInfo.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            lInfo.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lInfo.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lInfo.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning layoutParams back makes the view re-lay out with the edges pinned to the
            // parent and full width. Height is left as it was.
            layoutParams = lInfo
        } else {
            mVerticalView?.visibility = View.VISIBLE
            mHorizontalView?.visibility = View.GONE
            if (GameConnectManager.isMobile() || GameConnectManager.isLocalGame) mVerticalRebootView?.visibility = View.GONE
            else mVerticalRebootView?.visibility = View.VISIBLE
            super.show()
        }

    }

    /**
     * Must branch the same way as show: landscape was made visible directly, without the base
     * class, so it is hidden directly.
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
        // Registration lets FigConfigTransfer reach this instance, for example for hideMultiPanel.
        FigConfigTransfer.registerFigMultiTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the registration when detached, so FigConfigTransfer holds no detached panel.
        FigConfigTransfer.registerFigMultiTransfer(null)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.fig_vertical_multi_panel_layout, this)
        LayoutInflater.from(context).inflate(R.layout.fig_horizontal_multi_panel_layout, this)
        // initView must follow both inflations, or every findViewById returns null and no button
        // gets a listener.
        initView()
    }

    /**
     * Portrait and landscape buttons share ids, so one branch serves both. Every branch hides the
     * panel first.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fig_multi_close_btn -> {
                FigConfigTransfer.hideMultiPanel()
            }

            R.id.fig_multi_reboot_layout -> {
                FigLogManager.info(TAG, "onClick reboot")
                FigConfigTransfer.hideMultiPanel()
                // If gamingRoomUI is null, no reboot happens, but the reboot action is still
                // reported.
                FigGamingRoomComponent.gamingRoomUI?.rebootGame(context)
                FigGamingRoomReport.actionReboot()
            }

            R.id.fig_multi_exit_layout -> {
                FigLogManager.info(TAG, "onClick exit 退出游戏")
                FigConfigTransfer.hideMultiPanel()
                FigGamingRoomComponent.gamingRoomUI?.exitGameWithContext(context)
            }

            R.id.fig_multi_home_layout -> {
                FigLogManager.info(TAG, "onClick home")
                FigConfigTransfer.hideMultiPanel()
                FigGamingRoomComponent.gamingRoomUI?.suspendGame()
            }

            R.id.fig_multi_solve_caton_way_feedback_tv -> {
                FigConfigTransfer.hideMultiPanel()
                // The feedback request goes to the external event callback, and nothing happens if
                // that callback is null.
                FigGamingRoomComponent.mGamingEventCallback?.feedback()
                FigGamingRoomReport.actionSecondFeedback()
            }
        }
    }
}
