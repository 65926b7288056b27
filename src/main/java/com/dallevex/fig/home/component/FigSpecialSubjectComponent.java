/*
 * Binds a game subject block: a cover image, title and description texts, and a nested game list
 * view. Each view is matched to a parameter object in ViewObject and to a ViewKey string.
 * ViewHolder resolves the four views by id at construction. bindViewHolderInner then passes each
 * parameter its view, the line event, the extraBundle and the component position, in cover, title,
 * description, list order. The nested list pairs FigBaseNestedGameItemView with
 * FigBaseNestedGameItemParams, as the small card list component does. Only BaseViewObject state is
 * parceled.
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
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.item.FigBaseNestedGameItemView;
import com.dallevex.fig.home.params.FigBaseNestedGameItemParams;

/**
 * Component:  图鉴首页--游戏专题组件
 */
@ViewComponent(369)
public class FigSpecialSubjectComponent extends BaseListLineComponent<FigSpecialSubjectComponent.ViewHolder, FigSpecialSubjectComponent.ViewObject, FigSpecialSubjectComponent.Event> {


    public FigSpecialSubjectComponent(@NonNull LineItem<FigSpecialSubjectComponent.ViewObject, FigSpecialSubjectComponent.Event> viewModel, int position) {
        super(viewModel, position);
    }


    /**
     * Four bindings, one per widget. getLineEvent() is called for each, and the activity,
     * extraBundle and position are the same for all four.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback hostCallback) {
        viewObject.gameCover.bindViewInner(activity, viewHolder.mGameCover, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.subjectTitle.bindViewInner(activity, viewHolder.mSubjectTitle, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.subjectDesc.bindViewInner(activity, viewHolder.mSubjectDesc, getLineEvent(),viewObject.extraBundle,mComponentPosition);
        viewObject.subjectGameRecyclerView.bindViewInner(activity, viewHolder.mSubjectGameRecyclerView, getLineEvent(),viewObject.extraBundle,mComponentPosition);

    }

    // 控件binding key的枚举
    public static class ViewKey {
        /**
         * Keys carry this class's simple name as prefix, so they stay apart from the GAME_COVER
         * key of the subject game card component, which has the same suffix.
         */
        public static final String GAME_COVER = "FigSpecialSubjectComponent-GAME_COVER";
        public static final String SUBJECT_TITLE = "FigSpecialSubjectComponent-SUBJECT_TITLE";
        public static final String SUBJECT_DESC = "FigSpecialSubjectComponent-SUBJECT_DESC";
        public static final String SUBJECT_GAME_RECYCLER_VIEW = "FigSpecialSubjectComponent-SUBJECT_GAME_RECYCLER_VIEW";

    }

    /**
     * 所有需要binding的控件
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public SimpleDraweeView mGameCover;

        public TextView mSubjectTitle;

        public TextView mSubjectDesc;

        /**
         * Typed as the custom nested view; a different widget under subject_game_recycler_view
         * makes its lookup assignment throw ClassCastException.
         */
        public FigBaseNestedGameItemView mSubjectGameRecyclerView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Runs only from the constructor. An id absent from itemView yields a null field, which
         * bindViewHolderInner then passes to the matching parameter.
         */
        public void findViewHolderInner(@NonNull View itemView){
            mGameCover = itemView.findViewById(R.id.game_cover);
            mSubjectTitle = itemView.findViewById(R.id.subject_title);
            mSubjectDesc = itemView.findViewById(R.id.subject_desc);
            mSubjectGameRecyclerView = itemView.findViewById(R.id.subject_game_recycler_view);
        }

    }

    /**
     * 所有需要binding的ViewParams
     */
    public static class ViewObject  extends BaseViewObject implements Parcelable{
        public final SimpleDraweeViewParams gameCover = new SimpleDraweeViewParams();

        public final TextViewParams subjectTitle = new TextViewParams();

        public final TextViewParams subjectDesc = new TextViewParams();

        /**
         * Final and created by its initializer, so it exists after unparceling, though the key
         * from the no-arg constructor is not set on that path.
         */
        public final FigBaseNestedGameItemParams subjectGameRecyclerView = new FigBaseNestedGameItemParams();


        public ViewObject(){
            gameCover.viewKey = ViewKey.GAME_COVER;
            subjectTitle.viewKey = ViewKey.SUBJECT_TITLE;
            subjectDesc.viewKey = ViewKey.SUBJECT_DESC;
            subjectGameRecyclerView.viewKey = ViewKey.SUBJECT_GAME_RECYCLER_VIEW;

        }


        /**
         * Parcel entry point; createFromParcel goes through the Parcel constructor, and newArray
         * allocates the requested length filled with nulls.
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
         * Writes only BaseViewObject state; none of the four parameter objects is written.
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
