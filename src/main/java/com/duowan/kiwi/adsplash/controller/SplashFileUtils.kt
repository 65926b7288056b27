/*
 * Builds and deletes the on-disk layout for splash assets under the app's files directory. The
 * layout is a splash folder that holds a zips folder and a resources folder, and the resources
 * folder holds one "<serverId>_resource" subfolder per splash config. The shared folder getters
 * create any missing level on each call. The per-config folder is only computed, never created.
 * All deletion goes through deleteDir, which works depth-first and stops at the first entry it
 * cannot remove.
 */
package com.duowan.kiwi.adsplash.controller

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.adsplash.entity.SplashConfig
import java.io.File

/**
 * 开屏资源文件的目录管理与删除
 */
object SplashFileUtils {
    const val TAG = "SplashFileUtils"
    const val DEFAULT_WEB_HTML_FILE_NAME = "index.html"
    const val DEFAULT_SPLASH_DIR = "splash"

    // 存放解压文件的资源
    const val DEFAULT_RESOURCE_DIR = "splash_resources"

    //存放的是下载后的压缩包
    const val DEFAULT_ZIP_DIR = "splash_zips"

    const val ZIP_SUFFIX = ".zip"
    const val RESOURCE_SUFFIX = "_resource"

    /**
     * Relative path such as "js/mobile.json" with Unix separators; callers resolve it against a
     * config's resource folder.
     */
    val DEFAULT_SCREEN_CONFIG: String = "js" + File.separator + "mobile.json"

    /**
     * For serverId 42 this gives splash/splash_resources/42_resource; the parents get created, but
     * this folder does not, so callers check exists().
     */
    fun getSplashResourceFolder(splashConfig: SplashConfig): File {
        var config =
            File(getResourceFileFolder(), "${splashConfig.serverId}$RESOURCE_SUFFIX")
        return config
    }

    private fun getSplashDir(): File {
        val file = File(BaseApp.gContext.filesDir, DEFAULT_SPLASH_DIR)
        if (!file.exists()) {
            file.mkdir();
        }
        return file
    }

    fun getResourceFileFolder(): File {
        // getSplashDir runs first so the parent exists before this mkdir, because mkdir creates a
        // single level only.
        val file = File(getSplashDir(), DEFAULT_RESOURCE_DIR)
        if (!file.exists()) {
            file.mkdir();
        }
        return file
    }

    fun getZipFolder(): File {
        val file = File(getSplashDir(), DEFAULT_ZIP_DIR)
        if (!file.exists()) {
            file.mkdir();
        }
        return file
    }

    /**
     * Each getter creates its folder just before the folder is deleted; the next getter call
     * creates it again.
     */
    fun clearAllResource() {
        KLog.debug(TAG,"clearAllResource,delete zip and splash content")
        deleteDir(getZipFolder())
        deleteDir(getResourceFileFolder())
    }

    /**
     * A null argument returns false, and a missing path returns true. A plain file returns false
     * and is not deleted. Children go first because File.delete cannot remove a non-empty
     * directory.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) return true;
        if (!dir.isDirectory) return false
        val children = dir.listFiles()
        // listFiles gives null on an I/O error; in that case only the directory itself is tried.
        if (children == null || children.isEmpty()) {
            return dir.delete()
        }
        for (item: File in children) {
            if (item.isFile) {
                // The first failure aborts the loop, which leaves the remaining entries and this
                // directory in place.
                if (!item.delete()) return false;
            } else if (item.isDirectory) {
                if (!deleteDir(item)) return false;
            }
        }
        return dir.delete()
    }

    private fun deleteResource(splashConfig: SplashConfig) {
        val splashResourceFolder = getSplashResourceFolder(splashConfig)
        deleteDir(splashResourceFolder)
    }

    /**
     * Each config's result is ignored, so one failed deletion does not skip the rest of the list.
     */
    fun deleteResource(splashConfigList: List<SplashConfig>) {
        KLog.info(TAG,"deleteResource:$splashConfigList")
        for (splashConfig: SplashConfig in splashConfigList) {
           deleteResource(splashConfig)
        }
    }

}
