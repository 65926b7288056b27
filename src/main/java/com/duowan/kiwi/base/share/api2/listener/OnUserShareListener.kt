/*
 * Receives a user share dialog's chosen type, optional bitmap and file, and its dismissal.
 */
package com.duowan.kiwi.base.share.api2.listener

import android.graphics.Bitmap

import com.duowan.kiwi.base.share.api2.KiwiShareType

import java.io.File

interface OnUserShareListener {

    fun onClick(shareType: KiwiShareType, shareView: Bitmap?, shareFile: File?)

    fun onDismiss()
}
