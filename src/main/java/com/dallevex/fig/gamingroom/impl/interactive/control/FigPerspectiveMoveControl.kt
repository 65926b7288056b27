/*
 * Acts as an on-screen joystick for turning the game camera. A touch drags a knob view that is
 * kept inside a circle inscribed in the control. A repeating emitter, whose duration is forced to
 * the system tap timeout, samples the knob and sends MouseInfoManager either one of eight edge
 * points or the centre. Touch down recentres the mouse and places the knob, moves reposition it,
 * and touch up sends the centre and snaps the knob back. The touch handlers write the knob fields,
 * and onClickInterval reads them through perspectiveLocation.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.touch.MouseInfoManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.min
import kotlin.math.sqrt

class FigPerspectiveMoveControl@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FigGameControl(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "FigPerspectiveMoveControl"
    }

    class PerspectiveLocationPoint(var xPercent: Float, var yPercent: Float)
    /**
     * Each direction carries a target point as fractions of width and height, with 0,0 at the
     * top-left. NONE has no point, which onClickInterval turns into a centre command.
     */
    enum class PerspectiveLocation(var point: PerspectiveLocationPoint? = null) {
        NONE,
        LEFT(PerspectiveLocationPoint(0f, 0.5f)),
        LEFT_TOP(PerspectiveLocationPoint(0f, 0f)),
        TOP(PerspectiveLocationPoint(0.5f, 0f)),
        TOP_RIGHT(PerspectiveLocationPoint(1f, 0f)),
        RIGHT(PerspectiveLocationPoint(1f, 0.5f)),
        RIGHT_BOTTOM(PerspectiveLocationPoint(1f, 1f)),
        BOTTOM(PerspectiveLocationPoint(0.5f, 1f)),
        LEFT_BOTTOM(PerspectiveLocationPoint(0f, 1f))
    }

    private var mWidth: Int = 0
    private var mHeight: Int = 0
    /**
     * Centre of this control in its own coordinates; mChildCenterX and mChildCenterY hold the knob
     * centre and equal these values while the knob is at rest.
     */
    private var mCenterX: Float = 0f
    private var mCenterY: Float = 0f
    private var mChildCenterX: Float = 0f
    private var mChildCenterY: Float = 0f
    /**
     * Radius of the inscribed circle and the furthest the knob may sit from the centre; for
     * example, a 300 by 200 control gives 100.
     */
    private var mMaxStickRadius: Float = 0f

    private var mCenterView: View? = null

    init {
        setupView(context)
    }

    private fun setupView(context: Context) {
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.fig_perspective_move_control, this)
        mCenterView = findViewById(R.id.fig_perspective_center)
    }

    override fun onControlAlphaChanged(controlAlpha: Float) {

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        mCenterX = 1.0f * w / 2
        mCenterY = 1.0f * h / 2
        mChildCenterX = mCenterX
        mChildCenterY = mCenterY
        mMaxStickRadius = (min(w / 2f, h / 2f))
        FigLogManager.debug(TAG, "$mWidth  $mHeight  $mCenterX  $mCenterY")
    }

    private fun setChildPosition(x: Float, y: Float) {
        val sqrt = sqrt(
                ((x - mCenterX) * (x - mCenterX) + (y - mCenterY) * (y - mCenterY)).toDouble()
        )
        // This is the ratio of the allowed radius to the touch distance, not a cosine. With a
        // radius of 100 and a touch 200 px away it is 0.5, so the knob is pulled back along the
        // same line to 100 px. A touch exactly on the centre divides by zero and gives infinity,
        // which takes the else branch.
        val cos : Float = (mMaxStickRadius / sqrt).toFloat()
        if (cos < 1.0f) {
            mChildCenterX = mCenterX + (x - mCenterX) * cos
            mChildCenterY = mCenterY + (y - mCenterY) * cos
        } else {
            mChildCenterX = x
            mChildCenterY = y
        }
        updateUI()
    }

    private fun perspectiveLocation() : PerspectiveLocation {
        if (abs(mChildCenterX - mCenterX) < 1f && abs(mChildCenterY - mCenterY) < 1f) {
            return PerspectiveLocation.NONE
        }
        val sqrt = sqrt(
                ((mChildCenterX - mCenterX) * (mChildCenterX - mCenterX) + (mChildCenterY - mCenterY) * (mChildCenterY - mCenterY)).toDouble()
        )
        // The dead zone is a quarter of the width, computed with integer division, so a width of
        // 300 gives 75 and knob offsets shorter than that send no direction.
        if (sqrt < mWidth / 4) {
            return PerspectiveLocation.NONE
        }
        // The angle is measured from straight up because screen y grows downward: directly above
        // gives 0, directly left 90 and below 180. The mirror below moves right-hand offsets into
        // 180 to 360, so right is 270.
        var angle = acos(
                (mCenterY - mChildCenterY) / sqrt
        ) * (180 / PI)

        if (mChildCenterX > mCenterX) {
            angle = 360 - angle
        }
        // Each 45-degree sector centred on a direction maps to that direction. Only the
        // straight-direction ranges are inclusive, so every exact boundary such as 22.5 or 67.5
        // falls to a straight direction.
        return when {
            angle in 0.0..22.5 || angle >= 337.5 -> { PerspectiveLocation.TOP } //上
            angle > 22.5 && angle < 67.5 -> { PerspectiveLocation.LEFT_TOP }       //左上
            angle in 67.5..112.5 -> { PerspectiveLocation.LEFT }       //左
            angle > 112.5 && angle < 157.5 -> { PerspectiveLocation.LEFT_BOTTOM }    //左下
            angle in 157.5..202.5 -> { PerspectiveLocation.BOTTOM }    //下
            angle > 202.5 && angle < 247.5 -> { PerspectiveLocation.RIGHT_BOTTOM }    //右下
            angle in 247.5..292.5 -> { PerspectiveLocation.RIGHT }    //右
            angle > 292.5 && angle < 337.5 -> { PerspectiveLocation.TOP_RIGHT }    //右上
            else -> { PerspectiveLocation.NONE }
        }
    }

    override fun defaultSize(control: CGClientGameControl): Float {
        // Makes this control twice the base default size.
        return super.defaultSize(control) * 2f
    }

    override fun setupContinuousEmitter(firstTimeDelay: Int, duration: Int) {
        // Ignores the requested duration and passes the system tap timeout instead.
        super.setupContinuousEmitter(firstTimeDelay, ViewConfiguration.getTapTimeout())
    }

    override fun onClickInterval() {
        super.onClickInterval()
        val perspectiveLocation = perspectiveLocation()
        // NONE has a null point, so both the dead zone and a knob at rest send the centre command.
        perspectiveLocation.point?.run {
            MouseInfoManager.getInstance().controlPerspective(xPercent, yPercent)
        } ?: kotlin.run {
            MouseInfoManager.getInstance().controlPerspectiveCenter()
        }
        FigLogManager.debug(TAG, "移动视角 $perspectiveLocation")
    }

    override fun onTouchDown(event: MotionEvent) {
        super.onTouchDown(event)
        //1.鼠标恢复到中间
        //2.记录 down 时的中点
        MouseInfoManager.getInstance().onAttach() // 鼠标恢复到中间
        // The knob jumps to the press point at once, so perspectiveLocation reflects the press
        // even before any move event.
        setChildPosition(event.x, event.y)
    }

    override fun onTouchMove(event: MotionEvent) {
        super.onTouchMove(event)
        //1.UI 绘制
        //2.根据 UI 位置每隔几秒计算移动点
        setChildPosition(event.x, event.y)
    }

    override fun onTouchUp(event: MotionEvent) {
        super.onTouchUp(event)
        //1.UI 恢复
        //2.鼠标恢复到中间
        MouseInfoManager.getInstance().controlPerspectiveCenter()
        // Restores the knob fields after sending the centre command, so later perspectiveLocation
        // calls return NONE.
        resetChildPosition()
    }

    private fun updateUI() {
        mCenterView?.apply {
            // Subtracts half the view's own size so that the knob's centre, not its top-left
            // corner, lands on the stored point.
            x = mChildCenterX - width * 1.0f / 2
            y = mChildCenterY - height * 1.0f / 2
        }
    }

    private fun resetChildPosition() {
        mChildCenterX = mCenterX
        mChildCenterY = mCenterY
        updateUI()
    }
}
