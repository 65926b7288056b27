/*
 * Binds one comment row of the game detail list from a ViewObject of per-view params, and turns
 * clicks on its views into Event calls. Each param carries a view key, and Event.clickCallback
 * maps that key to an image, comment, like or more action. A full bind sets every view, while a
 * bind with payloads rebinds only the changeable part through bindChangeable. The
 * BIND_COMMENT_VIEW_STATE flag in the row's bundle makes the next full bind measure the text after
 * layout. It stores the result in contentParams, and later binds reuse it.
 */
package com.dallevex.fig.gamedetail.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dallevex.fig.gamedetail.impl.R;

import java.util.List;

/**
 * One comment row of the game detail list: author, text, up to three images, the latest reply,
 * like and reply counts, and the publish state of a comment the user just sent.
 */
@ViewComponent(R.layout.fig_game_comment_component)
public class FigGameCommentComponent extends BaseListLineComponent<FigGameCommentComponent.ViewHolder,
        FigGameCommentComponent.ViewObject,
        FigGameCommentComponent.Event> {

    /**
     * Key in the ViewObject's bundle. When true, the next full bind measures the content and
     * shows the "full text" link for content longer than four lines, then clears the flag.
     */
    public static final String BIND_COMMENT_VIEW_STATE = "BIND_COMMENT_VIEW_STATE";

    /**
     * Both arguments go unchanged to the list frame's base component.
     */
    public FigGameCommentComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Clicks of the row's views reach the presenter through these callbacks, by view key.
     */
    public static class Event extends BaseLineEvent {

        /**
         * These hooks do nothing here; an Event subclass overrides them to act. position is 0, 1
         * or 2 for the first, second or third image, as clickCallback maps the keys.
         */
        public void onImageClick(Activity activity, int position) {
        }

        public void onCommentClick(Activity activity) {
        }

        public void onLikeClick(View view) {
        }

        public void onMoreClick(Activity activity) {
        }

        @Override
        public boolean clickCallback(Activity activity, View v, String viewKey, @NonNull Bundle bundle, int position) {
            // A click without a key is reported as not handled.
            if (viewKey == null) {
                return false;
            }
            // The cases must match the keys set in ViewObject.initViewKeys character for
            // character. A key changed in only one place makes that view's clicks fall through to
            // default.
            switch (viewKey) {
                case "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE":
                    onImageClick(activity, 0);
                    return true;
                case "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO":
                    onImageClick(activity, 1);
                    return true;
                case "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD":
                    onImageClick(activity, 2);
                    return true;
                // The row itself, the text, the full-text link, the reply box and the reply count
                // container all open the comment.
                case "FigGameCommentComponent-LAYOUT_FIG_GAME_DETAIL_ITEM":
                case "FigGameCommentComponent-COMMENT_CONTENT":
                case "FigGameCommentComponent-GAME_COMMENT_CONTENT_MORE":
                case "FigGameCommentComponent-LAYOUT_GAME_COMMENT_REPLY_CONTAINER":
                case "FigGameCommentComponent-LAYOUT_GAME_DETAIL_COMMENT_CONTAINER":
                    onCommentClick(activity);
                    return true;
                // The like handler gets v, the clicked like container, where the other handlers
                // get the activity.
                case "FigGameCommentComponent-LAYOUT_GAME_DETAIL_SUPPORT_CONTAINER":
                    onLikeClick(v);
                    return true;
                case "FigGameCommentComponent-COMMENT_MORE":
                    onMoreClick(activity);
                    return true;
                // Keys with no case here, such as those of the avatar, name, time and retry views,
                // return false.
                default:
                    return false;
            }
        }
    }

    /**
     * Holds one param per view of the row. Each param stores what its view shows and its view key,
     * and the inherited extraBundle carries the row's data.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * The params are final and built with the object, so each ViewObject owns its own set and
         * the keys can be assigned at construction.
         */
        public final ViewParams itemParams = new ViewParams();
        public final SimpleDraweeViewParams avatarParams = new SimpleDraweeViewParams();
        public final TextViewParams nickNameParams = new TextViewParams();
        public final ImageViewParams vipParams = new ImageViewParams();
        public final ImageViewParams moreParams = new ImageViewParams();
        public final TextViewParams contentParams = new TextViewParams();
        public final TextViewParams fullTextParams = new TextViewParams();
        public final ViewParams imageContainerParams = new ViewParams();
        public final SimpleDraweeViewParams firstImageParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams secondImageParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams thirdImageParams = new SimpleDraweeViewParams();
        public final ViewParams replyContainerParams = new ViewParams();
        public final TextViewParams replySenderParams = new TextViewParams();
        public final TextViewParams replyContentParams = new TextViewParams();
        public final TextViewParams replyMoreParams = new TextViewParams();
        public final TextViewParams timeParams = new TextViewParams();
        public final ViewParams failedParams = new ViewParams();
        public final TextViewParams retryParams = new TextViewParams();
        public final ViewParams likeParams = new ViewParams();
        public final SimpleDraweeViewParams likeIconParams = new SimpleDraweeViewParams();
        public final TextViewParams likeCountParams = new TextViewParams();
        public final ViewParams replyParams = new ViewParams();
        public final TextViewParams replyCountParams = new TextViewParams();

        /**
         * Keys are set in both constructors, so rows built in code and rows restored from a Parcel
         * route clicks the same way.
         */
        public ViewObject() {
            initViewKeys();
        }

        /**
         * Every key is the component name followed by a view name. clickCallback looks only at the
         * keys of the images, the comment areas, the like container and the more button.
         */
        private void initViewKeys() {
            itemParams.viewKey = "FigGameCommentComponent-LAYOUT_FIG_GAME_DETAIL_ITEM";
            avatarParams.viewKey = "FigGameCommentComponent-USER_AVATAR";
            nickNameParams.viewKey = "FigGameCommentComponent-USER_NAME";
            vipParams.viewKey = "FigGameCommentComponent-USER_VIP";
            moreParams.viewKey = "FigGameCommentComponent-COMMENT_MORE";
            contentParams.viewKey = "FigGameCommentComponent-COMMENT_CONTENT";
            fullTextParams.viewKey = "FigGameCommentComponent-GAME_COMMENT_CONTENT_MORE";
            imageContainerParams.viewKey = "FigGameCommentComponent-LAYOUT_FIG_GAME_INFO_IMAGE_CONTAINER";
            firstImageParams.viewKey = "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE";
            secondImageParams.viewKey = "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO";
            thirdImageParams.viewKey = "FigGameCommentComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD";
            replyContainerParams.viewKey = "FigGameCommentComponent-LAYOUT_GAME_COMMENT_REPLY_CONTAINER";
            replySenderParams.viewKey = "FigGameCommentComponent-TV_GAME_COMMENT_REPLY_SENDER";
            replyContentParams.viewKey = "FigGameCommentComponent-TV_GAME_COMMENT_REPLY_CONTENT";
            replyMoreParams.viewKey = "FigGameCommentComponent-TV_GAME_COMMENT_REPLY_MORE";
            timeParams.viewKey = "FigGameCommentComponent-COMMENT_TIME";
            failedParams.viewKey = "FigGameCommentComponent-LAYOUT_GAME_DETAIL_COMMENT_UPLOAD_FAILED";
            retryParams.viewKey = "FigGameCommentComponent-TV_GAME_DETAIL_COMMENT_UPLOAD_SUCCESS";
            likeParams.viewKey = "FigGameCommentComponent-LAYOUT_GAME_DETAIL_SUPPORT_CONTAINER";
            likeIconParams.viewKey = "FigGameCommentComponent-IV_GAME_DETAIL_SUPPORT_ICON";
            likeCountParams.viewKey = "FigGameCommentComponent-TV_GAME_DETAIL_SUPPORT_COUNT";
            replyParams.viewKey = "FigGameCommentComponent-LAYOUT_GAME_DETAIL_COMMENT_CONTAINER";
            replyCountParams.viewKey = "FigGameCommentComponent-TV_GAME_DETAIL_COMMENT_COUNT";
        }

        /**
         * The keys are assigned after super(in) reads the Parcel, so a restored object carries the
         * same keys as a new one.
         */
        public ViewObject(Parcel in) {
            super(in);
            initViewKeys();
        }

        /**
         * The row's keys ("commentId", "status", the bind flag); the same bundle the views'
         * click listeners receive.
         */
        @NonNull
        public Bundle getBundle() {
            return extraBundle;
        }

        /**
         * Parcelable creator; createFromParcel goes through the Parcel constructor and so also
         * sets the keys.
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

    /**
     * Holds the views of the row layout, looked up once per inflated row so that binds do not
     * search the view tree again.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public LinearLayout mItem;
        public SimpleDraweeView mUserAvatar;
        public TextView mUserName;
        public ImageView mUserVip;
        public ImageView mCommentMore;
        public TextView mCommentContent;
        public TextView mCommentContentMore;
        public LinearLayout mImageContainer;
        public SimpleDraweeView mImageOne;
        public SimpleDraweeView mImageTwo;
        public SimpleDraweeView mImageThird;
        public LinearLayout mReplyContainer;
        public TextView mReplySender;
        public TextView mReplyContent;
        public TextView mReplyMore;
        public TextView mCommentTime;
        public LinearLayout mUploadFailed;
        public TextView mUploadRetry;
        public LinearLayout mSupportContainer;
        public SimpleDraweeView mSupportIcon;
        public TextView mSupportCount;
        public LinearLayout mCommentContainer;
        public TextView mCommentCount;

        /**
         * Each field is found by id in the inflated layout; an id missing from the layout leaves
         * its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.layout_fig_game_detail_item);
            mUserAvatar = itemView.findViewById(R.id.user_avatar);
            mUserName = itemView.findViewById(R.id.user_name);
            mUserVip = itemView.findViewById(R.id.user_vip);
            mCommentMore = itemView.findViewById(R.id.comment_more);
            mCommentContent = itemView.findViewById(R.id.comment_content);
            mCommentContentMore = itemView.findViewById(R.id.game_comment_content_more);
            mImageContainer = itemView.findViewById(R.id.layout_fig_game_info_image_container);
            mImageOne = itemView.findViewById(R.id.draw_view_fig_game_comment_content_image_one);
            mImageTwo = itemView.findViewById(R.id.draw_view_fig_game_comment_content_image_two);
            mImageThird = itemView.findViewById(R.id.draw_view_fig_game_comment_content_image_third);
            mReplyContainer = itemView.findViewById(R.id.layout_game_comment_reply_container);
            mReplySender = itemView.findViewById(R.id.tv_game_comment_reply_sender);
            mReplyContent = itemView.findViewById(R.id.tv_game_comment_reply_content);
            mReplyMore = itemView.findViewById(R.id.tv_game_comment_reply_more);
            mCommentTime = itemView.findViewById(R.id.comment_time);
            mUploadFailed = itemView.findViewById(R.id.layout_game_detail_comment_upload_failed);
            mUploadRetry = itemView.findViewById(R.id.tv_game_detail_comment_upload_success);
            mSupportContainer = itemView.findViewById(R.id.layout_game_detail_support_container);
            mSupportIcon = itemView.findViewById(R.id.iv_game_detail_support_icon);
            mSupportCount = itemView.findViewById(R.id.tv_game_detail_support_count);
            mCommentContainer = itemView.findViewById(R.id.layout_game_detail_comment_container);
            mCommentCount = itemView.findViewById(R.id.tv_game_detail_comment_count);
        }
    }

    /**
     * Full bind: first the author, the more button and the images, then the changeable views, then
     * the collapse state of the text.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback) {
        Bundle bundle = object.extraBundle;
        // Every param gets the same Event, bundle and component position, so a click from any view
        // carries the row's keys.
        object.itemParams.bindViewInner(activity, holder.mItem, getLineEvent(), bundle, mComponentPosition);
        object.avatarParams.bindViewInner(activity, holder.mUserAvatar, getLineEvent(), bundle, mComponentPosition);
        object.nickNameParams.bindViewInner(activity, holder.mUserName, getLineEvent(), bundle, mComponentPosition);
        object.vipParams.bindViewInner(activity, holder.mUserVip, getLineEvent(), bundle, mComponentPosition);
        object.moreParams.bindViewInner(activity, holder.mCommentMore, getLineEvent(), bundle, mComponentPosition);
        object.imageContainerParams.bindViewInner(activity, holder.mImageContainer, getLineEvent(), bundle, mComponentPosition);
        object.firstImageParams.bindViewInner(activity, holder.mImageOne, getLineEvent(), bundle, mComponentPosition);
        object.secondImageParams.bindViewInner(activity, holder.mImageTwo, getLineEvent(), bundle, mComponentPosition);
        object.thirdImageParams.bindViewInner(activity, holder.mImageThird, getLineEvent(), bundle, mComponentPosition);
        // bindChangeable runs before the collapse handling, so applyCollapseState is the last to
        // touch the text view and the full-text link.
        bindChangeable(activity, holder, object);

        // On a bind flagged by the presenter, content over four lines is cut to four and the
        // "full text" link shows.
        if (bundle.getBoolean(BIND_COMMENT_VIEW_STATE)) {
            // The flag is cleared at once, so only this bind measures; later full binds of the
            // same object reuse the stored collapse state.
            bundle.putBoolean(BIND_COMMENT_VIEW_STATE, false);
            // The link stays hidden until the measurement decides whether it is needed.
            holder.mCommentContentMore.setVisibility(View.GONE);
            // The line count is only known after layout, so it is read in a one-time global layout
            // listener.
            holder.mCommentContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it runs on a single layout pass even
                    // if more passes follow.
                    holder.mCommentContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // For example, text that lays out on six lines gives state 4 (cut to four,
                    // link shown), while text on three or four lines gives -2.
                    boolean longContent = holder.mCommentContent.getLineCount() > 4;
                    // Stored in contentParams, so a later bind without the flag shows the same
                    // result without measuring again.
                    object.contentParams.collapseState = longContent ? 4 : -2;
                    applyCollapseState(holder, object.contentParams.collapseState);
                }
            });
        } else {
            // Any stored state other than 4 or -2 leaves the text and the link as the binds above
            // set them.
            applyCollapseState(holder, object.contentParams.collapseState);
        }
    }

    /**
     * A payload bind (the presenter passes one after a publish result, a like or a new reply)
     * updates the parts that change and leaves the author and images as they are.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback, List<Object> payloads) {
        // The base class sees the payloads first. An empty list then means a full bind, and any
        // payload means a partial one.
        super.bindViewHolderInner(activity, holder, object, callback, payloads);
        if (payloads.isEmpty()) {
            bindViewHolderInner(activity, holder, object, callback);
        } else {
            // Only the changeable views are rebound; the collapse state is not reapplied here.
            bindChangeable(activity, holder, object);
        }
    }

    /**
     * Binds the text, the full-text link, the latest reply, the time, the publish-failed and retry
     * views, and the like and reply counts from their params.
     */
    private void bindChangeable(Activity activity, ViewHolder holder, ViewObject object) {
        Bundle bundle = object.extraBundle;
        object.contentParams.bindViewInner(activity, holder.mCommentContent, getLineEvent(), bundle, mComponentPosition);
        object.fullTextParams.bindViewInner(activity, holder.mCommentContentMore, getLineEvent(), bundle, mComponentPosition);
        object.replyContainerParams.bindViewInner(activity, holder.mReplyContainer, getLineEvent(), bundle, mComponentPosition);
        object.replySenderParams.bindViewInner(activity, holder.mReplySender, getLineEvent(), bundle, mComponentPosition);
        object.replyContentParams.bindViewInner(activity, holder.mReplyContent, getLineEvent(), bundle, mComponentPosition);
        object.replyMoreParams.bindViewInner(activity, holder.mReplyMore, getLineEvent(), bundle, mComponentPosition);
        object.timeParams.bindViewInner(activity, holder.mCommentTime, getLineEvent(), bundle, mComponentPosition);
        object.failedParams.bindViewInner(activity, holder.mUploadFailed, getLineEvent(), bundle, mComponentPosition);
        object.retryParams.bindViewInner(activity, holder.mUploadRetry, getLineEvent(), bundle, mComponentPosition);
        object.likeParams.bindViewInner(activity, holder.mSupportContainer, getLineEvent(), bundle, mComponentPosition);
        object.likeIconParams.bindViewInner(activity, holder.mSupportIcon, getLineEvent(), bundle, mComponentPosition);
        object.likeCountParams.bindViewInner(activity, holder.mSupportCount, getLineEvent(), bundle, mComponentPosition);
        object.replyParams.bindViewInner(activity, holder.mCommentContainer, getLineEvent(), bundle, mComponentPosition);
        object.replyCountParams.bindViewInner(activity, holder.mCommentCount, getLineEvent(), bundle, mComponentPosition);
        // The first bind has no icon set yet; the like state decides it.
        if (object.likeIconParams.imageResId == SimpleDraweeViewParams.INVALID_VALUE) {
            holder.mSupportIcon.setImageResource(object.likeIconParams.isSelected()
                    ? R.drawable.fig_game_circle_like_icon : R.drawable.fig_game_circle_like_normal_icon);
        }
    }

    /** 4: cut to four lines with the link shown; -2: short content shown whole. */
    private static void applyCollapseState(ViewHolder holder, int state) {
        // -2 hides the link but does not reset the max lines, and any other value changes neither
        // view.
        if (state == 4) {
            holder.mCommentContent.setMaxLines(4);
            holder.mCommentContentMore.setVisibility(View.VISIBLE);
        } else if (state == -2) {
            holder.mCommentContentMore.setVisibility(View.GONE);
        }
    }
}
