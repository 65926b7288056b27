/*
 * Request for a page of users who favored a moment, holding the caller identity tId, the moment id
 * lMomId and the cursor lLastId, encoded as Jce tags 0 to 2. lLastId defaults to -1 and is written
 * even when left unset, so the peer always receives a cursor value. tId is decoded through a
 * lazily built static UserId template. Parcels carry the Jce bytes as one array.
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

/**
 *  收藏列表请求
 */
public class FavorListReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decodes a request from the one byte array that writeToParcel stored.
     */
    public static final Creator<FavorListReq> CREATOR = new Creator() {
        @Override
        public FavorListReq createFromParcel(Parcel parcel) {
            return readReq(parcel);
        }

        @Override
        public FavorListReq[] newArray(int i) {
            return newReqArray(i);

        }


        public FavorListReq readReq(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            FavorListReq req = new FavorListReq();
            req.readFrom(jis);
            return req;
        }

        public FavorListReq[] newReqArray(int i) {
            return new FavorListReq[i];
        }


    };

    /**
     * 用户信息
     */
    public	UserId tId = null;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * 动态id
     */
    public	long lMomId = 0;

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    /**
     * 上一次请求最后一个收藏者id
     */
    public	long lLastId = -1;

    public void setLLastId(long lLastId) {
        this.lLastId = lLastId;
    }

    /**
     * The initial state is a null tId, moment 0 and cursor -1, reapplied through the setters.
     */
    public FavorListReq() {
        setTId(this.tId);
        setLMomId(this.lMomId);
        setLLastId(this.lLastId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        FavorListReq other = (FavorListReq)obj;
        return !(!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lMomId, other.lMomId) || !JceUtil.equals(this.lLastId, other.lLastId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.lLastId)});
    }

    public Object clone() {
        Object o;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
            o = null;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only tId is optional on output; lMomId and lLastId are always written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lMomId, 1);
        _os.write(this.lLastId, 2);
    }

    /**
     * UserId template shared by all requests and created on the first readFrom.
     */
    static UserId defaultId;


    public void readFrom(JceInputStream _is) {
        if(null == defaultId)
        {
            defaultId = new UserId();
        }
        setTId((UserId)_is.read(defaultId, 0, false));
        setLMomId(_is.read(this.lMomId, 1, false));
        // If tag 2 is absent the current lLastId is kept, so a fresh request reads back -1 rather
        // than 0.
        setLLastId(_is.read(this.lLastId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.lLastId, "lLastId");
    }

    @Override
    public void writeToParcel(Parcel p, int arg1)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Flags are unused; only the Jce bytes are stored.
        p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
