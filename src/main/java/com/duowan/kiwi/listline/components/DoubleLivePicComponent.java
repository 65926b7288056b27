/*
 * Binds a row holding two live-picture cells side by side, each driven by a
 * SimpleLivePicViewHolder with its own IncludeParams. bindViewHolderInner hands each cell its
 * params, the row event, a cell index and the shared extra data. It then tells the event that both
 * cells are bound. ViewObject holds the two params objects and parcels them after the base fields.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

@ViewComponent(2131689530)
public class DoubleLivePicComponent extends BaseListLineComponent<DoubleLivePicComponent.DoubleLiveViewHolder,
        DoubleLivePicComponent.ViewObject, DoubleLivePicComponent.Event> {
    public DoubleLivePicComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    protected void bindViewHolderInner(@NonNull Activity context, @NonNull DoubleLiveViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback list) {
        // Cell indices flatten rows into a two-column sequence: the component at position 3 gives
        // its left cell index 6 and its right cell index 7.
        holder.mLeftViewHolder.bindParams(context, viewObject.leftParams, getLineEvent(), mComponentPosition * 2 , viewObject.extra);
        holder.mRightViewHolder.bindParams(context, viewObject.rightParams, getLineEvent(), mComponentPosition * 2 + 1, viewObject.extra);
        // Called only after both cells are bound, so the event sees the finished holder.
        if (getLineEvent() != null) {
            getLineEvent().onLinesBound(holder, viewObject, mComponentPosition);
        }
    }

    @ComponentViewHolder
    public static final class DoubleLiveViewHolder extends ViewHolder {
        public SimpleLivePicViewHolder mLeftViewHolder;
        public SimpleLivePicViewHolder mRightViewHolder;

        public DoubleLiveViewHolder(View itemView) {
            super(itemView);
            // Each half of the layout is wrapped in its own SimpleLivePicViewHolder once, at
            // holder creation, and reused on every bind.
            View leftView = itemView.findViewById(R.id.container_double_live_left);
            View rightView = itemView.findViewById(R.id.container_double_live_right);

            mLeftViewHolder = new SimpleLivePicViewHolder(leftView);
            mRightViewHolder = new SimpleLivePicViewHolder(rightView);
        }
    }

    public static final class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Each side starts with its own fresh params object rather than null.
         */
        @NonNull
        public SimpleLivePicViewHolder.IncludeParams leftParams = new SimpleLivePicViewHolder.IncludeParams();
        @NonNull
        public SimpleLivePicViewHolder.IncludeParams rightParams = new SimpleLivePicViewHolder.IncludeParams();

        public ViewObject() {
            // Distinct view keys tell the two cells apart. Only this constructor sets them; a
            // parcelled object carries whatever keys were written into it.
            leftParams.rootParams.viewKey = "DoubleLivePicComponent-left_include_view";
            rightParams.rootParams.viewKey = "DoubleLivePicComponent-right_include_view";
        }


        protected ViewObject(Parcel in) {
            super(in);
            // Read order must match writeToParcel: left first, then right, each loaded with
            // IncludeParams' class loader.
            leftParams = in.readParcelable(SimpleLivePicViewHolder.IncludeParams.class.getClassLoader());
            rightParams = in.readParcelable(SimpleLivePicViewHolder.IncludeParams.class.getClassLoader());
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(leftParams, flags);
            dest.writeParcelable(rightParams, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class ViewKey {
    }

    public static class ViewId {
    }

    public static class Event extends BaseLineEvent {
        /**
         * Empty by default; override to post-process the holder once both cells are bound, given
         * the row's component position.
         */
        public void onLinesBound(DoubleLiveViewHolder viewHolder, ViewObject viewObject, int position) {
        }
    }
}
