/*
 * A callback that receives the new integer position whenever the slider's position changes.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.stepslider;

public interface OnSliderPositionChangeListener {
    void onPositionChanged(int position);
}
