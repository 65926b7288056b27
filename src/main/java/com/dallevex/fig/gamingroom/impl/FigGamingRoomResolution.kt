/*
 * Computes stream frame sizes from the device screen. The device size starts from the display's
 * real size, minus any notch. Its short side is capped at a per-provider physical resolution, and
 * both sides are rounded down to multiples of 8 while keeping the screen's aspect ratio. The
 * capture size is derived again from the device size with the same alignment. Both getters
 * recompute on every call and keep portrait (short, long) and landscape (long, short) copies. A
 * getter falls back to a fixed default for the game provider when no size has been computed.
 * `getCaptureFrameSize` only works from device sizes left by an earlier `getDeviceFrameSize` call.
 */
package com.dallevex.fig.gamingroom.impl

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import com.dallevex.fig.gamingroom.impl.protocol.mobile.CaptureFrameSize
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * 网关分辨率 和 拉流下来的视频分辨率
 */
object FigGamingRoomResolution {

    private const val TAG = "FigGamingRoomResolution"

    // 像素对齐
    private const val PIXEL_ALIGNMENT = 8

    /**
     * 手机物理分辨率
     */
    private const val PHYSICAL_RESOLUTION = 720

    private const val PHYSICAL_RESOLUTION_TENCENT = 1080

    /**
     * 默认给一个网关分辩率，当 initDeviceFrameSize 和 getCaptureFrameSize 失败时使用
     */
    private fun getDefaultSize(isLandscape: Boolean): CaptureFrameSize {
        // Haima games default to 1280x720, other games to 1920x1080, swapped for portrait.
        val isHaiGame = GameConnectManager.isHaimaGame()
        if (isHaiGame) {
            FigLogManager.info(TAG, "getDefaultSize is Haima Game")
            return if (isLandscape) CaptureFrameSize(1280, 720) else CaptureFrameSize(720, 1280)
        } else {
            FigLogManager.info(TAG, "getDefaultSize is tencent game")
            return if (isLandscape) CaptureFrameSize(1920, 1080) else CaptureFrameSize(1080, 1920)
        }

    }

    /**
     * 得到物理分辨率
     */
    private fun getPhysicalResolution(): Int {
        val isHaiGame = GameConnectManager.isHaimaGame()
        if (isHaiGame){
            FigLogManager.info(TAG, "getPhysicalResolution is haima game")
            // For Haima games the cap is configurable through the callback's `physical_resolution`
            // config, falling back to 720 when no callback is set.
            return FigGamingRoomComponent.mCallback?.getIntConfig(
                "physical_resolution", PHYSICAL_RESOLUTION
            ) ?: PHYSICAL_RESOLUTION
        }else{
            FigLogManager.info(TAG, "getPhysicalResolution is tencent game")
            return PHYSICAL_RESOLUTION_TENCENT
        }
    }

    /**
     * 根据设备帧尺寸计算像素对齐后的采集帧尺寸，横版 和 竖版
     */
    private var mCaptureFrameSize: CaptureFrameSize? = null
    private var mLandscapeCaptureFrameSize: CaptureFrameSize? = null
    /**
     * Because `mDeviceFrameSize` is only set by `initDeviceFrameSize`, which already aligns both
     * sides to 8, the adjustments here normally leave the size unchanged; e.g. an unaligned
     * 716x1273 would become 712x1264.
     */
    private fun initCaptureFrameSize() {

        // Device sizes are never cleared once set, so this early return happens only before the
        // first successful `initDeviceFrameSize`.
        mDeviceFrameSize ?: return
        mLandscapeDeviceFrameSize ?: return

        // 保持宽高比，短边不对齐时缩放，让宽高都对齐
        var shortSide = mDeviceFrameSize!!.iWidth
        var longSide = (mDeviceFrameSize!!.iHeight)

        val ratio = shortSide * 1.0f / longSide

        if (shortSide % PIXEL_ALIGNMENT > 0) {
            shortSide -= shortSide % PIXEL_ALIGNMENT
            longSide = (shortSide / ratio + 0.5f).toInt()
        }

        if (longSide % PIXEL_ALIGNMENT > 0) {
            longSide -= longSide % PIXEL_ALIGNMENT
        }

        mCaptureFrameSize = CaptureFrameSize(shortSide, longSide)
        mLandscapeCaptureFrameSize = CaptureFrameSize(longSide, shortSide)

        FigLogManager.info(TAG, "initCaptureFrameSize shortSide=%s, longSide=%s", shortSide, longSide)
    }

