/*
 * Shows a single cover image inside a constraint layout container as one line of a list. The
 * ViewHolder finds both child views once, when it is built around an inflated item view. The
 * ViewObject holds one params object per view, each tagged with a fixed view key. On each bind,
 * bindViewHolderInner gives every params object its matching view, along with the activity, the
 * line event, the ViewObject's extra bundle and the component position.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

/**
 * The annotation value differs for each of these fig home components (339 here, then 340, 343, 344
 * and 345). Giving two classes the same value would make them indistinguishable by it.
 */
@ViewComponent(339)
public class FigRecommendCommonComponent extends BaseListLineComponent<FigRecommendCommonComponent.ViewHolder, FigRecommendCommonComponent.ViewObject, FigRecommendCommonComponent.Event> {
    /**
     * Holds no state of its own; the line item and its position go straight to the base class.
     */
    public FigRecommendCommonComponent(@NonNull LineItem<ViewObject, Event> item, int position) {
        super(item, position);
    }

    public static class ViewKey {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public androidx.constraintlayout.widget.ConstraintLayout mRecommendCommon;
        public com.facebook.drawee.view.SimpleDraweeView mRecommendCover;

        /**
         * The lookup runs in the constructor, so both fields are filled once per holder and reused
         * on every later bind. findViewById returns null when the inflated layout lacks an id.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mRecommendCommon = itemView.findViewById(R.id.recommend_common);
            mRecommendCover = itemView.findViewById(R.id.recommend_cover);
        }
    }

    /**
     * Per-row data for this component. Each params field is final and created with the object, so
     * callers fill the existing params rather than replace them.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public final ConstraintLayoutParams recommendCommonParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams recommendCoverParams = new SimpleDraweeViewParams();

        public ViewObject() {
            super();
            // Each key is the class name, a hyphen, then the view id in upper case. For example,
            // recommend_cover becomes "FigRecommendCommonComponent-RECOMMEND_COVER".
            recommendCommonParams.viewKey = "FigRecommendCommonComponent-RECOMMEND_COMMON";
            recommendCoverParams.viewKey = "FigRecommendCommonComponent-RECOMMEND_COVER";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the base class's data is written. A field added to this class must be written
            // here and read back in the Parcel constructor in the same order.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Android finds this public static CREATOR to rebuild ViewObjects from a parcel. newArray
         * returns an array of nulls of the requested size.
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
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Each params object gets only the view it was declared for. The line event, the extra
        // bundle and the position are the same for both calls.
        viewObject.recommendCommonParams.bindViewInner(activity, viewHolder.mRecommendCommon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.recommendCoverParams.bindViewInner(activity, viewHolder.mRecommendCover, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }
}
