/*
 * Draws a user's game-experience card: a title, count and time blocks with their backgrounds, a
 * favourite-games label, a game list and an empty-list tip. The ViewHolder looks up nine views by
 * id, and bindViewHolderInner hands each one to its matching params object in the ViewObject,
 * along with the line event, extra bundle and position. Each params object gets a viewKey in the
 * no-arg constructor. Parcelling keeps only the base-class state.
 */
package com.dallevex.fig.userinfo.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.RecyclerViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.fig.userinfo.impl.R;

@ViewComponent(408)
public class FigPersonGameExperienceComponent extends BaseListLineComponent<FigPersonGameExperienceComponent.ViewHolder, FigPersonGameExperienceComponent.ViewObject, FigPersonGameExperienceComponent.Event> {

    public static class ViewKey {
    }

    public static class Event extends BaseLineEvent {
    }

    public FigPersonGameExperienceComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
        // Keeps the line item and its list position for the base class; mComponentPosition is
        // later passed to every params object.
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder vh, @NonNull ViewObject viewObj, @NonNull ListLineCallback adapter) {
        viewObj.gameTitleParams.bindViewInner(activity, vh.mTvGameTitle, getLineEvent(), viewObj.extraBundle, mComponentPosition);
        viewObj.centerParams.bindViewInner(activity, vh.mVCenter, getLineEvent(), viewObj.extraBundle, mComponentPosition);
        viewObj.gameCountBgParams.bindViewInner(activity, vh.mVGameCountBg, getLineEvent(), viewObj.extraBundle, mComponentPosition);
        viewObj.gameTimeBgParams.bindViewInner(activity, vh.mVGameTimeBg, getLineEvent(), viewObj.extraBundle, mComponentPosition);
        viewObj.gameCountParams.bindViewInner(activity, vh.mTvGameCount, getLineEvent(), viewObj.extraBundle, mComponentPosition);
        viewObj.gameTimeParams.bindViewInner(activity, vh.mTvGameTime, getLineEvent(), viewObj.extraBundle, mComponentPosition);
        viewObj.loveGameParams.bindViewInner(activity, vh.mTvLoveGame, getLineEvent(), viewObj.extraBundle, mComponentPosition);
        // RecyclerViewParams binds the game list; its items are configured on gameListParams, not
        // in this component.
        viewObj.gameListParams.bindViewInner(activity, vh.mRvGame, getLineEvent(), viewObj.extraBundle, mComponentPosition);
        viewObj.gameNullTipParams.bindViewInner(activity, vh.mTvGameNullTip, getLineEvent(), viewObj.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public TextView mTvGameTitle;
        public View mVCenter;
        public View mVGameCountBg;
        public View mVGameTimeBg;
        public TextView mTvGameCount;
        public TextView mTvGameTime;
        public TextView mTvLoveGame;
        public RecyclerView mRvGame;
        public TextView mTvGameNullTip;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * Each id must exist in the layout; a missing one leaves its field null, and that view is
         * then passed null at bind time.
         */
        public void findViewHolderInner(View convertView) {
            mTvGameTitle = convertView.findViewById(R.id.tv_game_title);
            mVCenter = convertView.findViewById(R.id.v_center);
            mVGameCountBg = convertView.findViewById(R.id.v_game_count_bg);
            mVGameTimeBg = convertView.findViewById(R.id.v_game_time_bg);
            mTvGameCount = convertView.findViewById(R.id.tv_game_count);
            mTvGameTime = convertView.findViewById(R.id.tv_game_time);
            mTvLoveGame = convertView.findViewById(R.id.tv_love_game);
            mRvGame = convertView.findViewById(R.id.rv_game);
            mTvGameNullTip = convertView.findViewById(R.id.tv_game_null_tip);

        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Each viewKey is the full class name plus a suffix naming its view.
         */
        public ViewObject() {
            gameTitleParams.viewKey = "com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent-TV_GAME_TITLE";
            centerParams.viewKey = "com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent-V_CENTER";
            gameCountBgParams.viewKey = "com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent-V_GAME_COUNT_BG";
            gameTimeBgParams.viewKey = "com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent-V_GAME_TIME_BG";
            gameCountParams.viewKey = "com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent-TV_GAME_COUNT";
            gameTimeParams.viewKey = "com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent-TV_GAME_TIME";
            loveGameParams.viewKey = "com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent-TV_LOVE_GAME";
            gameListParams.viewKey = "com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent-RV_GAME";
            gameNullTipParams.viewKey = "com.dallevex.fig.userinfo.component.FigPersonGameExperienceComponent-TV_GAME_NULL_TIP";
        }

        /**
         * Final fields, so callers configure these instances in place; field and holder view are
         * paired by name in bindViewHolderInner.
         */
        public final TextViewParams gameTitleParams = new TextViewParams();
        public final ViewParams centerParams = new ViewParams();
        public final ViewParams gameCountBgParams = new ViewParams();
        public final ViewParams gameTimeBgParams = new ViewParams();
        public final TextViewParams gameCountParams = new TextViewParams();
        public final TextViewParams gameTimeParams = new TextViewParams();
        public final TextViewParams loveGameParams = new TextViewParams();
        /**
         * The only list-type params here; the rest are text or plain view params.
         */
        public final RecyclerViewParams gameListParams = new RecyclerViewParams();
        public final TextViewParams gameNullTipParams = new TextViewParams();

        /**
         * Only base-class state is read back; the params come from the field initializers.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable; builds ViewObjects through the Parcel constructor.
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
    }
}
