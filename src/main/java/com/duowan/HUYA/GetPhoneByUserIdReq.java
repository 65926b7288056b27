/*
 * Carries a request of a CommRequestHeader and a long lUid, and converts it to and from JCE bytes
 * under tags 0 and 1. Parcel transfer stores that encoding as a byte array and decodes it back
 * through readFrom on a new instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYAUDB.CommRequestHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPhoneByUserIdReq extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Tag 0; null until set or read, and not written while null.
     */
    public CommRequestHeader header = null;

    /**
     * Tag 1; always written, 0 included.
     */
    public long lUid = 0L;

    /**
     * Prototype header passed to the reader for tag 0; created on the first readFrom and shared by
     * all instances from then on.
     */
    static CommRequestHeader defaultHeader;

    /**
     * Reapplies the initializers through the setters, so header starts null and lUid 0.
     */
    public GetPhoneByUserIdReq() {
        this.setHeader(this.header);
        this.setLUid(this.lUid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetPhoneByUserIdReq t = (GetPhoneByUserIdReq) o;
        // Both fields must match, and the getClass test keeps subclass instances unequal.
        return (JceUtil.equals(this.header, t.header))
                && (JceUtil.equals(this.lUid, t.lUid));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, in the same order, so equal requests hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.header),
                JceUtil.hashCode(this.lUid)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the header object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void setHeader(CommRequestHeader header) {
        this.header = header;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.header) {
            _os.write(this.header, 0);
        }
        // Written without a check because a long can't be null.
        _os.write(this.lUid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == defaultHeader) {
            defaultHeader = new CommRequestHeader();
        }
        // The shared prototype tells the reader which struct to build for tag 0, which is not
        // required.
        this.setHeader((CommRequestHeader) _is.read(defaultHeader, 0, false));
        // The current lUid, 0 on a fresh instance, goes in with tag 1, which is not required.
        this.setLUid(_is.read(this.lUid, 1, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.lUid, "lUid");
    }

    /**
     * Write the current object to the Parcel.
     */
    @Override
    public void writeToParcel(Parcel _out, int flags) {
        // Encodes through writeTo and stores the bytes as one byte array; flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    /**
     * The interface must be included that the external class is implementing to
     * implement Parcelable protocol
     */
    public static final Parcelable.Creator<GetPhoneByUserIdReq> CREATOR =
            new Parcelable.Creator<GetPhoneByUserIdReq>() {

                /**
                 * Read and return the new Object from Parcel.
                 */
                public GetPhoneByUserIdReq readFromParcel(Parcel _in) {
                    // Reads back exactly the byte array writeToParcel stored, then fills a new
                    // instance through readFrom.
                    byte[] _ls = _in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(_ls);
                    GetPhoneByUserIdReq _o = new GetPhoneByUserIdReq();
                    _o.readFrom(_is);
                    return _o;
                }

                /**
                 * Create a new array of the Parcelable class.
                 */
                public GetPhoneByUserIdReq[] createArray(int size) {
                    return new GetPhoneByUserIdReq[size];
                }

                @Override
                public GetPhoneByUserIdReq[] newArray(int arg0) {
                    // Delegates to createArray, which returns an array of nulls.
                    return createArray(arg0);
                }

                @Override
                public GetPhoneByUserIdReq createFromParcel(Parcel arg0) {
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
