/*
 * Binds a list row made of a group title layout, group name and description TextViews, and a
 * nested game item view. ViewHolder finds the four views once, ViewObject holds one params object
 * per view, and bindViewHolderInner pairs each params object with the holder view of the same
 * role. Adding a view takes four matching edits: a holder field, its lookup, a params field with a
 * viewKey, and a bind call.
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
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.item.FigBaseNestedGameItemView;
import com.dallevex.fig.home.params.FigBaseNestedGameItemParams;

@ViewComponent(387)
public class FigTopGameComponent extends BaseListLineComponent<FigTopGameComponent.ViewHolder, FigTopGameComponent.ViewObject, FigTopGameComponent.Event> {

    public FigTopGameComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity,@NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Every call gets the same line event from getLineEvent(), the ViewObject's extraBundle
        // and mComponentPosition; only the params object and the target view change between calls.
        viewObject.groupTitleLayoutParams.bindViewInner(activity, holder.mGroupTitleLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.groupNameParams.bindViewInner(activity, holder.mGroupName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.groupDescParams.bindViewInner(activity, holder.mGroupDesc, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // This pairing uses the module's own FigBaseNestedGameItemParams and
        // FigBaseNestedGameItemView instead of the shared listline params types.
        viewObject.topGameRecyclerViewParams.bindViewInner(activity, holder.mTopGameRecyclerView, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    public static class Event extends BaseLineEvent {
    }

    public static class ViewKey {
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * The params fields are final and built with the ViewObject, so binding can use them
         * without null checks; callers fill them in place rather than replacing them.
         */
        public final ConstraintLayoutParams groupTitleLayoutParams = new ConstraintLayoutParams();
        public final TextViewParams groupNameParams = new TextViewParams();
        public final TextViewParams groupDescParams = new TextViewParams();
        public final FigBaseNestedGameItemParams topGameRecyclerViewParams = new FigBaseNestedGameItemParams();

        public ViewObject() {
            // Each key joins the class name and a view role, so the four keys here differ from
            // each other and from the keys set by the other components in this package.
            this.groupTitleLayoutParams.viewKey = "FigTopGameComponent-GROUP_TITLE_LAYOUT";
            this.groupNameParams.viewKey = "FigTopGameComponent-GROUP_NAME";
            this.groupDescParams.viewKey = "FigTopGameComponent-GROUP_DESC";
            this.topGameRecyclerViewParams.viewKey = "FigTopGameComponent-TOP_GAME_RECYCLER_VIEW";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // All writing is left to BaseViewObject, and the Parcel constructor reads through
            // super(parcel), so any write added here needs a matching read there, in the same
            // order.
            super.writeToParcel(parcel, i);
        }

        public ViewObject(Parcel parcel) {
            super(parcel);
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                // Android calls this to rebuild a ViewObject from a Parcel; newArray only sizes an
                // empty array.
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
        /**
         * describeContents这个方法通常是返回0.他是用来描述有特殊对象的
         */
        @Override
        public int describeContents() {
            // Zero means the flattened object carries no file descriptors, as the Parcelable
            // contract defines.
            return 0;
        }
    }

    @ComponentViewHolder()
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public ViewHolder(View itemView){
            super(itemView);
            // The lookups run once, at construction, so later binds reuse the found views instead
            // of searching the view tree again.
            findViewHolderInner(itemView);
        }

        public ConstraintLayout mGroupTitleLayout;
        public TextView mGroupName;
        public TextView mGroupDesc;
        public FigBaseNestedGameItemView mTopGameRecyclerView;

        public  void findViewHolderInner(View itemView) {
            // findViewById returns null when an id is absent from itemView's layout, and that null
            // would reach the matching bindViewInner call.
            mGroupTitleLayout = itemView.findViewById(R.id.group_title_layout);
            mGroupName = itemView.findViewById(R.id.group_name);
            mGroupDesc = itemView.findViewById(R.id.group_desc);
            mTopGameRecyclerView = itemView.findViewById(R.id.top_game_recycler_view);
        }
    }
}
