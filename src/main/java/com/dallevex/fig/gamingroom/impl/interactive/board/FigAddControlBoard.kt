/*
 * Hosts the add-control panel, whose tab group switches among keyboard, mouse, joystick, MOBA and
 * general sub-boards, showing one and reporting which tab the user picked. Layout and listeners
 * are set up once in init, which picks the keyboard tab when nothing is checked. While attached,
 * the board registers itself with FigConfigTransfer. show and hide keep the transfer's add-control
 * button selection in step with the board; detaching clears both the registration and the
 * selection.
 */
package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.FigEditConfigReportManger

class FigAddControlBoard : FigControlBoard, View.OnClickListener {
    /**
     * Sub-boards bound from the inflated layout; a missing id leaves one null, and its visibility
     * updates are then skipped.
     */
    var mFigKeyBoardView: FigKeyBoardView? = null
    var mFigMouseBoard: FigMouseBoard? = null
    var mFigJoystickBoard: FigJoystickBoard? = null
    var mFigMobaBoard: FigMobaBoard? = null
    var mFigGeneralBoard: FigGeneralBoard? = null
    var mFigMobaBtn: RadioButton? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initView()
    }

    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.fig_add_control_board, this, true)
        mFigKeyBoardView = findViewById(R.id.key_board_view)
        mFigMouseBoard = findViewById(R.id.mouse_board_view)
        mFigJoystickBoard = findViewById(R.id.joystick_board_view)
        mFigMobaBoard = findViewById(R.id.moba_board_view)
        mFigGeneralBoard = findViewById(R.id.general_board_view)
        mFigMobaBtn = findViewById(R.id.moba_board)
        // Forces the MOBA tab button and the line2 view visible on this board.
        mFigMobaBtn?.visibility = View.VISIBLE
        findViewById<View>(R.id.line2).visibility = View.VISIBLE
        val controlTypeGroup = findViewById<RadioGroup>(R.id.control_type)
        controlTypeGroup?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
            val view = findViewById<View>(checkedId)
            // Only a pressed button counts as a user choice, so check() calls such as the keyboard
            // default below leave the sub-boards as the layout set them and send no report.
            if (!view.isPressed) {
                return@OnCheckedChangeListener
            }
            // Each branch shows one sub-board, hides the other four and reports the matching tab;
            // an id matching no branch does nothing.
            if (checkedId == R.id.key_board) {
                mFigKeyBoardView?.visibility = View.VISIBLE
                mFigMouseBoard?.visibility = View.GONE
                mFigJoystickBoard?.visibility = View.GONE
                mFigMobaBoard?.visibility = View.GONE
                mFigGeneralBoard?.visibility = View.GONE
                FigEditConfigReportManger.reportGameCustomOptionEvent(
                        FigEditConfigReportManger.CustomOption.KEYBOARD_TAB, ""
                )
            } else if (checkedId == R.id.mouse_board) {
                mFigKeyBoardView?.visibility = View.GONE
                mFigMouseBoard?.visibility = View.VISIBLE
                mFigJoystickBoard?.visibility = View.GONE
                mFigMobaBoard?.visibility = View.GONE
                mFigGeneralBoard?.visibility = View.GONE
                FigEditConfigReportManger.reportGameCustomOptionEvent(
                        FigEditConfigReportManger.CustomOption.MOUSE_TAB, ""
                )
            } else if (checkedId == R.id.joystick_board) {
                mFigKeyBoardView?.visibility = View.GONE
                mFigMouseBoard?.visibility = View.GONE
                mFigJoystickBoard?.visibility = View.VISIBLE
                mFigMobaBoard?.visibility = View.GONE
                mFigGeneralBoard?.visibility = View.GONE
                FigEditConfigReportManger.reportGameCustomOptionEvent(
                        FigEditConfigReportManger.CustomOption.ROCKER_TAB, ""
                )
            } else if (checkedId == R.id.moba_board) {
                mFigKeyBoardView?.visibility = View.GONE
                mFigMouseBoard?.visibility = View.GONE
                mFigJoystickBoard?.visibility = View.GONE
                mFigMobaBoard?.visibility = View.VISIBLE
                mFigGeneralBoard?.visibility = View.GONE
                FigEditConfigReportManger.reportGameCustomOptionEvent(
                        FigEditConfigReportManger.CustomOption.MOBA_TAB, ""
                )
            } else if (checkedId == R.id.general_board) {
                mFigKeyBoardView?.visibility = View.GONE
                mFigMouseBoard?.visibility = View.GONE
                mFigJoystickBoard?.visibility = View.GONE
                mFigMobaBoard?.visibility = View.GONE
                mFigGeneralBoard?.visibility = View.VISIBLE
                // The general tab is reported as SYSTEM_BUTTONS.
                FigEditConfigReportManger.reportGameCustomOptionEvent(
                        FigEditConfigReportManger.CustomOption.SYSTEM_BUTTONS, ""
                )
            }
        })
        // Defaults to the keyboard tab only when the group reports -1, meaning no button is
        // checked; a button already checked in the layout is kept.
        if (controlTypeGroup != null && controlTypeGroup.checkedRadioButtonId == -1) {
            controlTypeGroup.check(R.id.key_board)
        }
    }

    override fun onClick(v: View?) {}
    /**
     * Deselects the add-control button in FigConfigTransfer after the base hide, with or without
     * animation.
     */
    override fun hide(needAnim: Boolean) {
        super.hide(needAnim)
        FigConfigTransfer.setAddControlButtonSelected(false)
    }

    /**
     * Only the keyboard sub-board is told about anchor size changes.
     */
    fun onAnchorSizeChanged(w: Int, h: Int) {
        mFigKeyBoardView?.onAnchorSizeChanged(w, h)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers this board with FigConfigTransfer for as long as it stays attached.
        FigConfigTransfer.registerFigAddControlTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching also deselects the button, so it is not left selected when the board leaves
        // the window without hide().
        FigConfigTransfer.registerFigAddControlTransfer(null)
        FigConfigTransfer.setAddControlButtonSelected(false)
    }

    override fun show(needAnim: Boolean) {
        super.show(needAnim)
        // Marks the add-control button selected once the base show has run.
        FigConfigTransfer.setAddControlButtonSelected(true)
    }

}
