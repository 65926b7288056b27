package com.dallevex.android.support.widget;

import com.dallevex.android.support.widget.util.ViewHelper;

// Detaches and destroys the widget once its view has left the container.
public class WidgetManager$5 implements ViewHelper.Callback {
    public Widget widget;

    /**
     * Destroy follows detach, and host is cleared last; widget must be set.
     */
    @Override
    public void run() {
        this.widget.performDetach();
        this.widget.performDestroy();
        this.widget.host = null;
    }
}
