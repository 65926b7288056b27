package com.dallevex.fig.publisher;

/**
 * FigMediaAdapter implements this. The holder is passed on long click so a drag can start from it.
 */
public interface ItemSubViewClickListener {
    /**
     * onItemChildLongClick
     *
     * @param pos    item index clicked
     * @param viewId button view id or other view id clicked
     */
    void onItemChildLongClick(int pos, int viewId, ImageViewHolder holder);
    
    
    /**
     * onItemChildClick 按钮点击事件
     *
     * @param pos    item index clicked
     * @param viewId button view id or other view id clicked
     */
    void onItemChildClick(int pos, int viewId);
}
