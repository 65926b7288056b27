/*
 * Cycles a list of tip strings through two stacked TextViews, sliding the old tip up and out while
 * the new one slides in from below. On attach a binder feeds config data into addTips, which
 * resets all state and, while the view is attached, calls roll(true) to show the first tip at
 * once. mRollRunnable later calls roll(false), which advances the index and starts the animator;
 * the animator's end listener posts the runnable again, so tips change every ROLL_WAIT_TIME plus
 * ANIMATOR_TIME. Detaching cancels the animator and removes the pending runnable.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.gamingroom.impl.FigLoadingGameDescModule;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.protocol.common.GetCloudGameConfigInfoRsp;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

/**
 * 游戏房间Tips
 *
 */
public class AutoRollTipsLayout extends FrameLayout {

    private static final String TAG = "AutoRollTipsLayout";
    //每条提示文字中间的空隙时间
    private static final long ROLL_WAIT_TIME = 3000;
    //滚动动画时间
    private static final long ANIMATOR_TIME = 1000;

    private ArrayList<String> mTips = new ArrayList<>();

    /**
     * Index of the tip in mSecondView, the one sliding in or at rest; mOldCurrent holds the tip
     * sliding out in mFirstView.
     */
    private int mCurrent = 0;

    private int mOldCurrent = 0;

    private int mWidth, mHeight;

    private TextView mFirstView, mSecondView;

    /**
     * True only between attach and detach; addTips starts rolling only while this is set.
     */
    private boolean mIsVisible = false;

    private ValueAnimator mAnimator;

    public AutoRollTipsLayout(Context context) {
        super(context);
        initView(context);
    }

    public AutoRollTipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoRollTipsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fig_roll_tips_layout, this, true);
        mFirstView = findViewById(R.id.fig_tips_text1);
        mSecondView = findViewById(R.id.fig_tips_text2);
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(ANIMATOR_TIME);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float process = (float) animation.getAnimatedValue();
                // At process 0 the first view is at rest and the second sits one full height
                // below; at 1 the first is one height above and the second at rest. With height 60
                // and process 0.5 they sit at -30 and 30.
                mFirstView.setTranslationY(- getHeight() * process);
                mSecondView.setTranslationY(getHeight() * (1 - process));
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                KLog.debug(TAG, "轮播start");

              // Text and offsets are set again here so each run starts from the same layout; a
              // string built from the index is passed as the fallback for ListEx.get.
              mFirstView.setVisibility(View.VISIBLE);
              mFirstView.setText(ListEx.get(mTips, mOldCurrent, "default" + mOldCurrent));
              mFirstView.setTranslationY(0);

              mSecondView.setVisibility(View.VISIBLE);
              mSecondView.setText(ListEx.get(mTips, mCurrent, "default" + mCurrent));
              mSecondView.setTranslationY(getHeight());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                KLog.debug(TAG, "轮播end");

              // The second view stays at translation 0 showing the current tip; removing before
              // posting keeps a single pending runnable.
              mFirstView.setVisibility(View.INVISIBLE);
              BaseApp.removeRunOnMainThread(mRollRunnable);
              BaseApp.runOnMainThreadDelayed(mRollRunnable, ROLL_WAIT_TIME);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                KLog.debug(TAG, "轮播cancel");

              // ValueAnimator.cancel() also calls onAnimationEnd, which posts the runnable again,
              // so callers that cancel must remove it once more afterwards.
              BaseApp.removeRunOnMainThread(mRollRunnable);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored only; the animation reads getHeight() directly.
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsVisible = true;

        FigLoadingGameDescModule.INSTANCE.bindLoadingDesc(this, new ViewBinder<AutoRollTipsLayout, GetCloudGameConfigInfoRsp>() {
            @Override
            public boolean bindView(AutoRollTipsLayout autoRollTipsLayout, GetCloudGameConfigInfoRsp getCloudGameConfigInfoRsp) {
                // A null response or config passes null, which clears the tips and stops rolling.
                if (getCloudGameConfigInfoRsp != null && getCloudGameConfigInfoRsp.tConfigInfo != null) {
                    addTips(getCloudGameConfigInfoRsp.tConfigInfo.vLoadingGameDesc);
                } else {
                    addTips(null);
                }
                return true;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIsVisible = false;
        if (mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        BaseApp.removeRunOnMainThread(mRollRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void addTips(ArrayList<String> tips) {

        ListEx.clear(mTips);
        if (mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        BaseApp.removeRunOnMainThread(mRollRunnable);
        mCurrent = 0;
        mFirstView.setVisibility(INVISIBLE);
        mSecondView.setVisibility(INVISIBLE);
        mFirstView.setTranslationY(0);
        mSecondView.setTranslationY(0);

        if (null != tips && tips.size() > 0) {

            ListEx.get(mTips, tips, true);
            // When detached the tips are only stored and no roll is started.
            if (mIsVisible) {
                roll(true);
            }
        }
    }

    private Runnable mRollRunnable = new Runnable() {
        @Override
        public void run() {
            roll(false);
        }
    };

    private void roll(boolean isFirst) {
        KLog.debug(TAG, "轮播");

        if (null != mTips && mTips.size() > 0) {
            // Both views hidden means a fresh start: tip 0 is shown without animation, and the
            // timer starts only if there are at least two tips, so a single tip stays fixed.
            if (mFirstView.getVisibility() == INVISIBLE && mSecondView.getVisibility() == INVISIBLE) {
              mFirstView.setVisibility(INVISIBLE);
              mSecondView.setVisibility(VISIBLE);
              mSecondView.setText(ListEx.get(mTips, 0, "default0"));
              mCurrent = 0;

              if (mTips.size() > 1) {
                BaseApp.removeRunOnMainThread(mRollRunnable);
                BaseApp.runOnMainThreadDelayed(mRollRunnable, ROLL_WAIT_TIME);
              }
            } else {
              // A first call with a tip already showing waits one interval instead of animating at
              // once.
              if (isFirst) {
                BaseApp.removeRunOnMainThread(mRollRunnable);
                BaseApp.runOnMainThreadDelayed(mRollRunnable, ROLL_WAIT_TIME);
              } else {
                mOldCurrent = mCurrent;
                // Wraps around the list: with 3 tips, index 2 goes to 0.
                mCurrent = (mCurrent + 1) % mTips.size();
                mAnimator.start();
              }
            }
        } else {
          // With no tips, both views are hidden and the pending step is dropped, ending the cycle.
          mFirstView.setVisibility(INVISIBLE);
          mSecondView.setVisibility(INVISIBLE);
          BaseApp.removeRunOnMainThread(mRollRunnable);
        }

    }

}
