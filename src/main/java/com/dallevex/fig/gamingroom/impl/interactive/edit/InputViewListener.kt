/*
 * Callbacks for edits in the delay input and for dialog dismissal.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit

interface InputViewListener {
    /**
     * 输入框文本变化
     */
    fun onTextChanged(text: String?)

    /**
     * dialog销毁
     */
    fun dismiss()
}
