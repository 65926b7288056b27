/*
 * Holds a Jce struct of a UserId, the string sAction, the long lPresenterUid and the ints
 * iPlatform and iWapPreloading under tags 0 to 4. writeTo puts the fields into a Jce stream,
 * skipping null references, and readFrom reads each tag back as optional, so both must keep the
 * same numbering. Parcel support stores the same Jce bytes as one byte array, and the Creator
 * rebuilds a new instance by decoding them. equals and hashCode cover all five fields.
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

public class GetMLiveShareInfoReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public String sAction = "";
    public long lPresenterUid = 0;
    public int iPlatform = 0;
    public int iWapPreloading = 0;

    /**
     * Defaults after construction are a null tId, an empty sAction and zero for the three numbers.
     */
    public GetMLiveShareInfoReq() {
        setTId(this.tId);
        setSAction(this.sAction);
        setLPresenterUid(this.lPresenterUid);
        setIPlatform(this.iPlatform);
        setIWapPreloading(this.iWapPreloading);
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public void setSAction(String sAction2) {
        this.sAction = sAction2;
    }

    public void setLPresenterUid(long lPresenterUid2) {
        this.lPresenterUid = lPresenterUid2;
    }

    public void setIPlatform(int iPlatform2) {
        this.iPlatform = iPlatform2;
    }

    public void setIWapPreloading(int iWapPreloading2) {
        this.iWapPreloading = iWapPreloading2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMLiveShareInfoReq other = (GetMLiveShareInfoReq) o;
        // All five fields must match through JceUtil.equals for two instances to be equal.
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.iPlatform, other.iPlatform) && JceUtil.equals(this.iWapPreloading, other.iWapPreloading)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is built from the same five fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iPlatform), JceUtil.hashCode(this.iWapPreloading)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // tId and sAction are written only when non-null; the three numeric fields are always
        // written, so a zero iPlatform still appears at tag 3.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sAction != null) {
            _os.write(this.sAction, 1);
        }
        _os.write(this.lPresenterUid, 2);
        _os.write(this.iPlatform, 3);
        _os.write(this.iWapPreloading, 4);
    }

    // Lazily built prototype that tells the Jce reader which type to decode.
    static UserId defaultUserId;

    public void readFrom(JceInputStream _is) {
        // The UserId prototype is created on the first decode and shared by all instances; it
        // tells the reader which struct to build for tag 0.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTId((UserId) _is.read(defaultUserId, 0, false));
        setSAction(_is.readString(1, false));
        // Each numeric read is given the field's current value as its fallback for a missing tag.
        setLPresenterUid(_is.read(this.lPresenterUid, 2, false));
        setIPlatform(_is.read(this.iPlatform, 3, false));
        setIWapPreloading(_is.read(this.iWapPreloading, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.iPlatform, "iPlatform");
        _ds.display(this.iWapPreloading, "iWapPreloading");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused; the Parcel holds the writeTo bytes as a single byte array.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        parcel.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<GetMLiveShareInfoReq> CREATOR = new Creator<GetMLiveShareInfoReq>() {
        public GetMLiveShareInfoReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetMLiveShareInfoReq[] newArray(int i) {
            return newReqArray(i);
        }

        // Reverses writeToParcel by wrapping the stored byte array in a Jce stream and decoding it
        // into a new instance.
        public GetMLiveShareInfoReq readFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.warp(b);
            GetMLiveShareInfoReq result = new GetMLiveShareInfoReq();
            result.readFrom(_ois);
            return result;
        }

        public GetMLiveShareInfoReq[] newReqArray(int size) {
            return new GetMLiveShareInfoReq[size];
        }
    };
}
