/*
 * Declares an abstract RecyclerView adapter base with item and holder type parameters and a
 * nested, empty ItemMatcher interface.
 */
package com.duowan.kiwi.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerArkAdapter<E, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public interface ItemMatcher<T> {
    }
}
