/*
 * Binds one list row made of an image view and two text views. The ViewHolder looks up the three
 * views by resource id when it is constructed, and bindViewHolderInner then hands each view to its
 * matching params object in the ViewObject. Each params object applies its own content to its
 * view, receiving the same line event, the ViewObject's extra bundle and this component's
 * position. The ViewHolder must be built before binding so its view fields are filled; Event adds
 * nothing to the base line event.
 */
package com.dallevex.fig.gamedetail.component;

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
import com.dallevex.fig.gamedetail.impl.R;

@ViewComponent(247)
public class FigTrialGameInfoComponent extends BaseListLineComponent<FigTrialGameInfoComponent.ViewHolder, FigTrialGameInfoComponent.ViewObject, FigTrialGameInfoComponent.Event> {

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Each params object is final and created with the ViewObject, so binding can read it
         * without a null check.
         */
        public final ImageViewParams tipsIconParams = new ImageViewParams();
        public final TextViewParams titleParams = new TextViewParams();
        public final TextViewParams remainTimesParams = new TextViewParams();

        /**
         * Gives each params object a distinct viewKey, each prefixed with this component's class
         * name and ending in a view-specific suffix.
         */
        public ViewObject() {
            tipsIconParams.viewKey = "FigTrialGameInfoComponent-FIG_DETAIL_TRIAL_TIPS_ICON";
            titleParams.viewKey = "FigTrialGameInfoComponent-FIG_DETAIL_TRIAL_TITLE";
            remainTimesParams.viewKey = "FigTrialGameInfoComponent-FIG_DETAIL_TRIAL_TIPS_REMAIN_TIMES";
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
         * Restores only BaseViewObject state, and writeToParcel writes nothing beyond the base
         * class, so the three params fields are not carried across a parcel.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public int describeContents() {
            // No file descriptors are flagged, so the Parcelable contract value 0 is returned.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    public static class Event extends BaseLineEvent {}

    public FigTrialGameInfoComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity context,
                                    @NonNull FigTrialGameInfoComponent.ViewHolder viewHolder,
                                    @NonNull FigTrialGameInfoComponent.ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // All three bindings pass identical event, bundle and position arguments; what differs per
        // view is only the params object and its target view.
        viewObject.tipsIconParams.bindViewInner(context, viewHolder.mFigDetailTrialTipsIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.titleParams.bindViewInner(context, viewHolder.mFigDetailTrialTitle, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.remainTimesParams.bindViewInner(context, viewHolder.mFigDetailTrialTipsRemainTimes, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public ImageView mFigDetailTrialTipsIcon;
        public TextView mFigDetailTrialTitle;
        public TextView mFigDetailTrialTipsRemainTimes;

        /**
         * Looking up the views in the constructor means the fields are set before any bind call
         * reads them.
         */
        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * findViewById returns null for an id absent from the inflated layout, which would leave
         * that field null when it is later bound.
         */
        public void findViewHolderInner(View view) {
            mFigDetailTrialTipsIcon = view.findViewById(R.id.fig_detail_trial_tips_icon);
            mFigDetailTrialTitle = view.findViewById(R.id.fig_detail_trial_title);
            mFigDetailTrialTipsRemainTimes = view.findViewById(R.id.fig_detail_trial_tips_remain_times);
        }
    }

    /**
     * Declares no keys; the keys actually assigned are the literal strings set in ViewObject's
     * constructor.
     */
    public static class ViewKey {
    }
}
