/*
 * Saves an image, given by imagePath, into the app's external DCIM folder and registers it with
 * the system gallery. The constructor fixes the target file name from Md5Utils.md5 of imagePath
 * plus ".jpg". If that file already exists, execute() reports success without loading. Otherwise
 * it asks the image loader for an ARGB_8888 bitmap and passes the result to onLoadImageSuccess.
 * That method writes a JPEG inside a coroutine launched in GlobalScope. Every path ends in a short
 * success or failure toast.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.fig.util.Md5Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 下载图片并保存到相册的任务类
 */
class DownloadImageTask(private val imagePath: String) {

    private val mTargetFile: File

    init {
        // The name depends only on imagePath, so saving the same path twice targets the same file.
        // This is how execute() can treat an existing file as already saved.
        var fileName = Md5Utils.md5(imagePath) + ".jpg"
        KLog.debug(TAG, "target imageName: $fileName")
        mTargetFile = File(PARENT_FOLDER, fileName)
    }

    private fun onLoadImageSuccess(bitmap: Bitmap?) {
        // The loader can report completion with a null bitmap, and that case counts as a failure.
        if (bitmap == null) {
            ToastUtil.showShortToast("图片保存失败")
            return
        }
        KLog.debug(TAG, "save image to album start")
        // The file writing runs on a GlobalScope coroutine, which uses the default dispatcher, so
        // the outer "end" log can print before the inner logs.
        GlobalScope.launch {
            KLog.debug(TAG, "save image to album start inner")
            val result = saveImageToAlbum(bitmap)
            if (result) {
                ToastUtil.showShortToast("图片保存成功")
            } else {
                ToastUtil.showShortToast("图片保存失败")
            }
            KLog.debug(TAG, "save image to album end inner")
        }
        KLog.debug(TAG, "save image to album end")
    }

    private fun saveImageToAlbum(bitmap: Bitmap): Boolean {
        try {
            // use() closes the stream even when compression fails. A false result from compress is
            // turned into an exception so it follows the same catch path as I/O errors.
            FileOutputStream(mTargetFile).use { fileOutputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                    throw IOException("bitmap compress returned false")
                }
                fileOutputStream.flush()
            }
            //添加图片到系统数据库
            MediaStore.Images.Media.insertImage(
                BaseApp.gContext.contentResolver, mTargetFile.absolutePath,
                mTargetFile.name, null
            )
            //通知系统扫描该文件
            MediaScannerConnection.scanFile(
                BaseApp.gContext,
                arrayOf(mTargetFile.absolutePath),
                arrayOf("image/jpeg"),
                null
            )
            return true
        } catch (e: Exception) {
            KLog.error(TAG, e)
            // The target file is removed after any failure, so a later execute() does not mistake
            // a partial or unregistered file for a saved image.
            if (mTargetFile.exists()) {
                mTargetFile.delete()
            }
            return false
        }
    }

    fun execute() {
        // An existing file counts as already saved, so the image is not loaded, rewritten or
        // rescanned.
        if (mTargetFile.exists()) {
            ToastUtil.showShortToast("图片保存成功")
        } else {
            KLog.debug(TAG, "load image start")
            ImageLoader.getInstance().loaderImage(imagePath, DOWNLOAD_IMAGE_CONFIG,
                object : IImageLoaderStrategy.BitmapLoadListener {
                    override fun onLoadingComplete(bitmap: Bitmap?) {
                        KLog.debug(TAG, "onLoadingComplete")
                        onLoadImageSuccess(bitmap)
                    }

                    // The failure reason is only dropped; the user sees the same failure toast as
                    // for a null bitmap.
                    override fun onLoadingFail(reason: String?) {
                        KLog.debug(TAG, "onLoadingFail")
                        ToastUtil.showShortToast("图片保存失败")
                    }
                })
        }
    }

    companion object {

        private const val TAG = "DownloadImageTask"

        /**
         * 当前目录为/sdcard/Android/data/你应用的包名/files/DCIM
         */
        val PARENT_FOLDER = BaseApp.gContext.getExternalFilesDir(Environment.DIRECTORY_DCIM)
        /**
         * Decoding is forced to ARGB_8888, which uses four bytes per pixel, before the bitmap is
         * compressed to a quality-100 JPEG.
         */
        val DOWNLOAD_IMAGE_CONFIG = IImageLoaderStrategy.ImageDisplayConfigBuilder()
            .setDecodeOptions(
                ImageDecodeOptions(
                    ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.ARGB_8888)
                )
            )
            .build()
    }
}
