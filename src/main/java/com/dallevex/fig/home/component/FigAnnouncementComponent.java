/*
 * Renders an announcement row made of an icon and a text. The ViewHolder finds both views when it
 * is built. The ViewObject holds an image params object and a text params object, each with its
 * own key. bindViewHolderInner binds the icon first, then the text, passing the line event, the
 * extra bundle and the component position. Parceling carries only base view-object state.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

@ViewComponent(91)
public class FigAnnouncementComponent extends BaseListLineComponent<FigAnnouncementComponent.ViewHolder, FigAnnouncementComponent.ViewObject, FigAnnouncementComponent.Event> {

    /**
     * Stores the line item and slot index in the base for use as mComponentPosition during
     * binding.
     */
    public FigAnnouncementComponent(LineItem<ViewObject, Event> viewLineObject, int mComponentPosition) {
        super(viewLineObject, mComponentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        viewObject.figAnnouncementIconParams.bindViewInner(activity, viewHolder.mFigAnnouncementIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.figAnnouncementContentParams.bindViewInner(activity, viewHolder.mFigAnnouncementContent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Caches the icon and text views once per holder.
     */
    @ComponentViewHolder
	public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
		public ImageView mFigAnnouncementIcon;
		public TextView mFigAnnouncementContent;

		public ViewHolder(View convertView) {
			super(convertView);
			findViewHolderInner(convertView);
		}

		public void findViewHolderInner(View convertView) {
			// An id missing from convertView leaves its field null. A view of another type throws
			// ClassCastException.
			mFigAnnouncementIcon = (ImageView) convertView.findViewById(R.id.fig_announcement_icon);
			mFigAnnouncementContent = (TextView) convertView.findViewById(R.id.fig_announcement_content);
		}

	}

    /**
     * Concrete, unlike the abstract events of the other components, so it can be instantiated
     * directly.
     */
    public static class Event extends BaseLineEvent {}
	public static class ViewKey {}

    /**
     * Holds one final, pre-built params object per view.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public final ImageViewParams figAnnouncementIconParams = new ImageViewParams();
        public final TextViewParams figAnnouncementContentParams = new TextViewParams();
        
        public ViewObject() {
			// Keys are the simple class name followed by each view's upper-case name.
			figAnnouncementIconParams.viewKey = "FigAnnouncementComponent-FIG_ANNOUNCEMENT_ICON";
			figAnnouncementContentParams.viewKey = "FigAnnouncementComponent-FIG_ANNOUNCEMENT_CONTENT";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only base state; the params fields are not written.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            // Restores base state only; viewKey values are left unassigned on this path.
            super(in);
        }

        /**
         * Android locates this CREATOR field by name to rebuild ViewObject instances from a
         * Parcel.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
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
