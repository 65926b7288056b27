/*
 * Drives automatic page advancing for a ViewPager through a BannerRunner that is created on the
 * first attachViewPager call; before that call every other method does nothing. Pausing stops the
 * auto mode, but any later page scroll on the pager other than a user's drag starts it again.
 */
package com.duowan.kiwi.ui.widget;

import com.duowan.ark.util.KLog;

public class PagerLikeBanner {

    private ViewPager viewPager;
    private BannerRunner runner;
    private boolean dragging = false;

    public void attachViewPager(ViewPager viewPager){
        // Only the first attach takes effect; a second call, even with another pager, only logs
        // and returns.
        if(runner != null){
            KLog.debug("call attachViewPager more once");
            return;
        }
        this.viewPager = viewPager;
        runner = new BannerRunner(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll, so a pause lasts only until the pager next moves, unless
                // the user drags it.
                if (!dragging) {
                    resumeBanner();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });
    }

    public void stop(){
        if(runner != null){
            runner.release();
        }
    }

    public void setViewVisibleListener(BannerView.IViewVisibleListener listener){
        if (runner != null) {
            runner.setVisibleListener(listener);
        }
    }

    public void resumeBanner(){
        if (runner != null && !runner.isAutoRunning()){
            runner.startAuto();
        }
    }

    public void pause(){
        if (runner != null) {
            runner.stopAuto();
        }
    }

    public boolean isRunning(){
        return runner != null && runner.isAutoRunning();
    }
}
