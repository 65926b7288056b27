/*
 * Lays out one recommended game row: a cover image, a start-play button, a spacer, an icon, and
 * four text views for the name, tag, evaluation and score, all inside a constraint layout. The
 * ViewHolder resolves all nine views once, when it is built. The ViewObject keeps one params
 * object per view, of a type matching the view, and tags each with a fixed key.
 * bindViewHolderInner then pairs each params object with its view and passes along the shared
 * activity, line event, extra bundle and position. Adding a view means touching all four places: a
 * holder field, its lookup, a params field with its key, and a bind call.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

/**
 * The value 340 sits next to the 339 used by the common recommend component. Each component here
 * carries its own value.
 */
@ViewComponent(340)
public class FigRecommendGameComponent extends BaseListLineComponent<FigRecommendGameComponent.ViewHolder, FigRecommendGameComponent.ViewObject, FigRecommendGameComponent.Event> {
    /**
     * Stores nothing itself; the line item and position are handed to the base class unchanged.
     */
    public FigRecommendGameComponent(@NonNull LineItem<ViewObject, Event> item, int position) {
        super(item, position);
    }

    public static class ViewKey {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public androidx.constraintlayout.widget.ConstraintLayout mRecommendGame;
        public com.facebook.drawee.view.SimpleDraweeView mGameCover;
        public android.widget.ImageButton mStartPlay;
        public android.widget.Space mSpacer;
        public com.facebook.drawee.view.SimpleDraweeView mGameIcon;
        public android.widget.TextView mGameName;
        public android.widget.TextView mGameTag;
        public android.widget.TextView mGameEvaluation;
        public android.widget.TextView mGameScore;

        /**
         * All lookups happen here, once per holder. Binding reuses these references rather than
         * searching the view tree on every row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * The ids must exist in the layout this holder is built from. findViewById returns null
         * for a missing id, and that null is passed on at bind time.
         */
        public void findViewHolderInner(View itemView) {
            mRecommendGame = itemView.findViewById(R.id.recommend_game);
            mGameCover = itemView.findViewById(R.id.game_cover);
            mStartPlay = itemView.findViewById(R.id.start_play);
            mSpacer = itemView.findViewById(R.id.spacer);
            mGameIcon = itemView.findViewById(R.id.game_icon);
            mGameName = itemView.findViewById(R.id.game_name);
            mGameTag = itemView.findViewById(R.id.game_tag);
            mGameEvaluation = itemView.findViewById(R.id.game_evaluation);
            mGameScore = itemView.findViewById(R.id.game_score);
        }
    }

    /**
     * Nine params objects, one per holder field, each final so its identity is fixed for the life
     * of the ViewObject.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public final ConstraintLayoutParams recommendGameParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams gameCoverParams = new SimpleDraweeViewParams();
        /**
         * The start-play ImageButton and the Space use the general ViewParams type, while images
         * and text get the drawee and text params types.
         */
        public final ViewParams startPlayParams = new ViewParams();
        public final ViewParams spacerParams = new ViewParams();
        public final SimpleDraweeViewParams gameIconParams = new SimpleDraweeViewParams();
        public final TextViewParams gameNameParams = new TextViewParams();
        public final TextViewParams gameTagParams = new TextViewParams();
        public final TextViewParams gameEvaluationParams = new TextViewParams();
        public final TextViewParams gameScoreParams = new TextViewParams();

        public ViewObject() {
            super();
            // Keys use the class name plus the upper-cased view id. For example, game_score
            // becomes "FigRecommendGameComponent-GAME_SCORE".
            recommendGameParams.viewKey = "FigRecommendGameComponent-RECOMMEND_GAME";
            gameCoverParams.viewKey = "FigRecommendGameComponent-GAME_COVER";
            startPlayParams.viewKey = "FigRecommendGameComponent-START_PLAY";
            spacerParams.viewKey = "FigRecommendGameComponent-SPACER";
            gameIconParams.viewKey = "FigRecommendGameComponent-GAME_ICON";
            gameNameParams.viewKey = "FigRecommendGameComponent-GAME_NAME";
            gameTagParams.viewKey = "FigRecommendGameComponent-GAME_TAG";
            gameEvaluationParams.viewKey = "FigRecommendGameComponent-GAME_EVALUATION";
            gameScoreParams.viewKey = "FigRecommendGameComponent-GAME_SCORE";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only what the base class writes goes into the parcel. None of the nine params fields
            // are written here.
            super.writeToParcel(dest, flags);
        }

        /**
         * Reads back only the base class's state. The params fields come from their declarations,
         * and this path does not run the key assignments in the no-argument constructor.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Required by Android's Parcelable contract for rebuilding ViewObjects. newArray only
         * allocates, leaving every slot null.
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

    public static class Event extends BaseLineEvent {

    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // One call per view, in the same order as the fields are declared. Each call receives the
        // same activity, line event, extra bundle and position.
        viewObject.recommendGameParams.bindViewInner(activity, viewHolder.mRecommendGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameCoverParams.bindViewInner(activity, viewHolder.mGameCover, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The start-play button is bound through the general ViewParams, the same type used for
        // the spacer below.
        viewObject.startPlayParams.bindViewInner(activity, viewHolder.mStartPlay, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.spacerParams.bindViewInner(activity, viewHolder.mSpacer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameIconParams.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameTagParams.bindViewInner(activity, viewHolder.mGameTag, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameEvaluationParams.bindViewInner(activity, viewHolder.mGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameScoreParams.bindViewInner(activity, viewHolder.mGameScore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }
}
