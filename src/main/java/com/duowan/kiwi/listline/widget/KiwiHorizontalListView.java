/*
 * A RecyclerView that scrolls horizontally through a LinearLayoutManager, with nested scrolling
 * turned off. ScrollAdapter handles counting, inflating and item lookup. Subclasses supply only an
 * item layout id, a view-holder factory and a bind step.
 */
package com.duowan.kiwi.listline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ui.utils.UIUtils;
import com.raldavex.collections.ListEx;

import java.util.List;

public class KiwiHorizontalListView extends RecyclerView {

    /**
     * Only the XML constructor exists, so creating the view in code means passing an AttributeSet,
     * which may be null.
     */
    public KiwiHorizontalListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setNestedScrollingEnabled(false);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public static abstract class ScrollAdapter<T, VH extends ViewHolder> extends Adapter<VH> {
        /**
         * Must be assigned before the adapter is queried, since getItemCount calls size() on it
         * directly.
         */
        public List<T> items;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // The null argument is the fallback item, so bindItem should cope with a null item.
            final T item = ListEx.get(items, position, null);
            bindItem(holder, item, position);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createViewHolder(
                    UIUtils.inflate(parent.getContext(), getItemLayoutId(viewType),
                            parent, false));
        }

        @LayoutRes
        public abstract int getItemLayoutId(int viewType);

        public abstract VH createViewHolder(View itemView);

        public abstract void bindItem(VH holder, T item, int position);
    }
}
