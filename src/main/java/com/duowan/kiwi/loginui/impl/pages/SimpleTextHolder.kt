/*
 * Caches a country row's text view and divider, so MobileAreaAdapter can set the text and toggle
 * the divider when binding.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.view.View
import android.widget.TextView

import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.kiwi.loginui.impl.R

class SimpleTextHolder(itemView: View) : ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.mTvContent)

    val divider: View = itemView.findViewById(R.id.mDivider)
}
