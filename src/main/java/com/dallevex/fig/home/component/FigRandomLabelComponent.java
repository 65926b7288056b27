/*
 * Binds one list row of two game cards. The ViewHolder finds the row's eight views, the ViewObject
 * holds one params object per view, and bindViewHolderInner pairs each params with its view. What
 * each view shows is set on its params before binding, so this component makes no choices of its
 * own: the One params go to the first card's views and the Two params to the second card's.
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
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

/**
 * One row of a random-label module: two game cards side by side, each with cover, name and
 * evaluation. The presenter hides the second card when the row has one game.
 */
@ViewComponent(92)
public class FigRandomLabelComponent extends BaseListLineComponent<FigRandomLabelComponent.ViewHolder, FigRandomLabelComponent.ViewObject, FigRandomLabelComponent.Event> {

    /**
     * componentPosition is kept by the base class as mComponentPosition and passed to every params
     * bind below.
     */
    public FigRandomLabelComponent(LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        // All eight calls pass the same line event, extra bundle and position; only the params and
        // the target view change, the item container of each card first, then its cover, name and
        // evaluation.
        viewObject.itemOneParams.bindViewInner(activity, viewHolder.mItemOne, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.coverOneParams.bindViewInner(activity, viewHolder.mCoverOne, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.nameOneParams.bindViewInner(activity, viewHolder.mNameOne, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.evaluationOneParams.bindViewInner(activity, viewHolder.mEvaluationOne, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The second card is bound the same way even when the row has a single game; whatever its
        // params hold decides how it shows.
        viewObject.itemTwoParams.bindViewInner(activity, viewHolder.mItemTwo, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.coverTwoParams.bindViewInner(activity, viewHolder.mCoverTwo, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.nameTwoParams.bindViewInner(activity, viewHolder.mNameTwo, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.evaluationTwoParams.bindViewInner(activity, viewHolder.mEvaluationTwo, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public View mItemOne;
        public SimpleDraweeView mCoverOne;
        public TextView mNameOne;
        public TextView mEvaluationOne;
        public View mItemTwo;
        public SimpleDraweeView mCoverTwo;
        public TextView mNameTwo;
        public TextView mEvaluationTwo;

        /**
         * Looks up all eight views once per row view. An id missing from the inflated layout
         * leaves its field null, and the matching bind call then gets a null view.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            mItemOne = convertView.findViewById(R.id.fig_random_lable_item1);
            mCoverOne = convertView.findViewById(R.id.fig_random_lable_cover1);
            mNameOne = convertView.findViewById(R.id.fig_random_lable_name1);
            mEvaluationOne = convertView.findViewById(R.id.fig_random_lable_evaluation1);
            mItemTwo = convertView.findViewById(R.id.fig_random_lable_item2);
            mCoverTwo = convertView.findViewById(R.id.fig_random_lable_cover2);
            mNameTwo = convertView.findViewById(R.id.fig_random_lable_name2);
            mEvaluationTwo = convertView.findViewById(R.id.fig_random_lable_evaluation2);
        }
    }

    /**
     * Adds nothing to BaseLineEvent; it fills the component's event type parameter.
     */
    public static class Event extends BaseLineEvent {}

    /**
     * Only base class state is parcelled, as in the other home components.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * The params are final and created with the object, so every ViewObject has all eight and
         * a presenter fills them in place instead of replacing them.
         */
        public final ViewParams itemOneParams = new ViewParams();
        public final SimpleDraweeViewParams coverOneParams = new SimpleDraweeViewParams();
        public final TextViewParams nameOneParams = new TextViewParams();
        public final TextViewParams evaluationOneParams = new TextViewParams();
        public final ViewParams itemTwoParams = new ViewParams();
        public final SimpleDraweeViewParams coverTwoParams = new SimpleDraweeViewParams();
        public final TextViewParams nameTwoParams = new TextViewParams();
        public final TextViewParams evaluationTwoParams = new TextViewParams();

        /**
         * Each viewKey is the component name plus the view's id name, so the eight views of a row
         * get distinct keys.
         */
        public ViewObject() {
            itemOneParams.viewKey = "FigRandomLabelComponent-FIG_RANDOM_LABLE_ITEM1";
            coverOneParams.viewKey = "FigRandomLabelComponent-FIG_RANDOM_LABLE_COVER1";
            nameOneParams.viewKey = "FigRandomLabelComponent-FIG_RANDOM_LABLE_NAME1";
            evaluationOneParams.viewKey = "FigRandomLabelComponent-FIG_RANDOM_LABLE_EVALUATION1";
            itemTwoParams.viewKey = "FigRandomLabelComponent-FIG_RANDOM_LABLE_ITEM2";
            coverTwoParams.viewKey = "FigRandomLabelComponent-FIG_RANDOM_LABLE_COVER2";
            nameTwoParams.viewKey = "FigRandomLabelComponent-FIG_RANDOM_LABLE_NAME2";
            evaluationTwoParams.viewKey = "FigRandomLabelComponent-FIG_RANDOM_LABLE_EVALUATION2";
        }

        /**
         * Field initializers still create the eight params here, but the no-argument constructor
         * does not run, so their viewKey values are not assigned and nothing the presenter put in
         * them is restored.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only base state; ViewObject(Parcel) must read back the same fields in the
            // same order.
            super.writeToParcel(dest, flags);
        }

        /**
         * Lets Parcel rebuild a ViewObject through the Parcel constructor.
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
}
