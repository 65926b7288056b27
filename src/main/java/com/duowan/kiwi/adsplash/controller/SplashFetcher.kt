/*
 * Makes sure each splash config's resource zip is on disk as serverId.zip, matches the config's
 * resourceMD5, and is unzipped into a serverId_resource folder. startFetch checks that a URL and
 * an MD5 are present first. If the zip is missing it is downloaded. If it exists, its MD5 is
 * checked: on a mismatch the zip is deleted and downloaded again, and on a match it is unzipped
 * unless SplashResourceHelper says the files are already ready. When a download completes,
 * DownloadCallBack checks the MD5 again and either unzips the zip or deletes it. An empty input
 * list clears all stored resources.
 */
package com.duowan.kiwi.adsplash.controller

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.INewDownloadComponent
import com.duowan.kiwi.adsplash.entity.SplashConfig
import com.duowan.kiwi.device.api.IDeviceInfoModule
import com.duowan.kiwi.download.NewDownloadInfo
import com.duowan.kiwi.download.callback.NewDownloadCallback
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.ZipUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import java.io.File

class SplashFetcher {

    val TAG = "SplashFetcher"

    /**
     * 清理zip,下载不成功或者下载错误时删除
     */
    private fun clearResource(splashConfig: SplashConfig) {
        // Only the zip is removed here, and a failed delete is only logged. Any folder that was
        // already unzipped is kept.
        val zipFile = getZipFile(splashConfig)
        if (!zipFile.exists()) {
            return
        }
        val delete = zipFile.delete()
        if (!delete) {
            KLog.error(TAG, "#${splashConfig.serverId} clearResource error occur!")
        }
    }

    private fun getZipFile(splashConfig: SplashConfig): File {
        return File(SplashFileUtils.getZipFolder(), "${splashConfig.serverId}.zip")
    }

    private fun preCheckFlashConfig(splashConfig: SplashConfig): Boolean {
        // Both checks use FP.empty, so a config with a blank URL or a blank MD5 is never
        // downloaded.
        if (FP.empty(splashConfig.resourceUrl)) {
            KLog.debug(TAG,
                "${splashConfig.serverId}preCheckFlashConfig config resource url invalid:$splashConfig")
            return false
        }
        if (FP.empty(splashConfig.resourceMD5)) {
            KLog.debug(TAG, "${splashConfig.serverId}preCheckFlashConfig config md5 invalid:$splashConfig")
            return false
        }
        return true
    }

    /**
     * 判断zip AND解压闪屏
     */
    private fun scheduleCheckAfterDownload(splashConfig: SplashConfig) {
        KLog.info(TAG, "${splashConfig.serverId} scheduleCheckAfterDownload")
        val encryptFileMD5 =
            ServiceCenter.getService(IDeviceInfoModule::class.java)
                .encryptFileMD5(getZipFile(splashConfig))
        // A mismatch after a fresh download deletes the zip and does not retry, so the resource is
        // fetched again only on a later startFetch call.
        if (splashConfig.resourceMD5 != encryptFileMD5) {
            KLog.info(TAG,
                "${splashConfig.serverId} scheduleCheckAfterDownload fail config md5:${splashConfig.resourceMD5},file md5:$encryptFileMD5")

            clearResource(splashConfig)
        } else {
            KLog.info(TAG,
                "${splashConfig.serverId} scheduleCheckAfterDownload success${splashConfig.resourceMD5},file md5:$encryptFileMD5")
            scheduleUnzipResource(splashConfig)
        }
    }

    private fun scheduleCheckExitFileMD5(splashConfig: SplashConfig) {
        KLog.info(TAG, "#${splashConfig.serverId} scheduleCheckExitFileMD5")
        val encryptFileMD5 =
            ServiceCenter.getService(IDeviceInfoModule::class.java)
                .encryptFileMD5(getZipFile(splashConfig))
        // Unlike the post-download check, a mismatch on a zip that is already on disk deletes the
        // zip and starts a new download straight away.
        if (splashConfig.resourceMD5 != encryptFileMD5) {
            KLog.info(TAG,
                "#${splashConfig.serverId} scheduleCheckExitFileMD5 fail config md5:${splashConfig.resourceMD5},file md5:$encryptFileMD5")

            //清理Zip包
            clearResource(splashConfig)

            //重新下载
            scheduleDownload(splashConfig)
        } else {
            // Unzipping is skipped when the resource files are already ready, so repeated
            // startFetch calls do not unzip the same zip again.
            if (!SplashResourceHelper.isFileReady(splashConfig)) {
                KLog.info(TAG,
                    "#${splashConfig.serverId} scheduleCheckExitFileMD5 success but file not ready,so unzip...")
                scheduleUnzipResource(splashConfig)
            } else {
                KLog.debug(TAG, "#${splashConfig.serverId} scheduleCheckExitFileMD5 success")
            }
        }
    }

    private fun scheduleDownload(splashConfig: SplashConfig) {
        KLog.info(TAG, "#${splashConfig.serverId} scheduleDownload,config:$splashConfig")
        val builder = NewDownloadInfo.Builder(
            splashConfig.resourceUrl,
            SplashFileUtils.getZipFolder().absolutePath,
            "${splashConfig.serverId}.zip"
        )
        // The expected MD5 is also passed to the download component, and
        // scheduleCheckAfterDownload still checks the file itself afterwards.
        builder.setFileMd5(splashConfig.resourceMD5)
        builder.setCallback(DownloadCallBack(splashConfig))
        val info = builder.build()
        // If the download service throws, the error is logged and crashIfDebug is called, and no
        // callback will arrive for this config.
        try {
            ServiceCenter.getService(INewDownloadComponent::class.java).download(info)
        } catch (e: Exception) {
            KLog.error(TAG, "scheduleDownload,but download manager occur error$e")
            ArkUtils.crashIfDebug("scheduleDownload,but download manager occur error$e")
        }
    }

