/*
 * Fragment base that shows and hides itself through fragment transactions and tells an optional
 * listener of each change. It ignores show and hide requests while a view animation is running.
 * The AnimationListener callbacks set the animating flag and disable the root view for the
 * animation's length. Show and hide fall back to view visibility when no fragment manager is
 * present, and onCreateAnimator asks subclasses for an animator only when the fragment or its view
 * is visible.
 */
package com.duowan.kiwi.ui.channelpage.fragment;

import android.animation.Animator;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragment;

public abstract class BaseAnimFragment extends DynamicallyRecyclableFragment implements
        Animation.AnimationListener, AnimPanel {
    /**
     * Set between onAnimationStart and onAnimationEnd; showView and hideView do nothing while it
     * is true.
     */
    private boolean isAnimating;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private OnVisibleListener mOnVisibleListener;

    public void setOnVisibleListener(OnVisibleListener listener) {
        mOnVisibleListener = listener;
    }

    /**
     * Called before the show is applied, so the listener hears of it before the transaction is
     * committed.
     */
    protected void onShown() {
        if (mOnVisibleListener != null) {
            mOnVisibleListener.onVisibleChanged(true);
        }
    }

    /**
     * Called after the hide has been applied; the base version ignores animate.
     */
    protected void onHidden(boolean animate) {
        if (mOnVisibleListener != null) {
            mOnVisibleListener.onVisibleChanged(false);
        }
    }

    private boolean isAnimating() {
        return isAnimating;
    }

    protected void initView(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        isAnimating = true;
        getView().setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        getView().setEnabled(true);
        isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void showView() {
        if (!isAnimating()) {
            onShown();
            applyVisibility(true);
        }
    }

    public void hideView() {
        hideView(false);
    }

    /**
     * The anim flag reaches only onHidden; the hide itself is applied the same way either way.
     */
    public void hideView(boolean anim) {
        if (!isAnimating()) {
            applyVisibility(false);
            onHidden(anim);
        }
    }

    /**
     * commitAllowingStateLoss lets the change run even after state has been saved; without a
     * manager or transaction, the root view is toggled between VISIBLE and INVISIBLE instead.
     */
    private void applyVisibility(boolean visible) {
        FragmentManager fs = getFragmentManager();
        if (fs != null) {
            FragmentTransaction ft = fs.beginTransaction();
            if (ft != null) {
                if (visible) {
                    ft.show(this);
                } else {
                    ft.hide(this);
                }
                ft.commitAllowingStateLoss();
                return;
            }
        }
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    protected Animator createAnimator(boolean enabled){
        return null;
    }

    /**
     * 隐藏且不可见时不创建动画
     */
    @Override
    public Animator onCreateAnimator(int transit, final boolean enter, int nextAnim) {
        final View view = getView();
        if (view == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        // A hidden fragment whose view is still VISIBLE still gets an animator, built for the
        // hidden state; a hidden fragment with a non-visible view gets none.
        final boolean visible = !isHidden();
        if (visible || view.getVisibility() == View.VISIBLE) {
            return createAnimator(visible);
        }
        return null;
    }

    /**
     * 标识这个事件被处理了，不要继续传递
     * @return true if you want to intercept this event
     */
    public boolean onBackKeyPressed() {
        // Back press hides a visible fragment without animation and consumes the event.
        if (!isHidden()) {
            hideView(false);
            return true;
        }
        return false;
    }

    public interface OnVisibleListener {
        void onVisibleChanged(boolean visible);
    }

}
