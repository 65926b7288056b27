/*
 * Renders a module of games as a list row made of a ConstraintLayout wrapper and a nested
 * FigBaseNestedGameItemView list. When the holder is created it finds both views and sets up the
 * nested list once, with a vertical LinearLayoutManager and a FigGameListItemDecoration. The
 * nested list is therefore ready before the first bind. bindViewHolderInner then binds the wrapper
 * params and a FigBaseNestedGameItemParams to those two views. In this class, the nested list's
 * content arrives only through that second params object.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.game.FigGameListItemDecoration;
import com.dallevex.fig.home.item.FigBaseNestedGameItemView;
import com.dallevex.fig.home.params.FigBaseNestedGameItemParams;

@ViewComponent(180)
public class FigGameListModuleComponent extends BaseListLineComponent<FigGameListModuleComponent.ViewHolder, FigGameListModuleComponent.ViewObject, FigGameListModuleComponent.Event> {
    /**
     * Stores the line item and the row position in the base class; the position is later passed to
     * each bind call.
     */
    public FigGameListModuleComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // The wrapper is bound before the nested list, and both calls share the same extra bundle
        // and position.
        viewObject.moduleLayoutParams.bindViewInner(activity, viewHolder.mGameListModuleLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.recyclerViewParams.bindViewInner(activity, viewHolder.mGameListRecyclerView, getLineEvent(), viewObject.extraBundle, mComponentPosition);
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

        public final ConstraintLayoutParams moduleLayoutParams = new ConstraintLayoutParams();
        /**
         * Uses FigBaseNestedGameItemParams because the target view is the custom
         * FigBaseNestedGameItemView, not a plain RecyclerView.
         */
        public final FigBaseNestedGameItemParams recyclerViewParams = new FigBaseNestedGameItemParams();

        {
            // Keys are prefixed with the fully qualified class name, so they differ from keys
            // built with a short class name.
            moduleLayoutParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleComponent-GAME_LIST_MODULE_LAYOUT";
            recyclerViewParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleComponent-GAME_LIST_RECYCLERVIEW";
        }
        public ViewObject() { }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only BaseViewObject state goes into the parcel; both params fields are rebuilt with
            // just their keys when read back.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
        }
    }


    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public FigBaseNestedGameItemView mGameListRecyclerView;
        public TextView mGameModuleTitle;
        public ConstraintLayout mGameListModuleLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mGameListModuleLayout = (ConstraintLayout) itemView.findViewById(R.id.game_list_module_layout);
            mGameListRecyclerView = (FigBaseNestedGameItemView) itemView.findViewById(R.id.game_list_recyclerView);
            // Built with the application context from BaseApp and not the activity; false means
            // items are laid out top to bottom, not reversed.
            mGameListRecyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.gContext, RecyclerView.VERTICAL, false));
            // Added in the holder and not in bindViewHolderInner because addItemDecoration appends
            // to a list, so adding it on every bind would stack decorations on a reused holder.
            mGameListRecyclerView.addItemDecoration(new FigGameListItemDecoration(0.0F, 0));
        }

    }

    /**
     * Declares no members; it only satisfies the event type parameter.
     */
    public static class Event extends BaseLineEvent {

    }

    public static class ViewKey {


    }
}
