/*
 * Carries work posted by the wheel's timer tasks back to the thread this handler belongs to, where
 * the three WHAT codes trigger a redraw, a fling-type smooth scroll or the item-selected step, and
 * any other code is ignored.
 */
package com.duowan.kiwi.ui.widget.wheelview.timer;

import android.os.Handler;
import android.os.Message;

import com.duowan.kiwi.ui.widget.wheelview.view.WheelView;

public final class MessageHandler extends Handler {

    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    public static final int WHAT_ITEM_SELECTED = 3000;
    public final WheelView wheelView;

    /**
     * The implicit default Handler constructor binds to the Looper of the creating thread.
     */
    public MessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INVALIDATE_LOOP_VIEW:
                wheelView.invalidate();
                break;
            case WHAT_SMOOTH_SCROLL:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case WHAT_ITEM_SELECTED:
                wheelView.onItemSelected();
                break;
        }
    }
}
