/*
 * Shows one game entry as a list row. The row has a ConstraintLayout wrapper, an image loaded
 * through SimpleDraweeView, three TextViews for name, description and score, and a nested
 * FigBaseNestedGameItemView for tags. ViewObject holds six params objects, one per view, each
 * keyed by the fully qualified class name plus a view suffix. bindViewHolderInner pairs each
 * params object with its view in a fixed order, wrapper first. Unlike the module row, this holder
 * sets no layout manager or decoration on its nested list.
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
import com.dallevex.fig.home.item.FigBaseNestedGameItemView;
import com.dallevex.fig.home.params.FigBaseNestedGameItemParams;

@ViewComponent(181)
public class FigGameListModuleItemComponent extends BaseListLineComponent<FigGameListModuleItemComponent.ViewHolder, FigGameListModuleItemComponent.ViewObject, FigGameListModuleItemComponent.Event> {

    /**
     * Passes the line item and the row position to the base class, which exposes the position as
     * mComponentPosition.
     */
    public FigGameListModuleItemComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // The wrapper is bound first, then icon, name, description, tag list and score; every call
        // gets the same extra bundle and position.
        viewObject.itemLayoutParams.bindViewInner(activity, viewHolder.mGameListItemLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.iconParams.bindViewInner(activity, viewHolder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.nameParams.bindViewInner(activity, viewHolder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.descParams.bindViewInner(activity, viewHolder.mGameDesc, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The tag list is bound through FigBaseNestedGameItemParams, the same params type the
        // module row uses for its game list.
        viewObject.tagRecyclerParams.bindViewInner(activity, viewHolder.mGameTagRecyclerView, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.scoreParams.bindViewInner(activity, viewHolder.mGameScore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }


    public static class ViewObject extends BaseViewObject implements Parcelable {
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

        public final ConstraintLayoutParams itemLayoutParams = new ConstraintLayoutParams();
        /**
         * SimpleDraweeViewParams pairs with the Fresco SimpleDraweeView that shows the icon.
         */
        public final SimpleDraweeViewParams iconParams = new SimpleDraweeViewParams();
        public final TextViewParams nameParams = new TextViewParams();
        /**
         * Name, description and score each get their own TextViewParams object, so one text view
         * can be changed without touching the others.
         */
        public final TextViewParams descParams = new TextViewParams();
        public final FigBaseNestedGameItemParams tagRecyclerParams = new FigBaseNestedGameItemParams();
        public final TextViewParams scoreParams = new TextViewParams();

        {
            // All six keys share the fully qualified class name as a prefix and differ only in the
            // suffix after the dash.
            itemLayoutParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleItemComponent-GAME_LIST_ITEM_LAYOUT";
            iconParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleItemComponent-GAME_ICON";
            nameParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleItemComponent-GAME_NAME";
            descParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleItemComponent-GAME_DESC";
            tagRecyclerParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleItemComponent-GAME_TAG_RECYCLERVIEW";
            scoreParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleItemComponent-GAME_SCORE";
        }

        public ViewObject() {
        }

        @Override
        public int describeContents() {
            // Zero means no special objects such as file descriptors in the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only base-class state; the six params fields are not parceled and come back
            // holding only their keys.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            // Field initializers and the key block run after this super call, so restored objects
            // still have all six params objects and keys.
            super(in);
        }
    }


    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public SimpleDraweeView mGameIcon;
        public TextView mGameName;
        public TextView mGameDesc;
        public FigBaseNestedGameItemView mGameTagRecyclerView;
        public TextView mGameScore;
        public ConstraintLayout mGameListItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            // Every cast must match the layout's view type for that id, or a ClassCastException is
            // thrown when the holder is built.
            mGameListItemLayout = (ConstraintLayout) itemView.findViewById(R.id.game_list_module_item_layout);
            mGameIcon = (SimpleDraweeView) itemView.findViewById(R.id.game_icon);
            mGameName = (TextView) itemView.findViewById(R.id.game_name);
            mGameDesc = (TextView) itemView.findViewById(R.id.game_desc);
            // Only looked up here; no layout manager or item decoration is set on this nested list
            // in this class.
            mGameTagRecyclerView = (FigBaseNestedGameItemView) itemView.findViewById(R.id.game_tag_recyclerView);
            mGameScore = (TextView) itemView.findViewById(R.id.game_score);
        }

    }

    /**
     * Declares no members; it only fills the event type parameter of BaseListLineComponent.
     */
    public static class Event extends BaseLineEvent {

    }

    public static class ViewKey {


    }
}
