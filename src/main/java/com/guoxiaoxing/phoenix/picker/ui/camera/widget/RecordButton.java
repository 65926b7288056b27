/*
 * Draws a circular capture button and tells a tap apart from a press-and-hold. A touch down posts
 * a runnable on the main-thread handler, delayed by TIME_TO_START_RECORD. If the finger lifts
 * before it runs, the button reports onClick. Once it runs, the circles animate outward and then
 * report onStartRecord. The host then calls startProgress, which sweeps a progress arc over the
 * time limit. Lifting the finger, or the arc finishing, reports onStopRecord and animates the
 * button back to idle. mRecordState holds the gesture state, and ButtonProperty holds the radii
 * that onDraw reads.
 */
package com.guoxiaoxing.phoenix.picker.ui.camera.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.SimpleAnimationListener;
import com.guoxiaoxing.phoenix.R;

import java.text.SimpleDateFormat;

/**
 * The RecordButton helps to check whether user click to capture.
 *
 */

public class RecordButton extends View {

    /**
     * Hold time in milliseconds after touch down before the press counts as the start of recording
     * instead of a tap.
     */
    public static final long TIME_TO_START_RECORD = 500;
    /**
     * Length of the grow and shrink animations in milliseconds.
     */
    private static final int ZOOM_DURATION = 200;
    private static final String TAG = "RecordButton";

    /**
     * The button is idle.
     */
    public static final int STATUS_IDLE = 0;
    /**
     * The button is before performing recording operation.
     */
    public static final int STATUS_PREPARE_RECORD = 1;
    /**
     * The button is recording.
     */
    public static final int STATUS_RECORDING = 2;
    /**
     * The button has stopped recording.
     */
    public static final int RECORD_ENDED = 3;

    /**
     * Records the state of the button.
     */
    private int mRecordState;

    /**
     * Records the limits of time for Video recording.
     */
    private int mTimeLimit = 15 * 1000;
    /**
     * Sweep angle of the progress arc, from 0 to 360; onDraw draws no arc while it is 0.
     */
    private float mPercentInDegree;
    /**
     * Bounds of the progress arc, inset by half the stroke width in initPaint().
     */
    private RectF mProgressRect = new RectF();
    private Paint mPaint;
    private ButtonProperty mButtonProperty;
    /**
     * Deals with message for capturing operation.
     */
    private RecordButtonHandler mRecordButtonHandler;

    /**
     * Listen the process of clicking to capture photos or videos.
     */
    private OnRecordButtonListener mOnRecordButtonListener;
    /**
     * Only one of these two animators is kept at a time, because every new animation first calls
     * clearAnimators().
     */
    private ValueAnimator mZoomAnimator;
    private ValueAnimator mProgressAnimator;
    /**
     * It describes whether the button supports capturing videos
     */
    private boolean mCanRecordVideo = true;
    /**
     * When true, a touch down goes straight to STATUS_PREPARE_RECORD, so a short tap shrinks the
     * button instead of reporting onClick.
     */
    private boolean mCanVideoOnly = false;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Initializes the button.
     */
    void init() {
        initProperties();
        initPaint();
        // The handler uses the main looper, so the delayed start runnable and the animators it
        // starts run on the UI thread.
        mRecordButtonHandler = new RecordButtonHandler(Looper.getMainLooper());
    }

