/*
 * Wraps one page view for the pager adapter, with abstract hooks for releasing it and showing an
 * image from a URL.
 */
package com.dallevex.fig.detail.impl.banner.base;

import android.view.View;

/**
 * ViewPager的ViewHolder
 */
public abstract  class FigViewPagerHolder {
    public View view;

    public FigViewPagerHolder(View view) {
        this.view = view;
    }

    public abstract void recycle();

    public abstract void bindUrl(String sPicUrl);
}
