/*
 * Placeholder row component and holder that stand in when the platform context can't supply a real
 * one. Each entry point reports itself through ArkUtils.crashIfDebug and otherwise does nothing
 * visible: binding draws nothing, and the holders wrap either the given view or a new empty View.
 */
package com.duowan.kiwi.listframe.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;

/**
 * Description:占位符组件，当在没对组件做实现的时候，默认使用该组件进行替代
 */

public class NoneComponent extends BaseListLineComponent<NoneComponent.NoneComponentViewHolder, LineItem.FakeObject, NoneComponent.Event> {

    public NoneComponent(@NonNull LineItem lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull NoneComponentViewHolder viewHolder, @NonNull LineItem.FakeObject objectValue, @NonNull ListLineCallback clickCallback) {
        ArkUtils.crashIfDebug("NoneComponent#bindViewHolderInner");
    }

    public static ViewHolder createNoneListViewHolder(View view, int viewType) {
        ArkUtils.crashIfDebug("NoneComponent#createNoneListViewHolder,view type:" + viewType);
        return new NoneComponentViewHolder(view);
    }

    public static ViewHolder createNoneRecyclerViewHolder(final ViewGroup parent, int viewType) {
        ArkUtils.crashIfDebug("NoneComponent#createNoneRecyclerViewHolder,view type:" + viewType);
        // The new View isn't added to parent; it takes the parent's context, or the application
        // context when parent is null.
        return new NoneComponentViewHolder(new View(parent != null ? parent.getContext() : BaseApp.gContext));
    }

    public static class NoneComponentViewHolder extends ViewHolder {
        /**
         * Constructor for list item view.
         *
         * @param itemView The item view.
         */
        public NoneComponentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds nothing to BaseLineEvent, so every callback keeps its default, and clicks return false.
     */
    public static class Event extends BaseLineEvent {

    }
}
