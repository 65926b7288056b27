/*
 * Binds one list row. The ViewHolder looks up twenty views of the row by resource id, and the
 * ViewObject carries one params object per view. bindViewHolderInner pairs each params object with
 * its view and passes the activity, the line event, the object's extraBundle and this component's
 * position. Each params object gets a fixed viewKey when the ViewObject is built, so the key
 * travels with its params into bindViewInner. A rebind with payloads touches only the five like
 * and comment views. The ViewObject parcels only what its base class writes.
 */
package com.dallevex.fig.userinfo.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;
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
import com.fig.userinfo.impl.R;

import java.util.List;

/**
 * Row component for one moment on a user's moment page (layout fig_userinfo_moment_component).
 * FigUserMomentViewComponentManger fills the ViewObject and routes clicks by the view keys set
 * below; each params field is bound to the holder view of the same row.
 */
@ViewComponent(413)
public class FigPersonMomentComponent extends BaseListLineComponent<FigPersonMomentComponent.ViewHolder, FigPersonMomentComponent.ViewObject, FigPersonMomentComponent.Event> {

    /**
     * Hands the line item and the row's position to the base class; that position reaches every
     * bindViewInner call below as mComponentPosition.
     */
    public FigPersonMomentComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Binds all twenty views in field order, each params field to the holder view it is named
     * after. A params field passed with the wrong holder view would apply its settings to that
     * view instead. The payload overload calls this method when its payload list is empty.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback) {
        // The outer LinearLayout is bound through plain ViewParams, as are the image, like and
        // comment containers and the more button; the text, icon and image views use the matching
        // typed params.
        object.containerParams.bindViewInner(activity, holder.mLayoutFigGameCircleItem, getLineEvent(), object.extraBundle, mComponentPosition);
        object.avatarParams.bindViewInner(activity, holder.mCircleUserAvatar, getLineEvent(), object.extraBundle, mComponentPosition);
        object.nickNameParams.bindViewInner(activity, holder.mCircleUserName, getLineEvent(), object.extraBundle, mComponentPosition);
        object.timeParams.bindViewInner(activity, holder.mCircleTime, getLineEvent(), object.extraBundle, mComponentPosition);
        object.locationParams.bindViewInner(activity, holder.mCircleLocation, getLineEvent(), object.extraBundle, mComponentPosition);
        object.vipIconParams.bindViewInner(activity, holder.mCircleUserVipLogo, getLineEvent(), object.extraBundle, mComponentPosition);
        object.adminIconParams.bindViewInner(activity, holder.mCircleUserAdmin, getLineEvent(), object.extraBundle, mComponentPosition);
        object.moreParams.bindViewInner(activity, holder.mCircleMore, getLineEvent(), object.extraBundle, mComponentPosition);
        object.contentParams.bindViewInner(activity, holder.mCircleCommentContent, getLineEvent(), object.extraBundle, mComponentPosition);
        object.imageContainerParams.bindViewInner(activity, holder.mLayoutFigGameCircleInfoImageContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        object.imageOneParams.bindViewInner(activity, holder.mFigGameCircleCommentContentImageOne, getLineEvent(), object.extraBundle, mComponentPosition);
        object.imageTwoParams.bindViewInner(activity, holder.mFigGameCircleCommentContentImageTwo, getLineEvent(), object.extraBundle, mComponentPosition);
        object.imageThreeParams.bindViewInner(activity, holder.mFigGameCircleCommentContentImageThree, getLineEvent(), object.extraBundle, mComponentPosition);
        object.gameFromParams.bindViewInner(activity, holder.mFigGameCircleRelationGame, getLineEvent(), object.extraBundle, mComponentPosition);
        object.shareGameParams.bindViewInner(activity, holder.mFigGameCircleShareGame, getLineEvent(), object.extraBundle, mComponentPosition);
        object.supportContainerParams.bindViewInner(activity, holder.mLayoutGameCircleSupportContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        object.likeIconParams.bindViewInner(activity, holder.mIvGameCircleSupportIcon, getLineEvent(), object.extraBundle, mComponentPosition);
        object.likeCountParams.bindViewInner(activity, holder.mTvGameCirclelSupportCount, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentContainerParams.bindViewInner(activity, holder.mLayoutGameCircleCommentContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentCountParams.bindViewInner(activity, holder.mTvGameCircleCommentCount, getLineEvent(), object.extraBundle, mComponentPosition);
    }

    /**
     * An empty payload list rebinds every view; any other list rebinds only the like and comment
     * views, which FigUserMomentViewComponentManger.updateLike changes with payload 0.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback, List<Object> payloads) {
        // The base class sees the payloads before either branch below binds anything.
        super.bindViewHolderInner(activity, holder, object, callback, payloads);
        // Example: a notifyItemChanged with payload 0 arrives as a list of one element, so the
        // else branch runs, and the avatar, texts and images keep what they already show.
        if (payloads.isEmpty()) {
            // This calls the four-argument overload, not this one, so the full bind does not
            // recurse.
            bindViewHolderInner(activity, holder, object, callback);
        } else {
            // These five calls repeat lines of the full bind exactly, so a change to how the like
            // or comment views bind must be made in both places.
            object.supportContainerParams.bindViewInner(activity, holder.mLayoutGameCircleSupportContainer, getLineEvent(), object.extraBundle, mComponentPosition);
            object.likeIconParams.bindViewInner(activity, holder.mIvGameCircleSupportIcon, getLineEvent(), object.extraBundle, mComponentPosition);
            object.likeCountParams.bindViewInner(activity, holder.mTvGameCirclelSupportCount, getLineEvent(), object.extraBundle, mComponentPosition);
            object.commentContainerParams.bindViewInner(activity, holder.mLayoutGameCircleCommentContainer, getLineEvent(), object.extraBundle, mComponentPosition);
            object.commentCountParams.bindViewInner(activity, holder.mTvGameCircleCommentCount, getLineEvent(), object.extraBundle, mComponentPosition);
        }
    }

    /**
     * Abstract and empty; it only fixes the event type parameter of the component.
     */
    public static abstract class Event extends BaseLineEvent {
    }

    /**
     * The params fields are final, so the objects created here, carrying the keys set by the
     * constructor, are the same objects that get filled in and bound.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * The params types follow the view types: ViewParams for containers and the more button,
         * SimpleDraweeViewParams for the avatar and the three images, TextViewParams for texts,
         * and ImageViewParams for icons.
         */
        public final ViewParams containerParams = new ViewParams();
        public final SimpleDraweeViewParams avatarParams = new SimpleDraweeViewParams();
        public final TextViewParams nickNameParams = new TextViewParams();
        public final TextViewParams timeParams = new TextViewParams();
        public final TextViewParams locationParams = new TextViewParams();
        public final ImageViewParams vipIconParams = new ImageViewParams();
        public final ImageViewParams adminIconParams = new ImageViewParams();
        public final ViewParams moreParams = new ViewParams();
        public final TextViewParams contentParams = new TextViewParams();
        public final ViewParams imageContainerParams = new ViewParams();
        public final SimpleDraweeViewParams imageOneParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams imageTwoParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams imageThreeParams = new SimpleDraweeViewParams();
        public final TextViewParams gameFromParams = new TextViewParams();
        public final TextViewParams shareGameParams = new TextViewParams();
        /**
         * This field and the four below it are the ones the payload rebind updates.
         */
        public final ViewParams supportContainerParams = new ViewParams();
        public final ImageViewParams likeIconParams = new ImageViewParams();
        public final TextViewParams likeCountParams = new TextViewParams();
        public final ViewParams commentContainerParams = new ViewParams();
        public final TextViewParams commentCountParams = new TextViewParams();

        /**
         * Each key is the class name, a hyphen, then the view id in upper case, as the manager
         * matches them.
         */
        public ViewObject() {
            // For example, the id circle_user_avatar becomes the key suffix CIRCLE_USER_AVATAR.
            containerParams.viewKey = "FigPersonMomentComponent-LAYOUT_FIG_GAME_CIRCLE_ITEM";
            avatarParams.viewKey = "FigPersonMomentComponent-CIRCLE_USER_AVATAR";
            nickNameParams.viewKey = "FigPersonMomentComponent-CIRCLE_USER_NAME";
            timeParams.viewKey = "FigPersonMomentComponent-CIRCLE_TIME";
            locationParams.viewKey = "FigPersonMomentComponent-CIRCLE_LOCATION";
            vipIconParams.viewKey = "FigPersonMomentComponent-CIRCLE_USER_VIP_LOGO";
            adminIconParams.viewKey = "FigPersonMomentComponent-CIRCLE_USER_ADMIN";
            moreParams.viewKey = "FigPersonMomentComponent-CIRCLE_MORE";
            contentParams.viewKey = "FigPersonMomentComponent-CIRCLE_COMMENT_CONTENT";
            imageContainerParams.viewKey = "FigPersonMomentComponent-LAYOUT_FIG_GAME_CIRCLE_INFO_IMAGE_CONTAINER";
            imageOneParams.viewKey = "FigPersonMomentComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_ONE";
            imageTwoParams.viewKey = "FigPersonMomentComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_TWO";
            imageThreeParams.viewKey = "FigPersonMomentComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_THREE";
            gameFromParams.viewKey = "FigPersonMomentComponent-FIG_GAME_CIRCLE_RELATION_GAME";
            shareGameParams.viewKey = "FigPersonMomentComponent-FIG_GAME_CIRCLE_SHARE_GAME";
            supportContainerParams.viewKey = "FigPersonMomentComponent-LAYOUT_GAME_CIRCLE_SUPPORT_CONTAINER";
            likeIconParams.viewKey = "FigPersonMomentComponent-IV_GAME_CIRCLE_SUPPORT_ICON";
            // The key follows the id tv_game_circlel_support_count letter for letter, so changing
            // either one alone breaks the match.
            likeCountParams.viewKey = "FigPersonMomentComponent-TV_GAME_CIRCLEL_SUPPORT_COUNT";
            commentContainerParams.viewKey = "FigPersonMomentComponent-LAYOUT_GAME_CIRCLE_COMMENT_CONTAINER";
            commentCountParams.viewKey = "FigPersonMomentComponent-TV_GAME_CIRCLE_COMMENT_COUNT";
        }

        /**
         * Restores only what BaseViewObject reads. This constructor does not chain to the
         * no-argument one, so the params fields here are fresh objects and no viewKey is assigned
         * to them.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so the flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the base state is written, which matches the parcel constructor reading only
            // the base state; the params fields are not parcelled.
            super.writeToParcel(dest, flags);
        }

        /**
         * Rebuilds through the parcel constructor, so a restored ViewObject has the same unkeyed
         * params fields described there.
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
     * The views are looked up once, when the holder is created; each rebind reuses these
     * references.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        /**
         * Each field's type must match the view in the layout that has the id it is assigned from.
         */
        public LinearLayout mLayoutFigGameCircleItem;
        public SimpleDraweeView mCircleUserAvatar;
        public TextView mCircleUserName;
        public TextView mCircleTime;
        public TextView mCircleLocation;
        public ImageView mCircleUserVipLogo;
        public ImageView mCircleUserAdmin;
        public ImageButton mCircleMore;
        public TextView mCircleCommentContent;
        public LinearLayout mLayoutFigGameCircleInfoImageContainer;
        public SimpleDraweeView mFigGameCircleCommentContentImageOne;
        public SimpleDraweeView mFigGameCircleCommentContentImageTwo;
        public SimpleDraweeView mFigGameCircleCommentContentImageThree;
        public TextView mFigGameCircleRelationGame;
        public TextView mFigGameCircleShareGame;
        public LinearLayout mLayoutGameCircleSupportContainer;
        public ImageView mIvGameCircleSupportIcon;
        public TextView mTvGameCirclelSupportCount;
        public LinearLayout mLayoutGameCircleCommentContainer;
        public TextView mTvGameCircleCommentCount;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            // findViewById is generic, so each result is cast to the field's type. An id whose
            // view has another type fails with ClassCastException when the holder is built, and an
            // id that is absent from the layout leaves the field null.
            mLayoutFigGameCircleItem = itemView.findViewById(R.id.layout_fig_game_circle_item);
            mCircleUserAvatar = itemView.findViewById(R.id.circle_user_avatar);
            mCircleUserName = itemView.findViewById(R.id.circle_user_name);
            mCircleTime = itemView.findViewById(R.id.circle_time);
            mCircleLocation = itemView.findViewById(R.id.circle_location);
            mCircleUserVipLogo = itemView.findViewById(R.id.circle_user_vip_logo);
            mCircleUserAdmin = itemView.findViewById(R.id.circle_user_admin);
            mCircleMore = itemView.findViewById(R.id.circle_more);
            mCircleCommentContent = itemView.findViewById(R.id.circle_comment_content);
            mLayoutFigGameCircleInfoImageContainer = itemView.findViewById(R.id.layout_fig_game_circle_info_image_container);
            mFigGameCircleCommentContentImageOne = itemView.findViewById(R.id.fig_game_circle_comment_content_image_one);
            mFigGameCircleCommentContentImageTwo = itemView.findViewById(R.id.fig_game_circle_comment_content_image_two);
            mFigGameCircleCommentContentImageThree = itemView.findViewById(R.id.fig_game_circle_comment_content_image_three);
            mFigGameCircleRelationGame = itemView.findViewById(R.id.fig_game_circle_relation_game);
            mFigGameCircleShareGame = itemView.findViewById(R.id.fig_game_circle_share_game);
            mLayoutGameCircleSupportContainer = itemView.findViewById(R.id.layout_game_circle_support_container);
            mIvGameCircleSupportIcon = itemView.findViewById(R.id.iv_game_circle_support_icon);
            mTvGameCirclelSupportCount = itemView.findViewById(R.id.tv_game_circlel_support_count);
            mLayoutGameCircleCommentContainer = itemView.findViewById(R.id.layout_game_circle_comment_container);
            mTvGameCircleCommentCount = itemView.findViewById(R.id.tv_game_circle_comment_count);
        }
    }
}
