/*
 * Empty abstract PagerAdapter subclass; subclasses supply the adapter methods.
 */
package com.duowan.kiwi.ui;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
}
