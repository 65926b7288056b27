/*
 * Renders a category card holding two nested lists, a title row and a content row, inside a root
 * layout. The ViewHolder finds the three views once and gives both nested views a horizontal
 * linear layout manager at that time, so binding never has to set up scrolling. The ViewObject
 * carries a params object per view. bindViewHolderInner passes each one its view together with the
 * line event, the extra bundle and the position.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.item.FigBaseNestedGameItemView;
import com.dallevex.fig.home.params.FigBaseNestedGameItemParams;

import java.util.ArrayList;
import java.util.List;

@ViewComponent(107)
public class CategoryCardModuleComponent extends BaseListLineComponent<CategoryCardModuleComponent.ViewHolder, CategoryCardModuleComponent.ViewObject, CategoryCardModuleComponent.Event> {

    public CategoryCardModuleComponent(@NonNull LineItem<ViewObject, Event> viewLineObject, int mComponentPosition) {
        // Stores the line item and slot index in the base; the index is used as mComponentPosition
        // in bindViewHolderInner.
        super(viewLineObject, mComponentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Root layout first, then the title list and the content list. The nested views are bound
        // through FigBaseNestedGameItemParams, with the same event, bundle and position as the
        // root.
        viewObject.categoryCardItemLayoutParams.bindViewInner(activity, viewHolder.mCategoryCardItemLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.titleListLayoutParams.bindViewInner(activity, viewHolder.mTitleListLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.contentListLayoutParams.bindViewInner(activity, viewHolder.mContentListLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
	public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
		public ConstraintLayout mCategoryCardItemLayout;
		/**
		 * Both nested views accept a layout manager; their managers are set once, in
		 * findViewHolderInner.
		 */
		public FigBaseNestedGameItemView mTitleListLayout;
		public FigBaseNestedGameItemView mContentListLayout;

		public ViewHolder(View convertView) {
			super(convertView);
			findViewHolderInner(convertView);
		}

		public void findViewHolderInner(View convertView) {
			mCategoryCardItemLayout = (ConstraintLayout) convertView.findViewById(R.id.category_card_item_layout);
			mTitleListLayout = (FigBaseNestedGameItemView) convertView.findViewById(R.id.title_list_layout);
			mContentListLayout = (FigBaseNestedGameItemView) convertView.findViewById(R.id.content_list_layout);
			// The managers are set once per holder, not per bind, so they stay in place when the
			// row is recycled. They use the application context from BaseApp rather than
			// convertView's context. reverseLayout false keeps the first item at the start edge.
			// If either id is missing from convertView, these calls throw NullPointerException.
			mTitleListLayout.setLayoutManager(new LinearLayoutManager(BaseApp.gContext, RecyclerView.HORIZONTAL, false));
			mContentListLayout.setLayoutManager(new LinearLayoutManager(BaseApp.gContext, RecyclerView.HORIZONTAL, false));
		}

		/**
		 * Returns a fresh list in bind order: root layout, title list, content list.
		 */
		public List<View> getViews() {
			List<View> views = new ArrayList<>();
			views.add(mCategoryCardItemLayout);
			views.add(mTitleListLayout);
			views.add(mContentListLayout);
			return views;
		}

	}

    /**
     * Abstract and empty, so events for this card come from subclasses.
     */
    public static abstract class Event extends BaseLineEvent {}
	public static class ViewKey {}

    public static class ViewObject extends BaseViewObject implements Parcelable {
        public final ConstraintLayoutParams categoryCardItemLayoutParams = new ConstraintLayoutParams();
        /**
         * The title row and content row each get their own params object of the nested-list type,
         * so each row is configured separately.
         */
        public final FigBaseNestedGameItemParams titleListLayoutParams = new FigBaseNestedGameItemParams();
        public final FigBaseNestedGameItemParams contentListLayoutParams = new FigBaseNestedGameItemParams();
        
        public ViewObject() {
			// Keys are prefixed with the simple class name, one per view.
			categoryCardItemLayoutParams.viewKey = "CategoryCardModuleComponent-CATEGORY_CARD_ITEM_LAYOUT";
			titleListLayoutParams.viewKey = "CategoryCardModuleComponent-TITLE_LIST_LAYOUT";
			contentListLayoutParams.viewKey = "CategoryCardModuleComponent-CONTENT_LIST_LAYOUT";
        }

        @Override
        public int describeContents() {
            // Zero: no file descriptors among the contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Delegates to the base only, so params values are not written.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            // Restores base state; the params fields are new objects without assigned viewKey
            // values.
            super(in);
        }

        /**
         * The public static CREATOR field is what Android uses to recreate the object from a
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
