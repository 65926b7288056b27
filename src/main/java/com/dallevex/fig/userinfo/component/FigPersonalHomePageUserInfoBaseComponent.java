/*
 * Describes a list-line component that fills sixteen child views from one parcelable data object.
 * ViewHolder looks up each view once by resource id. ViewObject holds one params object per view
 * and tags each with a string key from ViewKey in its constructor. When bindViewHolderInner runs,
 * each params object is handed its matching view, together with the activity, the line event, the
 * object's extra bundle and the component position. Event adds nothing to its base type. The
 * holder fields, params fields and keys form three parallel lists that must change together
 * whenever a view is added or removed.
 */
package com.dallevex.fig.userinfo.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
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
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fig.userinfo.impl.R;

@ViewComponent(316)
public class FigPersonalHomePageUserInfoBaseComponent extends
        BaseListLineComponent<FigPersonalHomePageUserInfoBaseComponent.ViewHolder,
                FigPersonalHomePageUserInfoBaseComponent.ViewObject,
                FigPersonalHomePageUserInfoBaseComponent.Event> {

    /**
     * Keeps no state of its own: the line item and position go to the base class, and binding
     * later reads the inherited mComponentPosition.
     */
    public FigPersonalHomePageUserInfoBaseComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);

    }

    /**
     * Declares no members, so this component's event type carries only what BaseLineEvent
     * provides.
     */
    public static class Event extends BaseLineEvent {

    }

    /**
     * Keeps direct references to the child views, found once when the holder is built, so each
     * bind reuses them instead of searching the hierarchy again.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {


        /**
         * The fields are public and non-final because findViewHolderInner assigns them after the
         * super constructor returns.
         */
        public SimpleDraweeView mIvPersonalBg;
        public CircleImageView mIvUserinfoAvatar;
        public ConstraintLayout mLayoutUserinfoBase;
        public TextView mTvModifyProfile;
        public TextView mTvNickname;
        public ImageView mIvGender;
        public ImageView mIvVip;
        public TextView mTvUserid;
        public TextView mTvUserSign;
        /**
         * mIvUserStatus and the three mLine fields are typed as plain View and are never cast, so
         * any view class under those ids is accepted.
         */
        public View mIvUserStatus;
        public TextView mTvUserStatus;
        public View mLine1;
        public TextView mTvUserLocation;
        public View mLine2;
        public TextView mTvUserConstellation;
        public View mLine3;

        public ViewHolder(View view) {
            super(view);
            // The lookup runs right after super(view), so every field is set before the
            // constructor returns the holder to its caller.
            findViewHolderInner(view);
        }

        /**
         * findViewById returns null when an id is absent from the inflated layout, and the casts
         * let that null through. A view of the wrong class under an id throws ClassCastException
         * here, at construction, not later during binding.
         */
        public void findViewHolderInner(View view) {
            mIvPersonalBg = (SimpleDraweeView)view.findViewById(R.id.iv_personal_bg);
            mIvUserinfoAvatar = (CircleImageView)view.findViewById(R.id.iv_userinfo_avatar);
            mLayoutUserinfoBase = (ConstraintLayout)view.findViewById(R.id.layout_userinfo_base);
            mTvModifyProfile = (TextView)view.findViewById(R.id.tv_modify_profile);
            mTvNickname = (TextView)view.findViewById(R.id.tv_nickname);
            mIvGender = (ImageView)view.findViewById(R.id.iv_gender);
            mIvVip = (ImageView)view.findViewById(R.id.iv_vip);
            mTvUserid = (TextView)view.findViewById(R.id.tv_userid);
            mTvUserSign = (TextView)view.findViewById(R.id.tv_user_sign);
            mIvUserStatus = view.findViewById(R.id.iv_user_status);
            mTvUserStatus = (TextView)view.findViewById(R.id.tv_user_status);
            mLine1 = view.findViewById(R.id.line_1);
            mTvUserLocation = (TextView)view.findViewById(R.id.tv_user_location);
            mLine2 = view.findViewById(R.id.line_2);
            mTvUserConstellation = (TextView)view.findViewById(R.id.tv_user_constellation);
            mLine3 = view.findViewById(R.id.line_3);
        }
    }

    /**
     * Binding follows the field order of ViewObject. Every call gets the same activity, the same
     * getLineEvent() result, the same extraBundle and the same mComponentPosition, so the only
     * inputs that differ per view are the params object and its target view.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback) {
        // personalBg and userinfoAvatar are both SimpleDraweeViewParams, but each is bound to its
        // own holder field.
        viewObject.personalBg.bindViewInner(activity, holder.mIvPersonalBg, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.userinfoAvatar.bindViewInner(activity, holder.mIvUserinfoAvatar, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.layoutUserinfoBase.bindViewInner(activity, holder.mLayoutUserinfoBase, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.modifyProfile.bindViewInner(activity, holder.mTvModifyProfile, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.nickname.bindViewInner(activity, holder.mTvNickname, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gender.bindViewInner(activity, holder.mIvGender, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.vip.bindViewInner(activity, holder.mIvVip, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.userid.bindViewInner(activity, holder.mTvUserid, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.userSign.bindViewInner(activity, holder.mTvUserSign, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // userStatusIcon is the params for mIvUserStatus and carries ViewKey.IV_USER_STATUS. The
        // three names do not line up here, so keep this pairing when editing.
        viewObject.userStatusIcon.bindViewInner(activity, holder.mIvUserStatus, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.userStatus.bindViewInner(activity, holder.mTvUserStatus, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // line1, line2 and line3 are plain ViewParams, matching holder fields typed only as View.
        viewObject.line1.bindViewInner(activity, holder.mLine1, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.userLocation.bindViewInner(activity, holder.mTvUserLocation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.line2.bindViewInner(activity, holder.mLine2, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.userConstellation.bindViewInner(activity, holder.mTvUserConstellation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.line3.bindViewInner(activity, holder.mLine3, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Each key joins the component's class name and the view's constant name with a hyphen. That
     * gives sixteen distinct strings, one for each params field of ViewObject.
     */
    public static class ViewKey {

        public static final String IV_PERSONAL_BG = "FigPersonalHomePageUserInfoBaseComponent-IV_PERSONAL_BG";
        public static final String IV_USERINFO_AVATAR = "FigPersonalHomePageUserInfoBaseComponent-IV_USERINFO_AVATAR";
        public static final String LAYOUT_USERINFO_BASE = "FigPersonalHomePageUserInfoBaseComponent-LAYOUT_USERINFO_BASE";
        public static final String TV_MODIFY_PROFILE = "FigPersonalHomePageUserInfoBaseComponent-TV_MODIFY_PROFILE";
        public static final String TV_NICKNAME = "FigPersonalHomePageUserInfoBaseComponent-TV_NICKNAME";
        public static final String IV_GENDER = "FigPersonalHomePageUserInfoBaseComponent-IV_GENDER";
        public static final String IV_VIP = "FigPersonalHomePageUserInfoBaseComponent-IV_VIP";
        public static final String TV_USERID = "FigPersonalHomePageUserInfoBaseComponent-TV_USERID";
        public static final String TV_USER_SIGN = "FigPersonalHomePageUserInfoBaseComponent-TV_USER_SIGN";
        public static final String IV_USER_STATUS = "FigPersonalHomePageUserInfoBaseComponent-IV_USER_STATUS";
        public static final String TV_USER_STATUS = "FigPersonalHomePageUserInfoBaseComponent-TV_USER_STATUS";
        public static final String LINE_1 = "FigPersonalHomePageUserInfoBaseComponent-LINE_1";
        public static final String TV_USER_LOCATION = "FigPersonalHomePageUserInfoBaseComponent-TV_USER_LOCATION";
        public static final String LINE_2 = "FigPersonalHomePageUserInfoBaseComponent-LINE_2";
        public static final String TV_USER_CONSTELLATION = "FigPersonalHomePageUserInfoBaseComponent-TV_USER_CONSTELLATION";
        public static final String LINE_3 = "FigPersonalHomePageUserInfoBaseComponent-LINE_3";
    }

    /**
     * Carries the per-view settings for one line. The params fields are final, so callers change
     * what is inside them rather than replace them.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final SimpleDraweeViewParams personalBg = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams userinfoAvatar = new SimpleDraweeViewParams();
        public final ConstraintLayoutParams layoutUserinfoBase = new ConstraintLayoutParams();
        public final TextViewParams modifyProfile = new TextViewParams();
        public final TextViewParams nickname = new TextViewParams();
        public final ImageViewParams gender = new ImageViewParams();
        public final ImageViewParams vip = new ImageViewParams();
        public final TextViewParams userid = new TextViewParams();
        public final TextViewParams userSign = new TextViewParams();
        /**
         * userStatusIcon is plain ViewParams, while the userStatus field beside it uses text
         * params for the status text.
         */
        public final ViewParams userStatusIcon = new ViewParams();
        public final TextViewParams userStatus = new TextViewParams();
        public final ViewParams line1 = new ViewParams();
        public final TextViewParams userLocation = new TextViewParams();
        public final ViewParams line2 = new ViewParams();
        public final TextViewParams userConstellation = new TextViewParams();
        public final ViewParams line3 = new ViewParams();

        /**
         * Field initializers run before this constructor body, so every params object already
         * exists when its viewKey is assigned below.
         */
        public ViewObject() {
            super();
            personalBg.viewKey = ViewKey.IV_PERSONAL_BG;
            userinfoAvatar.viewKey = ViewKey.IV_USERINFO_AVATAR;
            layoutUserinfoBase.viewKey = ViewKey.LAYOUT_USERINFO_BASE;
            modifyProfile.viewKey = ViewKey.TV_MODIFY_PROFILE;
            nickname.viewKey = ViewKey.TV_NICKNAME;
            gender.viewKey = ViewKey.IV_GENDER;
            vip.viewKey = ViewKey.IV_VIP;
            userid.viewKey = ViewKey.TV_USERID;
            userSign.viewKey = ViewKey.TV_USER_SIGN;
            userStatusIcon.viewKey = ViewKey.IV_USER_STATUS;
            userStatus.viewKey = ViewKey.TV_USER_STATUS;
            line1.viewKey = ViewKey.LINE_1;
            userLocation.viewKey = ViewKey.TV_USER_LOCATION;
            line2.viewKey = ViewKey.LINE_2;
            userConstellation.viewKey = ViewKey.TV_USER_CONSTELLATION;
            line3.viewKey = ViewKey.LINE_3;
        }

        /**
         * Writes only what BaseViewObject writes; the params fields declared in this class add
         * nothing to the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Zero tells the Parcelable contract that the flattened content holds no file descriptors
         * needing special handling.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * All reading is delegated to the BaseViewObject parcel constructor; no field of this
         * class is read here.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Android's parceling finds this static field by its name, CREATOR, to rebuild instances;
         * createFromParcel goes through the parcel constructor above.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, as the Creator
                // contract expects.
                return new ViewObject[size];
            }
        };


    }
}
