/*
 * Wraps a native human-action detector. initDetector creates it from asset models and sets
 * thresholds, startDetector runs it on each camera frame, and destroyDetector frees it and reports
 * how long detection ran. For each frame, the device orientation is bucketed into a code for the
 * native call. The first face's action bits are then remapped into head-action bits, and both are
 * sent to FigLaboratoryModule.onDetectResult. isInited and mStartDetectTime are shared across
 * these calls, so initDetector has to run before startDetector, and destroyDetector resets both.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.content.Context
import com.dallevex.ai.HYHumanActionNative
import com.dallevex.ai.model.HYHumanAction
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.io.File

internal object FigFaceDetectorEngine {
    private const val MAX_DETECT_FACE_NUM = 4// 最大检测人脸数目
    private const val TAG = "FigFaceDetectorEngine"

    private val MODEL_FACE106 = "model" + File.separator + "hyai_mobile_sdk_face106_v1.4.0.model"
    private val MODEL_FACE_EXTRA = "model" + File.separator + "hyai_mobile_sdk_face_extra_v1.4.0.model"

    /**
     * Set only from the result of createInstanceFromAssetFile, and cleared on destroy or on a
     * RuntimeException.
     */
    private var isInited = false

    private var mHYHumanActionNative: HYHumanActionNative? = null
    private var mStartDetectTime = 0L

    private var DETECTOR_CONFIG = 16777249L

    private val mOrientationListener = object : FigOrientationManager.OrientationChangeListener {
        override fun onOrientationChanged(newOrientation: Int, screenRotation: Int) {
            // do nothing
        }
    }

    /**
     * Only the first face is used. For example, a faceAction of 0x41 sets head bits 0x1 (from
     * 0x40) and 0x2 (from 0x1), giving a headAction of 0x3.
     */
    private fun fetchDetectResult(humanAction:HYHumanAction) {
        var faceAction = 0
        var headAction = 0
        // With no face, both values stay 0 and 0, 0 is still reported.
        if (humanAction.faceCount > 0) {
            humanAction.faces.getOrNull(0)?.run {
                faceAction = this.faceAction.toInt()

                // 将检测到的人脸动作位映射为头部动作位
                if ((faceAction and 0x40) > 0) {
                    headAction = headAction.or(1)
                }
                if ((faceAction and 0x8) > 0) {
                    headAction = headAction.or(0x8)
                }
                if ((faceAction and 0x10) > 0) {
                    headAction = headAction.or(0x10)
                }
                if ((faceAction and 0x1) > 0) {
                    headAction = headAction.or(0x2)
                }
                if ((faceAction and 0x2) > 0) {
                    headAction = headAction.or(0x4)
                }
            }
        }
        FigLaboratoryModule.onDetectResult(faceAction, headAction)
    }

    /**
     * Buckets the orientation in degrees: 90 gives 2, 180 gives 1, 270 gives 0, and 10 or 330 fall
     * through to 3.
     */
    private fun getDeviceOrientation(cameraFacing:Int): Int {
        return when(FigOrientationManager.getOrientationInDegrees()) {
            in 45..134 -> {
                2
            }
            in 135..224 -> {
                1
            }
            in 225..314 -> {
                0
            }
            else -> {
                3
            }
        }
    }

    fun destroyDetector() {
        FigLogManager.info(TAG,"destroyDetector")
        // The run time is reported only when an instance existed; the listener is unregistered
        // either way.
        mHYHumanActionNative?.run {
            destroyInstance()
            mHYHumanActionNative = null
            isInited = false
            val cost = System.currentTimeMillis() - mStartDetectTime
            mStartDetectTime = 0L
            FigGamingRoomReport.onFaceDetectEvent(cost)
        }
        FigOrientationManager.unregisterOrientationChangedListener(mOrientationListener)
    }

    fun initDetector(context: Context): Boolean {
        if (isInited) {
            return true
        }

        try {
            if (mHYHumanActionNative == null) {
                mHYHumanActionNative = HYHumanActionNative()
            }

            mHYHumanActionNative?.apply {
                // Only this result decides isInited; the two sub-model results below are only
                // logged.
                isInited = createInstanceFromAssetFile(context, null, 131649, context.assets)
                val addFace106 = addSubModelFromAssetFile(MODEL_FACE106, context.assets)
                val addFaceExtra = addSubModelFromAssetFile(MODEL_FACE_EXTRA, context.assets)
                FigLogManager.info(TAG, "initDetector ${addFace106}, $addFaceExtra")

                // 检测阈值设置
                setParam(1, 4.0f)
                setParam(3, 80.0f)
                setParam(4, 80.0f)
                setParam(2, 80.0f)
            }

            // These steps run even when creation returned false, and since isInited stays false, a
            // later call retries with the same native object.
            FigLaboratoryModule.onStartDetect()
            FigOrientationManager.registerOrientationChangedListener(mOrientationListener)
            mStartDetectTime = System.currentTimeMillis()
            FigGamingRoomReport.onEvent("usr/click/face-control/people")
            FigLogManager.info(TAG,"initDetector success")
        } catch (e: RuntimeException) {
            FigLogManager.error(TAG, "initDetector error ", e)
            isInited = false
        }
        return isInited
    }

    fun resetDetector() {
        FigLogManager.info(TAG,"resetDetector")
        mHYHumanActionNative?.run {
            reset()
        }
    }

    fun startDetector(data: ByteArray, width:Int, height:Int, facing:Int) {
        // This check only logs; detection still runs whenever a native instance exists.
        if (!isInited) {
            FigLogManager.error(TAG, "detector is not init")
        }
        mHYHumanActionNative?.run {
            // A null result is ignored, so nothing is reported for that frame.
            val action = humanActionDetect(data, 2, DETECTOR_CONFIG, getDeviceOrientation(facing), width, height)
            action?.run {
                fetchDetectResult(action)
            }
        }
    }
}
