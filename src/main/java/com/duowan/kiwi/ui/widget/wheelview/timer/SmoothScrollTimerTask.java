/*
 * Glides the wheel toward a target offset a little at a time: each run moves a tenth of the
 * remaining distance, at least one unit in its direction, and posts a redraw. Once one unit or
 * less is left, or outside loop mode a step would reach the first or last item's limit, it cancels
 * further runs and posts the item-selected message.
 */
package com.duowan.kiwi.ui.widget.wheelview.timer;

import com.duowan.kiwi.ui.widget.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Smooth scroll timer
 */
public final class SmoothScrollTimerTask extends TimerTask {

    public int remainingDistance;
    public int initialDistance;
    public int step;
    public final WheelView wheelView;

    public SmoothScrollTimerTask(WheelView wheelView, int initialDistance) {
        this.wheelView = wheelView;
        this.initialDistance = initialDistance;
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = initialDistance;
        }
        // From 100 the steps run 10, 9, 8 and so on, and once a tenth truncates to 0, as at 9
        // remaining, the step becomes ±1.
        step = (int) ((float) remainingDistance * 0.1F);
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        if (Math.abs(remainingDistance) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                // Landing exactly on a limit also counts, so the step is undone and the scroll
                // ends there.
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
            remainingDistance -= step;
        }
    }
}
