package com.dallevex.fig.utils;

import android.view.View;

/**
 * Utility class for guarding against 'double clicks,' i.e. when users press a button multiple
 * times in rapid succession. Example usage:
 * <pre>
 * btnUpvote.setOnClickListener(new DebouncingOnClickListener() {
 *     &#064;Override
 *     public void doClick(View v) {
 *         mController.upvoteComic();
 *     }
 * });
 * </pre>
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    public boolean mEnable = true;
    public int mDebouncingTime = 0;

    /**
     * Posted on the clicked view and run after mDebouncingTime ms to accept clicks again.
     */
    public final Runnable mEnableAgain = new Runnable() {
        @Override
        public void run() {
            mEnable = true;
        }
    };

    @Override
    public void onClick(View v) {
        if (!mEnable) {
            return;
        }

        // Clicks are blocked before doClick runs, so a second click arriving inside the window,
        // even one triggered from doClick, is dropped. With the default of 0 ms the block lasts
        // until the posted runnable runs.
        mEnable = false;
        v.postDelayed(mEnableAgain, mDebouncingTime);
        doClick(v);
    }

    public DebouncingOnClickListener() {
    }

    public DebouncingOnClickListener(int time) {
        // Negative times clamp to 0.
        mDebouncingTime = time < 0 ? 0 : time;
    }

    /**
     * Abstract method to be implemented by subclasses' that performs a click operation on a view.
     * Clients should override {@link #doClick(View)} rather than overriding
     * {@link View.OnClickListener#onClick(View)} since the former may not be called if it is gaurded against
     * double clicks.
     *
     * @param v The view that was clicked.
     */
    public abstract void doClick(View v);

}
