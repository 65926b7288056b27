/*
 * Binds a horizontal bar card row: an outer layout, a game icon, a card tag, a detail container,
 * and game name and description TextViews. ViewHolder looks up the six views when it is
 * constructed, ViewObject carries one params object per view with its own viewKey, and
 * bindViewHolderInner hands each params object its matching view along with the activity, line
 * event, extraBundle and component position. ViewHolder.getViews also exposes the same six views
 * as a list. SmallCardItemComponent has the same structure with different view ids and keys.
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

import java.util.ArrayList;
import java.util.List;

@ViewComponent(262)
public class HorizontalBarCardItemComponent extends BaseListLineComponent<HorizontalBarCardItemComponent.ViewHolder, HorizontalBarCardItemComponent.ViewObject, HorizontalBarCardItemComponent.Event> {

    public HorizontalBarCardItemComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // The six calls share the line event, extraBundle and position; their order differs from
        // getViews, which lists the card tag third while it is bound last here.
        viewObject.horizontalBarCardItemLayoutParams.bindViewInner(activity, holder.mHorizontalBarCardItemLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The icon is a Fresco SimpleDraweeView, so it is bound through SimpleDraweeViewParams
        // rather than the TextView or layout params used by the other five views.
        viewObject.gameIconParams.bindViewInner(activity, holder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameDetailContainerParams.bindViewInner(activity, holder.mGameDetailContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, holder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameDescParams.bindViewInner(activity, holder.mGameDesc, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.cardTagParams.bindViewInner(activity, holder.mCardTag, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Event is abstract here, so the line item supplies a concrete subclass; getLineEvent() passes
     * that instance to every bind call.
     */
    public static abstract class Event extends BaseLineEvent {
    }

    public static class ViewKey {
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Android uses this to recreate a ViewObject from a Parcel through the Parcel constructor;
         * newArray only allocates an empty array of the requested size.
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
         * Two ConstraintLayoutParams, one SimpleDraweeViewParams and three TextViewParams match
         * the six holder views one to one; being final, they are filled in place and never swapped
         * out.
         */
        public final ConstraintLayoutParams horizontalBarCardItemLayoutParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams gameIconParams = new SimpleDraweeViewParams();
        public final TextViewParams cardTagParams = new TextViewParams();
        public final ConstraintLayoutParams gameDetailContainerParams = new ConstraintLayoutParams();
        public final TextViewParams gameNameParams = new TextViewParams();
        public final TextViewParams gameDescParams = new TextViewParams();

        public ViewObject() {
            // Each key is the class name plus a view role, keeping all six distinct and apart from
            // the keys of the other components shown here.
            this.horizontalBarCardItemLayoutParams.viewKey = "HorizontalBarCardItemComponent-HORIZONTAL_BAR_CARD_ITEM_LAYOUT";
            this.gameIconParams.viewKey = "HorizontalBarCardItemComponent-GAME_ICON";
            this.cardTagParams.viewKey = "HorizontalBarCardItemComponent-CARD_TAG";
            this.gameDetailContainerParams.viewKey = "HorizontalBarCardItemComponent-GAME_DETAIL_CONTAINER";
            this.gameNameParams.viewKey = "HorizontalBarCardItemComponent-GAME_NAME";
            this.gameDescParams.viewKey = "HorizontalBarCardItemComponent-GAME_DESC";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writing is left entirely to BaseViewObject; the Parcel constructor reads back with
            // super(parcel), so a write added here needs a read there in the same order.
            super.writeToParcel(parcel, i);
        }

        public ViewObject(Parcel parcel) {
            super(parcel);
        }

        /**
         * describeContents这个方法通常是返回0.他是用来描述有特殊对象的
         */
        @Override
        public int describeContents() {
            // Zero tells Android the parcel holds no file descriptors, per the Parcelable
            // contract.
            return 0;
        }
    }

    @ComponentViewHolder()
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public ViewHolder(View itemView){
            super(itemView);
            // Lookups happen once, when the holder is created, so each later bind reuses these
            // references.
            findViewHolderInner(itemView);
        }

        public ConstraintLayout mHorizontalBarCardItemLayout;
        public SimpleDraweeView mGameIcon;
        public TextView mCardTag;
        public ConstraintLayout mGameDetailContainer;
        public TextView mGameName;
        public TextView mGameDesc;

        public  void findViewHolderInner(View itemView) {
            // A missing id leaves its field null, since findViewById returns null for ids absent
            // from the inflated layout.
            mHorizontalBarCardItemLayout = itemView.findViewById(R.id.horizontal_bar_card_item_layout);
            mGameIcon = itemView.findViewById(R.id.game_icon);
            mCardTag = itemView.findViewById(R.id.card_tag);
            mGameDetailContainer = itemView.findViewById(R.id.game_detail_container);
            mGameName = itemView.findViewById(R.id.game_name);
            mGameDesc = itemView.findViewById(R.id.game_desc);
        }

        public List<View> getViews() {
            // Each call returns a new list of six entries in field order: layout, icon, tag,
            // detail container, name, description; an entry can be null if its lookup found
            // nothing.
            List<View> list = new ArrayList<>();
            list.add(mHorizontalBarCardItemLayout);
            list.add(mGameIcon);
            list.add(mCardTag);
            list.add(mGameDetailContainer);
            list.add(mGameName);
            list.add(mGameDesc);
            return list;
        }
    }
}
