/*
 * Binds one carousel game item, a card with two drawee images, a plain view and two text views, to
 * a ViewObject carrying one parameter object for each. The ViewHolder looks the five views up once
 * when constructed. Every bind then hands each parameter object its matching view together with
 * the shared line event, extra bundle and component position. Unlike the banner components, this
 * one sets no layout params, so the row keeps the size its layout gives it.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

@ViewComponent(104)
public class FigCarouselGameItemComponent extends BaseListLineComponent<FigCarouselGameItemComponent.ViewHolder, FigCarouselGameItemComponent.ViewObject, FigCarouselGameItemComponent.Event> {

    public FigCarouselGameItemComponent(LineItem<ViewObject, Event> item, int componentPosition) {
        super(item, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        // Each call pairs a parameter field with the holder view of the same name stem, and the
        // types match: drawee params go with SimpleDraweeView, text params with TextView, plain
        // view params with View.
        viewObject.pcGaussParams.bindViewInner(activity, viewHolder.mFigCarouselItemPcWithGauss, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.pcGaussShadowParams.bindViewInner(activity, viewHolder.mFigCarouselItemPcWithGaussShadow, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.mobileParams.bindViewInner(activity, viewHolder.mFigCarouselItemMobile, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.dateParams.bindViewInner(activity, viewHolder.mFigCarouselItemDate, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, viewHolder.mFigCarouselItemGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    static public class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Final fields: each ViewObject owns its five parameter instances from construction on.
         */
        public final SimpleDraweeViewParams pcGaussParams = new SimpleDraweeViewParams();
        public final ViewParams pcGaussShadowParams = new ViewParams();
        public final SimpleDraweeViewParams mobileParams = new SimpleDraweeViewParams();
        public final TextViewParams dateParams = new TextViewParams();
        public final TextViewParams gameNameParams = new TextViewParams();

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

        /**
         * Each key is the class name, a hyphen, and the view's resource id in upper case; for
         * example fig_carousel_item_date becomes
         * FigCarouselGameItemComponent-FIG_CAROUSEL_ITEM_DATE.
         */
        public ViewObject() {
            pcGaussParams.viewKey = "FigCarouselGameItemComponent-FIG_CAROUSEL_ITEM_PC_WITH_GAUSS";
            pcGaussShadowParams.viewKey = "FigCarouselGameItemComponent-FIG_CAROUSEL_ITEM_PC_WITH_GAUSS_SHADOW";
            mobileParams.viewKey = "FigCarouselGameItemComponent-FIG_CAROUSEL_ITEM_MOBILE";
            dateParams.viewKey = "FigCarouselGameItemComponent-FIG_CAROUSEL_ITEM_DATE";
            gameNameParams.viewKey = "FigCarouselGameItemComponent-FIG_CAROUSEL_ITEM_GAME_NAME";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Used by CREATOR; rebuilds the object through the base-class parcel constructor.
         */
        public ViewObject(Parcel parcel) {
            super(parcel);
        }

        @Override
        public int describeContents() {
            // Zero, since the parcel holds no file descriptors.
            return 0;
        }
    }

    @ComponentViewHolder
    static public class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public SimpleDraweeView mFigCarouselItemPcWithGauss;

        public View mFigCarouselItemPcWithGaussShadow;

        public SimpleDraweeView mFigCarouselItemMobile;

        public TextView mFigCarouselItemDate;

        public TextView mFigCarouselItemGameName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Lookups run inside the constructor, so every field is set before the first bind.
            findViewHolderInner(itemView);
        }

        /**
         * Any id missing from the inflated layout leaves its field null. Each result is cast to
         * the field's declared type, so a layout view of another class fails here with a
         * ClassCastException.
         */
        public void findViewHolderInner(View view) {
            mFigCarouselItemPcWithGauss = view.findViewById(R.id.fig_carousel_item_pc_with_gauss);
            mFigCarouselItemPcWithGaussShadow = view.findViewById(R.id.fig_carousel_item_pc_with_gauss_shadow);
            mFigCarouselItemMobile = view.findViewById(R.id.fig_carousel_item_mobile);
            mFigCarouselItemDate = view.findViewById(R.id.fig_carousel_item_date);
            mFigCarouselItemGameName = view.findViewById(R.id.fig_carousel_item_game_name);
        }
    }

    static public class Event extends BaseLineEvent {
    }

    static public class ViewKey {
    }
}
