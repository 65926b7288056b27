/*
 * Contract for a fragment node that supplies its own show and hide animator and can switch
 * animation on or off, with NodeAnimator tracking the one animator in use.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;
import android.view.View;

import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;

public interface INode extends  IDynamicallyRecyclableFragment{

    Animator visibleAnimator(View view, boolean visible);

    /**
     * 是否强制使用/不使用[动画]
     *
     * @note <br/>
     * <pre> 
     *  {@link #visibleAnimator(View, boolean)} 通常应该是在这个变量为true时才会被调用
     * </pre>
     */
    void setAnimatorEnable(boolean enable);


    /**
     * <pre>
     *   animator can be null
     * </pre>
     */
    class NodeAnimator {

        private Animator animator = null;
        private boolean animatorEnabled = true;

        public Animator updateAnimator(final View view, final INode node, final boolean visible){
            // Listeners are removed before cancel, so the old animator's end callbacks do not fire
            // for a transition that is being replaced.
            if(animator != null && animator.isRunning()){
                animator.removeAllListeners();
                animator.cancel();
            }
            // When animation is disabled, null is returned and the transition runs without
            // animation.
            animator = animatorEnabled ? node.visibleAnimator(view, visible) : null;
            return animator;
        }
        
        public void setEnabled(boolean enabled){
            this.animatorEnabled = enabled;
        }
        
    }

}
