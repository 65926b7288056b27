/*
 * Works out where the display cutout sits, in pixels, for the current screen rotation, and sets
 * whether the window may draw into it. adapterLayoutInDisplayCutoutMode sets the window's cutout
 * mode from an integer config flag, and getNotchParams then returns a NotchParams for the current
 * rotation. It returns null when the flag is off, the view is not attached or its context is not
 * an Activity. Results are cached in four object-level slots, one per rotation, that are never
 * cleared, so the first successful lookup in each rotation is reused for the rest of the process.
 * On API 28+ the platform DisplayCutout is read; when it is absent, or on older releases,
 * ROM-specific reflection, feature and resource lookups give a notch size that covertParam centres
 * on the edge for that rotation.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Surface
import android.view.View
import android.view.WindowManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.DensityUtil

/**
 * 刘海屏适配，需要先使用[adapterLayoutInDisplayCutoutMode]函数通知系统，执行后可以参考[getNotchParams]
 *
 */
object NotchAdapter {

    const val TAG = "NotchAdapter"
    /**
     * There is one slot for each Surface rotation value from 0 to 3, and only
     * getNotchParamsIgnoreConfig writes them. A slot stays null while initNotchParams keeps
     * returning null, so detection is retried on every call in that rotation.
     */
    private var mRotation0NotchParams: NotchParams? = null
    private var mRotation90NotchParams: NotchParams? = null
    private var mRotation180NotchParams: NotchParams? = null
    private var mRotation270NotchParams: NotchParams? = null

    /**
     * 获取当前屏幕的旋转方向，context不是Activity时返回-1
     */
    fun getDisplayRotation(context: Context): Int {
        // A context that is not an Activity keeps -1, which lies outside the rotation values 0 to
        // 3.
        var rotation = -1
        if (context is Activity) {
            // Display.rotation is one of Surface.ROTATION_0, _90, _180 or _270, which are the ints
            // 0 to 3.
            rotation = context.windowManager.defaultDisplay.rotation
        }
        FigLogManager.info(TAG, "getDisplayRotation, rotation=%s", rotation)
        return rotation
    }

    /**
     * 是否启用刘海屏适配，由配置fig_adapter_notch_screen决定
     *
     * @return
     */
    fun isAdapterNotchScreen(): Boolean {
        val callback = FigGamingRoomComponent.mCallback
        // A null callback gives a null config, which is not 1, so the feature counts as off. Only
        // the exact value 1 turns it on.
        val config = callback?.getIntConfig("fig_adapter_notch_screen", 0)
        FigLogManager.info(TAG, "adapterNotchScreen config=%s", config)
        return config == 1
    }

