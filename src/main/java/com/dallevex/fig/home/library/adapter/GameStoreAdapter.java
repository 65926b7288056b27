/*
 * A RecyclerView adapter for the game library panel that flattens a list of foldable groups into
 * adapter positions. Each group has head rows, always shown, and fold rows, shown only when it is
 * expanded. Each row is either a title or a row of up to five selectable items. getDataAt,
 * indexOfItem and isPullPosition walk the groups, adding up each group's getCount to map between
 * adapter positions and rows. In a collapsed group, the last slot of the last head row becomes an
 * expand control. Clicking it expands the group and announces the fold rows as inserted. Item
 * clicks toggle the selected flag stored in the item and report it to selectListener.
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
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 游戏库内部选项adpater
 */
public class GameStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //标题
    public static final int VIEW_TYPE_TITLE         = 0;
    //单行六个游戏内容
    public static final int VIEW_TYPE_SIX_GAME      = 1;
    /**
     * Fold rows use the same layout as VIEW_TYPE_SIX_GAME; see onCreateViewHolder.
     */
    public static final int VIEW_TYPE_SIX_GAME_FOLD = 2;

    //默认选择监听
    public FigStoreSelectListener selectListener;
    //全部数据
    public ArrayList<FigFoldStoreData> foldedData = new ArrayList<>();

    //有图片时item的右侧间距
    public static final int SPACING_END = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp2);
    //无图片时item的两侧间距
    public static final int SPACING_SIDE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp2);
    //展开图标的左侧间距
    public static final int SPACING_START = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp2);

    /**
     * Returns the first group that holds the row, either shown or folded, or null if no group
     * does.
     */
    public final FigFoldStoreData findFoldData(FigStoreData figStoreData) {
        Iterator<FigFoldStoreData> iterator = foldedData.iterator();
        while (iterator.hasNext()) {
            FigFoldStoreData next = iterator.next();
            if (next.containsData(figStoreData)) {
                return next;
            }
        }
        return null;
    }

    /**
     * 根据position获取展示的data
     */
    public final FigStoreData getDataAt(int position) {
        // Skips whole groups by their display count. With groups showing 3 and 2 rows, position 4
        // falls past the first group (start 3) and maps to the second group's local index 1.
        Iterator<FigFoldStoreData> iterator = foldedData.iterator();
        int findStartIndex = 0;//当前查询开始位置判断
        while (iterator.hasNext()) {
            FigFoldStoreData next = iterator.next();
            int displayCount = next.getCount();
            if (position < findStartIndex + displayCount) {
                return next.getData(position - findStartIndex);
            }
            findStartIndex += displayCount;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A collapsed group contributes only its head rows, so expanding a group changes this
        // total.
        int result = 0;
        Iterator<FigFoldStoreData> iterator = foldedData.iterator();
        while (iterator.hasNext()) {
            result += iterator.next().getCount();
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type decides which holder onCreateViewHolder builds for this position.
        return getDataAt(position).type;
    }

    public final int indexOfItem(FigStoreData figStoreData) {
        // Inverse of getDataAt. Earlier groups add their display counts, and the match is the
        // local index from indexOfInFold; -1 if no group holds the row.
        Iterator<FigFoldStoreData> iterator = foldedData.iterator();
        int findStartIndex = 0;//当前查询开始位置判断
        while (iterator.hasNext()) {
            FigFoldStoreData next = iterator.next();
            int displayCount = next.getCount();
            int result = next.indexOfInFold(figStoreData);
            if (result != -1) {
                return findStartIndex + result;
            } else {
                findStartIndex += displayCount;
            }
        }
        return -1;
    }

    public final boolean isPullPosition(int position) {
        // Maps the position to a group and local index, as getDataAt does, and asks that group
        // whether the row carries the expand control.
        Iterator<FigFoldStoreData> iterator = foldedData.iterator();
        int findStartIndex = 0;
        while (iterator.hasNext()) {
            FigFoldStoreData next = iterator.next();
            int displayCount = next.getCount();
            if (position < findStartIndex + displayCount) {
                return next.isPullAt(position - findStartIndex);
            }
            findStartIndex += displayCount;
        }
        return false;
    }

    public void setSelectListener(FigStoreSelectListener figStoreSelectListener) {
        this.selectListener = figStoreSelectListener;
    }

    public final void bindItem(View itemView, TextView label, ImageView image, FigStoreItemData item) {
        // Shows the label's sLabelName when a label bean is present, otherwise the plain text.
        CloudGameClassifiedGameLibLabel labelBean = item.label;
        label.setText(labelBean == null ? item.text : labelBean.sLabelName);
        // Needed for recycled slots, because the expand control hides the label.
        label.setVisibility(View.VISIBLE);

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
        // The toggle is stored in the item itself, so a later rebind restores the same selected
        // state.
        itemView.setOnClickListener(v -> {
            boolean selected = !item.selected;
            item.selected = selected;
            itemView.setSelected(selected);

            if (this.selectListener!=null){
                if (selected) this.selectListener.onItemSelected(item,true);
                else this.selectListener.onItemDeselected(item,true);
            }

        });
    }

    public GameStoreAdapter() {
    }

    public void setFoldedData(ArrayList<FigFoldStoreData> data) {
        // The adapter keeps its own list, so later changes to the caller's list do not affect it,
        // but the group objects are shared.
        foldedData.clear();
        foldedData.addAll(data);
        notifyDataSetChanged();
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.fig_store_title);
        }
    }

    /**
     * Holds five item slots. The three lists index them 0–4 in the same order so onBindViewHolder
     * can address slot i.
     */
    public static class SixItemHolder extends RecyclerView.ViewHolder {
        public View item1;
        public View item2;
        public View item3;
        public View item4;
        public View item5;
        public ArrayList<View> itemViews;

        public TextView label1;
        public TextView label2;
        public TextView label3;
        public TextView label4;
        public TextView label5;
        public ArrayList<TextView> labels;

        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public ImageView image4;
        public ImageView image5;
        public ArrayList<ImageView> images;

        public SixItemHolder(@NonNull View itemView) {
            super(itemView);
            item1 = itemView.findViewById(R.id.fig_game_store_item1);
            item2 = itemView.findViewById(R.id.fig_game_store_item2);
            item3 = itemView.findViewById(R.id.fig_game_store_item3);
            item4 = itemView.findViewById(R.id.fig_game_store_item4);
            item5 = itemView.findViewById(R.id.fig_game_store_item5);

            itemViews = new ArrayList<>();
            itemViews.add(item1);
            itemViews.add(item2);
            itemViews.add(item3);
            itemViews.add(item4);
            itemViews.add(item5);

            label1 = item1.findViewById(R.id.fig_game_store_item_tv);
            label2 = item2.findViewById(R.id.fig_game_store_item_tv);
            label3 = item3.findViewById(R.id.fig_game_store_item_tv);
            label4 = item4.findViewById(R.id.fig_game_store_item_tv);
            label5 = item5.findViewById(R.id.fig_game_store_item_tv);

            labels = new ArrayList<>();
            labels.add(label1);
            labels.add(label2);
            labels.add(label3);
            labels.add(label4);
            labels.add(label5);

            image1 = item1.findViewById(R.id.fig_game_store_item_img);
            image2 = item2.findViewById(R.id.fig_game_store_item_img);
            image3 = item3.findViewById(R.id.fig_game_store_item_img);
            image4 = item4.findViewById(R.id.fig_game_store_item_img);
            image5 = item5.findViewById(R.id.fig_game_store_item_img);

            images = new ArrayList<>();
            images.add(image1);
            images.add(image2);
            images.add(image3);
            images.add(image4);
            images.add(image5);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title rows only set their text. Item rows bind one slot per item, then hide any unused
        // slots.
        FigStoreData storeData = getDataAt(position);

        if (holder instanceof TitleHolder) {
            ((TitleHolder)holder).title.setText(storeData.label);

        } else if (holder instanceof SixItemHolder) {
            //逐个绑定单行内的item
            for (int i = 0; i < storeData.items.size(); i++) {
                SixItemHolder sixItemHolder = (SixItemHolder)holder;
                // A row's items must not exceed five, the number of slots.
                View itemViewOut = sixItemHolder.itemViews.get(i);
                TextView label = sixItemHolder.labels.get(i);
                ImageView image = sixItemHolder.images.get(i);
                FigStoreItemData item = storeData.items.get(i);

                itemViewOut.setVisibility(View.VISIBLE);
                //处理 FOLD 状态
                if (i == storeData.items.size() - 1 && isPullPosition(position)) {
                    // The last slot of a collapsed group's last head row becomes the expand
                    // control. It shows only the pull icon and is never shown as selected.
                    itemViewOut.setPadding(SPACING_START, 0, 0, 0);
                    image.setVisibility(View.VISIBLE);
                    image.setImageResource(R.drawable.fig_game_store_item_list_pull_icon);
                    label.setVisibility(View.GONE);
                    itemViewOut.setSelected(false);
                    itemViewOut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Expanding rebinds this slot as its real item, then announces the
                            // fold rows as inserted right after this row, which isPullAt
                            // guarantees is the group's last head row.
                            FigFoldStoreData foldStoreData = findFoldData(storeData);
                            if (foldStoreData != null) {
                                foldStoreData.collapsed = false;
                                bindItem(itemViewOut, label, image, item);
                                int index = indexOfItem(storeData);
                                // Example: if this row sits at position 4 and the group has 3 fold
                                // rows, positions 5 to 7 are inserted.
                                notifyItemRangeInserted(index + 1, foldStoreData.foldItems.size());
                            }
                        }
                    });
                    // The pull slot is always the last item, so this break only ends the loop
                    // early.
                    break;

                } else {
                    bindItem(itemViewOut, label, image, item);
                }
            }

            // INVISIBLE, unlike GONE, keeps the unused slots' space in the layout.
            for (int i = storeData.items.size(); i < 5; i++) {
                SixItemHolder sixItemHolder = (SixItemHolder)holder;
                View itemViewOut = sixItemHolder.itemViews.get(i);
                itemViewOut.setVisibility(View.INVISIBLE);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both item-row types share one layout; an unrecognized type falls back to a title holder.
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fig_game_store_title,
                    parent, false));

            case VIEW_TYPE_SIX_GAME:
            case VIEW_TYPE_SIX_GAME_FOLD:
                return new SixItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fig_game_store_six_item,
                    parent, false));

        }
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fig_game_store_title,
            parent, false));
    }

    /**
     * 选中监听类
     */
    public interface FigStoreSelectListener {

        void onItemSelected(FigStoreItemData data, boolean userAction);

        void onItemDeselected(FigStoreItemData data, boolean userAction);

    }


    /**
     * 单个组
     */
    public static class FigFoldStoreData {
        /**
         * Head rows are always displayed; fold rows count only when collapsed is false.
         */
        public ArrayList<FigStoreData> headItems;//展示部分的游戏库
        public ArrayList<FigStoreData> foldItems;//隐藏部分的游戏库
        public boolean collapsed;//是否折叠

        public FigFoldStoreData(ArrayList<FigStoreData> headItems, ArrayList<FigStoreData> foldItems, boolean collapsed) {
            this.headItems = headItems;
            this.foldItems = foldItems;
            this.collapsed = collapsed;
        }

        /**
         * 返回当前折叠group内的position 或者 -1
         */
        public int indexOfInFold(FigStoreData figStoreData) {
            //过滤不存在
            if ((FP.empty(headItems) || !headItems.contains(figStoreData))) {
                // Fold indices are offset by the head size. With 2 head rows, fold row 1 maps to
                // local index 3. contains relies on equals, which FigStoreData does not override,
                // so matching is by identity.
                if (!FP.empty(foldItems) && foldItems.contains(figStoreData)) {
                    int startIndex = FP.empty(headItems) ? 0 : headItems.size();
                    return startIndex + foldItems.indexOf(figStoreData);
                }
                return -1;
            }
            return headItems.indexOf(figStoreData);
        }

        /**
         * 根据当前折叠group内的position获取数据, 不存在时返回 null
         */
        public FigStoreData getData(int localPosition) {
            // Local positions below the head size come from headItems; the rest are offset into
            // foldItems.
            if (headItems != null && localPosition < sizeOf(headItems)) {
                return headItems.get(localPosition);
            } else if (foldItems != null && localPosition < sizeOf(headItems) + sizeOf(foldItems)) {
                return foldItems.get(localPosition - sizeOf(headItems));
            } else {
                return null;
            }
        }

        /**
         * Treats a null or empty list as size 0.
         */
        public final int sizeOf(ArrayList eachList) {
            return FP.empty(eachList) ? 0 : eachList.size();
        }

        /**
         * 判断 index 是否为 pull
         */
        public boolean isPullAt(int index) {
            // True only for a collapsed group with both parts non-empty, when the row at index is
            // the very last head row, compared by reference.
            return collapsed && !FP.empty(foldItems) && !FP.empty(headItems) &&
                headItems.get(headItems.size() - 1) == getData(index);
        }

        public int getCount() {
            // Collapsed: head rows only. Expanded: head plus fold rows.
            return collapsed ? sizeOf(headItems) : sizeOf(headItems) + sizeOf(foldItems);
        }

        public boolean containsData(FigStoreData figStoreData) {
            // && binds tighter than ||, so each list is null-checked before its own contains call.
            return headItems != null && headItems.contains(figStoreData) ||
                foldItems != null && foldItems.contains(figStoreData);
        }
    }

    public static class FigStoreData {
        /**
         * One of the VIEW_TYPE constants; title rows fill label, item rows fill items.
         */
        public int type;//View对应return Type_X
        //Type_TITLE 使用
        public String label;
        //Type_SIX 使用
        public ArrayList<FigStoreItemData> items;

        public FigStoreData(String titleLabel, int type) {
            this.label = titleLabel;
            this.type = type;
        }

        public FigStoreData(ArrayList<FigStoreItemData> itemsData, int type) {
            this.items = itemsData;
            this.type = type;
        }
    }

    public static class FigStoreItemData {
        public String name;
        public int sortOrder;
        //是否被选中
        public boolean selected;
        //需要展示的图片id
        public int imageRes;
        //需要展示的内容(CloudGameClassifiedGameLibLabel 或者 text)
        public CloudGameClassifiedGameLibLabel label;
        public String text;

        /**
         * Item whose text comes from a label bean; sortOrder is set only by this constructor.
         */
        public FigStoreItemData(String name, int imageRes, CloudGameClassifiedGameLibLabel label, int sortOrder) {
            this.selected = false;
            this.name = name;
            this.imageRes = imageRes;
            this.label = label;
            this.sortOrder = sortOrder;
        }

        /**
         * Item whose text comes from a plain string instead of a label bean.
         */
        public FigStoreItemData(String name, int imageRes, String text) {
            this.selected = false;
            this.name = name;
            this.imageRes = imageRes;
            this.text = text;
        }
    }


    public interface FigStoreType {


    }

}
