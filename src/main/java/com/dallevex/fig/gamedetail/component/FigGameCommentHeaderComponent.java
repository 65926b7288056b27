/*
 * Binds a list row with two texts, a comment header and a comment count, from a parcelable
 * ViewObject into the TextViews its ViewHolder finds by id. A full bind hands each TextViewParams
 * its view together with the line event, the object's extraBundle and the row position. A bind
 * with payloads first stores the first payload's text in the count params. It then still runs the
 * full bind, so both views show what the params now hold. The ViewObject writes both params to a
 * Parcel and reads them back in a fixed order.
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
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.List;

@ViewComponent(120)
public class FigGameCommentHeaderComponent extends BaseListLineComponent<FigGameCommentHeaderComponent.ViewHolder, FigGameCommentHeaderComponent.ViewObject, FigGameCommentHeaderComponent.Event> {

    public FigGameCommentHeaderComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback iListLineCallback) {
        // The header params are applied before the count params, and both get the same line event,
        // extraBundle and position.
        viewObject.commentHeader.bindViewInner(activity, holder.mCommentHeader, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentCount.bindViewInner(activity, holder.mCommentCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback iListLineCallback, List<Object> payloads) {
        // The base class sees the payloads before anything below runs.
        super.bindViewHolderInner(activity, holder, viewObject, iListLineCallback, payloads);
        if (!payloads.isEmpty()) {
            // Only the first payload is used, turned into a string: a payload of 7 becomes "7". An
            // empty string is passed to ListEx.get as the fallback value.
            String text = ListEx.get(payloads, 0, "").toString();
            // An empty text leaves the count params unchanged, so a blank payload cannot wipe the
            // count already held.
            if(!FP.empty(text)) {
                // The text goes into the params, not onto the view, so it stays in the ViewObject
                // and the full bind below applies it.
                viewObject.commentCount.setText(text);
            }
        }
        // This runs with or without payloads. With payloads ["12"], the count params already hold
        // "12", and this call shows it in mCommentCount while rebinding the header as well.
        bindViewHolderInner(activity, holder, viewObject, iListLineCallback);
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Android rebuilds ViewObject instances from a Parcel through this CREATOR, which
         * delegates to the Parcel constructor.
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

        public TextViewParams commentHeader = new TextViewParams();

        public TextViewParams commentCount = new TextViewParams();

        public ViewObject() {
            // Keys set here travel inside the params when the object is parceled.
            this.commentHeader.viewKey = "FigGameCommentHeaderComponent-COMMENT_HEADER";
            this.commentCount.viewKey = "FigGameCommentHeaderComponent-COMMENT_COUNT";
        }

        public ViewObject(Parcel parcel) {
            // Both params, view keys included, are read back in the order writeToParcel wrote them.
            super(parcel);
            this.commentHeader = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.commentCount = parcel.readParcelable(TextViewParams.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Base fields come first, then header, then count. If either side is reordered, the
            // header would be read from the count's data.
            super.writeToParcel(parcel, flags);
            parcel.writeParcelable(this.commentHeader, flags);
            parcel.writeParcelable(this.commentCount, flags);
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

        public TextView mCommentHeader;

        public TextView mCommentCount;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View view) {
            // The inflated layout must contain these ids; findViewById returns null for an absent
            // id, and that null would then be passed to the params at bind time.
            mCommentHeader = view.findViewById(R.id.comment_header);
            mCommentCount = view.findViewById(R.id.comment_count);
        }
    }

    public static class ViewKey {
    }
}
