/*
 * Horizontal RecyclerView of tag chips built from FilterTag data. The nested Adapter binds each
 * tag's icon, name, colours and red dot. On click it clears the dot through TagRedDotHelper, opens
 * the tag's action and reports a click event that carries gid. ItemDecoration spaces the chips and
 * ItemViewHolder holds the three item views.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.FilterTag;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.tag.FilterTagNode;
import com.duowan.kiwi.ui.widget.tag.TagRedDotHelper;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendEntryView extends RecyclerView {

    public static final String TAG = "RecommendEntryView";

    /**
     * Public so callers can fill its tags list; the view itself never refreshes the adapter.
     */
    public Adapter mAdapter = new Adapter();

    public RecommendEntryView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RecommendEntryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecommendEntryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Stored on the adapter and sent as the Gid property in click reports; if never set, the
     * report carries null.
     */
    public void setGid(String gid) {
        mAdapter.gid = gid;
    }

    private void initView() {
        // Keeps the existing horizontal padding and sets 10 dp above and below.
        setPadding(getPaddingLeft(), BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp10), getPaddingRight(), BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp10));
        addItemDecoration(new ItemDecoration());
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        setAdapter(mAdapter);
    }

    public static class Adapter extends RecyclerView.Adapter {

        /**
         * Filled by callers; changes need an adapter notify call before they appear.
         */
        public List<FilterTag> tags = new ArrayList<>();

        public String gid;

        @Override
        public int getItemCount() {
            return tags.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            return createItemViewHolder(viewGroup, position);
        }

        @NonNull
        public ItemViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int position) {
            // Inflated without a parent, so the layout params of the XML root are not applied.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_entry, null);
            return new ItemViewHolder(itemView);
        }

        public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
            // An out-of-range position yields null here rather than an exception, and the item is
            // then left unbound.
            FilterTag tag = ListEx.get(tags, position, null);
            if (tag == null) {
                KLog.error(TAG, "filter tag == null.");
                return;
            }

            if (!FP.empty(tag.sImage)) {
                holder.iconView.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(tag.sImage, holder.iconView);
            } else {
                holder.iconView.setVisibility(GONE);
            }

            if (!FP.empty(tag.sName)) {
                holder.textView.setText(tag.sName);
            }

            // Color.parseColor throws on a string it cannot read, for example anything other than
            // a form like "#FF6600". The catch skips the rest of the colour setup for that item,
            // and binding continues with the red dot.
            try {
                if (!FP.empty(tag.sBack)) {
                    GradientDrawable drawable = new GradientDrawable();
                    // A 100 dp corner radius turns the background into a pill for items of normal
                    // height.
                    drawable.setCornerRadius(BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp100));
                    drawable.setColor(Color.parseColor(tag.sBack));
                    holder.itemView.setBackground(drawable);
                } else {
                    holder.itemView.setBackground(BaseApp.gContext.getResources().getDrawable(R.drawable.shape_recommend_entry));
                }
                if (!FP.empty(tag.sTextColor)) {
                    holder.textView.setTextColor(Color.parseColor(tag.sTextColor));
                } else {
                    holder.textView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.kiwi_subnav1_text_nor_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The node is keyed by sId, and the click handler receives this same node, so the dot
            // is cleared under the same key.
            FilterTagNode node = new FilterTagNode(tag.sId, tag);
            if (TagRedDotHelper.getInstance().isNeedShowRedDot(node)) {
                holder.redDotView.setVisibility(VISIBLE);
            } else {
                holder.redDotView.setVisibility(GONE);
            }

            // The lambda captures this bind's position, which onItemClick later passes to
            // notifyItemChanged.
            holder.itemView.setOnClickListener(v -> onItemClick(tag, holder, node, position, v));
        }

        @SensorsDataInstrumented
        private void onItemClick(FilterTag tag, @NonNull ItemViewHolder holder, FilterTagNode node, int position, View v) {
            // Reddot is read before handleNodeClicked and the rebind, so it records whether the
            // dot was showing at click time.
            Map<String, String> props = new HashMap<>();
            MapEx.put(props, "Gid", gid);
            MapEx.put(props, "Tagid", tag.sDesc);
            MapEx.put(props, "Tagname", tag.sName);
            MapEx.put(props, "Reddot", holder.redDotView.getVisibility() == VISIBLE ? "1" : "0");

            TagRedDotHelper.getInstance().handleNodeClicked(node);
            // Rebinds the item so the red dot is re-evaluated after the click.
            notifyItemChanged(position);
            // With no action the dot is still cleared, but no jump happens and no report event is
            // sent.
            if (FP.empty(tag.sAction)) {
                KLog.debug(TAG, "on click, action == null.");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The item's context is cast to Activity for the jump.
            ServiceCenter.getService(ISpringBoard.class).jumpTo((Activity) holder.itemView.getContext(), tag.sAction);
            ServiceCenter.getService(IReportModule.class).eventWithProps("usr/click/newtaglist", props);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView iconView;
        public AppCompatTextView textView;
        public View redDotView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_rec_entry_icon);
            textView = itemView.findViewById(R.id.item_rec_entry_text);
            redDotView = itemView.findViewById(R.id.item_rec_entry_red_dot);
        }
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Computed once, when the class loads, from the application context.
         */
        public static final int SPACE = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp16);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // Every item gets spacing on its right and only the first item also gets it on its
            // left, so the row has 16 dp at both ends and between items.
            outRect.right = SPACE;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = SPACE;
            }
        }
    }
}
