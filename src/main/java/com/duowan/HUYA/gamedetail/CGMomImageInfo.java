/*
 * Single-field JCE struct that holds an image URL string at tag 0, with Android Parcel support
 * wrapping the same JCE bytes. equals and hashCode depend on that one string only.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//图片信息
public class CGMomImageInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as an empty string, so a default instance still writes tag 0; only an explicitly set
     * null is left out.
     */
    public String sImageUrl = "";

    public CGMomImageInfo() {
        setSImageUrl(this.sImageUrl);
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.sImageUrl, "sImageUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (CGMomImageInfo.class != o.getClass()) {
            return false;
        }
        CGMomImageInfo t = (CGMomImageInfo)o;
        // Equality rests solely on the URL string.
        return (JceUtil.equals(this.sImageUrl, t.sImageUrl));
    }

    public int hashCode() {
        int[] a = new int[1];

        a[0] = JceUtil.hashCode(this.sImageUrl);

        // With one field, Arrays.hashCode gives 31 + a[0]; for example, a field hash of 5 yields
        // 36.
        return Arrays.hashCode(a);
    }

    public void readFrom(JceInputStream _is) {
        // The reader's result for tag 0 replaces the current URL unconditionally, since no null
        // check sits here.
        setSImageUrl(_is.readString(0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null URL writes nothing, so the encoded struct is then empty.
        if (null != this.sImageUrl) {
            _os.write(this.sImageUrl, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CGMomImageInfo> CREATOR = new Creator<CGMomImageInfo>(){
        public CGMomImageInfo createFromParcel(Parcel in) {
            // The bytes are unwrapped the way writeToParcel wrote them: one byte array holding the
            // full JCE encoding.
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            CGMomImageInfo result = new CGMomImageInfo();
            result.readFrom(_is);
            return result;
        }
        public CGMomImageInfo[] newArray(int size) {
            return new CGMomImageInfo[size];
        }};
}
