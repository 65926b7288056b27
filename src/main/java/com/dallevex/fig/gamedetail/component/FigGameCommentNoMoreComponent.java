/*
 * Binds a one-text row that shows comment likes, applying the ViewObject's commentLikes params to
 * the TextView the ViewHolder finds by id. The class does not override the payload overload, so
 * partial binds go through the inherited one. The ViewObject parcels only the base-class fields.
 * Its commentLikes is final, and the field initializer supplies it on both construction paths.
 */
package com.dallevex.fig.gamedetail.component;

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
import com.dallevex.fig.gamedetail.impl.R;

@ViewComponent(123)
public class FigGameCommentNoMoreComponent extends BaseListLineComponent<FigGameCommentNoMoreComponent.ViewHolder, FigGameCommentNoMoreComponent.ViewObject, FigGameCommentNoMoreComponent.Event> {

    public FigGameCommentNoMoreComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback iListLineCallback) {
        // The params apply their stored state to mCommentLikes, passing the line event,
        // extraBundle and row position along with the view.
        viewObject.commentLikes.bindViewInner(activity, holder.mCommentLikes, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Android uses this CREATOR to rebuild instances from a Parcel through the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel parcel) {
                return new ViewObject(parcel);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        /**
         * Being final, it is never reassigned, so both constructors keep the instance created
         * here.
         */
        public final TextViewParams commentLikes = new TextViewParams();

        public ViewObject() {
            // This names the likes params for objects built in code.
            this.commentLikes.viewKey = "FigGameCommentNoMoreComponent-COMMENT_LIKES";
        }

        public ViewObject(Parcel parcel) {
            // This reads back only what the base class wrote, matching writeToParcel below.
            super(parcel);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Nothing beyond the base fields is written, so the Parcel constructor reads nothing
            // beyond super.
            super.writeToParcel(parcel, flags);
        }

        @Override
        public int describeContents() {
            // Zero means the parceled contents carry no file descriptors.
            return 0;
        }
    }

    public static class Event extends BaseLineEvent {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public TextView mCommentLikes;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View view) {
            // The layout must contain this id; findViewById returns null when it is missing.
            mCommentLikes = view.findViewById(R.id.comment_likes);
        }
    }

    public static class ViewKey {
    }
}