    /**
     * 显示到刘海内
     */
    fun adapterLayoutInDisplayCutoutMode(activity: Activity, edges: Boolean) {
        // layoutInDisplayCutoutMode exists only from API 28, so older releases leave the window
        // untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        val window = activity.window
        val lp = window.attributes
        // Android P 实现刘海的适配，这里要保留一个开关
        if (isAdapterNotchScreen()) {
            lp.layoutInDisplayCutoutMode = if (edges) WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES else WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        } else {
            // With the flag off, the window is never laid out over the cutout area, whatever edges
            // says.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        }
        // Assigning the attributes back is what applies the change; editing lp alone does not
        // update the window.
        window.attributes = lp
    }

    /**
     * mSizeRect is the cutout's bounding box. mInsetRect packs the safe insets as left, top, right
     * and bottom into a Rect, and is null when the size came from the pre-P ROM lookups.
     */
    class NotchParams(var mSizeRect: Rect, var mInsetRect: Rect?) {

        /**
         * 0,1,2,3分别代表上左下右
         */
        var mRotation = 0

        /**
         * These flags only test the stored rotation value: for example, rotation 1 (ROTATION_90)
         * makes isLeft true.
         */
        val isTop: Boolean
            get() = mRotation == 0
        val isLeft: Boolean
            get() = mRotation == 1
        val isBottom: Boolean
            get() = mRotation == 2
        val isRight: Boolean
            get() = mRotation == 3

        override fun toString(): String {
            return "NotchParams(mSizeRect=$mSizeRect, mInsetRect=$mInsetRect, mRotation=$mRotation)"
        }
    }

    //region Notch 计算
    fun getNotchParams(view: View?): NotchParams? {
        // Returns null while the config flag is off, even when the device has a cutout.
        if (isAdapterNotchScreen()) {
            return getNotchParamsIgnoreConfig(view)
        }
        return null
    }

    /**
     * 尽量不要在attachwindow之前调用，未attach时返回null
     */
    fun getNotchParamsIgnoreConfig(view: View?): NotchParams? {
        view ?: let {
            FigLogManager.error(TAG, "getNotchParams view is null")
            return null
        }
        // rootWindowInsets is only meaningful once the view is attached, and getDisplayRotation
        // needs an Activity context to return a real rotation.
        if (!view.isAttachedToWindow || view.context !is Activity) {
            return null
        }
        val rotation = getDisplayRotation(view.context)
        // Each branch fills its slot lazily. For example, the first call at rotation 1 computes
        // and stores mRotation90NotchParams, and later calls at rotation 1 return that same
        // object.
        if (rotation == 0) {
            if (mRotation0NotchParams == null) {
                mRotation0NotchParams = initNotchParams(view, rotation)
            }
            mRotation0NotchParams?.mRotation = rotation
            return mRotation0NotchParams
        } else if (rotation == 1) {
            if (mRotation90NotchParams == null) {
                mRotation90NotchParams = initNotchParams(view, rotation)
            }
            mRotation90NotchParams?.mRotation = rotation
            return mRotation90NotchParams
        } else if (rotation == 2) {
            if (mRotation180NotchParams == null) {
                mRotation180NotchParams = initNotchParams(view, rotation)
            }
            mRotation180NotchParams?.mRotation = rotation
            return mRotation180NotchParams
        } else if (rotation == 3) {
            if (mRotation270NotchParams == null) {
                mRotation270NotchParams = initNotchParams(view, rotation)
            }
            mRotation270NotchParams?.mRotation = rotation
            return mRotation270NotchParams
        }
        return null
    }

    private fun initNotchParams(view: View, rotation: Int): NotchParams? {
        var notchParams: NotchParams? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null displayCutout skips the let block and reaches the run block, which falls back
            // to the ROM-based lookup. A non-null cutout never reaches the fallback, even if it
            // has no bounding rects.
            view.rootWindowInsets.displayCutout?.let { displayCutout ->
                FigLogManager.info(TAG, "getNotchParams displayCutout=%s", displayCutout)
                val rects = displayCutout.boundingRects
                if (rects.isEmpty()) {
                    FigLogManager.error(TAG, "getNotchParams not notch")
                } else {
                    FigLogManager.info(TAG, "getNotchParams is notch:" + rects.size)
                    // 只取第一个刘海区域
                    for (rect in rects) {
                        FigLogManager.info(TAG, "getNotchParams rect:$rect")
                        notchParams = NotchParams(
                            rect,
                            Rect(
                                displayCutout.safeInsetLeft, displayCutout.safeInsetTop,
                                displayCutout.safeInsetRight, displayCutout.safeInsetBottom
                            )
                        )
                        break
                    }
                }
            } ?: run {
                FigLogManager.error(TAG, "getNotchParams displayCutout is empty")
                notchParams = getNotchParamsBelowP(view.context, rotation)
            }
        } else {
            notchParams = getNotchParamsBelowP(view.context, rotation)
        }
        FigLogManager.info(TAG, "getNotchParams, notchParams=%s", notchParams)
        return notchParams
    }

    private fun getNotchParamsBelowP(context: Context, rotation: Int): NotchParams? {
        var notchParams: NotchParams? = null
        val notchRect: Rect?
        if (FigRomUtils.isHuawei()) {
            if (hasNotchAtHuawei(context)) {
                val notchSize = getNotchSizeAtHuawei(context)
                notchRect = covertParam(notchSize.getOrElse(0) { 0 }, notchSize.getOrElse(1) { 0 }, rotation)
                notchParams = NotchParams(notchRect, null)
            }
        } else if (FigRomUtils.isOppo()) {
            if (hasNotchAtOPPO(context)) {
                // This branch uses a fixed width and height in pixels instead of querying the
                // device.
                notchRect = covertParam(324, 80, rotation)
                notchParams = NotchParams(notchRect, null)
            }
        } else if (FigRomUtils.isVivo()) {
            if (hasNotchAtVivo(context)) {
                // The size is given in dp and converted to pixels with DensityUtil.dip2px, so it
                // follows screen density.
                notchRect = covertParam(DensityUtil.dip2px(context, 100f), DensityUtil.dip2px(context, 27f), rotation)
                notchParams = NotchParams(notchRect, null)
            }
        } else if (FigRomUtils.isMiui()) {
            if (hasNotchAtMI(context)) {
                val notchSize = getNotchSizeAtMI(context)
                notchRect = covertParam(notchSize.getOrElse(0) { 0 }, notchSize.getOrElse(1) { 0 }, rotation)
                notchParams = NotchParams(notchRect, null)
            }
        }
        return notchParams
    }

