/*
 * Holds four string fields (appSign, appVer, appid, lcid) as a JCE struct that can be tag-encoded,
 * decoded, compared, printed and passed through Android parcels. writeTo and readFrom define the
 * wire layout with tags 0 to 3. The Parcelable path reuses that layout by carrying the encoded
 * bytes as one byte array, so parcel writing and reading depend on the same tag order. Each
 * instance is a mutable holder with no shared state.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BanRequestHeader extends JceStruct
        implements Parcelable, Cloneable {
    public String appSign = "";
    public String appVer = "";
    public String appid = "";
    public String lcid = "";

    /**
     * Passes each initial "" through its setter, so every field starts as an empty string rather
     * than null, and any logic later added to a setter also runs at construction.
     */
    public BanRequestHeader() {
        setAppSign(this.appSign);
        setAppVer(this.appVer);
        setAppid(this.appid);
        setLcid(this.lcid);
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a BanRequestHeader. After
     * that, all four fields are compared pairwise through JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        BanRequestHeader header = (BanRequestHeader) other;
        return (JceUtil.equals(this.appSign, header.appSign)) && (JceUtil.equals(this.appVer, header.appVer)) && (JceUtil.equals(this.appid, header.appid)) && (JceUtil.equals(this.lcid, header.lcid));
    }

    /**
     * Hashes the same four fields that equals compares, in field order, so equal headers always
     * produce equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appSign), JceUtil.hashCode(this.appVer), JceUtil.hashCode(this.appid), JceUtil.hashCode(this.lcid)});
    }

    /**
     * Returns whatever super.clone() produces. If that throws CloneNotSupportedException, the
     * method returns null, and the assert fires only when assertions are enabled.
     */
    public Object clone() {
        Object result;
        try {
            Object copy = super.clone();
            result = copy;
        } catch (CloneNotSupportedException e) {
            result = null;
            assert (false);
        }
        return result;
    }

    /**
     * A null field is skipped and is simply absent from the encoding. Tags 0 to 3 must stay in
     * step with readFrom, or encoded data will decode into the wrong fields.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.appSign != null)
            stream.write(this.appSign, 0);
        if (this.appVer != null)
            stream.write(this.appVer, 1);
        if (this.appid != null)
            stream.write(this.appid, 2);
        if (this.lcid != null)
            stream.write(this.lcid, 3);
    }

    /**
     * Every tag is read as optional (false), so a stream lacking any field still decodes. A
     * missing string takes whatever readString returns for an absent tag, and the null checks in
     * writeTo cover that on re-encoding.
     */
    public void readFrom(JceInputStream stream) {
        setAppSign(stream.readString(0, false));
        setAppVer(stream.readString(1, false));
        setAppid(stream.readString(2, false));
        setLcid(stream.readString(3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.appSign, "appSign");
        displayer.display(this.appVer, "appVer");
        displayer.display(this.appid, "appid");
        displayer.display(this.lcid, "lcid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored. The whole struct travels as one JCE-encoded byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<BanRequestHeader> CREATOR = new Parcelable.Creator<BanRequestHeader>() {
        public BanRequestHeader createFromParcel(Parcel parcel) {
            return readBanRequestHeaderFromParcel(parcel);
        }

        public BanRequestHeader[] newArray(int size) {
            return newBanRequestHeaderArray(size);
        }

        // Mirrors writeToParcel: it takes the single byte array, wraps it in a fresh
        // JceInputStream, and decodes it into a newly constructed header whose defaults remain for
        // any absent tag.
        public BanRequestHeader readBanRequestHeaderFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BanRequestHeader header = new BanRequestHeader();
            header.readFrom(stream);
            return header;
        }

        public BanRequestHeader[] newBanRequestHeaderArray(int size) {
            return new BanRequestHeader[size];
        }
    };
}
