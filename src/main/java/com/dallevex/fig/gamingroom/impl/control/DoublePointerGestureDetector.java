package com.dallevex.fig.gamingroom.impl.control;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

/**
 * Reports pinch scale, double-tap-and-drag scale, stylus-button scale and two-finger pan (onMove)
 * from a single touch stream.
 */
public class DoublePointerGestureDetector {

    private static final String TAG = "DoublePointerGestureDetector";
    private static final long DEFAULT_TIMEOUT_MS = 128;
    /**
     * Halves how far a double-tap scale step moves away from 1.
     */
    private static final float SCALE_DAMPING = 0.5f;

    private static final int STATE_NONE = 0;
    private static final int STATE_DOUBLE_TAP = 1;
    private static final int STATE_SCALING = 2;

    private int state = STATE_NONE;

    private boolean pointerAbove;
    private final Context context;
    private final OnScaleGestureListener listener;

    private float focusX;
    private float focusY;

    private float currentSpan;
    private float previousSpan;

    private float spanX;
    private float spanY;
    private float prevSpanX;
    private float prevSpanY;

    private float lastX0;
    private float lastX1;
    private float lastY0;
    private float lastY1;

    private float baseSpan;

    private long eventTime;

    private long startTime;

    private int touchSlop;

    private boolean inProgress;

    private int minSpan;

    private GestureDetector gestureDetector;

    private boolean doubleTapEnabled;
    private boolean scaleEnabled;

    private float focusStartX;
    private float focusStartY;
    private final Handler handler;

    public interface OnScaleGestureListener {

        void onMove(float dx, float dy);


        public boolean onScale(DoublePointerGestureDetector detector);

        public boolean onScaleBegin(DoublePointerGestureDetector detector);

        public void onScaleEnd(DoublePointerGestureDetector detector);

    }

    /**
     * The listener for receiving notifications when gestures occur.
     *
     */
    public static class SimpleScaleGestureListener implements OnScaleGestureListener {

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
            // Do nothing
        }


