/*
 * Fluent builder for LineItem: set the event, the view type (resolved from a component class
 * through LineLineHelper) and the view object, then call build.
 */
package com.duowan.kiwi.listframe.component;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

/**
 * Description:设计简单的item组件类，用来存储和框架相关的viewType，extraObj以及lineEvent
 */
public class LineItemBuilder<VO extends Parcelable, E extends BaseLineEvent> {
    /**
     * -1 marks an unset type; build reports an unset type and a null object through
     * ArkUtils.crashIfDebug but still constructs the item with whatever was set.
     */
    public int viewType = -1;
    public E lineEvent;
    public VO viewObject;

    public LineItemBuilder<VO, E> setLineEvent(@NonNull E event) {
        this.lineEvent = event;
        return this;
    }

    public LineItemBuilder<VO, E> setViewType(Class clazz) {
        int viewType = LineLineHelper.getViewType(clazz);
        this.viewType = viewType;
        return this;
    }

    public LineItemBuilder<VO, E> setViewObject(@NonNull VO obj) {
        this.viewObject = obj;
        return this;
    }

    public LineItem<VO, E> build() {
        if (viewType == -1) {
            ArkUtils.crashIfDebug("line view type MUST be settled");
        }
        if (viewObject == null) {
            ArkUtils.crashIfDebug("view object MUST be nonnull");
        }
        return new LineItem<>(viewType, viewObject, lineEvent);
    }
}
