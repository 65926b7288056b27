/*
 * Binds one comment row of a game-detail list to its views. ViewObject holds one params object per
 * view, each tagged with a string key, and ViewHolder looks up the matching views once when it is
 * built. A full bind hands every params object its view, along with the line event, the extra
 * bundle and the component position. It then sets the support icon, the collapse indicators and
 * the image row height directly. The collapse state lives in contentParams.collapseState and is
 * decided once, after layout, when the bundle flag is set. A payload bind skips that measurement
 * and rebinds only the content, collapse, support and comment-count views.
 */
package com.dallevex.fig.gamedetail.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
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

@ViewComponent(2131689602)
public class FigGameCommentDetailComponent extends BaseListLineComponent<FigGameCommentDetailComponent.ViewHolder,
        FigGameCommentDetailComponent.ViewObject,
        FigGameCommentDetailComponent.Event> {

    /**
     * Key in ViewObject.extraBundle. When true, the next full bind measures the content, sets its
     * collapse state and clears the flag.
     */
    public static final String BIND_COMMENT_VIEW_STATE = "BIND_COMMENT_VIEW_STATE";

    /**
     * Passes the line item and position to the base component; mComponentPosition, read by every
     * bind below, is not assigned in this class.
     */
    public FigGameCommentDetailComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    public static class ViewKey {
    }

    /**
     * Declares no members of its own; the event handed to each params bind comes from
     * getLineEvent().
     */
    public static class Event extends BaseLineEvent {
    }

    /**
     * Display parameters for every view of this component.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Every params field is final and created by its initializer, so each constructor leaves a
         * full set of non-null params objects for the binds to use.
         */
        public final SimpleDraweeViewParams avatarParams = new SimpleDraweeViewParams();
        public final TextViewParams userNameParams = new TextViewParams();
        public final TextViewParams userSignParams = new TextViewParams();
        public final ViewParams moreButtonParams = new ViewParams();
        public final TextViewParams contentParams = new TextViewParams();

        /**
         * Bound to the image shown beside the "more" text; the code always sets its visibility
         * together with contentMoreParams' view, so the two appear and hide as a pair.
         */
        public final ImageViewParams contentMorePreParams = new ImageViewParams();

        public final TextViewParams contentMoreParams = new TextViewParams();

        /**
         * Its view is made visible only in collapse state -1 and hidden in states -2 and 4.
         */
        public final TextViewParams replyCollapseParams = new TextViewParams();
        public final ViewParams imageContainerParams = new ViewParams();
        public final SimpleDraweeViewParams contentImageOneParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams contentImageTwoParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams contentImageThirdParams = new SimpleDraweeViewParams();
        public final TextViewParams commentTimeParams = new TextViewParams();
        public final ViewParams supportContainerParams = new ViewParams();
        public final ViewParams supportLayoutParams = new ViewParams();
        /**
         * Besides its own bind, its isSelected() value picks which of two drawables the full bind
         * puts on the support icon.
         */
        public final AnimationImageViewParam supportIconParams = new AnimationImageViewParam();

        /**
         * Rebound on both full and payload binds, next to the plain support icon.
         */
        public final LottieImageViewParam supportLottieParams = new LottieImageViewParam();
        public final TextViewParams supportCountParams = new TextViewParams();
        public final ViewParams commentContainerParams = new ViewParams();
        public final ImageViewParams commentIconParams = new ImageViewParams();
        public final TextViewParams commentCountParams = new TextViewParams();
        /**
         * Bound only on a full bind; a payload bind leaves this view as it was.
         */
        public final ViewParams itemLineParams = new ViewParams();

        // The presenter reads these views under their role names.
        public TextViewParams getContent() { return contentParams; }
        /**
         * Returns the same object as getContent, so a change made through either name reaches the
         * one content view.
         */
        public TextViewParams getContentContainer() { return contentParams; }
        public TextViewParams getNickname() { return userNameParams; }
        /**
         * Shares userNameParams with getNickname; both names lead to the user name view.
         */
        public TextViewParams getUserInfoContainer() { return userNameParams; }
        public SimpleDraweeViewParams getAvatar() { return avatarParams; }
        public TextViewParams getPublishTime() { return commentTimeParams; }
        public ViewParams getImageContainer() { return imageContainerParams; }
        public SimpleDraweeViewParams getFirstImage() { return contentImageOneParams; }
        public SimpleDraweeViewParams getSecondImage() { return contentImageTwoParams; }
        public SimpleDraweeViewParams getThirdImage() { return contentImageThirdParams; }
        public TextViewParams getLikeCount() { return supportCountParams; }
        public AnimationImageViewParam getLikeIcon() { return supportIconParams; }
        public ViewParams getLikeContainer() { return supportContainerParams; }
        public TextViewParams getCommentCount() { return commentCountParams; }
        public ViewParams getCommentContainer() { return commentContainerParams; }
        public ViewParams getMoreIcon() { return moreButtonParams; }
        /**
         * The returned bundle is the same extraBundle that carries the BIND_COMMENT_VIEW_STATE
         * flag, so callers can set the flag through it.
         */
        public Bundle getExtras() { return extraBundle; }

        /**
         * Each key is the class name, a hyphen and an upper-case view label, and each of the 22
         * params fields gets a distinct one. This is the only constructor here that assigns
         * viewKey values.
         */
        public ViewObject() {
            avatarParams.viewKey = "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_USER_AVATAR";
            userNameParams.viewKey = "FigGameCommentDetailComponent-TV_FIG_GAME_COMMENT_USER_NAME";
            userSignParams.viewKey = "FigGameCommentDetailComponent-TV_FIG_GAME_COMMENT_USER_SIGN";
            moreButtonParams.viewKey = "FigGameCommentDetailComponent-IMAGE_BUTTON_FIG_GAME_COMMENT_MORE";
            contentParams.viewKey = "FigGameCommentDetailComponent-TV_FIG_GAME_COMMENT_CONTENT";
            contentMorePreParams.viewKey = "FigGameCommentDetailComponent-GAME_COMMENT_CONTENT_MORE_PRE";
            contentMoreParams.viewKey = "FigGameCommentDetailComponent-GAME_COMMENT_CONTENT_MORE";
            replyCollapseParams.viewKey = "FigGameCommentDetailComponent-GAME_COMMENT_CONTENT_REPLY_COLLAPSE";
            imageContainerParams.viewKey = "FigGameCommentDetailComponent-LAYOUT_FIG_GAME_INFO_IMAGE_CONTAINER";
            contentImageOneParams.viewKey = "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE";
            contentImageTwoParams.viewKey = "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO";
            contentImageThirdParams.viewKey = "FigGameCommentDetailComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD";
            commentTimeParams.viewKey = "FigGameCommentDetailComponent-COMMENT_TIME";
            supportContainerParams.viewKey = "FigGameCommentDetailComponent-LAYOUT_GAME_DETAIL_SUPPORT_CONTAINER";
            supportLayoutParams.viewKey = "FigGameCommentDetailComponent-FRAME_GAME_DETAIL_SUPPORT_LAYOUT";
            supportIconParams.viewKey = "FigGameCommentDetailComponent-IV_GAME_DETAIL_SUPPORT_ICON";
            supportLottieParams.viewKey = "FigGameCommentDetailComponent-LOTTIE_GAME_DETAIL_SUPPORT_ICON";
            supportCountParams.viewKey = "FigGameCommentDetailComponent-TV_GAME_DETAIL_SUPPORT_COUNT";
            commentContainerParams.viewKey = "FigGameCommentDetailComponent-LAYOUT_GAME_DETAIL_COMMENT_CONTAINER";
            commentIconParams.viewKey = "FigGameCommentDetailComponent-IV_GAME_DETAIL_COMMENT_ICON";
            commentCountParams.viewKey = "FigGameCommentDetailComponent-TV_GAME_DETAIL_COMMENT_COUNT";
            itemLineParams.viewKey = "FigGameCommentDetailComponent-VIEW_GAME_DETAIL_COMMENT_ITEM_LINE";
        }

        /**
         * Reads only what the base constructor reads; the params fields still come from their
         * initializers.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Standard Parcelable creator that rebuilds a ViewObject through the Parcel constructor.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new ViewObject[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only what the base class writes; the params fields are not written here,
            // matching the Parcel constructor, which reads nothing of its own.
            super.writeToParcel(dest, flags);
        }
    }

    /**
     * Holds direct references to the row's views so binds avoid repeated lookups.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public SimpleDraweeView mDrawViewFigGameCommentUserAvatar;
        public TextView mTvFigGameCommentUserName;
        public TextView mTvFigGameCommentUserSign;
        public ImageButton mImageButtonFigGameCommentMore;
        public TextView mTvFigGameCommentContent;

        public ImageView mGameCommentContentMorePre;

        public TextView mGameCommentContentMore;

        public TextView mGameCommentContentReplyCollapse;
        public LinearLayout mLayoutFigGameInfoImageContainer;
        public SimpleDraweeView mDrawViewFigGameCommentContentImageOne;
        public SimpleDraweeView mDrawViewFigGameCommentContentImageTwo;
        public SimpleDraweeView mDrawViewFigGameCommentContentImageThird;
        public TextView mCommentTime;
        public LinearLayout mLayoutGameDetailSupportContainer;
        public FrameLayout mFrameGameDetailSupportLayout;
        public ImageView mIvGameDetailSupportIcon;
        public LottieAnimationView mLottieGameDetailSupportIcon;
        public TextView mTvGameDetailSupportCount;
        public LinearLayout mLayoutGameDetailCommentContainer;
        public ImageView mIvGameDetailCommentIcon;
        public TextView mTvGameDetailCommentCount;
        public View mViewGameDetailCommentItemLine;


        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Each findViewById returns null when the id is absent from itemView's tree. The binds
         * call setVisibility, setImageResource and getViewTreeObserver on several of these fields
         * without a null check, so the layout must contain those views.
         */
        public void findViewHolderInner(View itemView) {
            mDrawViewFigGameCommentUserAvatar = itemView.findViewById(R.id.draw_view_fig_game_comment_user_avatar);
            mTvFigGameCommentUserName = itemView.findViewById(R.id.tv_fig_game_comment_user_name);
            mTvFigGameCommentUserSign = itemView.findViewById(R.id.tv_fig_game_comment_user_sign);
            mImageButtonFigGameCommentMore = itemView.findViewById(R.id.image_button_fig_game_comment_more);
            mTvFigGameCommentContent = itemView.findViewById(R.id.tv_fig_game_comment_content);
            mGameCommentContentMorePre = itemView.findViewById(R.id.game_comment_content_more_pre);
            mGameCommentContentMore = itemView.findViewById(R.id.game_comment_content_more);
            mGameCommentContentReplyCollapse = itemView.findViewById(R.id.game_comment_content_reply_collapse);
            mLayoutFigGameInfoImageContainer = itemView.findViewById(R.id.layout_fig_game_info_image_container);
            mDrawViewFigGameCommentContentImageOne = itemView.findViewById(R.id.draw_view_fig_game_comment_content_image_one);
            mDrawViewFigGameCommentContentImageTwo = itemView.findViewById(R.id.draw_view_fig_game_comment_content_image_two);
            mDrawViewFigGameCommentContentImageThird = itemView.findViewById(R.id.draw_view_fig_game_comment_content_image_third);
            mCommentTime = itemView.findViewById(R.id.comment_time);
            mLayoutGameDetailSupportContainer = itemView.findViewById(R.id.layout_game_detail_support_container);
            mFrameGameDetailSupportLayout = itemView.findViewById(R.id.frame_game_detail_support_layout);
            mIvGameDetailSupportIcon = itemView.findViewById(R.id.iv_game_detail_support_icon);
            mLottieGameDetailSupportIcon = itemView.findViewById(R.id.lottie_game_detail_support_icon);
            mTvGameDetailSupportCount = itemView.findViewById(R.id.tv_game_detail_support_count);
            mLayoutGameDetailCommentContainer = itemView.findViewById(R.id.layout_game_detail_comment_container);
            mIvGameDetailCommentIcon = itemView.findViewById(R.id.iv_game_detail_comment_icon);
            mTvGameDetailCommentCount = itemView.findViewById(R.id.tv_game_detail_comment_count);
            mViewGameDetailCommentItemLine = itemView.findViewById(R.id.view_game_detail_comment_item_line);
        }
    }

    /**
     * Full bind: binds every params object, sets the support drawable, optionally schedules the
     * one-shot content measurement, applies the stored collapse state and schedules the image row
     * resize, in that order.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback) {

        // All 22 calls pass the same line event, extra bundle and position, so params can read
        // shared row data such as the collapse flag from the bundle.
        object.avatarParams.bindViewInner(activity, holder.mDrawViewFigGameCommentUserAvatar, getLineEvent(), object.extraBundle, mComponentPosition);
        object.userNameParams.bindViewInner(activity, holder.mTvFigGameCommentUserName, getLineEvent(), object.extraBundle, mComponentPosition);
        object.userSignParams.bindViewInner(activity, holder.mTvFigGameCommentUserSign, getLineEvent(), object.extraBundle, mComponentPosition);
        object.moreButtonParams.bindViewInner(activity, holder.mImageButtonFigGameCommentMore, getLineEvent(), object.extraBundle, mComponentPosition);
        object.contentParams.bindViewInner(activity, holder.mTvFigGameCommentContent, getLineEvent(), object.extraBundle, mComponentPosition);
        object.contentMorePreParams.bindViewInner(activity, holder.mGameCommentContentMorePre, getLineEvent(), object.extraBundle, mComponentPosition);
        object.contentMoreParams.bindViewInner(activity, holder.mGameCommentContentMore, getLineEvent(), object.extraBundle, mComponentPosition);
        object.replyCollapseParams.bindViewInner(activity, holder.mGameCommentContentReplyCollapse, getLineEvent(), object.extraBundle, mComponentPosition);
        object.imageContainerParams.bindViewInner(activity, holder.mLayoutFigGameInfoImageContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        object.contentImageOneParams.bindViewInner(activity, holder.mDrawViewFigGameCommentContentImageOne, getLineEvent(), object.extraBundle, mComponentPosition);
        object.contentImageTwoParams.bindViewInner(activity, holder.mDrawViewFigGameCommentContentImageTwo, getLineEvent(), object.extraBundle, mComponentPosition);
        object.contentImageThirdParams.bindViewInner(activity, holder.mDrawViewFigGameCommentContentImageThird, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentTimeParams.bindViewInner(activity, holder.mCommentTime, getLineEvent(), object.extraBundle, mComponentPosition);
        object.supportContainerParams.bindViewInner(activity, holder.mLayoutGameDetailSupportContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        object.supportLayoutParams.bindViewInner(activity, holder.mFrameGameDetailSupportLayout, getLineEvent(), object.extraBundle, mComponentPosition);
        object.supportIconParams.bindViewInner(activity, holder.mIvGameDetailSupportIcon, getLineEvent(), object.extraBundle, mComponentPosition);
        object.supportLottieParams.bindViewInner(activity, holder.mLottieGameDetailSupportIcon, getLineEvent(), object.extraBundle, mComponentPosition);
        object.supportCountParams.bindViewInner(activity, holder.mTvGameDetailSupportCount, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentContainerParams.bindViewInner(activity, holder.mLayoutGameDetailCommentContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentIconParams.bindViewInner(activity, holder.mIvGameDetailCommentIcon, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentCountParams.bindViewInner(activity, holder.mTvGameDetailCommentCount, getLineEvent(), object.extraBundle, mComponentPosition);
        object.itemLineParams.bindViewInner(activity, holder.mViewGameDetailCommentItemLine, getLineEvent(), object.extraBundle, mComponentPosition);



        // Runs after supportIconParams has been bound, so this resource is the one left on the
        // icon after a full bind. A payload bind does not repeat this step.
        holder.mIvGameDetailSupportIcon.setImageResource(object.supportIconParams.isSelected() ? R.drawable.drawable_fig_game_detail_click_supported
                : R.drawable.drawable_fig_game_detail_click_support);


        // On the first bind, measure the content and collapse it to four lines when it is longer
        Bundle bundle = object.extraBundle;
        // getBoolean returns false when the key is absent, so rows whose bundle never had the flag
        // set skip the measurement entirely.
        if (bundle.getBoolean(BIND_COMMENT_VIEW_STATE)) {
            // The flag is cleared right away, so later full binds of the same object keep the
            // state decided here instead of measuring again.
            bundle.putBoolean(BIND_COMMENT_VIEW_STATE, false);
            // Both "more" views stay hidden until the measurement below decides whether the text
            // needs them.
            holder.mGameCommentContentMorePre.setVisibility(View.GONE);
            holder.mGameCommentContentMore.setVisibility(View.GONE);
            // The line count is only known after layout, so the decision is deferred to the next
            // global layout pass of the content view.
            holder.mTvFigGameCommentContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Global layout fires on every layout pass; removing the listener first makes
                    // the decision happen exactly once.
                    holder.mTvFigGameCommentContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lineCount = holder.mTvFigGameCommentContent.getLineCount();
                    if (lineCount > 4) {
                        object.contentParams.collapseState = 4;
                        holder.mTvFigGameCommentContent.setMaxLines(4);
                        holder.mGameCommentContentMorePre.setVisibility(View.VISIBLE);
                        holder.mGameCommentContentMore.setVisibility(View.VISIBLE);
                    } else {
                        object.contentParams.collapseState = -2;
                        // Capping at the measured count keeps short text at its natural height
                        // while recording that it needs no toggle.
                        holder.mTvFigGameCommentContent.setMaxLines(lineCount);
                        holder.mGameCommentContentMorePre.setVisibility(View.GONE);
                        holder.mGameCommentContentMore.setVisibility(View.GONE);
                    }
                }
            });
        }


        // 4: collapsed with "more" shown, -2: short content, -1: expanded with the collapse action shown
        int state = object.contentParams.collapseState;
        // This runs during the bind, before the listener above fires, so on a flagged bind it
        // applies the state held before measurement. The listener then sets the two "more" views
        // itself but leaves the collapse view as this switch set it. Values other than -2, -1 and
        // 4 leave all three views unchanged.
        switch (state) {
            case -2:
                holder.mGameCommentContentReplyCollapse.setVisibility(View.GONE);
                holder.mGameCommentContentMorePre.setVisibility(View.GONE);
                holder.mGameCommentContentMore.setVisibility(View.GONE);
                break;
            case -1:
                holder.mGameCommentContentReplyCollapse.setVisibility(View.VISIBLE);
                holder.mGameCommentContentMorePre.setVisibility(View.GONE);
                holder.mGameCommentContentMore.setVisibility(View.GONE);
                break;
            case 4:
                holder.mGameCommentContentReplyCollapse.setVisibility(View.GONE);
                holder.mGameCommentContentMorePre.setVisibility(View.VISIBLE);
                holder.mGameCommentContentMore.setVisibility(View.VISIBLE);
                break;
        }


        // The image row is a third of its width tall
        holder.mLayoutFigGameInfoImageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.mLayoutFigGameInfoImageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = holder.mLayoutFigGameInfoImageContainer.getWidth();
                int height = holder.mLayoutFigGameInfoImageContainer.getHeight();
                // The cast requires the image container's parent to be a ConstraintLayout; any
                // other parent would throw ClassCastException here.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mLayoutFigGameInfoImageContainer.getLayoutParams();
                // Integer division truncates: a width of 900 gives a height of 300, and 1000 gives
                // 333. setLayoutParams then requests a new layout with that height.
                layoutParams.height = holder.mLayoutFigGameInfoImageContainer.getWidth() / 3;
                holder.mLayoutFigGameInfoImageContainer.setLayoutParams(layoutParams);
            }
        });

    }

    /**
     * Entry point for partial updates. The base class handles the payloads first, then either a
     * full bind or a partial rebind follows.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback, List<Object> payloads) {
        super.bindViewHolderInner(activity, holder, object, callback, payloads);

        // An empty payload list means a full rebind, which includes the measurement when the
        // bundle flag is set.
        if (payloads.isEmpty()) {
            bindViewHolderInner(activity, holder, object, callback);
        } else {


            // Any non-empty payload list gets this same rebind of 11 params objects; the payload
            // contents are not inspected here. The avatar, names, images, time, divider, support
            // drawable, collapse switch and image height are left as they were.
            object.contentParams.bindViewInner(activity, holder.mTvFigGameCommentContent, getLineEvent(), object.extraBundle, mComponentPosition);
            object.contentMorePreParams.bindViewInner(activity, holder.mGameCommentContentMorePre, getLineEvent(), object.extraBundle, mComponentPosition);
            object.contentMoreParams.bindViewInner(activity, holder.mGameCommentContentMore, getLineEvent(), object.extraBundle, mComponentPosition);
            object.supportContainerParams.bindViewInner(activity, holder.mLayoutGameDetailSupportContainer, getLineEvent(), object.extraBundle, mComponentPosition);
            object.supportIconParams.bindViewInner(activity, holder.mIvGameDetailSupportIcon, getLineEvent(), object.extraBundle, mComponentPosition);
            object.supportCountParams.bindViewInner(activity, holder.mTvGameDetailSupportCount, getLineEvent(), object.extraBundle, mComponentPosition);
            object.commentContainerParams.bindViewInner(activity, holder.mLayoutGameDetailCommentContainer, getLineEvent(), object.extraBundle, mComponentPosition);
            object.commentIconParams.bindViewInner(activity, holder.mIvGameDetailCommentIcon, getLineEvent(), object.extraBundle, mComponentPosition);
            object.commentCountParams.bindViewInner(activity, holder.mTvGameDetailCommentCount, getLineEvent(), object.extraBundle, mComponentPosition);
            object.replyCollapseParams.bindViewInner(activity, holder.mGameCommentContentReplyCollapse, getLineEvent(), object.extraBundle, mComponentPosition);
            object.supportLottieParams.bindViewInner(activity, holder.mLottieGameDetailSupportIcon, getLineEvent(), object.extraBundle, mComponentPosition);
        }
    }
}
