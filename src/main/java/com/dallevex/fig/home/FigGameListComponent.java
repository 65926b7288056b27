/*
 * Renders one game tile in a list line: a square icon, a name and a start button, each bound from
 * a params object held by the ViewObject. The ViewHolder looks up the three views and sizes the
 * icon from the screen width once, when it is built. bindViewHolderInner then hands each view to
 * its params together with the line event, the extra bundle and the component position. ViewKey
 * strings tag the params, and Event adds nothing to BaseLineEvent.
 */
package com.dallevex.fig.home;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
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
public class FigGameListComponent extends BaseListLineComponent<FigGameListComponent.ViewHolder, FigGameListComponent.ViewObject, FigGameListComponent.Event> {

    public FigGameListComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Logs the icon URL before any binding. This dereferences gameIcon, which both ViewObject
        // constructors always set.
        KLog.info("FigGameListComponent", "URL=%s", viewObject.gameIcon.url);
        // The three bind calls differ only in the params and view. Each passes the shared line
        // event, extra bundle and this component's position.
        viewObject.gameIcon.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameName.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.startGame.bindViewInner(activity, viewHolder.mStartGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public SimpleDraweeView mGameIcon;
        public TextView mGameName;
        public Button mStartGame;

        public ViewHolder(View rootView) {
            super(rootView);
            findViewHolderInner(rootView);
        }

        public void findViewHolderInner(View contentView) {
            mGameIcon = contentView.findViewById(R.id.game_icon);
            mGameName = contentView.findViewById(R.id.game_name);
            mStartGame = contentView.findViewById(R.id.start_game);
            // The icon side is a third of what is left after the dimension is subtracted from the
            // screen width. With a 1080 px screen and 378 px for the dimension, (1080 − 378) / 3 =
            // 234 px, and integer division drops any remainder.
            int screenWidth = SystemUiUtils.getScreenWidth();
            int desityWidth = screenWidth - BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp126);
            desityWidth = desityWidth / 3;
            // The cast needs the icon to carry FrameLayout params; any other params type throws
            // ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mGameIcon.getLayoutParams();
            layoutParams.width = desityWidth;
            // Width and height get the same value, so the icon is always square.
            layoutParams.height = desityWidth;
            mGameIcon.setLayoutParams(layoutParams);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        public SimpleDraweeViewParams gameIcon;
        public TextViewParams gameName;
        public ViewParams startGame;

        /**
         * Each params object is tagged with its ViewKey. Both constructors create the three
         * params.
         */
        public ViewObject() {
            gameIcon = new SimpleDraweeViewParams();
            gameIcon.viewKey = ViewKey.GAME_ICON;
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
            // Writes only the base class fields, and the Parcel constructor below must read back
            // exactly what is written here.
            super.writeToParcel(dest, flags);
        }

        /**
         * Parcelable requires this CREATOR; it routes unmarshalling to the Parcel constructor.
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
         * Reads only the base fields through super, then builds the three params afresh with their
         * keys, in step with writeToParcel.
         */
        public ViewObject(@NonNull Parcel in) {
            super(in);
            gameIcon = new SimpleDraweeViewParams();
            gameIcon.viewKey = ViewKey.GAME_ICON;
            gameName = new TextViewParams();
            gameName.viewKey = ViewKey.GAME_NAME;
            startGame = new ViewParams();
            startGame.viewKey = ViewKey.START_GAME;
        }
    }

    /**
     * These key strings are assigned to the params in both constructors. The rectangle component's
     * ViewKey repeats the GAME_ICON, GAME_NAME and START_GAME values exactly.
     */
    public static class ViewKey {
        public static final String GAME_ICON = "FigGameListComponent-GAME_ICON";
        public static final String GAME_NAME = "FigGameListComponent-GAME_NAME";
        public static final String START_GAME = "FigGameListComponent-START_GAME";
    }

    public static class Event extends BaseLineEvent {
    }


}
