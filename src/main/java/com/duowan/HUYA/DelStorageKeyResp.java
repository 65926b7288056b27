/*
 * Wraps a single common response header at tag 0 and converts it between JCE tagged bytes and
 * Android parcels. Parcelling goes through the same encoder: writeToParcel serialises with writeTo
 * and stores one byte array, and CREATOR reads that array back and decodes it with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DelStorageKeyResp extends JceStruct implements Parcelable, Cloneable {
    // Template instance used when reading tag 0
    static ExtCommonResponse cache_response;
    /**
     * Expects the parcel's next item to be the byte array written by writeToParcel. Whatever array
     * is found there is decoded as JCE bytes.
     */
    public static final Parcelable.Creator<DelStorageKeyResp> CREATOR = new Parcelable.Creator<DelStorageKeyResp>() {
        public DelStorageKeyResp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            DelStorageKeyResp resp = new DelStorageKeyResp();
            resp.readFrom(stream);
            return resp;
        }

        public DelStorageKeyResp[] newArray(int size) {
            return new DelStorageKeyResp[size];
        }
    };
    public ExtCommonResponse response = null;

    public DelStorageKeyResp() {
        this.setResponse(this.response);
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    /**
     * Equality depends only on response, compared with JceUtil.equals, and requires exactly the
     * same runtime class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                if (this.getClass() == o.getClass()) {
                    DelStorageKeyResp other = (DelStorageKeyResp) o;
                    if (JceUtil.equals(this.response, other.response)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.response);
        return result;
    }

    /**
     * On CloneNotSupportedException the copy stays null, so callers get null when assertions are
     * disabled.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    /**
     * When response is null, nothing is written and the encoded struct has no fields.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.response != null) {
            stream.write(this.response, 0);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Built on the first decode and then shared by all instances as the template for tag 0.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.setResponse((ExtCommonResponse) stream.read(cache_response, 0, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.response, "response");
    }

    /**
     * The parcel receives only the encoded bytes, so reading them back must go through CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
