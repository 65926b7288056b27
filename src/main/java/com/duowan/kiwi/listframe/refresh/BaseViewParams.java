/*
 * Holds optional styling for a view and copies it onto the view in applyTo. Integer.MIN_VALUE
 * marks a field as unset, so only the fields a caller assigned are touched. Width, height,
 * background and foreground hold resource ids that are resolved when applied, while margins and
 * padding are passed on as raw pixel values. The object can travel through a Parcel, so its read
 * order and write order must stay in step.
 */
package com.duowan.kiwi.listframe.refresh;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.ResourceCompactUtils;

public class BaseViewParams<V extends View> implements Parcelable {

    public String text = "";

    /**
     * Dimension resource id, turned into pixels with getDimensionPixelSize; while it stays
     * MIN_VALUE the view's current layout width is kept.
     */
    @DimenRes
    public int width = Integer.MIN_VALUE;

    @DimenRes
    public int height = Integer.MIN_VALUE;

    @NonNull
    public Padding padding = new Padding();

    private int marginLeft = Integer.MIN_VALUE;

    private int marginRight = Integer.MIN_VALUE;

    private int marginTop = Integer.MIN_VALUE;

    private int marginBottom = Integer.MIN_VALUE;

    @ColorRes
    private int backgroundColorRes = Integer.MIN_VALUE;

    @DrawableRes
    private int backgroundRes = Integer.MIN_VALUE;

    @DrawableRes
    private int foregroundRes = Integer.MIN_VALUE;

    @NonNull
    public String contentDescription = "";

    private int visibility = Integer.MIN_VALUE;

    private int state = Integer.MIN_VALUE;

    /**
     * Defaults to -1 rather than MIN_VALUE, so isSet accepts it, but applyTo matches neither 0 nor
     * 1 and the view's selection stays as it was.
     */
    public int selected = -1;

    /**
     * Not written to the Parcel, so a copy rebuilt through CREATOR always has null here.
     */
    public Object extra = null;
    
    public int type;

    public BaseViewParams() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later value, so type and selected would swap places,
     * for example.
     */
    protected BaseViewParams(Parcel in) {
        text = in.readString();
        width = in.readInt();
        height = in.readInt();
        padding = in.readParcelable(Padding.class.getClassLoader());
        marginLeft = in.readInt();
        marginRight = in.readInt();
        marginTop = in.readInt();
        marginBottom = in.readInt();
        backgroundColorRes = in.readInt();
        backgroundRes = in.readInt();
        foregroundRes = in.readInt();
        contentDescription = in.readString();
        visibility = in.readInt();
        state = in.readInt();
        type = in.readInt();
        selected = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeParcelable(padding, flags);
        dest.writeInt(marginLeft);
        dest.writeInt(marginRight);
        dest.writeInt(marginTop);
        dest.writeInt(marginBottom);
        dest.writeInt(backgroundColorRes);
        dest.writeInt(backgroundRes);
        dest.writeInt(foregroundRes);
        dest.writeString(contentDescription);
        dest.writeInt(visibility);
        dest.writeInt(state);
        dest.writeInt(type);
        dest.writeInt(selected);
    }

    public static final Creator<BaseViewParams> CREATOR = new Creator<BaseViewParams>() {
        @Override
        public BaseViewParams createFromParcel(Parcel in) {
            return new BaseViewParams(in);
        }

        @Override
        public BaseViewParams[] newArray(int size) {
            return new BaseViewParams[size];
        }
    };

    public static final class ClickableStatus {
    }
    
    public static final class SelectStatus {
    }

    /**
     * Per-side padding in pixels, with each side left at MIN_VALUE until it is assigned.
     */
    public static final class Padding implements Parcelable {
        public int left = Integer.MIN_VALUE;

        public int top = Integer.MIN_VALUE;

        public int right = Integer.MIN_VALUE;

        public int bottom = Integer.MIN_VALUE;

        public Padding() {
        }

        protected Padding(Parcel in) {
            left = in.readInt();
            top = in.readInt();
            right = in.readInt();
            bottom = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(left);
            dest.writeInt(top);
            dest.writeInt(right);
            dest.writeInt(bottom);
        }

        public static final Creator<Padding> CREATOR = new Creator<Padding>() {
            @Override
            public Padding createFromParcel(Parcel in) {
                return new Padding(in);
            }

            @Override
            public Padding[] newArray(int size) {
                return new Padding[size];
            }
        };

        /**
         * True as soon as any single side was assigned; applyTo then passes all four sides to
         * setPadding in one call.
         */
        public boolean hasValue() {
            return left != Integer.MIN_VALUE
                    || top != Integer.MIN_VALUE
                    || right != Integer.MIN_VALUE
                    || bottom != Integer.MIN_VALUE;
        }
    }

    protected boolean isSet(int value) {
        return value != Integer.MIN_VALUE;
    }

    /**
     * Subclasses must call super. If width or height is set, the view must already have layout
     * params, because those params are changed in place.
     */
    @SuppressLint("WrongConstant")
    @CallSuper
    public void applyTo(V view) {
        if (isSet(width)) {
            view.getLayoutParams().width = view.getResources().getDimensionPixelSize(width);
        }
        if (isSet(height)) {
            view.getLayoutParams().height = view.getResources().getDimensionPixelSize(height);
        }

        // basic
        if (isSet(visibility)) {
            view.setVisibility(visibility);
        }

        // padding
        if (padding.hasValue()) {
            view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }

        // background
        if (isSet(backgroundColorRes)) {
            // Color and drawable backgrounds are applied in this order, so when both are set the
            // drawable from backgroundRes replaces the color.
            view.setBackgroundColor(ResourceCompactUtils.getColor(view.getContext(), backgroundColorRes));
        }
        if (isSet(backgroundRes)) {
            view.setBackgroundResource(backgroundRes);
        }
        // View.setForeground exists only from API 23, so older devices skip the foreground. The
        // drawable is loaded through BaseApp.gContext, not through the view's own context.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (isSet(foregroundRes)) {
                view.setForeground(ContextCompat.getDrawable(BaseApp.gContext, foregroundRes));
            }
        }

        // margins
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            // Only marginTop decides whether margins are written. All four values then go to
            // setMargins as they are, with no resource lookup.
            if (isSet(marginTop)) {
                marginLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            }
            // Setting the changed params back makes the view request a new layout, so the new size
            // and margins take effect.
            view.setLayoutParams(lp);
        }

        // 0 deselects, 1 selects
        if (isSet(selected)) {
            if (selected == 0) {
                view.setSelected(false);
            } else if (selected == 1) {
                view.setSelected(true);
            }
        }
    }
}
