/*
 * A NestedScrollView whose first child's first child (the toolbar) stretches taller when the user
 * drags down while the view is scrolled to the top. onTouchEvent captures the toolbar's base
 * height on the first move, then grows or shrinks it from each move's delta, up to base plus the
 * dp80 dimension. resizeToolbar scales a background view to match, and dispatchToCoordinator tells
 * the enclosing CoordinatorLayout so dependent views follow. On release an animator springs the
 * height back to base. While the toolbar is stretched, touch events are consumed so the content
 * does not scroll at the same time.
 */
package com.dallevex.fig.home.host.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.host.behavior.BehaviorConfig;

/**
 * 滑到顶部时下拉可拉伸头部的 NestedScrollView
 */
public class MySettingPanelNestView extends NestedScrollView {

    public static final String TAG = MySettingPanelNestView.class.getSimpleName();

    /**
     * toolBar（HostUserInfo）的最大高度
     */
    public int TOOLBAR_USERINFO_MAX_HEIGHT  = 0;

    /**
     * toolBar（HostUserInfo）原始高度
     */
    public int TOOLBAR_USERINFO_HEIGHT  = 0;

    /**
     * Spring-back animator started on release; the next move cancels it so the finger takes over
     * the height again.
     */
    public ValueAnimator mAnimator;
    /**
     * 底层监听函数 onTouchEvent 时间触发的上一次位置
     */
    public float mLastPositionY = -Integer.MAX_VALUE;

    public MySettingPanelNestView(@NonNull Context context) {
        super(context);
    }

    public MySettingPanelNestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MySettingPanelNestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *
     * @param paddingTop 当前 paading-top 值
     */
    public final void resizeToolbar(int paddingTop) {
        //缩放的比例
        float ratio = paddingTop * 1.0f / TOOLBAR_USERINFO_HEIGHT;
        // Scales the background in both axes by paddingTop / TOOLBAR_USERINFO_HEIGHT, so that
        // field must already be captured, as both callers in this class ensure. The cast below
        // requires the background's parent to be a LinearLayout.
        View headerView = this.findViewById(R.id.host_toolbar_background);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)headerView.getLayoutParams();

        int newHeight = layoutParams.height = (int)(TOOLBAR_USERINFO_HEIGHT * ratio);
        // Width is derived from ArkValue.gShortSide rather than the current width, so repeated
        // calls never compound the scaling.
        int newWidth = layoutParams.width = (int)(ArkValue.gShortSide * ratio);
        //更新topMargin和leftMargin来使放大后居中
        layoutParams.topMargin = paddingTop - newHeight;
        // Example: base 200, paddingTop 300, gShortSide 1080 gives ratio 1.5, height 300, width
        // 1620, topMargin 0 and leftMargin -270, so the enlarged image overflows equally on both
        // sides.
        layoutParams.leftMargin = (ArkValue.gShortSide - newWidth) / 2;

