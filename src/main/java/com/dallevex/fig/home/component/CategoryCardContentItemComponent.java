/*
 * Renders one game entry inside a category card: a root layout, an icon, a detail area, a name and
 * a description. The ViewHolder finds those five views once at creation and can also return them
 * as a list. The ViewObject keeps one params object per view, keyed with a short class-name
 * prefix. bindViewHolderInner pairs each params object with its view and passes the line event,
 * the extra bundle and the component position. Only base view-object state is written when the
 * ViewObject is parceled.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

import java.util.ArrayList;
import java.util.List;

@ViewComponent(106)
public class CategoryCardContentItemComponent extends BaseListLineComponent<CategoryCardContentItemComponent.ViewHolder, CategoryCardContentItemComponent.ViewObject, CategoryCardContentItemComponent.Event> {

    /**
     * Hands the line item and slot index to the base; the index is read back as mComponentPosition
     * during binding.
     */
    public CategoryCardContentItemComponent(@NonNull LineItem<ViewObject, Event> viewLineObject, int mComponentPosition) {
        super(viewLineObject, mComponentPosition);
    }

    /**
     * Binds the layout, icon, detail container, name and description in that order. Each bind
     * gets the same event, bundle and position.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // getLineEvent() is called anew for every view rather than cached once per bind, so each
        // view receives whatever the base returns at that moment.
        viewObject.categoryCardContentItemLayoutParams.bindViewInner(activity, viewHolder.mCategoryCardContentItemLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameIconParams.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameDetailContainerParams.bindViewInner(activity, viewHolder.mGameDetailContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameDescParams.bindViewInner(activity, viewHolder.mGameDesc, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Caches the five child views once per holder, so recycled rows skip the lookups.
     */
    @ComponentViewHolder
	public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
		public ConstraintLayout mCategoryCardContentItemLayout;
		public SimpleDraweeView mGameIcon;
		public ConstraintLayout mGameDetailContainer;
		public TextView mGameName;
		public TextView mGameDesc;

		public ViewHolder(View convertView) {
			super(convertView);
			// Fields are filled before the constructor returns. Any id missing from convertView
			// leaves its field null, and a view of another type fails the cast with
			// ClassCastException.
			findViewHolderInner(convertView);
		}

		public void findViewHolderInner(View convertView) {
			mCategoryCardContentItemLayout = (ConstraintLayout) convertView.findViewById(R.id.category_card_content_item_layout);
			mGameIcon = (SimpleDraweeView) convertView.findViewById(R.id.game_icon);
			mGameDetailContainer = (ConstraintLayout) convertView.findViewById(R.id.game_detail_container);
			mGameName = (TextView) convertView.findViewById(R.id.game_name);
			mGameDesc = (TextView) convertView.findViewById(R.id.game_desc);
		}

		/**
		 * Builds a new list on every call, in the same order the bind calls use: layout, icon,
		 * detail container, name, description. Entries are the stored fields as they are, so a
		 * view that was not found appears as a null element.
		 */
		public List<View> getViews() {
			List<View> views = new ArrayList<>();
			views.add(mCategoryCardContentItemLayout);
			views.add(mGameIcon);
			views.add(mGameDetailContainer);
			views.add(mGameName);
			views.add(mGameDesc);
			return views;
		}

	}

    /**
     * Abstract and empty; a usable event for this line must subclass it.
     */
    public static abstract class Event extends BaseLineEvent {}
	public static class ViewKey {}

    /**
     * Per-item data holding one final, pre-built params object per view, so none is null at bind
     * time.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public final ConstraintLayoutParams categoryCardContentItemLayoutParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams gameIconParams = new SimpleDraweeViewParams();
        public final ConstraintLayoutParams gameDetailContainerParams = new ConstraintLayoutParams();
        public final TextViewParams gameNameParams = new TextViewParams();
        public final TextViewParams gameDescParams = new TextViewParams();
        
        public ViewObject() {
			// Keys use the simple class name as prefix. For example, the icon key ends in
			// GAME_ICON, the same ending the big card uses, yet the two differ through their
			// prefixes.
			categoryCardContentItemLayoutParams.viewKey = "CategoryCardContentItemComponent-CATEGORY_CARD_CONTENT_ITEM_LAYOUT";
			gameIconParams.viewKey = "CategoryCardContentItemComponent-GAME_ICON";
			gameDetailContainerParams.viewKey = "CategoryCardContentItemComponent-GAME_DETAIL_CONTAINER";
			gameNameParams.viewKey = "CategoryCardContentItemComponent-GAME_NAME";
			gameDescParams.viewKey = "CategoryCardContentItemComponent-GAME_DESC";
        }

        @Override
        public int describeContents() {
            // Zero: no file descriptors in the marshalled contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only what the base class writes; the params fields are not written.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            // Restores base state only. The params fields keep their initial objects, and their
            // viewKey values are not set on this path.
            super(in);
        }

        /**
         * Looked up by Android through the field name CREATOR to rebuild instances from a Parcel.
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
