package com.dallevex.fig.gamingroom.impl.laboratory

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.util.ArrayList
import java.util.Collections

import kotlin.math.max

/**
 * Holds at most one preview TextureView. Call destroy before init can attach a new view.
 */
object FigCameraPreview {
    const val TAG: String = "FigCameraPreview"

    private var mTextureView: FigAutoFitTextureView? = null
    private var mSurfaceTextureListener: TextureView.SurfaceTextureListener? = null

    /** Max preview width */
    const val MAX_PREVIEW_WIDTH: Int = 1920

    /** Max preview height */
    const val MAX_PREVIEW_HEIGHT: Int = 1080

    internal var mPreviewSize: Size? = null

    fun init(
        context: Context,
        parent: ViewGroup,
        params: ViewGroup.LayoutParams,
        index: Int,
        listener: TextureView.SurfaceTextureListener,
    ) {

        // While a view exists, init does nothing, so the parent, index and listener of a second
        // call are ignored.
        if (mTextureView == null) {
            mTextureView = FigAutoFitTextureView(context)
            // The internal listener wraps the caller's listener, so orientation tracking starts
            // and stops with the surface.
            mTextureView?.surfaceTextureListener = this.surfaceTextureListener
            parent.addView(mTextureView, index, params)
            mSurfaceTextureListener = listener
        }
    }

    fun destroy() {
        mTextureView?.let {
            val parent = it.parent as ViewGroup?
            parent?.removeView(it)
        }

        mTextureView = null

        mSurfaceTextureListener = null
    }

    /**
     * Returns null until the SurfaceTexture is available. Each call wraps the texture in a new
     * Surface.
     */
    fun getSurface(): Surface? {
        return mTextureView?.surfaceTexture?.let {
            Surface(it)
        }
    }

