/*
 * Binds one title TextView for a list line. The ViewHolder resolves fig_detail_item_title at
 * construction, and the ViewObject holds a TextViewParams tagged with this class's key.
 * bindViewHolderInner hands that params the view, the line event, the extraBundle and
 * mComponentPosition. The layout id is the same one FigPlayTimeTitleBeginComponent uses; only the
 * view key's prefix tells the two apart.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

@ViewComponent(315)
public class FigPlayTimeTitleCenterComponent extends BaseListLineComponent<FigPlayTimeTitleCenterComponent.ViewHolder, FigPlayTimeTitleCenterComponent.ViewObject, FigPlayTimeTitleCenterComponent.Event> {


    public FigPlayTimeTitleCenterComponent(LineItem<ViewObject, Event> lineItemcontext, int componentPosition) {
        super(lineItemcontext, componentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public TextView mFigDetailItemTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            // Calling the lookup from the constructor means the field is populated before any bind
            // can read it.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View convertView) {
            // findViewById gives null when the inflated layout has no such id, and that null would
            // reach bindViewInner.
            mFigDetailItemTitle = convertView.findViewById(R.id.fig_detail_item_title);
        }

    }

    public static class ViewKey {

    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        // This single call is the entire bind, so whatever the title shows must already be stored
        // in titleParams.
        viewObject.titleParams.bindViewInner(activity, viewHolder.mFigDetailItemTitle, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * 游戏详情标题
         */
        public final TextViewParams titleParams = new TextViewParams();

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this in step with the Parcel constructor, because Parcel reads must follow the
            // write order. Both delegate only to BaseViewObject.
            super.writeToParcel(dest, flags);
        }

        public ViewObject() {
            // The class-name prefix keeps this key distinct from the Begin component's key, even
            // though both bind the same layout id.
            titleParams.viewKey = "FigPlayTimeTitleCenterComponent-FIG_DETAIL_ITEM_TITLE";
        }

        public ViewObject(Parcel in) {
            // Field initialisers run after super(in), so titleParams exists here as freshly
            // constructed.
            super(in);

        }

        @Override
        public int describeContents() {
            // Zero marks the contents as holding no file descriptors.
            return 0;
        }

        /**
         * Android reads this public static CREATOR to unparcel instances. createFromParcel uses
         * the Parcel constructor, and newArray returns an array of nulls.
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
}
