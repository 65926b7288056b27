/*
 * Binds a row that shows three ranked games side by side, each in its own container. Every
 * container holds an icon, a mask image, a rank label, a name, an evaluation and a start-game
 * text. The ViewHolder finds each container in the row, then looks up that container's children by
 * ids the three groups share. bindViewHolderInner pairs every holder view with the ViewObject
 * params of the same name. The ViewObject constructor gives each of the 21 params its own viewKey
 * for event routing. Parcelling writes the base data plus the three container params, and reading
 * consumes them in the same order.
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

@ViewComponent(2131689739)
public class FigTop3GameComponent extends BaseListLineComponent<FigTop3GameComponent.ViewHolder, FigTop3GameComponent.ViewObject, FigTop3GameComponent.Event> {
	/**
	 * The line item carries this component's own ViewObject and Event types, matching the base
	 * class generics.
	 */
	public FigTop3GameComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
		super(lineItem, position);
	}

	/**
	 * Expects findViewHolderInner to have filled all 21 holder fields. Groups are bound in the
	 * order rank 2, rank 1, rank 3, the same order the fields are declared. Order between groups
	 * does not matter, since each call touches only its own view.
	 */
	@Override
	public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
		// Each rank is bound as a group of seven params: container, icon, mask, rank, name,
		// evaluation and start-game text. Each params pairs with the holder
		// field of the same prefix, so a mismatched prefix puts one rank's data into another
		// rank's views.
		viewObject.top2GameItem.bindViewInner(activity, viewHolder.mTop2GameItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top2GameItemGameIcon.bindViewInner(activity, viewHolder.mTop2GameItemGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top2GameItemGameMask.bindViewInner(activity, viewHolder.mTop2GameItemGameMask, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top2GameItemFigRankItemRank.bindViewInner(activity, viewHolder.mTop2GameItemFigRankItemRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top2GameItemGameName.bindViewInner(activity, viewHolder.mTop2GameItemGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top2GameItemGameEvaluation.bindViewInner(activity, viewHolder.mTop2GameItemGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top2GameItemStartGame.bindViewInner(activity, viewHolder.mTop2GameItemStartGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top1GameItem.bindViewInner(activity, viewHolder.mTop1GameItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top1GameItemGameIcon.bindViewInner(activity, viewHolder.mTop1GameItemGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top1GameItemGameMask.bindViewInner(activity, viewHolder.mTop1GameItemGameMask, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top1GameItemFigRankItemRank.bindViewInner(activity, viewHolder.mTop1GameItemFigRankItemRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top1GameItemGameName.bindViewInner(activity, viewHolder.mTop1GameItemGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top1GameItemGameEvaluation.bindViewInner(activity, viewHolder.mTop1GameItemGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top1GameItemStartGame.bindViewInner(activity, viewHolder.mTop1GameItemStartGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top3GameItem.bindViewInner(activity, viewHolder.mTop3GameItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top3GameItemGameIcon.bindViewInner(activity, viewHolder.mTop3GameItemGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top3GameItemGameMask.bindViewInner(activity, viewHolder.mTop3GameItemGameMask, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top3GameItemFigRankItemRank.bindViewInner(activity, viewHolder.mTop3GameItemFigRankItemRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top3GameItemGameName.bindViewInner(activity, viewHolder.mTop3GameItemGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top3GameItemGameEvaluation.bindViewInner(activity, viewHolder.mTop3GameItemGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
		viewObject.top3GameItemStartGame.bindViewInner(activity, viewHolder.mTop3GameItemStartGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
	}

	/**
	 * 事件回调类，用于回调viewObject中viewKey到对应View及子View的事件，比如click事件等
	 */
	public static class Event extends BaseLineEvent { }

	/**
	 * Empty. The view keys actually used are the string literals in the ViewObject constructor.
	 */
	public static class ViewKey { }

	/**
	 * 要展示哪些View的数据，按viewObject的唯一类，完成数据加载和展示
	 */
	public static class ViewObject extends BaseViewObject implements Parcelable {
		/**
		 * Params are declared in three blocks of seven, one block per rank: container, icon, mask,
		 * rank, name, evaluation and start-game. Each block mirrors one block of holder fields.
		 * Adding a view to one rank means adding a params here, a key in the constructor, a holder
		 * field, a lookup and a bind line.
		 */
		public final ConstraintLayoutParams top2GameItem = new ConstraintLayoutParams();
		public final SimpleDraweeViewParams top2GameItemGameIcon = new SimpleDraweeViewParams();
		public final SimpleDraweeViewParams top2GameItemGameMask = new SimpleDraweeViewParams();
		public final TextViewParams top2GameItemFigRankItemRank = new TextViewParams();
		public final TextViewParams top2GameItemGameName = new TextViewParams();
		public final TextViewParams top2GameItemGameEvaluation = new TextViewParams();
		public final TextViewParams top2GameItemStartGame = new TextViewParams();
		/**
		 * Rank 1's block follows rank 2's, the same order used for binding, parcel writing and
		 * view lookup.
		 */
		public final ConstraintLayoutParams top1GameItem = new ConstraintLayoutParams();
		public final SimpleDraweeViewParams top1GameItemGameIcon = new SimpleDraweeViewParams();
		public final SimpleDraweeViewParams top1GameItemGameMask = new SimpleDraweeViewParams();
		public final TextViewParams top1GameItemFigRankItemRank = new TextViewParams();
		public final TextViewParams top1GameItemGameName = new TextViewParams();
		public final TextViewParams top1GameItemGameEvaluation = new TextViewParams();
		public final TextViewParams top1GameItemStartGame = new TextViewParams();
		/**
		 * Rank 3's block comes last. Its container is the third params written to the parcel.
		 */
		public final ConstraintLayoutParams top3GameItem = new ConstraintLayoutParams();
		public final SimpleDraweeViewParams top3GameItemGameIcon = new SimpleDraweeViewParams();
		public final SimpleDraweeViewParams top3GameItemGameMask = new SimpleDraweeViewParams();
		public final TextViewParams top3GameItemFigRankItemRank = new TextViewParams();
		public final TextViewParams top3GameItemGameName = new TextViewParams();
		public final TextViewParams top3GameItemGameEvaluation = new TextViewParams();
		public final TextViewParams top3GameItemStartGame = new TextViewParams();

		/**
		 * Keys combine the class name with the upper-case path of the view, for example
		 * top1GameItemGameName gets "FigTop3GameComponent-TOP_1_GAME_ITEM_GAME_NAME". The rank
		 * number inside the key keeps the three icons, names and so on distinct, even though their
		 * layout ids are identical.
		 */
		public ViewObject() {
			top2GameItem.viewKey = "FigTop3GameComponent-TOP_2_GAME_ITEM";
			top2GameItemGameIcon.viewKey = "FigTop3GameComponent-TOP_2_GAME_ITEM_GAME_ICON";
			top2GameItemGameMask.viewKey = "FigTop3GameComponent-TOP_2_GAME_ITEM_GAME_MASK";
			top2GameItemFigRankItemRank.viewKey = "FigTop3GameComponent-TOP_2_GAME_ITEM_FIG_RANK_ITEM_RANK";
			top2GameItemGameName.viewKey = "FigTop3GameComponent-TOP_2_GAME_ITEM_GAME_NAME";
			top2GameItemGameEvaluation.viewKey = "FigTop3GameComponent-TOP_2_GAME_ITEM_GAME_EVALUATION";
			top2GameItemStartGame.viewKey = "FigTop3GameComponent-TOP_2_GAME_ITEM_START_GAME";
			top1GameItem.viewKey = "FigTop3GameComponent-TOP_1_GAME_ITEM";
			top1GameItemGameIcon.viewKey = "FigTop3GameComponent-TOP_1_GAME_ITEM_GAME_ICON";
			top1GameItemGameMask.viewKey = "FigTop3GameComponent-TOP_1_GAME_ITEM_GAME_MASK";
			top1GameItemFigRankItemRank.viewKey = "FigTop3GameComponent-TOP_1_GAME_ITEM_FIG_RANK_ITEM_RANK";
			top1GameItemGameName.viewKey = "FigTop3GameComponent-TOP_1_GAME_ITEM_GAME_NAME";
			top1GameItemGameEvaluation.viewKey = "FigTop3GameComponent-TOP_1_GAME_ITEM_GAME_EVALUATION";
			top1GameItemStartGame.viewKey = "FigTop3GameComponent-TOP_1_GAME_ITEM_START_GAME";
			top3GameItem.viewKey = "FigTop3GameComponent-TOP_3_GAME_ITEM";
			top3GameItemGameIcon.viewKey = "FigTop3GameComponent-TOP_3_GAME_ITEM_GAME_ICON";
			top3GameItemGameMask.viewKey = "FigTop3GameComponent-TOP_3_GAME_ITEM_GAME_MASK";
			top3GameItemFigRankItemRank.viewKey = "FigTop3GameComponent-TOP_3_GAME_ITEM_FIG_RANK_ITEM_RANK";
			top3GameItemGameName.viewKey = "FigTop3GameComponent-TOP_3_GAME_ITEM_GAME_NAME";
			top3GameItemGameEvaluation.viewKey = "FigTop3GameComponent-TOP_3_GAME_ITEM_GAME_EVALUATION";
			top3GameItemStartGame.viewKey = "FigTop3GameComponent-TOP_3_GAME_ITEM_START_GAME";
		}

		@Override public int describeContents() { return 0; }

		/**
		 * Reads three ConstraintLayoutParams, as many as writeToParcel writes, so the parcel
		 * position ends past them. Their class loader is passed so the params type can be found on
		 * unparcelling. This path does not run the no-argument constructor, so no viewKey
		 * assignments happen here.
		 */
		public ViewObject(Parcel in) {
			super(in);
			in.readParcelable(ConstraintLayoutParams.class.getClassLoader());
			in.readParcelable(ConstraintLayoutParams.class.getClassLoader());
			in.readParcelable(ConstraintLayoutParams.class.getClassLoader());
		}

		/**
		 * Only the three container params are written after the base data, in the order rank 2,
		 * rank 1, rank 3. The child params are not written. Adding or reordering writes here needs
		 * the same change to the reads in the Parcel constructor, or every later read shifts.
		 */
		@Override public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeParcelable(top2GameItem, flags);
			dest.writeParcelable(top1GameItem, flags);
			dest.writeParcelable(top3GameItem, flags);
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
		/**
		 * Fields come in three blocks of seven, one per rank. They are filled in
		 * findViewHolderInner and read only in bindViewHolderInner.
		 */
		public ConstraintLayout mTop2GameItem;
		public SimpleDraweeView mTop2GameItemGameIcon;
		public SimpleDraweeView mTop2GameItemGameMask;
		public TextView mTop2GameItemFigRankItemRank;
		public TextView mTop2GameItemGameName;
		public TextView mTop2GameItemGameEvaluation;
		public TextView mTop2GameItemStartGame;
		public ConstraintLayout mTop1GameItem;
		public SimpleDraweeView mTop1GameItemGameIcon;
		public SimpleDraweeView mTop1GameItemGameMask;
		public TextView mTop1GameItemFigRankItemRank;
		public TextView mTop1GameItemGameName;
		public TextView mTop1GameItemGameEvaluation;
		public TextView mTop1GameItemStartGame;
		public ConstraintLayout mTop3GameItem;
		public SimpleDraweeView mTop3GameItemGameIcon;
		public SimpleDraweeView mTop3GameItemGameMask;
		public TextView mTop3GameItemFigRankItemRank;
		public TextView mTop3GameItemGameName;
		public TextView mTop3GameItemGameEvaluation;
		public TextView mTop3GameItemStartGame;

		/**
		 * The lookups run once per row view, so later binds reuse these references.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			findViewHolderInner(itemView);
		}

		/**
		 * Each container is found from the row view. Its children are then searched only within
		 * that container, because all three containers use the same child ids (game_icon,
		 * game_name and so on). Searching itemView instead would return the first match, the rank
		 * 2 child, for every group. If a container id is missing from the layout, its findViewById
		 * returns null, and the next lookup on it throws a NullPointerException.
		 */
		public void findViewHolderInner(View itemView) {
			mTop2GameItem = (ConstraintLayout) itemView.findViewById(R.id.top_2_game_item);
			mTop2GameItemGameIcon = (SimpleDraweeView)mTop2GameItem.findViewById(R.id.game_icon);
			mTop2GameItemGameMask = (SimpleDraweeView)mTop2GameItem.findViewById(R.id.game_mask);
			mTop2GameItemFigRankItemRank = (TextView)mTop2GameItem.findViewById(R.id.fig_rank_item_rank);
			mTop2GameItemGameName = (TextView)mTop2GameItem.findViewById(R.id.game_name);
			mTop2GameItemGameEvaluation = (TextView)mTop2GameItem.findViewById(R.id.game_evaluation);
			mTop2GameItemStartGame = (TextView)mTop2GameItem.findViewById(R.id.start_game);
			// Must run after the rank 2 lookups are done with mTop2GameItem only in the sense of
			// order in the method. Each group's child lookups need their own container to be
			// assigned first.
			mTop1GameItem = (ConstraintLayout) itemView.findViewById(R.id.top_1_game_item);
			mTop1GameItemGameIcon = (SimpleDraweeView)mTop1GameItem.findViewById(R.id.game_icon);
			mTop1GameItemGameMask = (SimpleDraweeView)mTop1GameItem.findViewById(R.id.game_mask);
			mTop1GameItemFigRankItemRank = (TextView)mTop1GameItem.findViewById(R.id.fig_rank_item_rank);
			mTop1GameItemGameName = (TextView)mTop1GameItem.findViewById(R.id.game_name);
			mTop1GameItemGameEvaluation = (TextView)mTop1GameItem.findViewById(R.id.game_evaluation);
			mTop1GameItemStartGame = (TextView)mTop1GameItem.findViewById(R.id.start_game);
			// Same pattern for the third container. The child ids repeat, but the scope changes to
			// mTop3GameItem.
			mTop3GameItem = (ConstraintLayout) itemView.findViewById(R.id.top_3_game_item);
			mTop3GameItemGameIcon = (SimpleDraweeView)mTop3GameItem.findViewById(R.id.game_icon);
			mTop3GameItemGameMask = (SimpleDraweeView)mTop3GameItem.findViewById(R.id.game_mask);
			mTop3GameItemFigRankItemRank = (TextView)mTop3GameItem.findViewById(R.id.fig_rank_item_rank);
			mTop3GameItemGameName = (TextView)mTop3GameItem.findViewById(R.id.game_name);
			mTop3GameItemGameEvaluation = (TextView)mTop3GameItem.findViewById(R.id.game_evaluation);
			mTop3GameItemStartGame = (TextView)mTop3GameItem.findViewById(R.id.start_game);
		}
	}
}
