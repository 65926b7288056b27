/*
 * Wraps a list item whose root view is itself a TextView; constructing it with any other view type
 * throws ClassCastException.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.view.View
import android.widget.TextView

import com.duowan.ark.ui.widget.ViewHolder

class HintHolder(itemView: View) : ViewHolder(itemView) {

    val textView: TextView = itemView as TextView
}
