/*
 * Fragment base that turns setUserVisibleHint calls into onVisible and onInvisible hooks for
 * subclasses, and opts out of dynamic recycling.
 */
package com.duowan.kiwi.ui.channelpage.cellfragment;

import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragment;

public class BasePagerSubFragment extends DynamicallyRecyclableFragment {
    protected void onInvisible() {}

    protected boolean isVisibilityEnabled() {
        return true;
    }

    private boolean mIsFragmentStarted = false;

    protected void onVisible() {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibilityEnabled()) {
            return;
        }
        if (isVisibleToUser) {
            mIsFragmentStarted = true;
            onVisible();
        } else {
            // onInvisible fires only after at least one visible hint; the flag is never cleared,
            // so every later hide notifies.
            if (mIsFragmentStarted) {
                onInvisible();
            }
        }
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return false;
    }
}
