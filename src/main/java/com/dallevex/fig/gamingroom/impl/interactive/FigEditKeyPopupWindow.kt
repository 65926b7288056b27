/*
 * Shows a small drop-down menu under an edit-key button with three actions: switch the edit panel
 * between gamepad and keyboard, clear the key layout, and delete the layout. Each option calls the
 * registered EditKeyClickListener and then dismisses the popup. The switch label is worked out
 * again from the connection and config state each time the menu is shown.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.mtp.logwrapper.KLog

class FigEditKeyPopupWindow(context: Context, button: View) : PopupWindow(context) {
    /**
     * Stays null until setOnEditKeyClickListener is called, so a tap before that only dismisses
     * the popup.
     */
    private var mEditKeyClickListener: EditKeyClickListener? = null
    private var mButton: View = button
    private var mSwitchTv: TextView? = null
    init {
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.fig_edit_key_popup_view, null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // With outside-touchable and focusable both set, a tap outside the popup or the back key
        // dismisses it.
        isFocusable = true
        mSwitchTv = contentView.findViewById(R.id.popup_edit_switch_gamepad)
        mSwitchTv?.setOnClickListener {
            mEditKeyClickListener?.onSwitchEditPanelLayout()
            dismiss()
        }
        // Sets the first label here; showPopupWindow sets it again because the gamepad edit state
        // can change between shows.
        setSwitchText()
        val clearTv: TextView = contentView.findViewById(R.id.popup_edit_clear_layout)
        clearTv.setOnClickListener {
            mEditKeyClickListener?.onClearKeyLayout()
            dismiss()
        }
        val deleteTV: TextView = contentView.findViewById(R.id.popup_edit_delete_layout)
        deleteTV.setOnClickListener {
            mEditKeyClickListener?.onDeleteLayout()
            dismiss()
        }
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Labels the switch option with the mode it switches to: keyboard while gamepad editing is
     * active, otherwise gamepad. When the connection does not support gamepad mode, GONE removes
     * the option from the layout.
     */
    private fun setSwitchText() {
        if (GameConnectManager.isSupportGamePadMode()) {
            if (FigControlConfigManager.isGamePadEditType()) {
                mSwitchTv?.text = FigLifecycleManager.mContext.getString(R.string.control_config_switch_keyboard)
                KLog.info("switchtokeyboard")
            } else {
                mSwitchTv?.text = FigLifecycleManager.mContext.getString(R.string.control_config_switch_gamepadpad)
                KLog.info("switchtogamepad")
            }
        } else {
            mSwitchTv?.visibility = View.GONE
        }
    }

    interface EditKeyClickListener {
        fun onSwitchEditPanelLayout()
        fun onDeleteLayout()
        fun onClearKeyLayout()
    }

    fun setOnEditKeyClickListener(listener: EditKeyClickListener) {
        mEditKeyClickListener = listener
    }

    fun showPopupWindow() {
        // Refreshes the label first so it matches the current edit type.
        setSwitchText()
        // Vertical gap in pixels between the anchor button and the popup, read from a dimension
        // resource.
        val margin = FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp13)
        showAsDropDown(mButton, 0, margin)
        update()
    }
}
