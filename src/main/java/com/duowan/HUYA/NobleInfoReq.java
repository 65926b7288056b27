/*
 * Holds a request made of a user identity, a no-cache flag and a numeric uid, and encodes it as
 * JCE tagged fields 0, 1 and 2. writeTo and readFrom must keep the same tag numbers, and readFrom
 * treats every tag as optional. Android parceling reuses this encoding: writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR decodes them into a new instance through readFrom.
 * equals and hashCode both cover all three fields through JceUtil.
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

public class NobleInfoReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tUserId = null;
    public int iNoCache = 0;
    public long lUid = 0;

    /**
     * Passes the field defaults through the setters, so a new instance starts with a null tUserId
     * and zero for both numbers.
     */
    public NobleInfoReq() {
        setTUserId(this.tUserId);
        setINoCache(this.iNoCache);
        setLUid(this.lUid);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setINoCache(int iNoCache) {
        this.iNoCache = iNoCache;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            NobleInfoReq other = (NobleInfoReq) o;
            // True only when tUserId, iNoCache and lUid all match.
            return !JceUtil.equals(this.tUserId, other.tUserId) || !JceUtil.equals(this.iNoCache, other.iNoCache) || !JceUtil.equals(this.lUid, other.lUid) ? false : true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iNoCache), JceUtil.hashCode(this.lUid)});
    }

    public Object clone() {
        Object cloned = null;

        try {
            // Delegates to the superclass clone; if it throws, the result is null when assertions
            // are off.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return cloned;
    }

    public void writeTo(JceOutputStream stream) {
        // Tag 0 is written only for a non-null tUserId, while tags 1 and 2 are always written.
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.iNoCache, 1);
        stream.write(this.lUid, 2);
    }

    // Template instance passed to the stream when reading tUserId.
    static UserId cachedUserId;

    public void readFrom(JceInputStream stream) {
        // Creates the template once and reuses it for every later decode.
        if (cachedUserId == null)
            cachedUserId = new UserId();
        this.setTUserId((UserId) stream.read(cachedUserId, 0, false));
        // The current field values go in as the fallback for absent tags.
        this.setINoCache(stream.read(this.iNoCache, 1, false));
        this.setLUid(stream.read(this.lUid, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.iNoCache, "iNoCache");
        displayer.display(this.lUid, "lUid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Ignores flags; the whole parcel payload is the writeTo output.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<NobleInfoReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public NobleInfoReq parseFromParcel(Parcel parcel) {
            // Reverses writeToParcel by reading the byte array and decoding it into a fresh
            // instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NobleInfoReq model = new NobleInfoReq();
            model.readFrom(stream);
            return model;
        }

        public NobleInfoReq[] createArray(int size) {
            return new NobleInfoReq[size];
        }
    };
}
