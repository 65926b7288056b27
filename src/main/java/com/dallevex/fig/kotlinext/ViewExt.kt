/*
 * Shows the view when isShow is true and otherwise sets it GONE.
 */
package com.dallevex.fig.kotlinext

import android.view.View


fun View.setVisibility(isShow: Boolean)  {
    visibility = if (isShow) View.VISIBLE else View.GONE
}
