/*
 * Fragment node whose visibility is changed through NodeVisible transactions, with the show or
 * hide animator chosen by a NodeAnimator. setNodeVisible first stores the animation switch and
 * then commits the transaction. That order means the later onCreateAnimator call for that
 * transaction sees the chosen switch.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;
import android.view.View;

import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragment;

public abstract class NodeFragment extends DynamicallyRecyclableFragment implements INode {

    private NodeAnimator mAnimator = new NodeAnimator();

    public void setNodeVisible(boolean visible, boolean animatorEnable) {
        NodeVisible.setVisible(visible, animatorEnable, this, this);
    }

    public boolean isNodeFree() {
        return false;
    }

    public boolean isNodeVisible() {
        return isVisible();
    }

    public boolean isNodeHidden() {
        return isHidden();
    }

    /**
     * @note <br/>
     * <pre>
     *  默認使用alpha渐变动画
     * </pre>
     */
    @Override
    public Animator visibleAnimator(View view, boolean visible) {
        // Returns a 150 ms fade with no listener and no target set here.
        return NodeVisible.createAlphaAnimator(visible, null);
    }

    @Override
    public void setAnimatorEnable(boolean enable) {
        mAnimator.setEnabled(enable);
    }

    /**
     *  建议子类重载 {@link #visibleAnimator(View, boolean)} 来实现动画渐变显示或者隐藏。
     */
    @Override
    public Animator onCreateAnimator(int transit, final boolean enter, int nextAnim) {
        final View view = getView();
        if (view == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        final boolean visible = !isHidden();
        // A hidden fragment with a non-visible view gets no animator; otherwise the NodeAnimator
        // replaces any running one.
        if (visible || view.getVisibility() == View.VISIBLE) {
            return mAnimator.updateAnimator(view, this, visible);
        }
        return null;
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return false;
    }

}
