/*
 * Binds one icon and three text views of a search line from a ViewObject. The ViewHolder finds
 * those four views once, when it is built. The ViewObject holds one params object per view, and
 * each is tagged with a fixed viewKey in the no-arg constructor. On bind, each params object is
 * paired with its matching view in the holder. The component's generic parameters join the holder,
 * the ViewObject and an Event that adds nothing to BaseLineEvent.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

@ViewComponent(347)
public class FigSearchFeedbackComponent extends BaseListLineComponent<FigSearchFeedbackComponent.ViewHolder, FigSearchFeedbackComponent.ViewObject, FigSearchFeedbackComponent.Event> {

    /**
     * The line item supplies this component's ViewObject and Event types. componentPosition is
     * stored by the base class and later passed to every bind call as mComponentPosition.
     */
    public FigSearchFeedbackComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        viewObject.emptyIconParams.bindViewInner(activity, viewHolder.mFigSearchEmptyIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.emptyTipsParams.bindViewInner(activity, viewHolder.mFigSearchEmptyTips, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.emptyCommitFeedbackParams.bindViewInner(activity, viewHolder.mFigSearchEmptyCommitFeedback, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.emptyFeedbackParams.bindViewInner(activity, viewHolder.mFigSearchEmptyFeedback, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Empty subclass whose only role is to fill the Event type argument of the component.
     */
    public static class Event extends BaseLineEvent {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public ImageView mFigSearchEmptyIcon;
        public TextView mFigSearchEmptyTips;
        public TextView mFigSearchEmptyCommitFeedback;
        public TextView mFigSearchEmptyFeedback;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looking the views up in the constructor means bind never repeats findViewById. An id
            // that is missing from the inflated layout leaves its field null.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mFigSearchEmptyIcon = itemView.findViewById(R.id.fig_search_empty_icon);
            mFigSearchEmptyTips = itemView.findViewById(R.id.fig_search_empty_tips);
            mFigSearchEmptyCommitFeedback = itemView.findViewById(R.id.fig_search_empty_commit_feedback);
            mFigSearchEmptyFeedback = itemView.findViewById(R.id.fig_search_empty_feedback);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * The params are final and created along with the ViewObject, so callers fill them in
         * place instead of replacing them.
         */
        public final ImageViewParams emptyIconParams = new ImageViewParams();
        public final TextViewParams emptyTipsParams = new TextViewParams();
        public final TextViewParams emptyCommitFeedbackParams = new TextViewParams();
        public final TextViewParams emptyFeedbackParams = new TextViewParams();

        public ViewObject() {
            super();
            // Each key joins the component class name with an upper-case form of the view id,
            // which keeps the four keys distinct within this component.
            emptyIconParams.viewKey = "FigSearchFeedbackComponent-FIG_SEARCH_EMPTY_ICON";
            emptyTipsParams.viewKey = "FigSearchFeedbackComponent-FIG_SEARCH_EMPTY_TIPS";
            emptyCommitFeedbackParams.viewKey = "FigSearchFeedbackComponent-FIG_SEARCH_EMPTY_COMMIT_FEEDBACK";
            emptyFeedbackParams.viewKey = "FigSearchFeedbackComponent-FIG_SEARCH_EMPTY_FEEDBACK";
        }

        /**
         * Reading delegates entirely to BaseViewObject, and writeToParcel does the same. Any field
         * later given parcel state must be written and read back in the same order in both places.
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
            // Zero is the Parcelable value for contents that hold no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR to rebuild ViewObject instances from a
         * Parcel. newArray returns an array whose slots are all null.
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
