/*
 * A floating editor panel for building a combo: an ordered, horizontal list of key, gamepad or
 * mouse controls, each with its own trigger mode and a delay before the next step. Taps on list
 * items come in through the adapter callback object, and taps on the panel's own buttons come in
 * through onClick. Both change the presenter's data and then switch the lower area between three
 * views: the key or gamepad board, the trigger-mode picker, and the delay input. FigConfigTransfer
 * reaches this panel only while it is attached to a window. A long press adds a floating copy of
 * the item, which the panel then drags itself by intercepting every touch until the finger is
 * lifted.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CGClientGameControl
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.FigEditConfigReportManger
import com.dallevex.fig.gamingroom.impl.interactive.board.FigGamePadBoard
import com.dallevex.fig.gamingroom.impl.interactive.board.FigKeyBoard
import com.dallevex.fig.gamingroom.impl.interactive.edit.adapter.FigComboEditAdapter
import com.dallevex.fig.gamingroom.impl.interactive.edit.presenter.FigComboEditPresenter
import com.dallevex.fig.gamingroom.impl.interactive.edit.view.FigComboInputView
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity
import com.dallevex.fig.gamingroom.impl.utils.FigSystemUiUtils
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.FP

/**
 * Keys, gamepad buttons and mouse actions sent through FigConfigTransfer are passed straight on to
 * the presenter, which owns the combo data and the selected item.
 */
