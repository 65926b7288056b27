/*
 * Binds one ranked-game line made of a ConstraintLayout plus rank, icon, name, score, evaluation
 * and start-game views. The ViewHolder caches all seven views when it is built. The ViewObject
 * holds one params object per view, each keyed by class name and view id. bindViewHolderInner
 * gives every params object its view, along with the line event, extraBundle and
 * mComponentPosition. Both ViewObject constructors set the same seven keys, so a copy rebuilt from
 * a Parcel carries the same keys as one built directly.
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

@ViewComponent(317)
public class FigPopularityGameComponent extends BaseListLineComponent<FigPopularityGameComponent.ViewHolder, FigPopularityGameComponent.ViewObject, FigPopularityGameComponent.Event> {

    public FigPopularityGameComponent(@NonNull LineItem<ViewObject,Event> lineItem, int i) {
        super(lineItem, i);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // The ConstraintLayout params is bound first, then the other six. All seven calls share
        // the same line event, bundle and position, so a new view needs both a holder field and a
        // line here.
        viewObject.topGameParams.bindViewInner(activity, viewHolder.mTopGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameRankParams.bindViewInner(activity, viewHolder.mGameRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameIconParams.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameScoreParams.bindViewInner(activity, viewHolder.mGameScore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameEvaluationParams.bindViewInner(activity, viewHolder.mGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.startGameParams.bindViewInner(activity, viewHolder.mStartGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        /**
         * ConstraintLayout is a view group, which is why its params type is ConstraintLayoutParams
         * and not a text or image params.
         */
        public ConstraintLayout mTopGame;
        public TextView mGameRank;
        public SimpleDraweeView mGameIcon;
        public TextView mGameName;
        public TextView mGameScore;
        public TextView mGameEvaluation;
        public TextView mStartGame;


        public ViewHolder(View itemView) {
            super(itemView);
            // Filling the fields inside the constructor ensures all seven are set before the first
            // bind.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View convertView) {
            // Each lookup returns null if the inflated layout lacks that id, and the bind would
            // then pass null to that params.
            mTopGame = convertView.findViewById(R.id.top_game);
            mGameRank = convertView.findViewById(R.id.game_rank);
            mGameIcon = convertView.findViewById(R.id.game_icon);
            mGameName = convertView.findViewById(R.id.game_name);
            mGameScore = convertView.findViewById(R.id.game_score);
            mGameEvaluation = convertView.findViewById(R.id.game_evaluation);
            mStartGame = convertView.findViewById(R.id.start_game);
        }

    }

    public static class ViewObject extends BaseViewObject implements Parcelable{

        /**
         * All seven params are final, so the ViewObject keeps the same instances for its lifetime,
         * and callers fill them in place.
         */
        public final ConstraintLayoutParams topGameParams = new ConstraintLayoutParams();
        public final TextViewParams gameRankParams = new TextViewParams();
        public final SimpleDraweeViewParams gameIconParams = new SimpleDraweeViewParams();
        public final TextViewParams gameNameParams = new TextViewParams();
        public final TextViewParams gameScoreParams = new TextViewParams();
        public final TextViewParams gameEvaluationParams = new TextViewParams();
        public final TextViewParams startGameParams = new TextViewParams();


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the BaseViewObject state; the seven params and their keys are not
            // written. Any field added here must be read back in the same order in the Parcel
            // constructor.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(){
            // Keys follow the pattern ClassName-VIEW_ID. For example, game_evaluation becomes
            // FigPopularityGameComponent-GAME_EVALUATION.
            topGameParams.viewKey = "FigPopularityGameComponent-TOP_GAME";
            gameRankParams.viewKey = "FigPopularityGameComponent-GAME_RANK";
            gameIconParams.viewKey = "FigPopularityGameComponent-GAME_ICON";
            gameNameParams.viewKey = "FigPopularityGameComponent-GAME_NAME";
            gameScoreParams.viewKey = "FigPopularityGameComponent-GAME_SCORE";
            gameEvaluationParams.viewKey = "FigPopularityGameComponent-GAME_EVALUATION";
            startGameParams.viewKey = "FigPopularityGameComponent-START_GAME";
        }

        public ViewObject(Parcel in) {
            super(in);
            // Field initialisers run after super(in), so the params exist here. Because
            // writeToParcel does not write the keys, setting them again is what makes an
            // unparcelled copy match the no-arg constructor, and any key changed in one
            // constructor must be changed in the other.
            topGameParams.viewKey = "FigPopularityGameComponent-TOP_GAME";
            gameRankParams.viewKey = "FigPopularityGameComponent-GAME_RANK";
            gameIconParams.viewKey = "FigPopularityGameComponent-GAME_ICON";
            gameNameParams.viewKey = "FigPopularityGameComponent-GAME_NAME";
            gameScoreParams.viewKey = "FigPopularityGameComponent-GAME_SCORE";
            gameEvaluationParams.viewKey = "FigPopularityGameComponent-GAME_EVALUATION";
            startGameParams.viewKey = "FigPopularityGameComponent-START_GAME";
        }

        @Override
        public int describeContents() {
            // Zero means the contents hold no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR to unparcel instances. createFromParcel
         * routes through the Parcel constructor, so the keys get set, and newArray returns an
         * array of nulls.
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

    public static class Event extends BaseLineEvent {

    }

    public static class ViewKey {

    }
}
