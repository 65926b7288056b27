/*
 * Places a RecyclerView below the tagged toolbar view in a CoordinatorLayout and shrinks that
 * toolbar back when a touch ends. Each time the toolbar changes, the list's top padding becomes
 * the toolbar height minus dp20, so content starts just under it. The first dependency seen is
 * held through a weak reference, so the touch handler can reach it without keeping it alive. On
 * ACTION_UP the toolbar's height is animated to the collapsed height over 200 ms, and each step
 * changes the dependency, which calls the padding update again.
 */
package com.dallevex.fig.home.host.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.home.R;

import java.lang.ref.WeakReference;

public class NestScrollViewBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    public static final String TAG = "NestScrollViewBehavior";

    public NestScrollViewBehavior() {
    }

    public NestScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ValueAnimator heightAnimator;
    public WeakReference<View> dependentView;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // equals is called on the resource string, so a view with no tag does not match.
        return BaseApp.gContext.getResources().getString(R.string.fig_homepage_host_toolbar_tag).equals(dependency.getTag());
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // A new reference is taken only when none is held or the old view was collected, so later
        // calls do not replace a live one.
        if (dependentView == null || dependentView.get() == null){
            dependentView = new WeakReference<>(dependency);
        }


        int parentHeight = dependency.getHeight();
        int dimen = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp20);
        int padding = 0;
        // For example, if dp20 resolves to 60 px, a 300 px toolbar gives a top padding of 240, and
        // a toolbar shorter than 60 px gives 0 instead of a negative padding.
        int viewHeight = parentHeight - dimen;
        if (viewHeight < 0){
            padding = 0;
        }
        else {
            padding = viewHeight;
        }
        // The side padding is 40 raw pixels, not scaled by density, and each call resets the
        // bottom padding to 0.
        child.setPadding(40,padding,40,0);
        KLog.debug(TAG,"start padding");
        // True tells CoordinatorLayout that the child's layout may have changed.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, RecyclerView child, MotionEvent ev) {
        // Only the finger lift acts here; down and move events go straight to the default
        // handling.
        if (ev.getAction() == MotionEvent.ACTION_UP){
            if (dependentView != null) {
                View view = dependentView.get();
                if (view != null) {
                    int dependentViewHeight = view.getHeight();
                    heightAnimator = ValueAnimator.ofInt(dependentViewHeight, BehaviorConfig.collapsedHeight);
                    heightAnimator.addUpdateListener(animation -> {
                        int value = (Integer) animation.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Writing the animated value into the layout params and requesting layout
                        // makes the coordinator report a dependency change, so the list padding
                        // follows each frame.
                        layoutParams.height = value;
                        view.requestLayout();
                        KLog.debug(TAG, "requestLayout height :" + value);
                    });
                    heightAnimator.setDuration(200);
                    heightAnimator.start();
                    KLog.debug(TAG,"start animation current height :" + dependentViewHeight);
                }
            }
        }
        KLog.debug(TAG,"MotionEvent:" + ev.getAction());
        // The default result is returned, so this behavior does not claim the touch stream.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, RecyclerView child, MotionEvent ev) {
        return super.onTouchEvent(parent, child, ev);
    }
}