    /**
     * 得到手机的像素尺寸 和 分辩率后的设备尺寸
     */
    private var mDeviceFrameSize: CaptureFrameSize? = null
    private var mLandscapeDeviceFrameSize: CaptureFrameSize? = null
    /**
     * Example: a 1080x2340 screen gives ratio 0.4615. With a 720 cap, the long side is
     * (720/0.4615+0.5) = 1560, giving 720x1560. With the 1080 cap it is 2340, aligned down to
     * 2336, giving 1080x2336.
     */
    private fun initDeviceFrameSize() {

        FigLogManager.info(TAG, "initDeviceFrameSize")

        // When no screen size is available the caches keep their last values, so the getter
        // returns the last computed size or the default if none exists.
        val screenSize = initScreenSize() ?: return

        // 保持宽高比，短边不对齐时缩放，让宽高都对齐
        var shortSide = Math.min(screenSize.x, screenSize.y)
        var longSide = (screenSize.x.coerceAtLeast(screenSize.y))

        // The ratio is taken from the real screen before capping, so the capped frame keeps the
        // screen's shape.
        val ratio = shortSide * 1.0f / longSide

        val physicalResolution = getPhysicalResolution()

        if (shortSide > physicalResolution) shortSide = physicalResolution

        if (shortSide % PIXEL_ALIGNMENT > 0) {
            shortSide -= shortSide % PIXEL_ALIGNMENT
        }

        // The long side is always rebuilt from the ratio after capping and aligning the short
        // side, rather than aligned on its own.
        longSide = (shortSide / ratio + 0.5f).toInt()
        if (longSide % PIXEL_ALIGNMENT > 0) {
            longSide -= longSide % PIXEL_ALIGNMENT
        }

        mDeviceFrameSize = CaptureFrameSize(shortSide, longSide)
        mLandscapeDeviceFrameSize = CaptureFrameSize(longSide, shortSide)

        FigLogManager.info(TAG, "initDeviceFrameSize shortSide=%s, longSide=%s, ratio=%s", shortSide, longSide, ratio)
    }

    private fun initScreenSize(): Point? {
        val activity = FigLifecycleManager.gStack.topActivity()
        var point: Point? = null

        if (activity is Activity) {
            // `getRealSize` gives the full display size including system bars, before the notch
            // adjustment below.
            val windowManager = FigLifecycleManager.mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            display?.let {
                point = Point()
                point!!.let {
                    display.getRealSize(it)
                    var notchParams: NotchAdapter.NotchParams? = null
                    try {
                        val window = activity.window
                        // Runs on the stream pusher's timer thread too: peek, so a room still in
                        // onCreate doesn't get its window's decor built here while the main thread
                        // builds it (a view not yet attached has no notch anyway).
                        val view = window.peekDecorView()?.findViewById<View>(android.R.id.content)
                        notchParams = NotchAdapter.getNotchParamsIgnoreConfig(view)
                    } catch (e: Exception) {
                        FigLogManager.error(TAG, "initScreenSize error ", e)
                    }

                    // The notch is subtracted only when its parameters were found and
                    // `isAdapterNotchScreen` is false; a left or right notch reduces x, any other
                    // reduces y.
                    if (notchParams != null && !NotchAdapter.isAdapterNotchScreen()) {
                        if (notchParams.isLeft || notchParams.isRight) {
                            point!!.x -= Math.abs(notchParams.mSizeRect.left - notchParams.mSizeRect.right)
                        } else {
                            point!!.y -= Math.abs(notchParams.mSizeRect.top - notchParams.mSizeRect.bottom)
                        }
                    }
                }
            }
        }

        FigLogManager.info(TAG, "initScreenSize point=%s", point)

        return point
    }

    /**
     * @param isLandscape true、返回横屏尺寸，false、返回竖屏尺寸
     * @return 像素对齐后的采集帧尺寸，单位像素
     */
    fun getCaptureFrameSize(isLandscape: Boolean): CaptureFrameSize {
        // Recomputed on every call from whatever device sizes are currently cached.
        initCaptureFrameSize()
        return if (mCaptureFrameSize == null || mLandscapeCaptureFrameSize == null) {
            getDefaultSize(isLandscape)
        } else {
            if (isLandscape) {
                mLandscapeCaptureFrameSize!!
            } else {
                mCaptureFrameSize!!
            }
        }
    }

    /**
     * @param isLandscape true、返回横屏分辨率，false、返回竖屏分辨率，单位像素
     * @return 设备帧尺寸
     */
    fun getDeviceFrameSize(isLandscape: Boolean): CaptureFrameSize {
        // Reads the screen again on each call, so rotation or notch changes since the last call
        // are picked up.
        initDeviceFrameSize()
        return if (mDeviceFrameSize == null || mLandscapeDeviceFrameSize == null) {
            getDefaultSize(isLandscape)
        } else {
            if (isLandscape) {
                mLandscapeDeviceFrameSize!!
            } else {
                mDeviceFrameSize!!
            }
        }
    }

}
