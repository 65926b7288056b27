/*
 * Inflates an edit field with a confirm control and reports to one InputViewListener. Each text
 * change forwards the whole current text, and confirm sends it unchanged. When attached, the view
 * limits input to the listener's maximum length. The owner must therefore set the listener before
 * the view is attached to a window.
 */
package com.dallevex.fig.gamedetail.comment

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil

class FigGameCommentInputView : LinearLayout {

    private lateinit var mInputTextView: EditText

    private var mListener : InputViewListener?=null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_game_comment_input_view, this, true)

        mInputTextView = findViewById(R.id.input_text)
        mInputTextView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the full text, not just the changed range.
                mListener?.onTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<View>(R.id.input_confirm).setOnClickListener {
            // Forwards the text even when it is empty. Clearing the field is left to the listener.
            val text = mInputTextView?.text.toString()
            mListener?.onTextConfirm(text)
        }
    }

    open fun hideKeyboard() {
        KeyBoardUtil.hideKeyboard(mInputTextView, context)
    }

    open fun initText(initText : String?) {
        // Seeds the field only while it is empty, so text already there wins over initText.
        if (mInputTextView.text.isNullOrEmpty()) {
            mInputTextView.setText(initText)
            initText?.run {
                // Puts the cursor at the end. Example: "abc" sets the selection at 3.
                mInputTextView.setSelection(initText.length)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mListener?.run {
            // Runs only if a listener was set before attach. Assigning the array replaces all
            // filters already on the field.
            val fa = arrayOf<InputFilter>(InputFilter.LengthFilter(getMaxLength()))

            mInputTextView.filters = fa
        }
    }

    open fun setInputDialogListener(listener : InputViewListener) {
        mListener = listener
    }

    open fun showKeyboard() {
        KeyBoardUtil.showKeyboard(mInputTextView, context)
    }

    interface InputViewListener {
        fun getMaxLength() : Int
        fun onTextChanged(text : String?)
        fun onTextConfirm(text : String)
    }
}
