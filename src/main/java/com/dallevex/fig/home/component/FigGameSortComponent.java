/*
 * Binds the single text view of a sort row. The ViewHolder finds sort_name once, and the
 * ViewObject holds its TextViewParams. Each bind passes that view to bindViewInner with the
 * activity, line event, extraBundle and position. Parceling carries only BaseViewObject state.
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

@ViewComponent(294)
public class FigGameSortComponent extends BaseListLineComponent<
        FigGameSortComponent.ViewHolder,
        FigGameSortComponent.ViewObject,
        FigGameSortComponent.Event> {

    public static class Event extends BaseLineEvent {}

    public static class ViewKey {}

    public FigGameSortComponent(LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Rebinds the label on every call, so a reused holder is always given the current row's params
     * rather than the previous row's.
     */
    @Override
    public void bindViewHolderInner(Activity activity,
                                    ViewHolder viewHolder,
                                    ViewObject viewObject,
                                    ListLineCallback listLineCallback) {
        viewObject.sortNameParams.bindViewInner(activity, viewHolder.mSortName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public TextView mSortName;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            // Stays null if the inflated layout has no sort_name view, and that null is then what
            // the binder receives.
            mSortName = itemView.findViewById(R.id.sort_name);
        }

    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final TextViewParams sortNameParams = new TextViewParams();

        public ViewObject() {
            // Unlike the two rank components, this key uses the simple class name as its prefix.
            sortNameParams.viewKey = "FigGameSortComponent-SORT_NAME";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes base state only; sortNameParams is not written.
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
         * Only base state is restored; sortNameParams is a fresh instance without the key that the
         * no-argument constructor sets.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

    }
}
