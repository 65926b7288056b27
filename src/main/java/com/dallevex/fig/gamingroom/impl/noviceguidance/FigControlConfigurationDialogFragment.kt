/*
 * Presents a dialog where the user chooses which touch gesture maps to the left and right mouse
 * buttons, and whether the mouse works in move or trackpad mode. Each choice is pushed to
 * FigGamingRoomControlModule as soon as it is tapped, not when the dialog is saved. When the view
 * is created, the click listeners are bound and the defaults are applied: a short touch for the
 * left button, a long touch for the right, and trackpad mode. Saving writes a flag to Config,
 * calls FigConfigTransfer.onSave(true) and dismisses the dialog. Every click is also reported to
 * SensorsDataAutoTrackHelper.
 */
package com.dallevex.fig.gamingroom.impl.noviceguidance

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dallevex.fig.gamingroom.impl.FigGamingRoomControlModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.FigTouchToMouseActionExp
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.impl.ui.widget.FigAnimationView
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.mtp.utils.Config
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FigControlConfigurationDialogFragment : FigGamingRoomDialogFragment() {

    companion object {

        /**
         * Boolean Config key that is set to true when the user taps save.
         */
        const val KEY_FIRST_SHOW_CONTROL_CONFIGURATION = "FigFirstShowControlConfigurationKey"

        /**
         * SHORT_CLICK/LONG_CLICK and LEFT_MOUSE/RIGHT_MOUSE share the values 0 and 1. Swapping the
         * arguments to setMouseClickType therefore compiles but changes which mapping is applied.
         */
        const val SHORT_CLICK = 0

        const val LONG_CLICK = 1

        const val LEFT_MOUSE = 0

        const val RIGHT_MOUSE = 1

        const val TAG = "FigControlConfigurationDialogFragment"

        /**
         * An existing instance is looked up by tag, and nothing happens if the activity is
         * finishing or the fragment is already added, so only one copy is shown. If the tag
         * belongs to a fragment of another type, the type check skips showing it.
         */
        fun show(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            val controlConfigurationDialogFragment: Fragment = fm.findFragmentByTag(
                TAG
            ) ?: FigControlConfigurationDialogFragment()
            if (activity.isFinishing || controlConfigurationDialogFragment.isAdded) {
                return
            }
            if (controlConfigurationDialogFragment is FigControlConfigurationDialogFragment) {
                controlConfigurationDialogFragment.show(
                    fm,
                    TAG
                )
            }
        }
    }

    private var mMouseModeMoveOption: View? = null
    private var mMouseModeTrackpad: View? = null

    private var mTouch2LeftMouseActionOption: RadioGroup? = null
    private var mLeftMouseShortClick: RadioButton? = null
    private var mLeftMouseLongClick: RadioButton? = null

    private var mTouch2RightMouseActionOption: RadioGroup? = null
    private var mRightMouseShortClick: RadioButton? = null
    private var mRightMouseLongClick: RadioButton? = null

    private var mMoveAnimationView: FigAnimationView? = null
    private var mTrackPadAnimationView: FigAnimationView? = null

    private var mSaveTextView: TextView? = null

    override fun getLayout() = R.layout.fig_control_configuration_dialog

    override fun onBackPressed() {
        super.onBackPressed()
        // The dialog is dismissed allowing state loss, so closing works even after the activity
        // has saved its state. Gesture and mode choices already applied stay in effect.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findView(view)
        // These defaults run on every creation, so reopening the dialog resets the module to
        // left-short, right-long and trackpad mode.
        setMouseClickType(LEFT_MOUSE, SHORT_CLICK)
        setMouseTrack()
    }

    private fun findView(view: View) {

        mTouch2LeftMouseActionOption = view.findViewById(R.id.touch_left_to_mouse_rg)
        mLeftMouseShortClick = view.findViewById(R.id.left_touch_to_move_by_short_hit_rb)
        // Each radio button uses its own click listener rather than a group listener, and every
        // click ends up re-checking both groups through setMouseClickType.
        mLeftMouseShortClick?.setOnClickListener {
            setMouseClickType(LEFT_MOUSE, SHORT_CLICK)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mLeftMouseLongClick = view.findViewById(R.id.left_touch_to_move_by_long_hit_rb)
        mLeftMouseLongClick?.setOnClickListener {
            setMouseClickType(LEFT_MOUSE, LONG_CLICK)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mTouch2RightMouseActionOption = view.findViewById(R.id.touch_right_to_mouse_action_rg)
        mRightMouseShortClick = view.findViewById(R.id.right_touch_to_move_by_short_hit_rb)
        mRightMouseShortClick?.setOnClickListener {
            setMouseClickType(RIGHT_MOUSE, SHORT_CLICK)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mRightMouseLongClick = view.findViewById(R.id.right_touch_to_move_by_long_hit_rb)
        mRightMouseLongClick?.setOnClickListener {
            setMouseClickType(RIGHT_MOUSE, LONG_CLICK)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // block4 acts as the move-mode option and block3 as the trackpad option, selected through
        // isSelected.
        mMouseModeMoveOption = view.findViewById(R.id.block4)
        mMouseModeMoveOption?.setOnClickListener {
            setMouseMove()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mMouseModeTrackpad = view.findViewById(R.id.block3)
        mMouseModeTrackpad?.setOnClickListener {
            setMouseTrack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mMoveAnimationView = view.findViewById(R.id.mouse_mode_move_animation)
        mTrackPadAnimationView = view.findViewById(R.id.mouse_mode_trackpad_animation)

        mSaveTextView = view.findViewById(R.id.fig_save_tv)
        mSaveTextView?.setOnClickListener {
            // The flag is written before FigConfigTransfer.onSave(true) runs and before the dialog
            // is dismissed.
            Config.getInstance(FigLifecycleManager.mContext)
                .setBoolean(
                    KEY_FIRST_SHOW_CONTROL_CONFIGURATION,
                    true
                )

            FigConfigTransfer.onSave(true)

            dismissAllowingStateLoss()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The two buttons always get opposite gestures: picking a gesture for one button gives the
     * other gesture to the other button. For example, RIGHT_MOUSE with SHORT_CLICK sets left to
     * long and right to short, which is the same result as LEFT_MOUSE with LONG_CLICK.
     */
    private fun setMouseClickType(mouseType: Int, clickType: Int) {
        // Both groups are cleared before the matching buttons are checked, so each group ends with
        // exactly the button that reflects the applied mapping.
        mTouch2LeftMouseActionOption?.clearCheck()
        mTouch2RightMouseActionOption?.clearCheck()
        if (clickType == SHORT_CLICK) {
            if (mouseType == LEFT_MOUSE) {
                FigGamingRoomControlModule.setTouchToLeftMouseAction(
                    FigTouchToMouseActionExp.ShortClick.action
                )
                FigGamingRoomControlModule.setTouchToRightMouseAction(
                    FigTouchToMouseActionExp.LongClick.action
                )
                mTouch2LeftMouseActionOption?.check(R.id.left_touch_to_move_by_short_hit_rb)
                mTouch2RightMouseActionOption?.check(R.id.right_touch_to_move_by_long_hit_rb)
            } else {
                FigGamingRoomControlModule.setTouchToLeftMouseAction(
                    FigTouchToMouseActionExp.LongClick.action
                )
                FigGamingRoomControlModule.setTouchToRightMouseAction(
                    FigTouchToMouseActionExp.ShortClick.action
                )
                mTouch2LeftMouseActionOption?.check(R.id.left_touch_to_move_by_long_hit_rb)
                mTouch2RightMouseActionOption?.check(R.id.right_touch_to_move_by_short_hit_rb)
            }
        } else {
            if (mouseType == LEFT_MOUSE) {
                FigGamingRoomControlModule.setTouchToLeftMouseAction(
                    FigTouchToMouseActionExp.LongClick.action
                )
                FigGamingRoomControlModule.setTouchToRightMouseAction(
                    FigTouchToMouseActionExp.ShortClick.action
                )
                mTouch2LeftMouseActionOption?.check(R.id.left_touch_to_move_by_long_hit_rb)
                mTouch2RightMouseActionOption?.check(R.id.right_touch_to_move_by_short_hit_rb)

            } else {
                FigGamingRoomControlModule.setTouchToLeftMouseAction(
                    FigTouchToMouseActionExp.ShortClick.action
                )
                FigGamingRoomControlModule.setTouchToRightMouseAction(
                    FigTouchToMouseActionExp.LongClick.action
                )
                mTouch2LeftMouseActionOption?.check(R.id.left_touch_to_move_by_short_hit_rb)
                mTouch2RightMouseActionOption?.check(R.id.right_touch_to_move_by_long_hit_rb)
            }
        }
    }

    /**
     * Move and trackpad selection are exclusive: one view is selected and the other deselected so
     * they match the mode sent to the module.
     */
    private fun setMouseMove() {
        // 1: move mode
        FigGamingRoomControlModule.setMouseMode(1)
        mMouseModeMoveOption?.isSelected = true
        mMouseModeTrackpad?.isSelected = false
    }

    private fun setMouseTrack() {
        // 0: trackpad mode
        FigGamingRoomControlModule.setMouseMode(0)
        mMouseModeMoveOption?.isSelected = false
        mMouseModeTrackpad?.isSelected = true
    }
}
