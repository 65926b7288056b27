/*
 * Contract a control panel meets: it adds controls with their config, reports a numeric config
 * type, and is attached to a parent ViewGroup and later detached.
 */
package com.dallevex.fig.gamingroom.impl.interactive.panel

import android.view.ViewGroup
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGameControl

interface IFigControlPanel {

    fun addControl(controlView: FigGameControl, control: CGClientGameControl)

    fun getControlsConfigType(): Int

    fun onAttachedToWindow(parent: ViewGroup)

    fun onDetachedFromWindow()
}
