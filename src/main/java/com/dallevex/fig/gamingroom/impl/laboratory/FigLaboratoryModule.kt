/*
 * Maps five face-detection actions, each a single bit, to keyboard or mouse GameControl bindings
 * and turns detector results into press and release events for the game. Bindings live in
 * mGameControls, keyed by action bit, and saveControls and loadControls persist them as JSON per
 * user and game id. mLaboratoryEventSignal holds the bits of actions currently pressed, so a press
 * is sent once when an action starts and a release once when it ends. startLaboratory opens the
 * camera only when the stored switch is on, the host config enables the feature, a binding exists
 * and camera permission is granted; otherwise stopLaboratory releases held actions. Registered
 * FaceDetectListener instances hear start, each press with its control, each release with null,
 * and stop.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.duowan.CloudGame.GameControl
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.control.FigKeyboardControlSender
import com.dallevex.fig.gamingroom.impl.interactive.control.FigMouseControlSender
import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.MouseEvent
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.Config

object FigLaboratoryModule {

        const val TAG = "FigLaboratoryModule"
        /**
         * Config key for the user's persisted on/off choice, read by isFaceDetectorTurnOn with
         * default false.
         */
        const val FACE_DETECTOR_SWITCH ="face_detector_switch"
        /**
         * Suffix of the per-user, per-game Config key that holds the bindings JSON.
         */
        const val FACE_DETECTOR_CONTROLS ="face_detector_controls"
        /**
         * Integer key asked of the host callback; the feature counts as enabled only when the
         * result is 1.
         */
        const val FACE_DETECTOR_CONFIG ="face_detector_config"

        /**
         * Action flags are distinct powers of two (1, 2, 4, 8, 16), so several can share one Int
         * and be tested with and.
         */
        const val FACE_DETECTOR_OPEN_MOUSE = 0x1 shl 0
        const val FACE_DETECTOR_TURN_LEFT = 0x1 shl 1
        const val FACE_DETECTOR_TURN_RIGHT = 0x1 shl 2
        const val FACE_DETECTOR_CLOSE_LEFT_EYE = 0x1 shl 3
        const val FACE_DETECTOR_CLOSE_RIGHT_EYE = 0x1 shl 4



        /**
         * Bitmask of actions currently held; for example 0b00101 means open mouth and turn right
         * are held.
         */
        private var mLaboratoryEventSignal = 0

        /**
         * loadControls replaces this whole map instance rather than refilling it.
         */
        private var mGameControls: HashMap<Int, GameControl> = HashMap()

        /**
         * The same event objects are handed to the senders on every press and release.
         */
        private val mMouseEvent = MouseEvent()
        private val mKeyEvent = KeyEvent()


        /**
         * Kept in registration order; register skips duplicates.
         */
        private var mListeners = mutableListOf<FaceDetectListener>()

        /**
         * Debug-only path: overlays a 120x90 dp preview at the top-start corner of the gaming room
         * container, and the camera opens from the surface callback instead of right away.
         */
        private fun initPreview(activity: Activity) {
                // View work has to run on the main thread.
                FigLifecycleManager.runOnMainThread {

                        val lp = FrameLayout.LayoutParams(
                                FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp120),
                                FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp90)
                        )

                        lp.gravity = Gravity.TOP or Gravity.START

                        FigCameraPreview.init(
                                activity,
                                activity.findViewById<View>(R.id.fig_gaming_room_container) as ViewGroup,
                                lp, 1, object :
                                        TextureView.SurfaceTextureListener {
                                        override fun onSurfaceTextureSizeChanged(
                                                surface: SurfaceTexture,
                                                width: Int,
                                                height: Int
                                        ) {

                                        }

                                        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

                                        }

                                        override fun onSurfaceTextureAvailable(
                                                surface: SurfaceTexture,
                                                width: Int,
                                                height: Int
                                        ) {
                                                // The camera starts only after the preview's surface
                                                // exists.
                                                FigFaceDetectorCamera.openCamera(activity, 0)
                                        }

                                        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                                                // Returning true lets the TextureView release the
                                                // SurfaceTexture itself.
                                                return true
                                        }
                                })
                }

        }

        /**
         * Called after sendEvent has updated the bitmask, so a set bit means this was a press and
         * a clear bit a release, which gets a restore marker. Unknown actions get an empty label.
         */
        private fun logEvent(action: Int, control: GameControl) {
                val information = when (action) {
                        FACE_DETECTOR_CLOSE_LEFT_EYE -> "闭左眼"
                        FACE_DETECTOR_CLOSE_RIGHT_EYE -> "闭右眼"
                        FACE_DETECTOR_TURN_LEFT -> "左转头"
                        FACE_DETECTOR_TURN_RIGHT -> "右转头"
                        FACE_DETECTOR_OPEN_MOUSE -> "张嘴"
                        else -> ""
                }

                if ((mLaboratoryEventSignal  and action) > 0) {
                        FigLogManager.info(TAG, "onDetectResult action=$information event=${control.sDefaultText}")
                } else {
                        FigLogManager.info(TAG, "onDetectResult action=$information->恢复 event=${control.sDefaultText}")
                }
        }


        /**
         * Edge-triggered update of one action: detect true with the bit clear sets it, detect
         * false with the bit set clears it, and only those transitions emit anything. A mouth held
         * open over many frames gives one key down, not one per frame.
         */
        private fun sendEvent(action: Int, detect: Boolean) {
                var send = false
                if (detect) {
                        if ((mLaboratoryEventSignal and action) == 0) {
                                mLaboratoryEventSignal = mLaboratoryEventSignal or action
                                send = true

                        }
                } else {
                        if ((mLaboratoryEventSignal and action) > 0) {
                                // xor clears the bit here because this branch has just confirmed
                                // it is set.
                                mLaboratoryEventSignal = mLaboratoryEventSignal xor action
                                send = true
                        }
                }

                // The bit has changed even when no control is bound to the action; with no binding
                // nothing is sent or logged.
                if (send) {
                        val control = mGameControls[action]
                        control?.let {
                                // Other iType values send nothing but are still logged.
                                when (control.iType) {
                                        // keyboard control
                                        0 -> {
                                                // Reading the bit again after the update tells press
                                                // from release: set means the action just started.
                                                if ((mLaboratoryEventSignal and action) > 0) {
                                                        FigKeyboardControlSender.sendDownEvent(mKeyEvent, control.iKeycode)
                                                        onDetectResult(control)

                                                } else {
                                                        FigKeyboardControlSender.sendUpEvent(mKeyEvent, control.iKeycode)
                                                        onDetectResult(null)
                                                }
                                        }
                                        // mouse control
                                        1 -> {
                                                if ((mLaboratoryEventSignal and action) > 0) {
                                                        FigMouseControlSender.sendDownEvent(mMouseEvent, control.iMouseType)
                                                        onDetectResult(control)

                                                } else {
                                                        FigMouseControlSender.sendUpEvent(mMouseEvent, control.iMouseType)
                                                        onDetectResult(null)
                                                }
                                        }
                                        else -> {
                                        }
                                }
                                logEvent(action, control)
                        }
                }
        }

        /**
         * With no host callback the comparison is null == 1, so the feature reads as disabled; 1
         * is the default passed to getIntConfig.
         */
        fun isFaceDetectorEnable():Boolean{
                return FigGamingRoomComponent.mCallback?.getIntConfig(FACE_DETECTOR_CONFIG,1)==1
        }


        fun isFaceDetectorTurnOn(): Boolean {
                return Config.getInstance(FigLifecycleManager.mContext).getBoolean(FACE_DETECTOR_SWITCH, false)
        }


        /**
         * Persists the choice first, because startLaboratory rereads it and then either starts or
         * stops detection; after that a start or close click event is reported.
         */
        fun switchFaceDetector(turnOn: Boolean) {
                FigLogManager.info(TAG,"switchFaceDetector turnOn=$turnOn")
                Config.getInstance(FigLifecycleManager.mContext).setBoolean(FACE_DETECTOR_SWITCH, turnOn)
                startLaboratory()
                FigGamingRoomReport.onEvent(if (turnOn) "usr/click/face-control--start/frequency" else "usr/click/face-control-close/frequency")
        }

        fun clearControls() {
                mGameControls.clear()
        }

        fun getControl(action: Int): GameControl? {
                return mGameControls[action]
        }

        /**
         * A missing entry or any parse failure leaves an empty map, so detection then has nothing
         * to send. Gson rebuilds the Int keys from the string keys that saveControls wrote.
         */
        fun loadControls() {
                val gameId = GameConnectManager.gameId

              var result = Config.getInstance(FigLifecycleManager.mContext).getString("${UserIdGenerator.getUid()}_${gameId}_$FACE_DETECTOR_CONTROLS",null)

                result?.let {
                        try {
                                        val element = JsonParser().parse(result)
                                        mGameControls = Gson().fromJson<HashMap<Int, GameControl>>(
                                                element,
                                                object : TypeToken<HashMap<Int, GameControl>>() {}.type)
                                        FigLogManager.info(TAG, "loadControls gameControls=$mGameControls")

                        } catch (e: Exception) {
                                FigLogManager.error(TAG, "loadControls error ", e)
                                clearControls()
                        }
                }
                        ?: kotlin.run {
                                clearControls()
                        }

        }

        /**
         * action is the bitmask seen in this frame, and each of the five flags goes through
         * sendEvent. Example: held 0b00101 with action 0b00001 keeps open mouth, releases turn
         * right and leaves 0b00001. originalFaceAction is only logged.
         */
        fun onDetectResult(originalFaceAction:Int,action: Int) {
                // Nothing seen and nothing held means no transition is possible, so the per-action
                // work is skipped.
                if (action == 0 && mLaboratoryEventSignal == 0) {
                        return
                }

                // With no bindings the held bits are dropped without sending any release.
                if (mGameControls.size > 0) {

                        FigLogManager.debug(TAG, "onDetectResult originalFaceAction=$originalFaceAction")
                        sendEvent(FACE_DETECTOR_OPEN_MOUSE, (action and FACE_DETECTOR_OPEN_MOUSE) > 0)
                        // Infix and binds tighter than >, so these read as (action and flag) > 0,
                        // the same as the line above.
                        sendEvent(FACE_DETECTOR_TURN_LEFT, action and FACE_DETECTOR_TURN_LEFT > 0)
                        sendEvent(FACE_DETECTOR_TURN_RIGHT, action and FACE_DETECTOR_TURN_RIGHT > 0)
                        sendEvent(FACE_DETECTOR_CLOSE_LEFT_EYE, action and FACE_DETECTOR_CLOSE_LEFT_EYE > 0)
                        sendEvent(FACE_DETECTOR_CLOSE_RIGHT_EYE, action and FACE_DETECTOR_CLOSE_RIGHT_EYE > 0)
                } else {
                        mLaboratoryEventSignal = 0
                }
        }

        fun onStartDetect() {
                mListeners.iterator().forEach {
                        it.onStartDetect()
                }
        }

        /**
         * Adding the same listener twice has no effect.
         */
        fun register(listener: FaceDetectListener) {
                if (!mListeners.contains(listener)) {
                        mListeners.add(listener)
                }
        }

        /**
         * Writes under the same per-user, per-game key that loadControls reads. It then calls
         * startLaboratory, so an emptied map stops detection and a first binding can start it.
         */
        fun saveControls() {
                val gameId = GameConnectManager.gameId

                        val json = Gson().toJson(mGameControls)
                        Config.getInstance(FigLifecycleManager.mContext).setString("${UserIdGenerator.getUid()}_${gameId}_$FACE_DETECTOR_CONTROLS", json)
                        FigLogManager.info(TAG, "saveControls gameControls=$mGameControls")
                startLaboratory()
        }

            /**
             * A null control removes the action's binding; changes stay in memory until
             * saveControls.
             */
            fun setControl(action: Int, control: GameControl?) {
                    control?.let {
                            mGameControls[action] = control
                            FigLogManager.info(TAG, "addControl action=$action, control=$control")
                    } ?: run {
                            mGameControls.remove(action)
                            FigLogManager.info(TAG, "removeControl action=$action")
                    }
            }



        /**
         * The gates are checked in order: stored switch on, host config enabled, at least one
         * binding, a top activity, then camera permission. If the switch is on but the config
         * disables the feature, neither branch runs and the camera is left as it is.
         */
        fun startLaboratory() {
                if (isFaceDetectorTurnOn()) {
                        if(isFaceDetectorEnable()){
                                if (mGameControls.size > 0) {
                                        (FigLifecycleManager.gStack.topActivity() as Activity?)?.let { activity ->
                                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                                        // Without permission it only asks for it, with
                                                        // request code 1001, and returns without opening the
                                                        // camera.
                                                        FigLogManager.info(TAG, "openCamera permission")
                                                        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                                                        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1001)
                                                } else {
                                                        // Debuggable builds show a preview and open the
                                                        // camera from its surface callback; other builds
                                                        // open it directly.
                                                        if (FigLifecycleManager.mDebuggable) {
                                                                initPreview(activity)
                                                        } else {
                                                                FigFaceDetectorCamera.openCamera(activity, 0)
                                                        }
                                                }
                                        }
                                } else {
                                        stopLaboratory()
                                }
                        }

                } else {
                        stopLaboratory()
                }

        }

        /**
         * Called directly and by startLaboratory whenever a gate fails; listeners get onStopDetect
         * after the camera is closed and the bits are cleared.
         */
        fun stopLaboratory() {
                FigFaceDetectorCamera.closeCamera()
                // Held actions with a binding are released before the bits are cleared.
                onDetectResult(0, 0)
                mLaboratoryEventSignal = 0
                mListeners.iterator().forEach {
                        it.onStopDetect()
                }
        }

        fun unregister(listener: FaceDetectListener) {
                mListeners.remove(listener)
        }

        /**
         * A press passes the bound control, a release passes null.
         */
        private fun onDetectResult(control: GameControl?) {
                mListeners.iterator().forEach {
                        it.onDetectResult(control)
                }
        }

        /**
         * onDetectResult receives the pressed control, or null when an action is released.
         */
        interface FaceDetectListener {
                fun onStartDetect()
                fun onDetectResult(control: GameControl?)
                fun onStopDetect()
        }

}
