/*
 * Finds the files inside an unpacked splash resource folder. These are the display-config JSON at
 * js/mobile.json, the media file that JSON names through splashImage, index.html for web splashes,
 * and the first .jpg under img as a fallback. getResourceFile goes through getAdDisplayConfig,
 * which returns an empty AdDisplayConfig when the JSON is missing or fails to parse, and an empty
 * config makes the media lookup return null. isFileReady needs both the JSON and the media file.
 * The folder getters these lookups call create the parent splash directories if they are missing.
 */
package com.duowan.kiwi.adsplash.controller

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig
import com.duowan.kiwi.adsplash.entity.SplashConfig
import com.google.gson.Gson
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.FileUtils
import java.io.File

object SplashResourceHelper {

    const val TAG = "SplashResourceHelper"

    /**
     * "First" means whichever match listFiles returns first, and that order is not sorted.
     */
    private fun getFirstImage(splashConfig: SplashConfig): File? {
        val splashResourceFolder = SplashFileUtils.getSplashResourceFolder(splashConfig)
        if (!splashResourceFolder.exists() || !splashResourceFolder.isDirectory) {
            KLog.error(TAG, "${splashConfig.serverId}getFirstImage error")
            return null;
        }
        val imageDir = File(splashResourceFolder, "img")
        if (!imageDir.exists() || !imageDir.isDirectory) {
            KLog.error(TAG, "${splashConfig.serverId}getFirstImage error")
            return null;
        }
        val imageList =
            imageDir.listFiles { _, name ->
                name.endsWith(".jpg")
            }
        // The !! below depends on this check rejecting a null array from listFiles as well as an
        // empty one.
        if (FP.empty(imageList)) {
            KLog.error(TAG, "getFirstImage error,no jpg file in folder ${imageDir.absolutePath}")
            return null
        }
        return imageList!![0]
    }

    fun getFakeImage(splashConfig: SplashConfig): File? {
        val resourceFile = getResourceFile(splashConfig)
        if (resourceFile != null) {
            KLog.info(TAG, "getWebFakeImage success uri from json:${resourceFile.absolutePath}")
            return resourceFile
        }
        val firstImageFile = getFirstImage(splashConfig)
        if (firstImageFile != null) {
            KLog.info(
                TAG,
                "getWebFakeImage success uri from first jpg:${firstImageFile.absolutePath}"
            )
            return firstImageFile
        }
        return null
    }

    private fun parseAdDisplayConfig(jsonFile: File): AdDisplayConfig {
        // Throwable is caught, so an unreadable file or malformed JSON gives the default config
        // instead of propagating.
        try {
            return Gson().fromJson(
                FileUtils.getTxtFileContent(BaseApp.gContext, jsonFile.absolutePath),
                AdDisplayConfig::class.java
            )
        } catch (t: Throwable) {
            KLog.error(TAG, "parseAdDisplayConfig error because json error:${jsonFile.absolutePath}")
            return AdDisplayConfig()
        }
    }

    private fun getAdDisplayConfigFile(splashConfig: SplashConfig): File? {
        val splashResourceFolder = SplashFileUtils.getSplashResourceFolder(splashConfig)
        if (!splashResourceFolder.exists() || !splashResourceFolder.isDirectory) {
            KLog.error(TAG, "${splashConfig.serverId}getAdDisplayConfigFile error")
            return null;
        }
        val jsonFile = File(splashResourceFolder, SplashFileUtils.DEFAULT_SCREEN_CONFIG)
        // Only existence is checked; whether the path is a directory is not.
        if (!jsonFile.exists()) {
            KLog.info(TAG, "${splashConfig.serverId}getAdDisplayConfigFile error cause json.js not exit")
            return null;
        }
        return jsonFile
    }


    /**
     * 从本地的资源文件夹中，获取 开屏配置
     *
     * @return AdDisplayConfig
     */
    fun getAdDisplayConfig(splashConfig: SplashConfig): AdDisplayConfig {
        // A missing JSON file maps to a fresh default, so callers never have to handle null.
        val adDisplayConfigFile = getAdDisplayConfigFile(splashConfig)
        return if (adDisplayConfigFile == null) {
            AdDisplayConfig()
        } else parseAdDisplayConfig(adDisplayConfigFile)
    }

    /**
     *  从本地的资源文件夹中，获取图片或者视频资源文件
     *
     *       1. 得到AdDisplayConfig
     *       2. 得到 splashImage 文件名
     *       3. 得到File(folder, splashImage)
     */

    private fun getResourceFile(splashConfig: SplashConfig): File? {
        // The JSON is re-read and re-parsed on every call; nothing is cached.
        val adDisplayConfig = getAdDisplayConfig(splashConfig)
        // An empty config, as returned for a missing or unparsable JSON, ends the lookup.
        if (adDisplayConfig.isEmpty()) {
            return null
        }
        val splashResourceFolder = SplashFileUtils.getSplashResourceFolder(splashConfig)
        // splashImage is taken as a path relative to the config's resource folder.
        val resourceFile = File(splashResourceFolder, adDisplayConfig.splashImage)
        // A directory is rejected because only a real file can be shown.
        if (!resourceFile.exists() || resourceFile.isDirectory) {
            KLog.error(TAG, "${splashConfig.serverId}getResourceFile error")
            return null;
        }
        return resourceFile;
    }

    /**
     * 得到网页开屏广告的本地文件
     */
    fun getWebResourceFile(splashConfig: SplashConfig): File? {
        val splashResourceFolder = SplashFileUtils.getSplashResourceFolder(splashConfig)
        if (!splashResourceFolder.exists() || !splashResourceFolder.isDirectory) {
            KLog.error(TAG, "${splashConfig.serverId}getWebResourceFile error")
            return null;
        }
        // index.html is looked up only at the root of the resource folder.
        val htmlFile = File(splashResourceFolder, SplashFileUtils.DEFAULT_WEB_HTML_FILE_NAME)
        if (!htmlFile.exists()) {
            KLog.info(TAG,"#${splashConfig.serverId} getWebResourceFile error cause ${SplashFileUtils.DEFAULT_WEB_HTML_FILE_NAME} not exit")
            return null;
        }
        return htmlFile;
    }


    /**
     * 配置文件与资源文件都存在时才算就绪
     */
    fun isFileReady(splashConfig: SplashConfig): Boolean {
        // The && short-circuits: a missing JSON skips parsing. When the JSON exists,
        // getResourceFile locates it again and parses it.
        return getAdDisplayConfigFile(splashConfig) != null && getResourceFile(splashConfig) != null;
    }

    /**
     * Returns the same file as getVideoResourceFile; the caller decides which media kind to treat
     * it as.
     */
    fun getImageResourceFile(splashConfig: SplashConfig): File? {
        return getResourceFile(splashConfig)
    }

    fun getVideoResourceFile(splashConfig: SplashConfig): File? {
        return getResourceFile(splashConfig)
    }


}
