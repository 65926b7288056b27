/*
 * Declares a list-line component whose holder caches no views and whose bind step does nothing, so
 * no view of this line is set from a ViewObject. The ViewObject declares no params fields. Like
 * its sibling components, it parcels only BaseViewObject state.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

@ViewComponent(316)
public class FigPlayTimeTitleEndComponent extends BaseListLineComponent<FigPlayTimeTitleEndComponent.ViewHolder, FigPlayTimeTitleEndComponent.ViewObject, FigPlayTimeTitleEndComponent.Event> {


    public FigPlayTimeTitleEndComponent(LineItem<ViewObject, Event> lineItemcontext, int componentPosition) {
        super(lineItemcontext, componentPosition);
    }

    /**
     * Empty: the holder has no view fields to bind, and the ViewObject has no params to feed them.
     */
    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
            // The lookup it calls is empty, so the holder wraps itemView without caching any child
            // view.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View convertView) {
        }

    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the BaseViewObject state, because the class declares no fields of its
            // own.
            super.writeToParcel(dest, flags);
        }

        public ViewObject() {
            new TextViewParams();
        }

        public ViewObject(Parcel in) {
            // Reads back only what the base class wrote, keeping the same order as writeToParcel.
            super(in);
            new TextViewParams();
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are among the contents.
            return 0;
        }

        /**
         * Android requires this public static CREATOR to rebuild instances. createFromParcel goes
         * through the Parcel constructor, and newArray returns an array of nulls.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }

        };
    }

    public static class Event extends BaseLineEvent {

    }

    public static class ViewKey {

    }

}
