/*
 * Abstract FragmentStatePagerAdapter whose only constructor passes null to the superclass
 * constructor.
 */
package com.duowan.kiwi.common.adapter;

import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter;

public abstract class GetCurrentPagerAdapter extends FragmentStatePagerAdapter {

    protected GetCurrentPagerAdapter() {
        super(null);
    }


}
