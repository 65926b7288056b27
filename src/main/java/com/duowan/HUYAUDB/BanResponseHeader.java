/*
 * Holds the outcome fields signResult, ipResult and returnCode together with the text fields
 * message and description as a JCE struct. writeTo and readFrom use tags 0 to 4 in field order.
 * Android parcels carry the struct as the byte array those methods produce, so the tag layout is
 * the one contract shared by the stream and parcel paths. The numeric fields default to 0 and the
 * strings to "".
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

public class BanResponseHeader extends JceStruct
        implements Parcelable, Cloneable {
    public int signResult = 0;
    public int ipResult = 0;
    public int returnCode = 0;
    public String message = "";
    public String description = "";

    /**
     * Routes the field initializers through the setters, so a fresh header has three zeros and two
     * empty strings.
     */
    public BanResponseHeader() {
        setSignResult(this.signResult);
        setIpResult(this.ipResult);
        setReturnCode(this.returnCode);
        setMessage(this.message);
        setDescription(this.description);
    }

    public void setSignResult(int signResult) {
        this.signResult = signResult;
    }

    public void setIpResult(int ipResult) {
        this.ipResult = ipResult;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Equality needs the exact runtime class and equal values in all five fields, compared through
     * JceUtil.equals for both the ints and the strings.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        BanResponseHeader header = (BanResponseHeader) other;
        return (JceUtil.equals(this.signResult, header.signResult)) && (JceUtil.equals(this.ipResult, header.ipResult)) && (JceUtil.equals(this.returnCode, header.returnCode)) && (JceUtil.equals(this.message, header.message)) && (JceUtil.equals(this.description, header.description));
    }

    /**
     * Folds the per-field hashes of the same five fields into Arrays.hashCode, keeping hashCode
     * consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.signResult), JceUtil.hashCode(this.ipResult), JceUtil.hashCode(this.returnCode), JceUtil.hashCode(this.message), JceUtil.hashCode(this.description)});
    }

    /**
     * Returns whatever super.clone() produces. On CloneNotSupportedException the result is null,
     * and the assert fails only when assertions are enabled.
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
     * The three ints are always written, because a primitive cannot be null. message and
     * description are written only when non-null, so a null string leaves tag 3 or 4 out of the
     * encoding.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.signResult, 0);
        stream.write(this.ipResult, 1);
        stream.write(this.returnCode, 2);
        if (this.message != null)
            stream.write(this.message, 3);
        if (this.description != null)
            stream.write(this.description, 4);
    }

    /**
     * Each int read passes the field's current value as the fallback, so a missing tag keeps 0
     * from construction. All tags are optional. For example, a stream holding only tag 2 = 5
     * decodes to signResult 0, ipResult 0, returnCode 5.
     */
    public void readFrom(JceInputStream stream) {
        setSignResult(stream.read(this.signResult, 0, false));
        setIpResult(stream.read(this.ipResult, 1, false));
        setReturnCode(stream.read(this.returnCode, 2, false));
        setMessage(stream.readString(3, false));
        setDescription(stream.readString(4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.signResult, "signResult");
        displayer.display(this.ipResult, "ipResult");
        displayer.display(this.returnCode, "returnCode");
        displayer.display(this.message, "message");
        displayer.display(this.description, "description");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags are unused. The struct is JCE-encoded and written as a single byte array, the form the
     * CREATOR below expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<BanResponseHeader> CREATOR = new Parcelable.Creator<BanResponseHeader>() {
        public BanResponseHeader createFromParcel(Parcel parcel) {
            return readBanResponseHeaderFromParcel(parcel);
        }

        public BanResponseHeader[] newArray(int size) {
            return newBanResponseHeaderArray(size);
        }

        // Reverses writeToParcel: it reads the byte array, wraps it in a new JceInputStream, and
        // decodes it into a freshly constructed header.
        public BanResponseHeader readBanResponseHeaderFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BanResponseHeader header = new BanResponseHeader();
            header.readFrom(stream);
            return header;
        }

        public BanResponseHeader[] newBanResponseHeaderArray(int size) {
            return new BanResponseHeader[size];
        }
    };
}
