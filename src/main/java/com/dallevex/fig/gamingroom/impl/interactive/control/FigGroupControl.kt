/*
 * A circular group control that holds one to eight sub-controls and shows them as slices of a ring
 * around a centre button. initWithConfig and setDatas load the sub-controls into two lists: mDatas
 * is used to pick and fire an action, and mChangeDatas is used to lay out child labels in
 * resetSelection and to draw slices in onDraw. In play, onTouchEvent turns the finger's angle
 * around the centre into a slice index and highlights that slice. On release it fires the
 * sub-control's key, mouse, gamepad or combo action through buttonAction. In edit, enterEdit grows
 * the view to three times its size and exitEdit shrinks it back, and every state change ends in
 * resetSelection so the labels follow the current size, angles and visibility.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.CGClientGameControl
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.edit.utils.FigComboControlAction
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.FigControlIconRepository
import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.MouseEvent
import com.dallevex.fig.gamingroom.impl.ui.widget.GamingRoomInteractionView
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.FP
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * 控件分组
 *
 */
@SuppressLint("ViewConstructor")
class FigGroupControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FigGameControl(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Base size of the collapsed control and the radius at which child labels sit, derived
         * from the panel height; edit mode multiplies it by COMBINATION_SCALE, and on-screen sizes
         * are also multiplied by mScaleFactor.
         */
        val DEFAULT_RANGE = GamingRoomInteractionView.getPanelHeight() * 0.1435f / 1.1f
        /**
         * Edit mode makes the view this many times wider and taller, while the centre layout
         * shrinks to one over this fraction so it keeps its collapsed size.
         */
        const val COMBINATION_SCALE = 3
        /**
         * Stroke paints use twice this width, and it also insets the wedge drawn into the slice
         * bitmaps.
         */
        const val COMBINATION_STROKE_WIDTH = 4.0f
        /**
         * One dp in pixels, used as the inset between a wedge and the edge of its slice bitmap.
         */
        val COMBINATION_GAP = FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp1)
        /**
         * Four dp in pixels, added to the radius of the hole punched into each slice bitmap and to
         * the radius of the centre disc.
         */
        val COMBINATION_PANEL_GAP = FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp4)
        const val TAG = "FigGroupControl"
    }

    /**
     * When true, resetSelection and onDraw shift every slice by (1 - mAnimValue) of one slice
     * width. The shift is negative when mLastPreAddIndex is below mPreAddIndex.
     */
    var mOpenAnim = false
    var mAttachView: CGClientGameControl? = null
    /**
     * Sub-controls in slice order; their indexes match DEGREE_STORE rows and mOldSelectIndex, and
     * generateConfig writes this list back into the config.
     */
    val mDatas = ArrayList<CGClientGameControl>()
    /**
     * Sub-controls used for layout and drawing; setDatas fills it with the same items as mDatas,
     * and its size picks both the DEGREE_STORE row and the slice bitmap.
     */
    val mChangeDatas = ArrayList<CGClientGameControl>()

    // View属性
    val mBitmapPaint = Paint()
    /**
     * Fills the centre disc in onDraw, with its alpha at 80% of mBitmapAlpha.
     */
    val mCenterBgPaint = Paint()
    /**
     * Fill paints for ordinary, highlighted and pre-add slices; onDraw switches each one to CLEAR
     * mode for a moment while it builds the bitmaps.
     */
    val mCommonSelectionPaint = Paint()
    val mSelectedSelectionPaint = Paint()
    val mPreAddSelectionPaint = Paint()
    /**
     * Stroke paints that outline each slice wedge, one for each of the three fill paints.
     */
    val mCommonStrokePaint = Paint()
    val mSelectedStrokePaint = Paint()
    val mPreAddStrokePaint = Paint()
    /**
     * Erases pixels in CLEAR mode; used to punch the centre hole out of each slice bitmap.
     */
    val mClearPaint = Paint()
    /**
     * Slice bitmaps keyed by child count 2..8, built once by onDraw at 1.7 times the edit size;
     * the three maps differ only in colour.
     */
    var mCommonSelectionBitmapList: MutableMap<Int, Bitmap> = HashMap()
    var mSelectedSelectionBitmapList: MutableMap<Int, Bitmap> = HashMap()
    var mPreAddSelectionBitmapList: MutableMap<Int, Bitmap> = HashMap()

    /**
     * Last touch point in this view's coordinates, recorded by dispatchTouchEvent and used to move
     * mGenerateView.
     */
    var mTouchX = 0f
    var mTouchY = 0f
    /**
     * True between enterEdit and exitEdit, when the view is COMBINATION_SCALE times larger and the
     * slices are drawn.
     */
    var mInEditState = false
    /**
     * True while a finger is down during play; child labels and slices show only in this state or
     * in the edit state.
     */
    var mInClickState = false
    /**
     * Angle of the touch measured clockwise from straight up, or -1 when the touch is in the
     * centre or outside the ring band.
     */
    var mDegree = -1.0
    /**
     * Index of the highlighted slice, or -1 when none is highlighted; buttonAction fires the
     * sub-control at this index in mDatas.
     */
    var mOldSelectIndex = -1
    /**
     * Slice drawn with the pre-add bitmap; the highlighted slice wins when both indexes match.
     */
    var mPreAddIndex = -1
    var mLastPreAddIndex = -1
    /**
     * Animation progress; at 1 the shift applied under mOpenAnim is zero.
     */
    var mAnimValue = 1f
    /**
     * Alpha from 0 to 255 for the slice bitmaps and, scaled by 0.8, for the centre disc; set by
     * onControlAlphaChanged.
     */
    var mBitmapAlpha = 255
    // 按键事件
    private val mKeyEvent = KeyEvent()
    // 鼠标事件
    private val mMouseEvent = MouseEvent()
    // 宏命令
    private val mComboControls = ArrayList<CGClientGameControl>()
    // 宏命令动作
    private val mComboActions = ArrayList<FigComboControlAction>()

    // 按子控件数量排列的各切片角度
    val DEGREE_STORE = arrayOf(
        floatArrayOf(-1.0f),
        floatArrayOf(0.0f, 180.0f),
        floatArrayOf(0.0f, 120.0f, 240.0f),
        floatArrayOf(0.0f, 90.0f, 180.0f, 270.0f),
        floatArrayOf(0.0f, 72.0f, 144.0f, 216.0f, 288.0f),
        floatArrayOf(0.0f, 60.0f, 120.0f, 180.0f, 240.0f, 300.0f),
        floatArrayOf(0.0f, 51.42857f, 102.85714f, 154.28572f, 205.71428f, 257.14285f, 308.57144f),
        floatArrayOf(22.5f, 67.5f, 112.5f, 157.5f, 202.5f, 247.5f, 292.5f, 337.5f)
    )

    /**
     * Holds the centre layout and, around it, one inflated child label for each sub-control,
     * placed by circular constraints.
     */
    var mConstraintLayout: ConstraintLayout? = null
    /**
     * Centre button area; child labels are constrained in a circle around it, and edit mode
     * shrinks it to a third of the enlarged view.
     */
    var mCenterLayout: FrameLayout? = null
    // 名字
    var mTitleView: TextView? = null
    // 设置名
    var mBottomText: TextView? = null
    // 图标
    var mIconView: ImageView? = null
    // 阴影
    var mTextShadowView: ImageView? = null
    // 取消图标
    var mCancel: ImageView? = null
    // 生成按键组的View
    var mGenerateView: FigGameControl? = null

    /**
     * Inflates the group layout into this view and looks up its parts. The cancel image is added
     * last as a full-size centred child, so it covers the control, and it stays invisible until a
     * touch starts.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.fig_group_control_layout, this)

        mConstraintLayout = findViewById(R.id.combination_layout)
        mCenterLayout = findViewById(R.id.center_fl)
        mTitleView = findViewById(R.id.default_text)
        mBottomText = findViewById(R.id.display_text)
        mIconView = findViewById(R.id.iv_icon)
        mTextShadowView = findViewById(R.id.iv_shadow)

        mCancel = ImageView(context)
        mCancel?.setImageResource(R.drawable.fig_group_control_cancel_selector)
        mCancel?.visibility = View.INVISIBLE
        val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        addView(mCancel, params)

        // A view group skips onDraw by default; this turns drawing on so the slices and the centre
        // disc appear.
        setWillNotDraw(false)
        mBitmapPaint.isAntiAlias = true
        mBitmapPaint.isDither = true
        mCenterBgPaint.isAntiAlias = true
        mCenterBgPaint.isDither = true
        mCenterBgPaint.color = context.resources.getColor(R.color.fig_group_control_center_color)
        mPreAddSelectionPaint.color = context.resources.getColor(R.color.fig_selection_pre_add_color)// 预增加颜色
        mPreAddSelectionPaint.isAntiAlias = true
        mPreAddSelectionPaint.isDither = true
        mCommonSelectionPaint.color = context.resources.getColor(R.color.fig_selection_common_color)// 可选区域颜色
        mCommonSelectionPaint.isAntiAlias = true
        mCommonSelectionPaint.isDither = true
        mSelectedSelectionPaint.color = context.resources.getColor(R.color.fig_selection_selected_color)
        mSelectedSelectionPaint.isAntiAlias = true
        mSelectedSelectionPaint.isDither = true
        // CLEAR mode makes anything drawn with this paint transparent in the target bitmap.
        mClearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        mClearPaint.isAntiAlias = true
        mClearPaint.isDither = true

        mCommonStrokePaint.color = context.resources.getColor(R.color.fig_selection_common_stroke_color)// 可选区域颜色
        mCommonStrokePaint.isAntiAlias = true
        mCommonStrokePaint.style = Paint.Style.STROKE
        // A stroke is centred on the wedge edge, so half of this width lies inside the wedge and
        // is later erased, leaving a visible outline of COMBINATION_STROKE_WIDTH bitmap pixels.
        mCommonStrokePaint.strokeWidth = COMBINATION_STROKE_WIDTH * 2.0f
        mCommonStrokePaint.isDither = true
        mSelectedStrokePaint.color = context.resources.getColor(R.color.fig_selection_selected_stroke_color)
        mSelectedStrokePaint.isAntiAlias = true
        mSelectedStrokePaint.style = Paint.Style.STROKE
        mSelectedStrokePaint.strokeWidth = COMBINATION_STROKE_WIDTH * 2.0f
        mSelectedStrokePaint.isDither = true
        mPreAddStrokePaint.color = context.resources.getColor(R.color.fig_selection_pre_add_stroke_color)
        mPreAddStrokePaint.isAntiAlias = true
        mPreAddStrokePaint.style = Paint.Style.STROKE
        mPreAddStrokePaint.strokeWidth = COMBINATION_STROKE_WIDTH * 2.0f
        mPreAddStrokePaint.isDither = true
    }

    /**
     * 触发按键组按键事件
     */
    private fun buttonAction() {
        // Does nothing unless a slice is highlighted and its index falls inside mDatas.
        if (mOldSelectIndex >= 0 && mDatas.size > mOldSelectIndex) {
            val gameControl = mDatas[mOldSelectIndex]
            if (gameControl != null) {
                FigLogManager.debug(TAG, "触发按键组 $gameControl")
                // Dispatches by control type: 0 sends a key, 1 a mouse button, 3 a gamepad click
                // and 5 runs a combo; any other type is ignored.
                when (gameControl.iControlType) {
                    0 -> FigKeyboardControlSender.sendEvent(
                            mKeyEvent,
                            gameControl.iKeyCode
                    )
                    1 -> FigMouseControlSender.sendEvent(
                            mMouseEvent,
                            gameControl.iMouseType
                    )
                    3 -> FigGamepadControlSender.sendGamePadClickEvent(
                            gameControl
                    )
                    // mComboControls and mComboActions are parallel lists built by setDatas. The
                    // match is found by identity, the action at the same index is started, and
                    // return stops after the first match.
                    5 -> {
                        mComboControls.forEachIndexed { index, cgClientGameControl ->
                            if (gameControl === cgClientGameControl) {
                                FigLogManager.info(TAG, "按键组执行宏命令 $index")
                                mComboActions.get(index).startComboAction()
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取当前角度
     */
    private fun getDirection(x: Float, y: Float, checkDelta: Boolean = true): Double {
        // A touch exactly at the centre has no angle and would divide by zero below, so it returns
        // -1.
        if (abs(x - width / 2f) < 0.001f && abs(y - height / 2f) < 0.001f) {
            return -1.0
        }
        val span = sqrt(((x - width / 2f) * (x - width / 2f) + (y - height / 2f) * (y - height / 2f)).toDouble())
        // With checkDelta, a touch inside the centre button (closer than half of DEFAULT_RANGE
        // times mScaleFactor) returns -1 and means no slice. So does a touch farther than 2.25
        // times that range.
        if (checkDelta && span < DEFAULT_RANGE * mScaleFactor / 2) {
            return -1.0
        }
        if (checkDelta && span > DEFAULT_RANGE * mScaleFactor * 2.25) {
            return -1.0
        }
        FigLogManager.debug(TAG, "角度信息：${(height / 2f - y) / span} ${height / 2f} $y $span")
        // Cosine of the angle between straight up and the touch. Clamping stops rounding error
        // from pushing it past ±1, where acos would return NaN.
        var temp = (height / 2f - y) / span
        if (temp > 1.0) {
            temp = 1.0
        } else if (temp < -1.0) {
            temp = -1.0
        }
        // acos gives 0..180 degrees for the right half, and points left of centre map to 360 minus
        // that, so angles run clockwise from 12 o'clock. Example: straight right gives 90,
        // straight down gives 180 and straight left gives 360 - 90 = 270.
        val radians = (acos(temp) * (180 / Math.PI)).toFloat()
        return (if (width / 2f > x) {
            360 - radians
        } else {
            radians
        }).toDouble()
    }

    /**
     * Same clockwise-from-up angle as getDirection, without the checks for the centre and the
     * outer range.
     */
    private fun getPreDirection(x: Float, y: Float): Double {
        if (abs(x - width / 2f) < 0.001f && abs(y - height / 2f) < 0.001f) {
            return -1.0
        }
        val span = sqrt(((x - width / 2f) * (x - width / 2f) + (y - height / 2f) * (y - height / 2f)).toDouble())
        var temp = (height / 2f - y) / span
        if (temp > 1.0) {
            temp = 1.0
        } else if (temp < -1.0) {
            temp = -1.0
        }
        val radians = (acos(temp) * (180 / Math.PI)).toFloat()
        return (if (width / 2f > x) {
            360 - radians
        } else {
            radians
        }).toDouble()
    }

    /**
     * 获取当前触摸点命中的切片序号
     */
    private fun getSelectIndex(x: Float, y: Float): Int {
        val degree = getDirection(x, y)
        FigLogManager.debug(TAG, "当前角度：$degree")
        if (degree < 0) {
            return -1
        }
        // Row mDatas.size - 1 of DEGREE_STORE holds each slice's centre angle, and the first slice
        // whose centre lies within half a slice width is chosen. Example with 4 slices: 100
        // degrees matches 90 (distance 10 ≤ 45) and gives index 1, while exactly 45 matches 0
        // first.
        DEGREE_STORE[mDatas.size - 1].forEachIndexed { index, fl ->
            if (Math.abs(fl - degree) <= 180.0f / mDatas.size) {
                return index
            }
        }
        // Angles near 360 match no centre because the table does not wrap, yet they belong to the
        // slice at 0 degrees. For example, 4 slices at 350 degrees reach here and get index 0. A
        // single child, whose row holds -1, also ends with index 0.
        return 0
    }

    /**
     * 触点是否在范围内
     */
    private fun inTouchScreen(x: Float, y: Float): Boolean {
        // True when the point lies inside the circle inscribed in the view's width;
        // dispatchTouchEvent uses it to refuse downs on the square's corners.
        val span = sqrt(((x - width / 2f) * (x - width / 2f) + (y - height / 2f) * (y - height / 2f)).toDouble())
        return span <= width / 2f
    }

    /**
     * Rescales the title, the bottom text, the icon and the bottom text's margins by mScaleFactor;
     * called by onDisplayChanged and onSizeChange.
     */
    private fun onSizeChangeInternal() {
        // 设置字号
        mTitleView?.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                mScaleFactor * 12
        )
        mBottomText?.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                DISPLAY_TEXT_COMPLEX_UNIT_DIP * mScaleFactor
        )
        mIconView?.scaleX = mScaleFactor
        mIconView?.scaleY = mScaleFactor
        // The bottom text's margins, 8 dp at the sides and 5 dp at the bottom, grow with
        // mScaleFactor.
        val params = mBottomText?.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
                (mScaleFactor * FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp8)).toInt(),
                0,
                (mScaleFactor * FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp8)).toInt(),
                (mScaleFactor * FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp5)).toInt()
        )
        mBottomText?.layoutParams = params
    }

    /**
     * 移除长按监听
     */
    private fun removeLongListener() {
        // Used when leaving edit, so a long press on the layout no longer triggers a listener.
        mConstraintLayout?.setOnLongClickListener(null)
        mConstraintLayout?.isLongClickable = false
    }

    /**
     * 重置选中态
     */
    private fun resetSelection() {
        // Removes child labels whose sub-control is no longer in mChangeDatas, and always keeps
        // the child at index 0. Walking from the end keeps the indexes of the children not yet
        // visited stable during removal.
        mConstraintLayout?.let { combinationLayout ->
            for (i in combinationLayout.childCount - 1 downTo 0) {
                if (i != 0) {
                    val view = combinationLayout.getChildAt(i)
                    if (!mChangeDatas.contains(view.tag)) {
                        combinationLayout.removeViewAt(i)
                    }
                }
            }
        }
        // Fewer than two sub-controls, or more than the table holds, leave no labels laid out.
        if (mChangeDatas.size <= 1 || mChangeDatas.size > DEGREE_STORE.size) {
            return
        }
        val degreeBase = DEGREE_STORE[mChangeDatas.size - 1]
        // Slice width in whole degrees by integer division, used only for the animation shift; 7
        // slices give 51, not 51.43.
        val count = 360 / mChangeDatas.size
        // Fraction of a slice to shift: 0 without animation, otherwise (1 - mAnimValue), made
        // negative when mLastPreAddIndex < mPreAddIndex.
        val scale = if (mOpenAnim) {
            ((if (mLastPreAddIndex < mPreAddIndex) -1 else 1) * (1 - mAnimValue))
        } else {
            0f
        }
        FigLogManager.debug(TAG, "draw scale $mLastPreAddIndex $mPreAddIndex $scale")
        mChangeDatas.forEachIndexed { index, cgClientGameControl ->
            var childView:View? = mConstraintLayout?.findViewWithTag<View>(cgClientGameControl)
            // Existing labels are found again by their tag, the sub-control, so repeated calls
            // only update them; a missing label is inflated and tagged.
            if (childView == null) {
                childView = LayoutInflater.from(context).inflate(R.layout.fig_group_child_control_layout, null)
                childView.tag = cgClientGameControl
            } else {
                FigLogManager.debug(TAG, "find tag view $cgClientGameControl")
            }
            var params = childView?.layoutParams as ConstraintLayout.LayoutParams?
            if (params == null) {
                params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
            // The circular constraint places the label around center_fl at the slice angle,
            // clockwise from the top, with a radius of DEFAULT_RANGE times mScaleFactor. With 3
            // slices and no shift the angles are 0, 120 and 240.
            params.circleAngle = degreeBase[index] + count * scale
            params.circleRadius = (DEFAULT_RANGE * mScaleFactor).toInt()
            params.circleConstraint = R.id.center_fl
            // A new label is added with these params, and an existing one just takes the updated
            // params.
            if (mConstraintLayout?.indexOfChild(childView) == -1) {
                mConstraintLayout?.addView(childView, params)
            } else {
                childView?.layoutParams = params
            }
            val textView = childView?.findViewById<TextView>(R.id.group_child_display_text)
            val imageView = childView?.findViewById<ImageView>(R.id.group_child_display_image)
            // Labels show text only, so the image is hidden.
            if (imageView != null) {
                imageView.visibility = View.GONE
            }
            // Label text falls back from the display text to the default text to nothing, and an
            // empty result hides the text view.
            val text = if (!FP.empty(cgClientGameControl?.sDisplayText)) {
                cgClientGameControl?.sDisplayText
            } else if (!FP.empty(cgClientGameControl?.sDefaultText)) {
                cgClientGameControl?.sDefaultText
            } else {
                ""
            }
            if (!FP.empty(text)) {
                textView?.visibility = View.VISIBLE
                textView?.text = text
            } else {
                textView?.visibility = View.GONE
            }
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mScaleFactor * .75f * DEFAULT_TEXT_COMPLEX_UNIT_DIP)
            // Labels are visible only in edit or while a finger is down, the same states in which
            // onDraw paints the slices.
            if (mInEditState || mInClickState) {
                childView?.visibility = View.VISIBLE
            } else {
                childView?.visibility = View.GONE
            }
            // Keeps the alpha byte of the text colour, which setChildAlpha may have changed, and
            // swaps only the RGB part. Example: a current 0x80FFFFFF with a colour of 0xFFFFAA00
            // gives 0x80000000 + 0x00FFAA00 = 0x80FFAA00.
            if (index == mOldSelectIndex) {
                textView?.setTextColor(
                    (textView.currentTextColor and (0xffffff).inv()) + (FigLifecycleManager.mContext.resources.getColor(R.color.fig_group_selected_text_color) and 0xffffff)
                )
            } else {
                textView?.setTextColor(
                    (textView.currentTextColor and (0xffffff).inv()) + (FigLifecycleManager.mContext.resources.getColor(R.color.white) and 0xffffff)
                )
            }
        }
    }

    /**
     * Default size factor, tripled by COMBINATION_SCALE in edit mode.
     */
    override fun defaultSize(controlData: CGClientGameControl): Float {
        return 0.13045454f * if (mInEditState) COMBINATION_SCALE else 1
    }

    /**
     * Records every touch point before anything else, so mGenerateView follows the latest
     * position.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            mTouchX = ev.x
            mTouchY = ev.y
        }
        // A down outside the inscribed circle returns false, so this view does not take the
        // gesture and it can reach the views below.
        if ((ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_POINTER_DOWN) && !inTouchScreen(
                ev.x,
                ev.y
            )
        ) {
            FigLogManager.debug(TAG, "忽视点击事件 $mInEditState")
            return false
        }
        if (ev != null) {
            // 生成的视图跟随触点
            mGenerateView?.let { generateView ->
                generateView.visibility = View.VISIBLE
                // The rect's right and bottom carry the touch point. Converting the rect into the
                // coordinates of mGenerateView's parent centres that view on the touch point.
                // offsetDescendantRectToMyCoords needs this view to be a descendant of that parent
                // and throws otherwise.
                val outRect = Rect(0, 0, mTouchX.toInt(), mTouchY.toInt())
                val parentView = generateView.parent
                if (parentView != null && parentView is ViewGroup) {
                    parentView.offsetDescendantRectToMyCoords(this, outRect)
                    generateView.x = outRect.right - generateView.width / 2f
                    generateView.y = outRect.bottom - generateView.height / 2f
                }
            }
            // After the last move on up or cancel the reference is dropped, so later gestures do
            // not move the view.
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                mGenerateView = null
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Switches to the enlarged edit layout; a second call while already in edit does nothing.
     */
    fun enterEdit() {
        if (mInEditState) {
            return
        }
        mInEditState = true

        // Clipping is turned off so child labels on the ring can draw past their parents' bounds.
        clipChildren = false
        mConstraintLayout?.clipChildren = false
        val layoutParams = layoutParams
        // Example: with DEFAULT_RANGE at 100 px and mScaleFactor at 1, the view becomes 300 x 300.
        layoutParams.width = (DEFAULT_RANGE * COMBINATION_SCALE * mScaleFactor).toInt()
        layoutParams.height = (DEFAULT_RANGE * COMBINATION_SCALE * mScaleFactor).toInt()
        this.layoutParams = layoutParams

        mCenterLayout?.clipChildren = false
        mCenterLayout?.let { centerLayout ->
            val params = centerLayout.layoutParams as ConstraintLayout.LayoutParams
            // Width and height 0 mean match constraint, so these percents size the centre to a
            // third of the enlarged view, which equals the collapsed size.
            params.matchConstraintPercentWidth = 1f / COMBINATION_SCALE
            params.matchConstraintPercentHeight = 1f / COMBINATION_SCALE
            params.width = 0
            params.height = 0
            centerLayout.layoutParams = params
        }

        // Re-lays the labels so they become visible and use the new size.
        resetSelection()
    }

    /**
     * Reverse of enterEdit: drops the long-press listener, restores clipping and the collapsed
     * size, and lets the centre fill the view again.
     */
    fun exitEdit() {
        if (!mInEditState) {
            return
        }
        mInEditState = false

        removeLongListener()
        clipChildren = true
        mConstraintLayout?.clipChildren = true
        val layoutParams = layoutParams
        // 横向拉伸
        layoutParams.width = (DEFAULT_RANGE * mScaleFactor).toInt()
        // 纵向拉伸
        layoutParams.height = (DEFAULT_RANGE * mScaleFactor).toInt()
        this.layoutParams = layoutParams

        mCenterLayout?.clipChildren = true
        mCenterLayout?.let { centerLayout ->
            val params = centerLayout.layoutParams as ConstraintLayout.LayoutParams
            params.width = LayoutParams.MATCH_PARENT
            params.height = LayoutParams.MATCH_PARENT
            centerLayout.layoutParams = params
        }

        resetSelection()
    }

    fun isOpenMode(): Boolean {
        return mInEditState
    }

    /**
     * Stores the alpha for onDraw, repaints, and gives the same alpha to the background and text
     * colour of every descendant.
     */
    override fun onControlAlphaChanged(alpha: Float) {
        mBitmapAlpha = (255 * alpha).toInt()
        invalidate()
        setChildAlpha(alpha, this)
    }

    /**
     * Walks the view tree depth-first. Each background gets the alpha, and text views also get it
     * on their text colours. Example: alpha 0.5 gives 127.
     */
    private fun setChildAlpha(alpha: Float, view: View) {
        view.background?.let {
            it.alpha = (255 * alpha).toInt()
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setChildAlpha(alpha, view.getChildAt(i))
            }
        } else if (view is TextView) {
            view.setTextColor((view.textColors.withAlpha((255 * alpha).toInt())))
        }
    }

    /**
     * Clears the combo lists first because setDatas only appends to them. A config with no default
     * text gets the localised default written into it. onDisplayChanged then refreshes the labels
     * and the centre.
     */
    override fun initWithConfig(config: JceStruct?) {
        super.initWithConfig(config)
        mComboControls.clear()
        mComboActions.clear()
        if (config is CGClientGameControl) {
            if (FP.empty(config.sDefaultText)) {
                config.sDefaultText =
                    FigLifecycleManager.mContext.getString(R.string.fig_group_control_default_display)
            }
            setDatas(config.vSubControls)
        }
        onDisplayChanged()
    }

    /**
     * Refreshes the labels, then picks the centre's look from two flags: display text that is
     * non-empty and differs from the default, and an icon id above 0.
     */
    override fun onDisplayChanged() {
        super.onDisplayChanged()
        resetSelection()
        mControl?.let { data ->
            val withText = data.sDisplayText.isNotEmpty() && data.sDisplayText != data.sDefaultText
            val withIcon = data.iIcon > 0

            // No text and no icon: the title shows the default text. Text only: the title shows
            // the display text. With an icon, the title is emptied, the icon and shadow show, and
            // the bottom text carries the default or the display text.
            if (!withText && !withIcon) {
                mTitleView?.text = data.sDefaultText
                mBottomText?.text = ""
                mIconView?.visibility = View.GONE
                mTextShadowView?.visibility = View.GONE
            } else if (withText && !withIcon) {
                mTitleView?.text = data.sDisplayText
                mBottomText?.text = ""
                mIconView?.visibility = View.GONE
                mTextShadowView?.visibility = View.GONE
            } else if (!withText) {
                mTitleView?.text = ""
                mBottomText?.text = data.sDefaultText
                mIconView?.setImageResource(FigControlIconRepository.getIconResById(data.iIcon))
                mIconView?.visibility = View.VISIBLE
                mTextShadowView?.visibility = View.VISIBLE
            } else {
                mTitleView?.text = ""
                mBottomText?.text = data.sDisplayText
                mIconView?.setImageResource(FigControlIconRepository.getIconResById(data.iIcon))
                mIconView?.visibility = View.VISIBLE
                mTextShadowView?.visibility = View.VISIBLE
            }

            // 设置字号
            onSizeChangeInternal()
        }
    }

    /**
     * Slices appear only in edit or while a finger is down; otherwise the view draws nothing of
     * its own.
     */
    override fun onDraw(canvas: Canvas?) {
        if (!mInEditState && !mInClickState) {
            return
        }

        var centerAlpha = 1f
        // 画扇形
        if (canvas == null) {
            centerAlpha = 1f
        } else {
            // Built once: for each child count from 2 to 8 (row 0 is skipped), a bitmap 1.7 times
            // the edit size holds one ring slice centred on 12 o'clock. Example: count 4 gives a
            // 90 degree wedge from -135 to -45 degrees in Canvas terms, where -90 is straight up.
            if (mCommonSelectionBitmapList.isEmpty()) {
                DEGREE_STORE.forEachIndexed { index, fl ->
                    val count = index + 1
                    if (index != 0) {
                        // 新建bitmap
                        val bitmap = android.graphics.Bitmap.createBitmap(
                            (DEFAULT_RANGE * COMBINATION_SCALE * 1.7f).toInt(),
                            (DEFAULT_RANGE * COMBINATION_SCALE * 1.7f).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        // 初始化画布
                        bitmap?.let {
                            val innerCanvas = Canvas(bitmap)
                            val gap = COMBINATION_GAP
                            val width = DEFAULT_RANGE
                            val angle = 360.0f / count
                            // The wedge is first outlined with the stroke paint. The CLEAR fill
                            // then erases the inner half of the stroke, and the normal fill paints
                            // the inside, leaving a coloured outline outside the fill.
                            innerCanvas.drawArc(
                                (gap + COMBINATION_STROKE_WIDTH) * 1.7f,
                                COMBINATION_STROKE_WIDTH * 1.7f,
                                (width * COMBINATION_SCALE - gap - COMBINATION_STROKE_WIDTH) * 1.7f,
                                (width * COMBINATION_SCALE - gap * 2 - COMBINATION_STROKE_WIDTH) * 1.7f,
                                -90 - angle / 2,
                                angle,
                                true,
                                mCommonStrokePaint
                            )
                            // CLEAR mode is reset to null right after use, because the same paint
                            // draws the colour fill next.
                            mCommonSelectionPaint.xfermode =
                                PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                            innerCanvas.drawArc(
                                (gap + COMBINATION_STROKE_WIDTH) * 1.7f,
                                COMBINATION_STROKE_WIDTH * 1.7f,
                                (width * COMBINATION_SCALE - gap - COMBINATION_STROKE_WIDTH) * 1.7f,
                                (width * COMBINATION_SCALE - gap * 2 - COMBINATION_STROKE_WIDTH) * 1.7f,
                                -90 - angle / 2,
                                angle,
                                true,
                                mCommonSelectionPaint
                            )
                            mCommonSelectionPaint.xfermode = null
                            innerCanvas.drawArc(
                                (gap + COMBINATION_STROKE_WIDTH) * 1.7f,
                                COMBINATION_STROKE_WIDTH * 1.7f,
                                (width * COMBINATION_SCALE - gap - COMBINATION_STROKE_WIDTH) * 1.7f,
                                (width * COMBINATION_SCALE - gap * 2 - COMBINATION_STROKE_WIDTH) * 1.7f,
                                -90 - angle / 2,
                                angle,
                                true,
                                mCommonSelectionPaint
                            )
                            // Punches out a circle at the bitmap centre with a radius of
                            // (DEFAULT_RANGE / 2 + COMBINATION_PANEL_GAP) times 1.7, which turns
                            // the wedge into a ring segment around the centre button.
                            innerCanvas.drawCircle(
                                bitmap.width / 2f,
                                DEFAULT_RANGE * 1.0f * COMBINATION_SCALE * 1.7f * 1.0f / 2,
                                (DEFAULT_RANGE * 1.0f / 2 + COMBINATION_PANEL_GAP) * 1.7f,
                                mClearPaint
                            )
                        }
                        mCommonSelectionBitmapList.put(count, bitmap)
                    }
                }
            }
            // Same construction as above, using the highlighted-slice paints.
            if (mSelectedSelectionBitmapList.isEmpty()) {
                DEGREE_STORE.forEachIndexed { index, fl ->
                    val count = index + 1
                    if (index != 0) {
                        // 新建bitmap
                        val bitmap = android.graphics.Bitmap.createBitmap(
                            (DEFAULT_RANGE * COMBINATION_SCALE * 1.7f).toInt(),
                            (DEFAULT_RANGE * COMBINATION_SCALE * 1.7f).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        // 初始化画布
                        bitmap?.let {
                            val innerCanvas = Canvas(bitmap)
                            val gap = COMBINATION_GAP
                            val width = DEFAULT_RANGE
                            val angle = 360.0f / count
                            innerCanvas.drawArc(
                                (gap + COMBINATION_STROKE_WIDTH) * 1.7f,
                                COMBINATION_STROKE_WIDTH * 1.7f,
                                (width * COMBINATION_SCALE - gap - COMBINATION_STROKE_WIDTH) * 1.7f,
                                (width * COMBINATION_SCALE - gap * 2 - COMBINATION_STROKE_WIDTH) * 1.7f,
                                -90 - angle / 2,
                                angle,
                                true,
                                mSelectedStrokePaint
                            )
                            mSelectedSelectionPaint.xfermode =
                                PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                            innerCanvas.drawArc(
                                (gap + COMBINATION_STROKE_WIDTH) * 1.7f,
                                COMBINATION_STROKE_WIDTH * 1.7f,
                                (width * COMBINATION_SCALE - gap - COMBINATION_STROKE_WIDTH) * 1.7f,
                                (width * COMBINATION_SCALE - gap * 2 - COMBINATION_STROKE_WIDTH) * 1.7f,
                                -90 - angle / 2,
                                angle,
                                true,
                                mSelectedSelectionPaint
                            )
                            mSelectedSelectionPaint.xfermode = null
                            innerCanvas.drawArc(
                                (gap + COMBINATION_STROKE_WIDTH) * 1.7f,
                                COMBINATION_STROKE_WIDTH * 1.7f,
                                (width * COMBINATION_SCALE - gap - COMBINATION_STROKE_WIDTH) * 1.7f,
                                (width * COMBINATION_SCALE - gap * 2 - COMBINATION_STROKE_WIDTH) * 1.7f,
                                -90 - angle / 2,
                                angle,
                                true,
                                mSelectedSelectionPaint
                            )
                            innerCanvas.drawCircle(
                                bitmap.width / 2f,
                                DEFAULT_RANGE * 1.0f * COMBINATION_SCALE * 1.7f * 1.0f / 2,
                                (DEFAULT_RANGE * 1.0f / 2 + COMBINATION_PANEL_GAP) * 1.7f,
                                mClearPaint
                            )
                        }
                        mSelectedSelectionBitmapList.put(count, bitmap)
                    }
                }
            }
            // Same construction again, using the pre-add paints.
            if (mPreAddSelectionBitmapList.isEmpty()) {
                DEGREE_STORE.forEachIndexed { index, fl ->
                    val count = index + 1
                    if (index != 0) {
                        // 新建bitmap
                        val bitmap = android.graphics.Bitmap.createBitmap(
                            (DEFAULT_RANGE * COMBINATION_SCALE * 1.7f).toInt(),
                            (DEFAULT_RANGE * COMBINATION_SCALE * 1.7f).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        // 初始化画布
                        bitmap?.let {
                            val innerCanvas = Canvas(bitmap)
                            val gap = COMBINATION_GAP
                            val width = DEFAULT_RANGE
                            val angle = 360.0f / count
                            innerCanvas.drawArc(
                                (gap + COMBINATION_STROKE_WIDTH) * 1.7f,
                                COMBINATION_STROKE_WIDTH * 1.7f,
                                (width * COMBINATION_SCALE - gap - COMBINATION_STROKE_WIDTH) * 1.7f,
                                (width * COMBINATION_SCALE - gap * 2 - COMBINATION_STROKE_WIDTH) * 1.7f,
                                -90 - angle / 2,
                                angle,
                                true,
                                mPreAddStrokePaint
                            )
                            mPreAddSelectionPaint.xfermode =
                                PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                            innerCanvas.drawArc(
                                (gap + COMBINATION_STROKE_WIDTH) * 1.7f,
                                COMBINATION_STROKE_WIDTH * 1.7f,
                                (width * COMBINATION_SCALE - gap - COMBINATION_STROKE_WIDTH) * 1.7f,
                                (width * COMBINATION_SCALE - gap * 2 - COMBINATION_STROKE_WIDTH) * 1.7f,
                                -90 - angle / 2,
                                angle,
                                true,
                                mPreAddSelectionPaint
                            )
                            mPreAddSelectionPaint.xfermode = null
                            innerCanvas.drawArc(
                                (gap + COMBINATION_STROKE_WIDTH) * 1.7f,
                                COMBINATION_STROKE_WIDTH * 1.7f,
                                (width * COMBINATION_SCALE - gap - COMBINATION_STROKE_WIDTH) * 1.7f,
                                (width * COMBINATION_SCALE - gap * 2 - COMBINATION_STROKE_WIDTH) * 1.7f,
                                -90 - angle / 2,
                                angle,
                                true,
                                mPreAddSelectionPaint
                            )
                            innerCanvas.drawCircle(
                                bitmap.width / 2f,
                                DEFAULT_RANGE * 1.0f * COMBINATION_SCALE * 1.7f * 1.0f / 2,
                                (DEFAULT_RANGE * 1.0f / 2 + COMBINATION_PANEL_GAP) * 1.7f,
                                mClearPaint
                            )
                        }
                        mPreAddSelectionBitmapList.put(count, bitmap)
                    }
                }
            }
        }
        // 画圆点区域
        mCenterBgPaint.alpha = (0.8 * mBitmapAlpha).toInt()
        // Centre disc behind the button, with a radius of (DEFAULT_RANGE / 2 +
        // COMBINATION_PANEL_GAP) times mScaleFactor minus half a stroke; with mBitmapAlpha at 255
        // its alpha is 204.
        canvas?.drawCircle(
            width / 2f,
            height / 2f,
            mScaleFactor * (DEFAULT_RANGE / 2 + COMBINATION_PANEL_GAP) - 1 * COMBINATION_STROKE_WIDTH / 2f,
            mCenterBgPaint
        )
        mBitmapPaint.alpha = mBitmapAlpha
        // The slice count comes from mChangeDatas; counts 0 and 1 have no bitmap, so only the
        // centre disc is drawn.
        val count = mChangeDatas.size
        mCommonSelectionBitmapList.get(count)?.let {
            val degreeBase = DEGREE_STORE[count - 1]
            // Integer slice width for the animation shift, as in resetSelection.
            val interval = 360 / count
            val scale = if (mOpenAnim) {
                ((if (mLastPreAddIndex < mPreAddIndex) -1 else 1) * (1 - mAnimValue))
            } else {
                0f
            }
            FigLogManager.debug(TAG, "draw scale $mLastPreAddIndex $mPreAddIndex $scale")
            for (i in 0 until count) {
                canvas?.save()
                // Rotating the canvas about the view centre turns the upright slice bitmap to
                // slice i's angle, using the same clockwise-from-top angles as the labels.
                canvas?.rotate(degreeBase[i] + interval * scale, width / 2f, height / 2f)
                // The highlighted slice takes precedence over the pre-add slice; if the bitmap for
                // that state is missing, nothing is drawn for that slice.
                if (i == mOldSelectIndex) {
                    mSelectedSelectionBitmapList.get(count)?.let { bitmap ->
                        val matrix = Matrix()
                        // Scaling by mScaleFactor / 1.7 undoes the bitmap's oversampling, so the
                        // drawn slice is DEFAULT_RANGE * COMBINATION_SCALE * mScaleFactor wide.
                        matrix.setScale(
                            mScaleFactor / 1.7f,
                            mScaleFactor / 1.7f,
                            0f,
                            0f
                        )
                        // In edit the drawn bitmap is as wide as the view, so it sits at the top
                        // left with an x offset of about 0. Collapsed, the view is a third of that
                        // size: x centres the bitmap, and y moves it up one view height. Its
                        // centre, 1.5 heights down, then lands on the view centre at 0.5 height.
                        matrix.postTranslate(
                            if (mInEditState) (width - bitmap.width * mScaleFactor / 1.7f) / 2 else -(bitmap.width * mScaleFactor / 1.7f - width) / 2,
                            if (mInEditState) 0f else -(height * 2f / 2)
                        )
                        canvas?.drawBitmap(bitmap, matrix, mBitmapPaint)
                    }
                } else if (i == mPreAddIndex) {
                    mPreAddSelectionBitmapList.get(count)?.let { bitmap ->
                        val matrix = Matrix()
                        matrix.setScale(
                            mScaleFactor / 1.7f,
                            mScaleFactor / 1.7f,
                            0f,
                            0f
                        )
                        matrix.postTranslate(
                            if (mInEditState) (width - bitmap.width * mScaleFactor / 1.7f) / 2 else -(bitmap.width * mScaleFactor / 1.7f - width) / 2,
                            if (mInEditState) 0f else -(height * 2f / 2)
                        )
                        canvas?.drawBitmap(bitmap, matrix, mBitmapPaint)
                    }
                } else {
                    val matrix = Matrix()
                    matrix.setScale(
                        mScaleFactor / 1.7f,
                        mScaleFactor / 1.7f,
                        0f,
                        0f
                    )
                    // Ordinary slices use the common bitmap with the same placement.
                    matrix.postTranslate(
                        if (mInEditState) (width - it.width * mScaleFactor / 1.7f) / 2 else -(it.width * mScaleFactor / 1.7f - width) / 2,
                        if (mInEditState) 0f else -(height * 2f / 2)
                    )
                    canvas?.drawBitmap(it, matrix, mBitmapPaint)
                }
                canvas?.restore()
            }
        }
    }

    /**
     * Ending the edit session also collapses the view.
     */
    override fun onEditEnd() {
        super.onEditEnd()
        exitEdit()
    }

    /**
     * Rescales the text and icon, then re-lays the labels so their ring radius follows the new
     * mScaleFactor.
     */
    override fun onSizeChange(scale: Float) {
        super.onSizeChange(scale)
        onSizeChangeInternal()
        // 更新集群的大小
        resetSelection()
    }

    /**
     * The cancel image is sized to five times the laid-out width in both directions, so it is
     * square and reaches beyond the control.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val params = mCancel?.layoutParams as FrameLayout.LayoutParams?
        params?.width = layoutParams.width * 5
        params?.height = layoutParams.width * 5
        mCancel?.layoutParams = params
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // In either edit state touches are left to the superclass; the radial selection below runs
        // only in play.
        if (mIsInEdit || mInEditState) {
            return super.onTouchEvent(event)
        }
        event?.let { _ ->
            mDegree = getDirection(event.x, event.y)
            mCancel?.rotation = getDirection(event.x, event.y, false).toInt().toFloat()
            mCancel?.isSelected = mDegree < 0
            // A new gesture clears the highlight and raises translationZ so the expanded ring
            // draws above sibling controls; no slice is chosen until the next event.
            if (event.action == MotionEvent.ACTION_DOWN) {
                mOldSelectIndex = -1
                translationZ = 1f
                mCancel?.visibility = View.VISIBLE
            } else {
                // Later events, the up included, recompute the slice, so the release position
                // decides what fires; only a change of slice causes a repaint.
                val index = getSelectIndex(event.x, event.y)
                FigLogManager.debug(TAG, "当前象限：$index")
                if (index != mOldSelectIndex) {
                    mOldSelectIndex = index
                    invalidate()
                }
            }
            // On up or cancel the highlight and click state are cleared and clipping is restored.
            // Only an up over a slice fires the action, so releasing in the centre, releasing
            // outside the ring or cancelling does nothing.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                mCancel?.visibility = View.INVISIBLE
                // 点击事件
                if (mOldSelectIndex >= 0 && event.action == MotionEvent.ACTION_UP) {
                    buttonAction()
                }
                mDegree = -1.0
                mOldSelectIndex = -1
                mInClickState = false

                clipChildren = true
                mConstraintLayout?.clipChildren = true
                resetSelection()

                translationZ = 0f

            } else {
                // While the finger is down, labels are shown and unclipped so they can draw around
                // the control.
                mInClickState = true

                clipChildren = false
                mConstraintLayout?.clipChildren = false
                resetSelection()
            }
        }
        // Returns true so the rest of the gesture is delivered here.
        return true
    }

    fun setAttachView(attachView: CGClientGameControl?) {
        mAttachView = attachView
        FigLogManager.debug(TAG, "setAttachView $attachView")
    }

    /**
     * Accepts 1 to DEGREE_STORE.size (8) items; a null, empty or larger list is ignored and the
     * current data stays.
     */
    fun setDatas(datas: ArrayList<CGClientGameControl>?) {
        // 数量需在支持范围内
        if (datas != null && datas.size > 0 && datas.size <= DEGREE_STORE.size) {
            // 更新数据
            mDatas.clear()
            mDatas.addAll(datas)
            mChangeDatas.clear()
            mChangeDatas.addAll(datas)
            // Each type-5 sub-control gets a combo action at the same index in mComboActions as it
            // has in mComboControls, which buttonAction relies on. These lists are appended to
            // here and cleared in initWithConfig.
            mDatas.forEach {
                if (it != null && it.iControlType == 5) {
                    mComboControls.add(it)
                    val action = FigComboControlAction()
                    action.attachGameControl(it)
                    mComboActions.add(action)
                }
            }
            resetSelection()
        }
    }

    /**
     * Empty override, so the group never starts a repeating emitter.
     */
    override fun setupContinuousEmitter(firstTimeDelay: Int, duration: Int) {
        return
    }

    /**
     * While editing, touches on the centre layout are passed to onTouch; stopEdit removes this
     * listener.
     */
    override fun startEdit() {
        super.startEdit()
        mCenterLayout?.setOnTouchListener { v, event ->
            onTouch(v, event)
        }
    }

    /**
     * Collapses the edit layout before removing the touch listener on the centre layout.
     */
    override fun stopEdit() {
        super.stopEdit()

        exitEdit()

        mCenterLayout?.setOnTouchListener(null)
    }

    /**
     * Writes mDatas back into the config's sub-control list before the superclass builds the
     * config, so the saved order is the slice order.
     */
    override fun generateConfig(): CGClientGameControl {
        mControl?.let { data ->
            data.vSubControls.clear()
            data.vSubControls.addAll(mDatas)
        }
        return super.generateConfig()
    }

}
