/*
 * Parcelable view parameters for a ClickableSpanTextView that carry a text and a text color,
 * survive parceling alongside the base fields, and apply both when a list row binds. bindViewInner
 * casts the view and delegates to bindSpanTextView. That method first runs the base binding, then
 * sets the text and, if isValidate accepts it, the color.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.ui.widget.ClickableSpanTextView;

public class ClickSpanTextViewParams extends BaseViewParams {

    public static final Parcelable.Creator<ClickSpanTextViewParams> CREATOR = new Parcelable.Creator<ClickSpanTextViewParams>() {
        @Override
        public ClickSpanTextViewParams createFromParcel(Parcel source) {
            return new ClickSpanTextViewParams(source);
        }

        @Override
        public ClickSpanTextViewParams[] newArray(int size) {
            return new ClickSpanTextViewParams[size];
        }
    };

    @ColorInt
    private int textColor = 0xFFFFFFFF;

    private CharSequence text = "";

    public ClickSpanTextViewParams() {

    }

    @Override
    public void bindViewInner(Activity activity, View view, BaseLineEvent event, @NonNull Bundle cachedFeature, int position) {
        bindSpanTextView(activity, (ClickableSpanTextView) view, event, cachedFeature, position);
    }

    /**
     * Reads in the same order writeToParcel writes: base fields, then the text via TextUtils, then
     * the color int. Changing either side alone misaligns every later field.
     */
    public ClickSpanTextViewParams(Parcel source) {
        super(source);
        text =      TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        textColor = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(textColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void bindSpanTextView(Activity activity, ClickableSpanTextView textView, BaseLineEvent event, @NonNull Bundle cachedFeature, int position) {
        super.bindViewInner(activity, textView, event, cachedFeature, position);
        textView.setText(text);
        if (isValidate(textColor)) {
            textView.setTextColor(textColor);
        }
    }
}
