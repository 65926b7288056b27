/*
 * Slides a view along translationX between 0 and translationMax. While dragging, the view follows
 * the finger. When the drag ends, the view is animated to whichever end the drag distance and
 * threshold select. After each animation, an event reports whether the view moved toward 0.
 * setTranslationRange must be called first, since both limits start at 0.
 */
package com.duowan.kiwi.ui.moblieliving.gesture;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * 通过动画平移view的translationX，实现横向滑动效果
 */
public class TranslationHelper {

    /**
     * Quintic ease-out, (t-1)^5+1: 0 maps to 0, 1 maps to 1, and 0.5 already maps to about 0.97,
     * so most of the motion happens early.
     */
    private static final Interpolator INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private ObjectAnimator animator;

    // 位移的最大值, 像素值, 位移范围为0-translationMax
    private float translationMax = 0.0f;
    // 位移阀值
    private float translationThreshold = 0.0f;

    public class OnPortraitAwesomeInfoFragmentVisiableChange {
        public boolean visiable;
        public OnPortraitAwesomeInfoFragmentVisiableChange(boolean visiable){
            this.visiable = visiable;
        }
    }

    public void setTranslationRange(float mTranslationMax, float mTranslationThreshold) {
        this.translationMax = mTranslationMax;
        this.translationThreshold = mTranslationThreshold;
    }

    /**
     * 执行水平滚动,其实是动画平移
     *
     * @param e1 按下时的MotionEvent
     * @param e2 滑动时的MotionEvent
     * @param isLeft 拖拽方向，true 向左
     */
    public void onHorizontalScroll(View viewToTranslation, MotionEvent e1, MotionEvent e2, boolean isLeft) {
        if (viewToTranslation == null) {
            KLog.info( "TranslationHelper", "horizontalScroll() mHorizontalScrollerView is null");
            return;
        }

        if (isLeft) { // 左划
            // A left drag pulls the view back from the right: with max 1080 and the finger 200 px
            // left of its start, translationX becomes 880. If the finger crosses back right of its
            // start while the view sits between the ends, the view jumps to max.
            if ((e1.getRawX() >= e2.getRawX() ) && viewToTranslation.getTranslationX() != 0) {
                viewToTranslation.setTranslationX(translationMax - (e1.getRawX() - e2.getRawX()));
            } else if (viewToTranslation.getTranslationX() > 0 && viewToTranslation.getTranslationX() < translationMax) {
                viewToTranslation.setTranslationX(translationMax);
            }
        } else {   // 右划
            // A right drag pushes the view out by the finger's distance, so 300 px gives a
            // translationX of 300; crossing back left of the start snaps the view to 0.
            if ((e1.getRawX() <= e2.getRawX() ) && viewToTranslation.getTranslationX() != translationMax) {
                viewToTranslation.setTranslationX(e2.getRawX() - e1.getRawX());
            } else if (viewToTranslation.getTranslationX() > 0 && viewToTranslation.getTranslationX() < translationMax) {
                viewToTranslation.setTranslationX(0);
            }
        }
    }

    /**
     * @param viewToTranslation 需要改变TranslationX值的view
     * @param totalX 最后结束点x值
     * @param isLeft 拖拽方向，true 向左
     * @param fromSourceTypeId 来源类型，决定上报的事件
     */
    public void onStopHorizontalScroll2(View viewToTranslation, float totalX, boolean isLeft, int fromSourceTypeId) {
        if (viewToTranslation == null) {
            KLog.info( "TranslationHelper", "onStopHorizontalScroll() mHorizontalScrollerView is null");
            return ;
        }

        float startCurrentX = viewToTranslation.getTranslationX();
        KLog.debug("TranslationHelper", "onStopHorizontalScroll() startCurrentX=%f, distance=%f, isLeft=%b",startCurrentX, totalX,  isLeft);

        float defaultX = 0;
        float triggerValue = 0;
        // defaultX is the end this drag direction moves toward; if the view already rests there,
        // nothing is animated or reported.
        if (isLeft) {
            defaultX = 0;
            triggerValue = translationThreshold * -1;
        } else {
            defaultX = translationMax;
            triggerValue = translationThreshold;
        }

        if (viewToTranslation.getTranslationX() != defaultX) { //当前位置默认位置.
            // With a threshold of 154: a left drag of -300 is at or below -154 and goes to 0,
            // while -100 returns to max; a right drag of 300 goes to max, while 100 returns to 0.
            if (totalX <= triggerValue) { // x为移动总值
                animateTranslation(viewToTranslation, startCurrentX, 0, "translationX", null);
            } else {
                animateTranslation(viewToTranslation, startCurrentX, translationMax, "translationX", null);
            }

            // The report is sent whenever the view was off its default end, whichever end it is
            // then animated to; the label depends only on isLeft.
            switch (fromSourceTypeId) {
                case PortraitInteractionFragment.FROM_SHANGJING:
                    ServiceCenter.getService(IReportModule.class).event( "Click/BarrageSwicher", isLeft ? "on" : "off");
                    break;
                case PortraitInteractionFragment.FROM_STAR_SHOW:
                    ServiceCenter.getService(IReportModule.class).event( "Click/PhoneShowLive/BarrageSwicher", isLeft ? "恢复" : "清屏");
                    break;
            }
        }
    }

    private void animateTranslation(View viewToTranslation, final float from, final float to,
                                    String itemToAnimate, final TranslationEnd onEnd) {

        // Animates the named float property from from to to over 500 ms using the ease-out above.
        animator = ObjectAnimator.ofFloat(viewToTranslation, itemToAnimate, from, to);
        animator.setInterpolator(INTERPOLATOR);
        animator.addListener(new Animator.AnimatorListener() {

            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                if (onEnd != null) {
                    onEnd.onTranslationEnd();
                }
                animator.removeListener(this);
                // from > to is true when the view moved toward 0 (for example, 880 to 0) and false
                // when it moved toward max.
                ArkUtils.send(new OnPortraitAwesomeInfoFragmentVisiableChange(from > to));
            }

            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    public interface TranslationEnd {
        void onTranslationEnd();
    }
}
