/*
 * Binds one search-result game row. ViewObject holds nine view parameter objects, and ViewHolder
 * looks up nine views by resource id; the two are paired one to one. bindViewHolderInner hands
 * each pair to the parameter's bindViewInner, together with the line event, the shared extraBundle
 * and the component position. The ViewKey strings tie each parameter to its widget slot, and only
 * the no-arg ViewObject constructor stamps them. Parceling carries only BaseViewObject state.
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
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

/**
 * Component:  图鉴分类页--搜索结果
 */
@ViewComponent(352)
public class FigSearchResultGameComponent extends BaseListLineComponent<FigSearchResultGameComponent.ViewHolder, FigSearchResultGameComponent.ViewObject, FigSearchResultGameComponent.Event> {


    /**
     * Passes the line item and its list position straight to the base component; this class keeps
     * no state of its own.
     */
    public FigSearchResultGameComponent(@NonNull LineItem<FigSearchResultGameComponent.ViewObject, FigSearchResultGameComponent.Event> viewModel, int position) {
        super(viewModel, position);
    }


    /**
     * Binds each parameter to the view field of the matching name. Every call gets the same
     * activity, extraBundle and mComponentPosition, and getLineEvent() is fetched again for each
     * call. A new widget needs a line here, a field in ViewHolder, and a parameter and key
     * assignment in ViewObject; without all of them it stays unbound.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback hostCallback) {
        viewObject.libraryGame.bindViewInner(activity, viewHolder.mLibraryGame, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameIcon.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameTrialTips.bindViewInner(activity, viewHolder.mGameTrialTips, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameName.bindViewInner(activity, viewHolder.mGameName, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameEvaluation.bindViewInner(activity, viewHolder.mGameEvaluation, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameTag1.bindViewInner(activity, viewHolder.mGameTag1, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameTag2.bindViewInner(activity, viewHolder.mGameTag2, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.gameTag3.bindViewInner(activity, viewHolder.mGameTag3, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.startGame.bindViewInner(activity, viewHolder.mStartGame, getLineEvent(),viewObject.extraBundle,mComponentPosition);

    }

    // 控件binding key的枚举
    public static class ViewKey {
        /**
         * Keys here use the full package and class name as prefix, so they differ from the shorter
         * class-name-prefixed keys of the sibling components. Each key names one widget slot.
         */
        public static final String LIBRARY_GAME = "com.dallevex.fig.home.component.FigSearchResultGameComponent-LIBRARY_GAME";
        public static final String GAME_ICON = "com.dallevex.fig.home.component.FigSearchResultGameComponent-GAME_ICON";
        public static final String GAME_TRIAL_TIPS = "com.dallevex.fig.home.component.FigSearchResultGameComponent-GAME_TRIAL_TIPS";
        public static final String GAME_NAME = "com.dallevex.fig.home.component.FigSearchResultGameComponent-GAME_NAME";
        public static final String GAME_EVALUATION = "com.dallevex.fig.home.component.FigSearchResultGameComponent-GAME_EVALUATION";
        public static final String GAME_TAG_1 = "com.dallevex.fig.home.component.FigSearchResultGameComponent-GAME_TAG_1";
        public static final String GAME_TAG_2 = "com.dallevex.fig.home.component.FigSearchResultGameComponent-GAME_TAG_2";
        public static final String GAME_TAG_3 = "com.dallevex.fig.home.component.FigSearchResultGameComponent-GAME_TAG_3";
        public static final String START_GAME = "com.dallevex.fig.home.component.FigSearchResultGameComponent-START_GAME";

    }

    /**
     * 所有需要binding的控件
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        /**
         * Root layout of the row; its parameter object is the first one bound.
         */
        public ConstraintLayout mLibraryGame;

        /**
         * Fresco image view for the game icon, driven through SimpleDraweeViewParams.
         */
        public SimpleDraweeView mGameIcon;

        public ImageView mGameTrialTips;

        public TextView mGameName;

        public TextView mGameEvaluation;

        public TextView mGameTag1;

        public TextView mGameTag2;

        public TextView mGameTag3;

        public TextView mStartGame;


        /**
         * Looks up every view during construction, so the fields are filled before any
         * bindViewHolderInner call reads them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Each assignment casts the found view to the field's type. If the layout holds a
         * different widget type under one of these ids, the assignment throws ClassCastException.
         * An id missing from itemView's hierarchy leaves that field null.
         */
        public void findViewHolderInner(@NonNull View itemView){
            mLibraryGame = itemView.findViewById(R.id.library_game);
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
     * 所有需要binding的ViewParams
     */
    public static class ViewObject  extends BaseViewObject implements Parcelable{
        /**
         * Fields are final and built by their initializers, which run for both constructors, so
         * every parameter object exists even after unparceling.
         */
        public final ConstraintLayoutParams libraryGame = new ConstraintLayoutParams();

        public final SimpleDraweeViewParams gameIcon = new SimpleDraweeViewParams();

        public final ImageViewParams gameTrialTips = new ImageViewParams();

        public final TextViewParams gameName = new TextViewParams();

        public final TextViewParams gameEvaluation = new TextViewParams();

        public final TextViewParams gameTag1 = new TextViewParams();

        public final TextViewParams gameTag2 = new TextViewParams();

        public final TextViewParams gameTag3 = new TextViewParams();

        public final TextViewParams startGame = new TextViewParams();


        /**
         * Stamps each parameter object with its ViewKey. The Parcel constructor chains to
         * super(in) rather than here, so these assignments run only when a ViewObject is created
         * directly.
         */
        public ViewObject(){
            libraryGame.viewKey = ViewKey.LIBRARY_GAME;
            gameIcon.viewKey = ViewKey.GAME_ICON;
            gameTrialTips.viewKey = ViewKey.GAME_TRIAL_TIPS;
            gameName.viewKey = ViewKey.GAME_NAME;
            gameEvaluation.viewKey = ViewKey.GAME_EVALUATION;
            gameTag1.viewKey = ViewKey.GAME_TAG_1;
            gameTag2.viewKey = ViewKey.GAME_TAG_2;
            gameTag3.viewKey = ViewKey.GAME_TAG_3;
            startGame.viewKey = ViewKey.START_GAME;

        }


        /**
         * Android looks up this public static field named CREATOR to rebuild instances.
         * createFromParcel delegates to the Parcel constructor, and newArray(3), for instance,
         * returns an array of three null slots.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject( in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        /**
         * Writes only what BaseViewObject writes; none of the nine parameter objects goes into the
         * parcel. This matches the Parcel constructor, which reads only through super(in).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Zero declares that the parcel holds no file descriptors.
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
