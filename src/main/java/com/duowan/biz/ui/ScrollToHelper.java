/*
 * Scrolls a target view vertically within half its height in either direction.
 * SmoothScrollRunnable animates toward a target offset frame by frame and may notify a
 * RefreshListener when it finishes.
 */
package com.duowan.biz.ui;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public class ScrollToHelper {

    private RefreshListener refreshListener;
    private View targetView;

    public ScrollToHelper(View targetView) {
        this.targetView = targetView;
    }

    public final void scrollToOffset(int y) {
        int maxOffset = getMaxOffset();
        // Clamps to plus or minus half the view height. For example, a height of 301 gives a limit
        // of 151, so 400 becomes 151 and -400 becomes -151.
        int scrollY = Math.min(maxOffset, Math.max(-maxOffset, y));
        targetView.scrollTo(0, scrollY);
    }

    private int getMaxOffset() {
        return Math.round(targetView.getHeight() / 2.0f);
    }

    private int getAnimationDuration() {
        return 300;
    }

    final class SmoothScrollRunnable implements Runnable {
        ScrollToHelper owner;
        private int currentPosition;
        private boolean running;
        private long startTime;
        private int targetPosition;
        private int startPosition;
        private long duration;
        private Interpolator interpolator;

        @Override
        public void run() {
            // A startTime of -1 marks the first frame, which only records the clock; movement
            // starts on the next frame.
            if (startTime == -1L) {
                startTime = System.currentTimeMillis();
            } else {
                // Elapsed time is scaled to 0..1000 and clamped. For example, 150 ms into a 300 ms
                // run gives 500, which reaches the interpolator as 0.5.
                long duration = Math.max(Math.min(((System.currentTimeMillis() - startTime) * 1000L) / this.duration, 1000L), 0L);
                int deltaY = Math.round((targetPosition - startPosition) * interpolator.getInterpolation(duration / 1000.0f));
                currentPosition = startPosition + deltaY;
                owner.scrollToOffset(currentPosition);
            }

            // Reposts itself each animation frame while running and while the position differs
            // from the target; otherwise it stops.
            if (running && targetPosition != currentPosition) {
                ViewCompat.postOnAnimation(owner.targetView, this);
            } else {
                finish();
            }
        }

        public void finish() {
            if (running) {
                running = false;
                owner.targetView.removeCallbacks(this);
                // Notifies only on the first finish, and only when the scroll began at offset 0
                // and the target is more than 300 away.
                if (startPosition == 0 && Math.abs(targetPosition) > owner.getAnimationDuration() && owner.refreshListener != null) {
                    owner.refreshListener.onRefresh();
                }
            }
        }
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
