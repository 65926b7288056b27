/*
 * Renders one large game card in a list row. The card has a root layout, an icon, a tag, a detail
 * area with a name and a description, and a start button. The nested ViewHolder looks up those
 * views once when it is built. The ViewObject keeps one params object per view, each tagged with
 * its own key. bindViewHolderInner hands every params object its matching view, along with the
 * line event, the extra bundle and this component's position. The ViewObject adds nothing of its
 * own to a parcel beyond what the base class writes.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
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

@ViewComponent(100)
public class BigCardItemComponent extends BaseListLineComponent<BigCardItemComponent.ViewHolder, BigCardItemComponent.ViewObject, BigCardItemComponent.Event> {

    /**
     * Passes the line item and this component's slot index to the base. The index comes back as
     * mComponentPosition in every bind call below.
     */
    public BigCardItemComponent(@NonNull LineItem<ViewObject, Event> viewLineObject, int mComponentPosition) {
        super(viewLineObject, mComponentPosition);
    }

    /**
     * Binds seven views in a fixed order: root layout, icon, detail container, name, description,
     * tag, then button. The tag is bound after the description even though its field is declared
     * third. A view the holder could not find reaches bindViewInner as null.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        viewObject.bigCardItemLayoutParams.bindViewInner(activity, viewHolder.mBigCardItemLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameIconParams.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameDetailContainerParams.bindViewInner(activity, viewHolder.mGameDetailContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameDescParams.bindViewInner(activity, viewHolder.mGameDesc, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.cardTagParams.bindViewInner(activity, viewHolder.mCardTag, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.startGameParams.bindViewInner(activity, viewHolder.mStartGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Caches the card's child views when the holder is created, so each later bind reuses them
     * without another lookup.
     */
    @ComponentViewHolder
	public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
		public ConstraintLayout mBigCardItemLayout;
		public SimpleDraweeView mGameIcon;
		public TextView mCardTag;
		public ConstraintLayout mGameDetailContainer;
		public TextView mGameName;
		public TextView mGameDesc;
		public Button mStartGame;

		public ViewHolder(View convertView) {
			super(convertView);
			// Lookup runs straight after super, so every field is set before the holder is used.
			// findViewById returns null for an id absent from convertView. A view of another
			// widget type makes the cast throw ClassCastException here.
			findViewHolderInner(convertView);
		}

		public void findViewHolderInner(View convertView) {
			mBigCardItemLayout = (ConstraintLayout) convertView.findViewById(R.id.big_card_item_layout);
			mGameIcon = (SimpleDraweeView) convertView.findViewById(R.id.game_icon);
			mCardTag = (TextView) convertView.findViewById(R.id.card_tag);
			mGameDetailContainer = (ConstraintLayout) convertView.findViewById(R.id.game_detail_container);
			mGameName = (TextView) convertView.findViewById(R.id.game_name);
			mGameDesc = (TextView) convertView.findViewById(R.id.game_desc);
			mStartGame = (Button) convertView.findViewById(R.id.start_game);
		}
	}

    /**
     * Abstract and empty, so a concrete event for this card has to be a subclass of it.
     */
    public static abstract class Event extends BaseLineEvent {}
	/**
	 * Empty marker class; the keys actually used are the strings assigned in the ViewObject
	 * constructor.
	 */
	public static class ViewKey {}

    /**
     * Per-item data for the card. Each params field is final and built with the ViewObject, so it
     * is never null and can be filled in before binding.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public final ConstraintLayoutParams bigCardItemLayoutParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams gameIconParams = new SimpleDraweeViewParams();
        public final TextViewParams cardTagParams = new TextViewParams();
        public final ConstraintLayoutParams gameDetailContainerParams = new ConstraintLayoutParams();
        public final TextViewParams gameNameParams = new TextViewParams();
        public final TextViewParams gameDescParams = new TextViewParams();
        public final ViewParams startGameParams = new ViewParams();
        
        public ViewObject() {
            // Each key is the fully qualified class name, a dash, and the view's upper-case name.
            // Unlike the other components in these files, the prefix here includes the package.
            bigCardItemLayoutParams.viewKey = "com.dallevex.fig.home.component.BigCardItemComponent-BIG_CARD_ITEM_LAYOUT";
            gameIconParams.viewKey = "com.dallevex.fig.home.component.BigCardItemComponent-GAME_ICON";
            cardTagParams.viewKey = "com.dallevex.fig.home.component.BigCardItemComponent-CARD_TAG";
            gameDetailContainerParams.viewKey = "com.dallevex.fig.home.component.BigCardItemComponent-GAME_DETAIL_CONTAINER";
            gameNameParams.viewKey = "com.dallevex.fig.home.component.BigCardItemComponent-GAME_NAME";
            gameDescParams.viewKey = "com.dallevex.fig.home.component.BigCardItemComponent-GAME_DESC";
            startGameParams.viewKey = "com.dallevex.fig.home.component.BigCardItemComponent-START_GAME";
        }

        @Override
        public int describeContents() {
            // Zero means the marshalled contents hold no file descriptors, as the Parcelable
            // contract defines.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only base state is written, so values held in the params fields do not travel
            // through the parcel.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            // Reads back base state only. The params fields come from their initializers, and no
            // viewKey is assigned on this path, because the no-argument constructor body does not
            // run.
            super(in);
        }

        /**
         * Android finds this public static field by the exact name CREATOR when rebuilding a
         * ViewObject from a Parcel.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                // Returns an array of nulls of the requested length, which the caller fills in.
                return new ViewObject[size];
            }
        };
    }
}
