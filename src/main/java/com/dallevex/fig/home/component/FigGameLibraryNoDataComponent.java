/*
 * Shows a single text line in a list row for the case where the game library has no data. The
 * ViewHolder looks up the one TextView when it is created. The ViewObject carries a TextViewParams
 * with a fixed view key. bindViewHolderInner joins the two on every bind, and parceling goes
 * through BaseViewObject alone.
 */
package com.dallevex.fig.home.component;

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
import com.dallevex.fig.home.R;

@ViewComponent(174)
public class FigGameLibraryNoDataComponent extends BaseListLineComponent<FigGameLibraryNoDataComponent.ViewHolder, FigGameLibraryNoDataComponent.ViewObject, FigGameLibraryNoDataComponent.Event> {
    /**
     * Hands the line item and this row's position to the base component; that position comes back
     * as mComponentPosition at bind time.
     */
    public FigGameLibraryNoDataComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // The params object, not this class, applies content to the view; it also receives the
        // line event, the view object's extra bundle and the row position, so it can act on all
        // three.
        viewObject.noDataTextParams.bindViewInner(activity, viewHolder.mFigGameLibraryTextNoData, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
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
         * The reference is final, so bindViewHolderInner always reaches this same params object,
         * though its own fields may still be changed.
         */
        public final TextViewParams noDataTextParams = new TextViewParams();
        {
            // An instance initializer runs after the super call of whichever constructor is used,
            // so objects rebuilt through the Parcel constructor get this key too.
            noDataTextParams.viewKey = "FigGameLibraryNoDataComponent-FIG_GAME_LIBRARY_TEXT_NO_DATA";
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no special objects such as file descriptors.
            return 0;
        }
        public ViewObject() {}

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only what BaseViewObject writes; noDataTextParams is not written here, so a
            // read-back object starts from a new params object holding just the key above.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
        }

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public TextView mFigGameLibraryTextNoData;

        public ViewHolder(View itemView) {
            super(itemView);

            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            // The cast must match the view type in the layout, or a ClassCastException is thrown
            // when the holder is built.
            mFigGameLibraryTextNoData = (TextView) itemView.findViewById(R.id.fig_game_library_text_no_data);
        }

    }

    /**
     * Declares no members; it exists to fill the event type parameter of BaseListLineComponent.
     */
    public static class Event extends BaseLineEvent {

    }

    public static class ViewKey {


    }
}