    private void initProperties() {
        mButtonProperty = new ButtonProperty();
        mButtonProperty.minOuterRadius = getResources().getDimensionPixelSize(R.dimen.dp38);
        mButtonProperty.maxOuterRadius = getResources().getDimensionPixelSize(R.dimen.dp60);
        mButtonProperty.outerColor = getResources().getColor(R.color.kiwi_line_both_day_night_color);
        mButtonProperty.outerRadius = mButtonProperty.minOuterRadius;
        mButtonProperty.idleInnerRadius = getResources().getDimensionPixelSize(R.dimen.dp28);
        mButtonProperty.recordInnerRadius = getResources().getDimensionPixelSize(R.dimen.dp20);
        mButtonProperty.innerColor = getResources().getColor(R.color.kiwi_white_both_day_night_color);
        mButtonProperty.innerRadius = mButtonProperty.idleInnerRadius;
        mButtonProperty.progressColor = getResources().getColor(R.color.kiwi_primary_orange_color);
        // The center sits one maxOuterRadius from each edge, so the largest outer circle exactly
        // fills the 2 * maxOuterRadius square that onMeasure sets.
        mButtonProperty.centerX = mButtonProperty.maxOuterRadius;
        mButtonProperty.centerY = mButtonProperty.maxOuterRadius;
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        float stroke = getResources().getDimensionPixelSize(R.dimen.dp4);
        mPaint.setStrokeWidth(stroke);
        float strokeHalf = stroke / 2;
        int diameter = (int) (mButtonProperty.maxOuterRadius * 2);
        // Insetting by half the stroke keeps the whole arc stroke inside the view; with an 8 px
        // stroke and a 240 px diameter, the rect spans 4 to 236.
        mProgressRect.set(strokeHalf, strokeHalf, diameter - strokeHalf, diameter - strokeHalf);
    }

    public void setCanRecordVideo(boolean canRecordVideo) {
        mCanRecordVideo = canRecordVideo;
    }

