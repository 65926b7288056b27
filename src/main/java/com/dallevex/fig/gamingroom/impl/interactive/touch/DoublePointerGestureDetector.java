package com.dallevex.fig.gamingroom.impl.interactive.touch;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;

/**
 * Detects two-finger pinch and pan gestures, plus single-pointer scaling anchored at a double-tap
 * point or a stylus-button press point.
 */
public class DoublePointerGestureDetector {
    public boolean isDragUp;
    public boolean moveEnabled;
    public float doubleTapX;
    public float doubleTapY;
    public float deltaX;
    public float deltaY;
    public float prevDeltaX;
    public float prevDeltaY;
    public float prevX0;
    public float prevX1;
    public float prevY0;
    public float prevY1;

    /**
     * Returns the X coordinate of the current gesture's focal point.
     */
    public float getFocusX() {
        return focusX;
    }

    /**
     * Returns the Y coordinate of the current gesture's focal point.
     */
    public float getFocusY() {
        return focusY;
    }

    public float getDeltaX() {
        return deltaX;
    }

    public float getPrevDeltaX() {
        return prevDeltaX;
    }


    public float getPrevDeltaY() {
        return prevDeltaY;
    }

    /**
     * Returns scale factor calculated by the latest onScale(DoublePointerGestureDetector) event
     */
    public float getScaleFactor() {

        // In single-pointer modes the factor moves away from 1 by half the relative span change,
        // and the drag direction picks the sign. Example: initial 200, current 300, dragging down
        // gives ratio 0.25 and factor 1.25.
        if (isGestureActive()) {
            boolean isZoomin = (isDragUp && spanCurrent < initialSpan) || (!isDragUp && spanCurrent > initialSpan);
            float ratio = 0.5f * Math.abs(1 - (this.spanCurrent / this.initialSpan));
            if (this.initialSpan <= 0f) {
                return 1.0f;
            } else {
                return isZoomin ? 1 + ratio : 1 - ratio;
            }

        } else {
            // With two pointers the factor is the plain span ratio, e.g. 300 / 200 = 1.5. A
            // non-positive initial span yields 1.
            return this.initialSpan > 0 ? this.spanCurrent / this.initialSpan : 1.0f;
        }

    }


    public final boolean isGestureActive() {
        // True while a double-tap or stylus-button single-pointer mode is running. It is not about
        // two-finger scaling.
        return gestureState != STATE_NINIT;
    }

    private static final int STATE_NINIT = 0; // 初始值
    private static final int STATE_DOUBLE_TAP = 1; // 双击操作
    private static final int STATE_DOUBLE_MOUSE = 2;  // 触控笔按键操作


    public int gestureState = STATE_NINIT;

    /**
     * Responder to both scale and move gestures occurring in the system.
     */
    public interface OnScaleGestureListener {
        void onMove(float deltaX, float deltaY);

        /**
         * Responds to scaling events for a gesture in progress.
         * Reported by pointer motion.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         * as handled. If an event was not handled, the detector
         * will continue to accumulate movement until an event is
         * handled. This can be useful if an application, for example,
         * only wants to update scaling factors if the change is
         * greater than 0.01.
         */
        boolean onScale(DoublePointerGestureDetector detector);

        /**
         * Responds to the beginning of a scaling gesture. Reported by
         * new pointers going down.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended information about event state.
         * @return Whether or not the detector should continue recognizing
         * this gesture. For example, if a gesture is beginning
         * with a focal point outside of a region where it makes
         * sense, onScaleBegin() may return false to ignore the
         * rest of the gesture.
         */
        boolean onScaleBegin(DoublePointerGestureDetector detector);

        /**
         * Responds to the end of a scale gesture. Reported by existing
         * pointers going up.
         * <p>
         * Once a scale has ended, {@link DoublePointerGestureDetector#getFocusX()}
         * and {@link DoublePointerGestureDetector#getFocusY()} will return focal point
         * of the pointers remaining on the screen.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         */
        void onScaleEnd(DoublePointerGestureDetector detector);
    }

    /**
     * A convenience class to extend when you only want to listen for a subset
     * of scaling-related events.
     * <p>
     * This implements {@link OnScaleGestureListener OnScaleGestureListener} and overrides
     * <ul>
     *   <li>{@link OnScaleGestureListener#onScaleBegin onScaleBegin} : returns true (to continue
     *   getting events)</li>
     *   <li>{@link OnScaleGestureListener#onScale onScale} : returns false (meaning the event
     *   was not handled)</li>
     *   <li>{@link OnScaleGestureListener#onScaleEnd onScaleEnd} : no-op</li>
     * </ul>
     *
     * @see OnScaleGestureListener
     */
    public static class SimpleOnScaleGestureListener implements OnScaleGestureListener {

        @Override
        public void onMove(float deltaX, float deltaY) {

        }

