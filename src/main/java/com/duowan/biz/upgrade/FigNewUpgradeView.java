/*
 * Self-inflating upgrade panel: it fills itself from the upgrade dialog layout, takes version
 * text, patch notes and button listeners from its host, and shows a download's life cycle on a
 * progress bar and the upgrade button. The host drives it through onStart, onProgress, onPause,
 * onFinish and onFail. Each of these sets the button's enabled state, and all but onStart also set
 * its label. mUpgradeNowTextRes carries the label chosen by onFinish into a later onFail.
 */
package com.duowan.biz.upgrade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.mtp.utils.NetworkUtils;

public class FigNewUpgradeView extends FrameLayout {

    private ProgressBar mUpgradeProgress;
    private Button mUpgradeNow;
    private TextView mUpgradeInfoPrompts;
    private View mUpgradeCancel;
    /**
     * Label that onFail restores; it starts as update_now and becomes update_immediately after
     * onFinish, so a failure after a finished download keeps the newer label.
     */
    private int mUpgradeNowTextRes = R.string.update_now;
    private TextView mTvVersionName;

    public FigNewUpgradeView(Context context) {
        super(context);
        // Both constructors inflate at once, so every setter and callback can use the child views
        // right after construction.
        initViews();
    }

    public FigNewUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
    }

    public void setUpdatePatchNote(String patchNote) {
        mUpgradeInfoPrompts.setText(patchNote);
    }

    public void setUpdateVersion(String version) {
        mTvVersionName.setText(version);
    }

    public void setUpdateNowListener(OnClickListener listener) {
        mUpgradeNow.setOnClickListener(listener);
    }

    public void setUpdateCancelListener(OnClickListener listener) {
        mUpgradeCancel.setOnClickListener(listener);
    }

    public void setUpdateCancelButtonVisibility(int visibility) {
        mUpgradeCancel.setVisibility(visibility);
    }

    /**
     * Only shrinks the root. A fixed width of 600 with maxWidth 500 becomes 500, while a wider
     * limit is ignored. With non-negative limits, MATCH_PARENT or WRAP_CONTENT (negative values)
     * are also left alone. The root's layout params must be FrameLayout params or the cast fails.
     */
    public void adjustSize(int maxWidth, int maxHeight) {
        View rootView = this.findViewById(R.id.upgrade_layout);
        LayoutParams params = (LayoutParams) rootView.getLayoutParams();
        if (params == null) {
            return;
        }

        boolean adjusted = false;
        if (maxWidth < params.width) {
           params.width = maxWidth;
           adjusted = true;
        }
        if (maxHeight < params.height) {
            params.height = maxHeight;
            adjusted = true;
        }
        // Params are reassigned only when a dimension changed, so an unchanged root triggers no
        // new layout request.
        if (adjusted) {
            rootView.setLayoutParams(params);
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.fig_dialog_upgrade_view, this);
        mTvVersionName = (TextView) findViewById(R.id.tv_version_name);
        mUpgradeCancel = findViewById(R.id.upgrade_cancel);
        mUpgradeInfoPrompts = (TextView) findViewById(R.id.upgrade_info_Prompts);
        mUpgradeNow = (Button) findViewById(R.id.upgrade_now);
        mUpgradeProgress = (ProgressBar) findViewById(R.id.upgrade_progress);
    }

    public void onStart() {
        mUpgradeProgress.setVisibility(View.VISIBLE);
        mUpgradeNow.setEnabled(false);
    }

    /**
     * Pausing keeps the button disabled and shows the reason: no_network when no connection is
     * reported, otherwise the paused-download message.
     */
    public void onPause() {
        mUpgradeNow.setEnabled(false);
        if (!NetworkUtils.isNetworkAvailable()) {
            mUpgradeNow.setText(R.string.no_network);
        } else {
            mUpgradeNow.setText(R.string.upgrade_no_wifi_pause);
        }

    }

    public void onFinish() {
        mUpgradeProgress.setVisibility(View.GONE);
        mUpgradeNow.setEnabled(true);
        mUpgradeNowTextRes = R.string.update_immediately;
        mUpgradeNow.setText(mUpgradeNowTextRes);
    }

    public void onFail() {
        mUpgradeProgress.setVisibility(View.GONE);
        mUpgradeNow.setEnabled(true);
        mUpgradeNow.setText(mUpgradeNowTextRes);
    }


    /**
     * progress is read as a percent out of 100 and is also formatted into the downloading label;
     * the button stays disabled while downloading.
     */
    public void onProgress(int progress) {
        mUpgradeProgress.setProgress(progress);
        mUpgradeProgress.setMax(100);
        mUpgradeNow.setEnabled(false);
        mUpgradeNow.setText(getResources().getString(R.string.upgrade_downloading, progress));
    }
}
