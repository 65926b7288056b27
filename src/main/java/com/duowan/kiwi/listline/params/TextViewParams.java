/*
 * Holds TextView settings and applies them on bind after the base params, skipping each one left
 * unset; text wins over textResId. The same fields go to a parcel and come back from it in one
 * fixed order, so writeToParcel and the Parcel constructor must change together.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Params for a TextView: its text, text colour and size, gravity and compound drawables, each
 * applied only when set. maxLines and collapseState are kept for the component that reads them
 * back to fold long text.
 */
public class TextViewParams extends BaseViewParams<TextView> implements Parcelable {

    public CharSequence text = null;
    @StringRes
    public int textResId = INVALID_VALUE;
    @ColorRes
    public int textColor = INVALID_VALUE;
    /**
     * Applied after textColor, so when both are set this one gives the final colour.
     */
    @ColorRes
    public int textColorResId = INVALID_VALUE;
    /**
     * In sp.
     */
    public int textSize = INVALID_VALUE;
    public int gravity = INVALID_VALUE;
    public boolean singleLine = false;
    public int maxLines = INVALID_VALUE;
    public int collapseState = INVALID_VALUE;
    @DrawableRes
    public int drawableLeft = INVALID_VALUE;
    @DrawableRes
    public int drawableTop = INVALID_VALUE;
    @DrawableRes
    public int drawableRight = INVALID_VALUE;
    @DrawableRes
    public int drawableBottom = INVALID_VALUE;

    public TextViewParams() {
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setTextResId(@StringRes int textResId) {
        this.textResId = textResId;
    }

    /**
     * 0 for a side means no drawable there.
     */
    public void setCompoundDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        drawableLeft = left;
        drawableTop = top;
        drawableRight = right;
        drawableBottom = bottom;
    }

    @Override
    public void setViewInner(TextView view) {
        super.setViewInner(view);
        if (text != null) {
            view.setText(text);
        } else if (isValidate(textResId)) {
            view.setText(textResId);
        }
        // Both colour fields go through ContextCompat.getColor as colour resource ids, not ARGB
        // values; a raw colour value here would fail the resource lookup.
        if (isValidate(textColor)) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), textColor));
        }
        if (isValidate(textColorResId)) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), textColorResId));
        }
        // The number is taken as sp, so 14 shows the same as a 14sp layout attribute and scales
        // with the user's font size setting.
        if (isValidate(textSize)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (isValidate(gravity)) {
            view.setGravity(gravity);
        }
        // Only ever turns single-line on; false leaves the view as it was, so a view bound earlier
        // with singleLine true stays single-line.
        if (singleLine) {
            view.setSingleLine(true);
        }
        if (isValidate(drawableLeft)) {
            // One call replaces all four sides, each drawable sized to its own intrinsic bounds.
            view.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appended after the base fields, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // TextUtils keeps the parcelable spans of the text and also writes a null text, which
        // CHAR_SEQUENCE_CREATOR reads back as null.
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(textResId);
        dest.writeInt(textColor);
        dest.writeInt(textColorResId);
        dest.writeInt(textSize);
        dest.writeInt(gravity);
        // The boolean is written as 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(singleLine ? 1 : 0);
        dest.writeInt(maxLines);
        dest.writeInt(collapseState);
        dest.writeInt(drawableLeft);
        dest.writeInt(drawableTop);
        dest.writeInt(drawableRight);
        dest.writeInt(drawableBottom);
    }

    protected TextViewParams(Parcel in) {
        super(in);
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textResId = in.readInt();
        textColor = in.readInt();
        textColorResId = in.readInt();
        textSize = in.readInt();
        gravity = in.readInt();
        singleLine = in.readInt() == 1;
        maxLines = in.readInt();
        collapseState = in.readInt();
        drawableLeft = in.readInt();
        drawableTop = in.readInt();
        drawableRight = in.readInt();
        drawableBottom = in.readInt();
    }

    public static final Creator<TextViewParams> CREATOR = new Creator<TextViewParams>() {
        @Override
        public TextViewParams createFromParcel(Parcel in) {
            return new TextViewParams(in);
        }

        @Override
        public TextViewParams[] newArray(int size) {
            return new TextViewParams[size];
        }
    };
}
