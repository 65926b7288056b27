/*
 * Abstract FragmentPagerAdapter base whose constructor passes null as its fragment manager.
 */
package com.duowan.kiwi.ui.widget;

import androidx.legacy.app.FragmentPagerAdapter;

public abstract class KiwiFragmentPagerAdapter extends FragmentPagerAdapter {

    protected KiwiFragmentPagerAdapter() {
        super(null);
    }
}
