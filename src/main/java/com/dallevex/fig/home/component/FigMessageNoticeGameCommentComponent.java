/*
 * Renders one row of a list of game-comment notices. The ViewHolder resolves eight child views
 * once, at construction. bindViewHolderInner passes each of the eight params objects in the
 * ViewObject its matching view, along with the line event, the object's extraBundle and the
 * component position. Holder fields and params fields must list the same elements with matching
 * types. Parceling a ViewObject carries only what BaseViewObject writes.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

@ViewComponent(283)
public class FigMessageNoticeGameCommentComponent extends BaseListLineComponent<FigMessageNoticeGameCommentComponent.ViewHolder,
        FigMessageNoticeGameCommentComponent.ViewObject, FigMessageNoticeGameCommentComponent.Event> {


    /**
     * Passes both arguments to the base class unchanged; this subclass keeps no state of its own.
     */
    public FigMessageNoticeGameCommentComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Binds the eight elements in one pass. Every call shares getLineEvent(), extraBundle and
     * mComponentPosition, so only the params object differs from view to view. There is no image
     * view in this row, so each params type is ViewParams, TextViewParams or ImageViewParams,
     * matching the holder's view classes.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity,
                                    @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject,
                                    @NonNull ListLineCallback callback) {

        viewObject.gameCommentTimeParams.bindViewInner(activity, viewHolder.mTvFigHomepageMessageGameCommentTime, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        viewObject.gameCommentItemContainParams.bindViewInner(activity, viewHolder.mLayoutFigHomepageMessageGameCommentItemContain, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        // The reply title and the comment content are separate TextViews, each with its own
        // TextViewParams, so the two texts are bound independently.
        viewObject.gameReplyTextParams.bindViewInner(activity, viewHolder.mTvFigHomepageMessageNoticeGameReplyText, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        viewObject.commentContentTextParams.bindViewInner(activity, viewHolder.mTvFigHomepageMessageCommentContentText, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        viewObject.gameCommentItemLineParams.bindViewInner(activity, viewHolder.mViewMessageNoticeGameCommentItemLine, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        viewObject.gameCommentContainerParams.bindViewInner(activity, viewHolder.mLayoutMessageNoticeGameCommentContainer, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        viewObject.gameCommentDetailParams.bindViewInner(activity, viewHolder.mTvMessageNoticeGameCommentDetail, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);

        // A new view needs a holder field, a lookup in findViewHolderInner, a params field, a
        // viewKey in the constructor and a call here; without the call, this component never binds
        // that view.
        viewObject.gameCommentIconRightParams.bindViewInner(activity, viewHolder.mIvMessageNoticeIconGameCommentRight, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);

    }

    public static class ViewKey {

    }

    /**
     * Keeps references to the eight child views so that binds never search the view tree.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        /**
         *消息列表的条目的发送时间
         */
        public TextView mTvFigHomepageMessageGameCommentTime;

        /**
         *消息内容与时间的布局container
         */
        public LinearLayout mLayoutFigHomepageMessageGameCommentItemContain;

        /**
         *回复标题
         */
        public TextView mTvFigHomepageMessageNoticeGameReplyText;

        /**
         *评论内容
         */
        public TextView mTvFigHomepageMessageCommentContentText;

        /**
         *消息项的分隔线
         */
        public View mViewMessageNoticeGameCommentItemLine;

        /**
         *消息container布局
         */
        public RelativeLayout mLayoutMessageNoticeGameCommentContainer;

        /**
         *消息通知详情
         */
        public TextView mTvMessageNoticeGameCommentDetail;

        /**
         *点击区域右侧箭头的图标
         */
        public ImageView mIvMessageNoticeIconGameCommentRight;


        /**
         * Calls findViewHolderInner only after super(itemView), so every field is set before the
         * holder is handed to any bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * findViewById returns null for an id missing from the layout, and that null flows
         * unchanged into the matching bindViewInner call; these ids must match the row layout this
         * component inflates.
         */
        public void findViewHolderInner(View itemView) {
            mTvFigHomepageMessageGameCommentTime = itemView.findViewById(R.id.tv_fig_homepage_message_game_comment_time);
            mLayoutFigHomepageMessageGameCommentItemContain = itemView.findViewById(R.id.layout_fig_homepage_message_game_comment_item_contain);
            mTvFigHomepageMessageNoticeGameReplyText = itemView.findViewById(R.id.tv_fig_homepage_message_notice_game_reply_text);
            mTvFigHomepageMessageCommentContentText = itemView.findViewById(R.id.tv_fig_homepage_message_comment_content_text);
            mViewMessageNoticeGameCommentItemLine = itemView.findViewById(R.id.view_message_notice_game_comment_item_line);
            mLayoutMessageNoticeGameCommentContainer = itemView.findViewById(R.id.layout_message_notice_game_comment_container);
            mTvMessageNoticeGameCommentDetail = itemView.findViewById(R.id.tv_message_notice_game_comment_detail);
            mIvMessageNoticeIconGameCommentRight = itemView.findViewById(R.id.iv_message_notice_icon_game_comment_right);

        }
    }


    /**
     * One row's data: eight final params objects, mutable in place but never replaced, and the
     * inherited extraBundle shared by all eight bind calls.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         *消息列表的条目的发送时间
         */
        public final TextViewParams gameCommentTimeParams = new TextViewParams();

        /**
         *消息内容与时间的布局container
         */
        public final ViewParams gameCommentItemContainParams = new ViewParams();

        /**
         *回复标题
         */
        public final TextViewParams gameReplyTextParams = new TextViewParams();

        /**
         *评论内容
         */
        public final TextViewParams commentContentTextParams = new TextViewParams();

        /**
         *消息项的分隔线
         */
        public final ViewParams gameCommentItemLineParams = new ViewParams();

        /**
         *消息container布局
         */
        public final ViewParams gameCommentContainerParams = new ViewParams();

        /**
         *消息通知详情
         */
        public final TextViewParams gameCommentDetailParams = new TextViewParams();

        /**
         *点击区域右侧箭头的图标
         */
        public final ImageViewParams gameCommentIconRightParams = new ImageViewParams();


        /**
         * Each viewKey is the class name, a hyphen and the upper-cased view id; for example,
         * gameReplyTextParams gets
         * FigMessageNoticeGameCommentComponent-TV_FIG_HOMEPAGE_MESSAGE_NOTICE_GAME_REPLY_TEXT from
         * tv_fig_homepage_message_notice_game_reply_text. The eight keys are distinct.
         */
        public ViewObject() {
            gameCommentTimeParams.viewKey = "FigMessageNoticeGameCommentComponent-TV_FIG_HOMEPAGE_MESSAGE_GAME_COMMENT_TIME";
            gameCommentItemContainParams.viewKey = "FigMessageNoticeGameCommentComponent-LAYOUT_FIG_HOMEPAGE_MESSAGE_GAME_COMMENT_ITEM_CONTAIN";
            gameReplyTextParams.viewKey = "FigMessageNoticeGameCommentComponent-TV_FIG_HOMEPAGE_MESSAGE_NOTICE_GAME_REPLY_TEXT";
            commentContentTextParams.viewKey = "FigMessageNoticeGameCommentComponent-TV_FIG_HOMEPAGE_MESSAGE_COMMENT_CONTENT_TEXT";
            gameCommentItemLineParams.viewKey = "FigMessageNoticeGameCommentComponent-VIEW_MESSAGE_NOTICE_GAME_COMMENT_ITEM_LINE";
            gameCommentContainerParams.viewKey = "FigMessageNoticeGameCommentComponent-LAYOUT_MESSAGE_NOTICE_GAME_COMMENT_CONTAINER";
            gameCommentDetailParams.viewKey = "FigMessageNoticeGameCommentComponent-TV_MESSAGE_NOTICE_GAME_COMMENT_DETAIL";
            gameCommentIconRightParams.viewKey = "FigMessageNoticeGameCommentComponent-IV_MESSAGE_NOTICE_ICON_GAME_COMMENT_RIGHT";

        }

        /**
         * Writes only what the base class writes, so none of the eight params fields enter the
         * parcel; any field that must survive needs a write here and a matching read in the Parcel
         * constructor, in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Mirrors writeToParcel by reading through super(in) only; the params fields keep their
         * initializer values.
         */
        public ViewObject(Parcel in) {
            super(in);

        }


        /**
         * 0 means the parcel carries no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * The static CREATOR is how Parcelable rebuilds a ViewObject from a Parcel; newArray hands
         * back a null-filled array.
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
    }


    public static class Event extends BaseLineEvent {
    }

}