    /**
     * 按屏幕方向，把居中的刘海尺寸转换为对应边上的rect
     * [notchWidth] 刘海的宽度
     * [notchHeight] 刘海的高度
     * [rotation] 对应[Surface.ROTATION_90]...
     */
    private fun covertParam(notchWidth: Int, notchHeight: Int, rotation: Int): Rect {
        // 顶部居中，底部居中
        val screenWidth: Int = FigSystemUiUtils.getDisplayWidth()
        val screenHeight: Int = FigSystemUiUtils.getDisplayHeight()
        // For a 1080-wide display and a 324-wide notch, left = (1080 - 324) / 2 = 378 and right =
        // (1080 + 324) / 2 = 702, so the notch is centred.
        val notchLeft = (screenWidth - notchWidth) / 2
        val notchRight = (screenWidth + notchWidth) / 2

        // ROTATION_90 moves the same span onto the y axis, with x running from 0 to notchHeight.
        // ROTATION_180 and ROTATION_270 place the notch between screenHeight - notchHeight and
        // screenHeight. Any other value, such as -1, gets the ROTATION_0 rect.
        return when (rotation) {
            Surface.ROTATION_0 -> Rect(notchLeft, 0, notchRight, notchHeight)
            Surface.ROTATION_90 -> Rect(0, notchLeft, notchHeight, notchRight)
            Surface.ROTATION_180 -> Rect(notchLeft, screenHeight - notchHeight, notchRight, screenHeight)
            Surface.ROTATION_270 -> Rect(screenHeight - notchHeight, notchLeft, screenHeight, notchRight)
            else -> Rect(notchLeft, 0, notchRight, notchHeight)
        }
    }
    //endregion

    //region huawei
    /**
     * [class]com.huawei.android.util.HwNotchSizeUtil
     */
    private fun hasNotchAtHuawei(context: Context): Boolean {
        try {
            // The class is loaded by reflection, so devices without it just log and return false.
            // Because the method is static, the receiver passed to invoke is ignored. A failed
            // cast also lands in the generic catch.
            val HwNotchSizeUtil = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            return get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: ClassNotFoundException) {
            FigLogManager.error(TAG, "hasNotchAtHuawei ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            FigLogManager.error(TAG, "hasNotchAtHuawei NoSuchMethodException")
        } catch (e: Exception) {
            FigLogManager.error(TAG, "hasNotchAtHuawei Exception")
        }
        return false
    }

    /**
     * [class]com.huawei.android.util.HwNotchSizeUtil
     */
    private fun getNotchSizeAtHuawei(context: Context): IntArray {
        // This {0, 0} default is returned when reflection fails. covertParam turns it into a
        // zero-size rect at the middle of the edge, which is still non-null and so still cached.
        val ret = intArrayOf(0, 0)
        try {
            val HwNotchSizeUtil = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("getNotchSize")
            return get.invoke(HwNotchSizeUtil) as IntArray
        } catch (e: ClassNotFoundException) {
            FigLogManager.error(TAG, "getNotchSizeAtHuawei ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            FigLogManager.error(TAG, "getNotchSizeAtHuawei NoSuchMethodException")
        } catch (e: Exception) {
            FigLogManager.error(TAG, "getNotchSizeAtHuawei Exception")
        }
        return ret
    }
    //endregion

    //region OPPO
    private fun hasNotchAtOPPO(context: Context): Boolean {
        // Here the notch is detected from a declared system feature rather than by reflection.
        return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }
    //endregion

    //region Vivo
    @Throws(IllegalArgumentException::class)
    private fun getSystemPropertiesInt(context: Context, key: String, def: Int): Int {
        // Reads an int system property through android.os.SystemProperties.getInt by reflection.
        // Any failure is logged and def is returned, so the exception named in @Throws is not
        // thrown from here.
        var ret = def
        try {
            val clz = context.classLoader.loadClass("android.os.SystemProperties")
            val get = clz.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            ret = get.invoke(clz, key, def) as Int
        } catch (e: Exception) {
            FigLogManager.error(TAG,"getSystemPropertiesInt error ", e)
        }
        return ret
    }

    /**
     * [class]android.util.FtFeature
     */
    private fun hasNotchAtVivo(context: Context): Boolean {
        var ret = false
        try {
            val FtFeature = context.classLoader.loadClass("android.util.FtFeature")
            val get = FtFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            // Any missing class or method, or an unexpected return type, leaves ret false.
            ret = get.invoke(FtFeature, 0x20) as Boolean
        } catch (e: Exception) {
            FigLogManager.error(TAG, "hasNotchAtVivo Exception ", e)
        }
        return ret
    }
    //endregion

    //region 小米手机
    private fun hasNotchAtMI(context: Context): Boolean {
        // Only a property value of exactly 1 counts as a notch; an unset property gives the
        // default 0.
        val ret = getSystemPropertiesInt(context, "ro.miui.notch", 0);
        return ret == 1;
    }

    private fun getNotchSizeAtMI(context: Context): IntArray {
        val ret = intArrayOf(0, 0)
        // getIdentifier returns 0 when the platform has no such resource, so each dimension stays
        // 0 unless it is defined.
        val resourceId: Int = context.resources.getIdentifier("notch_width", "dimen", "android")
        if (resourceId > 0) {
            ret[0] = context.resources.getDimensionPixelSize(resourceId)
        }
        val resourceId2: Int = context.resources.getIdentifier("notch_height", "dimen", "android")
        if (resourceId2 > 0) {
            ret[1] = context.resources.getDimensionPixelSize(resourceId2)
        }
        return ret
    }
    //endregion
}
