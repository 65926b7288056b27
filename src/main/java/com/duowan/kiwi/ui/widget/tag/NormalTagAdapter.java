/*
 * Concrete tag adapter that shows each FilterTagNode in a TagItemView with a configurable text
 * size, text colour and side margins. Binding first runs the base adapter's selection and click
 * setup, then fills the view and applies the margins that FlowLayoutManager counts into item
 * widths. A click goes through onBindItem to handleItemClick, which notifies TagRedDotHelper,
 * hides the red point and moves the selection.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cpiz.android.bubbleview.Utils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.R;
import com.raldavex.collections.ListEx;

public class NormalTagAdapter extends AbstractTagAdapter<NormalTagAdapter.NormalTagHolder> {

    /**
     * Applied only when a holder is created, so changing it later affects only holders created
     * afterwards; the same holds for textColor.
     */
    int textSize = 13;
    int textColor = R.color.state_text_black_orange;
    /**
     * In pixels, used as both the left and right margin of every item.
     */
    int itemMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp5);

    @Override
    protected void onBindItem(NormalTagHolder holder, int position) {
        handleItemClick(holder, position);
    }

    @Override
    public void onBindViewHolder(NormalTagAdapter.NormalTagHolder holder, int i) {
        bindTagHolder(holder, i);
    }

    @Override
    public NormalTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent, viewType);
    }

    public NormalTagHolder createTagHolder(ViewGroup parent, int viewType) {
        return new NormalTagHolder(new TagItemView(parent.getContext()), textSize, textColor);
    }

    public void bindTagHolder(NormalTagHolder holder, int position) {
        // Required because the base method attaches the click handler and the selected state.
        super.onBindViewHolder(holder, position);
        FilterTagNode item = ListEx.get(tagNodes, position, null);
        if (item == null) {
            return;
        }

        if (item.getFilterTag() == null) {
            return;
        }

        // The margins set here are included in the item widths that FlowLayoutManager uses for
        // wrapping.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.tagView.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            holder.tagView.setLayoutParams(params);
        }

        params.leftMargin = itemMargin;
        params.rightMargin = itemMargin;

        holder.tagView.updateTag(item);
        // Binding the selected row also reports its node to TagRedDotHelper, so simply displaying
        // the selection counts as a click there.
        if (selectedPosition == position) {
            holder.tagView.setSelected(true);
            TagRedDotHelper.getInstance().handleNodeClicked(item);
        } else {
            holder.tagView.setSelected(false);
        }
    }

    /**
     * Runs on click before the adapter's listener. setSelectedPosition comes last and rebinds the
     * old and new rows, and the rebinding of the new row reports the node to TagRedDotHelper
     * again.
     */
    protected void handleItemClick(NormalTagHolder holder, int position) {
        FilterTagNode item = ListEx.get(tagNodes, position, null);
        TagRedDotHelper.getInstance().handleNodeClicked(item);
        holder.tagView.showRedPoint(false);
        setSelectedPosition(position);
    }


    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setItemMargin(int itemMargin) {
        this.itemMargin = Utils.a(itemMargin);
    }

    /**
     * Stores the TagItemView and applies the text settings once, at creation.
     */
    static class NormalTagHolder extends RecyclerView.ViewHolder {

        TagItemView tagView;

        NormalTagHolder(TagItemView itemView, int textSize, int textColor) {
            super(itemView);
            tagView = itemView;
            tagView.setTextSize(textSize);
            tagView.setTextColor(textColor);
        }
    }
}