        headerView.setLayoutParams(layoutParams);
    }

    /**
     * 当前View是否在滑到最上面
     */
    public final boolean isAtTop() {
        // A scroll of zero or less counts as the top; the log is written only in that case.
        boolean scrollOverFlag = getScrollY() <= 0;
        if (scrollOverFlag) {
            KLog.debug(TAG, "" + getScrollY());
        }
        return scrollOverFlag;
    }

    /**
     * 告诉外层的 CoordinatorLayout 已经刷新UI了
     */
    public final void dispatchToCoordinator() {
        // Walks every ancestor and notifies each CoordinatorLayout, not only the nearest, so their
        // dependent behaviors re-read this view after a height change.
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            if (parent instanceof CoordinatorLayout) {
                ((CoordinatorLayout)parent).dispatchDependentViewsChanged(this);
            }
        }
    }

    //---------------------------------------------------
    /**
     * 获取目前paddingTop总高度
     */
    public int getShouldPaddingTop() {
        int paddingTop = 0;
        View child = this.getChildAt(0);
        if (child instanceof ViewGroup) {
            // Reads the layout height of the same toolbar view that onTouchEvent stretches.
            ViewGroup.LayoutParams layoutParams = ((ViewGroup)child).getChildAt(0).getLayoutParams();
            paddingTop = layoutParams.height;
        }
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so either one yields 0 here.
        return paddingTop > 0 ? paddingTop : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isAtTop()) {
            // The sentinel means there is no previous Y yet. The first event at the top only
            // records its position and scrolls normally, because there is no delta to apply.
            if (mLastPositionY == -Integer.MAX_VALUE) {
                //第一次进入
                mLastPositionY = ev.getY();
                return super.onTouchEvent(ev);
            }

            View child = this.getChildAt(0);
            if (child instanceof ViewGroup) {
                final View toolbar = ((ViewGroup)child).getChildAt(0);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Base and maximum heights are captured lazily on the first move at the
                        // top, after the toolbar has been laid out. The maximum is the base plus
                        // the dp80 dimension.
                        if (TOOLBAR_USERINFO_HEIGHT == 0) {
                            //首次初始化
                            TOOLBAR_USERINFO_HEIGHT = toolbar.getHeight();

                            TOOLBAR_USERINFO_MAX_HEIGHT =
                                    toolbar.getHeight() + BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp80);
                        }

                        // A running spring-back would overwrite the height on its next frame, so
                        // it is stopped before the drag changes it.
                        if (mAnimator != null && mAnimator.isRunning()) {
                            mAnimator.cancel();
                        }

                        //更改toolbar（userInfpmation）的大小
                        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                        //判断方向
                        boolean down = ev.getY() > mLastPositionY;
                        float moved = 0f;
                        // Downward deltas are damped by the headroom left. With base 200, max 280
                        // and current 240, a 10px move adds 10 × 40 / 80 = 5px; at max it adds
                        // nothing.
                        if (down) {
                            //向下走
                            float total = (TOOLBAR_USERINFO_MAX_HEIGHT - TOOLBAR_USERINFO_HEIGHT);
                            float md = (TOOLBAR_USERINFO_MAX_HEIGHT - layoutParams.height);
                            moved = (ev.getY() - mLastPositionY) * md / total;
                        } else {
                            //向上走（收起来）
                            float md = BehaviorConfig.scaleRatio;
                            moved = (ev.getY() - mLastPositionY) * md;
                        }
                        // Only growth per event is capped. Shrinking steps are bounded afterwards
                        // by the clamp to the base height.
                        if (moved > BehaviorConfig.marginSmall) {
                            moved = BehaviorConfig.marginSmall;
                        }

                        // The compound assignment truncates the float sum to int before the clamp
                        // keeps it within base and max.
                        layoutParams.height += moved;
                        if (layoutParams.height < TOOLBAR_USERINFO_HEIGHT) {
                            layoutParams.height = TOOLBAR_USERINFO_HEIGHT;
                        } else if (layoutParams.height > TOOLBAR_USERINFO_MAX_HEIGHT) {
                            layoutParams.height = TOOLBAR_USERINFO_MAX_HEIGHT;
                        }

                        KLog.debug(TAG, "current height:" + layoutParams.height);

                        toolbar.setLayoutParams(layoutParams);
                        // Order matters: the background is resized from the new height before the
                        // coordinator is notified, so dependents read the updated sizes.
                        resizeToolbar(layoutParams.height);
                        dispatchToCoordinator();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        //动画返回
                        if (TOOLBAR_USERINFO_HEIGHT != 0) {
                            mLastPositionY = -Integer.MAX_VALUE;
                            mAnimator = ValueAnimator.ofInt(toolbar.getLayoutParams().height, TOOLBAR_USERINFO_HEIGHT);
                            mAnimator.setDuration(300);
                            mAnimator.setInterpolator(new DecelerateInterpolator());
                            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    ViewGroup.LayoutParams params = toolbar.getLayoutParams();
                                    params.height = (int)animation.getAnimatedValue();
                                    toolbar.setLayoutParams(params);

                                    resizeToolbar(params.height);

                                    dispatchToCoordinator();
                                }
                            });
                            mAnimator.start();
                        }
                        break;
                }
                // Up and cancel leave the sentinel reset; every other action stores its Y as the
                // baseline for the next move.
                if (ev.getAction() != MotionEvent.ACTION_CANCEL && ev.getAction() != MotionEvent.ACTION_UP) {
                    mLastPositionY = ev.getY();
                }
            }
        }

        //判断是否阻断当前滑动事件
        boolean dispatch2Internal = false;
        // While the toolbar is stretched at the top, the event is consumed so the content does not
        // scroll along with the resize. This cast assumes the first child is a ViewGroup.
        if (isAtTop()) {
            View toolbar = ((ViewGroup)this.getChildAt(0)).getChildAt(0);
            if (TOOLBAR_USERINFO_HEIGHT != 0 && toolbar.getLayoutParams().height != TOOLBAR_USERINFO_HEIGHT) {
                dispatch2Internal = true;
            }
        }
        if (dispatch2Internal) {
            //阻断底层滑动事件
            return true;
        }

        // Exceptions thrown by the scroll view's own handling are swallowed and reported as not
        // handled.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }
}