        @Override
        public boolean onScale(DoublePointerGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(DoublePointerGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(DoublePointerGestureDetector detector) {
            // Intentionally empty
        }
    }

    //距离太小的话 不处理
    public int minSpan;
    public long eventTime;
    public int touchSlop;
    public final Context context;
    public final Handler handler;

    public final OnScaleGestureListener listener;

    public float prevSpan;
    public float initialSpan;
    public float spanCurrent;

    public boolean inProgress;
    public float focusX;
    public float focusY;
    public boolean doubleTapEnabled;
    public GestureDetector gestureDetector;

    /**
     * Feeds a touch event to the detector. Always returns true.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the double-tap detector first, so onDoubleTap can switch modes
        // before this event is measured.
        eventTime = event.getEventTime();

        final int action = event.getActionMasked();

        if (doubleTapEnabled) {
            gestureDetector.onTouchEvent(event);
        }

        final int count = event.getPointerCount();

        // Nonzero while the stylus primary button is held.
        boolean mightHaveButtonPressed = (event.getButtonState() & (MotionEvent.BUTTON_STYLUS_PRIMARY)) != 0;

        // In stylus mode, releasing the button ends the gesture just as lifting the pointer would.
        final boolean isSingleMousePressed = gestureState == STATE_DOUBLE_MOUSE && !mightHaveButtonPressed;
        final boolean streamComplete = action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL
                || isSingleMousePressed;

        if (action == MotionEvent.ACTION_DOWN || streamComplete) {

            if (inProgress) {
                listener.onScaleEnd(this);
                inProgress = false;
                prevSpan = 0;
                gestureState = STATE_NINIT;
            } else if (isGestureActive() && streamComplete) {
                inProgress = false;
                prevSpan = 0;
                gestureState = STATE_NINIT;
            }
            // Once the stream ends, nothing else is measured or reported for this event.
            if (streamComplete) {
               return true;
            }
        }

        // Stylus mode starts only when no gesture is running, and it anchors at the first
        // pointer's position.
        if (!inProgress && moveEnabled && !isGestureActive() && !streamComplete && mightHaveButtonPressed) {
            // Stylus button pressed: scale around the current touch point
            doubleTapX = event.getX();
            doubleTapY = event.getY();
            prevSpan = 0;
            gestureState = STATE_DOUBLE_MOUSE;
        }

        final boolean configChange = action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_DOWN
                || isSingleMousePressed;
        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;

        // -1 marks the previous positions as unknown, so the first move after a pointer change
        // cannot be taken as a pan.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN) {
            prevX0 = -1;
            prevX1 = -1;
            prevY0 = -1;
            prevY1 = -1;
        }
        // Determine focal point
        float sumX = 0, sumY = 0;
        // A lifting pointer is left out of the focus and span. With two pointers and one going up,
        // the divisor is 1.
        final int div = pointerUp ? count - 1 : count;

        float focusX, focusY;
        // Single-pointer modes keep the anchor fixed as the focus. Drag direction compares the
        // first pointer's Y with the anchor.
        if (isGestureActive()) {
            focusX = doubleTapX;
            focusY = doubleTapY;
            isDragUp = event.getY() < focusY;
        } else {
            for (int i = 0; i < count; i++) {
                if (skipIndex == i) continue;
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
            focusY = sumY / div;
            focusX = sumX / div;
        }

        // Determine average deviation from focal point
        float devSumX = 0, devSumY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;

            devSumX += Math.abs(event.getX(i) - focusX);
            devSumY += Math.abs(event.getY(i) - focusY);

        }
        // Doubling the mean deviation gives the full distance. Pointers at x=100 and x=300 have a
        // focus of 200, a mean deviation of 100, and a span of 200.
        final float devX = devSumX / div * 2;
        final float devY = devSumY / div * 2;
        float spanX = devX;
        float spanY = devY;

        float span;

        // Single-pointer scaling reacts only to vertical distance from the anchor.
        if (isGestureActive()) {
            // Single-pointer scaling uses the vertical span only
            span = spanY;
        } else {
            span = (float) Math.hypot(spanX, spanY);
        }
        final boolean wasInProgress = inProgress;
        this.focusX = focusX;
        this.focusY = focusY;
        // Only two-finger scaling ends early, either when fingers come closer than minSpan or when
        // the pointer set changes.
        if (!isGestureActive() && inProgress && (span < minSpan || configChange)) {
            listener.onScaleEnd(this);
            inProgress = false;
            prevSpan = span;
        }
        // When the pointer set changes, all baselines are reset so the jump in span is not
        // reported as scaling.
        if (configChange) {
            prevDeltaX = spanX;
            this.deltaX = spanX;
            prevDeltaY = spanY;
            this.deltaY = spanY;
            this.spanCurrent = span;
            this.initialSpan = span;
            this.prevSpan = span;
        }

        // Single-pointer modes use touchSlop as the threshold instead of the two-finger minSpan.
        final int minSpan = isGestureActive() ? touchSlop : this.minSpan;
        // A new start needs the span to differ from prevSpan by more than touchSlop, unless
        // scaling was running just before this event.
        if (!inProgress
                && span >= minSpan
                && (wasInProgress || Math.abs(span - prevSpan) > touchSlop)) {

            prevDeltaX = spanX;
            this.deltaX = spanX;
            prevDeltaY = spanY;
            this.deltaY = spanY;
            this.spanCurrent = span;
            this.initialSpan = span;
            inProgress = listener.onScaleBegin(this);
        }
        boolean needMove = false;

        // Handle motion; focal point and span/scale factor are changing.
        if (action == MotionEvent.ACTION_MOVE) {
            this.deltaX = spanX;
            this.deltaY = spanY;
            this.spanCurrent = span;
            // 双指同向移动模拟平移
            if (event.getPointerCount() >= 2 && prevX0 != -1 &&
                    prevY0 != -1 && prevX1 != -1 && prevY1 != -1) {

                float x0 = event.getX(0);
                float x1 = event.getX(1);
                float y0 = event.getY(0);
                float y1 = event.getY(1);
                final float ux0 = prevX0 - x0;
                final float uy0 = prevY0 - y0;

                final float ux1 = prevX1 - x1;
                final float uy1 = prevY1 - y1;
                float dot = ux0 * ux1 + uy0 * uy1;
                // Both displacements need the same sign on at least one axis; the angle between
                // them is checked next.
                if (ux0 * ux1 >= 0 || uy0 * uy1 >= 0) {
                    double l = Math.sqrt(ux0 * ux0 + uy0 * uy0) * Math.sqrt(ux1 * ux1 + uy1 * uy1);
                    if (l > 0) {
                        // Clamping to 1 keeps acos from returning NaN when rounding pushes the
                        // ratio just above 1.
                        double cosA = Math.min(dot / l, 1.0);
                        double angle = Math.acos(cosA);

                        // The factor converts radians to degrees approximately.
                        if (angle * 57.324840764331206 < 50) {
                            // Less than 50 degrees apart
                            float moveX = (x0 + x1 - prevX0 - prevX1) / 2.f;
                            float moveY = (y0 + y1 - prevY0 - prevY1) / 2.f;
                            this.listener.onMove(moveX, moveY);
                            needMove = true;
                        }
                    }
                }
            }

            boolean updatePrevious = true;
            // A move reported as a pan is not also reported as scaling.
            if (!needMove && inProgress) {
                updatePrevious = listener.onScale(this);
            }

            // If onScale returns false, the baselines stay put so the change keeps accumulating.
            if (updatePrevious) {
                prevDeltaX = deltaX;
                prevDeltaY = deltaY;
                initialSpan = spanCurrent;
            }
        }
        // These positions are kept for pan detection on the next move.
        if (event.getPointerCount() >= 2 && !pointerUp) {
            prevX0 = event.getX(0);
            prevY0 = event.getY(0);
            prevX1 = event.getX(1);
            prevY1 = event.getY(1);
        }
        return true;
    }


    /**
     * Sets whether a double tap starts a single-pointer scale gesture
     * around the tapped point.
     *
     * @param test Whether or not to handle double taps.
     */
    public void setDoubleTapEnabled(boolean test) {
        this.doubleTapEnabled = test;
        // The gesture detector is created once. Disabling only stops events from being fed to it.
        if (doubleTapEnabled && gestureDetector == null) {
            GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    doubleTapX = e.getX();
                    doubleTapY = e.getY();
                    gestureState = STATE_DOUBLE_TAP;
                    return true;
                }
            };
            this.gestureDetector = new GestureDetector(context, gestureListener, handler);
        }

    }


