/*
 * Makes a keyboard-style control that runs a key combination when released, driven by the
 * CGClientGameControl config it is given. initWithConfig fills in a default label when the config
 * has none and hands the config to a FigComboControlAction, which onTouchUp later triggers.
 * onDisplayChanged chooses between label-only and icon-with-label layouts. Renames reach it
 * through onControlNameChanged, which then refreshes the display.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.duowan.HUYA.CGClientGameControl
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.edit.utils.FigComboControlAction
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.FigControlIconRepository
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.FP

class FigComboControl(context: Context) : FigKeyboardControl(context) {

    /**
     * Receives the config in initWithConfig, and onTouchUp fires it.
     */
    private val mComboAction = FigComboControlAction()

    override fun initWithConfig(config: JceStruct?) {
        super.initWithConfig(config)
        if (config is CGClientGameControl) {
            // The localized fallback is written into the config itself, so later isTitleSet checks
            // compare against it; onDisplayChanged is called again so the view picks up the new
            // default.
            if (FP.empty(config.sDefaultText)) {
                config.sDefaultText =  FigLifecycleManager.mContext.getString(R.string.fig_combo_control_default_display)
                onDisplayChanged()
            }
            mComboAction.attachGameControl(config)
        }
    }

    override fun onControlNameChanged(controlTag: Long, text: String) {
        // Calls for any other tag are ignored, so only the renamed control changes.
        if (controlTag == this.tag) {
            mControl?.apply {
                sDisplayText = text
                onDisplayChanged()
            }
        }
    }

    override fun onTouchUp(event: MotionEvent) {
        // The base touch-up handling runs before the combo starts.
        super.onTouchUp(event)
        FigLogManager.debug(TAG, "执行按键组合 $mControl")
        mComboAction.startComboAction()
    }

    override fun onDisplayChanged() {
        mControl?.apply {
            // A display text equal to the default counts as unset; for example, renaming the
            // control to exactly its default text shows the default-text layout.
            val isTitleSet = sDisplayText.isNotEmpty() && sDisplayText != sDefaultText
            // An iIcon of 0 or less means no icon.
            val isIconSet = iIcon > 0
            if (!isTitleSet && !isIconSet) {
                // 没有文字，也没有图标，显示为默认文字
                mMiddleText?.text = sDefaultText
                mBottomText?.text = ""
                mIconView?.visibility = View.GONE
                mShadowView?.visibility = View.GONE
            } else if (isTitleSet && !isIconSet) {
                // 有文字，没有图标，显示文字
                mMiddleText?.text = sDisplayText
                mBottomText?.text = ""
                mIconView?.visibility = View.GONE
                mShadowView?.visibility = View.GONE
            } else if (!isTitleSet && isIconSet) {
                // 没有文字，有图标，显示图标
                mMiddleText?.text = ""
                // With an icon, the default text moves to the bottom label and the middle text is
                // cleared.
                mBottomText?.text = sDefaultText
                mIconView?.setImageResource(FigControlIconRepository.getIconResById(iIcon))
                mIconView?.visibility = View.VISIBLE
                mShadowView?.visibility = View.VISIBLE
            } else {
                // 有文字，也有图标，显示图标
                mMiddleText?.text = ""
                mBottomText?.text = sDisplayText
                mIconView?.setImageResource(FigControlIconRepository.getIconResById(iIcon))
                mIconView?.visibility = View.VISIBLE
                mShadowView?.visibility = View.VISIBLE
            }
            // Re-measures after the text and visibility changes.
            onSizeChangeInternal()
        }
    }

    companion object {
        val TAG = "FigComboControl"
    }

    override fun canBeGrouped(): Boolean {
        return true
    }

    /**
     * Empty and does not call super, so release goes only through onTouchUp's combo.
     */
    override fun onControlTouchUp() {
    }

    override fun onClickInterval() {
        FigLogManager.debug(TAG, "按键组合 onClickInterval")
    }
}
