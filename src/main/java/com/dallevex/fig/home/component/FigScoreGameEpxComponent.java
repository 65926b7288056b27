/*
 * Draws one entry of a game rank list: a blurred cover image, a second image for mobile games, a
 * plain view used as the rank backdrop, and text views for the rank and the name, all in a
 * constraint layout group. The ViewHolder resolves the six views at construction. The ViewObject
 * keeps one params object per view under a fixed key. bindViewHolderInner passes each params
 * object its view along with the activity, line event, extra bundle and position. The component
 * itself decides nothing about which image shows; that comes from how the params are filled before
 * binding.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

/**
 * The value 344 is this component's own, one below the 345 used by the "more" entry component.
 */
@ViewComponent(344)
public class FigScoreGameEpxComponent extends BaseListLineComponent<FigScoreGameEpxComponent.ViewHolder, FigScoreGameEpxComponent.ViewObject, FigScoreGameEpxComponent.Event> {
    public FigScoreGameEpxComponent(@NonNull LineItem<ViewObject, Event> item, int position) {
        super(item, position);
    }

    public static class ViewKey {

    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        /**
         * These six fields must stay in step with the ids in findViewHolderInner and with the
         * params fields in ViewObject.
         */
        public androidx.constraintlayout.widget.ConstraintLayout mFigRankItemGroup;
        public com.facebook.drawee.view.SimpleDraweeView mFigRankItemPcWithGauss;
        public com.facebook.drawee.view.SimpleDraweeView mFigRankItemMobile;
        /**
         * The rank backdrop is a plain View, so its params below are the general ViewParams rather
         * than an image or text type.
         */
        public android.view.View mFigRankItemRankBg;
        public android.widget.TextView mFigRankItemRank;
        public android.widget.TextView mFigRankItemName;

        /**
         * Runs the lookup once per holder, so binds only touch the stored references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mFigRankItemGroup = itemView.findViewById(R.id.fig_rank_item_group);
            mFigRankItemPcWithGauss = itemView.findViewById(R.id.fig_rank_item_pc_with_gauss);
            mFigRankItemMobile = itemView.findViewById(R.id.fig_rank_item_mobile);
            mFigRankItemRankBg = itemView.findViewById(R.id.fig_rank_item_rank_bg);
            mFigRankItemRank = itemView.findViewById(R.id.fig_rank_item_rank);
            mFigRankItemName = itemView.findViewById(R.id.fig_rank_item_name);
        }
    }

    /**
     * Six final params fields, one per holder view. Callers fill their contents before binding;
     * the instances themselves never change.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public final ConstraintLayoutParams figRankItemGroupParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams figRankItemPcWithGaussParams = new SimpleDraweeViewParams();
        /** The mobile game's own picture, shown over the blurred cover. */
        public final SimpleDraweeViewParams figRankItemMobileParams = new SimpleDraweeViewParams();
        /**
         * ViewParams suits the plain backdrop view, which has no image or text of its own.
         */
        public final ViewParams figRankItemRankBgParams = new ViewParams();
        public final TextViewParams figRankItemRankParams = new TextViewParams();
        public final TextViewParams figRankItemNameParams = new TextViewParams();

        public ViewObject() {
            super();
            // Keys are the class name plus the upper-cased view id. For example,
            // fig_rank_item_rank_bg becomes "FigScoreGameEpxComponent-FIG_RANK_ITEM_RANK_BG".
            figRankItemGroupParams.viewKey = "FigScoreGameEpxComponent-FIG_RANK_ITEM_GROUP";
            figRankItemPcWithGaussParams.viewKey = "FigScoreGameEpxComponent-FIG_RANK_ITEM_PC_WITH_GAUSS";
            figRankItemMobileParams.viewKey = "FigScoreGameEpxComponent-FIG_RANK_ITEM_MOBILE";
            figRankItemRankBgParams.viewKey = "FigScoreGameEpxComponent-FIG_RANK_ITEM_RANK_BG";
            figRankItemRankParams.viewKey = "FigScoreGameEpxComponent-FIG_RANK_ITEM_RANK";
            figRankItemNameParams.viewKey = "FigScoreGameEpxComponent-FIG_RANK_ITEM_NAME";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes nothing beyond the base class. Any field added here must be written and read
            // back in the same order.
            super.writeToParcel(dest, flags);
        }

        /**
         * Only base class state is read back. The params fields are created by their declarations,
         * without the key assignments from the no-argument constructor.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Android's Parcelable contract requires this public static CREATOR. newArray leaves each
         * slot null.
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

    public static class Event extends BaseLineEvent {

    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Binds the group container first, then the children in field order. Each call gets the
        // same activity, line event, extra bundle and position.
        viewObject.figRankItemGroupParams.bindViewInner(activity, viewHolder.mFigRankItemGroup, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.figRankItemPcWithGaussParams.bindViewInner(activity, viewHolder.mFigRankItemPcWithGauss, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The mobile image is bound separately from the blurred cover, so each can be filled or
        // left empty through its own params.
        viewObject.figRankItemMobileParams.bindViewInner(activity, viewHolder.mFigRankItemMobile, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.figRankItemRankBgParams.bindViewInner(activity, viewHolder.mFigRankItemRankBg, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.figRankItemRankParams.bindViewInner(activity, viewHolder.mFigRankItemRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.figRankItemNameParams.bindViewInner(activity, viewHolder.mFigRankItemName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }
}