    public void setCanVideoOnly(boolean mCanVideoOnly) {
        this.mCanVideoOnly = mCanVideoOnly;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the UP event after DOWN. Moves are not handled.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                handleDown();
                break;

            case MotionEvent.ACTION_UP:
                handleUp();
                break;

            case MotionEvent.ACTION_CANCEL:
                // The pending start is always dropped. A cancel while still idle reports nothing,
                // so a cancelled tap is never taken as a click.
                mRecordButtonHandler.removeCallbacks(mStartRecordRunnable);
                if (mRecordState != STATUS_IDLE) {
                    handleUp();
                }
                break;
        }
        return true;
    }

    private void handleDown() {
        Log.d(TAG, "onTouchEvent: down");
        // In video-only mode the state is set at once, and the runnable only starts the grow
        // animation after the delay.
        if (mCanVideoOnly) {
            mRecordState = STATUS_PREPARE_RECORD;
            mRecordButtonHandler.postDelayed(mStartRecordRunnable, TIME_TO_START_RECORD);
        } else {
            // Staying IDLE makes a release before the delay count as a click. Without
            // mCanRecordVideo no runnable is posted, so every release is a click.
            mRecordState = STATUS_IDLE;
            if (mCanRecordVideo) {
                mRecordButtonHandler.postDelayed(mStartRecordRunnable, TIME_TO_START_RECORD);
            }
        }
    }

    private void handleUp() {
        KLog.debug(TAG, "onActionUp: up, mRecordState=%d", mRecordState);

        // Removing the pending runnable first stops a late start from growing the button after the
        // finger has lifted.
        mRecordButtonHandler.removeCallbacks(mStartRecordRunnable);

        switch (mRecordState) {
            case STATUS_IDLE:
                if (mOnRecordButtonListener != null) {
                    mOnRecordButtonListener.onClick();
                }
                break;
            // The hold was reached, or the mode is video-only, but recording has not begun; the
            // button only shrinks, and no stop is reported.
            case STATUS_PREPARE_RECORD:
                startZoomOut();
                break;
            case STATUS_RECORDING:
                if (mOnRecordButtonListener != null) {
                    mOnRecordButtonListener.onStopRecord();
                }
                KLog.debug(TAG, "onActionUp->call startZoomOut, thread:%s", Thread.currentThread());
                startZoomOut();
                break;
            default:
                // Reached after the arc has finished (RECORD_ENDED), where onStopRecord was
                // already sent, so only the radii are reset.
                resetButton();
                break;
        }

        // Every release returns the state to IDLE. A startProgress call that arrives after this
        // asks to stop the recording instead of sweeping.
        mRecordState = STATUS_IDLE;
    }

    private void startZoomIn() {
        KLog.debug(TAG, "startZoomIn->thread:%s", Thread.currentThread());
        // clearAnimators() strips the listeners before it cancels, so a cancelled animation never
        // runs onZoomEnded or the progress end handler.
        clearAnimators();
        createZoomAnimator(true).start();
    }

    private void startZoomOut() {
        KLog.debug(TAG, "startZoomOut->thread:%s", Thread.currentThread());
        clearAnimators();
        createZoomAnimator(false).start();
    }

    private ValueAnimator createZoomAnimator(final boolean zoomIn) {
        mZoomAnimator = new ValueAnimator();
        mZoomAnimator.setDuration(ZOOM_DURATION);
        if (zoomIn) {
            // The animated value is a fraction: 0 is the idle size and 1 is the recording size.
            mZoomAnimator.setFloatValues(0f, 1f);
        } else {
            mZoomAnimator.setFloatValues(1f, 0f);
        }
        mZoomAnimator.setInterpolator(new LinearInterpolator());
        mZoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                applyZoom((float) animator.getAnimatedValue());
            }
        });
        mZoomAnimator.addListener(new SimpleAnimationListener() {

            @Override
            public void onAnimationEnd(Animator animator) {
                onZoomEnded(zoomIn);
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        return mZoomAnimator;
    }

    private void applyZoom(float zoom) {
        // The inner circle shrinks while the outer circle grows. With idleInnerRadius 56,
        // recordInnerRadius 40 and zoom 0.5, the inner radius becomes 48.
        mButtonProperty.innerRadius = interpolate(mButtonProperty.idleInnerRadius, mButtonProperty.recordInnerRadius, zoom);
        mButtonProperty.outerRadius = interpolate(mButtonProperty.minOuterRadius, mButtonProperty.maxOuterRadius, zoom);
        // The arc is hidden while the size is changing.
        mPercentInDegree = 0;
        invalidate();
    }

    /**
     * A finished grow tells the listener to start recording. A finished shrink snaps the radii to
     * their exact idle values.
     */
    private void onZoomEnded(boolean zoomIn) {
        if (zoomIn) {
            if (mOnRecordButtonListener != null) {
                mOnRecordButtonListener.onStartRecord();
            }
        } else {
            resetButton();
        }
    }

    public void startProgress() {
        KLog.debug(TAG, "startProgress->thread:%s", Thread.currentThread());
        // The finger was already lifted before recording began, so the listener is asked to stop
        // at once and no arc is drawn.
        if (mRecordState == STATUS_IDLE) {
            KLog.debug(TAG, "startProgress->mRecordState==STATUS_IDLE, should stop record video");
            if (mOnRecordButtonListener != null) {
                mOnRecordButtonListener.onStopRecord();
            }
            return;
        }

        mRecordState = STATUS_RECORDING;
        clearAnimators();
        mProgressAnimator = new ValueAnimator();
        // The arc runs from 0 to 360 degrees over mTimeLimit; with the default 15000 ms it gains
        // 24 degrees per second.
        mProgressAnimator.setDuration(mTimeLimit);
        mProgressAnimator.setFloatValues(0, 360);
        mProgressAnimator.setInterpolator(new LinearInterpolator());
        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                updateProgress((float) animator.getAnimatedValue());
            }
        });
        mProgressAnimator.addListener(new SimpleAnimationListener() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            @Override
            public void onAnimationStart(Animator animation) {
                KLog.debug(TAG, "onAnimationStart time：" + sdf.format(System.currentTimeMillis()));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                KLog.debug(TAG, "onAnimationEnd time：" + sdf.format(System.currentTimeMillis()));
                // RECORD_ENDED sends a later release to the default branch in handleUp, so
                // onStopRecord is not reported a second time.
                mRecordState = RECORD_ENDED;
                // This runs only when the sweep finishes on its own, because clearAnimators()
                // removes this listener before any cancel.
                startZoomOut();
                if (mOnRecordButtonListener != null) {
                    mOnRecordButtonListener.onStopRecord();
                }
                KLog.debug(TAG, "onAnimationEnd->call startZoomOut, thread:%s", Thread.currentThread());
            }
        });
        mProgressAnimator.start();
    }

    private void updateProgress(float percent) {
        // The radii are pinned to the recording size on each frame, so the circles stay fixed
        // while the arc sweeps.
        mButtonProperty.outerRadius = mButtonProperty.maxOuterRadius;
        mButtonProperty.innerRadius = mButtonProperty.recordInnerRadius;
        mPercentInDegree = percent;
        invalidate();
    }

    private void clearAnimators() {
        KLog.debug(TAG, "clearAllAnimator->thread:%s", Thread.currentThread());
        if (mZoomAnimator != null) {
            mZoomAnimator.removeAllUpdateListeners();
            mZoomAnimator.removeAllListeners();
            mZoomAnimator.cancel();
            mZoomAnimator = null;
        }
        if (mProgressAnimator != null) {
            mProgressAnimator.removeAllUpdateListeners();
            mProgressAnimator.removeAllListeners();
            mProgressAnimator.cancel();
            mProgressAnimator = null;
        }
    }

    private void resetButton() {
        mPercentInDegree = 0;
        mButtonProperty.innerRadius = mButtonProperty.idleInnerRadius;
        mButtonProperty.outerRadius = mButtonProperty.minOuterRadius;
        invalidate();
    }

    public void setOnRecordButtonListener(OnRecordButtonListener listener) {
        mOnRecordButtonListener = listener;
    }

    /**
     * onClick is a tap. onStartRecord comes after the grow animation. onStopRecord comes on
     * release while recording, when the arc finishes, or when startProgress finds the button
     * already released.
     */
    public interface OnRecordButtonListener {

        void onClick();

        void onStartRecord();

        void onStopRecord();
    }

    private Runnable mStartRecordRunnable = new Runnable() {

        @Override
        public void run() {
            // After the hold delay the press counts as a record attempt, so a release now shrinks
            // the button instead of clicking.
            mRecordState = STATUS_PREPARE_RECORD;
            startZoomIn();
        }
    };


    public int getTimeLimit() {
        return mTimeLimit;
    }

    /**
     * The limit is read only when startProgress builds its animator, so a change during a sweep
     * takes effect from the next recording.
     */
    public void setTimeLimit(int timeLimit) {
        mTimeLimit = timeLimit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, and the view is always a square of 2 * maxOuterRadius.
        int size = (int) (mButtonProperty.maxOuterRadius * 2);
        setMeasuredDimension(size, size);
    }

    /**
     * Interpolate between start and end for given percent.
     */
    private float interpolate(float start, float end, float percent) {
        // Linear blend: start 10, end 20 and percent 0.25 give 12.5.
        return start + ((end - start) * percent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Circles are filled. The style is reset here because the arc below switches the shared
        // paint to STROKE.
        mPaint.setStyle(Paint.Style.FILL);

        // Draw the outer circle
        mPaint.setColor(mButtonProperty.outerColor);
        canvas.drawCircle(mButtonProperty.centerX, mButtonProperty.centerY, mButtonProperty.outerRadius, mPaint);

        // Draw the inner circle
        mPaint.setColor(mButtonProperty.innerColor);
        canvas.drawCircle(mButtonProperty.centerX, mButtonProperty.centerY, mButtonProperty.innerRadius, mPaint);

        // Draw the circular recording progress
        if (mPercentInDegree > 0) {
            mPaint.setColor(mButtonProperty.progressColor);
            mPaint.setStyle(Paint.Style.STROKE);
            // Angle 270 is the top of the circle in Android's clockwise-from-three-o'clock angles,
            // so the arc grows clockwise from twelve o'clock.
            canvas.drawArc(mProgressRect, 270, mPercentInDegree, false, mPaint);
        }
    }

    /**
     * Holds the radii, center and colors that the animation callbacks write and onDraw reads.
     */
    static class ButtonProperty {

        /**
         * Records the minimum radius of the outer circle.
         */
        float minOuterRadius;

        /**
         * Records the maximum radius of the outer circle.
         */
        float maxOuterRadius;

        /**
         * Records the current outer radius.
         */
        float outerRadius;

        /**
         * Records the color of the outer circle.
         */
        int outerColor;

        /**
         * Records the radius of the inner circle idling.
         */
        float idleInnerRadius;

        /**
         * Defines the inner circle radius when recording.
         */
        float recordInnerRadius;

        /**
         * Records the current inner radius.
         */
        float innerRadius;

        /**
         * Records the color of the inner circle.
         */
        int innerColor;

        /**
         * Records the circle center of the button along x-axis.
         */
        float centerX;

        /**
         * Records the circle center of the button along y-axis.
         */
        float centerY;

        /**
         * Records the color of the recording progress.
         */
        int progressColor;
    }
}
