/*
 * Carries a UserId at tag 0, two strings at tags 1 and 2 and two ints at tags 3 and 4, and encodes
 * them to and decodes them from the JCE tagged binary form. writeTo and readFrom must agree on
 * these tag numbers. writeToParcel and CREATOR carry the same bytes through an Android Parcel. The
 * static defaultTId is built lazily on the first decode and shared by every instance as the
 * template for reading tag 0.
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

public class CGFavorCommentReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Null until the first readFrom call on any instance. After that, the same object is reused
     * for every decode of tag 0.
     */
    public static UserId defaultTId;

    public UserId tId;

    public String sComId;

    public String sMomId;

    public int iOp;

    public int iUserType;

    /**
     * tId starts null, so a new request writes no tag 0 until setTId supplies a UserId.
     */
    public CGFavorCommentReq()
    {
        tId = null;
        sComId = "";
        sMomId = "";
        iOp = 0;
        iUserType = 0;
        setTId(null);
        setSComId(sComId);
        setSMomId(sMomId);
        setIOp(iOp);
        setIUserType(iUserType);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setSComId(String sComId)
    {
        this.sComId = sComId;
    }

    public void setSMomId(String sMomId)
    {
        this.sMomId = sMomId;
    }

    public void setIOp(int iOp)
    {
        this.iOp = iOp;
    }

    public void setIUserType(int iUserType)
    {
        this.iUserType = iUserType;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ce)
        {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display(tId, "tId");
        _jd.display(sComId, "sComId");
        _jd.display(sMomId, "sMomId");
        _jd.display(iOp, "iOp");
        _jd.display(iUserType, "iUserType");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Only an exact class match qualifies, and all five fields must then match through
        // JceUtil.equals.
        if (null != o && CGFavorCommentReq.class == o.getClass())
        {
            CGFavorCommentReq other = (CGFavorCommentReq) o;
            return JceUtil.equals(tId, other.tId) && JceUtil.equals(sComId, other.sComId) && JceUtil.equals(sMomId, other.sMomId) && JceUtil.equals(iOp, other.iOp) && JceUtil.equals(iUserType, other.iUserType);
        }
        return false;
    }

    public int hashCode()
    {
        int[] hash = new int[5];
        hash[0] = JceUtil.hashCode(tId);
        hash[1] = JceUtil.hashCode(sComId);
        hash[2] = JceUtil.hashCode(sMomId);
        hash[3] = JceUtil.hashCode(iOp);
        hash[4] = JceUtil.hashCode(iUserType);
        return Arrays.hashCode(hash);
    }

    /**
     * Every tag is optional. When tag 3 or 4 is absent, iOp or iUserType falls back to its current
     * value.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultTId)
        {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        setSComId(_is.readString(1, false));
        setSMomId(_is.readString(2, false));
        setIOp(_is.read(this.iOp, 3, false));
        setIUserType(_is.read(this.iUserType, 4, false));
    }

    /**
     * A null tId, sComId or sMomId is left out of the output, while tags 3 and 4 are always
     * written, even when 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        if (null != this.sComId)
        {
            _os.write(this.sComId, 1);
        }
        if (null != this.sMomId)
        {
            _os.write(this.sMomId, 2);
        }
        _os.write(this.iOp, 3);
        _os.write(this.iUserType, 4);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes the byte array that writeToParcel stored into a fresh instance, so fields missing
     * from the bytes keep the constructor's defaults.
     */
    public static final Creator<CGFavorCommentReq> CREATOR = new Creator<CGFavorCommentReq>()
    {
        public CGFavorCommentReq createFromParcel(Parcel parcel)
        {
            byte[] val = parcel.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(val);
            CGFavorCommentReq result = new CGFavorCommentReq();
            result.readFrom(buffer);
            return result;
        }

        public CGFavorCommentReq[] newArray(int i)
        {
            return new CGFavorCommentReq[i];
        }
    };

}
