/*
 * Mirrors the ViewPager's adapter and current page into two public fields, updating mCurItem when
 * a page is selected and after each setAdapter or setCurrentItem call.
 */
package com.dallevex.fig.home.widget.game;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose adapter and current page stay readable by its subclasses as mAdapter and
 * mCurItem.
 */
public class FigInfiniteViewPager extends ViewPager {

    public PagerAdapter mAdapter;
    /**
     * Kept in step from two sides: the page listener covers swipes, and the overrides below cover
     * pages set in code.
     */
    public int mCurItem;

    public FigInfiniteViewPager(Context context) {
        super(context);
        trackCurrentItem();
    }

    public FigInfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackCurrentItem();
    }

    private void trackCurrentItem() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurItem = position;
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
        // Read back after the super call, so mCurItem holds the page ViewPager settled on rather
        // than the requested argument.
        mCurItem = getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        mCurItem = getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        mCurItem = getCurrentItem();
    }
}
