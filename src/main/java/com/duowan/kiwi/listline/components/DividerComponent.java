/*
 * Binds a configurable divider row: an item view whose background and vertical padding frame an
 * inner line with its own colour, height, side margins and visibility. bindViewHolderInner either
 * collapses the whole row when visible is false, or restores it and applies every ViewObject
 * field. All of those fields are resource ids resolved through the bound activity.
 * DividerViewHolder caches the inner line, and ViewObject carries the settings through a Parcel in
 * a fixed field order.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

@ViewComponent(LAYOUT_ID)
public class DividerComponent  extends BaseListLineComponent<DividerComponent.DividerViewHolder, DividerComponent.ViewObject, DividerComponent.Event> {
    public static final int LAYOUT_ID = R.layout.live_pair_divider;

    public DividerComponent(LineItem lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    protected void bindViewHolderInner(@NonNull Activity context, @NonNull DividerViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback list) {
        // Logs and leaves the holder as it was when no view object arrives.
        if (viewObject == null) {
            KLog.error("DividerComponent", "viewObject is null");
            return;
        }
        // Hiding needs both GONE and a zero height on the item view, and requestLayout applies the
        // height change. The early return leaves the colours, padding and line settings from the
        // previous bind in place.
        if (!viewObject.visible) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.getLayoutParams().height = 0;
            holder.itemView.requestLayout();
            return;
        } else {
            // Holders are reused, so a row collapsed on an earlier bind must be made visible again
            // and its height restored to WRAP_CONTENT before it is styled.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        holder.itemView.setBackgroundResource(viewObject.backgroundColor);
        holder.divider.setBackgroundResource(viewObject.dividerColor);
        // getDimensionPixelOffset truncates the pixel value, so a 1.5px dimension becomes 1.
        // Horizontal padding is always zero here; side insets come from the line's margins
        // instead.
        holder.itemView.setPadding(0, context.getResources().getDimensionPixelOffset(viewObject.paddingTop), 0, context.getResources().getDimensionPixelOffset(viewObject.paddingBottom));
        holder.divider.getLayoutParams().height = context.getResources().getDimensionPixelOffset(viewObject.dividerHeight);
        holder.divider.setVisibility(viewObject.dividerVisible ? View.VISIBLE : View.GONE);
        // The line's parent must supply margin-capable params or this cast throws. It is the same
        // params object that received the new height two lines above.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams();
        marginLayoutParams.setMargins(context.getResources().getDimensionPixelOffset(viewObject.marginLeft), 0, context.getResources().getDimensionPixelOffset(viewObject.marginRight), 0);
        // Both params objects were mutated in place, so setting them again triggers the layout
        // pass that applies the new height and margins.
        holder.itemView.setLayoutParams(holder.itemView.getLayoutParams());
        holder.divider.setLayoutParams(marginLayoutParams);
    }

    @ComponentViewHolder
    public static class DividerViewHolder extends ViewHolder {
        /**
         * Inner line view found by id; the binder styles it separately from the item view around
         * it.
         */
        public View divider;
        public DividerViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.view_divider);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Every style field is a resource id, not a pixel or colour value. Defaults are the page
         * white background and divider line colour, dp0_half for top padding and line height, and
         * dp0 for the rest.
         */
        @ColorRes
        public int backgroundColor = R.color.kiwi_page_bg_white_color;
        @ColorRes
        public int dividerColor = R.color.kiwi_divider_line_color;
        @DimenRes
        public int paddingTop = R.dimen.dp0_half;
        @DimenRes
        public int dividerHeight = R.dimen.dp0_half;
        @DimenRes
        public int marginLeft = R.dimen.dp0;
        @DimenRes
        public int marginRight = R.dimen.dp0;
        @DimenRes
        public int paddingBottom = R.dimen.dp0;
        /**
         * dividerVisible hides only the inner line and keeps the padding and background; visible
         * collapses the whole row.
         */
        public boolean dividerVisible = true;
        public boolean visible = true;

        public ViewObject() {
        }

        public ViewObject(Parcel in) {
            super(in);
            backgroundColor = in.readInt();
            dividerColor = in.readInt();
            paddingTop = in.readInt();
            dividerHeight = in.readInt();
            marginLeft = in.readInt();
            marginRight = in.readInt();
            paddingBottom = in.readInt();
            // Booleans travel as ints: the writer stores 1 or 0, and any value other than 1 reads
            // back as false. Field order must match writeToParcel.
            dividerVisible = in.readInt() == 1;
            visible = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(backgroundColor);
            dest.writeInt(dividerColor);
            dest.writeInt(paddingTop);
            dest.writeInt(dividerHeight);
            dest.writeInt(marginLeft);
            dest.writeInt(marginRight);
            dest.writeInt(paddingBottom);
            dest.writeInt(dividerVisible ? 1 : 0);
            dest.writeInt(visible ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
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
