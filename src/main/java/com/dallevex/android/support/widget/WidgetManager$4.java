package com.dallevex.android.support.widget;

import com.dallevex.android.support.widget.util.ViewHelper;

// Starts the widget and binds it to the manager's host once its view is attached.
public class WidgetManager$4 implements ViewHelper.Callback {
    public Widget widget;
    public WidgetManager manager;

    /**
     * Starts before setting host and never calls performAttach; widget and manager must be set
     * first.
     */
    @Override
    public void run() {
        this.widget.performStart();
        this.widget.host = WidgetManager.getHostCallback(this.manager);
    }
}
