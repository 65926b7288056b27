/*
 * Shows a centred row of up to five inflated TextViews that act as single-choice tabs. init
 * collects bt1 to bt5 in order and makes the layout their click listener. setItem checks and
 * stores one to five labels, then setBtText writes them, hides the unused buttons and selects the
 * first tab by calling onClick directly. onClick maps the view id to an index, marks only that
 * button selected and reports index and label to the listener. Register the listener before
 * setItem if it should also hear about that first selection.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.duowan.ark.ArkUtils
import com.duowan.biz.ui.R
import com.raldavex.collections.ListEx

class GreyRoundTabLayout : LinearLayout, View.OnClickListener {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * The order in which bt1 to bt5 are put here gives their list positions, and these must match
     * the id-to-index mapping in onClick.
     */
    private var buttons: List<TextView>? = null
    private var texts: List<String>? = null
    private fun init(context: Context, attrs: AttributeSet?) {

        val view = LayoutInflater.from(context).inflate(R.layout.grey_round_tab_layout, this, true)
        gravity = Gravity.CENTER
        buttons = mutableListOf()
        ListEx.add(buttons!!, view.findViewById<TextView>(R.id.bt1))
        ListEx.add(buttons!!, view.findViewById<TextView>(R.id.bt2))
        ListEx.add(buttons!!, view.findViewById<TextView>(R.id.bt3))
        ListEx.add(buttons!!, view.findViewById<TextView>(R.id.bt4))
        ListEx.add(buttons!!, view.findViewById<TextView>(R.id.bt5))
        (0 until buttons!!.size).forEach { i ->
            ListEx.get(buttons!!, i, null)?.setOnClickListener(this)
        }
    }

    fun setItem(texts: List<String>?) {
        if (texts == null) {
            ArkUtils.crashIfDebug("GreyRoundTabLayout:setItem null")
            return
        }
        // Only five buttons exist, so an empty list or one with more than five labels is rejected
        // and the stored labels and buttons are left unchanged.
        if (texts.size == 0 || texts.size > 5) {
            ArkUtils.crashIfDebug("GreyRoundTabLayout:setItem num error")
            return
        }
        this.texts = texts
        setBtText()
    }

    private fun setBtText() {
        val num = this.texts!!.size
        for (i in 0 until num) {
            ListEx.get(buttons!!, i, null)?.text = ListEx.get(this.texts!!, i, "")
            ListEx.get(buttons!!, i, null)?.visibility = View.VISIBLE
        }
        // Hides the unused buttons: with three labels, positions 3 and 4 become GONE; with five
        // labels the range 5..4 is empty and nothing is hidden.
        for (i in num..4) {
            ListEx.get(buttons!!, i, null)?.visibility = View.GONE
        }
        // Every successful setItem resets the selection to the first tab and, through onClick,
        // calls the listener with index 0.
        onClick(ListEx.get(buttons!!, 0, null) as View)
    }

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        // Any id other than bt1 to bt5 falls back to index 0, the first tab.
        val index = when (v.id) {
            R.id.bt1 -> 0
            R.id.bt2 -> 1
            R.id.bt3 -> 2
            R.id.bt4 -> 3
            R.id.bt5 -> 4
            else -> 0
        }
        // Clears every other button, so at most one button is selected at a time.
        for (i in 0..4) {
            if (i == index) {
                ListEx.get(buttons!!, i, null)?.isSelected = true
            } else {
                ListEx.get(buttons!!, i, null)?.isSelected = false
            }
        }
        // The listener is called even when the clicked tab was already selected.
        listener?.onItemClick(v, index, ListEx.get(texts!!, index, ""))
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, index: Int, text: String)
    }
}
