/*
 * Holds a popup description made of two ints (iBizType and iPopupWindowType), an action URL string
 * and a nested MessageBox, and converts it to and from the JCE tagged format. writeTo and readFrom
 * use tags 0 to 3 in that order. The ints are always written, while the string and the MessageBox
 * are written only when non-null. The Parcelable methods store the encoding as one byte array, and
 * the static cache_tMessageBox is shared across instances once readFrom first runs.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PopupWindow extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<PopupWindow> CREATOR = new Parcelable.Creator<PopupWindow>() {
        @Override // android.os.Parcelable.Creator
        public PopupWindow[] newArray(int size) {
            return new PopupWindow[size];
        }

        @Override // android.os.Parcelable.Creator
        public PopupWindow createFromParcel(Parcel parcel) {
            // Decodes the byte array stored by writeToParcel into a new instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PopupWindow popupWindow = new PopupWindow();
            popupWindow.readFrom(jceInputStream);
            return popupWindow;
        }
    };
    // Template instance reused when reading the tMessageBox field
    public static MessageBox cache_tMessageBox;
    public int iBizType;
    public int iPopupWindowType;
    public String sActionURL;
    public MessageBox tMessageBox;

    /**
     * Defaults are zero for both ints, an empty URL and no message box, so tag 3 is left out until
     * one is set.
     */
    public PopupWindow() {
        setIBizType(0);
        setIPopupWindowType(0);
        setSActionURL("");
        setTMessageBox(null);
    }

    public void setIBizType(int iBizType) {
        this.iBizType = iBizType;
    }

    public void setIPopupWindowType(int iPopupWindowType) {
        this.iPopupWindowType = iPopupWindowType;
    }

    public void setSActionURL(String str) {
        this.sActionURL = str;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        // Returns null rather than throwing when the superclass copy is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setTMessageBox(MessageBox messageBox) {
        this.tMessageBox = messageBox;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iBizType, "iBizType");
        jceDisplayer.display(this.iPopupWindowType, "iPopupWindowType");
        jceDisplayer.display(this.sActionURL, "sActionURL");
        jceDisplayer.display(this.tMessageBox, "tMessageBox");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            // Requires exactly this class, so a subclass never matches, and then requires all four
            // fields to match through JceUtil.equals, including the nested MessageBox.
            if (obj != null && PopupWindow.class == obj.getClass()) {
                PopupWindow popupWindow = (PopupWindow) obj;
                if (!JceUtil.equals(this.iBizType, popupWindow.iBizType) || !JceUtil.equals(this.iPopupWindowType, popupWindow.iPopupWindowType) || !JceUtil.equals(this.sActionURL, popupWindow.sActionURL) || !JceUtil.equals(this.tMessageBox, popupWindow.tMessageBox)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal popups hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBizType), JceUtil.hashCode(this.iPopupWindowType), JceUtil.hashCode(this.sActionURL), JceUtil.hashCode(this.tMessageBox)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, so every tag is optional; these tag numbers must stay in step
        // with writeTo.
        setIBizType(jceInputStream.read(this.iBizType, 0, false));
        setIPopupWindowType(jceInputStream.read(this.iPopupWindowType, 1, false));
        setSActionURL(jceInputStream.readString(2, false));
        // The template is built only when a read reaches tag 3, after the three simple fields, and
        // is then reused by every later read.
        if (cache_tMessageBox == null) {
            cache_tMessageBox = new MessageBox();
        }
        // The template tells the stream which struct type to decode for tag 3.
        setTMessageBox((MessageBox) jceInputStream.read(cache_tMessageBox, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 and 1 are always written, while tags 2 and 3 appear only for non-null values; a
        // popup with no message box encodes just tags 0 to 2.
        jceOutputStream.write(this.iBizType, 0);
        jceOutputStream.write(this.iPopupWindowType, 1);
        String str = this.sActionURL;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        MessageBox messageBox = this.tMessageBox;
        if (messageBox != null) {
            jceOutputStream.write(messageBox, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores one byte array, the exact form that createFromParcel
        // reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
