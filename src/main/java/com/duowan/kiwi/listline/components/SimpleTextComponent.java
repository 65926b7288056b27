/*
 * Shows one list line as a single TextView and takes its text, size, color, padding and gravity
 * from a parcelable ViewObject. The framework builds the component for a LineItem and makes a
 * SimpleTextViewHolder from the annotated container layout. It then calls bindViewHolderInner,
 * which pushes every ViewObject field onto the view and sends taps to the line's Event. ViewObject
 * holds only resource ids and plain values, so it can go through a Parcel. Paddings and color are
 * turned into pixels and ARGB only at bind time.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@ViewComponent(layout = R.layout.listline_fl_simple_text_container)
public class SimpleTextComponent extends BaseListLineComponent<SimpleTextComponent.SimpleTextViewHolder,SimpleTextComponent.ViewObject , SimpleTextComponent.Event> {

    /**
     * Hands the line item and its position to the base component, which keeps them for binding and
     * for looking up the line event.
     */
    public SimpleTextComponent(LineItem item, int position) {
        super(item, position);
    }

    /**
     * Every bind sets text, size, color, listener, padding and gravity again, so a recycled holder
     * never keeps values from the line it showed before.
     */
    @Override
    protected void bindViewHolderInner(@NonNull Activity activity,
                                       @NonNull SimpleTextViewHolder holder,
                                       @NonNull ViewObject viewObject,
                                       @NonNull ListLineCallback callback) {
        // textSize is read as scaled pixels, so the default of 12 follows the user's font scale
        // setting.
        holder.mSimpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewObject.textSize);
        holder.mSimpleTextView.setText(viewObject.text);
        // textColorRes is a resource id, and it is resolved against the activity's theme so that
        // theme-dependent color resources give the right value.
        int color = ResourcesCompat.getColor(activity.getResources(),
                viewObject.textColorRes,
                activity.getTheme());
        holder.mSimpleTextView.setTextColor(color);
        // A new listener is set on each bind and replaces the one that captured an earlier
        // ViewObject.
        holder.mSimpleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The event is fetched when the tap happens, not when the view is bound; a null
                // event only skips the callback, and the click is still reported to the auto-track
                // helper.
                if (getLineEvent() != null) {
                    getLineEvent().onLineClick(activity, v, viewObject);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The padding fields hold dimension resource ids, and getDimensionPixelOffset turns each
        // one into whole pixels by truncating; for example, dp16 comes out as 48 px at density 3.
        int paddingLeft = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingLeft);
        int paddingTop = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingTop);
        int paddingRight = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingRight);
        int paddingBottom = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingBottom);

        holder.mSimpleTextView.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

        // The cast needs the TextView's parent in the layout to be a FrameLayout; the gravity
        // places the view inside that parent.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mSimpleTextView.getLayoutParams();
        layoutParams.gravity = viewObject.gravity;
        // Setting the params again makes the view request a fresh layout with the new gravity.
        holder.mSimpleTextView.setLayoutParams(layoutParams);
    }

    /**
     * The holder finds the TextView once, so later binds do not search the view tree.
     */
    @ComponentViewHolder
    public static class SimpleTextViewHolder extends ViewHolder {
        public TextView mSimpleTextView;

        public SimpleTextViewHolder(View view) {
            super(view);
            this.mSimpleTextView = (TextView) view.findViewById(R.id.tv_simple_text);
        }
    }

    /**
     * Defaults are 16dp padding on every side, black 12sp text, left gravity and empty text, so
     * callers set only the fields that differ.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        @DimenRes
        private static final int defaultPadding = R.dimen.dp16;
        @DimenRes
        public int paddingLeft = defaultPadding;
        @DimenRes
        public int paddingRight = defaultPadding;
        @DimenRes
        public int paddingTop = defaultPadding;
        @DimenRes
        public int paddingBottom = defaultPadding;

        @ColorRes
        public int textColorRes = R.color.black;

        public int textSize = 12;

        /**
         * Used as the FrameLayout child gravity during bind, so it places the whole TextView
         * inside its container.
         */
        public int gravity = Gravity.LEFT;

        public String text = "";

        public ViewObject() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, after the base class
         * data; a new field must go in the same place in both methods.
         */
        public ViewObject(Parcel in) {
            super(in);
            paddingLeft = in.readInt();
            paddingRight = in.readInt();
            paddingTop = in.readInt();
            paddingBottom = in.readInt();
            textColorRes = in.readInt();
            textSize = in.readInt();
            gravity = in.readInt();
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(paddingLeft);
            dest.writeInt(paddingRight);
            dest.writeInt(paddingTop);
            dest.writeInt(paddingBottom);
            dest.writeInt(textColorRes);
            dest.writeInt(textSize);
            dest.writeInt(gravity);
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the platform rebuild a ViewObject from a Parcel, as Parcelable requires.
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

    /**
     * Callers subclass this to receive taps; the bind passes in the activity, the tapped view and
     * the bound ViewObject.
     */
    public static abstract class Event extends BaseLineEvent {
        public abstract void onLineClick(Activity activity, View view, ViewObject object);
    }
}