    private val mOrientationListener = object : FigOrientationManager.OrientationChangeListener {
        override fun onOrientationChanged(newOrientation: Int, screenRotation: Int) {
            // Only changes to landscape reapply the transform, using the rotation the orientation
            // manager supplies.
            if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                configureTransform(screenRotation)
            }
        }
    }

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
            FigLogManager.info(TAG, "onSurfaceTextureAvailable")
            FigOrientationManager.registerOrientationChangedListener(mOrientationListener)
            mSurfaceTextureListener?.onSurfaceTextureAvailable(st, width, height)
        }

        override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
            FigOrientationManager.unregisterOrientationChangedListener(mOrientationListener)
            mSurfaceTextureListener?.onSurfaceTextureDestroyed(st)
            // Returning true lets TextureView release the SurfaceTexture itself.
            return true
        }

        override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {
            configureTransform()
            mSurfaceTextureListener?.onSurfaceTextureSizeChanged(st, width, height)
        }

        override fun onSurfaceTextureUpdated(st: SurfaceTexture) {
            mSurfaceTextureListener?.onSurfaceTextureUpdated(st)
        }
    }

    internal fun setAspectRatio(previewSize: Size) {
        mTextureView?.let {
            // Camera sizes are given in sensor orientation. In landscape they are used as they
            // are; in portrait, width and height are swapped.
            if (it.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                it.setAspectRatio(previewSize.width, previewSize.height)
            } else {
                it.setAspectRatio(previewSize.height, previewSize.width)
            }
        }
    }

    fun configureTransform() {
        // With no top activity, the transform is left unchanged.
        val activity = FigLifecycleManager.gStack.topActivity() as Activity? ?: return
        val rotation = activity.windowManager.defaultDisplay.rotation
        configureTransform(rotation)
    }

    /**
     * 调整PreviewView的适应参数。
     */
    private fun configureTransform(rotation: Int) {
        val textureView = mTextureView ?: return
        // Does nothing until setUpCameraOutputs has chosen a preview size.
        val previewSize = mPreviewSize ?: return
        val matrix = Matrix()
        var degrees = 0f
        val viewRect = RectF(0f, 0f, textureView.width.toFloat(), textureView.height.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        // The buffer rect is built with height and width swapped, so it matches the view once
        // rotated by 90 degrees.
        val bufferRect =
            RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())

        when (rotation) {
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                // Centres the buffer over the view so the mapping and the scale below keep the
                // same centre.
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                // The larger ratio fills the view and crops the overflow. A 1920x1080 view with a
                // 1280x720 preview gives max(1.5, 1.5) = 1.5.
                val scale: Float =
                    max(
                        textureView.height.toFloat() / previewSize.height,
                        textureView.width.toFloat() / previewSize.width
                    )
                matrix.setRectToRect(
                    viewRect,
                    bufferRect,
                    Matrix.ScaleToFit.FILL
                )
                matrix.postScale(scale, scale, centerX, centerY)
                // ROTATION_90 (1) gives -90 degrees and ROTATION_270 (3) gives 90 degrees.
                degrees = (90 * (rotation - 2)).toFloat()
            }
            // ROTATION_180 only rotates. ROTATION_0 keeps the identity matrix.
            Surface.ROTATION_180 -> {
                degrees = 180f
            }
        }
        matrix.postRotate(degrees, centerX, centerY)
        textureView.setTransform(matrix)
        FigLogManager.info(
            TAG,
            "configureTransform viewWidth=${textureView.width}, viewHeight=${textureView.height}, degrees=$degrees"
        )
    }

    fun setUpCameraOutputs(sensorOrientation: Int, largestSize: Size, outputSizes: Array<Size>) {
        val activity = FigLifecycleManager.gStack.topActivity() as Activity? ?: return
        // The view must be laid out: a 0x0 size makes every option count as big enough.
        val textureView = mTextureView ?: return
        FigLogManager.info(
            TAG,
            "setUpCameraOutputs sensorOrientation=$sensorOrientation, largestSize=$largestSize"
        )
        val textureW = textureView.width
        val textureH = textureView.height
        FigLogManager.info(
            TAG,
            "setUpCameraOutputs textureW=${textureView.width}, textureH=${textureView.height}"
        )
        val rotation = activity.windowManager.defaultDisplay.rotation
        // Find out if we need to swap dimension to get the preview size relative to sensor
        // coordinate.
        val swappedDimensions = areDimensionsSwapped(rotation, sensorOrientation)
        val displaySize = Point()
        activity.windowManager.defaultDisplay.getSize(displaySize)
        // Puts the texture size into sensor coordinates, so it can be compared with the camera's
        // output sizes.
        val rotatedPreviewWidth = if (swappedDimensions) textureH else textureW
        val rotatedPreviewHeight = if (swappedDimensions) textureW else textureH
        val maxPreviewWidth = if (swappedDimensions) displaySize.y else displaySize.x
        val maxPreviewHeight = if (swappedDimensions) displaySize.x else displaySize.y

        // 确保最大尺寸不超过最大预览尺寸
        val finalMaxWidth =
            if (maxPreviewWidth > MAX_PREVIEW_WIDTH) {
                MAX_PREVIEW_WIDTH
            } else {
                maxPreviewWidth
            }
        val finalMaxHeight =
            if (maxPreviewHeight > MAX_PREVIEW_HEIGHT) {
                MAX_PREVIEW_HEIGHT
            } else {
                maxPreviewHeight
            }
        // largestSize sets only the aspect ratio that candidates must match.
        mPreviewSize = chooseOptimalSize(
            outputSizes,
            rotatedPreviewWidth,
            rotatedPreviewHeight,
            finalMaxWidth,
            finalMaxHeight,
            largestSize
        )
        FigLogManager.info(TAG, "previewSize=$mPreviewSize")
        // 在主线程设置宽高比并更新变换
        FigLifecycleManager.runOnMainThread {
            setAspectRatio(mPreviewSize!!)
            configureTransform()
        }
    }

    /**
     * Given `choices` of `Size`s supported by a camera, chooses the smallest one whose width and
     * height are at least as large as the respective requested values, and whose aspect ratio
     * matches with the specified value.
     *
     * @param choices The list of sizes that the camera supports for the intended output
     * class
     * @param textureViewWidth The width of the texture view relative to sensor coordinate
     * @param textureViewHeight The height of the texture view relative to sensor coordinate
     * @param maxWidth The maximum width that can be chosen
     * @param maxHeight The maximum height that can be chosen
     * @param aspectRatio The aspect ratio
     * @return The optimal `Size`, or an arbitrary one if none were big enough
     */
    private fun chooseOptimalSize(
        choices: Array<Size>,
        textureViewWidth: Int,
        textureViewHeight: Int,
        maxWidth: Int,
        maxHeight: Int,
        aspectRatio: Size
    ): Size {
        // Collect the supported resolutions that are at least as big as the preview Surface
        val bigEnough: MutableList<Size> = ArrayList()
        // Collect the supported resolutions that are smaller than the preview Surface
        val notBigEnough: MutableList<Size> = ArrayList()
        // w must be non-zero; the integer division below would throw otherwise.
        val w = aspectRatio.width
        val h = aspectRatio.height
        for (option in choices) {
            if (option.width <= maxWidth &&
                option.height <= maxHeight &&
                option.height == option.width * h / w
            ) {
                if (option.width >= textureViewWidth &&
                    option.height >= textureViewHeight
                ) {
                    bigEnough.add(option)
                } else {
                    notBigEnough.add(option)
                }
            }
        }

        // Pick the smallest of those big enough. If there is no one big enough, pick the
        // largest of those not big enough.
        return when {
            bigEnough.size > 0 -> {
                Collections.min(bigEnough, FigSizesByAreaComparator())
            }
            notBigEnough.size > 0 -> {
                Collections.max(notBigEnough, FigSizesByAreaComparator())
            }
            else -> {
                FigLogManager.error(TAG, "Couldn't find any suitable preview size")
                // The fallback can break the maximum or the aspect ratio. With no choices at all,
                // it returns the texture size itself.
                if (choices.isNotEmpty()) choices[0] else Size(textureViewWidth, textureViewHeight)
            }
        }
    }

    /**
     * Determines if the dimensions are swapped given the phone's current rotation.
     *
     * @param displayRotation The current rotation of the display
     * @param sensorOrientation The sensor orientation.
     * @return true if the dimensions are swapped, otherwise false.
     */
    private fun areDimensionsSwapped(displayRotation: Int, sensorOrientation: Int): Boolean {
        var swappedDimensions = false
        FigLogManager.info(
            TAG,
            "areDimensionsSwapped displayRotation=$displayRotation, sensorOrientation=$sensorOrientation"
        )
        when (displayRotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                // In ROTATION_0 or ROTATION_180, a sensor mounted at 90 or 270 degrees is sideways
                // to the display.
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    swappedDimensions = true
                }
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                if (sensorOrientation == 0 || sensorOrientation == 180) {
                    swappedDimensions = true
                }
            }
            else -> {
                // An unknown rotation is logged and treated as not swapped.
                FigLogManager.error(TAG, "Display rotation is invalid: $displayRotation")
            }
        }
        return swappedDimensions
    }
}