        @Override
        public void onMove(float dx, float dy) {

        }

    }

    public DoublePointerGestureDetector(Context context, OnScaleGestureListener listener,
                                        Handler handler) {
        this.context = context;
        this.listener = listener;

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Doubling the system slop makes a scale start only after the span changes by more than
        // twice that distance.
        touchSlop = configuration.getScaledTouchSlop() * 2;
        context.getResources();
        Resources systemResources = BaseApp.gContext.getResources();

        final int minSpanResID = systemResources.getIdentifier("config_minScalingSpan", "dimen", "android");
        // Read from the framework's own resources. If the dimen is not found, -1 lets every span
        // pass the minimum check.
        minSpan = minSpanResID > 0 ? systemResources.getDimensionPixelSize(minSpanResID) : -1;
        KLog.debug(TAG, "mMinSpan:" + minSpan);
        this.handler = handler;

        // Double tap is enabled only for targetSdk above 18, stylus scaling only above 22.
        // gestureDetector exists only once double tap has been enabled.
        final int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setDoubleTapEnabled(true);
        }

        if (targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            setScaleEnabled(true);
        }
    }

    public DoublePointerGestureDetector(Context context, OnScaleGestureListener listener) {
        this(context, listener, null);
    }

    public boolean onTouchEvent(MotionEvent event) {
        this.eventTime = event.getEventTime();

        final int action = event.getActionMasked();

        if (doubleTapEnabled) {
            // The double-tap detector sees each event first, so onDoubleTap can switch to anchored
            // mode before the focus is computed below.
            gestureDetector.onTouchEvent(event);
        }

        final int count = event.getPointerCount();
        final boolean isStylusButtonDown = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;

        // A stylus scale ends as soon as the button is released, even while the pointer stays
        // down.
        final boolean anchoredScaleCancelled = state == STATE_SCALING && !isStylusButtonDown;
        final boolean streamComplete = action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL || anchoredScaleCancelled;

        // DOWN ends any leftover gesture. UP, CANCEL and a released stylus button end the stream
        // and skip all the further processing.
        if (action == MotionEvent.ACTION_DOWN || streamComplete) {
            if (inProgress) {
                listener.onScaleEnd(this);
                inProgress = false;
                baseSpan = 0;
                state = STATE_NONE;
            } else if (isDoubleTapActive() && streamComplete) {
                inProgress = false;
                baseSpan = 0;
                state = STATE_NONE;
            }
            if (streamComplete) {
                return true;
            }
        }

        if (!inProgress && scaleEnabled && !isDoubleTapActive() && !streamComplete
                && isStylusButtonDown) {
            // Start of a button scale gesture
            focusStartX = event.getX();
            focusStartY = event.getY();
            state = STATE_SCALING;
            baseSpan = 0;
        }

        final boolean configChange = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP || anchoredScaleCancelled;

        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // On POINTER_UP the lifting pointer is left out of the focus and span, and the divisor
        // drops to count - 1.
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN) {
            // -1 marks the last positions as unset, so the first MOVE after the pointer set
            // changes reports no pan jump.
            lastX0 = -1f;
            lastX1 = -1f;
            lastY0 = -1f;
            lastY1 = -1f;
        }

        // Determine focal point
        float sumX = 0, sumY = 0;
        final int div = pointerUp ? count - 1 : count;
        final float focusX;
        final float focusY;
        // In anchored mode the focus stays at the tap point. Whether the pointer is above it
        // decides the scale direction in getScaleFactor.
        if (isDoubleTapActive()) {
            // In double tap mode, the focal pt is always where the double tap
            // gesture started
            focusX = focusStartX;
            focusY = focusStartY;
            //pointer in focusY, else pointer in down.
            if (event.getY() < focusY) {
                pointerAbove = true;
            } else {
                pointerAbove = false;
            }
        } else {
            for (int i = 0; i < count; i++) {
                if (skipIndex == i) {
                    continue;
                }
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
            // Example: pointers (100,200) and (300,400) give focus (200,300), devX = devY = 100,
            // spanX = spanY = 200, span ≈ 282.8.
            focusX = sumX / div;
            focusY = sumY / div;
        }

        // Determine average deviation from focal point
        float devSumX = 0, devSumY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) {
                continue;
            }

            // 计算每个指头离中心点的距离
            devSumX += Math.abs(event.getX(i) - focusX);
            devSumY += Math.abs(event.getY(i) - focusY);
        }
        final float devX = devSumX / div;
        final float devY = devSumY / div;
        // 两个点的长宽,需要备份到spanX,用来计算平移.
        final float spanX = devX * 2;
        final float spanY = devY * 2;

        final float span;
        if (isDoubleTapActive()) {
            // Only vertical distance counts here; with one pointer it is twice the distance from
            // the anchor.
            span = spanY;
        } else {
            span = (float) Math.hypot(spanX, spanY);
        }

        final boolean wasInProgress = inProgress;
        this.focusX = focusX;
        this.focusY = focusY;
        // The scale ends when the span drops below minSpan or the pointers change. baseSpan
        // records the span at that moment, so a fresh start needs a further change beyond
        // touchSlop.
        if (!isDoubleTapActive() && inProgress && (span < minSpan || configChange)) {
            listener.onScaleEnd(this);
            inProgress = false;
            baseSpan = span;
        }

        // Setting previous equal to current makes the first scale factor after a pointer change 1,
        // with no jump.
        if (configChange) {
            this.spanX = prevSpanX = spanX;
            this.spanY = prevSpanY = spanY;
            currentSpan = previousSpan = baseSpan = span;
        }

        // This local shadows the field. In anchored mode the start threshold is touchSlop instead
        // of the framework minimum.
        final int minSpan = isDoubleTapActive() ? touchSlop : this.minSpan;
        // 如果双指点，初始化完毕。
        if (!inProgress && span >= minSpan && (wasInProgress || Math.abs(span - baseSpan) > touchSlop)) {
            this.spanX = prevSpanX = spanX;
            this.spanY = prevSpanY = spanY;
            currentSpan = previousSpan = span;
            startTime = eventTime;
            // The listener can refuse the scale by returning false.
            inProgress = listener.onScaleBegin(this);
        }

        // Handle motion; focal point and span/scale factor are changing.
        if (action == MotionEvent.ACTION_MOVE) {
            this.spanX = spanX;
            this.spanY = spanY;
            currentSpan = span;

            // 两指平移
            boolean isTwoFingerListener =false;
            //最后一次两指没有离开屏幕，才做平移操作
            if ((event.getPointerCount() >= 2) && lastX0 != -1 &&
                    lastY1 != -1 && lastX1 != -1 && lastY0 != -1) {
                float tempX0 = event.getX(0);
                float tempX1 = event.getX(1);
                float tempY0 = event.getY(0);
                float tempY1 = event.getY(1);
                //获取两次双指触控点角度
                float vector1X = lastX0 - tempX0;
                float vector1Y = lastY0 - tempY0;
                float vector2X = lastX1 - tempX1;
                float vector2Y = lastY1 - tempY1;
                if ((vector1X * vector2X < 0) && (vector1Y * vector2Y < 0)) {//两指不是同方向是旋转，不处理事件
                    isTwoFingerListener =false;
                } else {
                    //计算两次触控点方向的点积
                    double radian = vector1X * vector2X + vector1Y * vector2Y;
                    double length = Math.sqrt(vector1X * vector1X + vector1Y * vector1Y) * Math.sqrt(vector2X * vector2X + vector2Y * vector2Y);
                    if (length > 0) {
                        double cos2 = radian / length;
                        cos2 = Math.min(cos2, 1);
                        double angle = Math.acos(cos2) * (180 / 3.14);
                        // Under 50 degrees the fingers move together, and the pan is their average
                        // movement. Example: movements (10,0) and (8,6) give cos 0.8, about 37
                        // degrees, and onMove(9, 3).
                        if(angle < 50) {
                            float movedX = (tempX0 + tempX1 - lastX0 - lastX1) / 2;
                            float movedY = (tempY0 + tempY1 - lastY0 - lastY1) / 2;
                            listener.onMove(movedX, movedY);
                            isTwoFingerListener =true;
                        } else {
                            isTwoFingerListener = false;
                        }
                        KLog.debug("janedoe", angle + "  " + radian + "  " + length + "  " + cos2);
                    }
                }
            }

            // 更新双指位置。
            if (isTwoFingerListener || !inProgress || listener.onScale(this)) {
                prevSpanX = this.spanX;
                prevSpanY = this.spanY;
                previousSpan = currentSpan;
                startTime = eventTime;

            }

        }
        // Pointer indexes 0 and 1 are used, not pointer ids.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() >= 2) {
            lastX0 = event.getX(0);
            lastY0 = event.getY(0);
            lastX1 = event.getX(1);
            lastY1 = event.getY(1);
        }
        return true;
    }

    /**
     * Returns whether an anchored scale gesture (double tap or stylus button) is active.
     */
    private boolean isDoubleTapActive() {
        // Covers both double-tap and stylus-button gestures.
        return state != STATE_NONE;
    }

    /**
     * Set whether the associated context supports double-tap to scale.
     *
     * @param enabled true if this detector instance supports double-tap to scale, false
     *         otherwise
     * @see #isDoubleTapEnabled()
     */
    public void setDoubleTapEnabled(boolean enabled) {
        this.doubleTapEnabled = enabled;
        if (doubleTapEnabled && gestureDetector == null) {
            GestureDetector.OnGestureListener ongesturelistener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    focusStartX = e.getX();
                    focusStartY = e.getY();
                    // Anchored mode lasts until the stream completes with UP or CANCEL.
                    state = STATE_DOUBLE_TAP;
                    return true;
                }
            };
            // The handler may be null.
            gestureDetector = new GestureDetector(this.context, ongesturelistener, handler);
        }
    }

    /**
     * Return whether the associated context supports double-tap to scale.
     *
     * @return true if this detector instance supports double-tap to scale, false otherwise
     * @see #setDoubleTapEnabled(boolean)
     */
    public boolean isDoubleTapEnabled() {
        return doubleTapEnabled;
    }

    /**
     * Set whether the associated context supports button-based stylus scaling
     *
     * @param enabled true if this detector instance supports button-based stylus scale, false
     *         otherwise
     * @see #isScaleEnabled()
     */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /**
     * Returns whether the associated context supports button-based stylus scaling.
     *
     * @return true if this detector instance supports button-based stylus scaling, false
     *         otherwise
     * @see #setScaleEnabled(boolean)
     */
    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /**
     * Returns {@code true} if a scale gesture is in progress.
     */
    public boolean isInProgress() {
        return inProgress;
    }

    /**
     * Get the X coordinate of the current focus for the current scale event. The focus point is the
     * center of the line between the pointers. If the current transform is a double tap then the
     * focus point will return the X coordinate of the focus on the first down event for the second
     * tap.
     *
     * @return The current scaling event's X focus coordinate point
     */
    public float getFocusX() {
        return focusX;
    }

    /**
     * Get the Y coordinate of the current focus for the current scale event. The focus point is the
     * center of the line between the pointers. The current local transform is built off of the
     * local focus coordinate so sequential scale events will still be correctly anchored. If the
     * current transform is a double tap then the focus point will return the Y coordinate of the
     * focus on the first down event for the second tap.
     *
     * @return The current scaling event's local Y focus coordinate point
     */
    public float getFocusY() {
        return focusY;
    }

    /**
     * Get the "span", or the distance between pointers for the current scale event. Multiple
     * factors, such as distance between pointers, whether additional pointers are used, and
     * transform state affect the value returned by this method. In most situations the change in
     * distance between pointers is what is desired. Use {@link #getScaleFactor} for this.
     *
     * @return The current distance between pointers in pixels, or the extrapolated distance if a
     *         single pointer was used
     */
    public float getCurrentSpan() {
        return currentSpan;
    }

    /**
     * Custom span X value direct from event.  Do not use this for scaling, this is for pan.
     *
     * @return The span X of the currently reported scale event.
     */
    public float getCurrentSpanX() {
        return spanX;
    }

    /**
     * Custom span Y value direct from event.  Do not use this for scaling, this is for pan.
     *
     * @return The span Y of the currently reported scale event.
     */
    public float getCurrentSpanY() {
        return spanY;
    }

    /**
     * Get the "span" value reported for the previous scale event. If a new scale gesture has
     * started, it's possible for this value to be zero for the current event.
     *
     * @return The previous span value, if any
     * @see #getCurrentSpan()
     */
    public float getPreviousSpan() {
        return previousSpan;
    }

    /**
     * Custom span X value direct from event.  Do not use this for scaling, this is for pan.
     *
     * @return The span X of the previously reported scale event.
     */
    public float getPreviousSpanX() {
        return prevSpanX;
    }

    /**
     * Custom span Y value direct from event.  Do not use this for scaling, this is for pan.
     *
     * @return The span Y of the previously reported scale event.
     */
    public float getPreviousSpanY() {
        return prevSpanY;
    }

    /**
     * Return the scaling factor from the previous scale event to the current event. This value is
     * defined as ({@link #getCurrentSpan()} / {@link #getPreviousSpan()}
     *
     * @return The current scaling factor
     */
    public float getScaleFactor() {
        if (isDoubleTapActive()) {
            // Moving above the anchor while the span shrinks, or below it while the span grows,
            // scales up.
            boolean scaleUp = (this.pointerAbove && this.currentSpan < this.previousSpan) ||
                    (!this.pointerAbove && this.currentSpan > this.previousSpan);
            // Example: previous 100 and current 80 give scale 0.1, so 1.1 when scaling up and 0.9
            // otherwise. A previousSpan of 0 returns 1.
            float scale = Math.abs(1 - (this.currentSpan / this.previousSpan)) * SCALE_DAMPING;
            float resultScale = 1f;
            if (previousSpan > 0) {
                resultScale = (scaleUp ? (1 + scale) : (1 - scale));
            }
            return resultScale;
        } else {
            // Returns 1 before any previous span exists.
            return previousSpan > 0 ? currentSpan / previousSpan : 1;
        }
    }

    /**
     * The time difference in milliseconds between the previous accepted scaling event and the
     * current scaling event.
     *
     * @return The current event time delta in milliseconds
     */
    public long getTimeDelta() {
        return eventTime - startTime;
    }

    /**
     * The event time of the current event being processed.
     *
     * @return Current event time in milliseconds
     */
    public long getEventTime() {
        return eventTime;
    }
}
