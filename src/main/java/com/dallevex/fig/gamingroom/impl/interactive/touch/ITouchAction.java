/*
 * Contract for a touch handler that takes screen touches and mouse key and motion events, can be
 * reset, and reports to a settable listener.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dallevex.fig.gamingroom.api.IFigTouchActionListener;

public interface ITouchAction {

    boolean onTouch(MotionEvent event);

    void reset();

    void setTouchActionListener(IFigTouchActionListener listener);

    boolean onMousePeripheralsPro(KeyEvent event);

    boolean onMousePeripherals(MotionEvent event);

}
