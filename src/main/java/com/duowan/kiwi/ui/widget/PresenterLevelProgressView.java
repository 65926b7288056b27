/*
 * Wraps a horizontal ProgressBar that fills this frame and takes progress as a fraction from 0 to
 * 1, scaled to a fixed maximum of 1000 steps.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.ui.R;

public class PresenterLevelProgressView extends FrameLayout {

    private ProgressBar viewProgress;

    /**
     * 1000 steps give a resolution of one tenth of a percent.
     */
    private final int MAX_PROGRESS = 1000;

    private static final String TAG = "PresenterLevelProgressView";

    public PresenterLevelProgressView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PresenterLevelProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PresenterLevelProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The bar is created in code with the platform horizontal style, so it draws a determinate
        // track instead of a spinner.
        viewProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        viewProgress.setMax(MAX_PROGRESS);
        viewProgress.setIndeterminate(false);
        viewProgress.setProgressDrawable(
                context.getResources().getDrawable(R.drawable.channelpage_presenter_progress_bar));
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewProgress.setLayoutParams(layoutParams);
        addView(viewProgress);
    }

    public void setProgress(@FloatRange(from = 0.0f, to = 1.0f) float progress) {
        // The fraction is scaled and truncated: 0.4567 × 1000 = 456.7 becomes 456, and ProgressBar
        // clamps results outside 0 to 1000.
        viewProgress.setProgress((int)(progress * MAX_PROGRESS));
    }

    public void setMaxProgress() {
        // Fills the bar completely, the same as setProgress(1f).
        viewProgress.setProgress(MAX_PROGRESS);
    }
}
