/*
 * Holds optional display settings for one view in a list component and pushes them onto a real
 * view. Each int field starts at INVALID_VALUE, meaning "leave the view as it is", and
 * setViewInner applies only fields that differ from it. bindViewInner calls setViewInner, then
 * wires click and long-click handling that reports to a BaseLineEvent. Subclasses add fields by
 * overriding setViewInner or bindViewInner and by appending to the Parcel write and read, which
 * must keep the same order.
 */
package com.duowan.kiwi.listline.params;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.dallevex.mtp.utils.ResourceCompactUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseViewParams<V extends View> implements Parcelable {

    /**
     * Integer.MIN_VALUE marks a field as unset, so real values such as 0, the negative layout
     * sizes MATCH_PARENT (-1) and WRAP_CONTENT (-2), and resource ids do not clash with it.
     */
    public static final int INVALID_VALUE = Integer.MIN_VALUE;

    public String viewKey = "";

    public int mWidth = INVALID_VALUE;
    public int mHeight = INVALID_VALUE;
    public int mMinHeight = INVALID_VALUE;

    @NonNull
    public Padding mPadding = new Padding();

    public int mMarginLeft = INVALID_VALUE;
    public int mMarginRight = INVALID_VALUE;
    public int mMarginTop = INVALID_VALUE;
    public int mMarginBottom = INVALID_VALUE;

    @ColorRes
    public int mBackgroundColor = INVALID_VALUE;
    @DrawableRes
    public int mBackgroundRes = INVALID_VALUE;
    @DrawableRes
    public int mForegroundRes = INVALID_VALUE;

    @NonNull
    public String mAction = "";

    /**
     * Passed straight to View.setVisibility when set.
     */
    public int mVisibility = INVALID_VALUE;

    public static final class ClickableStatus {
    }

    /**
     * INVALID_VALUE leaves the view's click handling untouched, 1 means clickable and 2 means not
     * clickable; see setClickable.
     */
    public int mClickable = INVALID_VALUE;

    /**
     * When true, the long-click listener is set or cleared together with the click listener in
     * bindViewInner; when false, long-click handling is left as the view has it.
     */
    public boolean mOverrideLongClick = true;

    public static final class SelectStatus {
    }

    /**
     * 初始状态
     */
    public int mSelectStatus = -1;

    public BaseViewParams() {

    }

    /**
     * Overwritten on every bindViewInner with the position passed in.
     */
    public int mComponentPosition;

    public List<View.OnClickListener> clickListeners = new ArrayList<>();
    public List<View.OnLongClickListener> longClickListeners = new ArrayList<>();

    /**
     * Created on the first clickable bind and reused afterwards, so it keeps the activity, event,
     * bundle, position and view key of that first bind.
     */
    public OnComponentViewClickListener onComponentViewClickListener = null;

    /**
     * Set on the view with setTag only when not null; a null tag leaves the view's existing tag.
     */
    public Object tag = null;

    /**
     * Runs setViewInner first, then chooses click handling from mClickable. A value of 1 attaches
     * the shared component listener, also as the long-click listener when mOverrideLongClick is
     * set. A value of 2 removes the listeners and turns clicking off, and INVALID_VALUE skips
     * both. The extra listener lists run last, so their entries replace whatever the mClickable
     * branch set.
     */
    public void bindViewInner(Activity activity, V view, BaseLineEvent event, @NonNull Bundle bundle, int componentPosition) {
        setViewInner(view);
        this.mComponentPosition = componentPosition;

        if (tag != null) {
            view.setTag(tag);
        }

        //点击监听
        if (isValidate(mClickable)) {
            if (mClickable == 1) {
                if (onComponentViewClickListener == null) {
                    onComponentViewClickListener = new OnComponentViewClickListener(activity, event, mAction, bundle, componentPosition, viewKey);
                }
                view.setOnClickListener(onComponentViewClickListener);
                if (mOverrideLongClick) {
                    view.setOnLongClickListener(onComponentViewClickListener);
                }
            } else {
                view.setOnClickListener(null);
                if (mOverrideLongClick) {
                    view.setOnLongClickListener(null);
                }
                // A null click listener alone does not undo clickability, since attaching a
                // listener earlier turned clickable on; these explicit calls turn it off.
                view.setClickable(false);
                view.setLongClickable(false);
            }
        }

        // A View holds one click listener, so each pass replaces the previous one and only the
        // last entry stays attached; an empty list keeps the listener set above.
        for (View.OnClickListener listener : clickListeners) {
            view.setOnClickListener(listener);
        }

        for (View.OnLongClickListener listener : longClickListeners) {
            view.setOnLongClickListener(listener);
        }
    }

    public int getVisibility() {
        return mVisibility;
    }

    public boolean isSelected() {
        return mSelectStatus == 1;
    }

    public boolean isEmpty() {
        return false;
    }

    @CallSuper
    public void reset() {
        // Marks the params non-clickable, so the next bind clears the view's listeners; overrides
        // must call super.
        setClickable(false);
    }

    public void setBackgroundColor(@ColorRes int mBackgroundColor) {
        // Clears the resource so only the color is applied. For example, setBackgroundResource(r)
        // then setBackgroundColor(c) leaves mBackgroundRes at INVALID_VALUE, and only c reaches
        // the view.
        this.mBackgroundColor = mBackgroundColor;
        this.mBackgroundRes = INVALID_VALUE;
    }

    public void setBackgroundResource(@DrawableRes int mBackgroundRes) {
        this.mBackgroundRes = mBackgroundRes;
        this.mBackgroundColor = INVALID_VALUE;
    }

    /**
     * Stored as 1 or 2 rather than a boolean so the unset state INVALID_VALUE stays distinct.
     */
    public void setClickable(boolean clickable) {
        if (clickable) {
            mClickable = 1;
        } else {
            mClickable = 2;
        }
    }

    public boolean isClickable() {
        return mClickable == 1;
    }

    /** The same as isClickable, read by Kotlin callers as the clickable property. */
    public boolean getClickable() {
        return isClickable();
    }

    public void setForeground(@DrawableRes int mForegroundRes) {
        this.mForegroundRes = mForegroundRes;
    }

    /**
     * Stores all four; setViewInner applies them together, gated only on mMarginLeft being set.
     */
    public void setMargins(int mMarginLeft, int mMarginTop, int mMarginRight, int mMarginBottom) {
        this.mMarginLeft = mMarginLeft;
        this.mMarginRight = mMarginRight;
        this.mMarginTop = mMarginTop;
        this.mMarginBottom = mMarginBottom;
    }

    public void setOverrideLongClick(boolean overrideLongClick) {
        this.mOverrideLongClick = overrideLongClick;
    }

    /**
     * Stored on mPadding; setViewInner passes all four sides once any one side is set.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        mPadding.left = left;
        mPadding.right = right;
        mPadding.top = top;
        mPadding.bottom = bottom;
    }

    /**
     * Stored as 1 or 0; setViewInner acts only on those two values.
     */
    public void setSelected(boolean selected) {
        if (selected) {
            mSelectStatus = 1;
        } else {
            mSelectStatus = 0;
        }
    }

    /**
     * Copies each set field onto the view; any field left at INVALID_VALUE leaves the view
     * unchanged, so a reused view keeps that value from an earlier bind. Width and height are
     * written into the view's existing LayoutParams, which must not be null when either is set.
     */
    @CallSuper
    @SuppressLint({"WrongConstant"})
    public void setViewInner(V view) {
        if (isValidate(mWidth)) {
            view.getLayoutParams().width = mWidth;
        }
        if (isValidate(mHeight)) {
            view.getLayoutParams().height = mHeight;
        }
        if (isValidate(mMinHeight)) {
            view.setMinimumHeight(mMinHeight);
        }
        if (isValidate(mVisibility)) {
            view.setVisibility(mVisibility);
        }
        if (mPadding.hasPadding()) {
            view.setPadding(mPadding.left, mPadding.top, mPadding.right, mPadding.bottom);
        }
        if (isValidate(mBackgroundColor)) {
            // mBackgroundColor is a color resource id, resolved to a color value through the
            // view's context.
            view.setBackgroundColor(ResourceCompactUtils.getColor(view.getContext(), mBackgroundColor));
        }

        // Runs after the color branch; the two setters keep at most one of the two set.
        if (isValidate(mBackgroundRes)) {
            view.setBackgroundResource(mBackgroundRes);
        }
        // View.setForeground exists only from API 23 (M), so on older devices mForegroundRes is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isValidate(mForegroundRes)) {
                view.setForeground(ContextCompat.getDrawable(BaseApp.gContext, mForegroundRes));
            }
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Margins apply only when the view's LayoutParams support margins; otherwise they are
        // dropped.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (isValidate(mMarginLeft)) {
                params.setMargins(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);
            }
        }

        // mSelectStatus starts at -1, which passes isValidate but matches neither 0 nor 1, so a
        // fresh object leaves the view's selection alone until setSelected is called.
        if (isValidate(mSelectStatus)) {
            if (mSelectStatus == 0) {
                view.setSelected(false);
            } else if (mSelectStatus == 1) {
                view.setSelected(true);
            }
        }
    }

    public void setVisibility(int visibility) {
        this.mVisibility = visibility;
    }


    public boolean isValidate(int data) {
        return data != INVALID_VALUE;
    }

    /**
     * Float overload; the int marker converted to float is compared exactly.
     */
    public boolean isValidate(float data) {
        return data != (float) INVALID_VALUE;
    }

    /**
     * Each side starts unset; hasPadding is true as soon as at least one side is set.
     */
    public static final class Padding implements Parcelable {
        public int left = INVALID_VALUE;
        public int top = INVALID_VALUE;
        public int right = INVALID_VALUE;
        public int bottom = INVALID_VALUE;

        public Padding() {
        }

        public Padding(Parcel in) {
            this.left = in.readInt();
            this.top = in.readInt();
            this.right = in.readInt();
            this.bottom = in.readInt();
        }

        public boolean hasPadding() {
            return left != INVALID_VALUE ||
                    top != INVALID_VALUE ||
                    right != INVALID_VALUE ||
                    bottom != INVALID_VALUE;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order left, top, right, bottom matches the Parcel constructor.
            dest.writeInt(this.left);
            dest.writeInt(this.top);
            dest.writeInt(this.right);
            dest.writeInt(this.bottom);
        }

        public static final Parcelable.Creator<Padding> CREATOR = new Parcelable.Creator<Padding>() {
            @Override
            public Padding createFromParcel(Parcel source) {
                return new Padding(source);
            }

            @Override
            public Padding[] newArray(int size) {
                return new Padding[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: the Parcel constructor reads in exactly this order,
     * and subclasses append their own fields after calling super. The listener lists, the
     * component listener and tag are not written, so a rebuilt copy has no handlers until bound
     * again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewKey);
        dest.writeInt(this.mWidth);
        dest.writeInt(this.mHeight);
        dest.writeParcelable(this.mPadding, flags);
        dest.writeInt(this.mMarginLeft);
        dest.writeInt(this.mMarginRight);
        dest.writeInt(this.mMarginTop);
        dest.writeInt(this.mMarginBottom);
        dest.writeInt(this.mBackgroundColor);
        dest.writeInt(this.mBackgroundRes);
        dest.writeInt(this.mForegroundRes);
        dest.writeString(this.mAction);
        dest.writeInt(this.mVisibility);
        dest.writeInt(this.mClickable);
        // The boolean is stored as 1 or 0 and read back as true only for 1.
        dest.writeInt(this.mOverrideLongClick ? 1 : 0);
        dest.writeInt(this.mComponentPosition);
        dest.writeInt(this.mSelectStatus);
    }

    public BaseViewParams(Parcel in) {
        this.viewKey = in.readString();
        this.mWidth = in.readInt();
        this.mHeight = in.readInt();
        // Uses Padding's class loader so the nested Parcelable type can be resolved when reading.
        this.mPadding = in.readParcelable(Padding.class.getClassLoader());
        this.mMarginLeft = in.readInt();
        this.mMarginRight = in.readInt();
        this.mMarginTop = in.readInt();
        this.mMarginBottom = in.readInt();
        this.mBackgroundColor = in.readInt();
        this.mBackgroundRes = in.readInt();
        this.mForegroundRes = in.readInt();
        this.mAction = in.readString();
        this.mVisibility = in.readInt();
        this.mClickable = in.readInt();
        this.mOverrideLongClick = in.readInt() == 1;
        this.mComponentPosition = in.readInt();
        this.mSelectStatus = in.readInt();
    }

}
