/*
 * Uploads a batch of local picture drafts and reports each item's result, then the whole batch's
 * result, to one listener. start runs every item in turn on a new thread. uploadFeedbackPic
 * instead schedules each item through ThreadUtils.runAsync with growing delays. Both set the
 * UPLOADING bit and the running counter under the object's lock. Each item goes through doUpload,
 * and every outcome, including failed checks and read errors, ends in ProgressListener.onEnd. That
 * method decrements the counter and, when it reaches zero, reports the batch and resets the
 * status.
 */
package com.dallevex.fig.publisher

import android.os.Build
import android.text.TextUtils

import com.duowan.HUYA.UploadCGFileReq
import com.duowan.HUYA.UploadCGFileRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.utils.ResourceUtils
import com.dallevex.mtp.utils.ThreadUtils
import com.dallevex.oak.componentkit.service.ServiceCenter

import java.io.File
import java.io.IOException

class FigPublisherUploader(
    list: ArrayList<FigPublisherDraft.FigPublisherPicDraft>,
) {

    private var mData: ArrayList<FigPublisherDraft.FigPublisherPicDraft>? = null

    private val TAG: String = "FigPublisherUploader"

    /**
     * Status values are bit flags combined with or. UPLOADING and FAIL can be set together, and
     * DONE is added only at batch end when FAIL is absent.
     */
    val STATUS_INIT: Int = 0x0
    val STATUS_UPLOADING: Int = 0x1
    val STATUS_DONE: Int = 0x2
    val STATUS_FAIL: Int = 0x4

    @Volatile
    private var mStatus: Int = STATUS_INIT

    /**
     * Number of items whose onEnd has not yet run. It is set to the list size when a batch begins
     * and decremented once per item.
     */
    @Volatile
    private var mRunningTaskCnt: Int = 0

    @Volatile
    private var mListener: OnUploadStatusListener? = null

    init {
        setData(list)
    }

    @Synchronized
    fun getData(): List<FigPublisherDraft.FigPublisherPicDraft>? {
        return mData
    }

    @Synchronized
    fun setData(list: ArrayList<FigPublisherDraft.FigPublisherPicDraft>): Boolean {
        // Refuses to swap the list while a batch runs, so the list being iterated and the counter
        // derived from it stay consistent.
        if (mStatus and STATUS_UPLOADING == STATUS_UPLOADING) {
            return false
        }
        mData = list
        if (mData == null) {
            mData = ArrayList(0)
        }

        return true
    }

    /**
     * Read without the lock; the field is volatile, so other threads see the latest value.
     */
    fun getStatus(): Int {
        return mStatus
    }

    fun setListener(listener: OnUploadStatusListener?) {
        mListener = listener
    }

    fun start(): Boolean {
        synchronized(FigPublisherUploader@ this) {
            if (mStatus and STATUS_UPLOADING == STATUS_UPLOADING) {
                KLog.error(TAG, "FigPublisherUploader-start err: upload already running!")
                return false
            }
            mStatus = mStatus or STATUS_UPLOADING
            // The counter must be set before any task runs, because onEnd can decrement it from
            // other threads.
            mRunningTaskCnt = mData!!.size
            // One thread calls doUpload for the items in order. doUpload only enqueues the network
            // request, so several requests can be in flight at once.
            Thread {
                mData!!.forEach {
                    doUpload(it)
                }
            }.start()
        }

        // Called after the worker thread has been started, so item callbacks can reach the
        // listener before this one.
        mListener?.onStart()
        return true
    }

    fun uploadFeedbackPic(): Boolean {
        synchronized(FigPublisherUploader@ this) {
            if (mStatus and STATUS_UPLOADING == STATUS_UPLOADING) {
                KLog.error(TAG, "FigPublisherUploader-start err: upload already running!")
                return false
            }
            mStatus = mStatus or STATUS_UPLOADING
            mRunningTaskCnt = mData!!.size
            // each upload starts 600 ms after the previous one, the first immediately
            var i = 0L
            // The delay is 600 * i with a post-increment, so three items get delays of 0, 600 and
            // 1200 ms.
            mData!!.forEach {
                ThreadUtils.runAsync(object : Runnable {
                    override fun run() {
                        doUpload(it)
                    }
                }, (600 * i++))
            }
        }
        mListener?.onStart()
        return true
    }

    private fun doUpload(imageBean: FigPublisherDraft.FigPublisherPicDraft) {
        // A draft that fails the check still goes through onEnd with a null url, so the counter
        // drops and the FAIL bit is set.
        if (!paramsCheck(imageBean)) {
            this.ProgressListener(imageBean).onEnd(imageBean.getUrl(), null)
            return
        }
        val url = imageBean.getUrl()

        uploadFileUncheck(url, this.ProgressListener(imageBean))

    }

    /**
     * A draft passes only if its url names an existing file whose name is not empty.
     */
    private fun paramsCheck(imageBean: FigPublisherDraft.FigPublisherPicDraft?): Boolean {
        if (imageBean == null) {
            KLog.warn(TAG, String.format("doUpload.paramsCheck, E: imageBean is null"))
            return false
        }
        val url = imageBean.getUrl()
        val file = File(url)
        if (!file.exists()) {
            KLog.warn(
                TAG,
                "doUpload.paramsCheck, file:%s, E: file not exist".format(url)
            )
            return false
        }

        if (TextUtils.isEmpty(file.name)) {
            KLog.warn(
                TAG,
                "doUpload.paramsCheck, file:%s, E: fileName is null !".format(url)
            )
            return false
        }
        return true
    }

    /**
     * Reads the whole file into memory and sends the user id, the bytes, 1 and the file extension.
     * onStart is reported only after the read succeeds, so an IOException yields onEnd without
     * onStart. A response without data or sUrl ends with a null url and counts as a failure.
     */
    private fun uploadFileUncheck(srcPath: String, progressListener: OnUploadTrunkStatusListener) {
        val file = File(srcPath)
        try {
            val bytes = file.readBytes()
            val req =
                UploadCGFileReq(WupHelper.getUserId(), bytes, 1, file.extension)
            progressListener.onStart(srcPath)
            NS.get(CloudGameUI::class.java)
                .uploadCGFile(req)
                .enqueue(object : NSCallback<UploadCGFileRsp> {
                    override fun onResponse(rsp: NSResponse<UploadCGFileRsp>?) {
                        val data = rsp?.data
                        progressListener.onEnd(srcPath, data?.sUrl)
                    }

                    override fun onError(e: NSException?) {
                        KLog.error(TAG, "uploadFileUncheck error ", e)
                        progressListener.onEnd(srcPath, null)
                    }

                    override fun onCancelled() {
                        progressListener.onEnd(srcPath, null)
                    }

                })

        } catch (e: IOException) {
            KLog.error(TAG, "readBytes error ", e)
            progressListener.onEnd(srcPath, null)
        }

    }


    private fun uploadFileUncheck1(
        srcPath: String,
        isNeedGenerateCompressFile: Boolean,
        progressListener: OnUploadTrunkStatusListener
    ) {
        val file = File(srcPath)
        val appId = ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", "")

        val tokenInfo = ServiceCenter.getService(ILoginComponent::class.java).loginModule.getToken(appId)
        val token = tokenInfo.token
        val tokenType = tokenInfo.tokenType
        val uid = tokenInfo.uid

        val imageContentType = UniteFileUploader.getImageContentType(file.name)

        UniteFileUploader(file)
            .setToken(token)
            .setTokenType(tokenType)
            .setUid(uid)
            .setIsNeedCompress(isNeedGenerateCompressFile)
            .setVersion(ArkValue.versionName())
            .setSystemVersion(Build.VERSION.RELEASE)
            .setPlatform("Android")
            .setContentType(imageContentType)
            .setAppid(1)
            .setProgressListener(object: UniteFileUploader.ProgressListener {
                override fun onStart() {
                    progressListener.onStart(srcPath)
                }


                override fun onItemProgress(progress: Int) {
                    progressListener.onProgress(srcPath, progress)
                }

                override fun onDone(result: UniteFileUploader.Result) {
                    progressListener.onEnd(srcPath, result.fileUrl)
                }

            })
    }

    inner class UploadTask(private val imageBean: FigPublisherDraft.FigPublisherPicDraft) : Runnable {
        override fun run() {
            doUpload(imageBean)
        }
    }

    /**
     * Per-item callbacks, each keyed by the item's source path.
     */
    interface OnUploadTrunkStatusListener {
        fun onStart(itemId: String)

        fun onProgress(itemId: String, progress: Int)

        fun onEnd(itemId: String, remoteUrl: String?)
    }

    interface OnUploadStatusListener {
        /**
         * Upload task start.
         */
        fun onStart()


        /**
         * Upload task item start.
         */
        fun onItemStart(itemId: String)


        /**
         * Progress for one item, keyed by its original local path.
         */
        fun onItemProgress(itemId: String, progress: Int)


        /**
         * Upload task item end.
         */
        fun onItemEnd(itemId: String, remoteUrl: String?)


        /**
         * Upload task end.
         */
        fun onEnd(success: Boolean)
    }

    /**
     * One instance per item. It forwards item events to mListener and updates the uploader's
     * shared counter and status.
     */
    private inner class ProgressListener(private val imageBean: FigPublisherDraft.FigPublisherPicDraft) :
        OnUploadTrunkStatusListener {

        /**
         * Captured at construction, before onEnd may replace the draft's url. onItemProgress and
         * onItemEnd therefore always report the original local path.
         */
        private val srcPath: String = imageBean.getUrl()

        override fun onStart(itemId: String) {
            KLog.info(TAG, "onStart $itemId")
            mListener?.onItemStart(itemId)

        }


        override fun onProgress(itemId: String, progress: Int) {
            mListener?.onItemProgress(srcPath, progress)
        }


        override fun onEnd(itemId: String, remoteUrl: String?) {
            KLog.info(TAG, "onDone $itemId, $remoteUrl")
            // Success means the url is non-null and non-empty; on success the draft's url becomes
            // the remote one.
            val res = remoteUrl != null && remoteUrl.isNotEmpty()
            if (res && remoteUrl != null) {
                imageBean.setUrl(remoteUrl)
            }
            mListener?.onItemEnd(srcPath, remoteUrl)
            // The decrement and flag updates happen under the uploader's lock, so only one
            // concurrent onEnd sees the count reach zero. Example with two items where the second
            // fails: the first onEnd leaves a count of 1; the second sets FAIL and leaves 0; DONE
            // stays unset, and onEnd(false) follows.
            synchronized(FigPublisherUploader@ this@FigPublisherUploader) {
                mRunningTaskCnt--
                if (!res) {
                    mStatus = mStatus or STATUS_FAIL
                }
                if (mRunningTaskCnt == 0) {
                    // DONE is set only when no item in the batch has failed.
                    if (mStatus and STATUS_FAIL == 0) {
                        mStatus = mStatus or STATUS_DONE
                    }
                    true
                } else {
                    false
                }
            }.let { last ->
                if (last) {
                    // Called outside the lock, and only by the item that finished the batch.
                    mListener?.onEnd(mStatus and STATUS_DONE == STATUS_DONE)
                    // Clears every flag, FAIL included, so a later start or uploadFeedbackPic is
                    // accepted and begins from a clean status.
                    mStatus = STATUS_INIT
                }
            }
        }
    }
}
