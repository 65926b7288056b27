/*
 * Binds an icon and a text view that end a list of search results. The ViewHolder finds both views
 * once. The ViewObject carries a params object for each view, keyed by a fixed viewKey.
 * bindViewHolderInner applies each params object to its view, together with the line event, the
 * extra bundle and the position. Event adds nothing to BaseLineEvent.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

@ViewComponent(350)
public class FigSearchNoMoreComponent extends BaseListLineComponent<FigSearchNoMoreComponent.ViewHolder, FigSearchNoMoreComponent.ViewObject, FigSearchNoMoreComponent.Event> {

    /**
     * The line item provides the ViewObject and Event. componentPosition is kept by the base class
     * as mComponentPosition.
     */
    public FigSearchNoMoreComponent(LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        viewObject.noMoreIconParams.bindViewInner(activity, viewHolder.mFigSearchNoMoreIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.noMoreViewParams.bindViewInner(activity, viewHolder.mFigSearchNoMoreView, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Empty type that only fills the Event slot of the component's generics.
     */
    public static class Event extends BaseLineEvent {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public ImageView mFigSearchNoMoreIcon;
        public TextView mFigSearchNoMoreView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are found once per holder. A missing id leaves its field null.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mFigSearchNoMoreIcon = itemView.findViewById(R.id.fig_search_no_more_icon);
            mFigSearchNoMoreView = itemView.findViewById(R.id.fig_search_no_more_view);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Final fields created with the ViewObject, so callers set their values in place.
         */
        public final ImageViewParams noMoreIconParams = new ImageViewParams();
        public final TextViewParams noMoreViewParams = new TextViewParams();

        public ViewObject() {
            super();
            // The keys join the class name with the upper-cased view ids, which keeps the icon key
            // and the text key distinct.
            noMoreIconParams.viewKey = "FigSearchNoMoreComponent-FIG_SEARCH_NO_MORE_ICON";
            noMoreViewParams.viewKey = "FigSearchNoMoreComponent-FIG_SEARCH_NO_MORE_VIEW";
        }

        /**
         * All parcel reading and writing is done by BaseViewObject. Any parcel field added here
         * must keep the same order in writeToParcel and in this constructor.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel contents include no file descriptors.
            return 0;
        }

        /**
         * Android finds this public static CREATOR to rebuild ViewObjects. newArray returns an
         * array of nulls.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {

            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }

    public static class ViewKey {
    }
}
