/*
 * Compresses a list of image files in parallel and reports, for each source path, the path the
 * caller should use afterwards. execute starts one background coroutine that runs compressItem as
 * a child async job per path, waits for all of them, fills the result map and calls the listener
 * once. The companion helpers name each output file inside a publisher folder under the app's
 * external DCIM files directory.
 */
package com.dallevex.fig.publisher

import android.content.Context
import android.os.Environment
import android.util.Log
import android.text.TextUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.guoxiaoxing.phoenix.compress.picture.internal.PictureCompressor
import com.guoxiaoxing.phoenix.compress.picture.listener.CompressFileNameFactory
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FigPublisherCompressor(
    private val mImagePaths: List<String>,
    private val mListener: ImageCompressListener
) {
    /**
     * Pre-filled with an empty string per path so every key exists before any job finishes;
     * duplicate paths collapse into one key.
     */
    private val mResultMap = HashMap<String, String>(mImagePaths.size).apply {
        for (path in mImagePaths) {
            put(path, "")
        }
    }

    // Compresses all images concurrently, then reports the result map to the listener.
    @ExperimentalCoroutinesApi
    fun execute() {
        KLog.info(TAG, "compressor in run")

        GlobalScope.launch {

            var result = true
            // Keyed by path, so a duplicate path starts a second job but only the last Deferred is
            // awaited.
            val deferredMap = HashMap<String, Deferred<String>>(mImagePaths.size)
            val beginTime = System.currentTimeMillis()

            KLog.info(TAG, "compressor start")
            for (path in mImagePaths) {
                // Child of the outer launch on its default dispatcher, so the items compress
                // concurrently.
                val deferred = async {
                    compressItem(path)
                }
                deferredMap[path] = deferred
            }

            // Awaiting in map order does not serialize the work, because every job is already
            // running.
            for ((path, deferred) in deferredMap) {
                val comrepssedImagePath = deferred.await()
                mResultMap[path] = comrepssedImagePath
                // compressItem falls back to the source path on error, so this triggers only when
                // a returned path is empty, such as an empty input path.
                if (TextUtils.isEmpty(comrepssedImagePath)) {
                    result = false
                }
            }

            KLog.info(TAG, "compressor end, cost=${System.currentTimeMillis() - beginTime}")
            // Unconfined runs the callback straight away on the thread that finished the awaits.
            launch(Dispatchers.Unconfined) {
                Log.d(TAG, "task return on thread: ${Thread.currentThread()}")
                mListener.onTaskFinish(mResultMap, result)
            }
        }
    }

    private fun compressItem(path: String): String {
        // Starts as the source path so a thrown compression error leaves the caller with the
        // original file.
        var result = path
        try {
            val beginTime = System.currentTimeMillis()
            val compressFile = PictureCompressor.with(BaseApp.gContext).load(File(path)).setNameFactory(object : CompressFileNameFactory {
                override fun getExpectName(context: Context, sourceFile: File): String {
                    return getCompressedFileName(context, sourceFile)
                }
            }).compress()
            KLog.info(TAG, "compressItem path:$path, resule:${compressFile.absolutePath}, " +
                    "cost:${System.currentTimeMillis() - beginTime}, thread:${Thread.currentThread()}")
            KLog.info(
                TAG, "compressItem size:${File(path).length()}, compressedFileSize:${File(compressFile.absolutePath).length()}")
            result = compressFile.absolutePath
        } catch (e: Exception) {
            KLog.error(TAG, "compressItem path:$path, error ", e)
        }

        return result
    }

    interface ImageCompressListener {
        fun onTaskFinish(pathMap: Map<String, String>, success: Boolean)
    }

    companion object {
        const val TAG = "FigPublisherCompressor"

        @JvmStatic
        fun getCompressedFileName(context: Context, sourceFile: File): String {
            // For a source named a.jpg this gives <dir>/compressed_a.jpg; the source directory is
            // not part of the name.
            return "${getCompressedDir(context)}/compressed_${sourceFile.name}"
        }

        fun getCompressedDir(context: Context): String {
            val rootDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
            val compressedDir = "${rootDir?.absolutePath}/publisher"

            File(compressedDir).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }

            return compressedDir
        }
    }
}
