/*
 * Callback that pauses and then stops its widget, then clears the widget's host callback.
 */
package com.dallevex.android.support.widget;

import com.dallevex.android.support.widget.util.ViewHelper;

class WidgetManagerDetachCallback implements ViewHelper.Callback {
    Widget widget;

    @Override
    public void run() {
        widget.performPause();
        widget.performStop();
        // The host is cleared only after both lifecycle hooks have run.
        widget.hostCallback = null;
    }
}
