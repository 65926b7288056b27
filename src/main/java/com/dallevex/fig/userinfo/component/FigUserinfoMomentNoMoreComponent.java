/*
 * Describes a list-line component that binds a single text view from a parcelable data object.
 * ViewHolder finds the view by resource id when it is built, and ViewObject holds that view's
 * TextViewParams, tagged with a key from ViewKey. bindViewHolderInner hands the params object the
 * view together with the activity, the line event, the extra bundle and the component position.
 * Event adds no members.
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

@ViewComponent(416)
public class FigUserinfoMomentNoMoreComponent extends
        BaseListLineComponent<FigUserinfoMomentNoMoreComponent.ViewHolder,
                FigUserinfoMomentNoMoreComponent.ViewObject,
                FigUserinfoMomentNoMoreComponent.Event> {

    public FigUserinfoMomentNoMoreComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);

    }

    public static class Event extends BaseLineEvent {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {


        /**
         * Public and non-final because findViewHolderInner fills it after the super constructor
         * returns. It stays null if the inflated layout has no comment_likes id.
         */
        public TextView mCommentLikes;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        public void findViewHolderInner(View view) {
            mCommentLikes = (TextView)view.findViewById(R.id.comment_likes);
        }
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback) {
        viewObject.commentLikes.bindViewInner(activity, holder.mCommentLikes, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    public static class ViewKey {

        /**
         * Assigned to commentLikes as its viewKey by the no-arg ViewObject constructor; code that
         * matches on this key should use the constant.
         */
        public static final String COMMENT_LIKES = "FigGameCommentNoMoreComponent-COMMENT_LIKES";
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Final and created in its field initializer, so it already exists when the constructor
         * body sets its key.
         */
        public final TextViewParams commentLikes = new TextViewParams();

        public ViewObject() {
            super();
            commentLikes.viewKey = ViewKey.COMMENT_LIKES;
        }

        /**
         * Writes only what BaseViewObject writes; commentLikes adds nothing to the parcel, and the
         * parcel constructor likewise reads only through super.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Android's parceling finds this field by name; createFromParcel builds each instance
         * through the parcel constructor.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };


    }
}
