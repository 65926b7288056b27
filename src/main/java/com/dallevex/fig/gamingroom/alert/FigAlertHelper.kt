/*
 * Makes a dialog's window reuse the system UI visibility of the Activity it is shown over. The
 * public entry accepts any Context and acts only when that Context is an Activity; otherwise the
 * dialog is left unchanged.
 */
package com.dallevex.fig.gamingroom.alert

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager

object FigAlertHelper {

    fun applySystemVisibility(dialog: Dialog, context: Context?) {
        //针对Dialog属性的修改
        if (context is Activity) {
            applySystemVisibility(dialog, context as Activity)
        }
    }

    /***
     * 让Dialog的Window沿用当前Activity的SystemUiVisibility
     *
     * @param dialog   当前打开的Dialog
     * @param activity 当前的Activity
     */
    @SuppressLint("InlinedApi")
    private fun applySystemVisibility(dialog: Dialog, activity: Activity) {
        val dialogWindow = dialog.window
        val activityWindow = activity.window
        // Does nothing if either window is null. Setting the show listener below replaces any
        // listener set earlier, and a listener set afterwards would drop the flag-clearing step
        // and leave the dialog unfocusable.
        if (dialogWindow != null && activityWindow != null) {
            val dialogDecorView = dialogWindow.decorView
            val activityDecorView = activityWindow.decorView
            //给Dialog添加FLAG_NOT_FOCUSABLE。
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // The dialog is kept non-focusable while it is being shown, so taking focus does not
            // reset the copied system bar state. The flag is cleared once the dialog is shown so
            // it can receive input.
            dialogDecorView.systemUiVisibility = activityDecorView.systemUiVisibility
            //在Dialog显示后，再清除FLAG_NOT_FOCUSABLE
            dialog.setOnShowListener { dialog1: DialogInterface? -> dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) }
        }
    }

}
