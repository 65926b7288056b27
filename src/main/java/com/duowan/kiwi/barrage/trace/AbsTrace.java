/*
 * Base of a barrage animation: each trace holds start and end values for five drawable components
 * (x, y, scale, rotation, alpha) and a TraceFrame with their current values. Chained setters fill
 * the ranges and duration. start() then calls prepareSpeeds(), which turns each range into a
 * constant rate per unit of duration and resets the frame to the start values, and hands the trace
 * to the render config. Subclasses implement computeFrame() to advance mFrame, so ranges and
 * duration must be set before start().
 */
package com.duowan.kiwi.barrage.trace;

import com.duowan.kiwi.barrage.render.IRenderConfig;
import com.duowan.kiwi.barrage.render.area.AnimationListenerImpl;
import com.duowan.kiwi.barrage.render.area.OnAnimationListener;
import com.duowan.kiwi.barrage.render.draw.BulletBuilder;

abstract public class AbsTrace {

    public String mContent;

    /**
     * Divisor for every speed in prepareSpeeds(); left at 0, each speed becomes infinite, or NaN
     * where a range has equal ends.
     */
    public float mDuration = 0f;
    public float mElapsedTime = 0f;
    public int mAnimType = 0x00;
    public int mDelay = 0;
    public int mRepeatCount = 0;

    public int mIndex;
    public int mLayer = -1;
    public boolean mStarted = false;
    public boolean mFinished = false;
    public OnAnimationListener mAnimationListener;

    // rows: 0 x, 1 y, 2 scale, 3 rotation, 4 alpha; columns: start, end
    public final float[][] mRanges = new float[5][2];
    /**
     * Same row order as mRanges; each entry is (end - start) / mDuration, filled by
     * prepareSpeeds().
     */
    public float[] mSpeeds = new float[5];
    public TraceFrame mFrame = new TraceFrame();
    public int mRowIndex = 0;
    public int mColIndex = 0;
    public int mPathIndex = 0;
    public boolean mDirty = false;

    public int mSpeedScale = 1;

    /**
     * Scale, row 3 and alpha start and end at 1, so they stay constant unless their setters are
     * called; the x and y rows stay 0 here.
     */
    public AbsTrace() {
        mRanges[2][0] = 1f;
        mRanges[2][1] = 1f;
        mRanges[3][0] = 1f;
        mRanges[3][1] = 1f;
        mRanges[4][0] = 1f;
        mRanges[4][1] = 1f;
    }

    public abstract AbsTrace setPositionRange(float xl, float xr);

    public abstract AbsTrace setOffsetRange(float min, float max);

    /**
     * Does nothing in the base class, as does setReverse, and only returns this so chains stay
     * valid on traces that ignore these settings.
     */
    public AbsTrace setCurveRatio(float ratio) {
        return this;
    }

    public AbsTrace setReverse(boolean isReverse) {
        return this;
    }

    public AbsTrace setScaleRange(float min, float max) {
        mRanges[2][0] = min;
        mRanges[2][1] = max;
        return this;
    }

    public AbsTrace setDuration(float duration) {
        this.mDuration = duration;
        return this;
    }

    /**
     * Copies the bullet's content, index and row and column position into the trace and clears
     * mDirty.
     */
    public void bindBullet(BulletBuilder.Bullet bullet) {
        bullet.getWidth();
        bullet.getHeight();

        mContent = bullet.getContent();
        mIndex = bullet.index;
        mRowIndex = bullet.getRowIndex();
        mColIndex = bullet.getColIndex();
        mDirty = false;
    }

    public TraceFrame getFrame() {
        return mFrame;
    }

    public float getElapsedTime() {
        return mElapsedTime;
    }

    public float getDuration() {
        return mDuration;
    }

    public int getSpeedScale() {
        return mSpeedScale;
    }

    /**
     * Example: x from 10 to 0 with mDuration 5 gives mSpeeds[0] = -2 and resets mFrame.originX to
     * 10; since frame and mElapsedTime are reset, calling this again restarts from the start
     * values.
     */
    public void prepareSpeeds() {
        float[] rangeX = mRanges[0];
        float[] rangeY = mRanges[1];
        float[] rangeScale = mRanges[2];
        float[] rangeSkew = mRanges[3];
        float[] rangeAlpha = mRanges[4];

        mSpeeds[0] = (rangeX[1] - rangeX[0]) / mDuration;
        mSpeeds[1] = (rangeY[1] - rangeY[0]) / mDuration;
        mSpeeds[2] = (rangeScale[1] - rangeScale[0]) / mDuration;
        mSpeeds[3] = (rangeSkew[1] - rangeSkew[0]) / mDuration;
        mSpeeds[4] = (rangeAlpha[1] - rangeAlpha[0]) / mDuration;

        mFrame.originX = rangeX[0];
        mFrame.originY = rangeY[0];
        mFrame.scale = rangeScale[0];
        mFrame.rotation = rangeSkew[0];
        mFrame.alpha = rangeAlpha[0];

        mElapsedTime = 0;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public AbsTrace setRotateRange(float rotMin, float rotMax) {
        mRanges[3][0] = rotMin;
        mRanges[3][1] = rotMax;
        return this;
    }

    public AbsTrace setAlphaRange(float alphaMin, float alphaMax) {
        mRanges[4][0] = alphaMin;
        mRanges[4][1] = alphaMax;
        return this;
    }

    /**
     * Writes the current frame only; the next prepareSpeeds() replaces it with the scale range
     * start.
     */
    public void setFrameScale(float scale) {
        mFrame.scale = scale;
    }

    abstract public void computeFrame();

    /**
     * An AnimationListenerImpl also gets a back-reference to this trace; other listener types are
     * just stored.
     */
    public AbsTrace setListener(OnAnimationListener listener) {
        mAnimationListener = listener;
        if (mAnimationListener instanceof AnimationListenerImpl) {
            ((AnimationListenerImpl) mAnimationListener).setTrace(this);
        }
        return this;
    }

    public AbsTrace setDelay(int delay) {
        this.mDelay = delay;
        return this;
    }

    public AbsTrace setRepeatCount(int count) {
        this.mRepeatCount = count;
        return this;
    }

    /**
     * Speeds and the starting frame are set before the trace is added to the config, so it is
     * registered already at its start values.
     */
    public void start(IRenderConfig config) {
        prepareSpeeds();
        config.addAnimation(this);
    }

    /**
     * Component indices match the mRanges rows, and any other index does nothing; ranges and
     * speeds are untouched, and prepareSpeeds() resets the shifted frame.
     */
    public void offsetComponent(int component, float offset) {
        switch (component) {
            case 0:
                mFrame.originX += offset;
                break;
            case 1:
                mFrame.originY += offset;
                break;
            case 2:
                mFrame.scale += offset;
                break;
            case 3:
                mFrame.rotation += offset;
                break;
            case 4:
                mFrame.alpha += offset;
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return String.format("[%s,%f,%f]", mContent, mDuration, mElapsedTime);
    }
}
