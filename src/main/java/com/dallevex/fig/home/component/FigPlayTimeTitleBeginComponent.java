/*
 * Binds a single title TextView for one list line. The ViewHolder finds fig_detail_item_title
 * once, the ViewObject carries one TextViewParams keyed to that view, and bindViewHolderInner
 * passes the params the view, the line event, the extraBundle and mComponentPosition.
 * FigPlayTimeTitleCenterComponent looks up the same layout id but tags its params with a different
 * key.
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

@ViewComponent(314)
public class FigPlayTimeTitleBeginComponent extends  BaseListLineComponent<FigPlayTimeTitleBeginComponent.ViewHolder, FigPlayTimeTitleBeginComponent.ViewObject, FigPlayTimeTitleBeginComponent.Event> {


    public FigPlayTimeTitleBeginComponent(LineItem<ViewObject, Event> lineItemcontext, int componentPosition) {
        super(lineItemcontext, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        // The whole bind is this one call, so the title's content must already sit in titleParams
        // when the list binds the line.
        viewObject.titleParams.bindViewInner(activity, viewHolder.mFigDetailItemTitle, getLineEvent(), viewObject.extraBundle,mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public TextView mFigDetailItemTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            // Filling the field in the constructor guarantees it is set before the first bind.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View convertView) {
            // Returns null if the inflated layout lacks this id, and the bind would then pass null
            // on.
            mFigDetailItemTitle = convertView.findViewById(R.id.fig_detail_item_title);
        }

    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * 游戏详情标题
         */
        public final TextViewParams titleParams = new TextViewParams();

        public ViewObject() {
            // The key's prefix names this class, which keeps it distinct from the Center
            // component's key for the same layout id.
            titleParams.viewKey = "FigPlayTimeTitleBeginComponent-FIG_DETAIL_ITEM_TITLE";
        }

        public ViewObject(Parcel in) {
            // Field initialisers run after super(in), so titleParams exists here in its freshly
            // built state.
            super(in);

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the Parcel constructor's reads in order. Both currently delegate only to
            // BaseViewObject.
            super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            // Zero flags the contents as holding no file descriptors.
            return 0;
        }

        /**
         * Android requires this public static CREATOR to rebuild instances. createFromParcel calls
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
    public static class ViewKey {

    }

    public static class Event extends BaseLineEvent {

    }
}
