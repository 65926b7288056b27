/*
 * Renders a plain spacer row in a list line: one view whose height and background colour come from
 * resource ids held in ViewObject. The framework wraps the inflated item in BlankViewHolder and
 * then calls bindViewHolderInner with the row's ViewObject. That call forces full span in
 * staggered grids, resolves the colour against the activity, and sizes the view from the dimension
 * resource. ViewObject travels through a Parcel, with the base fields first and then its own two
 * ints.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

@ViewComponent(LAYOUT_ID)
public class BlankComponent extends BaseListLineComponent<BlankComponent.BlankViewHolder, BlankComponent.ViewObject, BlankComponent.Event> {

    public static final int LAYOUT_ID = R.layout.item_blank;

    public BlankComponent(LineItem lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    protected void bindViewHolderInner(@NonNull Activity context, @NonNull BlankViewHolder holder, @NonNull BlankComponent.ViewObject viewObject, @NonNull ListLineCallback list) {
        // In a staggered grid the spacer would otherwise occupy a single column; full span
        // stretches it across every column. Params from other layout managers are left untouched.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        holder.setBackgroundColor(ContextCompat.getColor(context, viewObject.backgroundColor));
        holder.setHeightDimen(viewObject.heightDimen);
    }

    @ComponentViewHolder
    public static class BlankViewHolder extends ViewHolder {

        /**
         * Looked up once by id in the constructor; every setter acts on this child rather than on
         * itemView.
         */
        View blankView;

        public BlankViewHolder(View itemView) {
            super(itemView);
            blankView = itemView.findViewById(R.id.blank_view);
        }

        public void setBackgroundResource(int resId) {
            blankView.setBackgroundResource(resId);
        }

        public void setBackgroundColor(int color) {
            blankView.setBackgroundColor(color);
        }

        public void setHeightDimen(@DimenRes int dimenRes) {
            // getDimension returns pixels as a float, and the cast below truncates it, so 8.75px
            // becomes 8px. Resources come from the application context, not from the activity
            // being bound.
            float height = BaseApp.gContext.getResources().getDimension(dimenRes);
            // The blank view must sit in a FrameLayout; any other parent type makes this cast
            // throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) blankView.getLayoutParams());
            layoutParams.height = (int) height;
            // Setting the mutated params back makes the view request a layout pass, so the new
            // height takes effect.
            blankView.setLayoutParams(layoutParams);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Defaults to the dp8 dimension and a transparent colour when the caller sets nothing.
         */
        @DimenRes
        public int heightDimen = R.dimen.dp8;
        @ColorRes
        public int backgroundColor = R.color.transparent;

        public ViewObject() {
        }

        public ViewObject(Parcel in) {
            super(in);
            // Reads must follow writeToParcel's order exactly: base fields, then height, then
            // colour.
            heightDimen = in.readInt();
            backgroundColor = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(heightDimen);
            dest.writeInt(backgroundColor);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
}
