/*
 * Base adapter that serves an endless page range over a wrapping list and recycles page holders by
 * view type. instantiateItem takes a pooled holder of the position's type, or asks the subclass to
 * create one, then binds it. destroyItem detaches the view and returns the holder to that pool.
 * Subclasses supply type, creation and binding, and receive raw pager positions, which getData
 * wraps onto the data.
 */
package com.dallevex.fig.home.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.fig.home.widget.game.FigInfiniteBeanAdapter;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class FigAbstractPagerAdapter<T> extends PagerAdapter implements FigInfiniteBeanAdapter {

    public FigViewPagerHolder mCurrentPrimaryItem = null;
    //用于记录当前在前台的页面信息
    public int mCurrentPos = -1;
    public boolean mVisible = false;

    public FigInfiniteList<T> mDataList;
    /**
     * Recycled holders keyed by view type, filled by destroyItem and drained by instantiateItem.
     */
    public HashMap<Integer, ArrayList<FigViewPagerHolder>> mHolder = new HashMap<>();

    public FigAbstractPagerAdapter(ArrayList<T> data) {
        mDataList = new FigInfiniteList<>();
        mDataList.clear();
        mDataList.addAll(data);
    }

    public abstract int getType(int position);

    public abstract FigViewPagerHolder createHolder(@NonNull ViewGroup container, int type, int position);

    public abstract void bindHolder(@NonNull FigViewPagerHolder holder, int position);

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        int type = getType(position);
        FigViewPagerHolder holder = (FigViewPagerHolder) object;

        container.removeView(holder.itemView);
        ArrayList<FigViewPagerHolder> holders = mHolder.get(type);

        if (holders == null) {
            holders = new ArrayList<>();
            mHolder.put(type, holders);
        }
        holders.add(holder);
    }

    @Override
    public int getCount() {
        // Several items report Integer.MAX_VALUE so the pager can scroll practically without end;
        // a single item reports 1 and does not loop.
        return FP.empty(mDataList) ? 0 : mDataList.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public int getRealCount() {
        return FP.empty(mDataList) ? 0 : mDataList.size();
    }

    public T getData(int pos) {
        return mDataList.get(pos);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int type = getType(position);
        ArrayList<FigViewPagerHolder> holders = mHolder.get(type);

        FigViewPagerHolder holder;
        // remove(0) takes the holder out of the pool, so one pooled holder is not handed out
        // twice.
        if (holders != null && holders.size() > 0) {
            holder = holders.remove(0);
        } else {
            holder = createHolder(container,type, position);
        }

        bindHolder(holder, position);
        container.addView(holder.itemView);

        return holder;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((FigViewPagerHolder) object).itemView;
    }

    public void onVisibleChanged(boolean visible) {
        mVisible = visible;
    }

    public boolean setDatas(ArrayList<T> data) {
        // The same size with all elements present counts as unchanged, so a reordering skips the
        // refresh and returns false; null data clears the list.
        if (data != null && (mDataList.size() == data.size() && mDataList.containsAll(data))) {
            return false;
        }

        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }

        notifyDataSetChanged();
        return true;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Records the raw pager position of the page currently in front.
        mCurrentPos = position;
        FigViewPagerHolder item = (FigViewPagerHolder) object;
        if (item != mCurrentPrimaryItem) {
            mCurrentPrimaryItem = item;
        }
    }
}
