/*
 * Keeps the live video stream's size and buffer level as bindable properties, and reacts to
 * stream, touch-view and network changes. onStreamSizeChanged stores each valid size and turns the
 * gaming activity when the stream's landscape state stops matching the start arguments. When it
 * does turn it, it raises mOrientationChanged, and the next onTouchViewSizeChanged consumes that
 * flag and re-notifies size binders so the touch area is resized after rotation. onRTTChanged
 * shows or dismisses a single reconnect alert on the main thread, and clear resets both properties
 * to their defaults.
 */
package com.dallevex.fig.gamingroom.impl.player

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.ActivityInfo

import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.util.concurrent.atomic.AtomicBoolean

object FigGamingRoomPlayerParam {

    /**
     * Default null means no valid size yet; isDefault on it tells the first size apart from later
     * changes.
     */
    private val mStreamSize = DependencyProperty<IntArray>(null)
    private val mStreamBuffer = DependencyProperty<Long>(0L)

    /**
     * Set only after a rotation is requested, and read and cleared in one atomic step by
     * onTouchViewSizeChanged.
     */
    private val mOrientationChanged = AtomicBoolean(false)
    /**
     * Holds at most one reconnect alert at a time; it is set back to null only by the dismiss
     * listener registered when the alert is built.
     */
    private var mAlert: FigKiwiAlert? = null

    fun getStreamSize(): IntArray? {
        return mStreamSize.get()
    }

    fun <V> bindStreamSize(v: V, viewBinder: ViewBinder<V, IntArray>) {
        DependencyUtil.bind(v, mStreamSize, viewBinder)
    }

    fun <V> unbindStreamSize(v: V) {
        DependencyUtil.unbind(v, mStreamSize)
    }

    fun updateBuffer(buffer: Long) {
        // Clamps the value to 0..460, so -5 stores 0, 900 stores 460 and 120 stays 120.
        val pair = Math.min(Math.max(0L, buffer), 460L)
        mStreamBuffer.set(pair)
    }

    fun <V> bindStreamBuffer(v: V, viewBinder: ViewBinder<V, Long>) {
        DependencyUtil.bind(v, mStreamBuffer, viewBinder)
    }

    fun <V> unbindStreamBuffer(v: V) {
        DependencyUtil.unbind(v, mStreamBuffer)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun onStreamSizeChanged(size: IntArray, startUpArgs: GameStartArgs?) {
        //过滤掉videoSize = 0 的事件
        if (size.first() == 0 || size.last() == 0) {
            FigLogManager.info("FigGamingRoomPlayerParam", "视频分辨率异常 $size")
            return
        }
        //视频流尺寸变化时清除转屏标记
        if (!mStreamSize.isDefault()) {
            if (mStreamSize.get().first() != size.first() || mStreamSize.get().last() != size.last()) {
                mOrientationChanged.set(false)
            }
        } else {
            mOrientationChanged.set(false)
        }
        mStreamSize.set(size)


        if (startUpArgs != null) {
            val pastIsLandscape = startUpArgs.mLandscape
            // Width strictly greater than height counts as landscape, so 1920x1080 is landscape
            // and a square 1080x1080 is portrait.
            startUpArgs.mLandscape = size[0] > size[1]

            //判断当前视频流宽度是否大于高度,决定游戏横竖屏显示
            if (startUpArgs.mLandscape != pastIsLandscape) {
                val topActivity = FigLifecycleManager.gStack.topActivity()
                // Rotation is only requested on a gaming activity that is not finishing; otherwise
                // mLandscape is still updated but no flag is raised.
                if (topActivity is FigGamingRoomActivity && !topActivity.isFinishing) {
                    FigLogManager.info("FigGamingRoomPlayerParam", "视频流的方向和游戏配置的方向不一致，转屏")
                    if (startUpArgs.mLandscape) {
                        topActivity.requestRememberOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                        mOrientationChanged.set(true)
                    } else {
                        topActivity.requestRememberOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        mOrientationChanged.set(true)
                    }
                }
            }
        }
    }

    fun onTouchViewSizeChanged() {
        // getAndSet makes the re-notify happen once per requested rotation, even if the touch view
        // resizes several times.
        if (mOrientationChanged.getAndSet(false)) {
            FigLogManager.info("FigGamingRoomPlayerParam", "视频流的方向和游戏配置的方向不一致，重新resize")
            //这里重新通知mStreamSize，用于重新resize触摸区域的大小
            mStreamSize.notifyChanged()
        }
    }

    fun onRTTChanged(isBad: Boolean, rtt: Int, lossRate: Int, listener: DialogInterface.OnClickListener) {
        FigLifecycleManager.runOnMainThread {
            if (isBad) {
                // The null check keeps repeated bad reports from stacking alerts, so the show
                // report fires once per alert.
                if (mAlert == null) {
                    mAlert = FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
                        .setTitle("您的当前网络环境不稳定")
                        .setMessage("请重新连接游戏")
                        .setPositive("立即重连")
                        .setNegative("取消")
                        .setClickListener(listener)
                        .setDismissListener(DialogInterface.OnDismissListener {
                            mAlert = null
                        })
                        .show()
                    FigGamingRoomReport.onEvent("sys/pageshow/detention-prompt/gaming")
                }
            } else {
                // The hide report fires only when an alert is being shown.
                if (mAlert != null) {
                    mAlert!!.dismiss()
                    FigGamingRoomReport.onEvent("sys/pagehide/detention-prompt/gaming")
                }
            }
        }
    }

    fun clear() {
        mStreamSize.reset()
        mStreamBuffer.reset()
    }
}
