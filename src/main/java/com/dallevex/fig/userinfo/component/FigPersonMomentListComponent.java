/*
 * Binds one row of a person's moment list by pairing 28 views of a row layout with 28 parameter
 * objects, one pair per view. ViewHolder looks up every view by id once, when it is built.
 * ViewObject owns one params object per view and gives each a fixed viewKey in both of its
 * constructors, so a ViewObject rebuilt from a Parcel has the same keys as a new one. Each bind
 * call hands a view, the line event, the extra bundle and the component position to its params
 * object's bindViewInner. A full bind covers all 28 pairs, while a bind with a non-empty payload
 * list covers only the last ten.
 */
package com.dallevex.fig.userinfo.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.fig.userinfo.impl.R;

import java.util.List;

/**
 * The three type arguments tie this component to its nested holder, view object and event types,
 * so the bind overrides below take ViewHolder and ViewObject directly as parameters with no casts.
 */
@ViewComponent(412)
public class FigPersonMomentListComponent extends BaseListLineComponent<FigPersonMomentListComponent.ViewHolder,
        FigPersonMomentListComponent.ViewObject, FigPersonMomentListComponent.Event> {

    public static class ViewKey {
    }

    /**
     * Declares no members, so an Event behaves as a plain BaseLineEvent; it serves as the event
     * type argument of this component and of the LineItem its constructor takes.
     */
    public static class Event extends BaseLineEvent {
    }

    /**
     * Keeps direct references to the row's views so binding never searches the view tree. The
     * field types must match the views in the layout, because findViewById's generic result is
     * cast on assignment and a mismatch throws ClassCastException when the holder is built.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        /**
         * Fields follow the same order as the ViewObject params and the bind calls, so the three
         * lists can be checked against each other line by line when a view is added or removed.
         */
        public LinearLayout mLayoutFigUserinfoMomentItemView;
        public SimpleDraweeView mDrawViewFigGameCommentUserAvatar;
        public TextView mTvFigUserinfoCommentUserName;
        public TextView mTvFigGameCommentUserSign;
        public ImageButton mImageButtonFigGameCommentMore;
        public TextView mTvFigUserinfoCommentContent;
        public LinearLayout mLayoutFigGameInfoImageContainer;
        public SimpleDraweeView mDrawViewFigGameCommentContentImageOne;
        public SimpleDraweeView mDrawViewFigGameCommentContentImageTwo;
        public SimpleDraweeView mDrawViewFigGameCommentContentImageThird;
        public LinearLayout mLayoutViewFigUserinfoGameCommentLayout;
        public TextView mTvFigUserinfoCommentContentText;
        public LinearLayout mLayoutViewFigUserinfoGameLayout;
        public SimpleDraweeView mIvFigUserinfoMomentItemGameIcon;
        public TextView mTvFigUserinfoGameNameContentText;
        public LinearLayout mLayoutViewFigUserinfoGameLayoutComment;
        public SimpleDraweeView mIvFigUserinfoMomentItemGameIconComment;
        public TextView mTvFigUserinfoGameNameContentTextComment;
        public TextView mCommentTime;
        public LinearLayout mLayoutUserinfoSupportContainer;
        public FrameLayout mFrameUserinfoSupportLayout;
        public ImageView mIvUserinfoSupportIcon;
        public LottieAnimationView mLottieUserinfoSupportIcon;
        public TextView mTvUserinfoSupportCount;
        public LinearLayout mLayoutUserinfoCommentContainer;
        public ImageView mIvUserinfoCommentIcon;
        public TextView mTvUserinfoCommentCount;
        public View mViewUserinfoCommentItemLine;

        /**
         * All lookups happen here, so every field is set before any bind runs. An id that is
         * absent from itemView's tree leaves its field null, and the matching bind call then
         * receives that null view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Calling this again with another view overwrites all 28 fields from that view's tree,
         * with no check that the ids resolve.
         */
        public void findViewHolderInner(View itemView) {
            {
                this.mLayoutFigUserinfoMomentItemView = itemView.findViewById(R.id.layout_fig_userinfo_moment_item_view);
                this.mDrawViewFigGameCommentUserAvatar = itemView.findViewById(R.id.draw_view_fig_game_comment_user_avatar);
                this.mTvFigUserinfoCommentUserName = itemView.findViewById(R.id.tv_fig_userinfo_comment_user_name);
                this.mTvFigGameCommentUserSign = itemView.findViewById(R.id.tv_fig_game_comment_user_sign);
                this.mImageButtonFigGameCommentMore = itemView.findViewById(R.id.image_button_fig_game_comment_more);
                this.mTvFigUserinfoCommentContent = itemView.findViewById(R.id.tv_fig_userinfo_comment_content);
                this.mLayoutFigGameInfoImageContainer = itemView.findViewById(R.id.layout_fig_game_info_image_container);
                this.mDrawViewFigGameCommentContentImageOne = itemView.findViewById(R.id.draw_view_fig_game_comment_content_image_one);
                this.mDrawViewFigGameCommentContentImageTwo = itemView.findViewById(R.id.draw_view_fig_game_comment_content_image_two);
                this.mDrawViewFigGameCommentContentImageThird = itemView.findViewById(R.id.draw_view_fig_game_comment_content_image_third);
                this.mLayoutViewFigUserinfoGameCommentLayout = itemView.findViewById(R.id.layout_view_fig_userinfo_game_comment_layout);
                this.mTvFigUserinfoCommentContentText = itemView.findViewById(R.id.tv_fig_userinfo_comment_content_text);
                this.mLayoutViewFigUserinfoGameLayout = itemView.findViewById(R.id.layout_view_fig_userinfo_game_layout);
                this.mIvFigUserinfoMomentItemGameIcon = itemView.findViewById(R.id.iv_fig_userinfo_moment_item_game_icon);
                this.mTvFigUserinfoGameNameContentText = itemView.findViewById(R.id.tv_fig_userinfo_game_name_content_text);
                this.mLayoutViewFigUserinfoGameLayoutComment = itemView.findViewById(R.id.layout_view_fig_userinfo_game_layout_comment);
                this.mIvFigUserinfoMomentItemGameIconComment = itemView.findViewById(R.id.iv_fig_userinfo_moment_item_game_icon_comment);
                this.mTvFigUserinfoGameNameContentTextComment = itemView.findViewById(R.id.tv_fig_userinfo_game_name_content_text_comment);
                this.mCommentTime = itemView.findViewById(R.id.comment_time);
                this.mLayoutUserinfoSupportContainer = itemView.findViewById(R.id.layout_userinfo_support_container);
                this.mFrameUserinfoSupportLayout = itemView.findViewById(R.id.frame_userinfo_support_layout);
                this.mIvUserinfoSupportIcon = itemView.findViewById(R.id.iv_userinfo_support_icon);
                this.mLottieUserinfoSupportIcon = itemView.findViewById(R.id.lottie_userinfo_support_icon);
                this.mTvUserinfoSupportCount = itemView.findViewById(R.id.tv_userinfo_support_count);
                this.mLayoutUserinfoCommentContainer = itemView.findViewById(R.id.layout_userinfo_comment_container);
                this.mIvUserinfoCommentIcon = itemView.findViewById(R.id.iv_userinfo_comment_icon);
                this.mTvUserinfoCommentCount = itemView.findViewById(R.id.tv_userinfo_comment_count);
                this.mViewUserinfoCommentItemLine = itemView.findViewById(R.id.view_userinfo_comment_item_line);
            }
        }
    }

    /**
     * Holds the display state for one row as one params object per holder view. Adding a view
     * takes five matching edits: a holder field, its lookup, a params field here, its viewKey in
     * assignViewKeys, and a bind line in each bind method that should cover it.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * The params fields are final, so each instance lives as long as its ViewObject; callers
         * set values on these objects and cannot swap them for others.
         */
        public final ViewParams momentItemView = new ViewParams();
        public final SimpleDraweeViewParams commentUserAvatar = new SimpleDraweeViewParams();
        public final TextViewParams commentUserName = new TextViewParams();
        public final TextViewParams commentUserSign = new TextViewParams();
        public final ViewParams commentMoreButton = new ViewParams();
        public final TextViewParams commentContent = new TextViewParams();
        public final ViewParams gameInfoImageContainer = new ViewParams();
        public final SimpleDraweeViewParams commentContentImageOne = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams commentContentImageTwo = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams commentContentImageThird = new SimpleDraweeViewParams();
        public final ViewParams gameCommentLayout = new ViewParams();
        public final TextViewParams commentContentText = new TextViewParams();
        public final ViewParams gameLayout = new ViewParams();
        public final SimpleDraweeViewParams momentItemGameIcon = new SimpleDraweeViewParams();
        public final TextViewParams gameNameContentText = new TextViewParams();
        public final ViewParams gameLayoutComment = new ViewParams();
        public final SimpleDraweeViewParams momentItemGameIconComment = new SimpleDraweeViewParams();
        public final TextViewParams gameNameContentTextComment = new TextViewParams();
        public final TextViewParams commentTime = new TextViewParams();
        public final ViewParams supportContainer = new ViewParams();
        public final ViewParams supportLayout = new ViewParams();
        /**
         * This param and supportLottieIcon are bound to two separate views, an ImageView and a
         * LottieAnimationView, and every bind call sets up both of them.
         */
        public final AnimationImageViewParam supportIcon = new AnimationImageViewParam();
        public final LottieImageViewParam supportLottieIcon = new LottieImageViewParam();
        public final TextViewParams supportCount = new TextViewParams();
        public final ViewParams commentContainer = new ViewParams();
        public final ImageViewParams commentIcon = new ImageViewParams();
        public final TextViewParams commentCount = new TextViewParams();
        public final ViewParams commentItemLine = new ViewParams();

        /**
         * Keys are assigned at construction, so no params object is ever reachable without its
         * viewKey.
         */
        public ViewObject() {
            assignViewKeys();
        }

        /**
         * Each key is the literal class name, a hyphen and the upper-cased resource id name of its
         * view, which makes all 28 keys distinct. The keys are string literals, so renaming the
         * class or an id leaves them unchanged unless they are edited here too.
         */
        private void assignViewKeys() {
            momentItemView.viewKey = "FigPersonMomentListComponent-LAYOUT_FIG_USERINFO_MOMENT_ITEM_VIEW";
            commentUserAvatar.viewKey = "FigPersonMomentListComponent-DRAW_VIEW_FIG_GAME_COMMENT_USER_AVATAR";
            commentUserName.viewKey = "FigPersonMomentListComponent-TV_FIG_USERINFO_COMMENT_USER_NAME";
            commentUserSign.viewKey = "FigPersonMomentListComponent-TV_FIG_GAME_COMMENT_USER_SIGN";
            commentMoreButton.viewKey = "FigPersonMomentListComponent-IMAGE_BUTTON_FIG_GAME_COMMENT_MORE";
            commentContent.viewKey = "FigPersonMomentListComponent-TV_FIG_USERINFO_COMMENT_CONTENT";
            gameInfoImageContainer.viewKey = "FigPersonMomentListComponent-LAYOUT_FIG_GAME_INFO_IMAGE_CONTAINER";
            commentContentImageOne.viewKey = "FigPersonMomentListComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_ONE";
            commentContentImageTwo.viewKey = "FigPersonMomentListComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_TWO";
            commentContentImageThird.viewKey = "FigPersonMomentListComponent-DRAW_VIEW_FIG_GAME_COMMENT_CONTENT_IMAGE_THIRD";
            gameCommentLayout.viewKey = "FigPersonMomentListComponent-LAYOUT_VIEW_FIG_USERINFO_GAME_COMMENT_LAYOUT";
            commentContentText.viewKey = "FigPersonMomentListComponent-TV_FIG_USERINFO_COMMENT_CONTENT_TEXT";
            gameLayout.viewKey = "FigPersonMomentListComponent-LAYOUT_VIEW_FIG_USERINFO_GAME_LAYOUT";
            momentItemGameIcon.viewKey = "FigPersonMomentListComponent-IV_FIG_USERINFO_MOMENT_ITEM_GAME_ICON";
            gameNameContentText.viewKey = "FigPersonMomentListComponent-TV_FIG_USERINFO_GAME_NAME_CONTENT_TEXT";
            gameLayoutComment.viewKey = "FigPersonMomentListComponent-LAYOUT_VIEW_FIG_USERINFO_GAME_LAYOUT_COMMENT";
            momentItemGameIconComment.viewKey = "FigPersonMomentListComponent-IV_FIG_USERINFO_MOMENT_ITEM_GAME_ICON_COMMENT";
            gameNameContentTextComment.viewKey = "FigPersonMomentListComponent-TV_FIG_USERINFO_GAME_NAME_CONTENT_TEXT_COMMENT";
            commentTime.viewKey = "FigPersonMomentListComponent-COMMENT_TIME";
            supportContainer.viewKey = "FigPersonMomentListComponent-LAYOUT_USERINFO_SUPPORT_CONTAINER";
            supportLayout.viewKey = "FigPersonMomentListComponent-FRAME_USERINFO_SUPPORT_LAYOUT";
            supportIcon.viewKey = "FigPersonMomentListComponent-IV_USERINFO_SUPPORT_ICON";
            supportLottieIcon.viewKey = "FigPersonMomentListComponent-LOTTIE_USERINFO_SUPPORT_ICON";
            supportCount.viewKey = "FigPersonMomentListComponent-TV_USERINFO_SUPPORT_COUNT";
            commentContainer.viewKey = "FigPersonMomentListComponent-LAYOUT_USERINFO_COMMENT_CONTAINER";
            commentIcon.viewKey = "FigPersonMomentListComponent-IV_USERINFO_COMMENT_ICON";
            commentCount.viewKey = "FigPersonMomentListComponent-TV_USERINFO_COMMENT_COUNT";
            commentItemLine.viewKey = "FigPersonMomentListComponent-VIEW_USERINFO_COMMENT_ITEM_LINE";
        }

        /**
         * Only base-class state round-trips through a Parcel. The params objects of a restored
         * ViewObject come from their field initializers, and their viewKeys are assigned here as in
         * the no-arg constructor.
         */
        public ViewObject(Parcel in) {
            super(in);
            assignViewKeys();
        }

        /**
         * Returns 0 because nothing written to the Parcel needs special handling flags such as
         * file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writing and reading must stay symmetric: any field written here after
         * super.writeToParcel has to be read back in the same order right after super(in) in the
         * Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Parcelable needs this public static field under this exact name to rebuild ViewObject
         * instances. newArray returns an array of nulls of the requested size.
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
     * Passes the line item and this component's position to the base class; the inherited
     * mComponentPosition, handed to every bind call below, is the position given here.
     */
    public FigPersonMomentListComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Full bind: all 28 params objects receive their views in holder order. Each call gets the
     * same activity, the current getLineEvent() result, the view object's extraBundle and
     * mComponentPosition, so every view in the row is tied to the same event and position.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject,
                                    @NonNull ListLineCallback listCallback) {
        // The outer layout is bound first and the bottom divider line last. No call depends on an
        // earlier one's result, but this order matches the field declarations, which keeps
        // omissions easy to spot.
        viewObject.momentItemView.bindViewInner(activity, viewHolder.mLayoutFigUserinfoMomentItemView, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentUserAvatar.bindViewInner(activity, viewHolder.mDrawViewFigGameCommentUserAvatar, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentUserName.bindViewInner(activity, viewHolder.mTvFigUserinfoCommentUserName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentUserSign.bindViewInner(activity, viewHolder.mTvFigGameCommentUserSign, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentMoreButton.bindViewInner(activity, viewHolder.mImageButtonFigGameCommentMore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentContent.bindViewInner(activity, viewHolder.mTvFigUserinfoCommentContent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameInfoImageContainer.bindViewInner(activity, viewHolder.mLayoutFigGameInfoImageContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentContentImageOne.bindViewInner(activity, viewHolder.mDrawViewFigGameCommentContentImageOne, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentContentImageTwo.bindViewInner(activity, viewHolder.mDrawViewFigGameCommentContentImageTwo, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentContentImageThird.bindViewInner(activity, viewHolder.mDrawViewFigGameCommentContentImageThird, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The comment layout and its text are bound separately from the game layouts that follow,
        // so each container and its child views get their own params.
        viewObject.gameCommentLayout.bindViewInner(activity, viewHolder.mLayoutViewFigUserinfoGameCommentLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentContentText.bindViewInner(activity, viewHolder.mTvFigUserinfoCommentContentText, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // There are two game rows, each with its own layout, icon and name text, bound as
        // independent triples; the second triple uses the fields whose names end in Comment.
        viewObject.gameLayout.bindViewInner(activity, viewHolder.mLayoutViewFigUserinfoGameLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.momentItemGameIcon.bindViewInner(activity, viewHolder.mIvFigUserinfoMomentItemGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameContentText.bindViewInner(activity, viewHolder.mTvFigUserinfoGameNameContentText, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameLayoutComment.bindViewInner(activity, viewHolder.mLayoutViewFigUserinfoGameLayoutComment, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.momentItemGameIconComment.bindViewInner(activity, viewHolder.mIvFigUserinfoMomentItemGameIconComment, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameContentTextComment.bindViewInner(activity, viewHolder.mTvFigUserinfoGameNameContentTextComment, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // From this line to the end are the ten views that the payload path in the other overload
        // also rebinds; a new view in this time, support and comment area needs a line in both
        // methods.
        viewObject.commentTime.bindViewInner(activity, viewHolder.mCommentTime, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportContainer.bindViewInner(activity, viewHolder.mLayoutUserinfoSupportContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportLayout.bindViewInner(activity, viewHolder.mFrameUserinfoSupportLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportIcon.bindViewInner(activity, viewHolder.mIvUserinfoSupportIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportLottieIcon.bindViewInner(activity, viewHolder.mLottieUserinfoSupportIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.supportCount.bindViewInner(activity, viewHolder.mTvUserinfoSupportCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentContainer.bindViewInner(activity, viewHolder.mLayoutUserinfoCommentContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentIcon.bindViewInner(activity, viewHolder.mIvUserinfoCommentIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentCount.bindViewInner(activity, viewHolder.mTvUserinfoCommentCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.commentItemLine.bindViewInner(activity, viewHolder.mViewUserinfoCommentItemLine, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Partial-update entry point. payloads must not be null, since isEmpty is called on it
     * directly. Only the list's emptiness is checked and its items are never inspected, so any
     * non-empty list, whatever it holds, takes the partial path.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listCallback, List<Object> payloads) {
        // The base class implementation runs first, before either branch, so whatever it does with
        // these arguments happens on full and partial binds alike.
        super.bindViewHolderInner(activity, viewHolder, viewObject, listCallback, payloads);
        // An empty list means a full rebind, which goes through the four-argument overload so that
        // both paths share one list of calls.
        if (payloads.isEmpty()) {
            bindViewHolderInner(activity, viewHolder, viewObject, listCallback);
        } else {
            // With any payload, only these ten views are rebound: the time, the support container,
            // layout, icon, Lottie icon and count, and the comment container, icon, count and
            // divider line. For example, a list holding one item of any type rebinds these ten,
            // while the other 18 views keep what the last full bind gave them, so changes to the
            // avatar, name or content params show only after a bind with an empty list.
            viewObject.commentTime.bindViewInner(activity, viewHolder.mCommentTime, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.supportContainer.bindViewInner(activity, viewHolder.mLayoutUserinfoSupportContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.supportLayout.bindViewInner(activity, viewHolder.mFrameUserinfoSupportLayout, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.supportIcon.bindViewInner(activity, viewHolder.mIvUserinfoSupportIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.supportLottieIcon.bindViewInner(activity, viewHolder.mLottieUserinfoSupportIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.supportCount.bindViewInner(activity, viewHolder.mTvUserinfoSupportCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.commentContainer.bindViewInner(activity, viewHolder.mLayoutUserinfoCommentContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.commentIcon.bindViewInner(activity, viewHolder.mIvUserinfoCommentIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.commentCount.bindViewInner(activity, viewHolder.mTvUserinfoCommentCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            // Like the full bind, this branch ends with the divider line, so both paths cover the
            // same closing run of ten calls in the same order.
            viewObject.commentItemLine.bindViewInner(activity, viewHolder.mViewUserinfoCommentItemLine, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        }
    }
}
