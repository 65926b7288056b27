/*
 * Dialog that shows a progress count from 0 to 100 percent over PROGRESS_TIME and then closes
 * itself. onCreate binds the progress bar and label and starts a Handler loop that ticks every
 * STEP_TIME milliseconds. The overridden dismiss does nothing, so outside calls cannot close it;
 * only the loop's last tick closes it through the parent dismiss, after notifying the callback.
 * Detaching from the window removes the pending tick.
 */
package com.dallevex.fig.home.noisbn.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.fig.home.R;

public class FigNoISBNInstallAlert extends Dialog {
    public static final String TAG = "FigNoISBNInstallAlert";
    /**
     * 5000 ms in steps of 50 ms gives 100 steps, so the step count equals the percentage shown.
     */
    public static final int PROGRESS_TIME = 5 * 1000;
    public static final int STEP_TIME = 50;

    public Context mContext;
    public TextView mTvInstallProgress;
    public INoISBNInstallCallback mCallback;
    public ProgressBar mPbInstall;

    /**
     * Counts down from PROGRESS_TIME, dropping by STEP_TIME on each tick.
     */
    public int mRemainTime;
    public Handler mHandler;
    public Runnable mRunnable;


    public FigNoISBNInstallAlert(Context context) {
        this(context, 0);
    }

    public FigNoISBNInstallAlert(Context context, int themeId) {
        super(context, themeId);
        mContext = context;
    }

    public interface INoISBNInstallCallback {
        void onDismiss();
    }

    public void setInstallListener(INoISBNInstallCallback callback) {
        mCallback = callback;
    }

    public final void initViews() {
        mPbInstall = (ProgressBar) findViewById(R.id.pb_install);
        mTvInstallProgress = (TextView) findViewById(R.id.tv_install_process);
    }

    @Override
    public void dismiss() {
        // Ignored; the dialog closes itself when the countdown finishes
    }

    public final void startCountdown() {
        mRemainTime = PROGRESS_TIME;
        // A Handler built with no arguments uses the current thread's looper; onCreate runs on the
        // UI thread, so each tick can update views.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            @SuppressLint("SetTextI18n")
            public void run() {
                mRemainTime = mRemainTime - STEP_TIME;
                if (mRemainTime >= 0) {
                    // For example, after the first tick mRemainTime is 4950 and progress is
                    // (5000-4950)/50 = 1. At 0 it shows 100, and the next tick takes it to -50 and
                    // goes to the else branch, so the dialog closes after 101 ticks.
                    int progress = (PROGRESS_TIME - mRemainTime) / STEP_TIME;
                    mTvInstallProgress.setText(progress + "%");
                    mPbInstall.setProgress(progress);
                    mHandler.postDelayed(mRunnable, STEP_TIME);
                } else {
                    if (mCallback != null) {
                        mCallback.onDismiss();
                    }
                    // Calls Dialog.dismiss directly, going around this class's no-op override.
                    FigNoISBNInstallAlert.super.dismiss();
                }
            }
        };
        mHandler.postDelayed(mRunnable, STEP_TIME);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fig_no_isbn_install_alert);
        initViews();
        // The countdown starts at creation, which happens on the first show, not in the
        // constructor.
        startCountdown();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            // Stops the loop so no tick touches views after detach; if the dialog is detached
            // early, the callback never fires.
            mHandler.removeCallbacks(mRunnable);
        }
    }

}
