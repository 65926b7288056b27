/*
 * Channel-page fragment with the same hooks. Create, visible and destroy are each forwarded to
 * DynamicallyRecyclableFragmentHelper after the superclass callback. isDynamicallyRecyclable
 * always returns true, so every instance with a tag is tracked for removal.
 */
package com.duowan.kiwi.ui.live.dynamic;

import android.os.Bundle;

import com.duowan.kiwi.ui.ChannelPageBaseFragment;

public class DynamicallyRecyclableFragment extends ChannelPageBaseFragment implements IDynamicallyRecyclableFragment {

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        DynamicallyRecyclableFragmentHelper.onFragmentVisible(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DynamicallyRecyclableFragmentHelper.onFragmentCreated(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DynamicallyRecyclableFragmentHelper.onFragmentDestroyed(this);
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return true;
    }
}
