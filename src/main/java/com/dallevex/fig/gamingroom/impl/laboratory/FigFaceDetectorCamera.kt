/*
 * Runs one Camera2 capture pipeline for face detection and keeps all of its state in this single
 * object. openCamera starts a handler thread, picks the first backward-compatible camera with the
 * requested facing, sizes the outputs and asks the system to open it. onOpened then builds a
 * session over an ImageReader surface and the preview surface, and onConfigured starts a repeating
 * preview request and initializes the detector. Each YUV frame from the reader is turned into
 * bytes and passed to FigFaceDetectorEngine.startDetector. A one-permit semaphore stops
 * closeCamera from tearing down while an open is pending, and closeCamera then releases the
 * session, device, reader, detector, preview and thread, in that order.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.util.Size
import android.view.Surface
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

internal object FigFaceDetectorCamera {
    /**
     * Upper bound on the preview width: setUpCameraOutputs keeps the first SurfaceTexture size
     * whose width is at most this.
     */
    private const val MAX_IMAGE_WIDTH = 720
    private const val REQUEST_CAMERA_PERMISSION = 1001
    private const val TAG = "FigFaceDetectorCamera"

    private val mCaptureImageFormat = ImageFormat.YUV_420_888
    /**
     * Stays null when no preview size fits or setup throws, and then no ImageReader is created.
     */
    private var mOutputSize: Size? = null// 预览最佳输出尺寸
    private var mSensorOrientation = 0// 摄像头方向
    internal var mCameraFacing = CameraCharacteristics.LENS_FACING_BACK
    /**
     * The default 20,000,000 ns is 20 ms per frame, or 50 fps, and is kept unless the stream map
     * reports a positive minimum for the chosen size.
     */
    private var mOutputMinFrameDuration = 20000000L // 1000_000_000L / 50
    private var mCameraDevice: CameraDevice?= null
    private var mImageReader: ImageReader?= null
    private var mCameraCaptureSession:CameraCaptureSession ?= null
    private var mCaptureRequest:CaptureRequest ?= null

    private var mActivity:Activity?= null
    /**
     * One permit, taken before cameraManager.openCamera and given back in onOpened, in
     * onDisconnected for a device that was never stored, or when openCamera throws; closeCamera
     * takes it so it cannot close while an open is still in flight.
     */
    private val mCameraOpenCloseLock = Semaphore(1)

    private var mHandler: Handler? = null

    val mCameraStateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            FigLogManager.info(TAG, "onOpened")
            mCameraOpenCloseLock.release()
            mCameraDevice = camera
            createCaptureSession()
        }
        override fun onDisconnected(camera: CameraDevice) {
            FigLogManager.info(TAG, "onDisconnected")
            // A device that was never stored here failed before onOpened, so its open still holds
            // the permit; a stored device already gave the permit back in onOpened.
            if (mCameraDevice !== camera) {
                mCameraOpenCloseLock.release()
            }
            camera.close()
            mCameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            FigLogManager.info(TAG, "onError error=$error")
            // Errors are handled the same way as a disconnect: the permit logic runs, the device
            // is closed and the field is cleared.
            onDisconnected(camera)
        }
    }

    /**
     * Runs on mHandler for every frame; each image is closed after detection so that the reader's
     * two buffers are free for later frames.
     */
    val mOnImageAvailableListener = ImageReader.OnImageAvailableListener { reader:ImageReader ->
        reader.acquireNextImage()?.run {
            // A frame that parse returns null for skips detection but is still closed below.
            FigImage2ByteArray.parse(this)?.let {
                FigFaceDetectorEngine.startDetector(it, width, height, mCameraFacing)
            }
            close()
        }
    }

    private val mCaptureStateCallback = object : CameraCaptureSession.StateCallback() {
        override fun onConfigureFailed(session: CameraCaptureSession) {
            FigLogManager.error(TAG, "onConfigureFailed error ")
        }
        override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
            // Does nothing when the device has been cleared in the meantime, for example by
            // closeCamera or a disconnect.
            mCameraDevice?.run {
                mCameraCaptureSession = cameraCaptureSession
                try {
                    val builder = createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    builder.set(CaptureRequest.SENSOR_FRAME_DURATION, mOutputMinFrameDuration)
                    // A missing surface is left out, so the request only targets the surfaces the
                    // session was created with.
                    FigCameraPreview.getSurface()?.run {
                        builder.addTarget(this)
                    }
                    mImageReader?.surface?.run {
                        builder.addTarget(this)
                    }

                    mCaptureRequest = builder.build()
                    // The repeating request keeps frames flowing to the preview and to
                    // mOnImageAvailableListener until the session is closed.
                    mCameraCaptureSession?.setRepeatingRequest(mCaptureRequest!!, mCaptureCallback, mHandler)

                    FigLogManager.info(TAG, "createCaptureSession success")
                    // mActivity is null after closeCamera, so a configuration that finishes late
                    // does not start the detector.
                    mActivity?.run {
                        FigFaceDetectorEngine.initDetector(this)
                    }
                } catch (e:Exception) {
                    FigLogManager.error(TAG, "createCaptureSession error ", e)
                }
            }
        }
    }

    private val mCaptureCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
            super.onCaptureFailed(session, request, failure)
            FigLogManager.debug(TAG, "onCaptureFailed")
        }
    }

    private fun createCaptureSession() {
        try {
            mImageReader = mOutputSize?.run {
                // A two-image YUV_420_888 buffer at the preview size, with its callbacks delivered
                // on the background handler.
                ImageReader.newInstance(width, height, mCaptureImageFormat, 2).also {
                    it.setOnImageAvailableListener(mOnImageAvailableListener, mHandler)
                }
            }

            val surfaces = ArrayList<Surface>()
            mImageReader?.surface?.apply {
                surfaces.add(this)
            }
            FigCameraPreview.getSurface()?.apply {
                surfaces.add(this)
            }
            mCameraDevice?.createCaptureSession(surfaces, mCaptureStateCallback, mHandler)
        } catch (e:Exception) {
            FigLogManager.error(TAG, "createCaptureSession error ", e)
        }
    }

    /**
     * Returns null when no camera matches or when a camera query throws.
     */
    private fun getFirstCameraIdFacing(cameraManager: CameraManager, facing: Int = CameraCharacteristics.LENS_FACING_BACK):String? {
        var cameraId: String? = null
        try {
            // 仅保留向后兼容的摄像头
            val cameraIdList = cameraManager.cameraIdList
            val cameraIds = ArrayList<String>()
            for (id in cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
                if (capabilities?.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) == true) {
                    cameraIds.add(id)
                }
            }

            for (id in cameraIds) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                // Cameras that report no facing are skipped.
                val cFacing = characteristics.get(CameraCharacteristics.LENS_FACING) ?: continue
                if (cFacing == facing) {
                    cameraId = id
                    break
                }
            }
        } catch (e:Exception) {
            FigLogManager.error(TAG, "getFirstCameraIdFacing error ", e)
        }
        FigLogManager.info(TAG, "getFirstCameraIdFacing facing=$facing, cameraId=$cameraId")
        return cameraId
    }

    /**
     * Returns with nothing changed when the stream configuration map is absent; an exception is
     * logged and leaves the earlier values in place.
     */
    private fun setUpCameraOutputs(cameraManager: CameraManager, cameraId: String) {
        try {
            val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
            val configurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return

            val outputSizes2Jpeg = configurationMap.getOutputSizes(mCaptureImageFormat)
            // The largest YUV size by area goes only to FigCameraPreview; the detector stream uses
            // the preview size chosen below.
            val largest = Collections.max(outputSizes2Jpeg.toList(), FigSizesByAreaComparator())

            val outputSizes2Preview = configurationMap.getOutputSizes(SurfaceTexture::class.java)
            // Given sizes listed as 1920x1080, 1280x720, 720x480, this picks 720x480. The result
            // depends on the order the map returns.
            val previewSize: Size? = outputSizes2Preview.firstOrNull { it.width <= MAX_IMAGE_WIDTH }
            mOutputSize = previewSize

            mSensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0

            FigCameraPreview.setUpCameraOutputs(mSensorOrientation, largest, outputSizes2Preview)

            val duration = configurationMap.getOutputMinFrameDuration(mCaptureImageFormat, mOutputSize)
            // A non-positive duration leaves the previous value, which is the 50 fps default on
            // the first run.
            if (duration > 0) {
                mOutputMinFrameDuration = duration
            }
            FigLogManager.info(TAG, "setUpCameraOutputs sensorOrientation=$mSensorOrientation, outputSize=$mOutputSize, minFrameDuration=$duration")
        } catch (e: Exception) {
            FigLogManager.error(TAG, "setUpCameraOutputs error ", e)
        }
    }

    private fun startBackgroundThread() {
        mHandler = FigThreadManager.newThreadHandler(TAG)
    }

    /**
     * Pending callbacks are dropped before the looper quits, and the handler is nulled so that the
     * next openCamera builds a new thread.
     */
    private fun stopBackgroundThread() {
        mHandler?.let {
            it.removeCallbacksAndMessages(null)
            it.looper.quitSafely()
        }
        mHandler = null
    }

    fun closeCamera() {
        FigLogManager.info(TAG, "closeCamera")
        // Cleared first, so that a pending onConfigured skips detector initialization.
        mActivity = null
        try {
            // Blocks until any open in flight has reached onOpened or failed.
            mCameraOpenCloseLock.acquire()
            mCameraCaptureSession?.run {
                close()
            }
            mCameraCaptureSession = null

            mCameraDevice?.run {
                close()
            }
            mCameraDevice = null

            mImageReader?.run {
                close()
            }
            mImageReader = null
        } catch (e: InterruptedException) {
            FigLogManager.error(TAG, "closeCamera error=$e")
        } finally {
            mCameraOpenCloseLock.release()
        }
        // The detector, preview and thread are torn down after the camera objects and outside the
        // lock.
        FigFaceDetectorEngine.destroyDetector()
        FigCameraPreview.destroy()
        stopBackgroundThread()
    }

    @SuppressLint("MissingPermission")
    fun openCamera(context: Activity, facing: Int) {
        // Only one device is open at a time; a call while a device is stored is ignored.
        if (mCameraDevice != null) {
            return
        }

        FigLogManager.info(TAG, "openCamera facing=$facing")
        try {
            startBackgroundThread()
            // Each early return stops the thread that was just started.
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager? ?: run { stopBackgroundThread(); return }
            val cameraId = getFirstCameraIdFacing(cameraManager, facing)?.also {
                setUpCameraOutputs(cameraManager, it)
            } ?: run { stopBackgroundThread(); return }

            mCameraFacing = facing

            // Waits up to 2.5 seconds for the permit; on timeout the open is abandoned and the
            // thread stopped.
            if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                FigLogManager.error(TAG, "openFrontCamera Time out waiting to lock camera opening.")
                stopBackgroundThread()
                return
            }

            try {
                cameraManager.openCamera(cameraId, mCameraStateCallback, mHandler)
            } catch (e: Exception) {
                // Gives the permit back before rethrowing, so it is not left held.
                mCameraOpenCloseLock.release()
                throw e
            }
            // Set after the open request so that onConfigured can pass it to initDetector.
            mActivity = context
        } catch (e: Exception) {
            FigLogManager.error(TAG, "openCamera error ", e)
            stopBackgroundThread()
        }
    }
}
