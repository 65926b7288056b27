/*
 * Declares an abstract generic RecyclerView adapter base whose view holder type is its own nested,
 * final holder class.
 */
package com.duowan.kiwi.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.RecyclerViewHolder> {

    /**
     * Subclasses must create and bind this holder, since the adapter's type parameter fixes it.
     */
    public static final class RecyclerViewHolder extends RecyclerView.ViewHolder {

        protected RecyclerViewHolder() {
            super(null);
        }

    }

}
