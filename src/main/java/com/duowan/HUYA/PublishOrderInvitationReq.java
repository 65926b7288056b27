/*
 * Request structure carrying a user id, presenter and customer uids and an order requirement,
 * encoded to and decoded from JCE tags 0 to 3. writeTo and readFrom must keep the same tag
 * numbers. The Parcelable path reuses them by storing the JCE bytes as one byte array, so a parcel
 * round trip runs writeTo, then readFrom on a fresh instance. equals, hashCode and display all
 * cover the same four fields.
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

public class PublishOrderInvitationReq extends JceStruct
        implements Parcelable, Cloneable {
    public UserId tId = null;

    public long lPresenterUid = 0L;

    public long lCustomerUid = 0L;

    public AccompanyOrderRequirement tRequirement = null;

    /**
     * Passes each field's initial value back through its setter, so a new instance starts with
     * null structs and zero uids.
     */
    public PublishOrderInvitationReq() {
        setTId(this.tId);
        setLPresenterUid(this.lPresenterUid);
        setLCustomerUid(this.lCustomerUid);
        setTRequirement(this.tRequirement);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setLCustomerUid(long lCustomerUid) {
        this.lCustomerUid = lCustomerUid;
    }

    public void setTRequirement(AccompanyOrderRequirement tRequirement) {
        this.tRequirement = tRequirement;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        PublishOrderInvitationReq other = (PublishOrderInvitationReq)o;
        // Two requests are equal only if they are the exact same class and all four fields match
        // through JceUtil.equals.
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lPresenterUid, other.lPresenterUid)) && (JceUtil.equals(this.lCustomerUid, other.lCustomerUid)) && (JceUtil.equals(this.tRequirement, other.tRequirement));
    }

    public int hashCode()
    {
        // Field hashes are combined in this order by Arrays.hashCode, so reordering the array
        // changes the resulting hash.
        int[] arrayOfInt = { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.tRequirement) };

        return Arrays.hashCode(arrayOfInt);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null struct fields are left out of the output, while both uids are always written, even
        // when zero.
        if (this.tId != null)
            _os.write(this.tId, 0);
        _os.write(this.lPresenterUid, 1);
        _os.write(this.lCustomerUid, 2);
        if (this.tRequirement != null)
            _os.write(this.tRequirement, 3);
    }

    /**
     * Shared, lazily created templates that tell the stream which struct type to decode for tags 0
     * and 3.
     */
    static UserId cache_tId;
    static AccompanyOrderRequirement cache_tRequirement;

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }

        // The false flag marks each tag as optional, so a missing tag does not make decoding fail.
        setTId((UserId)_is.read(cache_tId, 0, false));

        setLPresenterUid(_is.read(this.lPresenterUid, 1, false));

        setLCustomerUid(_is.read(this.lCustomerUid, 2, false));

        if (cache_tRequirement == null)
        {
            cache_tRequirement = new AccompanyOrderRequirement();
        }

        setTRequirement((AccompanyOrderRequirement)_is.read(cache_tRequirement, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");

        _ds.display(this.lPresenterUid, "lPresenterUid");

        _ds.display(this.lCustomerUid, "lCustomerUid");

        _ds.display(this.tRequirement, "tRequirement");
    }

    public void writeToParcel(Parcel _parcel, int flags)
    {
        // The parcel holds only the JCE encoding as one byte array, which fromParcel below reads
        // back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<PublishOrderInvitationReq> CREATOR = new Parcelable.Creator()
    {
        public PublishOrderInvitationReq fromParcel(Parcel _parcel)
        {
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            // Decoding goes into a fresh instance built by the no-argument constructor.
            PublishOrderInvitationReq _jceStruct = new PublishOrderInvitationReq();
            _jceStruct.readFrom(_is);

            return _jceStruct;
        }

        @Override
        public PublishOrderInvitationReq createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public PublishOrderInvitationReq[] newArray(int size) {
            // Delegates to createArray, which returns an array of the given size with every slot
            // null.
            return createArray(size);
        }

        public PublishOrderInvitationReq[] createArray(int size)
        {
            return new PublishOrderInvitationReq[size];
        }
    };
}
