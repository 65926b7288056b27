/*
 * Factory methods that build LineItems for EmptyThinViewComponent. Each creates a fresh
 * ViewObject, fills in a view state and its content, and wraps it with LineItemBuilder.
 * createThinEmpty uses state 2 and picks the height from isWindow. The three icon and text
 * variants use state 3. createTextEmpty forwards to createIconTextEmpty with the ViewObject's
 * default emptyIconRes, and createIconStringEmpty takes literal text instead of a string resource.
 */
package com.duowan.kiwi.listline.parsers;

import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.duowan.kiwi.listline.components.EmptyThinViewComponent;

public class EmptyThinParser {

    public static LineItem<EmptyThinViewComponent.ViewObject, EmptyThinViewComponent.Event> createThinEmpty(boolean isWindow) {
        EmptyThinViewComponent.ViewObject viewObject = new EmptyThinViewComponent.ViewObject();
        viewObject.viewState = 2;
        // For example, createThinEmpty(true) gives layoutHeight MATCH_PARENT, so the row can fill
        // the list; false gives WRAP_CONTENT, and the row sizes to its content.
        if (isWindow) {
            viewObject.layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            viewObject.layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new LineItemBuilder<EmptyThinViewComponent.ViewObject, EmptyThinViewComponent.Event>()
                .setLineItemClass(EmptyThinViewComponent.class)
                .setViewObject(viewObject)
                .build();
    }

    public static LineItem<EmptyThinViewComponent.ViewObject, EmptyThinViewComponent.Event> createTextEmpty(@StringRes int textRes) {
        return createIconTextEmpty(EmptyThinViewComponent.ViewObject.emptyIconRes, textRes);
    }

    public static LineItem<EmptyThinViewComponent.ViewObject, EmptyThinViewComponent.Event> createIconTextEmpty(@DrawableRes int iconRes, @StringRes int textRes) {
        EmptyThinViewComponent.ViewObject viewObject = new EmptyThinViewComponent.ViewObject();
        viewObject.viewState = 3;
        viewObject.emptyImageRes = iconRes;
        viewObject.emptyTextRes = textRes;
        return new LineItemBuilder<EmptyThinViewComponent.ViewObject, EmptyThinViewComponent.Event>()
                .setLineItemClass(EmptyThinViewComponent.class)
                .setViewObject(viewObject)
                .build();
    }

    /**
     * Sets emptyText rather than emptyTextRes, leaving the resource id at its default, for text
     * that is not in resources.
     */
    public static LineItem<EmptyThinViewComponent.ViewObject, EmptyThinViewComponent.Event> createIconStringEmpty(@DrawableRes int iconRes, String text) {
        EmptyThinViewComponent.ViewObject viewObject = new EmptyThinViewComponent.ViewObject();
        viewObject.viewState = 3;
        viewObject.emptyImageRes = iconRes;
        viewObject.emptyText = text;
        return new LineItemBuilder<EmptyThinViewComponent.ViewObject, EmptyThinViewComponent.Event>()
                .setLineItemClass(EmptyThinViewComponent.class)
                .setViewObject(viewObject)
                .build();
    }
}
