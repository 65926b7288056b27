/*
 * Binds one reply row of a list line from a view object that holds one params object per child
 * view, with a view holder that finds those child views in the inflated row. A full bind pushes
 * every params object into its view and picks the support icon drawable from the selected state.
 * It also manages truncation of the reply text: when a flag in the view object's extras is set, it
 * measures the text after layout and stores either a four-line limit or a fits-fully marker in
 * contentParams.maxLines. That stored value then decides, on each full bind, which of the more and
 * collapse controls show. A bind with a nonempty payload list refreshes only the text, support,
 * reply, upload and time views.
 */
package com.dallevex.fig.gamedetail.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.AnimationImageViewParam;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.LottieImageViewParam;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.gamedetail.impl.R;

import java.util.List;

/**
 * Ties the ViewHolder, ViewObject and Event types together through the base list-line component;
 * the annotation's argument is passed as given to the component framework.
 */
@ViewComponent(2131689611)
public class FigGameCommentDetailReplyComponent extends BaseListLineComponent<FigGameCommentDetailReplyComponent.ViewHolder, FigGameCommentDetailReplyComponent.ViewObject, FigGameCommentDetailReplyComponent.Event> {
    /**
     * Key in the view object's extras bundle. A true value asks the next full bind to measure the
     * reply text once; that bind clears it back to false before measuring.
     */
    public static final String BIND_COMMENT_VIEW_STATE = "BIND_COMMENT_VIEW_STATE";