class FigComboEditPanel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
        FigConfigTransfer.FigComboEditPanelTransfer {

    /**
     * 数据绑定
     */
    private val mPresenter = FigComboEditPresenter()

    private val TAG = "FigComboEditPanel"


    /**
     * 长按浮动控件与安全位置的最小误差，超过则重新定位
     */
    private val TOUCH_MIN_RANGE = 1 * -1

    /**
     * Read from FigLifecycleManager.mContext the first time the companion is used, so that context
     * must already be set before any panel is built.
     */
    companion object {
        /**
         * 长按生成的控件，宽度的控件大小
         */
        val GENERATE_LONG_CLICK_VIEW_WIDTH =
                FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp47)
    }

    /**
     * 以及判断键盘是否展开的标识符
     * 需要判断模式，是键盘还是手柄，所以需要创建两个view
     */
    private var mFigKeyBoard: FigKeyBoard? = null
    private var mFigGamepadBoard: FigGamePadBoard? = null
    /**
     * True while a board is meant to be showing, false while the mode picker or delay input is
     * being edited; onBackAction uses it to choose between going back to the board and closing the
     * panel.
     */
    private var mKeyBoardVisible: Boolean = false

    /**
     * 长按添加View关键View
     */
    private var mLongClickView: View? = null

    /**
     * 适配器
     */
    private val mAdapter = FigComboEditAdapter()

    /**
     * 连招的Recycler
     */
    private var mComboRecycler: RecyclerView? = null

    /**
     * 触发模式的 View
     */
    private var mChooseModeLayout: View? = null
    /**
     * Selection on these three views reflects the trigger mode of the chosen item: 0 for the whole
     * click, 1 for press only, 2 for release only, matching setClickMode and onClick.
     */
    private var mWholeClickView: View? = null
    private var mOnlyDownView: View? = null
    private var mOnlyUpView: View? = null


    /**
     * 延迟时间设置的 View
     */
    private var mComboInput: FigComboInputView? = null

    /**
     * 操作的几个View
     */
    private var mTips: TextView? = null
    private var mClearAction: View? = null
    private var mSaveAction: View? = null
    private var mCloseAction: View? = null

    /**
     * 获取安全触发位置
     * 长按浮动控件定位的左边距
     */
    private fun getSafeLeftX(): Float {
        // Centres the floating view on the finger horizontally, with no clamping; for example, a
        // touch x of 300 with a width of 100 px gives 250, and a touch near an edge can place part
        // of the view off the panel.
        return mTouchX - GENERATE_LONG_CLICK_VIEW_WIDTH * 1f / 2
    }

    /**
     * 获取安全触发位置
     * 长按浮动控件定位的顶部边距
     */
    private fun getSafeTopY(): Float {
        // Centres the view on the finger vertically, then clamps it inside the panel: with a width
        // of 100 px and a height of 600, a touch y of 30 gives -20 and is clamped to 0, and a
        // touch y of 580 gives 530 and is clamped to 500.
        var top = mTouchY - GENERATE_LONG_CLICK_VIEW_WIDTH * 1f / 2
        if (top < 0) {
            top = 0f
        }
        if (top + GENERATE_LONG_CLICK_VIEW_WIDTH > height) {
            top = (height - GENERATE_LONG_CLICK_VIEW_WIDTH).toFloat()
        }
        return top
    }

    /***************************各种位置记录相关*************************************/

    /**
     * 手指触摸的x
     */
    private var mTouchX: Float = 0f

    /**
     * 手指触摸的y
     */
    private var mTouchY: Float = 0f

    /**
     * Runs before any child or intercept logic, so the stored coordinates belong to the current
     * event in every later handler, including the long-press callback and onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        mTouchX = ev?.x ?: 0f
        mTouchY = ev?.y ?: 0f
        return super.dispatchTouchEvent(ev)
    }

    fun initView() {
        // A tap on empty panel space resets the editor to its board state and closes the mode and
        // delay views.
        setOnClickListener {
            showBoard()
            controlChooseModeLayout(false)
            controlDelayLayout(false)
        }
        // Inflated into this layout, so every findViewById below searches the panel's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.fig_combo_edit_layout, this)
        mFigKeyBoard = findViewById(R.id.keyboard_view)
        mFigGamepadBoard = findViewById(R.id.gamepad_view)
        mFigGamepadBoard?.setAddGamepadKey(false)

        mChooseModeLayout = findViewById(R.id.fig_combo_click_mode_layout)
        mWholeClickView = findViewById(R.id.fig_combo_click)
        mOnlyDownView = findViewById(R.id.fig_combo_down)
        mOnlyUpView = findViewById(R.id.fig_combo_up)
        mComboInput = findViewById(R.id.fig_combo_input_layout)
        mTips = findViewById(R.id.fig_combo_tips)

        mWholeClickView?.setOnClickListener(this)
        mOnlyDownView?.setOnClickListener(this)
        mOnlyUpView?.setOnClickListener(this)

        // Each change to the delay text is sent straight to the presenter, which applies it to the
        // currently selected item.
        mComboInput?.setInputDialogListener(object : FigComboInputView.InputViewListener {
            override fun onTextChanged(text: String?) {
                mPresenter.modifyItemViewDelay(text!!)
            }
        })

        mAdapter.setPresenter(mPresenter)
        mAdapter.setOnFigComboItemAction(mFigComboAction)
        mComboRecycler = findViewById(R.id.fig_combo_recycler)
        mComboRecycler?.setItemViewCacheSize(-1)
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mComboRecycler?.layoutManager = manager
        mComboRecycler?.adapter = mAdapter
        // The presenter keeps the adapter and the recycler so it can refresh the list and map drag
        // positions onto items.
        mPresenter.setAdapter(mAdapter, mComboRecycler)

        mClearAction = findViewById(R.id.fig_combo_clear)
        mClearAction?.setOnClickListener(this)
        mSaveAction = findViewById(R.id.fig_combo_save)
        mSaveAction?.setOnClickListener(this)
        mCloseAction = findViewById(R.id.fig_combo_close)
        mCloseAction?.setOnClickListener(this)
    }

    /**
     * Declared above the init block on purpose: Kotlin runs property initialisers and init blocks
     * in source order, so moving this object below the init block would hand initView a null
     * action.
     */
    private val mFigComboAction = object : FigComboEditAdapter.OnFigComboItemAction {
        override fun onModeClick(holder: FigComboEditAdapter.FigComboEditHolder, gameControl: CGClientGameControl?) {
            FigLogManager.debug(TAG, "onModeClick $gameControl")
            // Every callback first makes the tapped item the selected one, because the presenter's
            // later edits (mode, delay, added keys) act on that selection.
            mPresenter.setSelectedSubComboIndex(holder)
            holder.setModeState()
            mKeyBoardVisible = false
            hideBoard()
            showChooseMode()
            // Preselects the item's current trigger mode in the picker; with a null control the
            // previous selection stays as it was.
            gameControl?.let {
                setClickMode(it.iComboClickMode)
            }
            controlDelayLayout(false)
        }

        /**
         * 点击选中此控件
         */
        override fun onItemClick(holder: FigComboEditAdapter.FigComboEditHolder, gameControl: CGClientGameControl?) {
            FigLogManager.debug(TAG, "onItemClick $gameControl")
            mPresenter.setSelectedSubComboIndex(holder)
            showBoard()
            controlChooseModeLayout(false)
            controlDelayLayout(false)
        }

        /**
         * 长按生成浮动控件并开始拖动
         */
        override fun onItemLongClick(holder: FigComboEditAdapter.FigComboEditHolder, gameControl: CGClientGameControl?,
                                     viewHolder: RecyclerView.ViewHolder): Boolean {
            FigLogManager.debug(TAG, "onItemLongClick $gameControl")
            // Starts a drag in the presenter, and the floating view added next is what
            // onInterceptTouchEvent later checks for.
            mPresenter.startLongClick(holder)
            // Returns null for a null control; then no view is added and touches are not taken
            // over.
            mLongClickView = generateLongClickControl(gameControl)
            mLongClickView?.run {
                x = getSafeLeftX()
                y = getSafeTopY()
                addView(this)
            }
            showBoard()
            controlChooseModeLayout(false)
            controlDelayLayout(false)
            FigLogManager.debug(TAG, "mLongClickView ${mLongClickView?.width} ${mLongClickView?.height}")
            // Returning true consumes the long press, so no ordinary click also fires for the same
            // gesture.
            return true
        }

        override fun onDelayClick(holder: FigComboEditAdapter.FigComboEditHolder, gameControl: CGClientGameControl?, nextControl: CGClientGameControl?) {
            FigLogManager.debug(TAG, "onDelayClick $gameControl")
            mPresenter.setSelectedSubComboIndex(holder)
            holder.setDelaySelected()
            mKeyBoardVisible = false
            hideBoard()
            controlChooseModeLayout(false)
            // The delay input opens with the next control's pre-event delay, so the delay shown
            // belongs to the gap before the following item.
            controlDelayLayout(true, nextControl!!.iPreEventDelay)
        }

        override fun onDeleteClick(holder: FigComboEditAdapter.FigComboEditHolder, gameControl: CGClientGameControl?) {
            FigLogManager.debug(TAG, "onDeleteClick $gameControl")
            mPresenter.deleteControl(holder)
            showBoard()
            controlChooseModeLayout(false)
            controlDelayLayout(false)
        }

        override fun onAddDefaultKeyClick() {
            //A action
            mPresenter.onAddKey(65, "A", false)
            showBoard()
            controlChooseModeLayout(false)
            controlDelayLayout(false)
        }
    }

    /**
     * Runs after every property declared above it, including the presenter, the adapter and
     * mFigComboAction.
     */
    init {
        initView()
    }

    /**
     * 控制延迟是否显示
     */
    private fun controlDelayLayout(show: Boolean, initTextString: Int = 0) {
        // The delay input is only filled with a value when it is shown; hiding it leaves its text
        // as it was.
        if (show) {
            mComboInput?.initText(initTextString)
            mComboInput?.visibility = View.VISIBLE
        } else {
            mComboInput?.visibility = View.GONE
        }
    }

    /**
     * 控制触发前载体是否显示
     */
    private fun controlChooseModeLayout(show: Boolean) {
        if (show) {
            mChooseModeLayout?.visibility = View.VISIBLE
        } else {
            mChooseModeLayout?.visibility = View.GONE
        }
    }

    /**
     * Only the keyboard gets the new anchor size; the gamepad board is not told.
     */
    fun onAnchorSizeChanged(w: Int, h: Int) {
        mFigKeyBoard?.onAnchorSizeChanged(w, h)
    }

    private fun setClickMode(mode: Int) {
        mWholeClickView?.isSelected = mode == 0
        mOnlyDownView?.isSelected = mode == 1
        mOnlyUpView?.isSelected = mode == 2
    }

    /**
     * 显示键盘
     */
    private fun showKeyBoard() {
        // If the delay input is still visible, the board appears 400 ms later. Callers such as
        // onItemClick call showBoard before controlDelayLayout(false), so this path is taken while
        // the input is still on screen and is then hidden.
        mKeyBoardVisible = true
        // 延迟输入框显示时，需要延迟展示
        if (mComboInput?.visibility == View.VISIBLE) {
            postDelayed(
                    {
                        mFigKeyBoard?.show(false)
                    }, 400
            )
        } else {
            mFigKeyBoard?.show(false)
        }
        // Lets the presenter mark the selected item as being edited from the board.
        mPresenter.setSelectedState()
    }

    private fun showChooseMode() {
        // 延迟输入框显示时，需要延迟展示
        if (mComboInput?.visibility == View.VISIBLE) {
            postDelayed(
                    {
                        controlChooseModeLayout(true)
                    }, 400
            )
        } else {
            controlChooseModeLayout(true)
        }
    }

    /**
     * 显示手柄
     */
    private fun showGamepadBoard() {
        mKeyBoardVisible = true
        // 延迟输入框显示时，需要延迟展示
        if (mComboInput?.visibility == View.VISIBLE) {
            postDelayed(
                    {
                        mFigGamepadBoard?.show(false)
                    }, 400
            )
        } else {
            mFigGamepadBoard?.show(false)
        }
        // Only the gamepad path marks the add-control button as selected; hide() clears it again.
        FigConfigTransfer.setAddControlButtonSelected(true)
        mPresenter.setSelectedState()
    }

    /**
     * 显示展示的键盘
     */
    private fun showBoard() {
        // The edit type decides which board is used, and the other board is always hidden first so
        // only one of them is on screen.
        if (FigControlConfigManager.isGamePadEditType()) {
            mFigKeyBoard?.hide(false)
            showGamepadBoard()
        } else {
            mFigGamepadBoard?.hide(false)
            showKeyBoard()
        }
    }

    /**
     * 隐藏展示的键盘
     */
    private fun hideBoard() {
        if (FigControlConfigManager.isGamePadEditType()) {
            mFigGamepadBoard?.hide(false)
        } else {
            mFigKeyBoard?.hide(false)
        }
    }

    /**
     * Once a floating view exists, every later touch in the gesture is taken from the children, so
     * the recycler stops handling it and onTouchEvent drives the drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (null == mLongClickView) {
            return super.onInterceptTouchEvent(ev)
        }
        return true
    }

    /**
     * Keeps the floating view pinned to the safe position under the finger, uses mTouchX (the last
     * value stored by dispatchTouchEvent) to tell the presenter where the drag is, and ends the
     * drag on release.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        FigLogManager.debug(TAG, "onTouchEvent now")
        if (null == mLongClickView) {
            return super.onTouchEvent(event)
        }
        /**
         * view当前的x、y
         */
        val x = mLongClickView!!.x
        val y = mLongClickView!!.y
        /**
         * 触摸点生成View的安全位置x
         */
        val xSafe = getSafeLeftX()
        /**
         * 触摸点生成View的安全位置y
         */
        val ySafe = getSafeTopY()
        // 有节点误差，控制位置保持在安全位置
        if (Math.abs(x - xSafe) > TOUCH_MIN_RANGE || Math.abs(y - ySafe) > TOUCH_MIN_RANGE) {
            mLongClickView!!.x = xSafe
            mLongClickView!!.y = ySafe
            FigLogManager.debug(TAG, "update ui")
        }

        // 滑动的时候都交给对应的presenter处理
        if (event?.action == MotionEvent.ACTION_MOVE) {
            mPresenter.recyclerActionMove(mTouchX.toInt(), mLongClickView!!.x)
        }
        // 松开手指，需要将生成的控件销毁，同时绑定数据
        if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            mPresenter.endLongClick()
            removeView(mLongClickView)
            mLongClickView = null
        }
        return true
    }

    /**
     * 生成长按浮动view
     */
    private fun generateLongClickControl(gameControl: CGClientGameControl?): View? {
        if (null == gameControl) {
            FigLogManager.error(TAG, "generateLongClickControl数据不应该为空")
            return null
        }
        val longClickControl = LayoutInflater.from(context)
                .inflate(R.layout.fig_combo_long_click_float_view, this, false)
        longClickControl.findViewById<View>(R.id.fig_combo_control_bg)!!.isSelected = true
        longClickControl.findViewById<TextView>(R.id.fig_combo_control_name).text = gameControl.sDefaultText
        return longClickControl
    }

    /**
     * Visible only when the visibility is exactly VISIBLE; INVISIBLE and GONE both count as
     * hidden.
     */
    override fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * 显示
     */
    override fun show(gameControl: CGClientGameControl?) {
        FigLogManager.info(TAG, "show $gameControl")
        visibility = View.VISIBLE
        // A null or empty combo has no item to set a mode on, so the mode picker is hidden before
        // the new data is loaded.
        if (null == gameControl || FP.empty(gameControl.vSubControls)) {
            mChooseModeLayout?.visibility = View.GONE
        }
        // The data is loaded before showBoard, so the selection state that showBoard sets applies
        // to the new combo.
        mPresenter.setComboData(gameControl)
        showBoard()
    }

    /**
     * 隐藏
     */
    override fun hide() {
        // Only the visibility and the add-button state change; the presenter's combo data is kept.
        visibility = View.GONE
        FigConfigTransfer.setAddControlButtonSelected(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and passing null on detach means key input from FigConfigTransfer
        // only reaches a panel that is in a window.
        FigConfigTransfer.registerFigComboEditPanelTransfer(this)
        mPresenter.bindSelectedComboData(
                this,
                object : ViewBinder<FigComboEditPanel, Int>() {
                    // Ignores both arguments and reads the selection again from the presenter: an
                    // item of unknown control type gets the keyboard tip, and anything else,
                    // including no selection, gets the normal combo tip.
                    override fun bindView(view: FigComboEditPanel?, vo: Int?): Boolean {
                        // 选中的item是未知类型时提示使用键盘操作
                        if (null != mPresenter.getSelectedSubCombo() &&
                                mPresenter.getSelectedSubCombo()!!.iControlType == FigComboEditPresenter.UN_KNOWN_TYPE) {
                            mTips?.setText(R.string.fig_use_keyboard_control_tips)
                        } else {
                            mTips?.setText(R.string.fig_combo_control_tips)
                        }
                        return true
                    }
                }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigComboEditPanelTransfer(null)
        mPresenter.unBindSelectedBindComboData(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fig_combo_click -> {
                // The mode numbers 0, 1 and 2 are the same ones setClickMode reads back from
                // iComboClickMode; after a choice the editor goes back to the board.
                mPresenter.modifyItemViewClickMode(0)
                showBoard()
                controlChooseModeLayout(false)
                controlDelayLayout(false)
            }

            R.id.fig_combo_down -> {
                mPresenter.modifyItemViewClickMode(1)
                showBoard()
                controlChooseModeLayout(false)
                controlDelayLayout(false)
            }

            R.id.fig_combo_up -> {
                mPresenter.modifyItemViewClickMode(2)
                showBoard()
                controlChooseModeLayout(false)
                controlDelayLayout(false)
            }

            // Clear and save are each followed by a report event, and close is not; none of these
            // three change the panel's own views here.
            R.id.fig_combo_clear -> {
                mPresenter.clear()
                FigEditConfigReportManger.reportGameCustomOptionEvent(
                        FigEditConfigReportManger.CustomOption.CLEAR_COMINATION, ""
                )
            }

            R.id.fig_combo_save -> {
                mPresenter.save()
                FigEditConfigReportManger.reportGameCustomOptionEvent(
                        FigEditConfigReportManger.CustomOption.SAVE_COMBINATION, ""
                )
            }

            R.id.fig_combo_close -> {
                mPresenter.close()
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // When the panel grows taller than two thirds of the display width (for example, from 800
        // to 1300 px on a 1920 px display, where the limit is 1280), the host activity's system
        // bars are hidden again.
        if (oldh < h && h > FigSystemUiUtils.getDisplayWidth() * 2 / 3) {
            if (context is FigGamingRoomActivity) {
                (context as FigGamingRoomActivity).hideSystemUI()
            }
        }
    }

    /**
     * 添加按键
     */
    override fun onAddKey(code: Int, text: String) {
        // Keyboard keys are added with the two-argument presenter call, unlike the default-key
        // button, which passes an extra false.
        mPresenter.onAddKey(code, text)
    }

    /**
     * 返回键处理
     */
    override fun onBackAction() {
        // 当前是点击控件位置操作，直接返回
        if (!mKeyBoardVisible) {
            // When the mode picker or delay input is open, back only returns to the board and
            // leaves the panel open.
            showBoard()
            controlChooseModeLayout(false)
            controlDelayLayout(false)
            return
        }
        // Back while a board is showing closes the editor through the presenter, the same as the
        // close button.
        mPresenter.close()
    }

    /**
     * 通知界面，某一个控件改变了延迟
     */
    override fun onEditDelay(tag: Long, delay: Long) {

    }

    /**
     * 添加手柄按键
     */
    override fun onAddGamePadKey(text: String, gamepadType: Int) {
        mPresenter.onAddGamepadKey(0, text, gamepadType)
    }

    /**
     * 添加鼠标事件
     */
    override fun onAddMouse(mouseType: Int, pressedAction: Int, defaultText: String) {
        // The mouse type, pressed action and label are passed on unchanged, and the presenter adds
        // the mouse action to the combo.
        mPresenter.onAddMouse(mouseType, pressedAction, defaultText)
    }

}
