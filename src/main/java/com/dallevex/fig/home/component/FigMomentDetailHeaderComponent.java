/*
 * Displays the header of a moment detail list: author portrait, nickname, VIP and admin badges,
 * time, location prompt and location, the moment body in a RichEditor, and a game label. The
 * holder looks up these nine views once, and the view object holds one params object for each. The
 * single bind method hands each params object its view together with the activity, line event,
 * extraBundle and component position. This class defines no payload overload, so its own binding
 * always covers all nine views.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.circle.editor.RichEditor;
import com.dallevex.fig.home.circle.editor.RichEditorParams;

/**
 * The generic arguments tie the base class to this header's holder, view object and event types.
 */
@ViewComponent(289)
public class FigMomentDetailHeaderComponent extends BaseListLineComponent<FigMomentDetailHeaderComponent.ViewHolder, FigMomentDetailHeaderComponent.ViewObject, FigMomentDetailHeaderComponent.Event> {

    /**
     * Exists only to fill the event type argument and adds no members.
     */
    public static class Event extends BaseLineEvent {
    }

    /**
     * Holds no members; the keys are string literals in the ViewObject constructor.
     */
    public static class ViewKey {
    }

    /**
     * The constructor resolves all nine child views once, and every bind reuses these references.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        /**
         * A field is null if the inflated layout lacks its id, and its bindViewInner call then
         * receives null.
         */
        public SimpleDraweeView mIvPortrait;
        public TextView mTvNickname;
        public ImageView mIvVipLogo;
        public ImageView mIvAdminLogo;
        public TextView mTvTime;
        public TextView mTvLocationPrompt;
        public TextView mTvLocation;
        /**
         * The body view is the project's RichEditor class, and it is bound through
         * RichEditorParams, the only params type in this class outside the listline package.
         */
        public RichEditor mEditor;
        public TextView mTvGame;

