/*
 * Request for box info naming a user, an lPid, a game id and a source type, written as JCE tags 0
 * to 3 in declaration order. Only tId can be absent on the wire. The three numbers are always
 * written, so a default request encodes just tags 1, 2 and 3, all holding zero. The Parcel form is
 * the same JCE bytes, decoded again through readFrom into a new instance.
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

public class GetUserBoxInfoReqV2 extends JceStruct implements Parcelable, Cloneable {
    
    public UserId tId = null;

    public long lPid = 0L;

    /** 游戏ID */
    public int iGameId = 0;

    /** 来源类型 */
    public int iFromType = 0;

    /**
     * Reassigns each declared default, so a new request starts with a null user and zeros.
     */
    public GetUserBoxInfoReqV2() {
        setTId(tId);
        setLPid(lPid);
        setIGameId(iGameId);
        setIFromType(iFromType);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GetUserBoxInfoReqV2 other = (GetUserBoxInfoReqV2) obj;
        // Compares all four fields through JceUtil.equals; hashCode folds the same four in the
        // same order, which keeps the two consistent.
        return (
                JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(lPid, other.lPid) &&
                JceUtil.equals(iGameId, other.iGameId) &&
                JceUtil.equals(iFromType, other.iFromType) );
    }

    @SuppressWarnings("unchecked")
    public int hashCode() {
        return Arrays.hashCode(new int[] { 
            JceUtil.hashCode(tId), 
            JceUtil.hashCode(lPid), 
            JceUtil.hashCode(iGameId), 
            JceUtil.hashCode(iFromType) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false; // will not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null tId is skipped, so tag 0 is simply absent from the stream.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
        // Numeric fields are written unconditionally in tag order 1, 2, 3, matching the reads in
        // readFrom.
        os.write(this.lPid, 1);
        os.write(this.iGameId, 2);
        os.write(this.iFromType, 3);
    }

    /**
     * Static UserId prototype shared by all instances; it is made on the first read so the stream
     * knows the struct type for tag 0.
     */
    static UserId cachedTId;
    @Override
    public void readFrom(JceInputStream is) {
        if (null == cachedTId) {
            cachedTId = new UserId();
        }
        this.setTId((UserId) is.read(cachedTId, 0, false));
        // Each primitive read passes the current value as its default, so a missing tag leaves the
        // field at 0.
        this.setLPid(is.read(this.lPid, 1, false));
        this.setIGameId(is.read(this.iGameId, 2, false));
        this.setIFromType(is.read(this.iFromType, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are printed in tag order, under the same names as the fields.
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(tId, "tId");
        _jd.display(lPid, "lPid");
        _jd.display(iGameId, "iGameId");
        _jd.display(iFromType, "iFromType");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<GetUserBoxInfoReqV2> CREATOR = new Parcelable.Creator<GetUserBoxInfoReqV2>()
    {
        public GetUserBoxInfoReqV2 createFromParcel(Parcel _is)
        {
            return parseBoxInfoReqFromParcel(_is);
        }

        public GetUserBoxInfoReqV2[] newArray(int i)
        {
            return createBoxInfoReqArray(i);
        }

        public GetUserBoxInfoReqV2 parseBoxInfoReqFromParcel(Parcel _is)
        {
            // Reverses writeToParcel: a single byte array that is decoded with readFrom.
            byte[] buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            GetUserBoxInfoReqV2 _jst = new GetUserBoxInfoReqV2();
            _jst.readFrom(_jis);
            return _jst;
        }

        public GetUserBoxInfoReqV2[] createBoxInfoReqArray(int _size)
        {
            return new GetUserBoxInfoReqV2[_size];
        }
        
    };

    @Override
    public void writeToParcel(Parcel _os, int _flags)
    {
        // Parcel bytes are exactly the writeTo output.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte _jb[] = _jos.toByteArray();
        _os.writeByteArray(_jb);
    }
}
