/*
 * Binds a subject header row with a cover image, a title and a description. The ViewHolder finds
 * the three views by id when it is built. bindViewHolderInner then hands each view to the params
 * of the same name in the ViewObject. The ViewObject constructor gives each params a viewKey that
 * ties the view to the row's Event. Parcel writing and reading defer entirely to BaseViewObject.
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
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

@ViewComponent(2131689727)
public class FigSpecialSubjectHeaderComponent extends BaseListLineComponent<FigSpecialSubjectHeaderComponent.ViewHolder, FigSpecialSubjectHeaderComponent.ViewObject, FigSpecialSubjectHeaderComponent.Event> {
	/**
	 * The line item is typed to this component's own ViewObject and Event, matching the base class
	 * generics.
	 */
	public FigSpecialSubjectHeaderComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
		super(lineItem, position);
	}

	/**
	 * Expects a holder whose fields were filled by findViewHolderInner. listLineCallback is not
	 * used in this bind.
	 */
	@Override
	public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
		// Every call receives the same line event, bundle and position.
		viewObject.subjectCover.bindViewInner(activity, viewHolder.mSubjectCover, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.subjectTitle.bindViewInner(activity, viewHolder.mSubjectTitle, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.subjectDesc.bindViewInner(activity, viewHolder.mSubjectDesc, getLineEvent(), viewObject.extraBundle, mComponentPosition);
	}

	/**
	 * 事件回调类，用于回调viewObject中viewKey到对应View及子View的事件，比如click事件等
	 */
	public static class Event extends BaseLineEvent { }

	/**
	 * Empty. The keys in use are the literals set in the ViewObject constructor.
	 */
	public static class ViewKey { }

	/**
	 * 要展示哪些View的数据，按viewObject的唯一类，完成数据加载和展示
	 */
	public static class ViewObject extends BaseViewObject implements Parcelable {
		/**
		 * The three final params each pair by name with one holder field. For example,
		 * subjectTitle binds to mSubjectTitle.
		 */
		public final SimpleDraweeViewParams subjectCover = new SimpleDraweeViewParams();
		public final TextViewParams subjectTitle = new TextViewParams();
		public final TextViewParams subjectDesc = new TextViewParams();

		/**
		 * Keys take the form class name, hyphen, upper-case view name, for example subjectDesc
		 * gets "FigSpecialSubjectHeaderComponent-SUBJECT_DESC". This keeps them distinct from the
		 * game and top-3 components.
		 */
		public ViewObject() {
			subjectCover.viewKey = "FigSpecialSubjectHeaderComponent-SUBJECT_COVER";
			subjectTitle.viewKey = "FigSpecialSubjectHeaderComponent-SUBJECT_TITLE";
			subjectDesc.viewKey = "FigSpecialSubjectHeaderComponent-SUBJECT_DESC";
		}

		@Override public int describeContents() { return 0; }

		/**
		 * Skips the no-argument constructor, so parcel-built instances carry no viewKey
		 * assignments.
		 */
		public ViewObject(Parcel in) {
			super(in);
		}

		/**
		 * Must stay in step with the Parcel constructor in what it writes and in what order.
		 */
		@Override public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
		}

		public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
			@Override public ViewObject createFromParcel(Parcel source) { return new ViewObject(source); }
			@Override public ViewObject[] newArray(int size) { return new ViewObject[size]; }
		};
	}

	/**
	 * View与ViewHolder的映射关系，用于findViewById
	 */
	@ComponentViewHolder
	public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
		public SimpleDraweeView mSubjectCover;
		public TextView mSubjectTitle;
		public TextView mSubjectDesc;

		public ViewHolder(View itemView) {
			super(itemView);
			findViewHolderInner(itemView);
		}

		/**
		 * A missing id yields null from findViewById, and that null reaches bindViewInner
		 * unchanged.
		 */
		public void findViewHolderInner(View itemView) {
			mSubjectCover = (SimpleDraweeView) itemView.findViewById(R.id.subject_cover);
			mSubjectTitle = (TextView) itemView.findViewById(R.id.subject_title);
			mSubjectDesc = (TextView) itemView.findViewById(R.id.subject_desc);
		}
	}
}
