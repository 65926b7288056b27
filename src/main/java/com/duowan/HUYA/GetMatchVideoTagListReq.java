/*
 * Request carrying a UserId and a long lPid that can be encoded as Jce bytes or passed through an
 * Android Parcel. writeTo places tId at tag 0 and lPid at tag 1, and readFrom reads them back in
 * that order. writeToParcel stores the encoded bytes as one byte array; CREATOR hands it to
 * fromParcel, which wraps the array in a stream and runs readFrom on a new object. A change to a
 * tag on one side must be mirrored on the other.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetMatchVideoTagListReq extends JceStruct implements Parcelable, Cloneable {

    static UserId defaultUserId;
    /**
     * Android uses this to recreate instances from a Parcel and to build arrays of this type.
     */
    public static final Creator<GetMatchVideoTagListReq> CREATOR = new Creator<GetMatchVideoTagListReq>() {
        public GetMatchVideoTagListReq createFromParcel(Parcel in) {
            return GetMatchVideoTagListReq.fromParcel(in);
        }

        public GetMatchVideoTagListReq[] newArray(int size) {
            return GetMatchVideoTagListReq.newArrayOf(size);
        }
    };

    /**
     * Expects the one byte array that writeToParcel writes. A default-constructed instance
     * receives the decoded fields, so lPid remains 0 when tag 1 is absent.
     */
    private static GetMatchVideoTagListReq fromParcel(Parcel in) {
        byte[] bufRequest = in.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(bufRequest);
        GetMatchVideoTagListReq tRet = new GetMatchVideoTagListReq();
        tRet.readFrom(jis);
        return tRet;
    }

    private static GetMatchVideoTagListReq[] newArrayOf(int size) {
        return new GetMatchVideoTagListReq[size];
    }

    public UserId tId = null;
    public long lPid = 0;


    /**
     * The setters reassign each field's initial value, so a new request has tId null and lPid 0.
     */
    public GetMatchVideoTagListReq() {

        this.setTId(tId);
        this.setLPid(lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {

        this.lPid = lPid;
    }


    /**
     * Instances of a subclass never compare equal to this class, because the classes must match
     * exactly before fields are compared.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetMatchVideoTagListReq t = (GetMatchVideoTagListReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                 JceUtil.equals(this.lPid, t.lPid) 

        );
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                 JceUtil.hashCode(this.tId) 
                , 
                 JceUtil.hashCode(this.lPid) 

        });
    }

    public Object clone()  {

		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;


    }

    public void writeTo(JceOutputStream _os) {



        // tId is omitted when null, while lPid is always encoded.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        } 



        _os.write(this.lPid, 1);

    }

    public void readFrom(JceInputStream _is) {

        if (defaultUserId == null) {
            defaultUserId = new com.duowan.HUYA.UserId();
        }
        // The shared defaultUserId is built once and serves only as the type template for reading
        // tag 0 as optional.
        this.setTId((UserId) _is.read(defaultUserId, 0, false));



        // The existing lPid is the fallback, so a missing tag leaves the field unchanged.
        this.setLPid(_is.read(this.lPid, 1, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }


    /**
     * The flag is not consulted. The Jce bytes travel as one byte array, read back by
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flag) {
         JceOutputStream jos = new JceOutputStream();
         writeTo(jos);
         parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    };
}
