/*
 * Links list adapters to the shared IViewComponentContext. Its static helpers create view holders
 * for list and RecyclerView rows, wrap each creation in the watcher's entry and exit calls, and
 * fall back to NoneComponent holders when the context returns null. An instance caches one
 * component per adapter position and hands it back refreshed with the current item.
 */
package com.duowan.kiwi.listframe.component;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.watcher.ListWatcherFactory;

/**
 * Description:List组件化上下文，持有IViewComponentContext对象，监控平台的ViewComponentContext
 */

public class ListLineContext {
    /**
     * Keyed by adapter position, not by view type; a cached entry is reused only while its view
     * type matches the incoming item.
     */
    public SparseArray<IListLineComponent> componentsByType = new SparseArray<>();

    public interface OnComponentUpdateListener<T> {
    }

    /**
     * Never returns null: a null from the context is replaced by a NoneComponent holder around the
     * same view, and the watcher sees the class actually returned.
     */
    @NonNull
    public static ViewHolder createListViewHolder2(View view, int viewType) {
        ListWatcherFactory.getWatcher().onCreateViewHolderEntry(viewType);
        ViewHolder viewHolder = IViewComponentContext.getInstance().createListViewHolder(view, viewType);
        if (viewHolder == null) {
            ArkUtils.crashIfDebug("createListViewHolder return null when view type is " + viewType);
            viewHolder = NoneComponent.createNoneListViewHolder(view, viewType);
        }
        ListWatcherFactory.getWatcher().onCreateViewHolderExit(viewType, viewHolder.getClass().getSimpleName());
        return viewHolder;
    }

    /**
     * Uses the parent's context, or the application context when no parent is given.
     */
    @NonNull
    public static ViewHolder createRecycleViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder recycleViewHolder;
        ListWatcherFactory.getWatcher().onCreateViewHolderEntry(viewType);
        Context context = null;
        if (parent != null) {
            context = parent.getContext();
        } else {
            context = BaseApp.gContext;
        }
        recycleViewHolder = IViewComponentContext.getInstance().createRecycleViewHolder(context, parent, viewType);
        if (recycleViewHolder == null) {
            ArkUtils.crashIfDebug("createRecycleViewHolder return null when view type is " + viewType);
            recycleViewHolder= NoneComponent.createNoneRecyclerViewHolder(parent, viewType);
        }
        // An item view that already has a parent is detached, since RecyclerView rejects adding a
        // child that already has one.
        if (recycleViewHolder.itemView.getParent() != null) {
            KLog.error("TraceIllegalState", "createRecycleViewHolder itemView has a parent.");
            ((ViewGroup) recycleViewHolder.itemView.getParent()).removeView(recycleViewHolder.itemView);
        }
        ListWatcherFactory.getWatcher().onCreateViewHolderExit(viewType, recycleViewHolder.getClass().getSimpleName());
        return recycleViewHolder;
    }

    public static int[] getListResourceIds2() {
        return IViewComponentContext.getInstance().getListResourceIds();
    }

    /**
     * Builds a NoneComponent around an item that holds a FakeObject; the result is not cached.
     */
    @NonNull
    public final IListLineComponent createNoneComponent(final int position) {
        final LineItemBuilder<LineItem.FakeObject, NoneComponent.Event> builder = new LineItemBuilder<>();
        builder.setViewType(NoneComponent.class);
        builder.setViewObject(new LineItem.FakeObject());
        final LineItem<LineItem.FakeObject, NoneComponent.Event> lineItem = builder.build();
        return new NoneComponent(lineItem, position);
    }

    /**
     * For example, an item of type 4 at position 2 reuses the cached component when that
     * component's type is 4, and otherwise creates and caches a new one; either way updateData
     * then sets the item. A null from the context yields an uncached NoneComponent. A null item
     * skips all of this and returns whatever is cached at that position, which may be null.
     */
    @NonNull
    public IListLineComponent getListLineComponent(LineItem item, int position) {
        IListLineComponent listLineComponent = componentsByType.get(position);
        if (item != null) {
            if (listLineComponent == null || listLineComponent.getViewTypeFromLineItem() != item.getViewType()) {
                listLineComponent = IViewComponentContext.getInstance().createLineItemStrategy(item, position);
                if (listLineComponent == null) {
                    ArkUtils.crashIfDebug("getListLineComponent return null when position is " + position);
                    return createNoneComponent(position);
                }
                componentsByType.put(position, listLineComponent);
            }
            listLineComponent.updateData(item);
        } else {
            KLog.error("getListLineComponent item is Null");
        }
        return listLineComponent;
    }

}
