/*
 * Displays one comment row of a moment detail list. The holder finds eighteen child views by id,
 * and the view object holds one params object for each of them. Binding pairs each params object
 * with its view by calling bindViewInner with the activity, the line event, the view object's
 * extraBundle and mComponentPosition. This class sets no text or images itself; all content comes
 * from the params objects. The payload overload rebinds only the support, reply and parent-list
 * views when payloads are present, so author, time, location, badges and comment text keep their
 * last binding.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.LinearLayoutParams;
import com.duowan.kiwi.listline.params.SelectableTextViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.SelectableTextView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

import java.util.List;

/**
 * The three generic arguments fix which holder, view object and event types the base class hands
 * to the bindViewHolderInner overloads below.
 */
@ViewComponent(288)
public class FigMomentDetailComponent extends BaseListLineComponent<FigMomentDetailComponent.ViewHolder, FigMomentDetailComponent.ViewObject, FigMomentDetailComponent.Event> {

    /**
     * Declared only to fill the event type argument and adds no members to BaseLineEvent.
     */
    public static class Event extends BaseLineEvent {
    }

    /**
     * Holds no members; the view keys are written as string literals in the ViewObject constructor
     * instead.
     */
    public static class ViewKey {
    }

    /**
     * Marked as this component's holder; its constructor resolves every child view once, so later
     * binds reuse the stored references instead of searching the view tree.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        /**
         * Each field is set by findViewHolderInner and is null if the inflated layout has no view
         * with that id; the matching bindViewInner call then receives null.
         */
        public SimpleDraweeView mCommentUserAvatar;
        /**
         * This is the ConstraintLayout root of the row, and commentItem binds to it.
         */
        public ConstraintLayout mLayoutFigMomentCommentItem;
        public TextView mCommentUserName;
        public TextView mCommentTime;
        public TextView mCommentLocation;
        public ImageView mCommentUserVipLogo;
        public ImageView mCommentUserAdmin;
        public ImageView mCommentMore;
        /**
         * The SelectableTextView type matches the SelectableTextViewParams commentContent it is
         * bound with.
         */
        public SelectableTextView mCommentContent;
        public LinearLayout mCommentReplyContainer;
        public LinearLayout mLvContentParent;
        public LinearLayout mLayoutMomentSupportContainer;
        public ImageView mIvLayoutMomentSupportIcon;
        /**
         * Typed as a TextView despite its Iv prefix; it pairs with the TextViewParams
         * ivLayoutMomentSupportCount.
         */
        public TextView mIvLayoutMomentSupportCount;
        public LinearLayout mLayoutCommentReplyContainer;
        public ImageView mIvCommentReplyIcon;
        public TextView mTvCommentReplyCount;
        public TextView mTvReplyCommentContentMore;

