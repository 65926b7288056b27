/*
 * Holds a RichEditor row's settings in plain fields, hands them to the view when the row binds,
 * and carries the four value fields through a Parcel.
 */
package com.dallevex.fig.home.circle.editor;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.listline.params.BaseViewParams;

/**
 * Params for a RichEditor row view: its content, text size and colour, whether it takes input,
 * and the listener for taps on links in the content. The listener is not parceled.
 */
public class RichEditorParams extends BaseViewParams<RichEditor> implements Parcelable {
    public String content = "";
    public boolean editable = true;
    public int textSize = 16;
    public int textColor = Color.BLACK;
    public RichEditor.OnLinkClickListener onLinkClickListener;

    public void setContent(String content) {
        this.content = content;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setOnLinkClickListener(RichEditor.OnLinkClickListener listener) {
        this.onLinkClickListener = listener;
    }

    @Override
    public void setViewInner(RichEditor view) {
        // Each RichEditor setter after the listener re-renders the whole page from all its current
        // fields, so one bind loads the page four times; the load made by setHtml carries every
        // setting along with the content.
        super.setViewInner(view);
        view.setOnLinkClickListener(onLinkClickListener);
        view.setEditorFontSize(textSize);
        view.setEditorFontColor(textColor);
        view.setInputEnabled(editable);
        view.setHtml(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        // The flag travels as 1 or 0; the read side treats any value other than 1 as false.
        dest.writeInt(this.editable ? 1 : 0);
        dest.writeInt(this.textSize);
        dest.writeInt(this.textColor);
    }

    /**
     * Reads in exactly the order writeToParcel writes: base state, content, editable, textSize,
     * textColor. A restored params has no link listener until setOnLinkClickListener is called
     * again.
     */
    public RichEditorParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.editable = in.readInt() == 1;
        this.textSize = in.readInt();
        this.textColor = in.readInt();
    }

    public RichEditorParams() {
    }

    public static final Creator<RichEditorParams> CREATOR = new Creator<RichEditorParams>() {
        @Override
        public RichEditorParams createFromParcel(Parcel source) {
            return new RichEditorParams(source);
        }

        @Override
        public RichEditorParams[] newArray(int size) {
            return new RichEditorParams[size];
        }
    };
}
