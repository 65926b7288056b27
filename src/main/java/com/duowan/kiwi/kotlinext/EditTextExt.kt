/*
 * Registers an EditText callback that receives the text after each edit; the before and during
 * hooks stay empty.
 */
package com.duowan.kiwi.kotlinext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.afterTextChange(listener:  (CharSequence) -> Unit) {
    addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the listener as an empty string.
            listener(s ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })
}
