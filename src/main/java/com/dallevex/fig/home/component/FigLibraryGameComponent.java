/*
 * Binds one game entry of a library list made of a container, a selection checkbox, a drawee icon,
 * a trial indicator image, the name, an evaluation text, three tag labels and a start-game label.
 * The ViewHolder resolves these ten views once by id. The ViewObject carries a params object typed
 * to each view, such as CheckBoxParams for the checkbox and SimpleDraweeViewParams for the icon.
 * Each bind walks the ten view and params pairs in field order, handing every binder the activity,
 * the line event, extraBundle and the component position. Parceling carries only BaseViewObject
 * state.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.CheckBoxParams;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

@ViewComponent(274)
public class FigLibraryGameComponent extends BaseListLineComponent<
        FigLibraryGameComponent.ViewHolder,
        FigLibraryGameComponent.ViewObject,
        FigLibraryGameComponent.Event> {

    public static class Event extends BaseLineEvent {}

    public static class ViewKey {}

    /**
     * componentPosition goes to the base class and is passed back to every binder as
     * mComponentPosition.
     */
    public FigLibraryGameComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * All ten views are rebound on every call, so a holder reused from another entry gets the
     * current entry's params for its checkbox as well as its texts. The same line event and
     * position go to every binder.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity,
                                    @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject,
                                    @NonNull ListLineCallback listLineCallback) {
        viewObject.libraryGameParams.bindViewInner(activity, viewHolder.mLibraryGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The checkbox is bound through its params like any other view; this method attaches no
        // listener to it.
        viewObject.checkGameParams.bindViewInner(activity, viewHolder.mCheckGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameIconParams.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameTrialTipsParams.bindViewInner(activity, viewHolder.mGameTrialTips, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameEvaluationParams.bindViewInner(activity, viewHolder.mGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // All three tag binders run on every bind whatever the entry's tag count; this code skips
        // no empty slot.
        viewObject.gameTag1Params.bindViewInner(activity, viewHolder.mGameTag1, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameTag2Params.bindViewInner(activity, viewHolder.mGameTag2, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameTag3Params.bindViewInner(activity, viewHolder.mGameTag3, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.startGameParams.bindViewInner(activity, viewHolder.mStartGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        /**
         * Each field is null if its id is missing from the inflated layout.
         */
        public ConstraintLayout mLibraryGame;
        public CheckBox mCheckGame;
        public SimpleDraweeView mGameIcon;
        public ImageView mGameTrialTips;
        public TextView mGameName;
        public TextView mGameEvaluation;
        public TextView mGameTag1;
        public TextView mGameTag2;
        public TextView mGameTag3;
        public TextView mStartGame;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mLibraryGame = itemView.findViewById(R.id.library_game);
            // The field and id names differ here: mCheckGame is read from cb_select_game, so
            // renaming that id has to be mirrored on this line.
            mCheckGame = itemView.findViewById(R.id.cb_select_game);
            mGameIcon = itemView.findViewById(R.id.game_icon);
            mGameTrialTips = itemView.findViewById(R.id.game_trial_tips);
            mGameName = itemView.findViewById(R.id.game_name);
            mGameEvaluation = itemView.findViewById(R.id.game_evaluation);
            mGameTag1 = itemView.findViewById(R.id.game_tag_1);
            mGameTag2 = itemView.findViewById(R.id.game_tag_2);
            mGameTag3 = itemView.findViewById(R.id.game_tag_3);
            mStartGame = itemView.findViewById(R.id.start_game);
        }

    }

    /**
     * Ten final params objects, one per holder field, each created with the view object, so none
     * is ever null.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final ConstraintLayoutParams libraryGameParams = new ConstraintLayoutParams();
        public final CheckBoxParams checkGameParams = new CheckBoxParams();
        public final SimpleDraweeViewParams gameIconParams = new SimpleDraweeViewParams();
        public final ImageViewParams gameTrialTipsParams = new ImageViewParams();
        public final TextViewParams gameNameParams = new TextViewParams();
        public final TextViewParams gameEvaluationParams = new TextViewParams();
        public final TextViewParams gameTag1Params = new TextViewParams();
        public final TextViewParams gameTag2Params = new TextViewParams();
        public final TextViewParams gameTag3Params = new TextViewParams();
        public final TextViewParams startGameParams = new TextViewParams();

        /**
         * The keys use the simple class name, a hyphen and the view's upper-case name; CHECK_GAME
         * follows the field name, not the cb_select_game id.
         */
        public ViewObject() {
            libraryGameParams.viewKey = "FigLibraryGameComponent-LIBRARY_GAME";
            checkGameParams.viewKey = "FigLibraryGameComponent-CHECK_GAME";
            gameIconParams.viewKey = "FigLibraryGameComponent-GAME_ICON";
            gameTrialTipsParams.viewKey = "FigLibraryGameComponent-GAME_TRIAL_TIPS";
            gameNameParams.viewKey = "FigLibraryGameComponent-GAME_NAME";
            gameEvaluationParams.viewKey = "FigLibraryGameComponent-GAME_EVALUATION";
            gameTag1Params.viewKey = "FigLibraryGameComponent-GAME_TAG_1";
            gameTag2Params.viewKey = "FigLibraryGameComponent-GAME_TAG_2";
            gameTag3Params.viewKey = "FigLibraryGameComponent-GAME_TAG_3";
            startGameParams.viewKey = "FigLibraryGameComponent-START_GAME";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes base state only; none of the ten params objects goes into the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * createFromParcel delegates to the Parcel constructor; newArray only allocates an empty
         * array.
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
         * Restores base state; all ten params objects come from their initializers with no viewKey
         * assigned.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

    }
}