    /**
     * mComponentPosition, passed to every bindViewInner call below, is not declared in this class
     * and so comes from the base class.
     */
    public FigGameCommentDetailReplyComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Full bind: copies every params object into its view, then sets the support icon drawable,
     * link handling and the expand or collapse state of the reply text, and schedules the sizing
     * of the image container. Both the text measurement and the container sizing run later, on the
     * next layout pass, not inside this call.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback) {
        // Every params object gets the same line event, extras bundle and position. The direct
        // view changes made after this block run later than these calls, so on the same views
        // (support icon image, visibility of the more and collapse controls, max lines) they win
        // over whatever the params set.
        viewObject.layoutItemParams.bindViewInner(activity, viewHolder.mLayoutFigCommentDetailItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.userAvatarParams.bindViewInner(activity, viewHolder.mDrawViewFigGameCommentReplyUserAvatar, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.userNameParams.bindViewInner(activity, viewHolder.mTvFigGameCommentReplyUserName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.userSignParams.bindViewInner(activity, viewHolder.mTvFigGameCommentReplyUserSign, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.moreButtonParams.bindViewInner(activity, viewHolder.mImageButtonFigGameCommentReplyMore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.contentParams.bindViewInner(activity, viewHolder.mTvFigGameCommentReplyContent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.contentMorePreParams.bindViewInner(activity, viewHolder.mGameCommentContentReplyMorePre, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.contentMoreParams.bindViewInner(activity, viewHolder.mGameCommentContentReplyMore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.contentCollapseParams.bindViewInner(activity, viewHolder.mGameCommentContentReplyCollapse, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.imageContainerParams.bindViewInner(activity, viewHolder.mLayoutFigGameCommentReplyImageContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.contentImageOneParams.bindViewInner(activity, viewHolder.mDrawViewFigGameCommentReplyContentImageOne, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.contentImageTwoParams.bindViewInner(activity, viewHolder.mDrawViewFigGameCommentReplyContentImageTwo, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.contentImageThirdParams.bindViewInner(activity, viewHolder.mDrawViewFigGameCommentReplyContentImageThird, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentTimeParams.bindViewInner(activity, viewHolder.mTvFigGameCommentReplyCommentTime, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.uploadStatusParams.bindViewInner(activity, viewHolder.mLayoutGameDetailCommentReplyUploadStatus, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.uploadFailParams.bindViewInner(activity, viewHolder.mTvGameDetailCommentReplyUploadFail, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.uploadSuccessParams.bindViewInner(activity, viewHolder.mTvGameDetailCommentReplyUploadSuccess, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportContainerParams.bindViewInner(activity, viewHolder.mLayoutGameDetailCommentReplySupportContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportLayoutParams.bindViewInner(activity, viewHolder.mFrameGameDetailSupportLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportIconParams.bindViewInner(activity, viewHolder.mIvGameDetailCommentReplySupportIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportLottieParams.bindViewInner(activity, viewHolder.mLottieGameDetailCommentReplySupportIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportCountParams.bindViewInner(activity, viewHolder.mTvGameDetailCommentReplySupportCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.replyContainerParams.bindViewInner(activity, viewHolder.mLayoutGameDetailCommentReplyContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.replyIconParams.bindViewInner(activity, viewHolder.mIvGameDetailCommentReplyIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.replyCountParams.bindViewInner(activity, viewHolder.mTvGameDetailCommentReplyCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.itemLineParams.bindViewInner(activity,viewHolder.mViewGameDetailCommentItemLine,getLineEvent(),viewObject.extraBundle,mComponentPosition);
        //绑定支持选中状态
        viewHolder.mIvGameDetailCommentReplySupportIcon.setImageResource(viewObject.supportIconParams.isSelected() ?
                R.drawable.drawable_fig_game_detail_click_supported :
                R.drawable.drawable_fig_game_detail_click_support);
        //绑定文本
        viewHolder.mTvFigGameCommentReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod, set just above, lets clickable spans in the reply text respond to
        // taps. A zero auto-link mask turns off automatic linking of web addresses, emails and
        // phone numbers for text set afterwards, so only spans already in the text act as links;
        // setLinksClickable keeps those spans active.
        viewHolder.mTvFigGameCommentReplyContent.setAutoLinkMask(0);
        viewHolder.mTvFigGameCommentReplyContent.setLinksClickable(true);
        // One-shot measurement request. When the flag is absent or false, nothing is measured and
        // contentParams.maxLines keeps whatever it held before.
        if (viewObject.extraBundle.getBoolean(BIND_COMMENT_VIEW_STATE)) {
            // Cleared before the listener is added, so binding the same view object again does not
            // measure again unless the flag is set anew.
            viewObject.extraBundle.putBoolean(BIND_COMMENT_VIEW_STATE, false);
            // Both more controls start hidden. The switch below may show them again from the value
            // stored earlier in contentParams.maxLines, and the listener decides the final state
            // once layout is done.
            viewHolder.mGameCommentContentReplyMorePre.setVisibility(View.GONE);
            viewHolder.mGameCommentContentReplyMore.setVisibility(View.GONE);
            // The line count is only known after the TextView has been laid out; getLineCount
            // returns 0 before that, so the check waits for the next global layout pass.
            viewHolder.mTvFigGameCommentReplyContent.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed first so the callback runs once per bind; the setMaxLines
                            // call below causes another layout pass that would otherwise call it
                            // again.
                            viewHolder.mTvFigGameCommentReplyContent.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            int lineCount = viewHolder.mTvFigGameCommentReplyContent.getLineCount();
                            // Example: text that lays out to 6 lines is cut to 4 and shows both
                            // more controls, while text of 3 lines takes the else branch and is
                            // capped at 3.
                            if (lineCount > 4) {
                                // Stored on the view object, not only on the view, so later binds
                                // of the same object can restore the truncated state through the
                                // switch without measuring again.
                                viewObject.contentParams.maxLines = 4;
                                viewHolder.mTvFigGameCommentReplyContent.setMaxLines(viewObject.contentParams.maxLines);
                                viewHolder.mGameCommentContentReplyMorePre.setVisibility(View.VISIBLE);
                                viewHolder.mGameCommentContentReplyMore.setVisibility(View.VISIBLE);
                            } else {
                                // -2 marks text that fits fully; the switch below then hides the
                                // collapse and both more controls.
                                viewObject.contentParams.maxLines = -2;
                                // A count of 0 means no lines were produced; the limit then falls
                                // back to 10 instead of setting a limit of 0 lines.
                                if (lineCount == 0) {
                                    viewHolder.mTvFigGameCommentReplyContent.setMaxLines(10);
                                } else {
                                    viewHolder.mTvFigGameCommentReplyContent.setMaxLines(lineCount);
                                }
                                viewHolder.mGameCommentContentReplyMorePre.setVisibility(View.GONE);
                                viewHolder.mGameCommentContentReplyMore.setVisibility(View.GONE);
                            }
                        }
                    });
        }
        //展开、收起状态
        switch (viewObject.contentParams.maxLines) {
            // Reads contentParams.maxLines synchronously, before any listener above has fired, so
            // on a measuring bind it still sees the value stored earlier. Values other than -2, -1
            // and 4 change nothing, and the views keep what the params and earlier steps set.
            case -2: {
                viewHolder.mGameCommentContentReplyCollapse.setVisibility(View.GONE);
                viewHolder.mGameCommentContentReplyMorePre.setVisibility(View.GONE);
                viewHolder.mGameCommentContentReplyMore.setVisibility(View.GONE);
                break;
            }
            // -1 shows only the collapse control; this file never assigns -1 itself.
            case -1: {
                viewHolder.mGameCommentContentReplyCollapse.setVisibility(View.VISIBLE);
                viewHolder.mGameCommentContentReplyMorePre.setVisibility(View.GONE);
                viewHolder.mGameCommentContentReplyMore.setVisibility(View.GONE);
                break;
            }
            // 4 is the truncated state written by the listener above: the more arrow and text
            // show, and collapse is hidden.
            case 4: {
                viewHolder.mGameCommentContentReplyCollapse.setVisibility(View.GONE);
                viewHolder.mGameCommentContentReplyMorePre.setVisibility(View.VISIBLE);
                viewHolder.mGameCommentContentReplyMore.setVisibility(View.VISIBLE);
                break;
            }
        }
        //item配图容器
        viewHolder.mLayoutFigGameCommentReplyImageContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the height is set a single time per bind. A listener
                        // is added on every full bind, whether or not the text flag is set.
                        viewHolder.mLayoutFigGameCommentReplyImageContainer.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        int containerWidth = viewHolder.mLayoutFigGameCommentReplyImageContainer.getWidth();
                        int containerHeight = viewHolder.mLayoutFigGameCommentReplyImageContainer.getHeight();
                        // The cast requires the container's parent to be a ConstraintLayout; with
                        // any other parent it throws a ClassCastException.
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.mLayoutFigGameCommentReplyImageContainer.getLayoutParams();
                        // The height is a third of the laid-out width, using integer division: a
                        // width of 900 gives 300, and a width of 1000 gives 333.
                        params.height = viewHolder.mLayoutFigGameCommentReplyImageContainer.getWidth() / 3;
                        // Setting the layout params starts another layout pass; because the
                        // listener was already removed, that pass does not change the height
                        // again.
                        viewHolder.mLayoutFigGameCommentReplyImageContainer.setLayoutParams(params);
                    }
                });
    }

    /**
     * Payload bind. An empty list means a full bind; any nonempty list gives the same partial
     * refresh, since the payload items are never inspected.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback, List<Object> list) {
        // The base class sees the payload first, whatever the list holds.
        super.bindViewHolderInner(activity, viewHolder, viewObject, callback, list);
        // The list must not be null, because isEmpty would throw.
        if (list.isEmpty()) {
            bindViewHolderInner(activity, viewHolder, viewObject, callback);
        } else {
            //刷新评论内容
            viewObject.contentParams.bindViewInner(activity, viewHolder.mTvFigGameCommentReplyContent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            // The more arrow and more text are refreshed together with the content so that all
            // three take the same params state.
            viewObject.contentMorePreParams.bindViewInner(activity, viewHolder.mGameCommentContentReplyMorePre, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.contentMoreParams.bindViewInner(activity, viewHolder.mGameCommentContentReplyMore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            //刷新支持容器
            viewObject.supportContainerParams.bindViewInner(activity, viewHolder.mLayoutGameDetailCommentReplySupportContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            // The support icon goes through its params only; the selected or unselected drawable
            // is set only in the full bind.
            viewObject.supportIconParams.bindViewInner(activity, viewHolder.mIvGameDetailCommentReplySupportIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.supportCountParams.bindViewInner(activity, viewHolder.mTvGameDetailCommentReplySupportCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            //刷新回复容器
            viewObject.replyContainerParams.bindViewInner(activity, viewHolder.mLayoutGameDetailCommentReplyContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.replyIconParams.bindViewInner(activity, viewHolder.mIvGameDetailCommentReplyIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.replyCountParams.bindViewInner(activity, viewHolder.mTvGameDetailCommentReplyCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            //刷新收起按钮
            viewObject.contentCollapseParams.bindViewInner(activity, viewHolder.mGameCommentContentReplyCollapse, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            //刷新上传状态
            viewObject.uploadStatusParams.bindViewInner(activity, viewHolder.mLayoutGameDetailCommentReplyUploadStatus, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            // Fail and success labels are rebound together with their container, so the three
            // reflect the same upload state.
            viewObject.uploadFailParams.bindViewInner(activity, viewHolder.mTvGameDetailCommentReplyUploadFail, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.uploadSuccessParams.bindViewInner(activity, viewHolder.mTvGameDetailCommentReplyUploadSuccess, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            //刷新时间
            viewObject.commentTimeParams.bindViewInner(activity, viewHolder.mTvFigGameCommentReplyCommentTime, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        }
    }

    public static class ViewKey {

    }

    /**
     * Adds nothing to BaseLineEvent; the component uses it only as its event type.
     */
    public static class Event extends BaseLineEvent {
    }

    /**
     * Data for one row: one final params object per child view. The full bind mutates
     * contentParams.maxLines, so the object also carries the truncation state between binds,
     * together with the flag in its extras bundle.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        //根布局
        public final ViewParams layoutItemParams = new ViewParams();
        //用户头像
        public final SimpleDraweeViewParams userAvatarParams = new SimpleDraweeViewParams();
        //用户名
        public final TextViewParams userNameParams = new TextViewParams();
        //用户签名
        public final TextViewParams userSignParams = new TextViewParams();
        //更多按钮
        public final ViewParams moreButtonParams = new ViewParams();
        //评论内容
        public final TextViewParams contentParams = new TextViewParams();
        //更多箭头
        public final ImageViewParams contentMorePreParams = new ImageViewParams();
        //更多按钮
        public final TextViewParams contentMoreParams = new TextViewParams();
        //收起按钮
        public final TextViewParams contentCollapseParams = new TextViewParams();
        //评论配图容器
        public final ViewParams imageContainerParams = new ViewParams();
        //配图
        public final SimpleDraweeViewParams contentImageOneParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams contentImageTwoParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams contentImageThirdParams = new SimpleDraweeViewParams();
        //评论时间
        public final TextViewParams commentTimeParams = new TextViewParams();
        //上传状态容器
        public final ViewParams uploadStatusParams = new ViewParams();
        //上传失败
        public final TextViewParams uploadFailParams = new TextViewParams();
        //上传成功
        public final TextViewParams uploadSuccessParams = new TextViewParams();
        //支持容器
        public final ViewParams supportContainerParams = new ViewParams();
        //支持图标布局
        public final ViewParams supportLayoutParams = new ViewParams();
        //支持按钮
        public final AnimationImageViewParam supportIconParams = new AnimationImageViewParam();
        //播放Lottie
        public final LottieImageViewParam supportLottieParams = new LottieImageViewParam();
        //支持数
        public final TextViewParams supportCountParams = new TextViewParams();
        //回复容器
        public final ViewParams replyContainerParams = new ViewParams();
        //回复图标
        public final ImageViewParams replyIconParams = new ImageViewParams();
        //回复数
        public final TextViewParams replyCountParams = new TextViewParams();
        //分割线
        public final ViewParams itemLineParams = new ViewParams();

        // The presenter reads these views under their role names.
        public ViewParams getRootContainer() { return layoutItemParams; }
        /**
         * Returns the same object as getRootContainer, so a change made through either getter
         * shows in the other.
         */
        public ViewParams getContentContainer() { return layoutItemParams; }
        public ViewParams getDivider() { return itemLineParams; }
        public TextViewParams getContent() { return contentParams; }
        public TextViewParams getNickname() { return userNameParams; }
        public TextViewParams getAuthorTag() { return userSignParams; }
        public SimpleDraweeViewParams getAvatar() { return userAvatarParams; }
        /**
         * Returns the same object as getNickname.
         */
        public TextViewParams getUserInfoContainer() { return userNameParams; }
        public TextViewParams getPublishTime() { return commentTimeParams; }
        public ViewParams getFailedContainer() { return uploadStatusParams; }
        public TextViewParams getRetryButton() { return uploadSuccessParams; }
        public ViewParams getImageContainer() { return imageContainerParams; }
        public SimpleDraweeViewParams getFirstImage() { return contentImageOneParams; }
        public SimpleDraweeViewParams getSecondImage() { return contentImageTwoParams; }
        public SimpleDraweeViewParams getThirdImage() { return contentImageThirdParams; }
        public TextViewParams getLikeCount() { return supportCountParams; }
        public AnimationImageViewParam getLikeIcon() { return supportIconParams; }
        public ViewParams getLikeContainer() { return supportContainerParams; }
        public TextViewParams getReplyCount() { return replyCountParams; }
        public ImageViewParams getReplyIcon() { return replyIconParams; }
        public ViewParams getReplyContainer() { return replyContainerParams; }
        public ViewParams getMoreIcon() { return moreButtonParams; }
        /**
         * This is the bundle that holds the BIND_COMMENT_VIEW_STATE flag and that is handed to
         * every bindViewInner call.
         */
        public Bundle getExtras() { return extraBundle; }

        /**
         * Gives each params object a distinct key, made of the component name and an upper-case
         * form of its view's id.
         */
        public ViewObject() {
            layoutItemParams.viewKey = "FigGameCommentDetailReplyComponent-LAYOUT_FIG_COMMENT_DETAIL_ITEM";
            userAvatarParams.viewKey = "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_USER_AVATAR";
            userNameParams.viewKey = "FigGameCommentDetailReplyComponent-TV_FIG_GAME_COMMENT_REPLY_USER_NAME";
            userSignParams.viewKey = "FigGameCommentDetailReplyComponent-TV_FIG_GAME_COMMENT_REPLY_USER_SIGN";
            moreButtonParams.viewKey = "FigGameCommentDetailReplyComponent-IMAGE_BUTTON_FIG_GAME_COMMENT_REPLY_MORE";
            contentParams.viewKey = "FigGameCommentDetailReplyComponent-TV_FIG_GAME_COMMENT_REPLY_CONTENT";
            contentMorePreParams.viewKey = "FigGameCommentDetailReplyComponent-GAME_COMMENT_CONTENT_REPLY_MORE_PRE";
            contentMoreParams.viewKey = "FigGameCommentDetailReplyComponent-GAME_COMMENT_CONTENT_REPLY_MORE";
            contentCollapseParams.viewKey = "FigGameCommentDetailReplyComponent-GAME_COMMENT_CONTENT_REPLY_COLLAPSE";
            imageContainerParams.viewKey = "FigGameCommentDetailReplyComponent-LAYOUT_FIG_GAME_COMMENT_REPLY_IMAGE_CONTAINER";
            contentImageOneParams.viewKey = "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_CONTENT_IMAGE_ONE";
            contentImageTwoParams.viewKey = "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_CONTENT_IMAGE_TWO";
            contentImageThirdParams.viewKey = "FigGameCommentDetailReplyComponent-DRAW_VIEW_FIG_GAME_COMMENT_REPLY_CONTENT_IMAGE_THIRD";
            commentTimeParams.viewKey = "FigGameCommentDetailReplyComponent-TV_FIG_GAME_COMMENT_REPLY_COMMENT_TIME";
            uploadStatusParams.viewKey = "FigGameCommentDetailReplyComponent-LAYOUT_GAME_DETAIL_COMMENT_REPLY_UPLOAD_STATUS";
            uploadFailParams.viewKey = "FigGameCommentDetailReplyComponent-TV_GAME_DETAIL_COMMENT_REPLY_UPLOAD_FAIL";
            uploadSuccessParams.viewKey = "FigGameCommentDetailReplyComponent-TV_GAME_DETAIL_COMMENT_REPLY_UPLOAD_SUCCESS";
            supportContainerParams.viewKey = "FigGameCommentDetailReplyComponent-LAYOUT_GAME_DETAIL_COMMENT_REPLY_SUPPORT_CONTAINER";
            supportLayoutParams.viewKey = "FigGameCommentDetailReplyComponent-FRAME_GAME_DETAIL_SUPPORT_LAYOUT";
            supportIconParams.viewKey = "FigGameCommentDetailReplyComponent-IV_GAME_DETAIL_COMMENT_REPLY_SUPPORT_ICON";
            supportLottieParams.viewKey = "FigGameCommentDetailReplyComponent-LOTTIE_GAME_DETAIL_COMMENT_REPLY_SUPPORT_ICON";
            supportCountParams.viewKey = "FigGameCommentDetailReplyComponent-TV_GAME_DETAIL_COMMENT_REPLY_SUPPORT_COUNT";
            replyContainerParams.viewKey = "FigGameCommentDetailReplyComponent-LAYOUT_GAME_DETAIL_COMMENT_REPLY_CONTAINER";
            replyIconParams.viewKey = "FigGameCommentDetailReplyComponent-IV_GAME_DETAIL_COMMENT_REPLY_ICON";
            replyCountParams.viewKey = "FigGameCommentDetailReplyComponent-TV_GAME_DETAIL_COMMENT_REPLY_COUNT";
            itemLineParams.viewKey = "FigGameCommentDetailReplyComponent-VIEW_GAME_DETAIL_COMMENT_ITEM_LINE";
        }

        /**
         * Restores the base-class state from the parcel; the params fields are still created by
         * their field initializers.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Used by Android to rebuild view objects from a Parcel through the Parcel constructor.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {

            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

    }

    /**
     * Holds direct references to the row's child views, looked up once when the holder is built.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public LinearLayout mLayoutFigCommentDetailItem;

        public SimpleDraweeView mDrawViewFigGameCommentReplyUserAvatar;

        public TextView mTvFigGameCommentReplyUserName;

        public TextView mTvFigGameCommentReplyUserSign;

        public ImageButton mImageButtonFigGameCommentReplyMore;

        public TextView mTvFigGameCommentReplyContent;

        public ImageView mGameCommentContentReplyMorePre;

        public TextView mGameCommentContentReplyMore;

        public TextView mGameCommentContentReplyCollapse;

        public LinearLayout mLayoutFigGameCommentReplyImageContainer;

        public SimpleDraweeView mDrawViewFigGameCommentReplyContentImageOne;

        public SimpleDraweeView mDrawViewFigGameCommentReplyContentImageTwo;

        public SimpleDraweeView mDrawViewFigGameCommentReplyContentImageThird;

        public TextView mTvFigGameCommentReplyCommentTime;

        public LinearLayout mLayoutGameDetailCommentReplyUploadStatus;

        public TextView mTvGameDetailCommentReplyUploadFail;

        public TextView mTvGameDetailCommentReplyUploadSuccess;

        public LinearLayout mLayoutGameDetailCommentReplySupportContainer;

        public FrameLayout mFrameGameDetailSupportLayout;

        public ImageView mIvGameDetailCommentReplySupportIcon;

        public LottieAnimationView mLottieGameDetailCommentReplySupportIcon;

        public TextView mTvGameDetailCommentReplySupportCount;

        public LinearLayout mLayoutGameDetailCommentReplyContainer;

        public ImageView mIvGameDetailCommentReplyIcon;

        public TextView mTvGameDetailCommentReplyCount;

        public View mViewGameDetailCommentItemLine;

        /**
         * The views are looked up right away, so all fields are set before the first bind uses
         * them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Each cast must match the view type in the row layout, or it throws a ClassCastException.
         * A missing id leaves the field null, and the bind then fails when it uses that view.
         */
        public void findViewHolderInner(View itemView) {
                        mLayoutFigCommentDetailItem = (LinearLayout) itemView.findViewById(R.id.layout_fig_comment_detail_item);
            mDrawViewFigGameCommentReplyUserAvatar = (SimpleDraweeView) itemView.findViewById(R.id.draw_view_fig_game_comment_reply_user_avatar);
            mTvFigGameCommentReplyUserName = (TextView) itemView.findViewById(R.id.tv_fig_game_comment_reply_user_name);
            mTvFigGameCommentReplyUserSign = (TextView) itemView.findViewById(R.id.tv_fig_game_comment_reply_user_sign);
            mImageButtonFigGameCommentReplyMore = (ImageButton) itemView.findViewById(R.id.image_button_fig_game_comment_reply_more);
            mTvFigGameCommentReplyContent = (TextView) itemView.findViewById(R.id.tv_fig_game_comment_reply_content);
            mGameCommentContentReplyMorePre = (ImageView) itemView.findViewById(R.id.game_comment_content_reply_more_pre);
            mGameCommentContentReplyMore = (TextView) itemView.findViewById(R.id.game_comment_content_reply_more);
            mGameCommentContentReplyCollapse = (TextView) itemView.findViewById(R.id.game_comment_content_reply_collapse);
            mLayoutFigGameCommentReplyImageContainer = (LinearLayout) itemView.findViewById(R.id.layout_fig_game_comment_reply_image_container);
            mDrawViewFigGameCommentReplyContentImageOne = (SimpleDraweeView) itemView.findViewById(R.id.draw_view_fig_game_comment_reply_content_image_one);
            mDrawViewFigGameCommentReplyContentImageTwo = (SimpleDraweeView) itemView.findViewById(R.id.draw_view_fig_game_comment_reply_content_image_two);
            mDrawViewFigGameCommentReplyContentImageThird = (SimpleDraweeView) itemView.findViewById(R.id.draw_view_fig_game_comment_reply_content_image_third);
            mTvFigGameCommentReplyCommentTime = (TextView) itemView.findViewById(R.id.tv_fig_game_comment_reply_comment_time);
            mLayoutGameDetailCommentReplyUploadStatus = (LinearLayout) itemView.findViewById(R.id.layout_game_detail_comment_reply_upload_status);
            mTvGameDetailCommentReplyUploadFail = (TextView) itemView.findViewById(R.id.tv_game_detail_comment_reply_upload_fail);
            mTvGameDetailCommentReplyUploadSuccess = (TextView) itemView.findViewById(R.id.tv_game_detail_comment_reply_upload_success);
            mLayoutGameDetailCommentReplySupportContainer = (LinearLayout) itemView.findViewById(R.id.layout_game_detail_comment_reply_support_container);
            mFrameGameDetailSupportLayout = (FrameLayout) itemView.findViewById(R.id.frame_game_detail_support_layout);
            mIvGameDetailCommentReplySupportIcon = (ImageView) itemView.findViewById(R.id.iv_game_detail_comment_reply_support_icon);
            mLottieGameDetailCommentReplySupportIcon = (LottieAnimationView) itemView.findViewById(R.id.lottie_game_detail_comment_reply_support_icon);
            mTvGameDetailCommentReplySupportCount = (TextView) itemView.findViewById(R.id.tv_game_detail_comment_reply_support_count);
            mLayoutGameDetailCommentReplyContainer = (LinearLayout) itemView.findViewById(R.id.layout_game_detail_comment_reply_container);
            mIvGameDetailCommentReplyIcon = (ImageView) itemView.findViewById(R.id.iv_game_detail_comment_reply_icon);
            mTvGameDetailCommentReplyCount = (TextView) itemView.findViewById(R.id.tv_game_detail_comment_reply_count);
            // Kept as a plain View, so no cast is needed.
            mViewGameDetailCommentItemLine = itemView.findViewById(R.id.view_game_detail_comment_item_line);
        }

    }
}
