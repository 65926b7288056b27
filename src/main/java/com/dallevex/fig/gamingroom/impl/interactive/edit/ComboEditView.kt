/*
 * Provides a numeric input field with minus and plus buttons that change the value by 10, kept
 * within the delay range defined in FigComboDelayEditDialog. A press applies one step at once.
 * Holding the button waits for the long-press timeout, then repeats the step every LONG_CLICK_GAP,
 * all driven by one runnable that reschedules itself on the main thread. Every text change,
 * whether typed or made by the buttons, is passed to the registered InputViewListener.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit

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
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * 支持加减延时的输入控件
 */
class ComboEditView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    lateinit var mInputTextView: EditText
    var mSubtractionView: View? = null
    var mPlusView: View? = null
    var mInputViewListener: InputViewListener? = null

    init {
        orientation = VERTICAL
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.fig_combo_edit_dialog, this)
        mInputTextView = findViewById(R.id.input_view)
        mSubtractionView = findViewById(R.id.fig_combo_subtraction_btn)
        // Both buttons share this view's onTouch, and the runnable tells them apart by their
        // selected state.
        mSubtractionView?.setOnTouchListener(this)
        mPlusView = findViewById(R.id.fig_combo_plus_btn)
        mPlusView?.setOnTouchListener(this)
        mInputTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires for typed input and also for the setText calls in plus, subtraction and
                // initText.
                mInputViewListener?.onTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun plus() {
        val num: Int = try {
            // Empty or non-numeric text counts as 0, so a plus on unparseable text gives 10.
            mInputTextView.text.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }

        // Only the upper bound is applied here, so 9995 becomes 9999 rather than 10005.
        val res = Math.min(FigComboDelayEditDialog.MAX_DELAY, num + 10)
        mInputTextView.setText(res.toString())
    }

    private fun subtraction() {
        val num: Int = try {
            mInputTextView.text.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }

        // A value of 5, or unparseable text, becomes max(0, -5) = 0.
        val res = Math.max(FigComboDelayEditDialog.MIN_DELAY, num - 10)
        mInputTextView.setText(res.toString())
    }

    fun setInputDialogListener(listener: InputViewListener) {
        mInputViewListener = listener
    }

    fun initText(mDefaultText: String?) {
        mInputTextView.setText(mDefaultText.toString())
        // Places the cursor after the last character.
        mInputTextView.setSelection(mInputTextView.text.toString().length)
    }

    fun hideKeyboard() {
        KeyBoardUtil.hideKeyboard(mInputTextView, context)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                v?.isSelected = true
                // Applies one step right away. run() also queues a repeat at LONG_CLICK_GAP, which
                // the next two lines replace with one delayed by the long-press timeout, so a hold
                // pauses before repeating.
                mRunnable.run()
                FigLifecycleManager.removeOnMainThread(mRunnable)
                FigLifecycleManager.runOnMainThread(mRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL-> {
                v?.isSelected = false
                // Cancels the pending repeat, which ends the hold.
                FigLifecycleManager.removeOnMainThread(mRunnable)
            }
        }
        // Not consuming the event lets the button's own touch handling still run.
        return false
    }

    val mRunnable = object: Runnable {
        override fun run() {
            // True when the minus button is selected or absent. The plus step runs only when minus
            // exists and is not selected.
            if (mSubtractionView?.isSelected != false) {
                subtraction()
            } else {
                plus()
            }
            mInputTextView.setSelection(mInputTextView.text.toString().length)
            // Removing first keeps at most one copy of this runnable queued.
            FigLifecycleManager.removeOnMainThread(this)
            FigLifecycleManager.runOnMainThread(this, FigComboDelayEditDialog.LONG_CLICK_GAP)
        }

    }
}
