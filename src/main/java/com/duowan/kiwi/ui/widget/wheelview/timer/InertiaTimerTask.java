/*
 * Advances a fling by one step each time it runs: the total scroll offset moves by velocity/100,
 * the velocity shrinks toward zero by 20, and a redraw message is posted. At a speed of 20 or less
 * it cancels further runs and posts a smooth-scroll message so the wheel settles, and outside loop
 * mode the offset is kept between the first and last items.
 */
package com.duowan.kiwi.ui.widget.wheelview.timer;

import com.duowan.kiwi.ui.widget.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Inertial slide timer
 */
public final class InertiaTimerTask extends TimerTask {

    public float velocity;
    public final float initialVelocity;
    public final WheelView wheelView;

    public InertiaTimerTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks the velocity as not yet set, and the first run replaces it with
        // the clamped initial value.
        velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // Clamps the first speed to ±2000, so 3000 becomes 2000 and a fling starts at no more
            // than 20 units per run.
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000F;
                } else {
                    velocity = -2000F;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        int dy = (int) (velocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - dy);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + dy;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + dy;
            }
            // Reaching a limit sets the speed to ±40, which the decay below cuts to ±20, so the
            // next run ends the fling.
            if (wheelView.getTotalScrollY() <= top) {
                velocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity += 20F;
        } else {
            velocity -= 20F;
        }
        wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
