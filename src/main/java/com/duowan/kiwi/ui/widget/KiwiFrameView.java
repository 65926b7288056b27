/*
 * Plays a frame animation in an ImageView from an array resource of drawable ids. It shows the
 * next frame every interval milliseconds by posting itself as a Runnable, and stops after
 * mMaxLoopTimes full passes, leaving the last frame showing. Frames and interval can come from XML
 * attributes. stopAnimation or detaching from the window cancels pending posts and clears the
 * image.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;

import com.duowan.ark.ui.widgets.R;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class KiwiFrameView extends ImageView implements Runnable{

    private static final int INTERVAL_DEFAULT = 100;
    private final List<Integer> mFrames = new ArrayList<>();
    private int mInterval = INTERVAL_DEFAULT;
    private int mFrameIndex = 0;
    /**
     * With the default 1, or any value of 1 or less, the frames play once.
     */
    private int mMaxLoopTimes = 1;
    private int mLoopTimes;

    public KiwiFrameView(Context c) {
        super(c);
        loadAttributes(c, null);
    }

    public KiwiFrameView(Context c, @Nullable AttributeSet attrs) {
        super(c, attrs);
        loadAttributes(c, attrs);
    }

    public KiwiFrameView(Context c, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(c, attrs, defStyleAttr);
        loadAttributes(c, attrs);
    }

    private void loadAttributes(Context c, @Nullable AttributeSet attrs) {
        TypedArray ta = c.obtainStyledAttributes(attrs, R.styleable.KiwiFrameView);
        int id = ta.getResourceId(R.styleable.KiwiFrameView_frame_res_array, -1);
        if(id != -1) {
            loadFrames(id);
        }

        setInterval(ta.getInteger(R.styleable.KiwiFrameView_frame_interval, INTERVAL_DEFAULT));
        ta.recycle();
    }

    private void loadFrames(@ArrayRes int res) {
        TypedArray ta = getResources().obtainTypedArray(res);
        // The int array only supplies the length; each id is read through the TypedArray, and a
        // missing resource becomes 0.
        int[] ids = getResources().getIntArray(res);
        int[] result = new int[ids.length];
        for(int i=0;i<result.length;i++) {
            ArrayEx.set(result, i, ta.getResourceId(i, 0));
        }
        ta.recycle();
        ListEx.clear(mFrames);
        for(int i : result) {
            ListEx.add(mFrames, i);
        }
    }

    public void setInterval(int interval) {
        if(interval <= 0) {
            // This also runs during construction, so a non-positive frame_interval in XML makes
            // inflation throw.
            throw new IllegalArgumentException("interval most be positive");
        }
        mInterval = interval;
    }

    public final void startAnimation() {
        // Returning on an empty list also avoids a modulo by zero in showNextFrame.
        if(mFrames.isEmpty()) {
            return;
        }
        mFrameIndex = 0;
        mLoopTimes = 0;
        showNextFrame();
    }

    public final void startAnimation(@ArrayRes int res) {
        loadFrames(res);
        startAnimation();
    }

    private void showNextFrame() {
        // Removing pending posts first keeps a restart during playback from running two chains at
        // once.
        removeCallbacks(this);
        setImageResource(ListEx.get(mFrames, mFrameIndex++, 0));
        // Trace with 3 frames and one loop: frames 0, 1 and 2 are shown, the index wraps to 0, the
        // loop count reaches 1 and no further post is made.
        mFrameIndex %= mFrames.size();
        if(mFrameIndex == 0) {
            mLoopTimes++;
            if(mLoopTimes >= mMaxLoopTimes) {
                return;
            }
        }
        postDelayed(this, mInterval);
    }

    public void setMaxLoopTimes(int times) {
        mMaxLoopTimes = times;
    }

    @Override
    public void run() {
        showNextFrame();
    }

    public final void stopAnimation() {
        removeCallbacks(this);
        setImageDrawable(null);
        mLoopTimes = mFrameIndex = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach cancels the posted callback, so no frames keep changing on a detached
        // view.
        stopAnimation();
    }
}
