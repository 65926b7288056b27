package com.dallevex.android.support.widget;

import com.dallevex.android.support.widget.util.ViewHelper;

// Detaches the widget once its view has left the container.
public class WidgetManager$3 implements ViewHelper.Callback {
    public Widget widget;

    /**
     * widget must be set before run. host is cleared after detach.
     */
    @Override
    public void run() {
        this.widget.performDetach();
        this.widget.host = null;
    }
}
