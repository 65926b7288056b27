/*
 * Request holding one UserId, encoded as an optional JCE struct under tag 0 and carried across
 * Android Parcels as those same JCE bytes. writeTo and readFrom define the layout, and
 * writeToParcel and CREATOR only wrap them, so changing the tag in both changes both the wire and
 * the Parcel forms.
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
 * 获取用户的所有守护
 */
public class GetUserAllGuardianReq extends JceStruct implements Parcelable, Cloneable {
    
    /** 用户信息 */
    public UserId tId = null;

    /**
     * Reassigns tId its declared null, so a new request names no user until setTId or readFrom
     * sets one.
     */
    public GetUserAllGuardianReq() {
        setTId(tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GetUserAllGuardianReq other = (GetUserAllGuardianReq) obj;
        return (
                JceUtil.equals(tId, other.tId) );
    }

    @SuppressWarnings("unchecked")
    public int hashCode() {
        // The hash is 31 + JceUtil.hashCode(tId), using the same single field as equals.
        return Arrays.hashCode(new int[] { 
            JceUtil.hashCode(tId) });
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
        // A null tId writes nothing, which gives an empty stream; the read side treats tag 0 as
        // optional.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
    }

    /**
     * Static prototype shared by all instances, created once and passed to the stream so it knows
     * which struct type tag 0 holds.
     */
    static UserId cachedUserId;
    @Override
    public void readFrom(JceInputStream is) {
        if (null == cachedUserId) {
            cachedUserId = new UserId();
        }
        this.setTId((UserId) is.read(cachedUserId, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(tId, "tId");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<GetUserAllGuardianReq> CREATOR = new Parcelable.Creator<GetUserAllGuardianReq>()
    {
        public GetUserAllGuardianReq createFromParcel(Parcel _is)
        {
            return parseGuardianReqFromParcel(_is);
        }

        public GetUserAllGuardianReq[] newArray(int i)
        {
            return createGuardianReqArray(i);
        }

        public GetUserAllGuardianReq parseGuardianReqFromParcel(Parcel _is)
        {
            // Reads the byte array written by writeToParcel and decodes it into a new request.
            byte[] buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            GetUserAllGuardianReq _jst = new GetUserAllGuardianReq();
            _jst.readFrom(_jis);
            return _jst;
        }

        public GetUserAllGuardianReq[] createGuardianReqArray(int _size)
        {
            return new GetUserAllGuardianReq[_size];
        }
        
    };

    @Override
    public void writeToParcel(Parcel _os, int _flags)
    {
        // Serialises through writeTo so the Parcel bytes match the network encoding exactly.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte _jb[] = _jos.toByteArray();
        _os.writeByteArray(_jb);
    }
}
