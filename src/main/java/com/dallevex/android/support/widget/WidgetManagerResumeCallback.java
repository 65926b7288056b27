/*
 * Callback that resumes its widget, then gives it the manager's host callback.
 */
package com.dallevex.android.support.widget;

import com.dallevex.android.support.widget.util.ViewHelper;

class WidgetManagerResumeCallback implements ViewHelper.Callback {
    Widget widget;
    WidgetManager widgetManager;

    @Override
    public void run() {
        widget.performResume();
        // The host is set after onResume, so the onResume hook still sees the earlier host value.
        widget.hostCallback = widgetManager.hostCallback;
    }
}
