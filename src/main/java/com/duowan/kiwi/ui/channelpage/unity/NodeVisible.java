/*
 * Static helpers that show or hide a node fragment and build the fade animator used for such
 * changes. setVisible stores the node's animation switch before committing a show or hide
 * transaction. It skips a finishing or destroyed activity, and falls back to plain view visibility
 * when no fragment manager is present.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.view.View;

import com.duowan.biz.ui.SimpleAnimationListener;

public class NodeVisible {

    public static void setVisible(boolean visible, boolean animatorEnable, Fragment fragment, INode node) {
        // The switch is stored even when the method then returns early for a dead activity.
        node.setAnimatorEnable(animatorEnable);

        Activity activity = fragment.getActivity();
        // A fragment with no activity goes on to the fragment manager check.
        if (activity != null && isActivityDestroyed(activity)) {
            return;
        }

        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            if (ft != null) {
                if (visible) {
                    ft.show(fragment);
                } else {
                    ft.hide(fragment);
                }
                ft.commitAllowingStateLoss();
                return;
            }
        }
        if (fragment.getView() != null) {
            fragment.getView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private static boolean isActivityDestroyed(Activity activity) {
        return activity.isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public interface OnVisibleChangedListener {
        void onVisibleChanged(boolean visible);
    }

    public static Animator createAlphaAnimator(final boolean visible, final OnVisibleChangedListener listener) {
        ObjectAnimator animator = new ObjectAnimator();
        animator.setDuration(150L);
        // Showing fades alpha from 0 to 1 and hiding from 1 to 0, over 150 ms.
        PropertyValuesHolder pv = PropertyValuesHolder.ofFloat(View.ALPHA, visible ? 0f : 1f,
                visible ? 1f : 0f);
        animator.setValues(pv);
        if (listener != null) {
            animator.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onVisibleChanged(visible);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
        }
        return animator;
    }
}
