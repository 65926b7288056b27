/*
 * Draws the header row of a user-moment list as a single TextView. The framework creates the
 * ViewHolder, which finds the TextView, and bindViewHolderInner passes the ViewObject's
 * headerParams the view together with the line event, extra bundle and position. Calls with
 * payloads first go to the base class and rebind the text only when the payload list is empty.
 */
package com.dallevex.fig.userinfo.component;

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
import com.fig.userinfo.impl.R;

import java.util.List;

@ViewComponent(209)
public class FigGameUserMomentHeaderComponent extends BaseListLineComponent<FigGameUserMomentHeaderComponent.ViewHolder, FigGameUserMomentHeaderComponent.ViewObject, FigGameUserMomentHeaderComponent.Event> {

    public static class ViewKey {
    }

    public static class Event extends BaseLineEvent {
    }

    /**
     * Keeps the line item and its list position for the base class; mComponentPosition is later
     * passed on to the params.
     */
    public FigGameUserMomentHeaderComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder vh, @NonNull ViewObject viewObj, @NonNull ListLineCallback adapter) {
        viewObj.headerParams.bindViewInner(activity, vh.mCommentHeader, getLineEvent(), viewObj.extraBundle, mComponentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObj, @NonNull ListLineCallback adapter, List<Object> payloads) {
        super.bindViewHolderInner(activity, holder, viewObj, adapter, payloads);
        // An empty payload list means a full bind, so the text is applied; non-empty payloads are
        // handled by the base class alone.
        if (payloads.isEmpty()) {
            bindViewHolderInner(activity, holder, viewObj, adapter);//null payloads init
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public TextView mCommentHeader;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        public void findViewHolderInner(View convertView) {
            // The layout must contain this id, or mCommentHeader is null when bound.
            mCommentHeader = convertView.findViewById(R.id.tv_fig_user_moment_header_title);

        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * The viewKey names this view for its params.
         */
        public ViewObject() {
            headerParams.viewKey = "FigGameUserMomentHeaderComponent-COMMENT_REPLY_HEADER";
        }

        public final TextViewParams headerParams = new TextViewParams();

        /**
         * Only base-class state is read back from the parcel.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }
}