        /**
         * Lookup happens during construction, so the fields are ready before any bind.
         */
        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * Each generic findViewById result is cast to the field's type; an id that names a view of
         * another type throws ClassCastException here.
         */
        public void findViewHolderInner(View view) {
            //IMAGE(R.id.iv_portrait)
            mIvPortrait = view.findViewById(R.id.iv_portrait);
            //TEXT(R.id.tv_nickname)
            mTvNickname = view.findViewById(R.id.tv_nickname);
            //IMAGE(R.id.iv_vip_logo)
            mIvVipLogo = view.findViewById(R.id.iv_vip_logo);
            //IMAGE(R.id.iv_admin_logo)
            mIvAdminLogo = view.findViewById(R.id.iv_admin_logo);
            //TEXT(R.id.tv_time)
            mTvTime = view.findViewById(R.id.tv_time);
            //TEXT(R.id.tv_location_prompt)
            mTvLocationPrompt = view.findViewById(R.id.tv_location_prompt);
            //TEXT(R.id.tv_location)
            mTvLocation = view.findViewById(R.id.tv_location);
            //EDITOR(R.id.editor)
            mEditor = view.findViewById(R.id.editor);
            //TEXT(R.id.tv_game)
            mTvGame = view.findViewById(R.id.tv_game);
        }
    }

    /**
     * One final params object per holder view, so a params object can be changed but never swapped
     * for another.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * The fields are declared below, but their initializers run before this body, so each
         * params object exists when its key is set.
         */
        public ViewObject() {
            // The params field names drop the view prefixes, but the keys keep them (IV_PORTRAIT
            // for portrait, TV_NICKNAME for nickname), following the layout ids.
            portrait.viewKey = "FigMomentDetailHeaderComponent-IV_PORTRAIT";
            nickname.viewKey = "FigMomentDetailHeaderComponent-TV_NICKNAME";
            vipLogo.viewKey = "FigMomentDetailHeaderComponent-IV_VIP_LOGO";
            adminLogo.viewKey = "FigMomentDetailHeaderComponent-IV_ADMIN_LOGO";
            time.viewKey = "FigMomentDetailHeaderComponent-TV_TIME";
            locationPrompt.viewKey = "FigMomentDetailHeaderComponent-TV_LOCATION_PROMPT";
            location.viewKey = "FigMomentDetailHeaderComponent-TV_LOCATION";
            // The editor key is EDITOR, matching the id editor, and it has no view-type prefix
            // like the others.
            editor.viewKey = "FigMomentDetailHeaderComponent-EDITOR";
            game.viewKey = "FigMomentDetailHeaderComponent-TV_GAME";
        }

        //IMAGE(R.id.iv_portrait)
        public final SimpleDraweeViewParams portrait = new SimpleDraweeViewParams();
        //TEXT(R.id.tv_nickname)
        public final TextViewParams nickname = new TextViewParams();
        //IMAGE(R.id.iv_vip_logo)
        public final ImageViewParams vipLogo = new ImageViewParams();
        //IMAGE(R.id.iv_admin_logo)
        public final ImageViewParams adminLogo = new ImageViewParams();
        //TEXT(R.id.tv_time)
        public final TextViewParams time = new TextViewParams();
        //TEXT(R.id.tv_location_prompt)
        public final TextViewParams locationPrompt = new TextViewParams();
        //TEXT(R.id.tv_location)
        public final TextViewParams location = new TextViewParams();
        //EDITOR(R.id.editor)
        public final RichEditorParams editor = new RichEditorParams();
        //TEXT(R.id.tv_game)
        public final TextViewParams game = new TextViewParams();

        /**
         * createFromParcel routes to the Parcel constructor, and newArray returns an array of
         * nulls of the requested size.
         */
        public static final Parcelable.Creator<FigMomentDetailHeaderComponent.ViewObject> CREATOR = new Parcelable.Creator<FigMomentDetailHeaderComponent.ViewObject>() {

            public FigMomentDetailHeaderComponent.ViewObject createFromParcel(Parcel p0) {
                return new FigMomentDetailHeaderComponent.ViewObject(p0);
            }

            public FigMomentDetailHeaderComponent.ViewObject[] newArray(int size) {
                return new FigMomentDetailHeaderComponent.ViewObject[size];
            }
        };

        /**
         * Only BaseViewObject's state is written; none of the nine params fields are added here.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
        }

        /**
         * Fresh params objects are created by the field initializers on this path too, but the
         * viewKey assignments in the no-arg constructor are not made.
         */
        public ViewObject(Parcel parcel) {
            super(parcel);
        }

        @Override
        public int describeContents() {
            // Zero declares that no file descriptors are in the parcel.
            return 0;
        }
    }

    /**
     * Passes the line item and the int straight to the base constructor.
     */
    public FigMomentDetailHeaderComponent(LineItem<FigMomentDetailHeaderComponent.ViewObject, FigMomentDetailHeaderComponent.Event> lineItem, int i) {
        super(lineItem, i);
    }

    /**
     * Binds all nine views in holder order, each paired with the params field of the same view and
     * given the same activity, line event, extraBundle and mComponentPosition.
     */
    @Override
    public void bindViewHolderInner(Activity activity, final FigMomentDetailHeaderComponent.ViewHolder viewHolder, final FigMomentDetailHeaderComponent.ViewObject viewObject, final ListLineCallback listLineCallback) {
        //IMAGE(R.id.iv_portrait)
        viewObject.portrait.bindViewInner(activity, viewHolder.mIvPortrait, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.tv_nickname)
        viewObject.nickname.bindViewInner(activity, viewHolder.mTvNickname, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //IMAGE(R.id.iv_vip_logo)
        viewObject.vipLogo.bindViewInner(activity, viewHolder.mIvVipLogo, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //IMAGE(R.id.iv_admin_logo)
        viewObject.adminLogo.bindViewInner(activity, viewHolder.mIvAdminLogo, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.tv_time)
        viewObject.time.bindViewInner(activity, viewHolder.mTvTime, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.tv_location_prompt)
        viewObject.locationPrompt.bindViewInner(activity, viewHolder.mTvLocationPrompt, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.tv_location)
        viewObject.location.bindViewInner(activity, viewHolder.mTvLocation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //EDITOR(R.id.editor)
        viewObject.editor.bindViewInner(activity, viewHolder.mEditor, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.tv_game)
        viewObject.game.bindViewInner(activity, viewHolder.mTvGame, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }
}
