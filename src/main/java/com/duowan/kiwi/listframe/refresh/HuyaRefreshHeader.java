/*
 * Pull-down header that plays frame animations in a lazily created progress view while the
 * SmartRefresh layout drives it. onStateChanged stores the newest state and swaps the animation:
 * pulling frames first, then running loading or reset frames. onMoving uses that stored state to
 * scrub the pulling frames by drag percent and to place the view. The header stays fixed behind
 * the content, does not take horizontal drags, and leaves most other callbacks empty.
 */
package com.duowan.kiwi.listframe.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.listframe.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class HuyaRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Null until getProgress first runs, so read it only through getProgress.
     */
    public FrameAnimationView mProgress;

    // 当前刷新状态
    public RefreshState mCurRefreshState;

    public HuyaRefreshHeader(Context context) {
        this(context, null);
    }

    public HuyaRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuyaRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // 水平居中显示
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_header, this, true);


    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Moves can arrive before any state change. Nothing is drawn until a state is known.
        if (mCurRefreshState == null) {
            return;
        }
        switch (mCurRefreshState) {
            case PullDownToRefresh:
                // The drag percent picks the frame of the pulling animation as the user pulls.
                getProgress().setProgress(percent, R.drawable.animation_pull_refresh_pulling);
                // 继续执行下一分支，让进度视图贴底
            case RefreshFinish:
                // Pins the progress view to the header's bottom edge. For example, a 200 px header
                // and an 80 px progress view give a shift of 120 px.
                float translationY = getMeasuredHeight() - getProgress().getMeasuredHeight();
                getProgress().setTranslationY(translationY);
                break;
            case ReleaseToRefresh:
                // Once releasing will refresh, the view goes back to its laid-out position.
                getProgress().setTranslationY(0);
                break;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Runs whatever animation the last state change set.
        getProgress().runAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns 0 whether or not the refresh succeeded.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // 记录当前状态
        mCurRefreshState = newState;

        // Any state other than the three below leaves the current image and animation as they are.
        switch (newState) {
            case PullDownToRefresh:
                getProgress().setImageResource(R.drawable.animation_pull_refresh_pulling);
                break;
            case ReleaseToRefresh:
                getProgress().setImageResource(R.drawable.animation_pull_refresh_loading);
                getProgress().runAnimation();
                break;
            case RefreshFinish:
                getProgress().setImageResource(R.drawable.animation_pull_refresh_reset);
                getProgress().runAnimation();
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * The stub is made visible first, and only then is the progress view looked up by id. Later
     * calls return the cached view.
     */
    private FrameAnimationView getProgress() {
        if (mProgress == null) {
            findViewById(R.id.progress_stub).setVisibility(VISIBLE);
            mProgress = findViewById(R.id.progress);
        }
        return mProgress;
    }
}
