/*
 * Hosts a looping animation view as the only child of a bottom-centred horizontal layout and stops
 * it after a fixed number of loops. The constructors build the child in initView. A caller then
 * sizes it with calculateScale and starts it with playAnimation. At the end of each cycle the
 * repeat callback counts loops in mCurrentCount. Once the limit is reached, or notifications are
 * already enabled, it calls the registered end listener and cancels the animation.
 */
package com.duowan.kiwi.push.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.push.PushUtils;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.mtp.utils.FP;

public class PushGuideLayout extends LinearLayout {
    public static final String TAG = "PushGuideLayout";
    /**
     * Loop limit, counted from zero: repeats one to four raise mCurrentCount to 4, and the fifth
     * repeat ends the guide, so five full cycles play.
     */
    public static final int REPEAT_COUNT = 4;

    public KiwiAnimationView mAnimationView;

    //记录动画显示的次数
    public int mCurrentCount;
    public OnPushGuideAnimationEndListener mOnPushGuideAnimationEndListener;

    public PushGuideLayout(Context context) {
        this(context, null);
    }

    public PushGuideLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushGuideLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Sizes the height to the fixed 1031:275 artwork spread across the screen's short side; for
     * example, a 1080 px short side gives 1080 × 275 / 1031 ≈ 288.07, truncated to 288. The cast
     * holds because initView adds the child to this LinearLayout.
     */
    public void calculateScale() {
        int screenWidth = ArkValue.gShortSide;

        int animWidth = 1031;
        int animHeight = 275;

        float scaleY = (float) animHeight / animWidth;
        KLog.debug(TAG, "calculateScale,screen width:%s,anim width:%s,scale:%s", screenWidth, animWidth, scaleY);

        LayoutParams params = (LayoutParams) mAnimationView.getLayoutParams();
        params.height = (int) (screenWidth * scaleY);
        KLog.debug(TAG, "calculateScale,height:%s", params.height);
        mAnimationView.setLayoutParams(params);
    }

    /**
     * Clearing the listener after cancelling means the owner gets no end notification from this
     * layout afterwards.
     */
    public void cancelAnimation() {
        mAnimationView.cancelAnimation();
        mOnPushGuideAnimationEndListener = null;
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mAnimationView = new KiwiAnimationView(context, attrs, defStyleAttr);
        mAnimationView.setImageAssetsFolder("anim/");
        // Looping is required because the limit is enforced only in onAnimationRepeat, which fires
        // once per completed cycle.
        mAnimationView.loop(true);
        // An animation file named by the Lottie XML attribute takes precedence; the bundled guide
        // is loaded only when that attribute is absent or empty. The pooled TypedArray is recycled
        // right after use.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LottieAnimationView);
        if (FP.empty(typedArray.getString(R.styleable.LottieAnimationView_lottie_fileName))) {
            mAnimationView.setAnimation("anim/push_guide.json");
        }
        typedArray.recycle();
        mAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                KLog.debug(TAG, "onAnimationRepeat" + mAnimationView.getWidth() + "," + mAnimationView.getHeight());
                // With notifications already on, the count jumps to the limit so this same
                // callback ends the guide instead of looping again.
                if (PushUtils.isNotificationEnabled(mAnimationView.getContext())) {
                    mCurrentCount = REPEAT_COUNT;
                }
                if (mCurrentCount < REPEAT_COUNT) {
                    KLog.info(TAG, "push_guide lottie animation repeat count:" + mCurrentCount);
                    ++mCurrentCount;
                } else {
                    KLog.info(TAG, "push_guide lottie animation end");
                    // The listener runs before cancelling; the window manager's listener removes
                    // this layout from its window.
                    if (mOnPushGuideAnimationEndListener != null) {
                        mOnPushGuideAnimationEndListener.onPushGuideAnimationEnd();
                    }
                    mAnimationView.cancelAnimation();
                }
            }
        });
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Full width with wrap-content height; calculateScale later replaces the height with one
        // derived from the screen's short side.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mAnimationView, layoutParams);
    }

    public void playAnimation() {
        mAnimationView.playAnimation();
    }

    public void setOnPushGuideAnimationEndListener(OnPushGuideAnimationEndListener listener) {
        mOnPushGuideAnimationEndListener = listener;
    }

    public interface OnPushGuideAnimationEndListener {
        void onPushGuideAnimationEnd();
    }
}
