package com.dallevex.fig

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * Text of a string resource, read from the application the lifecycle manager was started with.
 */
internal fun string(@StringRes resId: Int): String = FigLifecycleManager.mContext.getString(resId)

/**
 * Shows a FigKiwiAlert on this context with a title, a message and one positive button. Only the
 * positive button runs onPositive.
 */
internal fun Context.showDialog(title: String, message: String, positive: String, onPositive: () -> Unit) {
    FigKiwiAlert.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositive(positive)
        .setClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                onPositive()
            }
        }
        .show()
}
