/*
 * Callback that pauses its widget and then clears the widget's host callback.
 */
package com.dallevex.android.support.widget;

import com.dallevex.android.support.widget.util.ViewHelper;

class WidgetManagerPauseCallback implements ViewHelper.Callback {
    Widget widget;

    @Override
    public void run() {
        widget.performPause();
        widget.hostCallback = null;
    }
}
