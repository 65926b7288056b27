/*
 * Builds the end-of-list row from three views: a ConstraintLayout container, an icon and a text
 * line. Each view has a matching params field in ViewObject. bindViewHolderInner binds the three
 * pairs one after another, passing each the same extra bundle and row position plus a getLineEvent
 * result. The holder resolves the views once per instance, so later binds only push data.
 * Parceling delegates to BaseViewObject and writes none of the params fields.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

@ViewComponent(175)
public class FigGameLibraryNoMoreComponent extends BaseListLineComponent<FigGameLibraryNoMoreComponent.ViewHolder, FigGameLibraryNoMoreComponent.ViewObject, FigGameLibraryNoMoreComponent.Event> {
    /**
     * Passes the line item and the row position to the base class; nothing else is stored here.
     */
    public FigGameLibraryNoMoreComponent(LineItem<FigGameLibraryNoMoreComponent.ViewObject, FigGameLibraryNoMoreComponent.Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, FigGameLibraryNoMoreComponent.ViewHolder viewHolder, FigGameLibraryNoMoreComponent.ViewObject viewObject, ListLineCallback listLineCallback) {
        // The container is bound first and its icon and text after it; getLineEvent is called once
        // for each of the three views.
        viewObject.noMoreContentParams.bindViewInner(activity, viewHolder.mFigNoMoreContent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.noMoreIconParams.bindViewInner(activity, viewHolder.mFigSearchNoMoreIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.noMoreViewParams.bindViewInner(activity, viewHolder.mFigSearchNoMoreView, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }


    public static class ViewObject extends BaseViewObject implements Parcelable {
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public FigGameLibraryNoMoreComponent.ViewObject createFromParcel(Parcel in) {
                return new FigGameLibraryNoMoreComponent.ViewObject(in);
            }

            @Override
            public FigGameLibraryNoMoreComponent.ViewObject[] newArray(int size) {
                return new FigGameLibraryNoMoreComponent.ViewObject[size];
            }
        };

        /**
         * Each params type matches its target: ConstraintLayoutParams for the container,
         * ImageViewParams for the icon and TextViewParams for the text, so each must be paired
         * with the view of the same kind.
         */
        public final ConstraintLayoutParams noMoreContentParams = new ConstraintLayoutParams();
        public final ImageViewParams noMoreIconParams = new ImageViewParams();
        public final TextViewParams noMoreViewParams = new TextViewParams();
        {
            // Keys are matched as written, prefix included, so any code that looks views up by key
            // must use these exact strings and not this class's name.
            noMoreContentParams.viewKey = "FigSearchNoMoreComponent-FIG_NO_MORE_CONTENT";
            noMoreIconParams.viewKey = "FigSearchNoMoreComponent-FIG_SEARCH_NO_MORE_ICON";
            noMoreViewParams.viewKey = "FigSearchNoMoreComponent-FIG_SEARCH_NO_MORE_VIEW";
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors or other special objects are in the parcel.
            return 0;
        }

        public ViewObject() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only base-class state is written; on reading, the three params fields are new
            // objects carrying only the keys set in the initializer.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            // Field initializers and the key block run after this super call, so a restored object
            // is never left without its params objects.
            super(in);
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public ConstraintLayout mFigNoMoreContent;
        public ImageView mFigSearchNoMoreIcon;
        public TextView mFigSearchNoMoreView;

        public ViewHolder(View itemView) {
            super(itemView);

            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            // Each cast must agree with the view type under that id in the layout, or a
            // ClassCastException is thrown while the holder is being built.
            mFigNoMoreContent = (ConstraintLayout) itemView.findViewById(R.id.cl_no_more_content);
            mFigSearchNoMoreIcon = (ImageView) itemView.findViewById(R.id.fig_search_no_more_icon);
            mFigSearchNoMoreView = (TextView) itemView.findViewById(R.id.fig_search_no_more_view);
        }

    }

    /**
     * Adds nothing to BaseLineEvent; it only fills the event type parameter.
     */
    public static class Event extends BaseLineEvent {

    }

    public static class ViewKey {


    }
}
