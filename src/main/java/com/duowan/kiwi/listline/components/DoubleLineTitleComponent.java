/*
 * Binds a title row flanked by two line views, with an optional icon, configurable text style,
 * padding and background. bindViewHolderInner runs the helpers in a fixed order: icon, then title
 * with its click listener, then root padding and colour. It then computes the two line views'
 * size, margins and gravity on their existing FrameLayout params and applies those params last.
 * Title clicks go to the row's Event when one is attached and are then reported to the Sensors
 * Data tracking helper. ViewObject holds resource ids and flags, resolved at bind time and
 * parcelled field by field.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 两边横线，中间标题的标题
 */
@ViewComponent(2131689594)
public class DoubleLineTitleComponent extends BaseListLineComponent<DoubleLineTitleComponent.DoubleLineTitleViewHolder,
        DoubleLineTitleComponent.ViewObject,
        DoubleLineTitleComponent.Event> {
    public DoubleLineTitleComponent(LineItem lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    protected void bindViewHolderInner(@NonNull Activity context, @NonNull DoubleLineTitleViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback list) {
        bindIcon(holder, viewObject);
        bindTitle(context, holder, viewObject);
        bindRootView(context, holder, viewObject);

        // Both lines must sit in FrameLayouts for these casts to succeed. The params are mutated
        // by the two fill methods and applied only by the setLayoutParams calls below.
        FrameLayout.LayoutParams leftParams = (FrameLayout.LayoutParams) holder.mLeftLine.getLayoutParams();
        FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams) holder.mRightLine.getLayoutParams();
        // Size and margins are filled first and gravity second; the two steps write disjoint
        // fields, so neither overwrites the other.
        fillBasicParams(viewObject, leftParams, rightParams);
        fillGravityParams(viewObject, leftParams, rightParams);

        holder.mLeftLine.setLayoutParams(leftParams);
        holder.mRightLine.setLayoutParams(rightParams);
    }

    private void bindIcon(DoubleLineTitleViewHolder holder, ViewObject viewObject) {
        // -1 marks "no icon" and is iconRes's default, so a row without an icon hides the image
        // view instead of showing whatever a recycled holder last displayed.
        if (viewObject.iconRes == -1) {
            holder.mImageView.setVisibility(View.GONE);
        } else {
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mImageView.setImageResource(viewObject.iconRes);
        }
    }

    // 1: start, 2: center, anything else: end
    private void fillGravityParams(ViewObject viewObject, FrameLayout.LayoutParams leftParams, FrameLayout.LayoutParams rightParams) {
        // Gravity places each line inside its own FrameLayout, so it only shows when fullWidth is
        // false and the line is narrower than its parent. Case 1 pushes the left line to its left
        // edge and the right line to its right edge. Case 2 centres both. The default, which
        // covers ViewObject's initial gravity of 0, aligns the left line right and the right line
        // left.
        switch (viewObject.gravity) {
            case 1:
                leftParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                rightParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case 2:
                leftParams.gravity = Gravity.CENTER;
                rightParams.gravity = Gravity.CENTER;
                break;
            default:
                leftParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                rightParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
    }

    private void fillBasicParams(ViewObject viewObject, FrameLayout.LayoutParams leftParams, FrameLayout.LayoutParams rightParams) {
        // With fullWidth each line fills its parent, and the width resource is ignored.
        if (viewObject.fullWidth) {
            leftParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            rightParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            leftParams.width = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.width);
            rightParams.width = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.width);
        }

        // Line size and margins are resolved through the application context rather than the bound
        // activity.
        leftParams.height = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.height);
        rightParams.height = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.height);

        // Margins are mirrored: the right line takes rightMargin on its left and leftMargin on its
        // right. For example, with leftMargin 16px and rightMargin 4px, the left line gets 16 left
        // and 4 right, and the right line gets 4 left and 16 right, so the two lines mirror each
        // other.
        leftParams.leftMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.leftMargin);
        leftParams.rightMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.rightMargin);
        rightParams.leftMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.rightMargin);
        rightParams.rightMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.leftMargin);
    }

    private void bindRootView(@NonNull Activity context, DoubleLineTitleViewHolder holder, ViewObject viewObject) {
        // Only top and bottom padding come from the ViewObject; horizontal padding is forced to
        // zero.
        int pt = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingTop);
        int pb = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingBottom);
        holder.mRootView.setPadding(0, pt, 0, pb);
        // The colour is resolved with the activity's theme, so theme-dependent colour resources
        // follow the current activity.
        holder.mRootView.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), viewObject.backgroundColor, context.getTheme()));
    }

    private void bindTitle(@NonNull Activity context, DoubleLineTitleViewHolder holder, ViewObject viewObject) {
        holder.mTvTitle.setText(viewObject.title);
        holder.mTvTitle.setTextColor(ResourcesCompat.getColor(context.getResources(), viewObject.titleColor, context.getTheme()));
        // setTextSize with a plain number is taken as scaled pixels, so the default of 14 means
        // 14sp.
        holder.mTvTitle.setTextSize(viewObject.titleSize);
        // The paint's fake bold follows titleBold on every bind, so a recycled holder does not
        // keep the bold of a row it showed before.
        if (viewObject.titleBold) {
            holder.mTvTitle.getPaint().setFakeBoldText(true);
        } else {
            holder.mTvTitle.getPaint().setFakeBoldText(false);
        }

        // Each bind replaces the previous listener. getLineEvent() is read when the click happens,
        // not when the listener is set.
        holder.mTvTitle.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (getLineEvent() != null) {
                    getLineEvent().onTitleClick(v);
                }
                // Reports the click to the Sensors Data auto-track helper after the row's own
                // handler, whether or not an event is attached.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @ComponentViewHolder
    public static class DoubleLineTitleViewHolder extends ViewHolder {
        ImageView mImageView;
        TextView mTvTitle;
        LinearLayout mRootView;
        View mLeftLine;
        View mRightLine;

        public DoubleLineTitleViewHolder(View view) {
            super(view);
            // All five views are found by id once, when the holder is created, and reused on every
            // bind.
            this.mImageView = view.findViewById(R.id.iv_privacy);
            this.mTvTitle = view.findViewById(R.id.tv_feed_title);
            mRootView = view.findViewById(R.id.ll_root);
            mLeftLine = view.findViewById(R.id.v_left_line);
            mRightLine = view.findViewById(R.id.v_right_line);

        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Passed straight to setText on every bind.
         */
        public String title;
        @DrawableRes
        public int iconRes = -1;
        @ColorRes
        public int titleColor = R.color.kiwi_text_black5_color;
        /**
         * Interpreted as sp by setTextSize in bindTitle.
         */
        public int titleSize = 14;
        public boolean titleBold = false;
        @DimenRes
        public int leftMargin = R.dimen.dp16;
        @DimenRes
        public int rightMargin = R.dimen.dp16;
        /**
         * Line size as dimension resource ids; width is ignored when fullWidth is true.
         */
        @DimenRes
        public int width = R.dimen.dp10;
        @DimenRes
        public int height = R.dimen.dp2;
        public boolean fullWidth = false;
        /**
         * Selects the line alignment in fillGravityParams, which treats 1 and 2 specially and
         * everything else alike.
         */
        public int gravity = 0;
        @ColorRes
        public int backgroundColor = R.color.transparent;
        @DimenRes
        public int paddingTop = R.dimen.dp8;
        @DimenRes
        public int paddingBottom = R.dimen.dp8;

        /**
         * Reads mirror writeToParcel's order; booleans are stored as single bytes, and any
         * non-zero byte means true.
         */
        protected ViewObject(Parcel in) {
            super(in);
            title = in.readString();
            iconRes = in.readInt();
            titleColor = in.readInt();
            titleSize = in.readInt();
            titleBold = in.readByte() != 0;
            leftMargin = in.readInt();
            rightMargin = in.readInt();
            width = in.readInt();
            height = in.readInt();
            fullWidth = in.readByte() != 0;
            gravity = in.readInt();
            backgroundColor = in.readInt();
            paddingTop = in.readInt();
            paddingBottom = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(title);
            dest.writeInt(iconRes);
            dest.writeInt(titleColor);
            dest.writeInt(titleSize);
            dest.writeByte((byte) (titleBold ? 1 : 0));
            dest.writeInt(leftMargin);
            dest.writeInt(rightMargin);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeByte((byte) (fullWidth ? 1 : 0));
            dest.writeInt(gravity);
            dest.writeInt(backgroundColor);
            dest.writeInt(paddingTop);
            dest.writeInt(paddingBottom);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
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
        /**
         * Does nothing by default; subclasses override it to react to the title view being
         * clicked.
         */
        public void onTitleClick(View v) {

        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DOUBLE_LINE_GRAVITY {

    }
}
