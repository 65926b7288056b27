/*
 * Shows a loading placeholder whose frame animation is inflated from a ViewStub only when needed:
 * at construction when the inflateImmediately attribute is true, or on the first request to show
 * the animation. Until then a lightweight fake loading layout stands in, and it is hidden once the
 * animation exists. The animation methods forward to FrameAnimationView and return false while it
 * has not been inflated, so callers can tell whether a call took effect.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class LoadingView extends FrameLayout {

    private View mRootView;
    private FrameAnimationView mLoadingAnimationView;
    private LinearLayout mFakeLoadingView;
    /**
     * Read from the LoadingView styleable; it defaults to false when the attribute is absent.
     */
    private boolean mInflateImmediately;

    public LoadingView(Context context) {
        super(context);
        initViews(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Attaches the layout directly to this FrameLayout, so mRootView is this view itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.loading_view_layout, this, true);
        TypedArray typeArrays = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        if (typeArrays != null) {
            mInflateImmediately = typeArrays.getBoolean(R.styleable.LoadingView_inflateImmediately, false);
            mFakeLoadingView = (LinearLayout) mRootView.findViewById(R.id.fake_loading_layout);
            if (mInflateImmediately) {
                inflateAnimationView();
            }
            typeArrays.recycle();
        }
    }

    public void inflateAnimationView() {
        // After the first inflate the stub replaces itself in the hierarchy, so this lookup
        // returns null and a second call does nothing.
        ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.loading_layout_stub);
        if (viewStub != null) {
            viewStub.inflate();
            mLoadingAnimationView = (FrameAnimationView) mRootView.findViewById(R.id.loading_fv);
            mFakeLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The null check covers calls made before the animation is inflated; once the animation
        // exists, the fake layout is kept gone.
        if (mLoadingAnimationView != null && mFakeLoadingView.getVisibility() != GONE) {
            mFakeLoadingView.setVisibility(GONE);
        }
        super.setVisibility(visibility);
    }

    /**
     * 设置动画显示与否
     *
     * @param visible true 显示，false 不显示
     * @return true 有view直接可以更改显示隐藏，false 没有view
     */
    public boolean setAnimationVisible(boolean visible) {
        // Inflates only when showing; hiding before inflation creates nothing and returns false.
        if (visible && mLoadingAnimationView == null) {
            inflateAnimationView();
        }
        if (mLoadingAnimationView != null) {
            mLoadingAnimationView.setAnimationVisible(visible);
            return true;
        }
        return false;
    }

    /**
     * Unlike setAnimationVisible this never inflates, so it has no effect before the animation
     * exists.
     */
    public boolean setAnimationVisibleWhileSlide(boolean visible) {
        if (mLoadingAnimationView != null) {
            mLoadingAnimationView.setAnimationVisibleWithoutFragmentVisible(visible);
            return true;
        }
        return false;
    }

    public boolean setFrameViewVisibleListener(FrameAnimationView.IFrameViewVisibleListener listener) {
        if (mLoadingAnimationView != null) {
            mLoadingAnimationView.setFrameViewVisibleListener(listener);
            return true;
        }
        return false;
    }

    /**
     * Clears the listener by passing null.
     */
    public boolean detachFrameViewVisibleListener() {
        if (mLoadingAnimationView != null) {
            mLoadingAnimationView.setFrameViewVisibleListener(null);
            return true;
        }
        return false;
    }
}
