/*
 * A horizontal RecyclerView adapter that shows a flat list of selectable items. Binding sets the
 * text and image and installs a click handler. The handler toggles the item's selected flag and
 * reports it to the listener. A deselect also removes the item from the list. replaceItems swaps
 * in a new list and reports whether its contents differ from the old one.
 */
package com.dallevex.fig.home.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.CloudGameClassifiedGameLibLabel;
import com.duowan.ark.app.BaseApp;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.library.adapter.GameStoreAdapter.FigStoreItemData;
import com.dallevex.fig.home.library.adapter.GameStoreAdapter.FigStoreSelectListener;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

/**
 * 游戏库顶部全局展示角色
 */
public class HorizontalGameStoreAdapter extends RecyclerView.Adapter<HorizontalGameStoreAdapter.HorizontalGameStoreHolder> {

    //内容展示队列
    public ArrayList<FigStoreItemData> items = new ArrayList<>();

    //有图片时item的右侧间距
    public static final int SPACING_END = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp2);
    //无图片时item的两侧间距
    public static final int SPACING_SIDE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp2);

    //默认选择监听
    public FigStoreSelectListener selectListener;

    @Override
    public void onBindViewHolder(@NonNull HorizontalGameStoreHolder holder, int position) {
        FigStoreItemData item = items.get(position);
        TextView label = holder.label;
        View itemView = holder.itemView;
        ImageView image = holder.image;

        //展示信息可能为：Label/Text
        CloudGameClassifiedGameLibLabel labelBean = item.label;
        // The text is the label bean's sLabelName, else item.text, else the literal "wrong" when
        // the text is null or empty.
        label.setText(labelBean != null ? labelBean.sLabelName : FP.empty(item.text) ? "wrong" : item.text);

        if (item.imageRes != 0) {
            // With an image, only end padding is applied; without one, equal padding is applied on
            // both sides.
            itemView.setPadding(0, 0, SPACING_END, 0);
            image.setImageResource(item.imageRes);
            image.setVisibility(View.VISIBLE);
        } else {
            itemView.setPadding(SPACING_SIDE, 0, SPACING_SIDE, 0);
            image.setVisibility(View.GONE);
        }

        itemView.setSelected(item.selected);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag lives on the shared item object, so other adapters holding the
                // same item see the change.
                boolean selected = !item.selected;
                item.selected = selected;
                if (HorizontalGameStoreAdapter.this.selectListener != null) {
                    if (selected) {
                        HorizontalGameStoreAdapter.this.selectListener.onItemSelected(item, true);
                    } else {
                        HorizontalGameStoreAdapter.this.selectListener.onItemDeselected(item, true);
                        // The index is read before removal so notifyItemRemoved gets the old
                        // position. The removal happens only when a listener is set.
                        int index = HorizontalGameStoreAdapter.this.items.indexOf(item);
                        HorizontalGameStoreAdapter.this.items.remove(item);
                        //删除
                        HorizontalGameStoreAdapter.this.notifyItemRemoved(index);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public HorizontalGameStoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HorizontalGameStoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fig_game_store_horizontal_item,
            parent, false));
    }

    public void setSelectListener(FigStoreSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * true,代表数据发生变化
     */
    public boolean replaceItems(ArrayList<FigStoreItemData> itemsRaw) {
        // Defaults to changed. Equal non-empty sizes count as unchanged when every new item is
        // already present: current [A, B] and new [B, A] give false, so order is ignored. Both
        // lists empty also gives false. The list is replaced and refreshed in every case.
        boolean changed = true;
        if (!FP.empty(itemsRaw) && itemsRaw.size() == items.size()) {
            //数量相同时比较内容
            changed = !items.containsAll(itemsRaw);
        } else if (FP.empty(itemsRaw) && items.size() <= 0) {
            changed = false;
        }

        this.items.clear();
        this.items.addAll(itemsRaw);
        this.notifyDataSetChanged();

        return changed;
    }

    public final static class HorizontalGameStoreHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView image;

        /**
         * Looks up the same image and text view ids as the item slots in the game library grid.
         */
        public HorizontalGameStoreHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fig_game_store_item_img);
            label = itemView.findViewById(R.id.fig_game_store_item_tv);
        }
    }

}
