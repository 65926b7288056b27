/*
 * Binds one row of a game ranking list made of a top container, a rounded game icon, rank, name,
 * score icon, score and a start-game label. The list framework builds a ViewHolder that looks up
 * these child views once by id, and a ViewObject that carries one params object per view. On each
 * bind, bindViewHolderInner passes every params object its matching view, together with the
 * activity, the component's line event, the view object's extraBundle and this component's
 * position. Parceling carries only the state that BaseViewObject itself writes.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.RoundImageViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

/**
 * The type parameters tie this component to its own holder, view object and event classes, so the
 * framework's bind call receives them already typed.
 */
@ViewComponent(189)
public class FigGameRankMobilePCComponent extends BaseListLineComponent<
        FigGameRankMobilePCComponent.ViewHolder,
        FigGameRankMobilePCComponent.ViewObject,
        FigGameRankMobilePCComponent.Event> {

    /**
     * Adds nothing to BaseLineEvent; the instance returned by getLineEvent() is what every binder
     * in this component receives.
     */
    public static class Event extends BaseLineEvent {}

    public static class ViewKey {}

    /**
     * lineItem carries this row's ViewObject and Event; componentPosition goes to the base class,
     * and mComponentPosition is handed to every binder.
     */
    public FigGameRankMobilePCComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Runs on every bind, including when a holder is reused for another row, so each of the seven
     * views is given the current viewObject's params again. A view missing from the layout reaches
     * its binder as null.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity,
                                    @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject,
                                    @NonNull ListLineCallback listLineCallback) {
        viewObject.topGamePlanAbtestParams.bindViewInner(activity, viewHolder.mTopGamePlanAbtest, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameIconParams.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameRankParams.bindViewInner(activity, viewHolder.mGameRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameScoreIconParams.bindViewInner(activity, viewHolder.mGameScoreIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameScoreParams.bindViewInner(activity, viewHolder.mGameScore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.startGameParams.bindViewInner(activity, viewHolder.mStartGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        /**
         * Each field is set once in findViewHolderInner and stays null if the inflated layout has
         * no view with the matching id.
         */
        public ConstraintLayout mTopGamePlanAbtest;
        public RoundCornerImageView mGameIcon;
        public TextView mGameRank;
        public TextView mGameName;
        public ImageView mGameScoreIcon;
        public TextView mGameScore;
        public TextView mStartGame;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Must run before any bind, which the constructor ensures; calling it again with another
         * itemView repoints all seven fields.
         */
        public void findViewHolderInner(View itemView) {
            mTopGamePlanAbtest = itemView.findViewById(R.id.top_game_plan_abtest);
            mGameIcon = itemView.findViewById(R.id.game_icon);
            mGameRank = itemView.findViewById(R.id.game_rank);
            mGameName = itemView.findViewById(R.id.game_name);
            mGameScoreIcon = itemView.findViewById(R.id.game_score_icon);
            mGameScore = itemView.findViewById(R.id.game_score);
            mStartGame = itemView.findViewById(R.id.start_game);
        }

    }

    /**
     * One final params object per holder view, created with the view object, so a binder never
     * sees a null params reference.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final ConstraintLayoutParams topGamePlanAbtestParams = new ConstraintLayoutParams();
        public final RoundImageViewParams gameIconParams = new RoundImageViewParams();
        public final TextViewParams gameRankParams = new TextViewParams();
        public final TextViewParams gameNameParams = new TextViewParams();
        public final ImageViewParams gameScoreIconParams = new ImageViewParams();
        public final TextViewParams gameScoreParams = new TextViewParams();
        public final TextViewParams startGameParams = new TextViewParams();

        /**
         * Each key is the fully qualified class name, a hyphen and the view's upper-case name,
         * giving the seven views distinct keys.
         */
        public ViewObject() {
            topGamePlanAbtestParams.viewKey = "com.dallevex.fig.home.component.FigGameRankMobilePCComponent-TOP_GAME_PLAN_ABTEST";
            gameIconParams.viewKey = "com.dallevex.fig.home.component.FigGameRankMobilePCComponent-GAME_ICON";
            gameRankParams.viewKey = "com.dallevex.fig.home.component.FigGameRankMobilePCComponent-GAME_RANK";
            gameNameParams.viewKey = "com.dallevex.fig.home.component.FigGameRankMobilePCComponent-GAME_NAME";
            gameScoreIconParams.viewKey = "com.dallevex.fig.home.component.FigGameRankMobilePCComponent-GAME_SCORE_ICON";
            gameScoreParams.viewKey = "com.dallevex.fig.home.component.FigGameRankMobilePCComponent-GAME_SCORE";
            startGameParams.viewKey = "com.dallevex.fig.home.component.FigGameRankMobilePCComponent-START_GAME";
        }

        /**
         * No file descriptors or other special objects are written, so the contents flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only what BaseViewObject writes; none of the params objects is put into the
         * parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
         * empty array of the requested size.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        /**
         * Restores base state only; the params fields are fresh instances from their initializers,
         * and this constructor assigns them no viewKey.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

    }
}
