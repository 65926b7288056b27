/*
 * Turns Android's GestureDetector callbacks into a smaller set of media gesture callbacks.
 * MediaGestureListener passes down, long press, confirmed single tap and double tap to an optional
 * GestureControlEvent. For scrolls it fixes one direction per gesture: onDown resets the
 * orientation to IDLE, and the first onScroll after that picks HORIZONTAL or VERTICAL, which then
 * holds until the next down. When controlEvent is null, the listener still consumes downs and
 * scrolls by returning true.
 */
package com.duowan.kiwi.guesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.duowan.ark.util.KLog;

/**
 * 媒体手势控制器
 */
public interface IMediaGestureControl {

    /**
     * IDLE means no direction has been chosen yet in the current gesture.
     */
    enum Orientation {
        IDLE/*正在识别区间*/,
        HORIZONTAL,
        VERTICAL
    }

    interface GestureControlEvent {
        /**
         * 双击手势事件
         */
        boolean handleDoubleTap(MotionEvent e);

        /**
         * 单击手势事件
         */
        boolean handleSingleTap(MotionEvent e);

        /**
         * 滑动事件
         */
        boolean handleScroll(Orientation orientation, MotionEvent e1, MotionEvent e2);

        /**
         * 单击手势按下
         */
        boolean onDown(MotionEvent e);

        /**
         * 长按事件
         */
        void onLongPress(MotionEvent e);
    }

    class MediaGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * May be null, so every forwarding call checks it first.
         */
        public GestureControlEvent controlEvent;
        public MotionEvent downEvent;//手势down的event
        /**
         * Shared state: onDown resets it, and onScroll sets it once per gesture.
         */
        public Orientation orientation = Orientation.IDLE;

        public MediaGestureListener(GestureControlEvent controlEvent) {
            this.controlEvent = controlEvent;
        }

        public MediaGestureListener() {
            this(null);
        }

        /**
         * Uses raw screen coordinates, so the container's own position does not affect the delta;
         * the int cast drops fractional pixels toward zero.
         */
        public final int getDeltaX(MotionEvent e1, MotionEvent e2) {
            return (int) (e2.getRawX() - e1.getRawX());
        }

        public final int getDeltaY(MotionEvent e1, MotionEvent e2) {
            return (int) (e2.getRawY() - e1.getRawY());
        }

        public void resetOrientation() {
            orientation = Orientation.IDLE;
        }

        /**
         * 1.手指down
         * 2.手指move
         * 3.手指up
         * 这三个事件函数调用顺序是固定
         */

        @Override
        public boolean onDown(MotionEvent e) {
            // Keeps the down event; onScroll measures from its own e1 when choosing the orientation.
            downEvent = e;
            resetOrientation();
            if (controlEvent != null) {
                controlEvent.onDown(e);
            }
            // MediaGestureHelper returns the detector's result from its touch listener, so
            // returning true here keeps the container receiving the move and up events of this
            // gesture.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            KLog.debug("IMediaGestureControl", "onShowPress");
            super.onShowPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        /**
         * 当e1/e2的x/y值不变时，该函数依然会被调用,只不过delta值为0
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLog.debug("IMediaGestureControl", "onScroll e1.getAction=" + e1.getAction() + " e2.getAction=" + e2.getAction());
            // The direction is decided only on the first scroll callback after a down.
            if (orientation == Orientation.IDLE) {
                int dx = Math.abs(getDeltaX(e1, e2));
                int dy = Math.abs(getDeltaY(e1, e2));

                KLog.info("IMediaGestureControl", "onScroll dx: " + dx + " dy: " + dy);

                // Ties go to VERTICAL. For example, dx=30 and dy=10 gives HORIZONTAL, while dx=5
                // and dy=5, or a first scroll with no movement, gives VERTICAL.
                if (dx > dy) {
                    orientation = Orientation.HORIZONTAL;
                } else {
                    orientation = Orientation.VERTICAL;
                }
                KLog.info("IMediaGestureControl", "orientation: " + orientation.name());
            }

            // Without a controlEvent, the scroll is still reported as consumed.
            return controlEvent != null ? controlEvent.handleScroll(orientation, e1, e2) : true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            KLog.info("IMediaGestureControl", "onLongPress");
            if (controlEvent != null) {
                controlEvent.onLongPress(e);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KLog.debug("IMediaGestureControl", "onFling e1.getAction=" + e1.getAction() + " e2.getAction=" + e2.getAction());
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            KLog.debug("IMediaGestureControl", "onSingleTapConfirmed");
            if (controlEvent != null) {
                return controlEvent.handleSingleTap(e);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            KLog.info("IMediaGestureControl", "double tap");
            if (controlEvent != null) {
                // The result of handleDoubleTap is dropped; the return value comes from the
                // superclass.
                controlEvent.handleDoubleTap(e);
            }
            return super.onDoubleTap(e);
        }

    }
}
