/*
 * Holds four text fields and converts them to and from the JCE tagged binary encoding, using tags
 * 0 to 3 in field order. Android parceling reuses that encoding: writeToParcel writes the encoded
 * bytes as one byte array, and CREATOR reads that array back, wraps it in a JceInputStream and
 * fills a fresh instance through readFrom. equals and hashCode cover the same four fields, and
 * clone makes a shallow copy.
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

public class SessionNotifyType extends JceStruct implements Parcelable, Cloneable {
    public String sBody;
    public String sHighlight;
    public String sAction;
    public String sIcon;
    public static final Parcelable.Creator<SessionNotifyType> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return decodeFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public SessionNotifyType decodeFromParcel(Parcel in) {
            // Reads the single byte array written by writeToParcel, so both sides must keep to
            // that one-array layout or decoding will misread the parcel.
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            SessionNotifyType type = new SessionNotifyType();
            type.readFrom(jceInputStream);
            return type;
        }

        public SessionNotifyType[] createArray(int size) {
            return new SessionNotifyType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Every field starts as an empty string, and the setter calls store those same values again,
     * so a new instance encodes all four tags.
     */
    public SessionNotifyType() {
        sBody = "";
        sHighlight = "";
        sAction = "";
        sIcon = "";
        setSBody(this.sBody);
        setSHighlight(this.sHighlight);
        setSAction(this.sAction);
        setSIcon(this.sIcon);
    }

    public void setSBody(String sBody) {
        this.sBody = sBody;
    }

    public void setSHighlight(String sHighlight) {
        this.sHighlight = sHighlight;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o != null && getClass() == o.getClass()) {
            SessionNotifyType sessionnotifytype = (SessionNotifyType) o;
            return JceUtil.equals(this.sBody, sessionnotifytype.sBody) && JceUtil.equals(this.sHighlight, sessionnotifytype.sHighlight) && JceUtil.equals(this.sAction, sessionnotifytype.sAction) && JceUtil.equals(this.sIcon, sessionnotifytype.sIcon);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBody), JceUtil.hashCode(this.sHighlight), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sIcon)});
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // Object.clone copies field references, so the clone shares the same String objects.
            // The class implements Cloneable, so the catch is not expected to run; if it did, null
            // would be returned.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the encoding rather than written, so a reader sees that tag
        // as absent.
        if(null != this.sBody) {
            _os.write(this.sBody, 0);
        }

        if(null != this.sHighlight) {
            _os.write(this.sHighlight, 1);
        }

        if(null != this.sAction) {
            _os.write(this.sAction, 2);
        }

        if(null != this.sIcon) {
            _os.write(this.sIcon, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each string is read as optional (false), so an encoding that lacks one of these tags
        // does not make the read fail.
        this.setSBody(_is.readString(0, false));
        this.setSHighlight(_is.readString(1, false));
        this.setSAction(_is.readString(2, false));
        this.setSIcon(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sBody, "sBody");
        _ds.display(this.sHighlight, "sHighlight");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sIcon, "sIcon");
    }

}
