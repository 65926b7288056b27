/*
 * Carries a request of a UserId and a long lPid, and converts it to and from JCE bytes under tags
 * 0 and 1. Parcel transfer wraps the same encoding in a byte array and decodes it again through
 * readFrom on a new instance.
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

public class GetPayLiveRoomInfoReq extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Tag 0; null until set or read, and writeTo skips it while null.
     */
    public UserId tId = null;

    /**
     * Tag 1; as a primitive it is always written, 0 included.
     */
    public long lPid = 0L;

    /**
     * Prototype UserId passed to the reader for tag 0, created on the first readFrom and then
     * shared by all instances.
     */
    static UserId defaultTId;

    /**
     * Reapplies the initializers through the setters, leaving tId null and lPid 0.
     */
    public GetPayLiveRoomInfoReq() {
        this.setTId(this.tId);
        this.setLPid(this.lPid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetPayLiveRoomInfoReq t = (GetPayLiveRoomInfoReq) o;
        // Both fields count, and a subclass instance never compares equal because of the getClass
        // test.
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal requests give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lPid)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone refers to the same UserId object as the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Written without a null check because a long can't be null.
        _os.write(this.lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        // Tag 0 is read as not required, with the shared prototype telling the reader which struct
        // to build.
        this.setTId((UserId) _is.read(defaultTId, 0, false));
        // The current lPid, 0 on a fresh instance, is passed along with tag 1, which is not
        // required.
        this.setLPid(_is.read(this.lPid, 1, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    /**
     * Write the current object to the Parcel.
     */
    @Override
    public void writeToParcel(Parcel _out, int flags) {
        // Encodes with writeTo and stores the bytes as one byte array; flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    /**
     * The interface must be included that the external class is implementing to
     * implement Parcelable protocol
     */
    public static final Parcelable.Creator<GetPayLiveRoomInfoReq> CREATOR =
            new Parcelable.Creator<GetPayLiveRoomInfoReq>() {

                /**
                 * Read and return the new Object from Parcel.
                 */
                public GetPayLiveRoomInfoReq readFromParcel(Parcel _in) {
                    // Must read exactly the byte array writeToParcel wrote, then decodes it into a
                    // new instance.
                    byte[] _ls = _in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(_ls);
                    GetPayLiveRoomInfoReq _o = new GetPayLiveRoomInfoReq();
                    _o.readFrom(_is);
                    return _o;
                }

                /**
                 * Create a new array of the Parcelable class.
                 */
                public GetPayLiveRoomInfoReq[] createArray(int size) {
                    return new GetPayLiveRoomInfoReq[size];
                }

                @Override
                public GetPayLiveRoomInfoReq[] newArray(int arg0) {
                    return createArray(arg0);
                }

                @Override
                public GetPayLiveRoomInfoReq createFromParcel(Parcel arg0) {
                    return readFromParcel(arg0);
                }

            };

    /**
     * Just return 0
     */
    @Override
    public int describeContents() {
        // Zero: no file descriptors in the contents.
        return 0;
    }
}
