/*
 * Renders one row of a message-notice list from a ViewObject of per-view params. The ViewHolder
 * looks up ten child views of the row layout once, when it is built. bindViewHolderInner then
 * hands each params object in the ViewObject the holder view for the same element, along with the
 * line event, the object's extraBundle and the component position. The holder supplies only views
 * and the ViewObject supplies only data, so both must list the same elements with matching types.
 * ViewObject is Parcelable, but its parcel form holds only what BaseViewObject writes.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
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
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

@ViewComponent(282)
public class FigMessageNoticeComponent extends BaseListLineComponent<FigMessageNoticeComponent.ViewHolder,
        FigMessageNoticeComponent.ViewObject, FigMessageNoticeComponent.Event> {


    /**
     * Both arguments go straight to the base class; this class keeps no copy of them.
     */
    public FigMessageNoticeComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Makes ten bindViewInner calls, one per params field, each pairing the field with its holder
     * view. Every call passes the same line event, extraBundle and mComponentPosition, so rows
     * differ only through their params objects and bundle. To add a view, add a holder field, its
     * lookup in findViewHolderInner, a params field, its viewKey in the ViewObject constructor and
     * a call here; without the call, this component never binds that view.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity,
                                    @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject,
                                    @NonNull ListLineCallback callback) {

        viewObject.timeParams.bindViewInner(activity, viewHolder.mTvFigHomepageMessageTime, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        viewObject.itemContainParams.bindViewInner(activity, viewHolder.mLayoutFigHomepageMessageItemContain, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        viewObject.noticeTitleParams.bindViewInner(activity, viewHolder.mTvFigHomepageMessageNoticeTitle, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        viewObject.contentLayoutParams.bindViewInner(activity, viewHolder.mLayoutViewFigHomepageMessageContent, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        // The content image is a Fresco SimpleDraweeView, so its params are
        // SimpleDraweeViewParams; each params class in this method matches the view class declared
        // in ViewHolder.
        viewObject.contentImageParams.bindViewInner(activity, viewHolder.mDrawViewFigHomepageMessageContentImage, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);
        viewObject.contentTextParams.bindViewInner(activity, viewHolder.mTvFigHomepageMessageContentText, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);

        viewObject.itemLineParams.bindViewInner(activity, viewHolder.mViewMessageNoticeItemLine, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);

        viewObject.containerParams.bindViewInner(activity, viewHolder.mLayoutMessageNoticeContainer, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);

        viewObject.detailParams.bindViewInner(activity, viewHolder.mTvMessageNoticeDetail, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);

        // The right arrow is an ImageView and takes ImageViewParams; changing a view's class in
        // the layout means changing both the holder field and the params type.
        viewObject.iconRightParams.bindViewInner(activity, viewHolder.mIvMessageNoticeIconRight, getLineEvent(),
                viewObject.extraBundle, mComponentPosition);


    }

    public static class ViewKey {

    }

    /**
     * Resolves the row's child views once, so each later bind reuses the stored references instead
     * of searching the view tree again.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        /**
         *消息列表的条目的发送时间
         */
        public TextView mTvFigHomepageMessageTime;

        /**
         *消息内容与时间的布局container
         */
        public LinearLayout mLayoutFigHomepageMessageItemContain;

        /**
         *消息标题
         */
        public TextView mTvFigHomepageMessageNoticeTitle;

        /**
         *消息内容布局
         */
        public FrameLayout mLayoutViewFigHomepageMessageContent;

        /**
         *消息内容的图片
         */
        public SimpleDraweeView mDrawViewFigHomepageMessageContentImage;

        /**
         *消息的文字内容
         */
        public TextView mTvFigHomepageMessageContentText;

        /**
         *消息项的分隔线
         */
        public View mViewMessageNoticeItemLine;

        /**
         *消息container布局
         */
        public RelativeLayout mLayoutMessageNoticeContainer;

        /**
         *消息通知详情
         */
        public TextView mTvMessageNoticeDetail;

        /**
         *点击区域右侧箭头的图标
         */
        public ImageView mIvMessageNoticeIconRight;


        /**
         * Java requires super(itemView) to come first; findViewHolderInner then fills every field
         * before the holder can reach any bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Each findViewById searches itemView's subtree. An id missing from the inflated layout
         * leaves its field null, and bindViewHolderInner later passes that null on. The method is
         * public, so a caller can run it again to re-resolve the views.
         */
        public void findViewHolderInner(View itemView) {
            mTvFigHomepageMessageTime = itemView.findViewById(R.id.tv_fig_homepage_message_time);
            mLayoutFigHomepageMessageItemContain = itemView.findViewById(R.id.layout_fig_homepage_message_item_contain);
            mTvFigHomepageMessageNoticeTitle = itemView.findViewById(R.id.tv_fig_homepage_message_notice_title);
            mLayoutViewFigHomepageMessageContent = itemView.findViewById(R.id.layout_view_fig_homepage_message_content);
            mDrawViewFigHomepageMessageContentImage = itemView.findViewById(R.id.draw_view_fig_homepage_message_content_image);
            mTvFigHomepageMessageContentText = itemView.findViewById(R.id.tv_fig_homepage_message_content_text);
            mViewMessageNoticeItemLine = itemView.findViewById(R.id.view_message_notice_item_line);
            mLayoutMessageNoticeContainer = itemView.findViewById(R.id.layout_message_notice_container);
            mTvMessageNoticeDetail = itemView.findViewById(R.id.tv_message_notice_detail);
            mIvMessageNoticeIconRight = itemView.findViewById(R.id.iv_message_notice_icon_right);

        }
    }


    /**
     * Data for one row: ten final params objects, which can be changed in place but never swapped
     * for another instance, plus the extraBundle inherited from BaseViewObject that all ten bind
     * calls share.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         *消息列表的条目的发送时间
         */
        public final TextViewParams timeParams = new TextViewParams();

        /**
         *消息内容与时间的布局container
         */
        public final ViewParams itemContainParams = new ViewParams();

        /**
         *消息标题
         */
        public final TextViewParams noticeTitleParams = new TextViewParams();

        /**
         *消息内容布局
         */
        public final ViewParams contentLayoutParams = new ViewParams();

        /**
         *消息内容的图片
         */
        public final SimpleDraweeViewParams contentImageParams = new SimpleDraweeViewParams();

        /**
         *消息的文字内容
         */
        public final TextViewParams contentTextParams = new TextViewParams();

        /**
         *消息项的分隔线
         */
        public final ViewParams itemLineParams = new ViewParams();

        /**
         *消息container布局
         */
        public final ViewParams containerParams = new ViewParams();

        /**
         *消息通知详情
         */
        public final TextViewParams detailParams = new TextViewParams();

        /**
         *点击区域右侧箭头的图标
         */
        public final ImageViewParams iconRightParams = new ImageViewParams();


        /**
         * Sets each viewKey to the component class name, a hyphen and the upper-cased view id; for
         * example, timeParams, bound to tv_fig_homepage_message_time, gets
         * FigMessageNoticeComponent-TV_FIG_HOMEPAGE_MESSAGE_TIME. All ten keys here are distinct.
         */
        public ViewObject() {
            timeParams.viewKey = "FigMessageNoticeComponent-TV_FIG_HOMEPAGE_MESSAGE_TIME";
            itemContainParams.viewKey = "FigMessageNoticeComponent-LAYOUT_FIG_HOMEPAGE_MESSAGE_ITEM_CONTAIN";
            noticeTitleParams.viewKey = "FigMessageNoticeComponent-TV_FIG_HOMEPAGE_MESSAGE_NOTICE_TITLE";
            contentLayoutParams.viewKey = "FigMessageNoticeComponent-LAYOUT_VIEW_FIG_HOMEPAGE_MESSAGE_CONTENT";
            contentImageParams.viewKey = "FigMessageNoticeComponent-DRAW_VIEW_FIG_HOMEPAGE_MESSAGE_CONTENT_IMAGE";
            contentTextParams.viewKey = "FigMessageNoticeComponent-TV_FIG_HOMEPAGE_MESSAGE_CONTENT_TEXT";
            itemLineParams.viewKey = "FigMessageNoticeComponent-VIEW_MESSAGE_NOTICE_ITEM_LINE";
            containerParams.viewKey = "FigMessageNoticeComponent-LAYOUT_MESSAGE_NOTICE_CONTAINER";
            detailParams.viewKey = "FigMessageNoticeComponent-TV_MESSAGE_NOTICE_DETAIL";
            iconRightParams.viewKey = "FigMessageNoticeComponent-IV_MESSAGE_NOTICE_ICON_RIGHT";
        }

        /**
         * Adds nothing to what BaseViewObject writes, so the params fields are not in the parcel;
         * a field that must survive parceling needs a write here and a read in ViewObject(Parcel),
         * in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Reads only through the base class, mirroring writeToParcel; the params fields take the
         * values from their initializers, which run after super(in).
         */
        public ViewObject(Parcel in) {
            super(in);

        }


        /**
         * Returns 0, declaring no special objects such as file descriptors in the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Android's Parcelable machinery reads this static CREATOR to rebuild ViewObject instances
         * through the Parcel constructor; newArray returns an array of nulls for the caller to
         * fill.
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
