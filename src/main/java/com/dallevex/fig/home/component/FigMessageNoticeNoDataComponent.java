/*
 * Renders a single text line for the message-notice list: the ViewHolder finds one TextView, and
 * bindViewHolderInner hands it to the ViewObject's only params object, with the line event,
 * extraBundle and component position.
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

@ViewComponent(286)
public class FigMessageNoticeNoDataComponent extends BaseListLineComponent<FigMessageNoticeNoDataComponent.ViewHolder,
        FigMessageNoticeNoDataComponent.ViewObject, FigMessageNoticeNoDataComponent.Event> {


    public FigMessageNoticeNoDataComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity,
                                    @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject,
                                    @NonNull ListLineCallback callback) {

        // The only bind in this row, with the same shared line event, bundle and position
        // arguments as every other bind call in this document.
        viewObject.commentLikesParams.bindViewInner(activity, viewHolder.mCommentLikes, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);


    }

    public static class ViewKey {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        /**
         * Holds the row's only text view; it stays null if the inflated layout has no view with
         * the id tv_fig_homepage_message_text.
         */
        public TextView mCommentLikes;


        /**
         * super(itemView) runs first, then the lookup, so mCommentLikes is set before any bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mCommentLikes = itemView.findViewById(R.id.tv_fig_homepage_message_text);

        }
    }


    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final TextViewParams commentLikesParams = new TextViewParams();


        public ViewObject() {
            // The key uses the same form as the other components, class name then hyphen, but its
            // suffix is COMMENT_LIKES rather than the upper-cased view id.
            commentLikesParams.viewKey = "FigMessageNoticeNoDataComponent-COMMENT_LIKES";
        }

        /**
         * Writes only base-class data, so commentLikesParams is not in the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Reads only through super(in), matching writeToParcel.
         */
        public ViewObject(Parcel in) {
            super(in);

        }


        /**
         * 0 declares no file descriptors or other special objects.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Parcelable's static CREATOR, used to rebuild a ViewObject from a Parcel.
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


    public static class Event extends BaseLineEvent {
    }

}
