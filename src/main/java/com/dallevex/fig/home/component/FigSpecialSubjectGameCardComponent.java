/*
 * Binds a game card for a subject page. The card has a ConstraintLayout root, cover and icon
 * images, a play ImageButton and four text views, each paired with a parameter object and a
 * ViewKey. ViewHolder finds the eight views by id when constructed. bindViewHolderInner binds the
 * root first and then each child, with the same activity, extraBundle and position. Unlike the
 * sibling components, ViewObject parcels every parameter object after the BaseViewObject state and
 * reads them back into non-final fields. A round trip therefore restores the written parameter
 * objects rather than fresh ones.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;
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
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

/**
 * Component:  图鉴专题页--游戏卡片
 */
@ViewComponent(370)
public class FigSpecialSubjectGameCardComponent extends BaseListLineComponent<FigSpecialSubjectGameCardComponent.ViewHolder, FigSpecialSubjectGameCardComponent.ViewObject, FigSpecialSubjectGameCardComponent.Event> {


    public FigSpecialSubjectGameCardComponent(@NonNull LineItem<FigSpecialSubjectGameCardComponent.ViewObject, FigSpecialSubjectGameCardComponent.Event> viewModel, int position) {
        super(viewModel, position);
    }


    /**
     * Eight bindings in view-declaration order, with getLineEvent() read again for each call.
     * Adding a widget needs a key, a holder field, a parameter field, a key assignment, a parcel
     * write and a matching parcel read, besides a line here.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback hostCallback) {
        viewObject.subjectGame.bindViewInner(activity, viewHolder.mSubjectGame, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameCover.bindViewInner(activity, viewHolder.mGameCover, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.startPlay.bindViewInner(activity, viewHolder.mStartPlay, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameIcon.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameScore.bindViewInner(activity, viewHolder.mGameScore, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameName.bindViewInner(activity, viewHolder.mGameName, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameEvaluation.bindViewInner(activity, viewHolder.mGameEvaluation, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.startGame.bindViewInner(activity, viewHolder.mStartGame, getLineEvent(),viewObject.extraBundle,mComponentPosition);

    }

    // 控件binding key的枚举
    public static class ViewKey {
        /**
         * The class-name prefix keeps GAME_COVER, GAME_ICON, GAME_NAME, GAME_EVALUATION and
         * START_GAME distinct from the keys with the same names in the sibling components.
         */
        public static final String SUBJECT_GAME = "FigSpecialSubjectGameCardComponent-SUBJECT_GAME";
        public static final String GAME_COVER = "FigSpecialSubjectGameCardComponent-GAME_COVER";
        public static final String START_PLAY = "FigSpecialSubjectGameCardComponent-START_PLAY";
        public static final String GAME_ICON = "FigSpecialSubjectGameCardComponent-GAME_ICON";
        public static final String GAME_SCORE = "FigSpecialSubjectGameCardComponent-GAME_SCORE";
        public static final String GAME_NAME = "FigSpecialSubjectGameCardComponent-GAME_NAME";
        public static final String GAME_EVALUATION = "FigSpecialSubjectGameCardComponent-GAME_EVALUATION";
        public static final String START_GAME = "FigSpecialSubjectGameCardComponent-START_GAME";

    }

    /**
     * 所有需要binding的控件
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public ConstraintLayout mSubjectGame;

        public SimpleDraweeView mGameCover;

        /**
         * Held as an ImageButton, while its parameter uses the generic ViewParams type rather than
         * a widget-specific one.
         */
        public ImageButton mStartPlay;

        public SimpleDraweeView mGameIcon;

        public TextView mGameScore;

        public TextView mGameName;

        public TextView mGameEvaluation;

        public TextView mStartGame;


        /**
         * Resolves all eight views at construction, so binding always finds the fields already
         * assigned.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * A wrong widget type under any of these ids throws ClassCastException at that assignment;
         * an absent id leaves its field null.
         */
        public void findViewHolderInner(@NonNull View itemView){
            mSubjectGame = itemView.findViewById(R.id.subject_game);
            mGameCover = itemView.findViewById(R.id.game_cover);
            mStartPlay = itemView.findViewById(R.id.start_play);
            mGameIcon = itemView.findViewById(R.id.game_icon);
            mGameScore = itemView.findViewById(R.id.game_score);
            mGameName = itemView.findViewById(R.id.game_name);
            mGameEvaluation = itemView.findViewById(R.id.game_evaluation);
            mStartGame = itemView.findViewById(R.id.start_game);
        }

    }

    /**
     * 所有需要binding的ViewParams
     */
    public static class ViewObject  extends BaseViewObject implements Parcelable{
        /**
         * Not final, unlike in the sibling components, because the Parcel constructor replaces
         * these initializer-built objects with the ones read from the parcel.
         */
        public ConstraintLayoutParams subjectGame = new ConstraintLayoutParams();

        public SimpleDraweeViewParams gameCover = new SimpleDraweeViewParams();

        /**
         * Generic ViewParams paired with the ImageButton mStartPlay. Its write and its read both
         * go through ViewParams, and the read uses that class's loader.
         */
        public ViewParams startPlay = new ViewParams();

        public SimpleDraweeViewParams gameIcon = new SimpleDraweeViewParams();

        public TextViewParams gameScore = new TextViewParams();

        public TextViewParams gameName = new TextViewParams();

        public TextViewParams gameEvaluation = new TextViewParams();

        public TextViewParams startGame = new TextViewParams();


        /**
         * Sets the keys on freshly created parameter objects. On the Parcel path the initializer
         * objects are replaced by the read ones, so these assignments do not apply there.
         */
        public ViewObject(){
            subjectGame.viewKey = ViewKey.SUBJECT_GAME;
            gameCover.viewKey = ViewKey.GAME_COVER;
            startPlay.viewKey = ViewKey.START_PLAY;
            gameIcon.viewKey = ViewKey.GAME_ICON;
            gameScore.viewKey = ViewKey.GAME_SCORE;
            gameName.viewKey = ViewKey.GAME_NAME;
            gameEvaluation.viewKey = ViewKey.GAME_EVALUATION;
            startGame.viewKey = ViewKey.START_GAME;

        }


        /**
         * Android uses this field to rebuild instances; createFromParcel runs the constructor that
         * reads the eight parameter objects back.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject( in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // BaseViewObject state first, then the eight params, view keys included.
            super.writeToParcel(dest, flags);
            // Each writeParcelable stores the object's class name ahead of its data, so
            // readParcelable can find the matching CREATOR. A null field writes a null marker and
            // reads back as null.
            dest.writeParcelable(this.subjectGame, flags);
            dest.writeParcelable(this.gameCover, flags);
            dest.writeParcelable(this.startPlay, flags);
            dest.writeParcelable(this.gameIcon, flags);
            dest.writeParcelable(this.gameScore, flags);
            dest.writeParcelable(this.gameName, flags);
            dest.writeParcelable(this.gameEvaluation, flags);
            dest.writeParcelable(this.startGame, flags);
        }

        /**
         * Chains to super(in), not this(); the eight params, view keys included, are read back in
         * the order writeToParcel wrote them.
         */
        public ViewObject(Parcel in) {
            super(in);
            // Field initializers have already run once super(in) returns, so each read discards a
            // freshly built parameter object. Inserting a field into the write list without the
            // same position here shifts every later read onto the wrong data. The class loader
            // passed resolves the class name that was stored in the parcel.
            this.subjectGame = in.readParcelable(ConstraintLayoutParams.class.getClassLoader());
            this.gameCover = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.startPlay = in.readParcelable(ViewParams.class.getClassLoader());
            this.gameIcon = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.gameScore = in.readParcelable(TextViewParams.class.getClassLoader());
            this.gameName = in.readParcelable(TextViewParams.class.getClassLoader());
            this.gameEvaluation = in.readParcelable(TextViewParams.class.getClassLoader());
            this.startGame = in.readParcelable(TextViewParams.class.getClassLoader());
        }

        /**
         * Zero declares that the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * 点击事件
     */
    public static class Event extends BaseLineEvent {


    }

}
