/*
 * Manages a video preview area. It inflates a layout holding a video container, a loading
 * animation, an error panel with a replay button and a background view, then switches their
 * visibility. showLoading, showTextureView and showError each set the loading and error views
 * together, so the latest call decides which one is shown. showVideo(true) fades the video
 * container in over 500 ms and reveals the background when the fade ends. showVideo(false) and
 * detaching from the window cancel the fade and set alpha back to 0. Replay taps go to the
 * listener given to setOnReplayClickListener.
 */
package com.duowan.kiwi.videoplayer.wrapper.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.videoplayer.R;

public class ListLivePlayView extends FrameLayout {
    private static final String TAG = ListLivePlayView.class.getSimpleName();
    private FrameAnimationView mLoadingView;
    private OnReplayClickListener mOnReplayClickListener;
    private ViewGroup mVideoLayout;
    private FrameLayout mRootContainer;
    private View mErrorView;
    private View mBg;

    private ObjectAnimator alphaAnimator;

    public ListLivePlayView(@NonNull Context context) {
        this(context, null);
    }

    public ListLivePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListLivePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.list_live_preview_part_view, this);
        mLoadingView = findViewById(R.id.video_loading);
        mLoadingView.setIntercept(false);

        mErrorView = findViewById(R.id.error_view);
        mRootContainer = findViewById(R.id.root_container);
        mVideoLayout = findViewById(R.id.video_layout);
        mBg = findViewById(R.id.bg);
        findViewById(R.id.replay_btn).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // With no listener set, taps on the replay button do nothing.
                if (mOnReplayClickListener != null) {
                    mOnReplayClickListener.onReplayClick();
                }
            }
        });

        // This must come after mVideoLayout is looked up, because the animator is bound to that
        // view when it is built.
        initAlphaAnimator();
    }

    /**
     * 展示loading
     */
    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
        mErrorView.setVisibility(INVISIBLE);
    }

    /**
     * 显示或隐藏视频容器
     *
     * @param isResume 控制显示和隐藏
     */
    public void showVideo(boolean isResume) {
        if (isResume) {
            // An alpha of exactly 1 means the video is already fully shown, so nothing restarts.
            // Any other value, such as 0.4 mid-fade, restarts the fade from 0, because the
            // animator's start value is fixed at 0.
            if (mVideoLayout.getAlpha() != 1) {
                alphaAnimator.start();
            }
        }else {
            if (mVideoLayout.getAlpha()!=0){
                mVideoLayout.setAlpha(0);
            }
            // Cancelling a running fade also delivers onAnimationEnd, which makes the background
            // visible, so hiding the background must come after this call.
            alphaAnimator.cancel();
            mBg.setVisibility(INVISIBLE);
        }
    }

    private void initAlphaAnimator() {
        // Keeps a single animator per view, so repeated calls do not stack listeners.
        if (alphaAnimator != null) {
            return;
        }
        // Animates from 0 to 1 on each start, whatever the view's current alpha is.
        alphaAnimator = ObjectAnimator.ofFloat(mVideoLayout, View.ALPHA, 0, 1);
        alphaAnimator.setDuration(500);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                KLog.info(TAG,"onAnimationEnd");
                if (mBg !=null) {
                    mBg.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting alpha to 0 makes the next showVideo(true) after reattaching play the fade
        // again.
        alphaAnimator.cancel();
        if (mVideoLayout!=null){
           mVideoLayout.setAlpha(0);
        }
    }

    /**
     * 隐藏loading和error界面
     */
    public void showTextureView() {
        mLoadingView.setVisibility(INVISIBLE);
        mErrorView.setVisibility(INVISIBLE);
    }

    /**
     * 隐藏loading，显示error界面
     */
    public void showError() {
        mLoadingView.setVisibility(INVISIBLE);
        mErrorView.setVisibility(VISIBLE);
    }

    public void setOnReplayClickListener(OnReplayClickListener onReplayClickListener) {
        mOnReplayClickListener = onReplayClickListener;
    }

    //设置播放器背景
    public void setPlayerBackgroundResource(int resid) {
        mBg.setBackgroundResource(resid);
    }

    public interface OnReplayClickListener {
        void onReplayClick();
    }

    //视频显示的容器
    public ViewGroup getVideoLayout() {
        return mVideoLayout;
    }
}
