/*
 * Binds a clear icon and eight history text views of a search line from one ViewObject. The
 * ViewHolder resolves all nine views from the item layout in its constructor. The ViewObject keeps
 * one params object per view, each keyed by a fixed viewKey string. Binding pairs each params
 * object with the view carrying the same suffix. For example, history3Params is applied to
 * mFigSearchHistory3, which was found through R.id.fig_search_history3 and is keyed
 * FIG_SEARCH_HISTORY3. Event adds nothing to BaseLineEvent.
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

@ViewComponent(348)
public class FigSearchHistoryComponent extends BaseListLineComponent<FigSearchHistoryComponent.ViewHolder, FigSearchHistoryComponent.ViewObject, FigSearchHistoryComponent.Event> {

    /**
     * The base class keeps the line item and componentPosition. The position comes back as
     * mComponentPosition on every bind.
     */
    public FigSearchHistoryComponent(LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        viewObject.clearParams.bindViewInner(activity, viewHolder.mFigSearchHistoryClear, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.history1Params.bindViewInner(activity, viewHolder.mFigSearchHistory1, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.history2Params.bindViewInner(activity, viewHolder.mFigSearchHistory2, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.history3Params.bindViewInner(activity, viewHolder.mFigSearchHistory3, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.history4Params.bindViewInner(activity, viewHolder.mFigSearchHistory4, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.history5Params.bindViewInner(activity, viewHolder.mFigSearchHistory5, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.history6Params.bindViewInner(activity, viewHolder.mFigSearchHistory6, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.history7Params.bindViewInner(activity, viewHolder.mFigSearchHistory7, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.history8Params.bindViewInner(activity, viewHolder.mFigSearchHistory8, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Exists only to supply the Event type argument of the component.
     */
    public static class Event extends BaseLineEvent {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public ImageView mFigSearchHistoryClear;
        public TextView mFigSearchHistory1;
        public TextView mFigSearchHistory2;
        public TextView mFigSearchHistory3;
        public TextView mFigSearchHistory4;
        public TextView mFigSearchHistory5;
        public TextView mFigSearchHistory6;
        public TextView mFigSearchHistory7;
        public TextView mFigSearchHistory8;

        public ViewHolder(View itemView) {
            super(itemView);
            // Resolving the views here means rebinding never searches the layout again. A layout
            // without one of these ids leaves that field null.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            // The clear icon and the eight history slots are the only views looked up, and there
            // is exactly one field per id.
            mFigSearchHistoryClear = itemView.findViewById(R.id.fig_search_history_clear);
            mFigSearchHistory1 = itemView.findViewById(R.id.fig_search_history1);
            mFigSearchHistory2 = itemView.findViewById(R.id.fig_search_history2);
            mFigSearchHistory3 = itemView.findViewById(R.id.fig_search_history3);
            mFigSearchHistory4 = itemView.findViewById(R.id.fig_search_history4);
            mFigSearchHistory5 = itemView.findViewById(R.id.fig_search_history5);
            mFigSearchHistory6 = itemView.findViewById(R.id.fig_search_history6);
            mFigSearchHistory7 = itemView.findViewById(R.id.fig_search_history7);
            mFigSearchHistory8 = itemView.findViewById(R.id.fig_search_history8);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * These are final and built with the ViewObject, so they are configured in place. There is
         * one params object for the icon and one for each of the eight slots.
         */
        public final ImageViewParams clearParams = new ImageViewParams();
        public final TextViewParams history1Params = new TextViewParams();
        public final TextViewParams history2Params = new TextViewParams();
        public final TextViewParams history3Params = new TextViewParams();
        public final TextViewParams history4Params = new TextViewParams();
        public final TextViewParams history5Params = new TextViewParams();
        public final TextViewParams history6Params = new TextViewParams();
        public final TextViewParams history7Params = new TextViewParams();
        public final TextViewParams history8Params = new TextViewParams();

        public ViewObject() {
            super();
            // Each key is the class name plus the upper-cased view id, so the nine keys differ
            // only in their suffix. For example, slot 8 uses the suffix FIG_SEARCH_HISTORY8.
            clearParams.viewKey = "FigSearchHistoryComponent-FIG_SEARCH_HISTORY_CLEAR";
            history1Params.viewKey = "FigSearchHistoryComponent-FIG_SEARCH_HISTORY1";
            history2Params.viewKey = "FigSearchHistoryComponent-FIG_SEARCH_HISTORY2";
            history3Params.viewKey = "FigSearchHistoryComponent-FIG_SEARCH_HISTORY3";
            history4Params.viewKey = "FigSearchHistoryComponent-FIG_SEARCH_HISTORY4";
            history5Params.viewKey = "FigSearchHistoryComponent-FIG_SEARCH_HISTORY5";
            history6Params.viewKey = "FigSearchHistoryComponent-FIG_SEARCH_HISTORY6";
            history7Params.viewKey = "FigSearchHistoryComponent-FIG_SEARCH_HISTORY7";
            history8Params.viewKey = "FigSearchHistoryComponent-FIG_SEARCH_HISTORY8";
        }

        /**
         * Both reading and writing are left wholly to BaseViewObject. New parcelable state must be
         * written in writeToParcel and read back here in the same order.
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
            // A result of 0 declares that the parcel contents hold no file descriptors.
            return 0;
        }

        /**
         * Required public static field through which Android recreates ViewObject instances from a
         * Parcel. newArray only allocates an array of nulls.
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
