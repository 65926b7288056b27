/*
 * Binds two recommendation entries into one search line. Each entry is a LinearLayout container
 * holding a rank text view and a display text view. The ViewHolder finds all six views once. The
 * ViewObject keeps a matching params object for each view, keyed by a fixed viewKey. On bind, each
 * params object is applied to its view with the line event, the extra bundle and the position.
 * Event adds nothing to BaseLineEvent.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

@ViewComponent(351)
public class FigSearchRecommendItemComponent extends BaseListLineComponent<FigSearchRecommendItemComponent.ViewHolder, FigSearchRecommendItemComponent.ViewObject, FigSearchRecommendItemComponent.Event> {

    /**
     * The line item supplies the ViewObject and Event. componentPosition is kept by the base class
     * and returned as mComponentPosition at bind time.
     */
    public FigSearchRecommendItemComponent(LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        viewObject.child1Params.bindViewInner(activity, viewHolder.mFigSearchChildItem1, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.child1RankParams.bindViewInner(activity, viewHolder.mFigSearchChildItem1Rank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.child1DisplayParams.bindViewInner(activity, viewHolder.mFigSearchChildItem1Display, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.child2Params.bindViewInner(activity, viewHolder.mFigSearchChildItem2, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.child2RankParams.bindViewInner(activity, viewHolder.mFigSearchChildItem2Rank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.child2DisplayParams.bindViewInner(activity, viewHolder.mFigSearchChildItem2Display, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Only fills the Event type argument of the component.
     */
    public static class Event extends BaseLineEvent {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        /**
         * Each entry is a container plus two text views. For example, entry 2 is
         * mFigSearchChildItem2 holding mFigSearchChildItem2Rank and mFigSearchChildItem2Display.
         */
        public LinearLayout mFigSearchChildItem1;
        public TextView mFigSearchChildItem1Rank;
        public TextView mFigSearchChildItem1Display;
        public LinearLayout mFigSearchChildItem2;
        public TextView mFigSearchChildItem2Rank;
        public TextView mFigSearchChildItem2Display;

        public ViewHolder(View itemView) {
            super(itemView);
            // Doing the lookup once here spares every bind a findViewById search. An id absent
            // from the layout leaves that field null.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mFigSearchChildItem1 = itemView.findViewById(R.id.fig_search_child_item1);
            mFigSearchChildItem1Rank = itemView.findViewById(R.id.fig_search_child_item1_rank);
            mFigSearchChildItem1Display = itemView.findViewById(R.id.fig_search_child_item1_display);
            mFigSearchChildItem2 = itemView.findViewById(R.id.fig_search_child_item2);
            mFigSearchChildItem2Rank = itemView.findViewById(R.id.fig_search_child_item2_rank);
            mFigSearchChildItem2Display = itemView.findViewById(R.id.fig_search_child_item2_display);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * The containers use a plain ViewParams because their targets are LinearLayouts, not text
         * views. The rank and display views use TextViewParams.
         */
        public final ViewParams child1Params = new ViewParams();
        public final TextViewParams child1RankParams = new TextViewParams();
        public final TextViewParams child1DisplayParams = new TextViewParams();
        /**
         * Entry 2 mirrors entry 1 field for field. The index in each field name must match the
         * holder field and layout id it is bound to.
         */
        public final ViewParams child2Params = new ViewParams();
        public final TextViewParams child2RankParams = new TextViewParams();
        public final TextViewParams child2DisplayParams = new TextViewParams();

        public ViewObject() {
            super();
            // Each key is the class name plus the upper-cased view id, giving six distinct keys.
            // For example, entry 1's rank is keyed FIG_SEARCH_CHILD_ITEM1_RANK.
            child1Params.viewKey = "FigSearchRecommendItemComponent-FIG_SEARCH_CHILD_ITEM1";
            child1RankParams.viewKey = "FigSearchRecommendItemComponent-FIG_SEARCH_CHILD_ITEM1_RANK";
            child1DisplayParams.viewKey = "FigSearchRecommendItemComponent-FIG_SEARCH_CHILD_ITEM1_DISPLAY";
            child2Params.viewKey = "FigSearchRecommendItemComponent-FIG_SEARCH_CHILD_ITEM2";
            child2RankParams.viewKey = "FigSearchRecommendItemComponent-FIG_SEARCH_CHILD_ITEM2_RANK";
            child2DisplayParams.viewKey = "FigSearchRecommendItemComponent-FIG_SEARCH_CHILD_ITEM2_DISPLAY";
        }

        /**
         * Reading and writing are both left to BaseViewObject. State added to this class must be
         * written and read back in the same order.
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
            // Zero means the contents carry no file descriptors.
            return 0;
        }

        /**
         * Android requires this public static CREATOR to rebuild the ViewObject from a Parcel.
         * newArray only allocates null slots.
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
