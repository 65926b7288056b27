/*
 * Shows a single image view as a list entry: a lone SimpleDraweeView with no container of its own.
 * The ViewHolder finds the one view when it is built. The ViewObject holds a single params object
 * keyed for it. bindViewHolderInner passes that params object the view, activity, line event,
 * extra bundle and position, so everything the entry shows is set on that one params object.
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
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

/**
 * The value 345 is this component's own among the fig home components, which use 339 to 345.
 */
@ViewComponent(345)
public class FigScoreGameEpxMoreComponent extends BaseListLineComponent<FigScoreGameEpxMoreComponent.ViewHolder, FigScoreGameEpxMoreComponent.ViewObject, FigScoreGameEpxMoreComponent.Event> {
    /**
     * Passes the line item and position straight to the base class and keeps nothing itself.
     */
    public FigScoreGameEpxMoreComponent(LineItem<ViewObject, Event> item, int position) {
        super(item, position);
    }

    public static class ViewKey {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        /**
         * The only view in this component. The layout must contain fig_rank_more_item_action, or
         * findViewById leaves this field null.
         */
        public com.facebook.drawee.view.SimpleDraweeView mFigRankMoreItemAction;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mFigRankMoreItemAction = itemView.findViewById(R.id.fig_rank_more_item_action);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * One final params object, matching the single holder view.
         */
        public final SimpleDraweeViewParams figRankMoreItemActionParams = new SimpleDraweeViewParams();

        public ViewObject() {
            super();
            // The key is the class name plus the upper-cased view id, following the same pattern
            // as the other components.
            figRankMoreItemActionParams.viewKey = "FigScoreGameEpxMoreComponent-FIG_RANK_MORE_ITEM_ACTION";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the base class's data goes into the parcel. The params field is not written
            // here.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * The CREATOR Android needs to rebuild ViewObjects from a parcel. newArray returns nulls.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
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

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        // The single bind call gives the image params its view along with the activity, line
        // event, extra bundle and position.
        viewObject.figRankMoreItemActionParams.bindViewInner(activity, viewHolder.mFigRankMoreItemAction, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }
}
