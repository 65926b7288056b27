/*
 * Draws the "no more moments" row at the end of a user-moment list as a single TextView. The
 * framework creates the ViewHolder, which finds the TextView, and bindViewHolderInner hands the
 * ViewObject's textParams that view with the line event, extra bundle and position. Parcelling
 * keeps only the base-class state.
 */
package com.dallevex.fig.userinfo.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.fig.userinfo.impl.R;

@ViewComponent(195)
public class FigNoMoreUserMomentComponent extends BaseListLineComponent<FigNoMoreUserMomentComponent.ViewHolder, FigNoMoreUserMomentComponent.ViewObject, FigNoMoreUserMomentComponent.Event> {

    public static class ViewKey {
    }

    public static class Event extends BaseLineEvent {
    }

    public FigNoMoreUserMomentComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder vh, @NonNull ViewObject viewObj, @NonNull ListLineCallback adapter) {
        // Text and styling come entirely from textParams; this component adds none of its own.
        viewObj.textParams.bindViewInner(activity, vh.mNoMoreView, getLineEvent(), viewObj.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public TextView mNoMoreView;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        public void findViewHolderInner(View convertView) {
            // The layout must contain this id, or mNoMoreView is null when bound.
            mNoMoreView = convertView.findViewById(R.id.tv_no_more_moment_view);

        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        public ViewObject() {
            // The viewKey names this view for its params.
            textParams.viewKey = "FigNoMoreGameComponent-NO_MORE_VIEW";
        }

        /**
         * Final, so callers configure this instance in place rather than replacing it.
         */
        public final TextViewParams textParams = new TextViewParams();

        public ViewObject(Parcel in) {
            // Only base-class state is read back from the parcel.
            super(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only base-class state; textParams is not included.
            super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }
}
