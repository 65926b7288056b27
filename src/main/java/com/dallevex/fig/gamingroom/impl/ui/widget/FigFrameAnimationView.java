/*
 * An ImageView that plays frame-by-frame AnimationDrawable resources and can also jump to a single
 * frame by progress. Attach, detach and each visibility change reload the drawable from
 * mAnimationDrawableRse, or from mNormalDrawable when that is unset, and start it only when
 * visible. An optional IFrameViewVisibleListener can block playback and frame changes; the
 * WithoutFragmentVisible variants skip that check.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;

public class FigFrameAnimationView extends AppCompatImageView{
    public final static  int SCALE_FIT_XY =  0;
    public final static int SCALE_WRAP_CONTENT = 1;
    /**
     * -1 means no resource. setImageResource overwrites this with whatever id it loads, including
     * the fallback mNormalDrawable.
     */
    public int mAnimationDrawableRse = -1;
    public int mNormalDrawable = -1;
    /**
     * A cache read only by setProgress, setFrame and isAnimRunning; runAnimation reads getDrawable
     * instead, so starting playback does not fill it.
     */
    public AnimationDrawable animationDrawable;
    /**
     * While true, onTouchEvent consumes every touch without ImageView's own handling, so click
     * listeners on this view do not fire.
     */
    public boolean isIntercept = true;
    /**
     * Updated only when setImageResource loads an AnimationDrawable; otherwise it keeps its
     * previous value.
     */
    public int numberOfFrames = 0;

    public IFrameViewVisibleListener mFrameVisibleListener;

    public FigFrameAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public FigFrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public FigFrameAnimationView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    /**
     * 设置播放某一帧
     *
     * @param frame
     */
    private void setFrame(int frame) {
        if (null == animationDrawable) {
            cacheAnimationDrawable();
        }
        if (null != mFrameVisibleListener && !mFrameVisibleListener.isVisibleToUser()) {
            return;
        }
        // Clamps into 0..numberOfFrames-1 and shows that one frame as the image, which replaces
        // the AnimationDrawable as the view's drawable.
        setImageDrawable(animationDrawable.getFrame(
             frame >= numberOfFrames ? numberOfFrames - 1 : frame < 0 ? 0 : frame
        ));
    }

    public final void cacheAnimationDrawable() {
        Drawable current = getDrawable();
        if (null != current && current instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable)current;
        }
    }

    /**
     * 应用属性
     * @param context
     * @param attrs
     */
    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.FigFrameAnimationView);
        int animationDrawable = typedArray.getResourceId(
                R.styleable.FigFrameAnimationView_fig_frame_animation, -1);
        int normalDrawable = typedArray.getResourceId(
                R.styleable.FigFrameAnimationView_fig_normal_drawable, -1);
        int scaleType = typedArray.getInt(
                R.styleable.FigFrameAnimationView_fig_frame_scale, 1);//默认CENTER_INSIDE
        typedArray.recycle();
        // fig_frame_scale 0 selects FIT_XY; 1 and any other value select CENTER_INSIDE.
        setScaleType((SCALE_FIT_XY == scaleType) ?
                ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_INSIDE);
        if (-1 != animationDrawable) {
            mAnimationDrawableRse = animationDrawable;
        }

        if (-1 != normalDrawable) {
            mNormalDrawable = normalDrawable;
        }
    }

    public boolean isAnimRunning() {
        return (null == animationDrawable) ? false : animationDrawable.isRunning();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAnimationVisible(getVisibility() == VISIBLE);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setAnimationVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isIntercept ? isIntercept : super.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // visibility belongs to changedView, which may be an ancestor rather than this view.
        setAnimationVisible(visibility == VISIBLE);
    }

    public void runAnimation() {
        runAnimation(null);
    }

    public void runAnimation(FrameAnimationListener listener) {
        Drawable current = getDrawable();
        if (null != current && current instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable)current;
            if (null != mFrameVisibleListener && !mFrameVisibleListener.isVisibleToUser()) {
                return;
            }
            animation.start();
            if (null != listener) {
                // The delay is one pass through all frames: frames of 100, 100 and 200 ms give
                // 400. For a looping animation the callback still fires once, after that first
                // pass.
                int time = 0;
                for (int i = 0; i < animation.getNumberOfFrames(); i++) {
                    time += animation.getDuration(i);
                }
                FigLifecycleManager.INSTANCE.runOnMainThread(() -> listener.onAnimationEnd(), time);
            }
        }
    }
    
    public void runAnimationWithoutFragmentVisible(){
        Drawable current = getDrawable();
        if (null != current && current instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable)current;
            animation.start();
        }
    }

    public void setAnimationVisible(boolean visible) {
        // Runs on each attach, detach and visibility change. The drawable is reloaded even when
        // visible is false and is started only when it is true.
        setImageDrawable(null);
        if (-1 != mAnimationDrawableRse) {
            setImageResource(mAnimationDrawableRse);
        } else if (mNormalDrawable != -1) {
            setImageResource(mNormalDrawable);
        }
        if (!visible) {
            return;
        }
        runAnimation();
    }
    
    public void setAnimationVisibleWithoutFragmentVisible(boolean visible) {
        // The same reload as setAnimationVisible, but it starts playback without asking
        // mFrameVisibleListener.
        setImageDrawable(null);
        if (-1 != mAnimationDrawableRse) {
            setImageResource(mAnimationDrawableRse);
        } else if (mNormalDrawable != -1) {
            setImageResource(mNormalDrawable);
        }
        if (!visible) {
            return;
        }
        runAnimationWithoutFragmentVisible();
    }

    public void setFrameViewVisibleListener(IFrameViewVisibleListener listener) {
        mFrameVisibleListener = listener;
    }

    @Override
    public void setImageResource(int resId) {
        // Records each loaded id, so setAnimationVisible later reloads this resource, whatever it
        // was.
        mAnimationDrawableRse = resId;
        super.setImageResource(resId);
        Drawable current = getDrawable();
        if (null != current && current instanceof AnimationDrawable) {
            numberOfFrames = ((AnimationDrawable)current).getNumberOfFrames();
        }
    }

    public void setIntercept(boolean intercept) {
        this.isIntercept = intercept;
    }

    public void setProgress(float progress, int drawable) {
        // A new resource drops the cache so the new AnimationDrawable gets cached. With the same
        // id the old cache is reused, even after a frame image has replaced the drawable.
        if (mAnimationDrawableRse != drawable) {
            mAnimationDrawableRse = drawable;
            animationDrawable = null;
            setImageResource(drawable);
        }
        if (null == animationDrawable) {
            cacheAnimationDrawable();
        }
        // Example: 10 frames at progress 0.55 gives (int) 5.5 = 5; progress 1.0 gives 10, which
        // setFrame clamps to 9.
        int number = (int)(numberOfFrames * progress);
        setFrame(number);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // super.setVisibility also dispatches onVisibilityChanged when the value changes, so the
        // reload can run twice for one call.
        setAnimationVisible(visibility == VISIBLE);
    }

    public interface IFrameViewVisibleListener
    {
        /**
         * Returning false makes runAnimation and the frame change in setProgress do nothing.
         */
        boolean isVisibleToUser();
    }

    public interface FrameAnimationListener {
        void onAnimationEnd();
    }
}
