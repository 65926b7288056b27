/*
 * Binds a small card row with the same six roles as the horizontal bar card: an outer layout, a
 * game icon, a card tag, a detail container, and name and description TextViews. The ViewHolder
 * constructor finds every view, ViewObject keeps one viewKey-tagged params object per view, and
 * bindViewHolderInner binds each params object to its view with the activity, current line event,
 * extraBundle and component position. getViews returns the six holder views as a list for callers
 * that need them together.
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

@ViewComponent(366)
public class SmallCardItemComponent extends BaseListLineComponent<SmallCardItemComponent.ViewHolder, SmallCardItemComponent.ViewObject, SmallCardItemComponent.Event> {

    public SmallCardItemComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // All six binds receive the same line event, extraBundle and mComponentPosition; the card
        // tag is bound last here, though it is third in getViews.
        viewObject.smallCardItemLayoutParams.bindViewInner(activity, holder.mSmallCardItemLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The icon goes through SimpleDraweeViewParams because its view is a Fresco
        // SimpleDraweeView, unlike the TextView and ConstraintLayout targets.
        viewObject.gameIconParams.bindViewInner(activity, holder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameDetailContainerParams.bindViewInner(activity, holder.mGameDetailContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, holder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameDescParams.bindViewInner(activity, holder.mGameDesc, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.cardTagParams.bindViewInner(activity, holder.mCardTag, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Being abstract, Event is never created here; the concrete event comes from the line item and
     * reaches each bind through getLineEvent().
     */
    public static abstract class Event extends BaseLineEvent {
    }

    public static class ViewKey {
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Rebuilds ViewObject instances from a Parcel through the Parcel constructor; newArray
         * returns an empty array of the given size.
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
         * One final params object per holder view, created with the ViewObject and filled in
         * place, so binding can use each one without a null check.
         */
        public final ConstraintLayoutParams smallCardItemLayoutParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams gameIconParams = new SimpleDraweeViewParams();
        public final TextViewParams cardTagParams = new TextViewParams();
        public final ConstraintLayoutParams gameDetailContainerParams = new ConstraintLayoutParams();
        public final TextViewParams gameNameParams = new TextViewParams();
        public final TextViewParams gameDescParams = new TextViewParams();

        public ViewObject() {
            // Keys combine the class name and a view role, so none of the six here matches a key
            // set by the horizontal bar card or the top game component.
            this.smallCardItemLayoutParams.viewKey = "SmallCardItemComponent-SMALL_CARD_ITEM_LAYOUT";
            this.gameIconParams.viewKey = "SmallCardItemComponent-GAME_ICON";
            this.cardTagParams.viewKey = "SmallCardItemComponent-CARD_TAG";
            this.gameDetailContainerParams.viewKey = "SmallCardItemComponent-GAME_DETAIL_CONTAINER";
            this.gameNameParams.viewKey = "SmallCardItemComponent-GAME_NAME";
            this.gameDescParams.viewKey = "SmallCardItemComponent-GAME_DESC";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Only BaseViewObject state is written, and super(parcel) in the Parcel constructor
            // reads it back; added writes here need reads there in the same order.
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
            // A return of zero says the parcel carries no file descriptors, as the Parcelable
            // contract defines.
            return 0;
        }
    }

    @ComponentViewHolder()
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public ViewHolder(View itemView){
            super(itemView);
            // Views are resolved once here, at holder creation, and reused on every later bind.
            findViewHolderInner(itemView);
        }

        public ConstraintLayout mSmallCardItemLayout;
        public SimpleDraweeView mGameIcon;
        public TextView mCardTag;
        public ConstraintLayout mGameDetailContainer;
        public TextView mGameName;
        public TextView mGameDesc;

        public  void findViewHolderInner(View itemView) {
            // Uses the small_card_item_layout id while the other five ids match the horizontal bar
            // card's ids; any id missing from the layout leaves its field null.
            mSmallCardItemLayout = itemView.findViewById(R.id.small_card_item_layout);
            mGameIcon = itemView.findViewById(R.id.game_icon);
            mCardTag = itemView.findViewById(R.id.card_tag);
            mGameDetailContainer = itemView.findViewById(R.id.game_detail_container);
            mGameName = itemView.findViewById(R.id.game_name);
            mGameDesc = itemView.findViewById(R.id.game_desc);
        }

        public List<View> getViews() {
            // Builds a fresh six-entry list per call in field order: layout, icon, tag, detail
            // container, name, description; entries may be null after a failed lookup.
            List<View> list = new ArrayList<>();
            list.add(mSmallCardItemLayout);
            list.add(mGameIcon);
            list.add(mCardTag);
            list.add(mGameDetailContainer);
            list.add(mGameName);
            list.add(mGameDesc);
            return list;
        }
    }
}
