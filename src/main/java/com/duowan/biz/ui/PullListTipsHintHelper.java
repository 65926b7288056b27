/*
 * Tips helper tied to a pull fragment. A tip shows only while the fragment is visible and a
 * refresh is needed, and it ages out after the fragment's valid time. Tapping the tip scrolls list
 * fragments to the top and starts a refresh with the pull header showing.
 */
package com.duowan.biz.ui;

public class PullListTipsHintHelper extends com.duowan.biz.ui.TipsHintHelper {
    private PullFragment pullFragment;
    private boolean needsRefresh;

    public PullListTipsHintHelper(PullFragment pullFragment, boolean needsRefresh) {
        this.pullFragment = pullFragment;
        this.needsRefresh = needsRefresh;
    }

    @Override
    protected void onTipsClick() {
        super.onTipsClick();
        if (needsRefresh) {
            if (pullFragment instanceof PullAbsListFragment){
                ((PullAbsListFragment)pullFragment).backToTop();
            }
            pullFragment.refreshWithLoading();
        }
    }

    @Override
    protected boolean canShowTips() {
        return pullFragment.isVisibleToUser() && super.canShowTips() && needsRefresh;
    }

    @Override
    protected long getMaxElapsed() {
        return pullFragment.getValidTime();
    }
}
