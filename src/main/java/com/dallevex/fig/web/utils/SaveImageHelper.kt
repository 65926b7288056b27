/*
 * Saves images to the device gallery. saveImage decodes a Base64 string into a Bitmap on a
 * GlobalScope coroutine. It then switches to the main thread, calls saveBitmap2Gallery and shows a
 * toast for the outcome. saveBitmap2Gallery picks its path by API level: on Q and above it writes
 * a JPEG through a MediaStore insert. Below Q it uses saveImageToGallery, which inserts via
 * MediaStore, resolves the file path with getRealPathFromURI and broadcasts a media scan; on M to
 * P the storage permissions must be granted first, or a permission request is made instead.
 */
package com.dallevex.fig.web.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64

import androidx.core.app.ActivityCompat

import com.duowan.PermissionDialogFragment
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.PermissionUtils
import com.duowan.biz.util.ToastUtil
import com.dallevex.fig.R

import java.io.File
import java.io.FileNotFoundException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SaveImageHelper {
    /**
     * Queries the DATA column of the first row for the given content Uri, and yields an empty
     * string when the resolver returns no cursor.
     */
    fun getRealPathFromURI(contentUri: Uri, context: Context): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? =
            context.contentResolver.query(contentUri, proj, null, null, null)
        if (cursor == null) {
            return ""
        }
        val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val fileStr = cursor.getString(column_index)
        cursor.close()
        return fileStr
    }

    /**
     * 以Android Q的写图标作为临界点
     *
     */
    fun saveBitmap2Gallery(context: Context, bitmap: Bitmap): Boolean {
        // Returns whether the save is reported as done; the branch is chosen by the running SDK
        // level, checked from newest to oldest.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val time = System.currentTimeMillis()

                // DATE_TAKEN is stored in milliseconds while DATE_ADDED and DATE_MODIFIED take
                // seconds, so a time of 12,345 ms becomes 12.
                val timeInSeconds = (time / 1000)
                val values = ContentValues()
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time)
                values.put(MediaStore.MediaColumns.DATE_ADDED, timeInSeconds)
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeInSeconds)


                // Only the date columns are set, so other metadata is left to the provider; a null
                // Uri means no row was created and the save reports false.
                val uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                if (uri != null) {
                    // The stream is closed by use after a full-quality JPEG compress; if the
                    // resolver gives no stream, the whole function returns false.
                    context.contentResolver.openOutputStream(uri)?.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    } ?: return false
                    true
                } else {


                    false

                }

            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // Both storage permissions must already be granted for the insert path; otherwise
                // the top activity is asked for them, an explanation dialog is shown and no image
                // is written on this call.
                if (PermissionUtils.isAppPermissionGranted(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) &&
                    PermissionUtils.isAppPermissionGranted(
                        context, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    saveImageToGallery(context, bitmap)
                } else {
                    // The cast needs gStack to hold a top activity that can host the permission
                    // request.
                    val activity = BaseApp.gStack.getTopActivity() as Activity
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 177
                    )

                    var title = context.resources.getString(R.string.camera_permission)
                    var illustrate =
                        context.resources.getString(R.string.camera_permission_illustrate)

                    PermissionDialogFragment.showPermissionDialog(
                        title, illustrate
                    )

                }
                // true is returned after either permission outcome.
                true
            }
            else -> {
                // Below M, storage permissions are granted at install time, so the save runs
                // directly.
                saveImageToGallery(context, bitmap)
                true
            }
        }
    }

    /**
     * Returns at once for an empty string; otherwise the work continues asynchronously and the
     * caller gets no result back.
     */
    fun saveImage(data: String) {
        if (data.isEmpty()) {
            return
        }
        try {

            GlobalScope.launch {

                val bm1 = try {
                    // Malformed Base64 becomes an empty array, which BitmapFactory cannot decode,
                    // so this input ends in the failure toast rather than an exception.
                    Base64.decode(data, 0)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    ByteArray(0)
                }
                val bm = BitmapFactory.decodeByteArray(bm1, 0, bm1.size)

                // Saving and toasting run on the main thread, using the application context from
                // BaseApp rather than a caller's context.
                BaseApp.runOnMainThread {
                    if (bm != null) {
                        val gContext = BaseApp.gContext
                        if (saveBitmap2Gallery(gContext, bm)) {
                            ToastUtil.showShortToast("图片已保存到本地相册")
                        }else{
                            ToastUtil.showShortToast("图片保存失败")
                        }
                    } else {
                        KLog.info("SaveImageHelper saveImage bitmap error")
                        ToastUtil.showShortToast("图片保存失败")
                    }
                }

            }

        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Uses the legacy insertImage, which returns the new row's Uri as a string or null; on success
     * the row is mapped back to a file path and a media scan is broadcast for that file.
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap) {
        try {
            val insertImage = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "title",
                "desc"
            );
            if (insertImage != null) {
                val uri = Uri.parse(insertImage)
                val filePath = getRealPathFromURI(uri, context)
                val file = File(filePath)
                updatePhotoMedia(file, context)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri so the given file is scanned into the
     * media store.
     */
    fun updatePhotoMedia(file: File, context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE

        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
    }

}
