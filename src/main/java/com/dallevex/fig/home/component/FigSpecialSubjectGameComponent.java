/*
 * Binds one list row that shows a single game inside a subject container, with its icon, name and
 * score. The list frame builds the ViewHolder from the row view, and its constructor looks up the
 * four child views by id. bindViewHolderInner then passes each view to the params object of the
 * same name held in the ViewObject. The ViewObject constructor tags each params with a viewKey
 * string, which links that view to the row's Event. Parcelling goes entirely through
 * BaseViewObject.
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

@ViewComponent(2131689726)
public class FigSpecialSubjectGameComponent extends BaseListLineComponent<FigSpecialSubjectGameComponent.ViewHolder, FigSpecialSubjectGameComponent.ViewObject, FigSpecialSubjectGameComponent.Event> {
	/**
	 * The line item's generic types are this component's nested ViewObject and Event, so the base
	 * class stays typed to this row.
	 */
	public FigSpecialSubjectGameComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
		super(lineItem, position);
	}

	/**
	 * Runs after the holder's views have been looked up. Each params writes its data onto exactly
	 * one view, and listLineCallback is not used here.
	 */
	@Override
	public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
		// Each params is bound to its own view with the same line event, bundle and position.
		viewObject.subjectGame.bindViewInner(activity, viewHolder.mSubjectGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.gameIcon.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.gameName.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.gameScore.bindViewInner(activity, viewHolder.mGameScore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
	}

	/**
	 * 事件回调类，用于回调viewObject中viewKey到对应View及子View的事件，比如click事件等
	 */
	public static class Event extends BaseLineEvent { }

	/**
	 * Empty. The keys actually in use are the string literals assigned in the ViewObject
	 * constructor.
	 */
	public static class ViewKey { }

	/**
	 * 要展示哪些View的数据，按viewObject的唯一类，完成数据加载和展示
	 */
	public static class ViewObject extends BaseViewObject implements Parcelable {
		/**
		 * Final, so each ViewObject keeps one params instance per view for its whole life. Each
		 * one pairs with the holder field of the same name.
		 */
		public final ConstraintLayoutParams subjectGame = new ConstraintLayoutParams();
		public final SimpleDraweeViewParams gameIcon = new SimpleDraweeViewParams();
		public final TextViewParams gameName = new TextViewParams();
		public final TextViewParams gameScore = new TextViewParams();

		/**
		 * Each key is the component class name, a hyphen, then the upper-case view name, for
		 * example gameScore gets "FigSpecialSubjectGameComponent-GAME_SCORE". The class-name
		 * prefix keeps these keys apart from the keys of other components.
		 */
		public ViewObject() {
			subjectGame.viewKey = "FigSpecialSubjectGameComponent-SUBJECT_GAME";
			gameIcon.viewKey = "FigSpecialSubjectGameComponent-GAME_ICON";
			gameName.viewKey = "FigSpecialSubjectGameComponent-GAME_NAME";
			gameScore.viewKey = "FigSpecialSubjectGameComponent-GAME_SCORE";
		}

		@Override public int describeContents() { return 0; }

		/**
		 * This path does not run the no-argument constructor, so an instance built from a parcel
		 * gets no viewKey assignments.
		 */
		public ViewObject(Parcel in) {
			super(in);
		}

		/**
		 * Must write exactly what the Parcel constructor reads, in the same order. Both defer only
		 * to the base class.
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
		public ConstraintLayout mSubjectGame;
		public SimpleDraweeView mGameIcon;
		public TextView mGameName;
		public TextView mGameScore;

		/**
		 * Views are looked up once here, so later binds reuse the same references for this row
		 * view.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			findViewHolderInner(itemView);
		}

		/**
		 * findViewById returns null when an id is absent from the layout. The cast lets that null
		 * through, and the later bind receives it.
		 */
		public void findViewHolderInner(View itemView) {
			mSubjectGame = (ConstraintLayout) itemView.findViewById(R.id.subject_game);
			mGameIcon = (SimpleDraweeView) itemView.findViewById(R.id.game_icon);
			mGameName = (TextView) itemView.findViewById(R.id.game_name);
			mGameScore = (TextView) itemView.findViewById(R.id.game_score);
		}
	}
}
