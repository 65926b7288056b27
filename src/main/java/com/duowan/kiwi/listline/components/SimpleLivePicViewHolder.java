/*
 * Holds the child views of a cover card with an image, border, lock icon, shadow, name and four
 * corner labels, and applies an IncludeParams bundle to them in one bindParams call. Most views
 * are handed to their matching params object, which binds it. The two bottom labels are filled
 * directly from their corner-mark text, and the selected flag drives the border and the name's
 * selected state. IncludeParams carries all those per-view params and is Parcelable, so its Parcel
 * constructor and writeToParcel must list the same fields in the same order.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listline.params.AutoAdjustParams;
import com.duowan.kiwi.listline.params.BaseIncludeParams;
import com.duowan.kiwi.listline.params.CornerMarkParams;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.SimpleTextViewParams;
import com.duowan.kiwi.listline.params.ViewGroupParams;
import com.duowan.kiwi.ui.ViewBindConstant;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CornerMarkView;
import com.duowan.kiwi.ui.widget.SimpleTextView;

public class SimpleLivePicViewHolder extends ViewHolder {

    public final ViewGroup container;
    public final FrameLayout previewContainer;
    public final AutoAdjustImageView coverImage;
    public final View imageBorder;
    public final ImageView lockIcon;
    public final ImageView cardShadow;
    public final SimpleTextView liveName;
    public final CornerMarkView leftCornerMark;
    public final CornerMarkView rightCornerMark;
    public final TextView bottomText;
    public final TextView bottomRightText;

    public SimpleLivePicViewHolder(View itemView) {
        super(itemView);

        // Casting itemView requires the layout root to be a ViewGroup; otherwise construction
        // throws ClassCastException.
        container = (ViewGroup) itemView;
        previewContainer = (FrameLayout) itemView.findViewById(R.id.preview_container);
        coverImage = (AutoAdjustImageView) itemView.findViewById(R.id.image);
        imageBorder = itemView.findViewById(R.id.image_border);
        lockIcon = (ImageView) itemView.findViewById(R.id.image_lock);
        cardShadow = (ImageView) itemView.findViewById(R.id.card_shadow);
        leftCornerMark  =(CornerMarkView)itemView.findViewById(R.id.vs_left);
        rightCornerMark = (CornerMarkView)itemView.findViewById(R.id.vs_right);
        bottomText = (TextView)itemView.findViewById(R.id.vs_bottom);
        bottomRightText = (TextView)itemView.findViewById(R.id.vs_bottom_right);
        liveName = (SimpleTextView) itemView.findViewById(R.id.live_name);
    }

    public void bindParams(Activity activity, IncludeParams includeParams, @Nullable BaseLineEvent event, int layout, Bundle bundle) {
        // INVISIBLE rather than GONE keeps the card's space in its row when the params are empty.
        container.setVisibility(includeParams.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // Root and background params both bind onto the same container view, with background
        // applied after root.
        includeParams.rootParams.bindViewInner(activity, container, event, bundle, layout);
        includeParams.backgroundParams.bindViewInner(activity, container, event, bundle, layout);

        includeParams.imageParams.bindView(activity, coverImage, event, bundle, layout);
        includeParams.lockIconParams.bindViewInner(activity, lockIcon, event, bundle, layout);
        includeParams.cardShadowParams.bindViewInner(activity, cardShadow, event, bundle, layout);
        includeParams.liveNameParams.bindView(activity, liveName, event, bundle, layout);
        includeParams.leftCornerMarkParams.bindView(activity, leftCornerMark, event, bundle, layout);
        includeParams.rightCornerMarkParams.bindView(activity, rightCornerMark, event, bundle, layout);
        // The bottom labels read cornerMark.sText directly instead of going through a params bind.
        // Null or empty text makes a label INVISIBLE, so it keeps its space.
        if (TextUtils.isEmpty(includeParams.bottomTextParams.cornerMark.sText)){
            bottomText.setVisibility(View.INVISIBLE);
        }else {
            bottomText.setVisibility(View.VISIBLE);
            bottomText.setText(includeParams.bottomTextParams.cornerMark.sText);
        }
        if (TextUtils.isEmpty(includeParams.bottomRightTextParams.cornerMark.sText)){
            bottomRightText.setVisibility(View.INVISIBLE);
        }else {
            bottomRightText.setVisibility(View.VISIBLE);
            bottomRightText.setText(includeParams.bottomRightTextParams.cornerMark.sText);
        }

        // Selection shows the border view and sets liveName's selected flag, which drives any
        // selected-state drawables or colors that view has. Unselected hides the border entirely.
        if (includeParams.isSelected()) {
            imageBorder.setVisibility(View.VISIBLE);
            liveName.setSelected(true);
        } else {
            imageBorder.setVisibility(View.GONE);
            liveName.setSelected(false);
        }
    }

    /**
     * Computed once at class load with integer division. For example, a short side of 1081 px and
     * an H of 40 give (1081 - 40) / 2 = 520, with the half pixel dropped.
     */
    private static final int picSize = (ArkValue.gShortSide - ViewBindConstant.H) / 2;

    public static class IncludeParams extends BaseIncludeParams implements Parcelable {
        /**
         * Every field starts as a new params object, so a default-constructed IncludeParams gives
         * bindParams a value for each view it binds.
         */
        public ViewGroupParams rootParams = new ViewGroupParams<SimpleLivePicViewHolder>();
        public ViewGroupParams backgroundParams = new ViewGroupParams<SimpleLivePicViewHolder>();
        public AutoAdjustParams imageParams =new AutoAdjustParams();
        public ImageViewParams lockIconParams = new ImageViewParams();
        public ImageViewParams cardShadowParams = new ImageViewParams();
        public SimpleTextViewParams liveNameParams = new SimpleTextViewParams();
        public CornerMarkParams leftCornerMarkParams = new CornerMarkParams();
        public CornerMarkParams rightCornerMarkParams = new CornerMarkParams();
        public CornerMarkParams bottomTextParams = new CornerMarkParams();
        public CornerMarkParams bottomRightTextParams = new CornerMarkParams();

        public IncludeParams() {
        }

        /**
         * Reads after the base class's own data, in the order writeToParcel writes. A new parceled
         * field must go at the same position on both sides.
         */
        protected IncludeParams(Parcel in) {
            super(in);
            rootParams = in.readParcelable(ViewGroupParams.class.getClassLoader());
            backgroundParams = in.readParcelable(ViewGroupParams.class.getClassLoader());
            imageParams = in.readParcelable(AutoAdjustParams.class.getClassLoader());
            lockIconParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            cardShadowParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            liveNameParams = in.readParcelable(SimpleTextViewParams.class.getClassLoader());
            leftCornerMarkParams = in.readParcelable(CornerMarkParams.class.getClassLoader());
            rightCornerMarkParams = in.readParcelable(CornerMarkParams.class.getClassLoader());
            bottomTextParams = in.readParcelable(CornerMarkParams.class.getClassLoader());
            bottomRightTextParams = in.readParcelable(CornerMarkParams.class.getClassLoader());
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(rootParams, flags);
            dest.writeParcelable(backgroundParams, flags);
            dest.writeParcelable(imageParams, flags);
            dest.writeParcelable(lockIconParams, flags);
            dest.writeParcelable(cardShadowParams, flags);
            dest.writeParcelable(liveNameParams, flags);
            dest.writeParcelable(leftCornerMarkParams, flags);
            dest.writeParcelable(rightCornerMarkParams, flags);
            dest.writeParcelable(bottomTextParams, flags);
            dest.writeParcelable(bottomRightTextParams, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Creator the Parcelable contract needs to rebuild IncludeParams instances and arrays from
         * a Parcel.
         */
        public static final Creator<IncludeParams> CREATOR = new Creator<IncludeParams>() {
            @Override
            public IncludeParams createFromParcel(Parcel in) {
                return new IncludeParams(in);
            }

            @Override
            public IncludeParams[] newArray(int size) {
                return new IncludeParams[size];
            }
        };
    }

}
