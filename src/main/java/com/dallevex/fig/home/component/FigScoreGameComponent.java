/*
 * Renders one ranked game row: an icon, plus text views for rank, name and score, inside a
 * constraint layout. The ViewHolder looks up all five views when it is constructed. The ViewObject
 * carries a matching params object for each view, each keyed by class name and view id.
 * bindViewHolderInner hands each params object its view together with the activity, line event,
 * extra bundle and position, so what a row shows comes entirely from the ViewObject it is bound
 * with.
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
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

/**
 * The value 343 is this component's own; the other components here use 339, 340, 344 and 345.
 */
@ViewComponent(343)
public class FigScoreGameComponent extends BaseListLineComponent<FigScoreGameComponent.ViewHolder, FigScoreGameComponent.ViewObject, FigScoreGameComponent.Event> {
    public FigScoreGameComponent(@NonNull LineItem<ViewObject, Event> item, int position) {
        super(item, position);
    }

    public static class ViewKey {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public androidx.constraintlayout.widget.ConstraintLayout mTopGame;
        public com.facebook.drawee.view.SimpleDraweeView mGameIcon;
        public android.widget.TextView mGameRank;
        public android.widget.TextView mGameName;
        public android.widget.TextView mGameScore;

        /**
         * Lookup in the constructor means the five references are fixed once per holder and reused
         * across binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mTopGame = itemView.findViewById(R.id.top_game);
            mGameIcon = itemView.findViewById(R.id.game_icon);
            mGameRank = itemView.findViewById(R.id.game_rank);
            mGameName = itemView.findViewById(R.id.game_name);
            mGameScore = itemView.findViewById(R.id.game_score);
        }
    }

    /**
     * The rank, name and score all use TextViewParams and the icon uses SimpleDraweeViewParams.
     * The final fields keep the same params instances for the object's lifetime.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public final ConstraintLayoutParams topGameParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams gameIconParams = new SimpleDraweeViewParams();
        public final TextViewParams gameRankParams = new TextViewParams();
        public final TextViewParams gameNameParams = new TextViewParams();
        public final TextViewParams gameScoreParams = new TextViewParams();

        public ViewObject() {
            super();
            // The key pattern is class name, hyphen, upper-cased id. For example, game_rank
            // becomes "FigScoreGameComponent-GAME_RANK".
            topGameParams.viewKey = "FigScoreGameComponent-TOP_GAME";
            gameIconParams.viewKey = "FigScoreGameComponent-GAME_ICON";
            gameRankParams.viewKey = "FigScoreGameComponent-GAME_RANK";
            gameNameParams.viewKey = "FigScoreGameComponent-GAME_NAME";
            gameScoreParams.viewKey = "FigScoreGameComponent-GAME_SCORE";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only base class data. State added to this class must be written here and read
            // in the Parcel constructor in matching order.
            super.writeToParcel(dest, flags);
        }

        /**
         * Restores the base class state only. The params fields are freshly created from their
         * declarations on this path.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Android uses this CREATOR to unparcel ViewObjects. newArray returns a null-filled array
         * of the given size.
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
        // Five independent bind calls, one per holder view, all given the same activity, line
        // event, extra bundle and position.
        viewObject.topGameParams.bindViewInner(activity, viewHolder.mTopGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameIconParams.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameRankParams.bindViewInner(activity, viewHolder.mGameRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameScoreParams.bindViewInner(activity, viewHolder.mGameScore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }
}
