/*
 * Holds one page's view so the adapter can add, remove and recycle it by type.
 */
package com.dallevex.fig.home.widget.viewpager;

import android.view.View;

public abstract class FigViewPagerHolder {

    public View itemView;

    public FigViewPagerHolder(View itemView) {
        this.itemView = itemView;
    }
}