    /**
     * Only one unzip per SplashFetcher instance runs at a time, whether it starts from a download
     * callback or from startFetch.
     */
    @Synchronized
    private fun scheduleUnzipResource(splashConfig: SplashConfig) {
        KLog.info(TAG, "${splashConfig.serverId} scheduleUnzipResource")
        val zipFile = getZipFile(splashConfig)
        if (!zipFile.exists()) {
            KLog.info(TAG,
                "${splashConfig.serverId} scheduleUnzipResource error because file not exit")
            return
        }
        // An exception while unzipping becomes null here and is then logged as a failure, just
        // like an empty result.
        val unzipFiles = try {
            ZipUtils.unzipFile(zipFile,
                File(SplashFileUtils.getResourceFileFolder(),
                    "${splashConfig.serverId}_resource"))
        } catch (e: Exception) {
            KLog.error(TAG, e)
            null
        }

        if (unzipFiles != null && unzipFiles.isNotEmpty()) {
            for (unzipFile in unzipFiles) {
                KLog.info(TAG, "${splashConfig.serverId} up zip file :${unzipFile.name}")
            }
            KLog.info(TAG, "${splashConfig.serverId} scheduleUnzipResource success")
            ToastUtil.showDebugToast("下载 #${splashConfig.serverId}闪屏资源完成")

        } else {
            KLog.info(TAG, "${splashConfig.serverId} scheduleUnzipResource fail")
        }
    }

    /**
     * Public check that returns true only when the zip on disk hashes to resourceMD5. It does not
     * delete, download or unzip anything.
     */
    fun checkZipMd5(splashConfig: SplashConfig): Boolean {
        val encryptFileMD5 =
            ServiceCenter.getService(IDeviceInfoModule::class.java)
                .encryptFileMD5(getZipFile(splashConfig))
        KLog.info(TAG,
            "#${splashConfig.serverId} checkZipMd5,file md5:$encryptFileMD5,config md5:${splashConfig.resourceMD5}")
        return splashConfig.resourceMD5 == encryptFileMD5
    }

    /**
     * 开始下载配置
     */
    fun startFetch(splashConfigList: List<SplashConfig>) {
        KLog.info(TAG, "startFetch $splashConfigList")
        // An empty or null list is taken to mean no splash is configured, so all stored resources
        // are cleared rather than kept.
        if (FP.empty(splashConfigList)) {
            SplashFileUtils.clearAllResource()
            return
        }

        // Each config is handled on its own, so an invalid config is skipped and does not stop the
        // configs after it.
        for (splashConfig in splashConfigList) {
            startFetch(splashConfig)
        }
    }

    fun startFetch(splashConfig: SplashConfig) {
        if (!preCheckFlashConfig(splashConfig)) {
            KLog.error(TAG, "startFetch error because config is not right:$splashConfig")
            return
        }

        //如果文件呢不存，重新下载
        if (!getZipFile(splashConfig).exists()) {
            KLog.debug(TAG, "#${splashConfig.serverId} startFetch resource not exit")
            scheduleDownload(splashConfig)
        } else {
            KLog.debug(TAG, "#${splashConfig.serverId} startFetch resource exit")
            scheduleCheckExitFileMD5(splashConfig)
        }
    }

    /**
     * Each download gets its own callback instance, so the start time and the config are tracked
     * per file.
     */
    inner class DownloadCallBack(val splashConfig: SplashConfig) : NewDownloadCallback {

        /**
         * Stays 0 if onStart never fires, and then the reported cost is the whole current epoch
         * time in milliseconds.
         */
        private var mStartDownLoadTime = 0L

        override fun onStart(url: String?) {
            KLog.info(TAG, "${splashConfig.serverId}DownloadCallBack onStarted")
            ServiceCenter.getService(IReportModule::class.java)
                .event("download/splashscreen", "CPT")
            mStartDownLoadTime = System.currentTimeMillis()
        }

        override fun onCancel(url: String?) {
        }

        override fun onPause(url: String?) {
        }

        override fun onProgress(url: String?, current: Long, total: Long) {
        }

        override fun onSuccess(url: String?, downloadDirPath: String?, downloadFileName: String?) {
            KLog.info(TAG, "${splashConfig.serverId}DownloadCallBack onCompleted")
            // The success state and the cost are reported after this call whether or not the MD5
            // check inside it passes.
            scheduleCheckAfterDownload(splashConfig)

            //统计
            val current = System.currentTimeMillis()
            val costTime = current - mStartDownLoadTime
            AdReporter.reportDownloadSplashState("CPT", true)
            AdReporter.reportDownloadCost("CPT", costTime)
        }

        override fun onFailed(url: String?, code: Int, reason: String?) {
            KLog.info(TAG, "${splashConfig.serverId}DownloadCallBack onFailed:$reason")

            KLog.error(TAG, reason)
            // Deletes any partial zip so the next startFetch sees no zip and downloads it again.
            clearResource(splashConfig)
            //统计
            AdReporter.reportDownloadSplashState("CPT", false)
        }
    }
}
