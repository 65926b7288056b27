/*
 * Pull-to-refresh header for SmartRefreshLayout that draws a dark strip and drives a
 * frame-animation view through its pulling, loading and reset animations. The layout calls
 * onStateChanged on each state change, which records the new state and swaps the animation
 * resource. onMoving then uses that recorded state to scrub the pulling animation by drag percent
 * and to position the view vertically. The progress view is fetched lazily through getProgress.
 * The frames left in the current animation, read by reflection, set both the delay before the
 * reset animation and the duration returned from onFinish.
 */
package com.dallevex.fig.ui.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.FrameAnimationView;
import com.dallevex.fig.ui.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.lang.reflect.Field;

public class FigRefreshHeader extends LinearLayout implements RefreshHeader {
    private FrameAnimationView mProgress;
    /**
     * Last state reported by onStateChanged; it is null until the first change, and while null
     * onMoving does nothing.
     */
    private RefreshState mCurRefreshState;

    public FigRefreshHeader(Context context) {
        this(context, null);
    }

    public FigRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackground(new ColorDrawable(Color.parseColor("#FF0E1A20")));

        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and getProgress can find them with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.fig_refresh_header, this, true);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content while pulled, instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (mCurRefreshState == null) {
            return;
        }
        switch (mCurRefreshState){
            case PullDownToRefresh:
                // Shows the pulling animation at the frame matching the drag percent; there is no
                // break, so execution falls into the RefreshFinish case and also positions the
                // view.
                getProgress().setProgress(percent, R.drawable.fig_animation_pull_refresh_pulling);
            case RefreshFinish:
                // Pins the progress view to the bottom edge of the header: a 200px header and a
                // 60px view give a translation of 140.
                float t = getMeasuredHeight() - getProgress().getMeasuredHeight();
                getProgress().setTranslationY(t);
                break;
            case ReleaseToRefresh:
                // Once release would trigger a refresh, the view moves back to the top of the
                // header.
                getProgress().setTranslationY(0);
                break;

        }

    }

    @Override
    public boolean isSupportHorizontalDrag() {//能否同时横向拖动
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Runs whichever animation drawable is currently set on the progress view.
        getProgress().runAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The layout waits this long before finishing: 900 plus the remaining frames times 30.
        // With 10 frames left this gives 900 + 300 = 1200.
        int frame = getSecondOwnFrame();
        return 30 * 30 + frame;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        mCurRefreshState = newState;
        // cases are RefreshState ordinals
        switch (newState.ordinal()){
            case 11:
                getProgress().setImageResource(R.drawable.fig_animation_pull_refresh_loading);
                getProgress().runAnimation();
                break;
            case 14:
                // Delays the reset animation by the remaining frames of the animation now playing.
                BaseApp.runOnMainThreadDelayed(this::showResetAnimation, getSecondOwnFrame());
                break;
            case 1:
                getProgress().setImageResource(R.drawable.fig_animation_pull_refresh_pulling);
                break;
        }
    }

    private void showResetAnimation() {
        getProgress().setImageResource(R.drawable.fig_animation_pull_refresh_reset);
        getProgress().runAnimation();
    }

    /**
     * Makes progress_stub visible before looking up progress, then caches the result so later
     * calls skip both steps; every use of the view goes through here.
     */
    private FrameAnimationView getProgress(){
        if(mProgress == null){
            findViewById(R.id.progress_stub).setVisibility(VISIBLE);
            mProgress = findViewById(R.id.progress);
        }

        return mProgress;
    }

    public int getSecondOwnFrame() {
        try{
            // A drawable that is not an AnimationDrawable, a null drawable, or a missing private
            // mCurFrame field all end in the catch, and the method then returns 0.
            AnimationDrawable animationDrawable = (AnimationDrawable)getProgress().getDrawable();
            Field field = AnimationDrawable.class.getDeclaredField("mCurFrame");
            field.setAccessible(true);
            int curFrame = field.getInt(animationDrawable);
            int count = animationDrawable.getNumberOfFrames();
            // Frames still to play times 30: with 24 frames and the current index at 4, this gives
            // 600.
            return (count - curFrame) * 30;
        }catch (Exception e){
            e.printStackTrace();
        }

        return 0;
    }
}
