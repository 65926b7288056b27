/*
 * Holds a request made of a user id, a long lPid and an int iGameId, and encodes them as JCE tags
 * 0, 1 and 2. The same tagged bytes serve JCE transport through writeTo and readFrom. They also
 * serve Android Parcel transfer, where they travel as a single byte array. equals, hashCode and
 * display cover the same three fields.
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

public class GetBarrageCopyAuthReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Shared template for reading tag 0, built on the first readFrom call by any instance.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lPid = 0;
    public int iGameId = 0;

    /**
     * Re-applies the field initializers through the setters, leaving null, 0 and 0.
     */
    public GetBarrageCopyAuthReq()
    {
        setTId(tId);
        setLPid(lPid);
        setIGameId(iGameId);
    }
    public void setTId(UserId tId)
    {
        this.tId = tId;
    }
    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }
    public void setIGameId(int iGameId)
    {
        this.iGameId = iGameId;
    }
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (null == obj || getClass()!=obj.getClass())
            return false;
        GetBarrageCopyAuthReq p = (GetBarrageCopyAuthReq)obj;
        return (JceUtil.equals(this.tId, p.tId) && JceUtil.equals(this.lPid, p.lPid) && JceUtil.equals(this.iGameId, p.iGameId));
    }

    public int hashCode()
    {
        // Hashes the same three fields that equals checks, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId)});
    }

    public Object clone() {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // tId is skipped when null, so only tags 1 and 2 are written in that case.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iGameId, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags are read with required set to false; a missing tag returns the value passed in, so
        // on a new object lPid and iGameId stay 0.
        setTId((UserId)_is.read(cache_tId, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setIGameId(_is.read(this.iGameId, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iGameId, "iGameId");
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetBarrageCopyAuthReq> CREATOR = new Parcelable.Creator<GetBarrageCopyAuthReq>() {
        @Override
        public GetBarrageCopyAuthReq[] newArray(int size) {
            return new GetBarrageCopyAuthReq[size];
        }

        @Override
        public GetBarrageCopyAuthReq createFromParcel(Parcel source) {
            // The fresh object starts from defaults, and readFrom then overwrites whichever tags
            // the byte array holds.
            GetBarrageCopyAuthReq t = new GetBarrageCopyAuthReq();
            byte[] body = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(body);
            t.readFrom(is);
            return t;
        }
    };
    public int describeContents() {
        return 0;
    }
}
