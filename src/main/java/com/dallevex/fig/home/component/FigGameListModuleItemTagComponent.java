/*
 * Renders a small row made of one TextView inside a ConstraintLayout wrapper, set up for showing a
 * game tag. The holder resolves both views once at creation. ViewObject holds a params object for
 * each view, keyed by the fully qualified class name. bindViewHolderInner binds the wrapper first
 * and then the text, passing each the line event, extra bundle and row position. Parceling covers
 * BaseViewObject state only.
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

@ViewComponent(182)
public class FigGameListModuleItemTagComponent extends BaseListLineComponent<FigGameListModuleItemTagComponent.ViewHolder, FigGameListModuleItemTagComponent.ViewObject, FigGameListModuleItemTagComponent.Event> {
    /**
     * Passes the line item and the row position to the base class for later use at bind time.
     */
    public FigGameListModuleItemTagComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // The wrapper is bound before the text so the text is bound after its container; both
        // share the same bundle and position.
        viewObject.itemTagLayoutParams.bindViewInner(activity, viewHolder.mGameListModuleItemTagLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.tagParams.bindViewInner(activity, viewHolder.mGameTag, getLineEvent(), viewObject.extraBundle, mComponentPosition);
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

        /**
         * ConstraintLayoutParams pairs with the ConstraintLayout wrapper and TextViewParams with
         * the tag text, so each must go with the view of the same kind.
         */
        public final ConstraintLayoutParams itemTagLayoutParams = new ConstraintLayoutParams();
        public final TextViewParams tagParams = new TextViewParams();

        {
            // Keys use the fully qualified class name as prefix and are matched as written, so
            // lookups must use these exact strings.
            itemTagLayoutParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleItemTagComponent-GAME_LIST_MODULE_ITEM_TAG_LAYOUT";
            tagParams.viewKey = "com.dallevex.fig.home.component.FigGameListModuleItemTagComponent-GAME_TAG";

        }

        public ViewObject() {
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only BaseViewObject state is written; both params fields are rebuilt with just their
            // keys when read back.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            // The key block runs after this super call, so objects built from a parcel still carry
            // both keys.
            super(in);
        }
    }


    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public TextView mGameTag;
        public ConstraintLayout mGameListModuleItemTagLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            // Each cast must agree with the layout's view type for that id, or a
            // ClassCastException is thrown while the holder is built.
            mGameListModuleItemTagLayout = (ConstraintLayout) itemView.findViewById(R.id.game_list_module_item_tag_layout);
            mGameTag = (TextView) itemView.findViewById(R.id.game_tag);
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
