/*
 * A vertical row with an EditText and minus/plus buttons for editing an integer delay in steps of
 * 10, clamped to 0..9999. Touching a button applies one step at once; if it stays held past the
 * system long-press timeout, mRunnable repeats the step every LONG_CLICK_GAP ms until the touch
 * ends or is cancelled. onTouch marks the touched button as selected, and mRunnable reads the
 * subtraction button's selected state to choose the direction. Each text change is passed to
 * mInputViewListener. Changing visibility also shows or hides the soft keyboard.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.LinearLayout

import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class FigComboInputView : LinearLayout, View.OnTouchListener {

    companion object {
        /**
         * Upper bound that plus() clamps to, so 9995 plus one step gives 9999, not 10005.
         */
        val MAX_DELAY = 9999
        val MIN_DELAY = 0
        val LONG_CLICK_GAP = 100L // 长按快速增长间隔
    }

    fun interface InputViewListener {
        fun onTextChanged(text: String?)
    }

    lateinit var mInputTextView: EditText
    var mSubtractionView: View? = null
    var mPlusView: View? = null
    var mInputViewListener: InputViewListener? = null

    /**
     * Moves the value one step, then re-posts itself; the subtraction button's selected state
     * picks the direction, and anything else counts as plus.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            if (mSubtractionView?.isSelected == false) {
                plus()
            } else {
                subtraction()
            }

            // Puts the cursor after the last digit after each step.
            mInputTextView.setSelection(mInputTextView.text.toString().length)
            // 不断delay
            FigLifecycleManager.removeOnMainThread(this)
            FigLifecycleManager.runOnMainThread(this, LONG_CLICK_GAP)
        }
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        // Inflates into this view; the lookups below need input_view and both button ids in that
        // layout.
        LayoutInflater.from(context).inflate(R.layout.fig_combo_edit_input_layout, this)
        mInputTextView = findViewById(R.id.input_view)
        mSubtractionView = findViewById(R.id.fig_combo_subtraction_btn)
        mSubtractionView?.setOnTouchListener(this)
        mPlusView = findViewById(R.id.fig_combo_plus_btn)
        mPlusView?.setOnTouchListener(this)
        mInputTextView.addTextChangedListener( object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every change, including those made by plus(), subtraction() and
                // initText().
                mInputViewListener?.onTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    fun plus() {
        // Empty or non-numeric text counts as 0, so an empty field becomes 10.
        var num = try {
            mInputTextView.text.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }

        num += 10

        if (num > MAX_DELAY) {
            num = MAX_DELAY
        }
        mInputTextView.setText(num.toString())
    }

    fun subtraction() {
        // Empty text gives 0 - 10 = -10, which clamps to 0; 5 also becomes 0.
        var num = try {
            mInputTextView.text.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }

        num -= 10

        if (num < MIN_DELAY) {
            num = MIN_DELAY
        }
        mInputTextView.setText(num.toString())
    }

    /**
     * A value of zero or below leaves the field empty instead of showing "0".
     */
    fun initText(mDefaultText: Int) {
        if (mDefaultText > 0) {
            mInputTextView.setText(mDefaultText.toString())
            mInputTextView.setSelection(mInputTextView.text.toString().length)
        } else {
            mInputTextView.setText("")
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Down applies one step and schedules the repeat after the long-press timeout; up or
        // cancel clears the selection and the pending repeat.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                v?.isSelected = true
                mRunnable.run()
                FigLifecycleManager.removeOnMainThread(mRunnable)
                FigLifecycleManager.runOnMainThread(
                    mRunnable,
                    ViewConfiguration.getLongPressTimeout().toLong()
                )
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v?.isSelected = false
                FigLifecycleManager.removeOnMainThread(mRunnable)
            }
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false
    }

    fun setInputDialogListener(listener: InputViewListener) {
        mInputViewListener = listener
    }

    override fun setVisibility(visibility: Int) {
        // The keyboard is hidden before the view disappears, but shown only on the next animation
        // frame after it becomes visible.
        if (visibility != View.VISIBLE) {
            KeyBoardUtil.hideKeyboard(
                mInputTextView,
                context,
            )
        }
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            this.postOnAnimation {
                KeyBoardUtil.showKeyboard(mInputTextView, context)
            }
        }
        (context as? FigGamingRoomActivity)?.hideSystemUI()
    }
}
