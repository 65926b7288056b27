/*
 * Holds signResult, returnCode, message and context as a JCE struct for tag encoding, decoding,
 * comparison, display and Android parcelling. Tags 0 to 2 are required when decoding and always
 * written when encoding, while context at tag 3 is optional. The parcel path stores the JCE bytes
 * as one array and rebuilds the header from them, so it relies on the same tag contract as writeTo
 * and readFrom.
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

public class CommResponseHeader extends JceStruct
        implements Parcelable, Cloneable {
    public int signResult = 0;
    public int returnCode = 0;
    public String message = "";
    public String context = "";

    /**
     * Applies the initializers through the setters, so a new header has signResult 0, returnCode 0
     * and two empty strings.
     */
    public CommResponseHeader() {
        setSignResult(this.signResult);
        setReturnCode(this.returnCode);
        setMessage(this.message);
        setContext(this.context);
    }

    public void setSignResult(int signResult) {
        this.signResult = signResult;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Only an object of the exact same class can be equal. All four fields are then compared with
     * JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        CommResponseHeader header = (CommResponseHeader) other;
        return (JceUtil.equals(this.signResult, header.signResult)) && (JceUtil.equals(this.returnCode, header.returnCode)) && (JceUtil.equals(this.message, header.message)) && (JceUtil.equals(this.context, header.context));
    }

    /**
     * Hashes the same four fields equals uses, so equal headers share a hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.signResult), JceUtil.hashCode(this.returnCode), JceUtil.hashCode(this.message), JceUtil.hashCode(this.context)});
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
     * The two ints and message are written unconditionally, matching their required status in
     * readFrom. message has no null guard here, while context is written only when non-null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.signResult, 0);
        stream.write(this.returnCode, 1);
        stream.write(this.message, 2);
        if (this.context != null)
            stream.write(this.context, 3);
    }

    /**
     * Tags 0 to 2 are required (true), so a stream lacking signResult, returnCode or message does
     * not decode with fallbacks. For the ints, the current field value is still passed as the
     * default argument. context is optional.
     */
    public void readFrom(JceInputStream stream) {
        setSignResult(stream.read(this.signResult, 0, true));
        setReturnCode(stream.read(this.returnCode, 1, true));
        setMessage(stream.readString(2, true));
        setContext(stream.readString(3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.signResult, "signResult");
        displayer.display(this.returnCode, "returnCode");
        displayer.display(this.message, "message");
        displayer.display(this.context, "context");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags are not used. The struct is JCE-encoded and stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<CommResponseHeader> CREATOR = new Parcelable.Creator<CommResponseHeader>() {
        public CommResponseHeader createFromParcel(Parcel parcel) {
            return readCommResponseHeaderFromParcel(parcel);
        }

        public CommResponseHeader[] newArray(int size) {
            return newCommResponseHeaderArray(size);
        }

        // Decodes the single byte array written by writeToParcel into a fresh header. Required
        // tags 0 to 2 must be present in those bytes.
        public CommResponseHeader readCommResponseHeaderFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CommResponseHeader header = new CommResponseHeader();
            header.readFrom(stream);
            return header;
        }

        public CommResponseHeader[] newCommResponseHeaderArray(int size) {
            return new CommResponseHeader[size];
        }
    };
}
