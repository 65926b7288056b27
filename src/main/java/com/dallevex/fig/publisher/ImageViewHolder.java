/*
 * Holds the main image and the close button of one media item. It forwards their clicks to the
 * ItemSubViewClickListener set by the adapter, passing the holder's layout position and the
 * clicked view's id. Only the main image has a long-click handler.
 */
package com.dallevex.fig.publisher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    
    public ItemSubViewClickListener listener;

    public SimpleDraweeView imageView;
    public View closeView;
    
    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_main);
        closeView = itemView.findViewById(R.id.iv_close);
        closeView.setClickable(true);
        closeView.setOnClickListener(this);
        
        imageView.setOnClickListener(this);
        imageView.setOnLongClickListener(this);
    }
    
    public void setListener(ItemSubViewClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemChildClick(getLayoutPosition(), v.getId());
        }
    }
    
    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemChildLongClick(getLayoutPosition(), v.getId(), this);
        }
        // Returning true consumes the long press even when no listener is set, so no ordinary
        // click follows it.
        return true;
    }
}
