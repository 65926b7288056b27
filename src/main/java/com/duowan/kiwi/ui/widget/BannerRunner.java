/*
 * Moves a ViewPager forward one page every 2500 ms while auto mode is on. The Handler is created
 * without a looper argument, so it runs the loop on the thread that built this object. startAuto
 * posts the first step only when a visibility listener is set and the adapter has more than one
 * page. Each step then reposts itself. The loop ends through stopAuto, either when the caller
 * invokes it or when a step finds the view hidden or the pager detached.
 */
package com.duowan.kiwi.ui.widget;

import android.os.Handler;

import com.duowan.ark.util.KLog;

public class BannerRunner {

    private final ViewPager viewPager;
    private BannerView.IViewVisibleListener visibleListener;
    /**
     * One step of the auto loop. The isAuto check makes a step that was already queued do nothing
     * after auto mode is turned off.
     */
    private Runnable autoRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isAuto) {
                return;
            }
            KLog.debug("BannerRunner", "show nextPos=%d", viewPager.getCurrentItem() + 1);
            // A null listener counts as visible here, although startAuto never starts without one.
            boolean isFragmentInvisible = visibleListener != null && !visibleListener.isViewVisible();
            if (isFragmentInvisible || viewPager.getParent() == null) {
                KLog.debug("BannerRunner", "state invalid & stopAuto, isFragmentInvisible=%b, mViewPager.getParent() == null is %b"
                                            , isFragmentInvisible, viewPager.getParent() == null);
                stopAuto();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(autoRunnable, 2500);
            }
        }
    };
    private Handler handler = new Handler();
    private boolean isAuto = false;

    public BannerRunner(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setVisibleListener(BannerView.IViewVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    public void startAuto() {
        if (isAuto) {
            KLog.debug("BannerRunner", "startAuto->mIsAuto=true, return");
            return;
        }
        // Clears any queued step first, so only one repost chain can exist at a time.
        handler.removeCallbacksAndMessages(null);
        if (visibleListener == null || null == viewPager.getAdapter() || viewPager.getAdapter().getCount() <= 1) {
            KLog.debug("BannerRunner", "startAuto->mFragment == null || pager size smaller than 1, return");
            return;
        }
        KLog.debug("BannerRunner", "startAuto");
        handler.postDelayed(autoRunnable, 2500);
        isAuto = true;
    }

    public void stopAuto() {
        handler.removeCallbacksAndMessages(null);
        KLog.debug("BannerRunner", "stopAuto");
        isAuto = false;
    }

    public boolean isAutoRunning() {
        return isAuto;
    }

    public void release(){
        stopAuto();
    }
}
