/*
 * Renders one title entry of a category card, made of a root layout and a single text view. The
 * ViewHolder finds both views when constructed and can return them as a list. The ViewObject holds
 * a params object for each view. bindViewHolderInner applies the layout params first and the text
 * params second, passing the line event, the extra bundle and the component position to both.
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
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

import java.util.ArrayList;
import java.util.List;

@ViewComponent(108)
public class CategoryCardTitleItemComponent extends BaseListLineComponent<CategoryCardTitleItemComponent.ViewHolder, CategoryCardTitleItemComponent.ViewObject, CategoryCardTitleItemComponent.Event> {

    /**
     * Hands the line item and slot index to the base; the index reaches each bind as
     * mComponentPosition.
     */
    public CategoryCardTitleItemComponent(@NonNull LineItem<ViewObject, Event> viewLineObject, int mComponentPosition) {
        super(viewLineObject, mComponentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // The layout is bound before the text, and both receive the same event, bundle and
        // position.
        viewObject.categoryCardTitleItemLayoutParams.bindViewInner(activity, viewHolder.mCategoryCardTitleItemLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.categoryCardTitleItemParams.bindViewInner(activity, viewHolder.mCategoryCardTitleItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Caches the two views once per holder for reuse across binds.
     */
    @ComponentViewHolder
	public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
		public ConstraintLayout mCategoryCardTitleItemLayout;
		public TextView mCategoryCardTitleItem;

		public ViewHolder(View convertView) {
			super(convertView);
			// Fields are set before construction returns. A missing id gives null, and a wrong
			// widget type throws ClassCastException on the cast.
			findViewHolderInner(convertView);
		}

		public void findViewHolderInner(View convertView) {
			mCategoryCardTitleItemLayout = (ConstraintLayout) convertView.findViewById(R.id.category_card_title_item_layout);
			mCategoryCardTitleItem = (TextView) convertView.findViewById(R.id.category_card_title_item);
		}

		/**
		 * Returns a new two-element list each call, the layout first and the text second.
		 */
		public List<View> getViews() {
			List<View> views = new ArrayList<>();
			views.add(mCategoryCardTitleItemLayout);
			views.add(mCategoryCardTitleItem);
			return views;
		}

	}

    /**
     * Abstract and empty; a concrete event must subclass it.
     */
    public static abstract class Event extends BaseLineEvent {}
	public static class ViewKey {}

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Both params fields are final and pre-built, so they are never null when binding starts.
         */
        public final ConstraintLayoutParams categoryCardTitleItemLayoutParams = new ConstraintLayoutParams();
        public final TextViewParams categoryCardTitleItemParams = new TextViewParams();
        
        public ViewObject() {
			// Each key is the simple class name followed by the view's upper-case name.
			categoryCardTitleItemLayoutParams.viewKey = "CategoryCardTitleItemComponent-CATEGORY_CARD_TITLE_ITEM_LAYOUT";
			categoryCardTitleItemParams.viewKey = "CategoryCardTitleItemComponent-CATEGORY_CARD_TITLE_ITEM";
        }

        @Override
        public int describeContents() {
            // Zero: no file descriptors in the contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only base state goes into the parcel.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            // Reads base state only; viewKey values are not assigned when built from a Parcel.
            super(in);
        }

        /**
         * Found by Android through the field name CREATOR when unparceling.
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
