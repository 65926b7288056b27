/*
 * Turns touches on an on-screen stick into game input: depending on the configured control type, a
 * drag becomes held WASD or arrow keys, a gamepad stick report, right-button mouse actions for
 * character moving, edge mouse positions for perspective control, or a skill key aimed with
 * left-move mouse actions. Touch down and move place the knob through setChildPosition, which
 * clamps it to a per-type radius and redraws through updateShadow, and direction and radiusScale
 * then read that knob position. The periodic onClickInterval turns the current angle into key or
 * mouse output, while mWASDRecord and mUDLRRecord remember which keys are down so each release is
 * sent once. onSizeChanged sets the centre and maximum radius that every calculation depends on.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.CGClientGameControl
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.touch.MouseInfoManager
import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class FigJoystickControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FigGameControl(context, attrs, defStyleAttr) {

    /**
    当前方向摇杆的中心点坐标，已经最大半径
     */
    private var mCenterX = 0f
    private var mCenterY = 0f
    /**
     * Half of the smaller side of the view, in pixels; every clamp radius and radiusScale is
     * measured against it.
     */
    private var mMaxStickRadius = 0.0

    /**
     * 外部大摇杆
     */
    private var mExternalJoystick: ImageView? = null

    /**
     * 外部大摇杆周围的取消施法提示
     */
    private var mExternalExtraTips: ImageView? = null

    /**
     * Face of the stick; for skill release it shows the Q/W/E/R image picked in initJoystick.
     */
    private var mJoystick: ImageView? = null
    /**
     * Moving knob; updateShadow places it so its centre sits on (mChildCenterX, mChildCenterY).
     */
    private var mJoystickRoulette: ImageView? = null
    /**
     * Direction indicator rotated to the stick angle; it is shown on touch down only for the plain
     * joystick and gamepad types.
     */
    private var mShadowImageView: ImageView? = null
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Knob size, first half of the view; for control types 7 and 8 the posted block in
     * onSizeChanged shrinks it to width / 2.5.
     */
    private var mChildWidth = 0
    private var mChildHeight = 0
    /**
     * Current knob centre in view coordinates; equal to (mCenterX, mCenterY) when the stick is at
     * rest.
     */
    private var mChildCenterX = 0f
    private var mChildCenterY = 0f

    private var mTextMargin = 0f

    /**
     * 摇杆移动记录 w a s d
     */
    private val mWASDRecord = arrayOf(0, 0, 0, 0)
    /**
     * Held state of the arrow keys in the order up, down, left, right; 1 means a key-down was sent
     * and a key-up is still owed.
     */
    private val mUDLRRecord = arrayOf(0, 0, 0, 0)

    /**
     * Single key event object reused for every key sent by this control; its lock flags are set
     * once in initWithConfig.
     */
    private val mKeyEvent = KeyEvent()

    /**
     * Last angle read in onClickInterval for character moving, stored even when it is -1.
     */
    var mLastDirection = 0.0

    /**
     * Inflates the layout into this view and looks up the child views before the base initView
     * runs.
     */
    override fun initView() {
        // Children are left unclipped so rings larger than this control can be drawn.
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.fig_joystick_control, this, true)
        mJoystick = findViewById(R.id.joystick)
        mJoystickRoulette = findViewById(R.id.joystick_roulette)
        mShadowImageView = findViewById(R.id.shadow)
        mExternalJoystick = findViewById(R.id.joystick_external_bg)
        mExternalExtraTips = findViewById(R.id.joystick_external_extra_cancel_tips)
        super.initView()
    }

    /**
     * Applies the base configuration, fixes the lock-key flags carried by every key event, then
     * picks the images for the configured control type.
     */
    override fun initWithConfig(config: JceStruct?) {
        super.initWithConfig(config)
        if (config is CGClientGameControl) {
            mKeyEvent.caps_lock_state = false
            mKeyEvent.num_lock_state = true
        }
        initJoystick()
    }

    /**
     * Chooses drawables and knob size from iControlType; types 8 and 7 shrink the knob to 40% of
     * its constraint box, and the cast throws a ClassCastException if the knob is not inside a
     * ConstraintLayout.
     */
    private fun initJoystick() {
        mControl?.let { data ->
            when {
                // 角色移动
                data.iControlType == 8 -> {
                    mJoystickRoulette?.setBackgroundResource(R.drawable.fig_character_moving_center_selector)
                    mJoystick?.setBackgroundResource(R.drawable.fig_joystick_external_bg_selector)
                    mExternalExtraTips?.setBackgroundResource(R.drawable.fig_moba_skills_moving_arrow)
                    mJoystickRoulette?.layoutParams?.let { params ->
                        (params as ConstraintLayout.LayoutParams).let { params2 ->
                            params2.matchConstraintPercentWidth = 0.4f
                            params2.matchConstraintPercentHeight = 0.4f
                            mJoystickRoulette?.layoutParams = params
                        }
                    }
                }
                // 释放技能
                data.iControlType == 9 -> {
                    // The skill knob stays hidden until onTouchDown shows it.
                    mJoystickRoulette?.visibility = GONE
                    mJoystickRoulette?.setBackgroundResource(R.drawable.fig_joystick_roulette_skills)
                    mExternalExtraTips?.setBackgroundResource(R.drawable.fig_joystick_external_extra_cancel_tips_selector)
                    // Key codes 81, 87, 69 and 82 select the Q, W, E and R faces; any other code
                    // falls back to the Q face.
                    when (data.iKeyCode) {
                        81 -> mJoystick?.setBackgroundResource(R.drawable.fig_release_skills_q_selector)
                        87 -> mJoystick?.setBackgroundResource(R.drawable.fig_release_skills_w_selector)
                        69 -> mJoystick?.setBackgroundResource(R.drawable.fig_release_skills_e_selector)
                        82 -> mJoystick?.setBackgroundResource(
                            R.drawable.fig_release_skills_r_selector
                        )
                        else -> mJoystick?.setBackgroundResource(R.drawable.fig_release_skills_q_selector)
                    }
                }
                // 视角控制
                data.iControlType == 7 -> {
                    mJoystick?.setBackgroundResource(R.drawable.fig_joystick_external_bg_selector)
                    mJoystickRoulette?.setBackgroundResource(R.drawable.fig_perspective_center_selector)
                    mExternalExtraTips?.setBackgroundResource(R.drawable.fig_moba_skills_moving_arrow)
                    mJoystickRoulette?.layoutParams?.let { params ->
                        (params as ConstraintLayout.LayoutParams).let { params2 ->
                            params2.matchConstraintPercentWidth = 0.4f
                            params2.matchConstraintPercentHeight = 0.4f
                            mJoystickRoulette?.layoutParams = params
                        }
                    }
                }
                // 手柄摇杆
                data.iControlType == 4 -> {
                    mJoystick?.setBackgroundResource(R.drawable.fig_joystick_gamepad_selector)
                    // Gamepad type 1 uses the right-stick image, every other value the left-stick
                    // image.
                    if (data.iGamepadType == 1) {
                        mJoystickRoulette?.setBackgroundResource(R.drawable.fig_joystick_gamepad_right_selector)
                    } else {
                        mJoystickRoulette?.setBackgroundResource(R.drawable.fig_joystick_gamepad_left_selector)
                    }
                }
                else -> {
                    mJoystickRoulette?.setBackgroundResource(R.drawable.fig_joystick_roulette_selector)
                    // Joystick type 2 shows arrow-key art; all other values show WASD art.
                    if (data.iJoystickType == 2) {
                        mJoystick?.setBackgroundResource(R.drawable.fig_joystick_arrow_selector)
                    } else {
                        mJoystick?.setBackgroundResource(R.drawable.fig_joystick_wasd_selector)
                    }
                }
            }
        }
    }

    /**
     * The stick is drawn at 2.5 times the base size for its config.
     */
    override fun defaultSize(control: CGClientGameControl): Float {
        return super.defaultSize(control) * 2.5F
    }

    /**
     * 按方向键更新按键状态
     */
    private fun updateDirection(u: Boolean, d: Boolean, l: Boolean, r: Boolean) {
        if (u) {
            FigLogManager.debug(TAG, "↑️锁定")
            mUDLRRecord[0] = 1;
            // 38, 40, 37 and 39 are sent for up, down, left and right, matching the log text
            // beside each.
            sendEvent(38, true)
        } else if (!u && mUDLRRecord[0] == 1) {
            FigLogManager.debug(TAG, "↑️解锁")
            mUDLRRecord[0] = 0;
            sendEvent(38, false)
        }

        if (d) {
            FigLogManager.debug(TAG, "↓锁定")
            mUDLRRecord[1] = 1;
            sendEvent(40, true)
        } else if (!d && mUDLRRecord[1] == 1) {
            FigLogManager.debug(TAG, "↓解锁")
            mUDLRRecord[1] = 0;
            sendEvent(40, false)
        }

        if (l) {
            FigLogManager.debug(TAG, "←锁定")
            mUDLRRecord[2] = 1;
            sendEvent(37, true)
        } else if (!l && mUDLRRecord[2] == 1) {
            FigLogManager.debug(TAG, "←解锁")
            mUDLRRecord[2] = 0;
            sendEvent(37, false)
        }

        if (r) {
            FigLogManager.debug(TAG, "→锁定")
            mUDLRRecord[3] = 1;
            sendEvent(39, true)
        } else if (!r && mUDLRRecord[3] == 1) {
            FigLogManager.debug(TAG, "→解锁")
            mUDLRRecord[3] = 0;
            sendEvent(39, false)
        }
    }

    /**
     * 按 WASD 更新按键状态
     * @param w 方向键w是否按下
     * @param a 方向键a是否按下
     * @param s 方向键s是否按下
     * @param d 方向键d是否按下
     */
    private fun updateWASD(w: Boolean, a: Boolean, s: Boolean, d: Boolean) {
        if (w) {
            FigLogManager.debug(TAG, "w锁定")
            mWASDRecord[0] = 1;
            sendEvent(87, true)
        } else if (!w && mWASDRecord[0] == 1) {
            FigLogManager.debug(TAG, "w解锁")
            mWASDRecord[0] = 0;
            sendEvent(87, false)
        }

        if (a) {
            FigLogManager.debug(TAG, "a锁定")
            mWASDRecord[1] = 1;
            sendEvent(65, true)
        } else if (!a && mWASDRecord[1] == 1) {
            FigLogManager.debug(TAG, "a解锁")
            mWASDRecord[1] = 0;
            sendEvent(65, false)
        }

        if (s) {
            FigLogManager.debug(TAG, "s锁定")
            mWASDRecord[2] = 1;
            sendEvent(83, true)
        } else if (!s && mWASDRecord[2] == 1) {
            FigLogManager.debug(TAG, "s解锁")
            mWASDRecord[2] = 0;
            sendEvent(83, false)
        }

        if (d) {
            FigLogManager.debug(TAG, "d锁定")
            mWASDRecord[3] = 1;
            sendEvent(68, true)
        } else if (!d && mWASDRecord[3] == 1) {
            FigLogManager.debug(TAG, "d解锁")
            mWASDRecord[3] = 0;
            sendEvent(68, false)
        }
    }

    /**
     * 摇杆相对中心的角度（0~360），未偏离中心时为 -1
     */
    val direction: Double
        get() {
                // The angle is measured from straight up and grows toward the left: 0 up, 90 left,
                // 180 down, 270 right; offsets under 12 px count as centred and give -1.
                if (mChildCenterX == mCenterX && mChildCenterY == mCenterY) {
                    return -1.0
                } else {
                    //sqrt((x2-x1)^2+(y2-y1)^2)
                    val diff =
                        sqrt(((mChildCenterX - mCenterX) * (mChildCenterX - mCenterX) + (mChildCenterY - mCenterY) * (mChildCenterY - mCenterY)).toDouble())
                    return if (diff < 12.0) -1.0 else {
                        // 180 / 3.141592653589793
                        var direction = (Math.acos((mCenterY - mChildCenterY) / diff) * 57.29577951308232).toFloat()
                        if (mChildCenterX > mCenterX) {
                            direction = 360 - direction
                        }
                        (direction).toDouble()
                    }
                }
        }

    /**
     * 摇杆偏离距离与最大半径之比
     */
    val radiusScale: Float
        get() {
            // Offsets under 12 px give 0; otherwise the value can exceed 1 for skill release,
            // whose knob may travel up to three radii, e.g. 250 px over a 100 px radius gives 2.5.
            if (mChildCenterX == mCenterX && mChildCenterY == mCenterY) return 0f
            val diff = sqrt(((mChildCenterX - mCenterX) * (mChildCenterX - mCenterX) + (mChildCenterY - mCenterY) * (mChildCenterY - mCenterY)).toDouble())
            return if (diff < 12.0) 0f else (diff / mMaxStickRadius).toFloat()
        }

    /**
     * 更新摇杆背景图片的旋转角度
     */
    private fun updateShadow() {
        // A centred stick reports -1, which is clamped to 0 so the indicators point straight up.
        var angle = direction.toInt()
        if (angle < 0) {
            angle = 0
        }
        // Views are rotated by the negative angle because the angle grows counterclockwise while
        // View rotation grows clockwise.
        mShadowImageView?.rotation = -angle.toFloat()
        mExternalExtraTips?.rotation = -angle.toFloat()
        mExternalJoystick?.rotation = -angle.toFloat()
        mControl?.let {
            // Only character moving and perspective control spin the stick face as well.
            if (it.iControlType == 7 ||
                it.iControlType == 8
            ) {
                mJoystick?.rotation = -angle.toFloat()
            }
        }

        mJoystickRoulette?.let { joystickShader ->
            joystickShader.x =
                (mChildCenterX - (1f * joystickShader.width.toFloat() / 2f))
            joystickShader.y =
                (mChildCenterY - (1f * joystickShader.height.toFloat() / 2f))
        }

    }

    /**
     * 将摇杆恢复到中心
     */
    private fun resetChildPosition() {
        // Moving the knob back to the centre makes direction return -1 and radiusScale return 0.
        mChildCenterX = mCenterX
        mChildCenterY = mCenterY
        updateShadow()
    }

    /**
     * 更新摇杆的位置
     * @param eventX touchEventX
     * @param eventY touchEventY
     */
    private fun setChildPosition(eventX: Float, eventY: Float) {
        // Scales the touch offset down along its own direction when it lies beyond the limit for
        // the control type, otherwise puts the knob exactly under the finger, and then redraws.
        val xVal = eventX - mCenterX
        val yVal = eventY - mCenterY
        //sqrt((x2-x1)^2+(y2-y1)^2)
        val ZX = sqrt((xVal * xVal + yVal * yVal).toDouble())
        mControl?.let {
            if (it.iControlType == 9) {
                var currentRatio = (ZX / mMaxStickRadius).toFloat()
                //绑定摇杆移动范围标识
                val selected = currentRatio < EXTERNAL_RATIO + 1 + EXTERNAL_EXTRA_RATIO
                mJoystick?.isSelected = selected
                mExternalJoystick?.isSelected = selected
                mExternalExtraTips?.isSelected = !selected

                // Skill knob limit is 3 radii less half the knob width; with a 200 px view (radius
                // 100, knob 100) that is 250 px, so a touch 500 px away gives ratio 0.5 and a knob
                // 250 px out.
                currentRatio = (((EXTERNAL_RATIO + 1) * mMaxStickRadius
                        - mChildWidth / 2f) / ZX).toFloat()
                if (currentRatio < 1f) {
                    mChildCenterX = mCenterX + (currentRatio * xVal)
                    mChildCenterY = mCenterY + (currentRatio * yVal)
                } else {
                    mChildCenterX = eventX
                    mChildCenterY = eventY
                }
            } else if (it.iControlType == 8 ||
                it.iControlType == 7
            ) {
                // For moving and perspective the knob centre stops one radius less half its height
                // from the centre, keeping the knob inside the view.
                val currentRatio = ((mMaxStickRadius - mChildHeight / 2) / ZX).toFloat()
                if (currentRatio < 1f) {
                    mChildCenterX = mCenterX + (currentRatio * xVal)
                    mChildCenterY = mCenterY + (currentRatio * yVal)
                } else {
                    mChildCenterX = eventX
                    mChildCenterY = eventY
                }
            } else {
                // Other types clamp the knob centre to one radius, e.g. a touch 150 px away with
                // radius 100 gives ratio 0.67.
                val currentRatio = (mMaxStickRadius / ZX).toFloat()
                if (currentRatio < 1f) {
                    mChildCenterX = mCenterX + (currentRatio * xVal)
                    mChildCenterY = mCenterY + (currentRatio * yVal)
                } else {
                    mChildCenterX = eventX
                    mChildCenterY = eventY
                }
            }
        }
        updateShadow()
    }

    /**
     * Recomputes centre, knob size and maximum radius from the new size and puts the knob back at
     * the centre.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mWidth = 1 * width
        mHeight = 1 * height

        mCenterX = (width / 2).toFloat()
        mCenterY = (height / 2).toFloat()

        val cX = mCenterX
        val cY = mCenterY

        mChildWidth = mWidth / 2
        mChildHeight = mHeight /  2

        mChildCenterX = cX
        mChildCenterY = cY

        // Example: a 200 x 300 view gives a radius of 100.
        mMaxStickRadius = min(mWidth / 2, mHeight / 2).toDouble()
        mTextMargin = mWidth / 16f

        // The posted block runs after this callback returns and resizes the rings for the control
        // type.
        post {
            mControl?.let {
                if (it.iControlType == 9) {
                    var params = mExternalJoystick?.layoutParams
                    // Skill release draws the outer ring and shadow at 3 times the control, e.g.
                    // 600 px for a 200 px control.
                    params?.height = ((EXTERNAL_RATIO + 1) * mHeight)
                    params?.width = ((EXTERNAL_RATIO + 1) * mWidth)
                    if (params != null) {
                        mExternalJoystick?.layoutParams = params
                    }

                    params = mShadowImageView?.layoutParams
                    params?.height = ((EXTERNAL_RATIO + 1) * mHeight)
                    params?.width = ((EXTERNAL_RATIO + 1) * mWidth)
                    if (params != null) {
                        mShadowImageView?.layoutParams = params
                    }

                    val extraParams =
                        mExternalExtraTips?.layoutParams as FrameLayout.LayoutParams?
                    extraParams?.let {
                        // The cancel tips span (2 + 2.5 + 2) = 6.5 widths, e.g. 1300 px for a 200
                        // px control.
                        it.height = (mWidth * (EXTERNAL_RATIO + EXTERNAL_EXTRA_RATIO + 2f)).toInt()
                        it.width = (mWidth * (EXTERNAL_RATIO + EXTERNAL_EXTRA_RATIO + 2f)).toInt()
                        mExternalExtraTips?.layoutParams = it
                    }
                } else if (it.iControlType == 8 ||
                    it.iControlType == 7
                ) {
                    // Both knob dimensions use the width, so a 200 px control gets an 80 px knob;
                    // this cast has no null fallback.
                    mChildWidth = (mWidth / 2.5f).toInt()
                    mChildHeight = (mWidth / 2.5f).toInt()
                    val extraParams =
                        mExternalExtraTips?.layoutParams as FrameLayout.LayoutParams
                    extraParams.height = (mWidth * 1.3f).toInt()
                    extraParams.width = (mWidth * 1.3f).toInt()
                    mExternalExtraTips?.layoutParams = extraParams
                }
            }
        }
        FigLogManager.debug(TAG, "joystick onsizechange " + mWidth + "  " + mHeight + "  " + mCenterX + "  " + mCenterY);
    }

    /**
     * 按当前摇杆方向发送对应的输入
     */
    override fun onClickInterval() {
        super.onClickInterval()

        mControl?.let { data ->
            val angle = direction
            when {
                data.iControlType == 8 -> {
                    // A centred stick (-1) sends no mouse action; otherwise, when MouseInfoManager
                    // is not active, a right-down is sent at a point offset from (0.464, 0.486) by
                    // the angle, e.g. 90 degrees gives (0.334, 0.486).
                    if (angle >= 0) {
                        if (!MouseInfoManager.getInstance().isActive) {
                            MouseInfoManager.getInstance().dispatchButtonAction(
                                0.464f - 0.13f * sin(
                                    angle / 180 * PI
                                ).toFloat(),
                                0.486f - 0.16f * cos(
                                    angle / 180 * PI
                                ).toFloat(), MouseInfoManager.MouseButtonAction.RIGHT_DOWN, false
                            )
                        }
                        FigLogManager.debug(TAG, "_MOBA_CHARACTER_MOVING direction:${angle}")
                    }
                    mLastDirection = angle
                }
                data.iControlType == 7 -> {
                    // NONE carries no point, so the view is recentred instead of moved.
                    val location = perspectiveLocation()
                    location.point?.let {
                        MouseInfoManager.getInstance().controlPerspective(it.xPercent, it.yPercent)
                    } ?: run {
                        MouseInfoManager.getInstance().controlPerspectiveCenter()
                    }
                    FigLogManager.debug(TAG, "移动视角 ${location}")
                }
                else -> {
                    when (data.iJoystickType) {
                        // WASD
                        1 -> {
                            // The circle is split into eight 45-degree sectors centred on up,
                            // left, down and right; diagonals press two keys, e.g. 315 presses w
                            // and d. An angle of -1 matches no sector, so held keys stay as they
                            // are.
                            when {
                                angle in 0.0..22.5 || angle >= 337.5 -> {
                                    updateWASD(true, false, false, false)// ↑
                                }
                                angle > 22.5 && angle < 67.5 -> {
                                    updateWASD(true, true, false, false)
                                }
                                angle in 67.5..112.5 -> {
                                    updateWASD(false, true, false, false)// ←
                                }
                                angle > 112.5 && angle < 157.5 -> {
                                    updateWASD(false, true, true, false)
                                }
                                angle in 157.5..202.5 -> {
                                    updateWASD(false, false, true, false)// ↓
                                }
                                angle > 202.5 && angle < 247.5 -> {
                                    updateWASD(false, false, true, true)
                                }
                                angle in 247.5..292.5 -> {
                                    updateWASD(false, false, false, true)// →
                                }
                                angle > 292.5 && angle < 337.5 -> {
                                    updateWASD(true, false, false, true)
                                }
                            }
                        }
                        // 方向键
                        2 -> {
                            when {
                                angle in 0.0..22.5 || angle >= 337.5 -> {
                                    updateDirection(true, false, false, false)// ↑
                                }
                                angle > 22.5 && angle < 67.5 -> {
                                    // Diagonals press two arrows; 22.5 to 67.5 degrees is up plus
                                    // left because the angle grows toward the left.
                                    updateDirection(true, false, true, false)
                                }
                                angle in 67.5..112.5 -> {
                                    updateDirection(false, false, true, false)// ←
                                }
                                angle > 112.5 && angle < 157.5 -> {
                                    updateDirection(false, true, true, false)
                                }
                                angle in 157.5..202.5 -> {
                                    updateDirection(false, true, false, false)// ↓
                                }
                                angle > 202.5 && angle < 247.5 -> {
                                    updateDirection(false, true, false, true)
                                }
                                angle in 247.5..292.5 -> {
                                    updateDirection(false, false, false, true)// →
                                }
                                angle > 292.5 && angle < 337.5 -> {
                                    updateDirection(true, false, false, true)
                                }
                            }
                        }
                        // 手柄
                        0 -> {
                            // Gamepad types 0 and 1 both report a button click; other values send
                            // nothing here.
                            when (data.iGamepadType) {
                                0 -> FigConfigTransfer.onGamePadButtonClick()
                                1 -> FigConfigTransfer.onGamePadButtonClick()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 视角朝向
     */
    private fun perspectiveLocation(): PerspectiveLocation {
        if (abs(mChildCenterX - mCenterX) < 1 && abs(mChildCenterY - mCenterY) < 1) {
            return PerspectiveLocation.NONE
        }
        //sqrt((x2-x1)^2+(y2-y1)^2)
        val diff =
            sqrt(((mChildCenterX - mCenterX) * (mChildCenterX - mCenterX) + (mChildCenterY - mCenterY) * (mChildCenterY - mCenterY)).toDouble())
        if (diff < mWidth / 4) {
            return PerspectiveLocation.NONE
        }
        // 180 / 3.141592653589793
        var direction = Math.acos((mCenterY - mChildCenterY) / diff) * 57.29577951308232
        if (mChildCenterX > mCenterX) {
            direction = 360 - direction
        }
        return when {
            direction in 0.0..22.5 || direction >= 337.5 -> PerspectiveLocation.TOP// ↑
            direction > 22.5 && direction < 67.5 -> PerspectiveLocation.LEFT_TOP
            direction in 67.5..112.5 -> PerspectiveLocation.LEFT// ←
            direction > 112.5 && direction < 157.5 -> PerspectiveLocation.LEFT_BOTTOM
            direction in 157.5..202.5 -> PerspectiveLocation.BOTTOM// ↓
            direction > 202.5 && direction < 247.5 -> PerspectiveLocation.RIGHT_BOTTOM
            direction in 247.5..292.5 -> PerspectiveLocation.RIGHT// →
            direction > 292.5 && direction < 337.5 -> PerspectiveLocation.TOP_RIGHT
            else -> PerspectiveLocation.NONE
        }
    }

    /**
     * Releases whatever the gesture was holding, then recentres the knob last, so the gamepad
     * report still sees the final direction and radiusScale.
     */
    override fun onControlTouchUp() {
        super.onControlTouchUp()
        mShadowImageView?.visibility = GONE

        mControl?.let { data ->
            if (data.iControlType == 7) {
                MouseInfoManager.getInstance().controlPerspectiveCenter()
            } else {
                when (data.iJoystickType) {
                    1 -> {
                        updateWASD(false, false, false, false)
                    }
                    2 -> {
                        updateDirection(false, false, false, false)
                    }
                    0 -> {
                        // The gamepad release is reported only while mDetaching is false;
                        // otherwise only a log line is written.
                        if (!mDetaching) {

                            FigLogManager.info(TAG, "onDetachJoyStickControl false")
                            FigConfigTransfer.onLstickRstickUp(
                                data.iGamepadType,
                                direction,
                                radiusScale
                            )
                        } else {
                            FigLogManager.info(TAG, "onDetachJoyStickControl true")
                        }
                    }
                }
            }
        }
        resetChildPosition()
    }

    /**
     * Ignores the requested duration and always passes 20 to the base emitter.
     */
    override fun setupContinuousEmitter(firstTimeDelay: Int, duration: Int) {
        super.setupContinuousEmitter(firstTimeDelay, 20)
    }

    override fun onTouchDown(event: MotionEvent) {
        super.onTouchDown(event)
        // With every record at zero, a key can only be released later in this gesture if this
        // gesture pressed it.
        mWASDRecord[0] = 0
        mWASDRecord[1] = 0
        mWASDRecord[2] = 0
        mWASDRecord[3] = 0

        mUDLRRecord[0] = 0
        mUDLRRecord[1] = 0
        mUDLRRecord[2] = 0
        mUDLRRecord[3] = 0

        mControl?.let {
            if (it.iControlType == 9 ||
                it.iControlType == 7
                || it.iControlType == 8
            ) {
                mShadowImageView?.visibility = GONE// 不需要
            } else {
                mShadowImageView?.visibility = VISIBLE
            }
        }

        // The knob is placed before the type-specific actions so that direction and radiusScale
        // reflect this touch.
        setChildPosition(event.x, event.y)

        mControl?.let { data ->

            if (data.iControlType == 9) {
                mExternalJoystick?.visibility = VISIBLE
                mExternalExtraTips?.visibility = VISIBLE
                mJoystickRoulette?.visibility = VISIBLE

                val angle = direction
                if (angle >= 0) {
                    // The aim offset starts only past 0.6 of the radius and is capped at 1, e.g.
                    // radiusScale 1.1 gives ratio 0.5.
                    var ratio = Math.min(1f, Math.max(radiusScale - 0.6f, 0f))
                    MouseInfoManager.getInstance().dispatchButtonAction(
                        (0.464f - sin(angle / 180 * PI) * ratio * 0.6f * 1080 / 1920).toFloat(),
                        (0.486f - cos(angle / 180 * PI) * ratio * 0.464f).toFloat(),
                        MouseInfoManager.MouseButtonAction.LEFT_MOVE, true
                    )
                }

                // The skill key is pressed now and released or cancelled in onTouchUp.
                sendEvent(data.iKeyCode, true)
            } else if (data.iControlType == 7 ||
                data.iControlType == 8
            ) {
                mExternalJoystick?.visibility = VISIBLE
                mExternalExtraTips?.visibility = VISIBLE

                if (data.iControlType == 8) {
                    val angle = direction
                    if (angle >= 0 ) {
                        var ratio = Math.min(1f, Math.max(radiusScale - 0.6f, 0f))
                        MouseInfoManager.getInstance().dispatchButtonAction(
                            (0.464f - sin(angle / 180 * PI) * ratio * 0.6f * 1080 / 1920).toFloat(),
                            (0.486f - cos(angle / 180 * PI) * ratio * 0.464f).toFloat(),
                            MouseInfoManager.MouseButtonAction.RIGHT_DOWN, false
                        )
                    }
                    // Key 32 is pressed only when the connected game id is "27".
                    if (GameConnectManager.gameId == "27") {
                        sendEvent(32, true)
                    }
                }
            }
        }

        mJoystickRoulette?.isSelected = true
        mJoystick?.isSelected = true
    }

    override fun onTouchUp(event: MotionEvent) {
        super.onTouchUp(event)

        mControl?.let { data ->
            if (data.iControlType == 8 ||
                data.iControlType == 7
            ) {
                mJoystick?.isSelected = false
                mExternalExtraTips?.visibility = GONE

                if (data.iControlType == 8) {
                    // The right-button release is delayed by the system key repeat delay, and for
                    // game id "27" keys 32 and 83 are sent with it.
                    FigLifecycleManager.runOnMainThread(
                        {
                            MouseInfoManager.getInstance()
                                .dispatchButtonAction(
                                    0.464f,
                                    0.486f,
                                    MouseInfoManager.MouseButtonAction.RIGHT_UP,
                                    false
                                )
                            if (GameConnectManager.gameId == "27") {
                                sendEvent(32, false)
                                FigKeyboardControlSender.sendEvent(mKeyEvent, 83)
                            }
                        },
                        ViewConfiguration.getKeyRepeatDelay().toLong()
                    )
                }
            } else if (data.iControlType == 9) {
                mJoystick?.isSelected = false
                mExternalJoystick?.visibility = GONE
                mExternalExtraTips?.visibility = GONE
                mJoystickRoulette?.visibility = GONE
                val xVal = event.x - mCenterX
                val yVal = event.y - mCenterY
                // The release decision uses the raw finger distance, not the clamped knob
                // position.
                val ZX = sqrt((xVal * xVal + yVal * yVal).toDouble())
                // 在规定区域内，进行释放，其他的滑出去，不进行释放
                if (((ZX / mMaxStickRadius).toFloat()) < (EXTERNAL_RATIO + 1 + EXTERNAL_EXTRA_RATIO)) {
                    FigLogManager.debug(TAG, "在范围内，释放技能")
                    sendEvent(data.iKeyCode, false)
                } else {
                    FigLogManager.debug(TAG, "不在范围内，取消释放技能")
                    sendEvent(27, true)
                    val keycode = data.iKeyCode
                    FigLifecycleManager.runOnMainThread(
                        {
                            sendEvent(27, false)
                            sendEvent(keycode, false)
                        },
                        ViewConfiguration.getKeyRepeatDelay().toLong()
                    )
                }
            }
        }

        mJoystickRoulette?.isSelected = false
        mJoystick?.isSelected = false
    }

    /**
     * Every key goes out through the shared mKeyEvent, and nothing is sent while mControl is null.
     */
    private fun sendEvent(keyCode: Int, isdown: Boolean) {
        mControl?.let {
            FigKeyboardControlSender.sendEventByAction(mKeyEvent, keyCode, isdown)
        }
    }

    override fun onTouchMove(event: MotionEvent) {
        super.onTouchMove(event)
        // The knob follows the finger on every move; only skill release also updates the aim and
        // resends the skill key-down each time.
        setChildPosition(event.x, event.y)

        mControl?.let { data ->
            if (data.iControlType == 9) {
                val angle = direction
                if (angle >= 0) {
                    val ratio = Math.min(1f, Math.max(radiusScale - 0.6f, 0f))
                    MouseInfoManager.getInstance().dispatchButtonAction(
                        (0.464f - sin(angle / 180 * PI) * ratio * 0.6f * 1080 / 1920).toFloat(),
                        (0.486f - cos(angle / 180 * PI) * ratio * 0.464f).toFloat(),
                        MouseInfoManager.MouseButtonAction.LEFT_MOVE, true
                    )
                }
                sendEvent(data.iKeyCode, true)
            }
        }
        FigLogManager.debug(TAG, "mExternalExtraTips?.layoutParams ${mExternalExtraTips?.layoutParams?.width}");

    }

    override fun canEditDisplayText(): Boolean {
        return false
    }

    /**
     * Posted so it runs later on the UI thread; while touch is enabled every layer's background
     * alpha is set directly, e.g. 0.5 becomes 127, otherwise the base handling applies.
     */
    override fun onControlAlphaChanged(controlAlpha: Float) {
        post {
            if (mEnableTouch) {
                // 整个按钮一起变
                mJoystick?.background?.alpha = (controlAlpha * 255).toInt()
                mJoystickRoulette?.background?.alpha = ((controlAlpha * 255).toInt())
                mShadowImageView?.background?.alpha = ((controlAlpha * 255).toInt())
                mExternalExtraTips?.background?.alpha = ((controlAlpha * 255).toInt())
                mExternalJoystick?.background?.alpha = (controlAlpha * 255).toInt()
            } else {
                super.onControlAlphaChanged(controlAlpha)
            }
        }
    }

    /**
     * 视角移动方向及对应的位置百分比
     */
    enum class PerspectiveLocation(var point: PerspectiveLocationPoint?) {
        NONE(null),
        LEFT(PerspectiveLocationPoint(0f, 0.5f)),
        LEFT_TOP(PerspectiveLocationPoint(0f, 0f)),
        TOP(PerspectiveLocationPoint(0.5f, 0f)),
        TOP_RIGHT(PerspectiveLocationPoint(1f, 0f)),
        RIGHT(PerspectiveLocationPoint(1f, 0.5f)),
        RIGHT_BOTTOM(PerspectiveLocationPoint(1f, 1f)),
        BOTTOM(PerspectiveLocationPoint(0.5f, 1f)),
        LEFT_BOTTOM(PerspectiveLocationPoint(0f, 1f))
    }

    class PerspectiveLocationPoint(var xPercent: Float, var yPercent: Float)

    /**
     * 释放技能时外圈及取消区域相对摇杆的尺寸倍数
     */
    private val EXTERNAL_RATIO = 2
    /**
     * With these values the rings are 3 times the control, the skill knob travels up to 3 radii,
     * and the skill cancels beyond 5.5 radii.
     */
    private val EXTERNAL_EXTRA_RATIO = 2.5f
}
