/*
 * Shows one push banner in a HeadsUpLayout inside a non-focusable window pinned to the top of the
 * screen. onCreate configures the window, inflates the layout, then hands the intent's bean to the
 * layout; onNewIntent repeats only that last step. A HeadsUpDismissEvent, delivered on the main
 * thread, either slides the banner up and then finishes, or finishes at once. finishHeadsUp nulls
 * mHeadsUpLayout, which makes later dismissals, pauses and new intents no-ops apart from logging.
 */
package com.duowan.kiwi.push.fakepush;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.push.impl.R;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@RouterPath(value = "push/pushTransparent")
public class PushTransparentActivity extends KiwiBaseActivity {

    public static final String TAG = "PushTransparentActivity";

    public HeadsUpLayout mHeadsUpLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set before the content view is inflated.
        initWindow();
        setContentView(R.layout.activity_fake_push_transprent);
        mHeadsUpLayout = findViewById(R.id.hul_transparent_push);
        // Must follow findViewById, because handleIntent returns early while mHeadsUpLayout is
        // null.
        handleIntent(getIntent());

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.info(TAG, "onNewIntent");
        // After finishHeadsUp has run, mHeadsUpLayout is null, so this path only logs an error.
        handleIntent(intent);

    }

    private void initWindow() {
        Window window = getWindow();
        //out side touch not finish
        window.setGravity(Gravity.START | Gravity.TOP);
        // Full width and content height with START|TOP gravity make the window a strip across the
        // top of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Assigning rather than OR-ing replaces every existing flag with FLAG_NOT_FOCUSABLE alone.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
        window.setAttributes(lp);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHeadsUpDismiss(HeadsUpLayout.HeadsUpDismissEvent event) {
        if (event.animated) {
            // 动画结束后会关闭 Activity
            animDismiss(mHeadsUpLayout);
        } else {
            finishHeadsUp();
        }
    }

    private void finishHeadsUp() {
        // The null check and the nulling below let this run once: whichever of onPause, animation
        // end or a non-animated dismiss comes first finishes, and the rest do nothing.
        if (mHeadsUpLayout != null) {
            mHeadsUpLayout.cancelAutoDismiss();
            mHeadsUpLayout.setVisibility(View.GONE);
            mHeadsUpLayout = null;
            finish();
        }

    }

    public void animDismiss(HeadsUpLayout headsUpLayout) {
        // Returns when the banner is already finished (null) or detached from its parent.
        if (headsUpLayout == null || headsUpLayout.getParent() == null) {
            return;
        }

        // Moves the inner mLayout, not the HeadsUpLayout itself, from 0 to -700 px over 700 ms,
        // which is 1 px per ms upward.
        ObjectAnimator anim = ObjectAnimator.ofFloat(headsUpLayout.mLayout, "translationY",
                0, -700);
        anim.setDuration(700);
        anim.start();
        // The listener is attached after start(), but the end callback comes on a later frame, so
        // it still fires.
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishHeadsUp();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void handleIntent(Intent managed) {
        if (managed == null) {
            KLog.error(TAG, "handleIntent error ,intent is null");
            return;
        }

        // The bean is null when the extra is absent, and it is passed to updateView unchanged.
        PushFloatingBean bean = managed.getParcelableExtra("key_push_bean");
        if (mHeadsUpLayout == null) {
            KLog.error(TAG, "handleIntent error ,layout is null");
            return;
        }
        mHeadsUpLayout.updateView(bean);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as another activity covering this one, closes the banner immediately.
        finishHeadsUp();
    }
}
