/*
 * Upgrade dialog content view. It inflates one of two layouts, chosen by the login component's
 * figCloudGame flag, and caches its child views. Callers then fill in version and patch-note text,
 * attach click listeners, and drive the upgrade button through onStart, onProgress, onPause,
 * onFail and onFinish. Those state methods share the progress bar, the button and
 * mUpgradeNowTextRes, so the label that onFail restores depends on whether onFinish ran first.
 * Both constructors call initView, which must run before anything else because every view field
 * stays null until then.
 */
package com.duowan.biz.upgrade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class NewUpgradeView extends FrameLayout {
    /**
     * Label that onFail restores; it starts as update_now and becomes update_immediately once
     * onFinish has run.
     */
    public int mUpgradeNowTextRes = R.string.update_now;
    public TextView mTvVersionName;
    public ImageView mUpgradeCancel;
    public TextView mUpgradeInfoPrompts;
    public Button mUpgradeNow;
    public ProgressBar mUpgradeProgress;

    public NewUpgradeView(Context context) {
        super(context);
        initView();
    }

    public NewUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
    }

    public final void initView() {
        int layoutId = R.layout.dialog_upgrade_view;
        if (ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
            layoutId = R.layout.fig_dialog_upgrade_view;
        }
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        mTvVersionName = findViewById(R.id.tv_version_name);
        mUpgradeCancel = findViewById(R.id.upgrade_cancel);
        mUpgradeInfoPrompts = findViewById(R.id.upgrade_info_Prompts);
        mUpgradeNow = findViewById(R.id.upgrade_now);
        mUpgradeProgress = findViewById(R.id.upgrade_progress);
    }

    /**
     * Only ever shrinks upgrade_layout: lp.width 800 with width 600 gives 600, while width 900
     * leaves 800. A MATCH_PARENT or WRAP_CONTENT size is negative, so a non-negative argument
     * never replaces it.
     */
    public void adjustSize(int width, int height) {
        boolean needSet = false;
        View upgradeLayout = findViewById(R.id.upgrade_layout);
        FrameLayout.LayoutParams lp = (LayoutParams) upgradeLayout.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (width < lp.width) {
            lp.width = width;
            needSet = true;
        }
        if (height < lp.height) {
            lp.height = height;
            needSet = true;
        }
        // Passing the params back through setLayoutParams is what requests a new layout pass;
        // editing lp alone would not.
        if (needSet) {
            upgradeLayout.setLayoutParams(lp);
        }
    }

    /**
     * Max is fixed at 100, so percent is read on a 0–100 scale; the button stays disabled and
     * shows the percent in its label.
     */
    public void onProgress(int percent) {
        mUpgradeProgress.setProgress(percent);
        mUpgradeProgress.setMax(100);
        mUpgradeNow.setEnabled(false);
        mUpgradeNow.setText(getResources().getString(R.string.upgrade_downloading, percent));
    }

    public void onFail() {
        mUpgradeProgress.setVisibility(View.GONE);
        mUpgradeNow.setEnabled(true);
        mUpgradeNow.setText(mUpgradeNowTextRes);
    }

    public void onFinish() {
        mUpgradeProgress.setVisibility(View.GONE);
        mUpgradeNow.setEnabled(true);
        mUpgradeNowTextRes = R.string.update_immediately;
        mUpgradeNow.setText(mUpgradeNowTextRes);
    }

    public void onStart() {
        mUpgradeProgress.setVisibility(View.VISIBLE);
        mUpgradeNow.setEnabled(false);
    }

    /**
     * The button stays disabled; its label only separates "no network" from a pause on any other
     * network type.
     */
    public void onPause() {
        mUpgradeNow.setEnabled(false);
        if (NetworkUtils.getNetWorkType().equals("none")) {
            mUpgradeNow.setText(R.string.no_network);
        } else {
            mUpgradeNow.setText(R.string.upgrade_no_wifi_pause);
        }
    }

    public void setUpdateCancelButtonVisibility(int visibility) {
        mUpgradeCancel.setVisibility(visibility);
    }

    public void setUpdateCancelListener(OnClickListener listener) {
        mUpgradeCancel.setOnClickListener(listener);
    }

    public void setUpdateNowListener(OnClickListener listener) {
        mUpgradeNow.setOnClickListener(listener);
    }
    public void setUpdateVersion(String version) {
        mTvVersionName.setText(version);
    }
    public void setUpdatePatchNote(String patchNote) {
        mUpgradeInfoPrompts.setText(patchNote);
    }
}
