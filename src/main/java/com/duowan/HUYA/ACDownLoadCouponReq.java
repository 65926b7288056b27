/*
 * Carries a request made of a UserId struct, a long and a group string, encoded in the JCE tagged
 * format under tags 0, 1 and 2. writeTo and readFrom must keep the same tag numbers, because bytes
 * written by one are decoded by the other. The Parcelable methods wrap that same encoding in one
 * byte array so an instance can travel in a Parcel. tIdCache is static and shared by every
 * instance while tag 0 is decoded.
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

public class ACDownLoadCouponReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public long lCid = 0;
    public String sGroupId = "";

    /**
     * Each setter receives the field's own initializer, so a new instance keeps tId null, lCid 0
     * and sGroupId empty.
     */
    public ACDownLoadCouponReq() {
        setTId(this.tId);
        setLCid(this.lCid);
        setSGroupId(this.sGroupId);
    }

    public void setTId(UserId varTId) {
        this.tId = varTId;
    }

    public void setLCid(long varLCid) {
        this.lCid = varLCid;
    }

    public void setSGroupId(String varSGroupId) {
        this.sGroupId = varSGroupId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ACDownLoadCouponReq that = (ACDownLoadCouponReq) o;
        // All three fields must match; the getClass check above means a subclass instance is never
        // equal to this one.
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lCid, that.lCid) && JceUtil.equals(this.sGroupId, that.sGroupId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lCid), JceUtil.hashCode(this.sGroupId)});
    }

    /**
     * Object.clone copies fields shallowly, so the clone and the original share one UserId object.
     * The catch cannot run while the class implements Cloneable; if it did, the assert fires only
     * with assertions enabled and null is returned.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Null object fields are left out of the stream rather than written; lCid is a primitive and
     * is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lCid, 1);
        if (this.sGroupId != null) {
            _os.write(this.sGroupId, 2);
        }
    }

    /**
     * Created lazily on the first readFrom and then shared by every instance, with no locking.
     */
    static UserId tIdCache;

    public void readFrom(JceInputStream _is) {
        if (tIdCache == null) {
            tIdCache = new UserId();
        }
        // The shared cache tells the reader to decode tag 0 as a UserId; false marks the field as
        // not required.
        setTId((UserId) _is.read((JceStruct) tIdCache, 0, false));

        setLCid(_is.read(lCid, 1, false));

        setSGroupId(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lCid, "lCid");
        _ds.display(this.sGroupId, "sGroupId");
    }

    /**
     * The flags argument is ignored and the whole struct goes into the parcel as one byte array,
     * which parseParcel reads back with createByteArray, so the two must stay paired.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACDownLoadCouponReq> CREATOR = new Creator<ACDownLoadCouponReq>() {
            @Override
            public ACDownLoadCouponReq createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            // Fills a fresh instance through readFrom, so parcel decoding follows exactly the tags
            // that writeTo used.
            public ACDownLoadCouponReq parseParcel(Parcel source) {
                byte[] byteData = source.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(byteData);
                ACDownLoadCouponReq result = new ACDownLoadCouponReq();
                result.readFrom(jis);
                return result;
            }

            @Override
            public ACDownLoadCouponReq[] newArray(int size) {
                return createArray(size);
            }

            // The returned slots are all null.
            public ACDownLoadCouponReq[] createArray(int size) {
                return new ACDownLoadCouponReq[size];
            }
        };
}