    /**
     * Sets whether pressing the stylus button starts a single-pointer
     * scale gesture around the touched point.
     *
     * @param test Whether or not to handle stylus button scaling.
     */
    public void setMoveEnabled(boolean test) {
        moveEnabled = test;
    }

    public DoublePointerGestureDetector(Context context, OnScaleGestureListener listener) {
        this(context, listener, null);
    }


    public DoublePointerGestureDetector(Context context, OnScaleGestureListener listener, Handler handler) {
        this.context = context;
        this.listener = listener;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        final int touchSlop = configuration.getScaledTouchSlop();
        // Doubled platform slop, used as the start threshold and as the single-pointer minimum
        // span.
        this.touchSlop = touchSlop * 2;
        Resources resources = context.getResources();
        resources = FigLifecycleManager.mContext.getResources();
        int spanSlopDimensionId = resources.getIdentifier("config_minScalingSpan", "dimen", "android");
        // -1 when the platform dimension is absent, which lets any span pass the minSpan check.
        minSpan = spanSlopDimensionId > 0 ? resources.getDimensionPixelSize(spanSlopDimensionId) : -1;

        FigLogManager.INSTANCE.debug("DoublePointerGestureDetector", "mMinSpan:" + minSpan);
        this.handler = handler;
        // Double tap is enabled for target SDK above 18, and stylus scaling for target SDK above
        // 22.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setDoubleTapEnabled(true);
        }
        if (targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            setMoveEnabled(true);
        }
    }
}
