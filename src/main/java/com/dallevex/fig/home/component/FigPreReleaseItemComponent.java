/*
 * Renders one ranked game entry in a list: a layout container, a rank label, an icon image, a
 * name, a vote count, an evaluation text and a vote text. The ViewHolder finds the seven child
 * views once on creation. The ViewObject keeps one params object per view and tags each with a
 * ViewKey string in its constructor. A full bind lets every params object apply its state to its
 * matching view with the shared line event, extra bundle and component position; a bind with
 * payloads refreshes only the vote count and the vote text. The view object's parcel methods
 * delegate to the base class.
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

import java.util.List;

@ViewComponent(319)
public class FigPreReleaseItemComponent extends BaseListLineComponent<FigPreReleaseItemComponent.ViewHolder, FigPreReleaseItemComponent.ViewObject, FigPreReleaseItemComponent.Event> {
    public FigPreReleaseItemComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }
    
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data, @NonNull ListLineCallback callback) {
    	data.topGame.bindViewInner(activity, holder.mTopGame, getLineEvent(), data.extraBundle, mComponentPosition);
    	data.gameRank.bindViewInner(activity, holder.mGameRank, getLineEvent(), data.extraBundle, mComponentPosition);
    	data.gameIcon.bindViewInner(activity, holder.mGameIcon, getLineEvent(), data.extraBundle, mComponentPosition);
    	data.gameName.bindViewInner(activity, holder.mGameName, getLineEvent(), data.extraBundle, mComponentPosition);
    	data.voteValue.bindViewInner(activity, holder.mVoteValue, getLineEvent(), data.extraBundle, mComponentPosition);
    	data.gameEvaluation.bindViewInner(activity, holder.mGameEvaluation, getLineEvent(), data.extraBundle, mComponentPosition);
    	data.vote.bindViewInner(activity, holder.mVote, getLineEvent(), data.extraBundle, mComponentPosition);
    	
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data, @NonNull ListLineCallback callback, List<Object> payloads) {
    	// The base class handles every bind first, whatever the payloads hold.
    	super.bindViewHolderInner(activity, holder, data, callback, payloads);
    	// Empty payloads trigger the full bind; any non-empty list, regardless of its contents,
    	// refreshes just the vote count and the vote text, so a change to the rank, icon, name or
    	// evaluation only shows up after a notify with no payload.
    	if (payloads.isEmpty()) {
    		bindViewHolderInner(activity, holder, data, callback);
    	}else {
    		data.voteValue.bindViewInner(activity, holder.mVoteValue, getLineEvent(), data.extraBundle, mComponentPosition);
    		data.vote.bindViewInner(activity, holder.mVote, getLineEvent(), data.extraBundle, mComponentPosition);
    	}
    }


@ComponentViewHolder
public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
	public ConstraintLayout mTopGame;
	public TextView mGameRank;
	public SimpleDraweeView mGameIcon;
	public TextView mGameName;
	public TextView mVoteValue;
	public TextView mGameEvaluation;
	public TextView mVote;
	public ViewHolder(View contentView) {
		super(contentView);
		// Looking the views up once here lets every later bind reuse the same references without
		// searching the view tree.
		findViewHolderInner(contentView);
	}

	public void findViewHolderInner(View contentView){
		mTopGame = contentView.findViewById(R.id.top_game);
		mGameRank = contentView.findViewById(R.id.game_rank);
		mGameIcon = contentView.findViewById(R.id.game_icon);
		mGameName = contentView.findViewById(R.id.game_name);
		mVoteValue = contentView.findViewById(R.id.vote_value);
		mGameEvaluation = contentView.findViewById(R.id.game_evaluation);
		mVote = contentView.findViewById(R.id.vote);
	}

}


public static class ViewObject extends BaseViewObject implements Parcelable {
	public ViewObject(){
		// Field initializers run before this body even though they appear below it, so every
		// params object already exists when its viewKey is assigned.
		topGame.viewKey = ViewKey.TOP_GAME_KEY;
		gameRank.viewKey = ViewKey.GAME_RANK_KEY;
		gameIcon.viewKey = ViewKey.GAME_ICON_KEY;
		gameName.viewKey = ViewKey.GAME_NAME_KEY;
		voteValue.viewKey = ViewKey.VOTE_VALUE_KEY;
		gameEvaluation.viewKey = ViewKey.GAME_EVALUATION_KEY;
		vote.viewKey = ViewKey.VOTE_KEY;
	}

	/**
	 * Because these fields are final, each params object created here stays in place for the life
	 * of the view object, and only its contents, such as viewKey, can change.
	 */
	public final ConstraintLayoutParams topGame = new ConstraintLayoutParams();
	public final TextViewParams gameRank = new TextViewParams();
	public final SimpleDraweeViewParams gameIcon = new SimpleDraweeViewParams();
	public final TextViewParams gameName = new TextViewParams();
	public final TextViewParams voteValue = new TextViewParams();
	public final TextViewParams gameEvaluation = new TextViewParams();
	public final TextViewParams vote = new TextViewParams();
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android rebuilds the object through this creator; createFromParcel delegates to the Parcel
	 * constructor.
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


	/**
	 * CREATOR calls this; it must read exactly what writeToParcel wrote, in the same order, so the
	 * two change together.
	 */
	public ViewObject(Parcel parcel) {
		super(parcel);
	}
}

public static class ViewKey {
	/**
	 * Each key joins this component's class name to a view name, which keeps it distinct from the
	 * similarly named keys of the pre-release game component.
	 */
	public final static String TOP_GAME_KEY = "FigPreReleaseItemComponent-TOP_GAME";
	public final static String GAME_RANK_KEY = "FigPreReleaseItemComponent-GAME_RANK";
	public final static String GAME_ICON_KEY = "FigPreReleaseItemComponent-GAME_ICON";
	public final static String GAME_NAME_KEY = "FigPreReleaseItemComponent-GAME_NAME";
	public final static String VOTE_VALUE_KEY = "FigPreReleaseItemComponent-VOTE_VALUE";
	public final static String GAME_EVALUATION_KEY = "FigPreReleaseItemComponent-GAME_EVALUATION";
	public final static String VOTE_KEY = "FigPreReleaseItemComponent-VOTE";
}

public static class Event extends BaseLineEvent {

}
}
