/*
 * Base RecyclerView adapter for a list of FilterTagNode tags that tracks one selected position and
 * reports clicks. Subclasses bind their own views but must call this onBindViewHolder, which marks
 * the item selected or not and attaches a debounced click handler. On a click, the handler reads
 * the holder's current adapter position, runs the onBindItem hook and then forwards the node and
 * position to the registered OnTagClickListener. setSelectedPosition rebinds only the old and new
 * rows, so the selected state moves without a full refresh.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTagAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Starts non-null, so getItemCount works before any data is set.
     */
    protected List<FilterTagNode> tagNodes = new ArrayList<>();
    /**
     * Starts at 0, so the first item binds as selected until another position is chosen;
     * setTagNodes does not reset it.
     */
    public int selectedPosition;
    private OnTagClickListener onTagClickListener;

    /**
     * Notifies a full data change after refilling; the selected position is kept as is, even if
     * the new list is shorter.
     */
    public void setTagNodes(List<FilterTagNode> tagNodes) {
        ListEx.clear(this.tagNodes);
        if (!FP.empty(tagNodes)) {
            ListEx.addAll(this.tagNodes, tagNodes, false);
        }
        notifyDataSetChanged();
    }


    /**
     * Sets selected index
     *
     * @param position position
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        int lastPos = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastPos);
        notifyItemChanged(position);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    @CallSuper
    public void onBindViewHolder(final VH holder, final int position) {
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The position is read when the click happens, not captured at bind time, because
                // items may have moved since binding. A detached holder reports a negative
                // position and is ignored with a warning.
                int curPosition = holder.getAdapterPosition();
                if (curPosition < 0 || curPosition >= getItemCount()) {
                    KLog.warn("AbstractTagAdapter", "position(%d) invalid, itemCount=%d", curPosition,
                            getItemCount());
                    return;
                }

                // The hook runs before the listener is notified, so subclass selection changes are
                // already applied when the listener sees the click.
                onBindItem(holder, holder.getAdapterPosition());
                if (onTagClickListener != null && ListEx.get(tagNodes, curPosition, null) != null) {
                    onTagClickListener.onTagClick(ListEx.get(tagNodes, curPosition, null), curPosition);
                }
            }
        });
    }

    /**
     * Does nothing by default. In the code shown it is called only from the click handler, not
     * during binding.
     */
    protected void onBindItem(VH holder, int position) {

    }

    @Override
    public int getItemCount() {
        return tagNodes.size();
    }
}
