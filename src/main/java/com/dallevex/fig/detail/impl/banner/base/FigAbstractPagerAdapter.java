/*
 * Recycles page holders by item type: destroyItem detaches a holder's view and files the holder in
 * a list for its type, and instantiateItem reuses one from that list before asking the subclass to
 * create a new one. Either way the holder is rebound for the new position. ViewPager tracks the
 * holder, not its view, and isViewFromObject matches the holder back to its view.
 */
package com.dallevex.fig.detail.impl.banner.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 按ItemType缓存并复用ViewHolder的PagerAdapter
 */
public abstract class FigAbstractPagerAdapter extends PagerAdapter{
    /**
     * Maps each item type to its idle holders. Lists grow only through destroyItem and are never
     * trimmed.
     */
    private HashMap<Integer,ArrayList<FigViewPagerHolder>> pageHolderCache = new HashMap<>();

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((FigViewPagerHolder)object).view;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int itemType = getItemType(position);
        ArrayList<FigViewPagerHolder> itemViews = pageHolderCache.get(itemType);

        FigViewPagerHolder holder;
        if (itemViews != null&&itemViews.size()>0) {
            // Takes the first idle holder of the same type, so a view is reused only for the type
            // it was made for.
            holder = itemViews.remove(0);
        } else {
            holder = createHolder(container,itemType,position);
        }
        //绑定数据
        bindHolder(holder,position);
        container.addView(holder.view);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final int itemType = getItemType(position);
        FigViewPagerHolder holder =  (FigViewPagerHolder)object;
        // The view is detached before the holder is pooled, so a reused holder can be added to a
        // container again.
        container.removeView(holder.view);
        ArrayList<FigViewPagerHolder> itemViews = pageHolderCache.get(itemType);
        if (itemViews == null) {
            itemViews = new ArrayList<>();
            pageHolderCache.put(itemType,itemViews);
        }
        itemViews.add(holder);

    }

    /**
     * 获取该位置的ItemType类型,一般用于获取ViewHolder
     */
    public abstract int getItemType(int position);

    /**
     * 创建ViewHolder
     */
    public abstract FigViewPagerHolder createHolder(@NonNull ViewGroup container, int itemType, int position);

    /**
     * 绑定数据
     */
    public abstract void bindHolder(@NonNull FigViewPagerHolder holder, int position);
}
