/*
 * Wraps a single UserId as a request message and converts it to and from a tagged binary stream at
 * tag 0. It also goes to and from an Android Parcel that carries those bytes as one byte array. A
 * static UserId prototype is built on the first readFrom and is passed to the stream so it knows
 * what type to decode. equals, hashCode and display all use just this one field.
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

public class GetCloudGameBannerReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts as null, and a null id is left out of the encoded bytes entirely.
     */
    public UserId tId = null;
    /**
     * Shared by every instance and only passed to stream.read as the decoding prototype.
     */
    static UserId idTemplate;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetCloudGameBannerReq other = (GetCloudGameBannerReq) o;
            // Two requests are equal when JceUtil.equals holds for their ids; the getClass check
            // excludes subclasses.
            return !JceUtil.equals(this.tId, other.tId) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object cloned = null;

        try {
            // tId is not copied separately here; the copy is whatever the superclass clone
            // returns.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return cloned;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }

    }

    public GetCloudGameBannerReq() {
        this.setTId(this.tId);
    }

    public GetCloudGameBannerReq(UserId id) {
        this.setTId(id);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Built on the first decode and reused by every later one.
        if (null == idTemplate) {
            idTemplate = new UserId();
        }

        // Tag 0 is read as optional, and the decoded value is cast to UserId.
        this.setTId((UserId) stream.read(idTemplate, 0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel holds the encoding as one byte array, which CREATOR.parse reads back with
        // createByteArray.
        JceOutputStream buf = new JceOutputStream();
        this.writeTo(buf);
        out.writeByteArray(buf.toByteArray());
    }

    public static final Creator<GetCloudGameBannerReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return this.parse(in);
        }

        @Override
        public Object[] newArray(int size) {
            return this.arrayOf(size);
        }

        public GetCloudGameBannerReq parse(Parcel in) {
            // Wraps the single byte array in a fresh input stream and decodes it into a new
            // request with readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetCloudGameBannerReq req = new GetCloudGameBannerReq();
            req.readFrom(jis);
            return req;
        }

        public GetCloudGameBannerReq[] arrayOf(int size) {
            return new GetCloudGameBannerReq[size];
        }
    };

    public String className() {
        return "HUYA.GetCloudGameBannerReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCloudGameBannerReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId id) {
        this.tId = id;
    }
}
