/*
 * Abstract RecyclerView adapter backed by a list: the item count is the list size, and positional
 * reads return null outside the list.
 */
package com.duowan.kiwi.ui.adapter;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerArkAdapter2<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<E> items = new ArrayList<>();

    public E getItem(@IntRange(from = 0) int position) {
        // Out-of-range positions yield null; with three items, positions 3 and -1 both return
        // null.
        if (items.size() <= position || position < 0) {
            return null;
        }
        return ListEx.get(items, position, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