        /**
         * The lookup runs inside the constructor, so every field is filled as soon as the holder
         * exists.
         */
        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * findViewById is generic here, so each result is cast to the field's declared type; an id
         * that names a view of another type throws ClassCastException at that assignment.
         */
        public void findViewHolderInner(View view) {
            // Each lookup searches the given view and all its descendants, so the order of these
            // assignments has no effect on the result.
            mLayoutFigMomentCommentItem = view.findViewById(R.id.layout_fig_moment_comment_item);
            //IMAGE(R.id.comment_user_avatar)
            mCommentUserAvatar = view.findViewById(R.id.comment_user_avatar);
            //TEXT(R.id.comment_user_name)
            mCommentUserName = view.findViewById(R.id.comment_user_name);
            //TEXT(R.id.comment_time)
            mCommentTime = view.findViewById(R.id.comment_time);
            //TEXT(R.id.comment_location)
            mCommentLocation = view.findViewById(R.id.comment_location);
            //IMAGE(R.id.comment_user_vip_logo)
            mCommentUserVipLogo = view.findViewById(R.id.comment_user_vip_logo);
            //IMAGE(R.id.comment_user_admin)
            mCommentUserAdmin = view.findViewById(R.id.comment_user_admin);
            //IMAGE(R.id.comment_more)
            mCommentMore = view.findViewById(R.id.comment_more);
            //TEXT(R.id.comment_content)
            mCommentContent = view.findViewById(R.id.comment_content);
            // This container has no marker comment like the lines above, and the same holds for
            // every lookup after it.
            mCommentReplyContainer = view.findViewById(R.id.comment_reply_container);

            mLayoutMomentSupportContainer = view.findViewById(R.id.layout_moment_support_container);
            mIvLayoutMomentSupportIcon = view.findViewById(R.id.iv_layout_moment_support_icon);
            mIvLayoutMomentSupportCount = view.findViewById(R.id.iv_layout_moment_support_count);
            mLayoutCommentReplyContainer = view.findViewById(R.id.layout_comment_reply_container);
            mIvCommentReplyIcon = view.findViewById(R.id.iv_comment_reply_icon);
            mTvCommentReplyCount = view.findViewById(R.id.tv_comment_reply_count);
            mTvReplyCommentContentMore = view.findViewById(R.id.tv_reply_comment_content_more);
            // The field name, the id lv_comment_parent and the key LV_COMMENT_PARENT all spell
            // this view differently, so search by id when tracing it.
            mLvContentParent = view.findViewById(R.id.lv_comment_parent);
        }
    }

    /**
     * Carries one params object per holder view. Each field is final, so a params object can be
     * changed but never replaced, which keeps the view keys set in the constructor attached to it.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * The fields are declared below this constructor, but Java runs field initializers before
         * the constructor body, so every params object already exists when its viewKey is assigned
         * here.
         */
        public ViewObject() {
            // Each key is the class name, a hyphen and an upper-case view name; all eighteen keys
            // in this constructor are distinct.
            commentItem.viewKey = "FigMomentDetailComponent-LAYOUT_FIG_MOMENT_COMMENT_ITEM";
            //IMAGE(R.id.comment_user_avatar)
            commentUserAvatar.viewKey = "FigMomentDetailComponent-COMMENT_USER_AVATAR";
            //TEXT(R.id.comment_user_name)
            commentUserName.viewKey = "FigMomentDetailComponent-COMMENT_USER_NAME";
            //TEXT(R.id.comment_time)
            commentTime.viewKey = "FigMomentDetailComponent-COMMENT_TIME";
            //TEXT(R.id.comment_location)
            commentLocation.viewKey = "FigMomentDetailComponent-COMMENT_LOCATION";
            //IMAGE(R.id.comment_user_vip_logo)
            commentUserVipLogo.viewKey = "FigMomentDetailComponent-COMMENT_USER_VIP_LOGO";
            //IMAGE(R.id.comment_user_admin)
            commentUserAdmin.viewKey = "FigMomentDetailComponent-COMMENT_USER_ADMIN";
            //IMAGE(R.id.comment_more)
            commentMore.viewKey = "FigMomentDetailComponent-COMMENT_MORE";
            //TEXT(R.id.comment_content)
            commentContent.viewKey = "FigMomentDetailComponent-COMMENT_CONTENT";
            commentReplyContainer.viewKey = "FigMomentDetailComponent-COMMENT_REPLY_CONTAINER";

            layoutMomentSupportContainer.viewKey = "FigMomentDetailComponent-LAYOUT_MOMENT_SUPPORT_CONTAINER";
            ivLayoutMomentSupportIcon.viewKey = "FigMomentDetailComponent-IV_LAYOUT_MOMENT_SUPPORT_ICON";
            ivLayoutMomentSupportCount.viewKey = "FigMomentDetailComponent-IV_LAYOUT_MOMENT_SUPPORT_COUNT";
            layoutCommentReplyContainer.viewKey = "FigMomentDetailComponent-LAYOUT_COMMENT_REPLY_CONTAINER";
            ivCommentReplyIcon.viewKey = "FigMomentDetailComponent-IV_COMMENT_REPLY_ICON";
            tvCommentReplyCount.viewKey = "FigMomentDetailComponent-TV_COMMENT_REPLY_COUNT";
            tvReplyCommentContentMore.viewKey = "FigMomentDetailComponent-TV_REPLY_COMMENT_CONTENT_MORE";
            // The key follows the layout id lv_comment_parent rather than the field name
            // lvContentParent.
            lvContentParent.viewKey = "FigMomentDetailComponent-LV_COMMENT_PARENT";
        }

        public final ConstraintLayoutParams commentItem = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams commentUserAvatar = new SimpleDraweeViewParams();
        public final TextViewParams commentUserName = new TextViewParams();
        public final TextViewParams commentTime = new TextViewParams();
        public final TextViewParams commentLocation = new TextViewParams();
        public final ImageViewParams commentUserVipLogo = new ImageViewParams();
        public final ImageViewParams commentUserAdmin = new ImageViewParams();
        public final ImageViewParams commentMore = new ImageViewParams();
        public final SelectableTextViewParams commentContent = new SelectableTextViewParams();
        public final LinearLayoutParams commentReplyContainer = new LinearLayoutParams();
        public final LinearLayoutParams lvContentParent = new LinearLayoutParams();

        /**
         * Typed as plain ViewParams although the holder field is a LinearLayout;
         * layoutCommentReplyContainer is declared the same way.
         */
        public final ViewParams layoutMomentSupportContainer = new ViewParams();
        public final ImageViewParams ivLayoutMomentSupportIcon = new ImageViewParams();
        /**
         * A TextViewParams despite the iv prefix, matching the TextView it is bound to.
         */
        public final TextViewParams ivLayoutMomentSupportCount = new TextViewParams();
        public final ViewParams layoutCommentReplyContainer = new ViewParams();
        public final ImageViewParams ivCommentReplyIcon = new ImageViewParams();
        public final TextViewParams tvCommentReplyCount = new TextViewParams();
        public final TextViewParams tvReplyCommentContentMore = new TextViewParams();

        /**
         * Parcelable requires this field. createFromParcel routes to the Parcel constructor, and
         * newArray returns an array of the requested size filled with nulls.
         */
        public static final Parcelable.Creator<FigMomentDetailComponent.ViewObject> CREATOR = new Parcelable.Creator<FigMomentDetailComponent.ViewObject>() {

            public FigMomentDetailComponent.ViewObject createFromParcel(Parcel p0) {
                return new FigMomentDetailComponent.ViewObject(p0);
            }

            public FigMomentDetailComponent.ViewObject[] newArray(int size) {
                return new FigMomentDetailComponent.ViewObject[size];
            }
        };

        /**
         * Writes only what BaseViewObject writes; this class adds none of its params fields to the
         * parcel.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
        }

        /**
         * Field initializers also run on this path, so a restored object gets fresh params
         * objects, but the viewKey assignments live only in the no-arg constructor and are not
         * made here.
         */
        public ViewObject(Parcel parcel) {
            super(parcel);
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors or other special objects.
            return 0;
        }
    }

    /**
     * Both arguments go straight to BaseListLineComponent; the line item is typed with this
     * component's ViewObject and Event.
     */
    public FigMomentDetailComponent(LineItem<FigMomentDetailComponent.ViewObject, FigMomentDetailComponent.Event> lineItem, int i) {
        super(lineItem, i);
    }

    /**
     * Full bind makes one bindViewInner call per holder view, eighteen in all. Every call passes
     * the same activity, the line event, extraBundle and mComponentPosition, so every view is
     * refreshed from its own params object.
     */
    @Override
    public void bindViewHolderInner(Activity activity, final FigMomentDetailComponent.ViewHolder viewHolder, final FigMomentDetailComponent.ViewObject viewObject, final ListLineCallback listLineCallback) {
        // The row root is bound first, before any of its child views.
        viewObject.commentItem.bindViewInner(activity, viewHolder.mLayoutFigMomentCommentItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //IMAGE(R.id.comment_user_avatar)
        viewObject.commentUserAvatar.bindViewInner(activity, viewHolder.mCommentUserAvatar, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.comment_user_name)
        viewObject.commentUserName.bindViewInner(activity, viewHolder.mCommentUserName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.comment_time)
        viewObject.commentTime.bindViewInner(activity, viewHolder.mCommentTime, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.comment_location)
        viewObject.commentLocation.bindViewInner(activity, viewHolder.mCommentLocation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //IMAGE(R.id.comment_user_vip_logo)
        viewObject.commentUserVipLogo.bindViewInner(activity, viewHolder.mCommentUserVipLogo, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //IMAGE(R.id.comment_user_admin)
        viewObject.commentUserAdmin.bindViewInner(activity, viewHolder.mCommentUserAdmin, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //IMAGE(R.id.comment_more)
        viewObject.commentMore.bindViewInner(activity, viewHolder.mCommentMore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.comment_content)
        viewObject.commentContent.bindViewInner(activity, viewHolder.mCommentContent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // This call and the eight after it cover the same nine views that the payload branch
        // rebinds, though that branch binds commentReplyContainer after tvCommentReplyCount rather
        // than first.
        viewObject.commentReplyContainer.bindViewInner(activity, viewHolder.mCommentReplyContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.layoutMomentSupportContainer.bindViewInner(activity, viewHolder.mLayoutMomentSupportContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.ivLayoutMomentSupportIcon.bindViewInner(activity, viewHolder.mIvLayoutMomentSupportIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.ivLayoutMomentSupportCount.bindViewInner(activity, viewHolder.mIvLayoutMomentSupportCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.layoutCommentReplyContainer.bindViewInner(activity, viewHolder.mLayoutCommentReplyContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.ivCommentReplyIcon.bindViewInner(activity, viewHolder.mIvCommentReplyIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.tvCommentReplyCount.bindViewInner(activity, viewHolder.mTvCommentReplyCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.tvReplyCommentContentMore.bindViewInner(activity, viewHolder.mTvReplyCommentContentMore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.lvContentParent.bindViewInner(activity, viewHolder.mLvContentParent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback, List<Object> payloads) {
        // The base overload runs first on both paths, so whatever it does happens before any view
        // here is rebound.
        super.bindViewHolderInner(activity, viewHolder, viewObject, listLineCallback, payloads);
        if (payloads.isEmpty()) {
            // An empty list means a full refresh, which is delegated to the four-argument overload
            // instead of being repeated here.
            bindViewHolderInner(activity, viewHolder, viewObject, listLineCallback);
        } else {
            // For non-empty payloads only the support and reply counters, the reply containers,
            // the "more" text and the parent list are rebound. commentItem, avatar, name, time,
            // location, both badges, the more icon and the comment content keep their earlier
            // binding.
            viewObject.layoutMomentSupportContainer.bindViewInner(activity, viewHolder.mLayoutMomentSupportContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.ivLayoutMomentSupportIcon.bindViewInner(activity, viewHolder.mIvLayoutMomentSupportIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.ivLayoutMomentSupportCount.bindViewInner(activity, viewHolder.mIvLayoutMomentSupportCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.layoutCommentReplyContainer.bindViewInner(activity, viewHolder.mLayoutCommentReplyContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.ivCommentReplyIcon.bindViewInner(activity, viewHolder.mIvCommentReplyIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.tvCommentReplyCount.bindViewInner(activity, viewHolder.mTvCommentReplyCount, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            // Here commentReplyContainer is bound after the counters, whereas the full bind binds
            // it before them.
            viewObject.commentReplyContainer.bindViewInner(activity, viewHolder.mCommentReplyContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.tvReplyCommentContentMore.bindViewInner(activity, viewHolder.mTvReplyCommentContentMore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            // Adding a view to the partial refresh means adding its call here as well as in the
            // four-argument overload.
            viewObject.lvContentParent.bindViewInner(activity, viewHolder.mLvContentParent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        }
    }
}
