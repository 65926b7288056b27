/*
 * Request carrying a UserId and a long lPid that can travel either as Jce bytes or inside an
 * Android Parcel. writeTo encodes tId at tag 0 and lPid at tag 1. writeToParcel wraps that
 * encoding in a single byte array, and CREATOR reverses it through fromParcel, which decodes the
 * array into a fresh instance via readFrom. Parceling therefore works only while writeTo and
 * readFrom agree on their tags.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetMatchPresenterListReq extends JceStruct implements Parcelable, Cloneable {

    static UserId defaultUserId;
    /**
     * Android calls this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<GetMatchPresenterListReq> CREATOR = new Creator<GetMatchPresenterListReq>() {
        public GetMatchPresenterListReq createFromParcel(Parcel in) {
            return GetMatchPresenterListReq.fromParcel(in);
        }

        public GetMatchPresenterListReq[] newArray(int size) {
            return GetMatchPresenterListReq.newArrayOf(size);
        }
    };

    /**
     * Expects exactly one byte array, as written by writeToParcel. The bytes are wrapped in a new
     * stream and decoded over a default-constructed object, so lPid stays 0 when tag 1 is missing.
     */
    private static GetMatchPresenterListReq fromParcel(Parcel in) {
        byte[] bufRequest = in.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(bufRequest);
        GetMatchPresenterListReq tRet = new GetMatchPresenterListReq();
        tRet.readFrom(jis);
        return tRet;
    }

    private static GetMatchPresenterListReq[] newArrayOf(int size) {
        return new GetMatchPresenterListReq[size];
    }

    public UserId tId = null;
    public long lPid = 0;


    /**
     * The setter calls write each field's initial value back, leaving tId null and lPid 0.
     */
    public GetMatchPresenterListReq() {

        this.setTId(tId);
        this.setLPid(lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {

        this.lPid = lPid;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetMatchPresenterListReq t = (GetMatchPresenterListReq) o;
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



        // Only tId is optional on the wire; lPid is written even when it is 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        } 



        _os.write(this.lPid, 1);

    }

    public void readFrom(JceInputStream _is) {

        if (defaultUserId == null) {
            defaultUserId = new com.duowan.HUYA.UserId();
        }
        // The shared defaultUserId is created once and acts only as the type template for decoding
        // tag 0.
        this.setTId((UserId) _is.read(defaultUserId, 0, false));



        this.setLPid(_is.read(this.lPid, 1, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }


    /**
     * The flag is ignored. Everything travels as one byte array, which createByteArray in
     * fromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flag) {
         JceOutputStream jos = new JceOutputStream();
         writeTo(jos);
         parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Zero declares that the parceled form holds no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    };
}
