/*
 * Binds a reply-header row with two texts, a header and a reply count, from a parcelable
 * ViewObject into the TextViews its ViewHolder finds by id. A full bind applies both params. A
 * bind with payloads applies only the count params and leaves the header as it is; an empty
 * payload list falls back to the full bind. The payload content is never read, so the count params
 * must already hold the new value when the partial bind runs. Both params are written to a Parcel
 * and read back in a fixed order.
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

import java.util.List;

@ViewComponent(125)
public class FigGameCommentReplyHeaderComponent extends BaseListLineComponent<FigGameCommentReplyHeaderComponent.ViewHolder, FigGameCommentReplyHeaderComponent.ViewObject, FigGameCommentReplyHeaderComponent.Event> {

    public FigGameCommentReplyHeaderComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback iListLineCallback) {
        // The header is bound before the count, and both receive the same line event, extraBundle
        // and position.
        viewObject.commentReplyHeader.bindViewInner(activity, holder.mCommentHeader, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentReplyCount.bindViewInner(activity, holder.mCommentCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback iListLineCallback, List<Object> payloads) {
        // The base class handles the payloads before either branch below runs.
        super.bindViewHolderInner(activity, holder, viewObject, iListLineCallback, payloads);
        if (!payloads.isEmpty()) {
            // Only the count view is refreshed. A caller changing the count updates
            // commentReplyCount (getCommentCount returns that same object) and then notifies with
            // any non-empty payload.
            viewObject.commentReplyCount.bindViewInner(activity, holder.mCommentCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        } else {
            // No payloads means a full rebind of both header and count.
            bindViewHolderInner(activity, holder, viewObject, iListLineCallback);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Android rebuilds instances from a Parcel through this CREATOR, which calls the Parcel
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

        public TextViewParams commentReplyHeader = new TextViewParams();

        public TextViewParams commentReplyCount = new TextViewParams();

        // The presenter reads the count view under this name.
        public TextViewParams getCommentCount() { return commentReplyCount; }

        public ViewObject() {
            // These keys are carried inside the params when parceled.
            this.commentReplyHeader.viewKey = "FigGameCommentHeaderComponent-COMMENT_REPLY_HEADER";
            this.commentReplyCount.viewKey = "FigGameCommentHeaderComponent-COMMENT_REPLY_COUNT";
        }

        public ViewObject(Parcel parcel) {
            // Both params, view keys included, are read back in the order writeToParcel wrote them.
            super(parcel);
            this.commentReplyHeader = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.commentReplyCount = parcel.readParcelable(TextViewParams.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The write order is base, header, count, which is the order the Parcel constructor
            // reads. Swapping either side would restore the header from the count's data.
            super.writeToParcel(parcel, flags);
            parcel.writeParcelable(this.commentReplyHeader, flags);
            parcel.writeParcelable(this.commentReplyCount, flags);
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are among the parceled contents.
            return 0;
        }
    }

    public static class Event extends BaseLineEvent {
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public TextView mCommentHeader;

        public TextView mCommentCount;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View view) {
            // The layout must contain both ids; findViewById returns null for a missing one, and
            // that null then reaches the params at bind time.
            mCommentHeader = view.findViewById(R.id.tv_comment_reply_header);
            mCommentCount = view.findViewById(R.id.tv_comment_reply_count);
        }
    }

    public static class ViewKey {
    }
}
