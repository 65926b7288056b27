/*
 * Renders one game tile with a tall icon, a name, a start button and a text view laid over a
 * background image sized to that text, each bound from a params object in the ViewObject. The
 * ViewHolder finds the six views and sizes the icon from the screen width at a 97:136
 * width-to-height ratio. bindViewHolderInner binds five params first, then sizes the background to
 * the measured text and binds it last. The ViewObject parcels all six params in a fixed order that
 * its Parcel constructor reads back.
 */
package com.dallevex.fig.home;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.duowan.system.SystemUiUtils;
import com.facebook.drawee.view.SimpleDraweeView;

@ViewComponent(177)
public class FigGameListRectangleComponent extends BaseListLineComponent<FigGameListRectangleComponent.ViewHolder, FigGameListRectangleComponent.ViewObject, FigGameListRectangleComponent.Event> {

    public FigGameListRectangleComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Each bind passes the shared line event, extra bundle and component position.
        // gameSteamBuyTv must be bound before the measure below so its text is in place when
        // measured.
        viewObject.gameIcon.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameSteamBuyLayout.bindViewInner(activity, viewHolder.mGameSteamBuyLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameSteamBuyTv.bindViewInner(activity, viewHolder.mGameSteamBuyTv, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameName.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.startGame.bindViewInner(activity, viewHolder.mStartGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // Measures the text view here so that getMeasuredWidth is available on the next line
        // without waiting for a layout pass.
        viewHolder.mGameSteamBuyTv.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A new FrameLayout.LayoutParams replaces whatever the background had, so margins or
        // gravity from the layout file are not kept. The height comes from the dp18 dimension and
        // the width from the measured text.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewHolder.mGameSteamBuyTv.getMeasuredWidth(), BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp18));
        viewHolder.mGameSteamBuyBg.setLayoutParams(layoutParams);
        // Bound last, after its size has been set from the text.
        viewObject.gameSteamBuyBg.bindViewInner(activity, viewHolder.mGameSteamBuyBg, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public SimpleDraweeView mGameIcon;
        public FrameLayout mGameSteamBuyLayout;
        public SimpleDraweeView mGameSteamBuyBg;
        public TextView mGameSteamBuyTv;
        public TextView mGameName;
        public Button mStartGame;

        public ViewHolder(View rootView) {
            super(rootView);
            findViewHolderInner(rootView);
        }

        public void findViewHolderInner(View contentView) {
            mGameIcon = contentView.findViewById(R.id.game_icon);
            mGameSteamBuyLayout = contentView.findViewById(R.id.game_steam_buy_layout);
            mGameSteamBuyBg = contentView.findViewById(R.id.game_steam_buy_bg);
            mGameSteamBuyTv = contentView.findViewById(R.id.game_steam_buy_tv);
            mGameName = contentView.findViewById(R.id.game_name);
            mStartGame = contentView.findViewById(R.id.start_game);
            int screenWidth = SystemUiUtils.getScreenWidth();
            // The icon width is a third of the screen width minus the dimension, and the height is
            // 136/97 of that. With a 1080 px screen and 252 px for the dimension, (1080 − 252) / 3
            // = 276 px wide and 136 × 276 / 97 = 386 px tall. Multiplying before dividing means
            // less is lost to integer truncation.
            int desityWidth = screenWidth - BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp84);
            desityWidth = desityWidth / 3;
            int desityHeight = 136 * desityWidth / 97;
            // The cast needs FrameLayout params on the icon; any other type throws
            // ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mGameIcon.getLayoutParams();
            layoutParams.width = desityWidth;
            layoutParams.height = desityHeight;
            mGameIcon.setLayoutParams(layoutParams);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        public SimpleDraweeViewParams gameIcon;
        public ViewParams gameSteamBuyLayout;
        public SimpleDraweeViewParams gameSteamBuyBg;
        public TextViewParams gameSteamBuyTv;
        public TextViewParams gameName;
        public ViewParams startGame;

        /**
         * Creates all six params with their keys, so none is null before binding.
         */
        public ViewObject() {
            gameIcon = new SimpleDraweeViewParams();
            gameIcon.viewKey = ViewKey.GAME_ICON;
            gameSteamBuyLayout = new ViewParams();
            gameSteamBuyLayout.viewKey = ViewKey.GAME_STEAM_BUY_LAYOUT;
            gameSteamBuyBg = new SimpleDraweeViewParams();
            gameSteamBuyBg.viewKey = ViewKey.GAME_STEAM_BUY_BG;
            gameSteamBuyTv = new TextViewParams();
            gameSteamBuyTv.viewKey = ViewKey.GAME_STEAM_BUY_TV;
            gameName = new TextViewParams();
            gameName.viewKey = ViewKey.GAME_NAME;
            startGame = new ViewParams();
            startGame.viewKey = ViewKey.START_GAME;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The six params are written in this order, and the Parcel constructor reads them in
            // the same order. Changing one side alone shifts every field after it.
            dest.writeParcelable(gameIcon, flags);
            dest.writeParcelable(gameSteamBuyLayout, flags);
            dest.writeParcelable(gameSteamBuyBg, flags);
            dest.writeParcelable(gameSteamBuyTv, flags);
            dest.writeParcelable(gameName, flags);
            dest.writeParcelable(startGame, flags);
        }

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

        public ViewObject(@NonNull Parcel in) {
            super(in);
            // Each readParcelable uses the class loader of the type it expects, and a params
            // written as null would come back null here.
            gameIcon = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            gameSteamBuyLayout = in.readParcelable(ViewParams.class.getClassLoader());
            gameSteamBuyBg = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            gameSteamBuyTv = in.readParcelable(TextViewParams.class.getClassLoader());
            gameName = in.readParcelable(TextViewParams.class.getClassLoader());
            startGame = in.readParcelable(ViewParams.class.getClassLoader());
        }
    }

    /**
     * GAME_ICON, GAME_NAME and START_GAME are the same strings as in FigGameListComponent's
     * ViewKey, and the three GAME_STEAM_BUY keys use that same prefix.
     */
    public static class ViewKey {
        public static final String GAME_ICON = "FigGameListComponent-GAME_ICON";
        public static final String GAME_STEAM_BUY_LAYOUT = "FigGameListComponent-GAME_STEAM_BUY_LAYOUT";
        public static final String GAME_STEAM_BUY_BG = "FigGameListComponent-GAME_STEAM_BUY_BG";
        public static final String GAME_STEAM_BUY_TV = "FigGameListComponent-GAME_STEAM_BUY_TV";
        public static final String GAME_NAME = "FigGameListComponent-GAME_NAME";
        public static final String START_GAME = "FigGameListComponent-START_GAME";
    }

    public static class Event extends BaseLineEvent {
    }


}
