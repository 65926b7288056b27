/*
 * Adds an EditText helper that forwards only the text after each change to a lambda, passing an
 * empty string when the Editable is null.
 */
package com.dallevex.fig.kotlinext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText


fun EditText.afterTextChange(listener: (CharSequence) -> (Unit)) {
    this.run {
        // Each call adds another watcher, and none is removed here, so two calls run both lambdas
        // on every change.
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable ?) {
                listener.invoke(s ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

}
