/*
 * Binds one list row holding a single scaling carousel recycler view. The ViewHolder finds that
 * view once, and each bind passes it to the ViewObject's scale parameter object with the line
 * event, extra bundle and component position, leaving the row's layout params as inflated.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.item.FigCarouselScaleRecyclerView;
import com.dallevex.fig.home.params.FigCarouselScaleViewParams;

@ViewComponent(105)
public class FigCarouselScaleComponent extends BaseListLineComponent<FigCarouselScaleComponent.ViewHolder, FigCarouselScaleComponent.ViewObject, FigCarouselScaleComponent.Event> {

    public FigCarouselScaleComponent(LineItem<ViewObject, Event> item, int componentPosition) {
        super(item, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        // The only bind step; unlike the banner components, no row height is set here.
        viewObject.scaleViewParams.bindViewInner(activity, viewHolder.mCarouselScaleRecyclerView, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    static public class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Final, so each ViewObject holds one instance from construction on.
         */
        public final FigCarouselScaleViewParams scaleViewParams = new FigCarouselScaleViewParams();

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

        public ViewObject() {
            // The key is the class name, a hyphen, and the upper-case form of the resource id
            // carousel_scale_recycler_view.
            scaleViewParams.viewKey = "FigCarouselScaleComponent-CAROUSEL_SCALE_RECYCLER_VIEW";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel parcel) {
            // Used by CREATOR; restores base-class state through super.
            super(parcel);
        }

        @Override
        public int describeContents() {
            // No file descriptors in the parcel, so 0.
            return 0;
        }
    }

    @ComponentViewHolder
    static public class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public FigCarouselScaleRecyclerView mCarouselScaleRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View view) {
            // Looked up once, from the constructor. It is null if the layout lacks
            // carousel_scale_recycler_view, and a ClassCastException is thrown if the view there
            // is of another class.
            mCarouselScaleRecyclerView = view.findViewById(R.id.carousel_scale_recycler_view);
        }
    }

    /**
     * Line event type argument; adds nothing to BaseLineEvent.
     */
    static public class Event extends BaseLineEvent {
    }

    static public class ViewKey {
    }
}
