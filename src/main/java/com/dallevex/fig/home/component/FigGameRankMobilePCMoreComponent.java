/*
 * Binds the trailing row of the ranking list, which has a group container and a drawee image view.
 * The ViewHolder finds both views once by id, and the ViewObject holds a params object for each.
 * bindViewHolderInner passes each params object its view, along with the activity, line event,
 * extraBundle and component position. Parceling carries only BaseViewObject state.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

@ViewComponent(190)
public class FigGameRankMobilePCMoreComponent extends BaseListLineComponent<
        FigGameRankMobilePCMoreComponent.ViewHolder,
        FigGameRankMobilePCMoreComponent.ViewObject,
        FigGameRankMobilePCMoreComponent.Event> {

    public static class Event extends BaseLineEvent {}

    public static class ViewKey {}

    /**
     * componentPosition goes to the base class and comes back as mComponentPosition in each binder
     * call.
     */
    public FigGameRankMobilePCMoreComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Runs on every bind, so both views are given the current viewObject's params even when the
     * holder previously showed another row.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity,
                                    @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject,
                                    @NonNull ListLineCallback listLineCallback) {
        viewObject.itemGroupParams.bindViewInner(activity, viewHolder.mFigRankItemGroup, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.moreItemActionParams.bindViewInner(activity, viewHolder.mFigRankMoreItemAction, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        /**
         * These fields are null if the layout lacks fig_rank_item_group or
         * fig_rank_more_item_action, and that null is what the binders receive.
         */
        public ConstraintLayout mFigRankItemGroup;
        public SimpleDraweeView mFigRankMoreItemAction;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Called once from the constructor; field and id names differ, so renaming an id in the
         * layout has to be mirrored here.
         */
        public void findViewHolderInner(View itemView) {
            mFigRankItemGroup = itemView.findViewById(R.id.fig_rank_item_group);
            mFigRankMoreItemAction = itemView.findViewById(R.id.fig_rank_more_item_action);
        }

    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final ConstraintLayoutParams itemGroupParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams moreItemActionParams = new SimpleDraweeViewParams();

        /**
         * The keys follow the fully-qualified-class-name, hyphen, view-name pattern, which keeps
         * them distinct from the other components' keys.
         */
        public ViewObject() {
            itemGroupParams.viewKey = "com.dallevex.fig.home.component.FigGameRankMobilePCMoreComponent-FIG_RANK_ITEM_GROUP";
            moreItemActionParams.viewKey = "com.dallevex.fig.home.component.FigGameRankMobilePCMoreComponent-FIG_RANK_MORE_ITEM_ACTION";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only base state is written; neither params object goes into the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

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

        /**
         * Reads base state only; the two viewKey values set by the no-argument constructor are not
         * assigned on this path.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

    }
}
