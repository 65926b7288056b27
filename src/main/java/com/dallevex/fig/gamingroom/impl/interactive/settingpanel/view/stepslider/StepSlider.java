/*
 * Draws a track with six dots and a round thumb at mPosition, and turns touches into a step. Touch
 * input is mapped to the nearest step and passed to setPosition. setPosition clamps the value,
 * redraws, and tells the listener only when the step really changes. Drawing and touch use the
 * same radius and xOf geometry, so a touch lands on the dot drawn under it.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.stepslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider that snaps to the positions 0..5. A touch or drag moves the thumb to the
 * nearest position; each change of position, from the user or from setPosition, is reported to
 * the listener.
 */
public class StepSlider extends View {

    public static final int MAX_POSITION = 5;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPosition;
    private OnSliderPositionChangeListener mListener;

    public StepSlider(Context context) {
        this(context, null);
    }

    public StepSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setColor(0xFFCCCCCC);
        mTrackPaint.setStrokeWidth(4 * density);
        mActivePaint.setColor(0xFFFF8A00);
        mActivePaint.setStrokeWidth(4 * density);
    }

    public void setOnSliderPositionChangeListener(OnSliderPositionChangeListener listener) {
        mListener = listener;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        // Out-of-range values are clamped, so 9 becomes 5 and -2 becomes 0. Setting the current
        // step again returns early and sends no callback.
        position = Math.max(0, Math.min(MAX_POSITION, position));
        if (position == mPosition) {
            return;
        }
        mPosition = position;
        invalidate();
        if (mListener != null) {
            mListener.onPositionChanged(position);
        }
    }

    private float radius() {
        // The thumb radius is half the view height, so the thumb fills the height. The end dots
        // sit one radius in from each edge.
        return getHeight() / 2f;
    }

    private float xOf(int position) {
        float r = radius();
        // For a 300x40 view, r = 20 and the usable span is 260, so step 2 sits at 20 + 260*2/5 =
        // 124.
        return r + (getWidth() - 2 * r) * position / MAX_POSITION;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawLine(xOf(0), cy, xOf(MAX_POSITION), cy, mTrackPaint);
        canvas.drawLine(xOf(0), cy, xOf(mPosition), cy, mActivePaint);
        for (int i = 0; i <= MAX_POSITION; i++) {
            // Dots up to and including the current step use the active colour.
            canvas.drawCircle(xOf(i), cy, r / 3, i <= mPosition ? mActivePaint : mTrackPaint);
        }
        canvas.drawCircle(xOf(mPosition), cy, r, mActivePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With no break, ACTION_DOWN also runs the MOVE/UP code, so the first touch
                // already moves the thumb. Stopping the parent from intercepting keeps a scrolling
                // parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float r = radius();
                // Clamping the span to at least 1 avoids dividing by zero when the view is no
                // wider than it is tall. In the 300x40 example, a touch at x = 150 gives 130*5/260
                // = 2.5, which rounds to 3.
                float span = Math.max(1f, getWidth() - 2 * r);
                setPosition(Math.round((event.getX() - r) * MAX_POSITION / span));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
