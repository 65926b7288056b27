/*
 * A text input bar with a confirm button that passes the entered text to an InputViewListener and
 * moves the game player out of the way of the soft keyboard. A styled attribute picks the password
 * or the plain layout when the view is built. The listener supplies the maximum length, which is
 * applied only when the view attaches to a window, so setInputDialogListener must be called before
 * that. The listener can also ask for the delete key on an empty field to be forwarded as a remote
 * keyboard event. Confirming reads the text, then clears it, hides the keyboard and resets the
 * player translation.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.control.FigKeyboardControlSender
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerScaler
import com.dallevex.fig.gamingroom.log.FigLogManager

private const val TAG = "GamingRoomInputView"

class GamingRoomInputView : LinearLayout {

    interface InputViewListener {
        fun onTextConfirm(text: String)
        fun getMaxLength(): Int
        fun filterDelKey(): Boolean
    }

    private lateinit var mInputTextView: EditText
    private var mListener: InputViewListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GamingRoomInputView)
        val pwdType = typedArray.getBoolean(R.styleable.GamingRoomInputView_isPwdType, false)
        typedArray.recycle()
        if (pwdType) {
            LayoutInflater.from(context).inflate(R.layout.fig_gaming_room_input_view_pwd_type, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.fig_gaming_room_input_view, this, true)
        }
        mInputTextView = findViewById(R.id.input_text)
        // With no listener, or with filterDelKey false, key events fall through to the EditText.
        mInputTextView.setOnKeyListener { v, keyCode, event ->
            mListener?.filterDelKey()?.let {filterDelKey ->
                if (filterDelKey && keyCode == KeyEvent.KEYCODE_DEL && event.action == android.view.KeyEvent.ACTION_DOWN) {
                    val editable = mInputTextView.text
                    // A delete press on an empty field has nothing left to erase locally, so it is
                    // sent to the remote side through FigKeyboardControlSender and consumed.
                    if (editable == null || editable.isEmpty()) {
                        val keyEvent = com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent()
                        FigKeyboardControlSender.sendEvent(keyEvent, 8)
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
            return@setOnKeyListener false
        }
        mInputTextView.setOnClickListener {
        }
        findViewById<View>(R.id.input_confirm).setOnClickListener {
            performConfirm()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mListener?.let {
            // These filters replace any existing ones. If no listener is set at attach time, no
            // length limit is installed.
            val filters = arrayOfNulls<InputFilter>(1)
            val maxLength = InputFilter.LengthFilter(it.getMaxLength())
            filters[0] = maxLength
            mInputTextView.filters = filters
        }
    }

    @Suppress("unused")
    fun keyboardRequestFocus() {
        if (!mInputTextView.hasFocus()) {
            mInputTextView.requestFocus()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        FigLogManager.info(TAG, "onSizeChanged %s,%s,%s,%s",w,h,oldw,oldh)
        // The first layout reports an old size of 0, so that pass is skipped.
        if (oldw <= 0 || oldh <= 0) {
            return
        }
        // When the height shrinks, the view moves the player to the new height minus the input
        // height minus the dp20 dimension. For example, h 600, an input height of 100 and dp20 of
        // 40px give 460. When the height grows again, the translation goes back to 0.
        val y = if (h < oldh) {
            //软键盘出现
            h - mInputTextView.height - context.resources.getDimensionPixelSize(R.dimen.dp20)
        } else {
            0
        }
        FigGamingRoomPlayerScaler.translate(y)
    }

    fun performConfirm() {
        FigLogManager.info(TAG, "performConfirm")
        // The text is read before hideKeyboard, because hideKeyboard clears the field.
        val text = mInputTextView.text.toString()
        hideKeyboard()
        mListener?.onTextConfirm(text)
    }

    fun hideKeyboard() {
        FigLogManager.info(TAG, "hideKeyboard")
        // Clearing the field and resetting the player translation here means closing the keyboard
        // always leaves an empty input and an unshifted player.
        mInputTextView.setText(null)
        KeyBoardUtil.hideKeyboard(mInputTextView,context)
        FigGamingRoomPlayerScaler.translate(0)
    }

    fun setInputDialogListener(listener: InputViewListener) {
        mListener = listener
    }

    fun setButtonText(text: String?) {
        val button = findViewById<Button>(R.id.input_confirm)
        button.text = text
    }

    fun showKeyboard() {
        FigLogManager.info(TAG, "showKeyboard")
        KeyBoardUtil.showKeyboard(mInputTextView,context)
    }

    fun initText(initText: String?) {
        val editable = mInputTextView.text
        // Initial text is written only into an empty field so that text the user has already typed
        // is kept. The cursor is then placed at the end.
        if (editable == null || editable.isEmpty()) {
            mInputTextView.setText(initText)
            if (initText != null) {
                mInputTextView.setSelection(mInputTextView.text.length)
            }
        }
    }
}
