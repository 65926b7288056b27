/*
 * Binds a single title text view for the search results list. ViewHolder finds the view by id, and
 * ViewObject holds one TextViewParams keyed with FIG_SEARCH_TITLE. bindViewHolderInner passes that
 * parameter the view, the line event, the extraBundle and the component position. Only
 * BaseViewObject state is parceled, and only the no-arg constructor sets the key.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

/**
 * Component:  图鉴分类页--搜索结果
 */
@ViewComponent(353)
public class FigSearchTitleComponent extends BaseListLineComponent<FigSearchTitleComponent.ViewHolder, FigSearchTitleComponent.ViewObject, FigSearchTitleComponent.Event> {


    public FigSearchTitleComponent(@NonNull LineItem<FigSearchTitleComponent.ViewObject, FigSearchTitleComponent.Event> viewModel, int position) {
        super(viewModel, position);
    }


    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback hostCallback) {
        // The only binding step: it pairs figSearchTitle with mFigSearchTitle and shares the same
        // event, extraBundle and position that the sibling components pass.
        viewObject.figSearchTitle.bindViewInner(activity, viewHolder.mFigSearchTitle, getLineEvent(),viewObject.extraBundle,mComponentPosition);

    }

    // 控件binding key的枚举
    public static class ViewKey {
        /**
         * Prefixed with the bare class name, unlike the fully qualified prefix used by the
         * search-result game component.
         */
        public static final String FIG_SEARCH_TITLE = "FigSearchTitleComponent-FIG_SEARCH_TITLE";

    }

    /**
     * 所有需要binding的控件
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public TextView mFigSearchTitle;


        /**
         * Resolves the title view during construction, so it is ready before binding. A layout
         * without the fig_search_title id leaves the field null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(@NonNull View itemView){
            mFigSearchTitle = itemView.findViewById(R.id.fig_search_title);
        }

    }

    /**
     * 所有需要binding的ViewParams
     */
    public static class ViewObject  extends BaseViewObject implements Parcelable{
        public final TextViewParams figSearchTitle = new TextViewParams();


        public ViewObject(){
            figSearchTitle.viewKey = ViewKey.FIG_SEARCH_TITLE;

        }


        /**
         * Required by Parcelable. It rebuilds through the Parcel constructor, which goes through
         * super(in) and so never reaches the key assignment in the no-arg constructor.
         */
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
         * Delegates fully to BaseViewObject; the figSearchTitle parameter itself is not written.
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
    public static class Event extends BaseLineEvent {


    }

}
