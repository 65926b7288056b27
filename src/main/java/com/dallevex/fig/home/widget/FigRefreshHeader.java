/*
 * Pull-to-refresh header for SmartRefreshLayout that drives one frame-animation view through
 * pulling, loading and reset animations. onStateChanged records the current RefreshState and swaps
 * the animation resource. onMoving uses that recorded state to set the pull progress and slide the
 * view vertically. On finish, the number of frames left in the running animation is read by
 * reflection and turned into a delay. That delay is used both to start the reset animation and as
 * the value returned to the layout.
 */
package com.dallevex.fig.home.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.FrameAnimationView;
import com.dallevex.fig.home.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.lang.reflect.Field;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class FigRefreshHeader extends LinearLayout implements RefreshHeader {

    private FrameAnimationView mProgress;
    /**
     * Last state passed to onStateChanged; it is null until the first change, and until then
     * onMoving does nothing.
     */
    private RefreshState mCurRefreshState;

    public FigRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public FigRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackground(new ColorDrawable(0xFF212529));
        LayoutInflater.from(getContext()).inflate(R.layout.fig_refresh_header, this, true);
    }

    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//不能返回null
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (mCurRefreshState == null) {
            return;
        }
        // PullDownToRefresh falls through on purpose so it shares the translation with
        // RefreshFinish. The shift is header height minus progress height, which pins the view to
        // the bottom: a 200 px header and a 60 px progress view give 140. ReleaseToRefresh moves
        // it back to the top, and other states leave the translation alone.
        switch (mCurRefreshState) {
            case PullDownToRefresh:
                getProgress().setProgress(percent, R.drawable.fig_animation_pull_refresh_pulling);
                // 继续向下执行，同样需要位移
            case RefreshFinish:
                int progressBottom = getMeasuredHeight();
                float shifts = progressBottom - getProgress().getMeasuredHeight();
                getProgress().setTranslationY(shifts);
                break;
            case ReleaseToRefresh:
                getProgress().setTranslationY(0);
                break;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        //开始动画
        getProgress().runAnimation();
    }

    /**
     * The returned value is the delay the layout waits before finishing: remaining frames times
     * 30, plus 900.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        //结束动画，并且延迟900
        return getSecondOwnFrame() + 900;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        mCurRefreshState = newState;
        switch (newState) {
            case Refreshing:
                getProgress().setImageResource(R.drawable.fig_animation_pull_refresh_loading);
                getProgress().runAnimation();
                break;
            case RefreshFinish:
                // The reset animation starts only after the current animation's remaining frames,
                // using the same computation as onFinish.
                BaseApp.runOnMainThreadDelayed(this::playResetAnimation, getSecondOwnFrame());
                break;
            case PullDownToRefresh:
                getProgress().setImageResource(R.drawable.fig_animation_pull_refresh_pulling);
                break;
        }
    }

    private void playResetAnimation() {
        getProgress().setImageResource(R.drawable.fig_animation_pull_refresh_reset);
        getProgress().runAnimation();
    }

    /**
     * Created lazily: progress_stub is made visible first and only then is the progress view
     * looked up. The result is cached, so later calls skip both steps.
     */
    private FrameAnimationView getProgress() {
        if (mProgress == null) {
            findViewById(R.id.progress_stub).setVisibility(View.VISIBLE);
            mProgress = findViewById(R.id.progress);
        }
        return mProgress;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * Reads AnimationDrawable's private mCurFrame by reflection to count frames not yet shown,
     * then multiplies by 30. For example, 20 frames at index 5 give (20 - 5) * 30 = 450. Any
     * failure returns 0, such as a drawable that is not an AnimationDrawable, a null drawable, or
     * a missing field.
     */
    public int getSecondOwnFrame() {
        int curFrame;
        int totalFrame;
        try {
            AnimationDrawable animationDrawable = (AnimationDrawable) getProgress().getDrawable();
            Field field = AnimationDrawable.class.getDeclaredField("mCurFrame");
            field.setAccessible(true);
            curFrame = field.getInt(animationDrawable);
            totalFrame = animationDrawable.getNumberOfFrames();
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
        return (totalFrame - curFrame) * 30;
    }
}
