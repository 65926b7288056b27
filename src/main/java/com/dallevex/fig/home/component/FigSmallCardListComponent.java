/*
 * Binds a card-list module made of a ConstraintLayout container and a FigBaseNestedGameItemView.
 * Each view is paired with its own parameter object and ViewKey. ViewHolder looks up both views
 * once by id. bindViewHolderInner binds the container before the nested item view and passes both
 * the same line event, extraBundle and position. Event here is abstract, so whoever supplies the
 * line item must provide a concrete subclass. Only BaseViewObject state crosses a parcel.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.item.FigBaseNestedGameItemView;
import com.dallevex.fig.home.params.FigBaseNestedGameItemParams;

/**
 * Component:  图鉴首页--卡片列表组件
 */
@ViewComponent(367)
public class FigSmallCardListComponent extends BaseListLineComponent<FigSmallCardListComponent.ViewHolder, FigSmallCardListComponent.ViewObject, FigSmallCardListComponent.Event> {


    public FigSmallCardListComponent(@NonNull LineItem<FigSmallCardListComponent.ViewObject, FigSmallCardListComponent.Event> viewModel, int position) {
        super(viewModel, position);
    }


    /**
     * Container first, then the nested view. Both calls share the activity, extraBundle and
     * mComponentPosition, and getLineEvent() is fetched for each call.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback hostCallback) {
        viewObject.smallCardListModuleLayout.bindViewInner(activity, viewHolder.mSmallCardListModuleLayout, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.smallCardListRecyclerView.bindViewInner(activity, viewHolder.mSmallCardListRecyclerView, getLineEvent(),viewObject.extraBundle,mComponentPosition);

    }

    // 控件binding key的枚举
    public static class ViewKey {
        /**
         * The string values carry this class's name as prefix, so they differ from the
         * RECYCLER_VIEW-style key of the subject component even though both slots hold the same
         * nested view type.
         */
        public static final String SMALL_CARD_LIST_MODULE_LAYOUT = "FigSmallCardListComponent-SMALL_CARD_LIST_MODULE_LAYOUT";
        public static final String SMALL_CARD_LIST_RECYCLERVIEW = "FigSmallCardListComponent-SMALL_CARD_LIST_RECYCLERVIEW";

    }

    /**
     * 所有需要binding的控件
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public ConstraintLayout mSmallCardListModuleLayout;

        /**
         * Declared as FigBaseNestedGameItemView, so the small_card_list_recyclerView id in the
         * layout must hold that type, or the lookup assignment throws ClassCastException.
         */
        public FigBaseNestedGameItemView mSmallCardListRecyclerView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Runs only from the constructor; an id absent from itemView leaves its field null.
         */
        public void findViewHolderInner(@NonNull View itemView){
            mSmallCardListModuleLayout = itemView.findViewById(R.id.small_card_list_module_layout);
            mSmallCardListRecyclerView = itemView.findViewById(R.id.small_card_list_recyclerView);
        }

    }

    /**
     * 所有需要binding的ViewParams
     */
    public static class ViewObject  extends BaseViewObject implements Parcelable{
        public final ConstraintLayoutParams smallCardListModuleLayout = new ConstraintLayoutParams();

        /**
         * Paired with mSmallCardListRecyclerView; its parameter type matches the custom view type
         * that the holder declares.
         */
        public final FigBaseNestedGameItemParams smallCardListRecyclerView = new FigBaseNestedGameItemParams();


        /**
         * Assigns both keys. Unparceling never reaches this constructor, because the Parcel
         * constructor chains to super(in).
         */
        public ViewObject(){
            smallCardListModuleLayout.viewKey = ViewKey.SMALL_CARD_LIST_MODULE_LAYOUT;
            smallCardListRecyclerView.viewKey = ViewKey.SMALL_CARD_LIST_RECYCLERVIEW;

        }


        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject( in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        /**
         * Delegates fully to BaseViewObject; neither parameter object is written, and the Parcel
         * constructor reads none back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * 点击事件
     */
    public static abstract class Event extends BaseLineEvent {


    }



}
