package com.duowan.ark.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's list item holders.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public int mPosition;
    public int mItemViewType;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
