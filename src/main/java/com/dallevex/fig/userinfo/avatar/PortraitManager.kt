/*
 * Downloads an avatar image from a URL. If the user is logged in when the image arrives, it
 * re-encodes the image as JPEG bytes and passes them to the user info module's modifyAvatar.
 * Loading goes through the shared ImageLoader with one display config, built once when the object
 * initializes, that has caching enabled. A failed load retries by calling downloadPortrait again
 * with one fewer retry.
 */
package com.dallevex.fig.userinfo.avatar

import android.graphics.Bitmap

import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.ILoginModule
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

import java.io.ByteArrayOutputStream

object PortraitManager {
    const val TAG = "PortraitManager"
    val OPTIONS_PERSON_AVATAR: IImageLoaderStrategy.ImageDisplayConfig
    init {
        val builder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
        builder.setCacheEnabled(true)
        OPTIONS_PERSON_AVATAR = builder.build()
    }
    fun downloadPortrait( url: String?, retryTime: Int) {
        val loadListener = object : IImageLoaderStrategy.BitmapLoadListener {
            override fun onLoadingComplete(loadedImage: Bitmap) {
                val isLogin = ServiceCenter.getService(ILoginModule::class.java).isLogin
                KLog.debug(TAG, "[downloadPortrait] success,is login:%s,url%s", isLogin, url)
                // Login is checked when the image arrives, not when the download starts, so a
                // logout in between discards the image.
                if (isLogin) {
                    val outputStream = ByteArrayOutputStream()
                    loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    val bytes = outputStream.toByteArray()
                    val userInfoModule = ServiceCenter.getService(IFigUserInfoComponent::class.java).module
                    userInfoModule.modifyAvatar(bytes)
                }
            }

            override fun onLoadingFail(errorMsg: String?) {
                KLog.error(TAG, "[downloadPortrait] %s failure", url)
                // retry until the remaining attempts run out
                if (retryTime > 0) {
                    // Each failure uses up one retry, so retryTime 2 allows up to three loads in
                    // total, and 0 or less allows no retry.
                    downloadPortrait( url, retryTime - 1)
                }
            }
        }
        ImageLoader.getInstance().loaderImage(url, OPTIONS_PERSON_AVATAR, loadListener)
    }
}
