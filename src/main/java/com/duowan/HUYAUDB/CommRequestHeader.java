/*
 * Holds appSign, appVer and appid, plus an extra context string, as a JCE struct that is
 * tag-encoded, decoded, compared, printed and parcelled. The first three fields are required on
 * decoding and always written on encoding, while context at tag 3 is optional. Parcels reuse
 * writeTo and readFrom by carrying the encoded bytes as one array, so the parcel format follows
 * the tag layout exactly.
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

public class CommRequestHeader extends JceStruct
        implements Parcelable, Cloneable {
    public String appSign = "";
    public String appVer = "";
    public String appid = "";
    public String context = "";

    /**
     * Sends each "" initializer through its setter, so a new header starts with four empty strings
     * and encodes cleanly.
     */
    public CommRequestHeader() {
        setAppSign(this.appSign);
        setAppVer(this.appVer);
        setAppid(this.appid);
        setContext(this.context);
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

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * The exact class must match, so subclasses never compare equal. Then all four strings must
     * match under JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        CommRequestHeader header = (CommRequestHeader) other;
        return (JceUtil.equals(this.appSign, header.appSign)) && (JceUtil.equals(this.appVer, header.appVer)) && (JceUtil.equals(this.appid, header.appid)) && (JceUtil.equals(this.context, header.context));
    }

    /**
     * Uses the same four fields as equals, so equal headers hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appSign), JceUtil.hashCode(this.appVer), JceUtil.hashCode(this.appid), JceUtil.hashCode(this.context)});
    }

    /**
     * Returns whatever super.clone() produces. If CloneNotSupportedException is thrown, null is
     * returned and the assert fires only with assertions enabled.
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
     * appSign, appVer and appid are written without a null check, which matches their required
     * status in readFrom. Only context is skipped when null. Keep tags 0 to 3 aligned with
     * readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.appSign, 0);
        stream.write(this.appVer, 1);
        stream.write(this.appid, 2);
        if (this.context != null)
            stream.write(this.context, 3);
    }

    /**
     * Tags 0 to 2 are read with required = true, so the decoder treats their absence as an error
     * instead of falling back. context at tag 3 is optional and may be absent.
     */
    public void readFrom(JceInputStream stream) {
        setAppSign(stream.readString(0, true));
        setAppVer(stream.readString(1, true));
        setAppid(stream.readString(2, true));
        setContext(stream.readString(3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.appSign, "appSign");
        displayer.display(this.appVer, "appVer");
        displayer.display(this.appid, "appid");
        displayer.display(this.context, "context");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored. The parcel holds exactly one byte array containing the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<CommRequestHeader> CREATOR = new Parcelable.Creator<CommRequestHeader>() {
        public CommRequestHeader createFromParcel(Parcel parcel) {
            return readCommRequestHeaderFromParcel(parcel);
        }

        public CommRequestHeader[] newArray(int size) {
            return newCommRequestHeaderArray(size);
        }

        // Reads back the single byte array written by writeToParcel and decodes it into a new
        // header. The required tags 0 to 2 must therefore be present in those bytes.
        public CommRequestHeader readCommRequestHeaderFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CommRequestHeader header = new CommRequestHeader();
            header.readFrom(stream);
            return header;
        }

        public CommRequestHeader[] newCommRequestHeaderArray(int size) {
            return new CommRequestHeader[size];
        }
    };
}
