/*
 * Static helpers that animate a fragment's view on show, and remove a fragment found by tag from
 * an activity's platform FragmentManager. Removal happens either at once or after the fragment's
 * view slides off to the right. All removals use commitAllowingStateLoss, so they still commit
 * after the activity has saved its state.
 */
package com.duowan.biz.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class DialogFragmentShowHelper {


    /**
     * With isIn, the view fades from 0.1 to full alpha while rising from 10% of ArkValue.gLongSide
     * to 0, together over 300 ms. Otherwise it moves along X from ArkValue.gShortSide to 0 over
     * 200 ms.
     */
    static void animateShow(View view, boolean isIn) {
        if (isIn) {
            ObjectAnimator a1 = new ObjectAnimator();
            a1 =  ObjectAnimator.ofFloat(view, View.ALPHA,0.1F,1F);
            ObjectAnimator a2 = new ObjectAnimator();
            a2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,ArkValue.gLongSide*0.1f,0);
            AnimatorSet as = new AnimatorSet();
            as.play(a2).with(a1);
            as.setDuration(300);
            as.start();
        } else {
            ObjectAnimator a1 =  ObjectAnimator.ofFloat(view, View.TRANSLATION_X,ArkValue.gShortSide,0);
            a1.setDuration(200);
            a1.start();
        }
    }

    public static void hideFragmentByTag(Activity ac, String fragmentTag, boolean immediately) {
        // A null or finishing activity, or an empty tag, makes the call a logged no-op.
        if (ac == null || ac.isFinishing() || TextUtils.isEmpty(fragmentTag)) {
            KLog.info("DialogFragmentShowHelper", "activity=%s, tag=%s", ac, fragmentTag);
            return;
        }


        FragmentManager fm = ac.getFragmentManager();
        Fragment af = fm.findFragmentByTag(fragmentTag);
        if (af == null) {
            KLog.info("DialogFragmentShowHelper", "find null fragment in activity:[%s] with tag=%s", ac, fragmentTag);
            return;
        }
        // immediately == true takes the animated slide-out path; false removes the fragment
        // straight away.
        if (immediately) {
            removeFragmentWithAnimation(ac, af, fm);
        } else {
            fm.beginTransaction().remove(af).commitAllowingStateLoss();
        }
    }

    private static void removeFragmentWithAnimation(Activity ac, final Fragment af, final FragmentManager fm) {
        // Looks up the view whose id equals the fragment's id. If the activity has none, there is
        // nothing to slide, so the fragment is removed directly.
        View fragmentView = ac.findViewById(af.getId());
        if (fragmentView != null) {
            slideOutAndRemove(fm, af, fragmentView);
        } else {
            fm.beginTransaction().remove(af).commitAllowingStateLoss();
        }
    }

    private static void slideOutAndRemove(final FragmentManager fm, final Fragment af, View fragmentView) {
        // Slides from 0 to gShortSide along X over 200 ms; the fragment stays added until the
        // animation ends, when onAnimationEnd removes it.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(fragmentView, View.TRANSLATION_X, 0, ArkValue.gShortSide);
        slideOut.setDuration(200);
        slideOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fm.beginTransaction().remove(af).commitAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slideOut.start();
    }

    /*
     * Runnable that calls DialogFragmentShowHelper.animateShow with its view and isIn fields,
     * which must be assigned before it runs.
     */
    static final class AnimateShowTask implements Runnable {
        View view;
        boolean isIn;

        AnimateShowTask() {
        }

        @Override
        public void run() {
            DialogFragmentShowHelper.animateShow(this.view, this.isIn);
        }
    }
}
