/*
 * Top bar laid over the player, stretched to the parent width and pinned to the top. Its back view
 * calls exitPage, which first leaves landscape by requesting portrait and finishes the activity
 * only when the screen is already in portrait. The show and hide animation callbacks slide the
 * container by its measured height scaled by the animation percent. They make it visible when
 * showing starts and invisible when hiding ends.
 */
package com.duowan.kiwi.node;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.kiwi.hyvideoview.R;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.viewstate.IStateChangeListener;
import com.duowan.kiwi.viewstate.IViewState;
import com.duowan.system.SystemUiUtils;

/**
 * 顶部状态栏，播放器UI上方
 */
public class TopLeafNode extends LeafNode implements View.OnClickListener, IStateChangeListener {


    @Override
    public int getLayoutId() {
        return R.layout.layout_base_top_bar;
    }

    @Override
    public void onViewCreated(View view) {
        view.findViewById(R.id.title_back_tv).setOnClickListener(this);
    }

    @Override
    public void onLayout(@NonNull View view, @NonNull ViewGroup parentView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        parentView.addView(view, layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back_tv) {
            exitPage();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void exitPage() {
        // Nothing happens if no activity is found for the context or the activity is already
        // finishing.
        Activity activity = AppUtils.getActivity(mContext);
        if (null != activity && !activity.isFinishing()) {
            // In landscape, back returns to portrait instead of closing the page.
            if (SystemUiUtils.isLandscape(mContext)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onStartShowAnimation() {
        if (null != mContainer) {
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRunningShowAnimation(float percent) {
        if (null != mContainer) {
            // The offset is -measuredHeight × percent, so a 120 px bar at percent 0.25 sits 30 px
            // up. Show and hide use the same formula, so the direction of travel depends on how
            // the caller runs percent.
            mContainer.setTranslationY(-mContainer.getMeasuredHeight() * percent);
        }
    }

    @Override
    public void onEndShowAnimation() {

    }

    @Override
    public void onStartHideAnimation() {

    }

    @Override
    public void onRunningHideAnimation(float percent) {
        if (null != mContainer) {
            mContainer.setTranslationY(-mContainer.getMeasuredHeight() * percent);
        }
    }

    @Override
    public void onEndHideAnimation() {
        if (null != mContainer) {
            // INVISIBLE keeps the bar's layout space, unlike GONE.
            mContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setViewState(@NonNull IViewState nodeState) {
    }
}
