/*
 * Settings panel for face detection with a back button and an on/off switch. Toggling the switch
 * shows or hides the binding UI through FigControlSettingManager and persists the choice through
 * FigLaboratoryModule.switchFaceDetector, which starts or stops the camera. While attached, the
 * view is registered with FigConfigTransfer and FigControlSettingManager, and detaching clears
 * both.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.Switch

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.board.FigGameBoard
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FigLaboratorySettingView : ConstraintLayout, FigConfigTransfer.FigConfigPanelTransfer,
    FigControlSettingManager.IFigControlSettingManager {

    private var mScrollView: ScrollView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }


    /**
     * Only drives the binding UI; the persisted switch is changed separately.
     */
    private fun faceDetectorSwitch(isChecked: Boolean) {
        if (isChecked) {
            FigControlSettingManager.show()
        } else {
            FigControlSettingManager.hide()
        }

    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_laboratory_setting_view, this, true)
        mScrollView = findViewById<ScrollView>(R.id.scroll_view)
        findViewById<View>(R.id.back_btn).setOnClickListener {
            FigConfigTransfer.hideLaboratoryPanel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // init face detector
        val turnOn = FigLaboratoryModule.isFaceDetectorTurnOn()
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not call switchFaceDetector or track a click.
        findViewById<Switch>(R.id.fig_laboratory_face_detector_switch).isChecked = turnOn
        findViewById<Switch>(R.id.fig_laboratory_face_detector_switch).setOnCheckedChangeListener { it, isChecked ->
            faceDetectorSwitch(isChecked)
            FigLaboratoryModule.switchFaceDetector(isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * saveControls runs only if visibility is still VISIBLE after the board hide call.
     */
    override fun hide() {
        FigGameBoard.hide(this, 2)
        if (isVisible()) {
            FigLaboratoryModule.saveControls()
        }
    }

    override fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigLaboratoryTransfer(this)
        FigControlSettingManager.registerIFigControlSettingManager(this)
        // Syncs the binding UI with the stored switch on a later main-thread run, not inline.
        FigLifecycleManager.runOnMainThread({ faceDetectorSwitch(FigLaboratoryModule.isFaceDetectorTurnOn()) }, 100)
    }

    /**
     * Selecting a control scrolls the open-mouth row to 30 px below the top, so a row at y=450
     * gives scrollY 420; deselecting scrolls back to 0.
     */
    override fun onControlSelectChanged(selected: Boolean) {
        if (selected) {
            mScrollView?.scrollY = findViewById<View>(R.id.fig_laboratory_open_mouth).y.toInt() - 30
        } else {
            mScrollView?.scrollY = 0
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigLaboratoryTransfer(null)
        FigControlSettingManager.registerIFigControlSettingManager(null)

    }

    override fun setClickEnable(enable: Boolean) {
        // Uses the default setClickEnable from FigConfigPanelTransfer.
        super<FigConfigTransfer.FigConfigPanelTransfer>.setClickEnable(enable)
    }

    /**
     * The binding UI is refreshed each time the panel is shown.
     */
    override fun show() {
        FigGameBoard.show(this, 2)

        FigControlSettingManager.update()
    }

}
