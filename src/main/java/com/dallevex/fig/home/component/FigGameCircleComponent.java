/*
 * Renders one game-circle post row inside a list framework. ViewObject carries one params object
 * per child view, each tagged with a viewKey string, and ViewHolder finds the matching child views
 * by resource id when it is built. Binding walks both side by side and hands each params object
 * its view together with the activity, the line event, the object's extraBundle and the component
 * position. A payload-aware bind lets a non-empty payload list refresh only the support and
 * comment counters instead of every view.
 */
package com.dallevex.fig.home.component;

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
import com.dallevex.fig.home.R;

import java.util.List;

/**
 * The type parameters tie the base class to this file's own holder, data object and event types,
 * so the binding methods below receive them already typed.
 */
@ViewComponent(145)
public class FigGameCircleComponent extends BaseListLineComponent<FigGameCircleComponent.ViewHolder, FigGameCircleComponent.ViewObject, FigGameCircleComponent.Event> {
    
    /**
     * Passes the line item and the component's position to the base class; the position is then
     * read back as mComponentPosition and forwarded to every bind call.
     */
    public FigGameCircleComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }
    
    /**
     * Full bind: makes 23 calls, one per params field of ViewObject, each pairing a params object
     * with the holder view found for the matching resource id. Every call gets the same activity,
     * line event, extraBundle and position, so only the pairing of params to view decides what
     * each view shows; swapping two holder fields here would feed one view's data to another. The
     * callback argument is not used in this method.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback) {
        // Each line has the same shape, params.bindViewInner(activity, view, event, bundle,
        // position); adding a view means adding a field to ViewObject, a key in its constructor, a
        // field and a lookup in ViewHolder, and a line here.
        object.itemLayout.bindViewInner(activity, holder.mLayoutFigGameCircleItem, getLineEvent(), object.extraBundle, mComponentPosition);
        object.userAvatar.bindViewInner(activity, holder.mCircleUserAvatar, getLineEvent(), object.extraBundle, mComponentPosition);
        object.userName.bindViewInner(activity, holder.mCircleUserName, getLineEvent(), object.extraBundle, mComponentPosition);
        object.time.bindViewInner(activity, holder.mCircleTime, getLineEvent(), object.extraBundle, mComponentPosition);
        object.location.bindViewInner(activity, holder.mCircleLocation, getLineEvent(), object.extraBundle, mComponentPosition);
        object.userVipLogo.bindViewInner(activity, holder.mCircleUserVipLogo, getLineEvent(), object.extraBundle, mComponentPosition);
        object.userAdmin.bindViewInner(activity, holder.mCircleUserAdmin, getLineEvent(), object.extraBundle, mComponentPosition);
        object.more.bindViewInner(activity, holder.mCircleMore, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentContent.bindViewInner(activity, holder.mCircleCommentContent, getLineEvent(), object.extraBundle, mComponentPosition);
        object.contentMorePre.bindViewInner(activity, holder.mGameCircleContentMorePre, getLineEvent(), object.extraBundle, mComponentPosition);
        object.contentMore.bindViewInner(activity, holder.mGameCircleContentMore, getLineEvent(), object.extraBundle, mComponentPosition);
        object.infoImageContainer.bindViewInner(activity, holder.mLayoutFigGameCircleInfoImageContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentImageOne.bindViewInner(activity, holder.mFigGameCircleCommentContentImageOne, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentImageTwo.bindViewInner(activity, holder.mFigGameCircleCommentContentImageTwo, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentImageThree.bindViewInner(activity, holder.mFigGameCircleCommentContentImageThree, getLineEvent(), object.extraBundle, mComponentPosition);
        // The six support and comment counter views bound from here through commentCount are the
        // same six that the payload-aware overload refreshes on its own.
        object.supportContainer.bindViewInner(activity, holder.mLayoutGameCircleSupportContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        object.supportIcon.bindViewInner(activity, holder.mIvGameCircleSupportIcon, getLineEvent(), object.extraBundle, mComponentPosition);
        object.supportCount.bindViewInner(activity, holder.mTvGameCirclelSupportCount, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentContainer.bindViewInner(activity, holder.mLayoutGameCircleCommentContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentIcon.bindViewInner(activity, holder.mIvGameCircleCommentIcon, getLineEvent(), object.extraBundle, mComponentPosition);
        object.commentCount.bindViewInner(activity, holder.mTvGameCircleCommentCount, getLineEvent(), object.extraBundle, mComponentPosition);
        object.relationGame.bindViewInner(activity, holder.mFigGameCircleRelationGame, getLineEvent(), object.extraBundle, mComponentPosition);
        object.shareGame.bindViewInner(activity, holder.mFigGameCircleShareGame, getLineEvent(), object.extraBundle, mComponentPosition);
    
    }
    
    /**
     * Payload-aware bind: the base-class version always runs first. An empty payload list then
     * triggers the full 23-view bind above, while any non-empty list, whatever it holds, rebinds
     * only the six support and comment views. For example, a list with one payload object causes 6
     * bindViewInner calls instead of 23, and the name, text, images and other views keep what they
     * showed after the previous bind.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback, List<Object> payloads) {
        // Runs before the branch so the base class sees every bind, whether full or partial.
        super.bindViewHolderInner(activity, holder, object, callback, payloads);
        // The payload entries are never inspected; only whether the list is empty chooses between
        // the two paths.
        if (payloads.isEmpty()) {
            bindViewHolderInner(activity, holder, object, callback);
        } else {
            // partial update: only rebind the support and comment counters
            object.supportContainer.bindViewInner(activity, holder.mLayoutGameCircleSupportContainer, getLineEvent(), object.extraBundle, mComponentPosition);
            object.supportIcon.bindViewInner(activity, holder.mIvGameCircleSupportIcon, getLineEvent(), object.extraBundle, mComponentPosition);
            object.supportCount.bindViewInner(activity, holder.mTvGameCirclelSupportCount, getLineEvent(), object.extraBundle, mComponentPosition);
            object.commentContainer.bindViewInner(activity, holder.mLayoutGameCircleCommentContainer, getLineEvent(), object.extraBundle, mComponentPosition);
            object.commentIcon.bindViewInner(activity, holder.mIvGameCircleCommentIcon, getLineEvent(), object.extraBundle, mComponentPosition);
            object.commentCount.bindViewInner(activity, holder.mTvGameCircleCommentCount, getLineEvent(), object.extraBundle, mComponentPosition);
        }
    }
    
    /**
     * Abstract with no members of its own, so any Event instance used with this component belongs
     * to a subclass.
     */
    public static abstract class Event extends BaseLineEvent {
    
    }
    
    /**
     * Declares nothing; the view keys live as strings assigned in ViewObject's constructor.
     */
    public static class ViewKey {
    
    }
    
    /**
     * Holds one params object per child view plus the base-class state, such as extraBundle. All
     * fields are final, so the params instances live as long as the ViewObject and can only be
     * changed through their own members, as the constructor does with viewKey.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        
        /**
         * Each params type follows the widget it is bound to: ViewParams for layouts and the more
         * button, SimpleDraweeViewParams for drawee images, TextViewParams for text views and
         * ImageViewParams for image views.
         */
        public final ViewParams itemLayout = new ViewParams();
        public final SimpleDraweeViewParams userAvatar = new SimpleDraweeViewParams();
        public final TextViewParams userName = new TextViewParams();
        public final TextViewParams time = new TextViewParams();
        public final TextViewParams location = new TextViewParams();
        public final ImageViewParams userVipLogo = new ImageViewParams();
        public final ImageViewParams userAdmin = new ImageViewParams();
        public final ViewParams more = new ViewParams();
        public final TextViewParams commentContent = new TextViewParams();
        public final ImageViewParams contentMorePre = new ImageViewParams();
        public final TextViewParams contentMore = new TextViewParams();
        public final ViewParams infoImageContainer = new ViewParams();
        public final SimpleDraweeViewParams commentImageOne = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams commentImageTwo = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams commentImageThree = new SimpleDraweeViewParams();
        public final TextViewParams relationGame = new TextViewParams();
        public final TextViewParams shareGame = new TextViewParams();
        public final ViewParams supportContainer = new ViewParams();
        public final ImageViewParams supportIcon = new ImageViewParams();
        public final TextViewParams supportCount = new TextViewParams();
        public final ViewParams commentContainer = new ViewParams();
        public final ImageViewParams commentIcon = new ImageViewParams();
        public final TextViewParams commentCount = new TextViewParams();
    
        /**
         * Tags every params object with a key made of the class name, a hyphen and the view's
         * resource id in upper case. For example, userAvatar, which is bound to
         * R.id.circle_user_avatar, gets FigGameCircleComponent-CIRCLE_USER_AVATAR. All 23 keys are
         * distinct, and the class-name prefix keeps them apart from the keys of the other
         * components here.
         */
        public ViewObject() {
            itemLayout.viewKey = "FigGameCircleComponent-LAYOUT_FIG_GAME_CIRCLE_ITEM";
            userAvatar.viewKey = "FigGameCircleComponent-CIRCLE_USER_AVATAR";
            userName.viewKey = "FigGameCircleComponent-CIRCLE_USER_NAME";
            time.viewKey = "FigGameCircleComponent-CIRCLE_TIME";
            location.viewKey = "FigGameCircleComponent-CIRCLE_LOCATION";
            userVipLogo.viewKey = "FigGameCircleComponent-CIRCLE_USER_VIP_LOGO";
            userAdmin.viewKey = "FigGameCircleComponent-CIRCLE_USER_ADMIN";
            more.viewKey = "FigGameCircleComponent-CIRCLE_MORE";
            commentContent.viewKey = "FigGameCircleComponent-CIRCLE_COMMENT_CONTENT";
            contentMorePre.viewKey = "FigGameCircleComponent-GAME_CIRCLE_CONTENT_MORE_PRE";
            contentMore.viewKey = "FigGameCircleComponent-GAME_CIRCLE_CONTENT_MORE";
            infoImageContainer.viewKey = "FigGameCircleComponent-LAYOUT_FIG_GAME_CIRCLE_INFO_IMAGE_CONTAINER";
            commentImageOne.viewKey = "FigGameCircleComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_ONE";
            commentImageTwo.viewKey = "FigGameCircleComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_TWO";
            commentImageThree.viewKey = "FigGameCircleComponent-FIG_GAME_CIRCLE_COMMENT_CONTENT_IMAGE_THREE";
            relationGame.viewKey = "FigGameCircleComponent-FIG_GAME_CIRCLE_RELATION_GAME";
            supportContainer.viewKey = "FigGameCircleComponent-LAYOUT_GAME_CIRCLE_SUPPORT_CONTAINER";
            supportIcon.viewKey = "FigGameCircleComponent-IV_GAME_CIRCLE_SUPPORT_ICON";
            supportCount.viewKey = "FigGameCircleComponent-TV_GAME_CIRCLEL_SUPPORT_COUNT";
            commentContainer.viewKey = "FigGameCircleComponent-LAYOUT_GAME_CIRCLE_COMMENT_CONTAINER";
            commentIcon.viewKey = "FigGameCircleComponent-IV_GAME_CIRCLE_COMMENT_ICON";
            commentCount.viewKey = "FigGameCircleComponent-TV_GAME_CIRCLE_COMMENT_COUNT";
            shareGame.viewKey = "FigGameCircleComponent-FIG_GAME_CIRCLE_SHARE_GAME";
        }
        
        /**
         * Zero declares that the flattened form holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
        
        /**
         * Writes only base-class state; the params fields of this class add nothing to the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
        
        /**
         * Restores base-class state only; the params fields here are fresh instances from their
         * initializers, not values read from the parcel.
         */
        public ViewObject(Parcel in) {
            super(in);
        }
        
        /**
         * The Parcelable contract requires this creator to rebuild a ViewObject from a parcel; it
         * routes to the Parcel constructor.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }
            
            @Override
            public ViewObject[] newArray(int size) {
                // Returns an array of nulls of the requested length, which is what the contract
                // expects for array creation.
                return new ViewObject[size];
            }
        };
    }
    
    /**
     * Caches the 23 child views of one row in fields, so binding does not search the view tree
     * each time.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        
        /**
         * Each field type must match the widget class declared for its id in the layout, because
         * findViewHolderInner casts to it directly.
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
        public ImageView mGameCircleContentMorePre;
        public TextView mGameCircleContentMore;
        public LinearLayout mLayoutFigGameCircleInfoImageContainer;
        public SimpleDraweeView mFigGameCircleCommentContentImageOne;
        public SimpleDraweeView mFigGameCircleCommentContentImageTwo;
        public SimpleDraweeView mFigGameCircleCommentContentImageThree;
        public LinearLayout mLayoutGameCircleSupportContainer;
        public ImageView mIvGameCircleSupportIcon;
        public TextView mTvGameCirclelSupportCount;
        public LinearLayout mLayoutGameCircleCommentContainer;
        public ImageView mIvGameCircleCommentIcon;
        public TextView mTvGameCircleCommentCount;
        public TextView mFigGameCircleRelationGame;
        public TextView mFigGameCircleShareGame;
    
        /**
         * Finds every child view once, at construction, so the fields are set before any bind uses
         * them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }
    
        /**
         * Each lookup searches itemView's subtree by resource id. findViewById returns null for an
         * id outside that subtree, and a view of a different class makes the cast throw
         * ClassCastException.
         */
        public void findViewHolderInner(View itemView) {
            mLayoutFigGameCircleItem = (LinearLayout)itemView.findViewById(R.id.layout_fig_game_circle_item);
            mCircleUserAvatar = (SimpleDraweeView)itemView.findViewById(R.id.circle_user_avatar);
            mCircleUserName = (TextView)itemView.findViewById(R.id.circle_user_name);
            mCircleTime = (TextView)itemView.findViewById(R.id.circle_time);
            mCircleLocation = (TextView)itemView.findViewById(R.id.circle_location);
            mCircleUserVipLogo = (ImageView)itemView.findViewById(R.id.circle_user_vip_logo);
            mCircleUserAdmin = (ImageView)itemView.findViewById(R.id.circle_user_admin);
            mCircleMore = (ImageButton)itemView.findViewById(R.id.circle_more);
            mCircleCommentContent = (TextView)itemView.findViewById(R.id.circle_comment_content);
            mGameCircleContentMorePre = (ImageView)itemView.findViewById(R.id.game_circle_content_more_pre);
            mGameCircleContentMore = (TextView)itemView.findViewById(R.id.game_circle_content_more);
            mLayoutFigGameCircleInfoImageContainer = (LinearLayout)itemView.findViewById(R.id.layout_fig_game_circle_info_image_container);
            mFigGameCircleCommentContentImageOne = (SimpleDraweeView)itemView.findViewById(R.id.fig_game_circle_comment_content_image_one);
            mFigGameCircleCommentContentImageTwo = (SimpleDraweeView)itemView.findViewById(R.id.fig_game_circle_comment_content_image_two);
            mFigGameCircleCommentContentImageThree = (SimpleDraweeView)itemView.findViewById(R.id.fig_game_circle_comment_content_image_three);
            mFigGameCircleRelationGame = (TextView)itemView.findViewById(R.id.fig_game_circle_relation_game);
            mLayoutGameCircleSupportContainer = (LinearLayout)itemView.findViewById(R.id.layout_game_circle_support_container);
            mIvGameCircleSupportIcon = (ImageView)itemView.findViewById(R.id.iv_game_circle_support_icon);
            mTvGameCirclelSupportCount = (TextView)itemView.findViewById(R.id.tv_game_circlel_support_count);
            mLayoutGameCircleCommentContainer = (LinearLayout)itemView.findViewById(R.id.layout_game_circle_comment_container);
            mIvGameCircleCommentIcon = (ImageView)itemView.findViewById(R.id.iv_game_circle_comment_icon);
            mTvGameCircleCommentCount = (TextView)itemView.findViewById(R.id.tv_game_circle_comment_count);
            mFigGameCircleShareGame = (TextView)itemView.findViewById(R.id.fig_game_circle_share_game);
        }
    
    }
    
}
