/*
 * One settings row, tied to an action number from its XML attributes, that shows the game control
 * stored for that action in FigLaboratoryModule and lets the user replace or clear it. A click
 * while the face detector is on selects the row through FigControlSettingManager, opens the board
 * via FigConfigTransfer and registers the row as the receiver. The next key or mouse pick then
 * arrives in onAddKey or onAddMouse, becomes a GameControl and is stored.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.CloudGame.GameControl
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer

class FigControlSettingView : ConstraintLayout, FigConfigTransfer.FigHatFaceTransfer {
    private var mControlTitleView: TextView? = null
    /**
     * Stays -1 when the action attribute is missing, and is read from the attributes before the
     * first update().
     */
    private var mAction: Int = -1
    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val items = getContext().obtainStyledAttributes(
            attrs, R.styleable.FigControlSettingView
        )
        LayoutInflater.from(getContext()).inflate(R.layout.fig_laboratory_face_control_setting_view, this, true)
        val title = items.getString(R.styleable.FigControlSettingView_title)
        val flTitle = findViewById<TextView>(R.id.fig_laboratory_control_title)
        flTitle.text = title
        mControlTitleView = findViewById(R.id.fig_laboratory_control_name)
        // Clicks do nothing while the face detector is off.
        setOnClickListener {
            if (FigLaboratoryModule.isFaceDetectorTurnOn()) {
                FigControlSettingManager.setSelected(this, true)
                FigConfigTransfer.onShowBoard(0)
                FigConfigTransfer.registerFigHatFaceTransfer(this)
            }
        }
        // Clearing stores null for this action and hides the delete button.
        findViewById<View>(R.id.fig_laboratory_delete_control).setOnClickListener {
            setControl(null)
        }
        mAction = items.getInteger(R.styleable.FigControlSettingView_action, -1)
        items.recycle()
        update()
    }

    /**
     * The control is stored under mAction, so a later update() reads back this same value.
     */
    private fun setControl(gameControl: GameControl?) {
        setControlUI(gameControl)
        FigLaboratoryModule.setControl(mAction, gameControl)
    }

    private fun setControlUI(gameControl: GameControl?) {
        if (gameControl != null) {
            mControlTitleView?.text = gameControl.sDefaultText
            findViewById<View>(R.id.fig_laboratory_delete_control).visibility = View.VISIBLE
        } else {
            mControlTitleView?.text = null
            findViewById<View>(R.id.fig_laboratory_delete_control).visibility = View.GONE
        }
    }

    override fun onAddKey(code: Int, text: String) {
        var gameControl = GameControl()
        gameControl.iKeycode = code
        gameControl.sDefaultText = text
        // Type 0 marks a key control, while onAddMouse uses 1 for mouse controls.
        gameControl.iType = 0
        setControl(gameControl)
    }

    override fun onAddMouse(mouseType: Int, pressedAction: Int, defaultText: String) {
        val gameControl = GameControl()
        gameControl.iType = 1
        gameControl.iMouseType = mouseType
        gameControl.pressedAction = pressedAction
        gameControl.sDefaultText = defaultText
        setControl(gameControl)
    }

    /**
     * The row joins the manager only while attached to a window, so detached rows are left out of
     * group hide, show and selection.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigControlSettingManager.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigControlSettingManager.detachView(this)
    }

    /**
     * Clears this row's selection, and through the manager every other listed row is deselected
     * too.
     */
    override fun unSelected() {
        FigControlSettingManager.setSelected(this, false)
    }

    fun update() {
        val gameControl = FigLaboratoryModule.getControl(mAction)
        setControlUI(gameControl)
    }


}
