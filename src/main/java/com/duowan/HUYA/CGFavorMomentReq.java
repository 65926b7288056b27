/*
 * Carries a UserId at tag 0, a string at tag 1 and two ints at tags 2 and 3, converting them to
 * and from the JCE tagged form. The layout matches CGFavorCommentReq except that one string field
 * is absent, so iOp and iUserType sit at tags 2 and 3 instead of 3 and 4. The lazily created
 * static defaultTId is shared by all instances as the template for decoding tag 0. The Parcelable
 * methods wrap the same JCE bytes.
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

public class CGFavorMomentReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Assigned only in readFrom, the first time any instance decodes. Later decodes reuse it.
     */
    public static UserId defaultTId;

    public UserId tId;

    public String sMomentId;

    public int iOp;

    public int iUserType;

    
    public CGFavorMomentReq()
    {
        tId = null;
        sMomentId = "";
        iOp = 0;
        iUserType = 0;
        setTId(null);
        setSMomentId(sMomentId);
        setIOp(iOp);
        setIUserType(iUserType);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setSMomentId(String sMomentId)
    {
        this.sMomentId = sMomentId;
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
        _jd.display(sMomentId, "sMomentId");
        _jd.display(iOp, "iOp");
        _jd.display(iUserType, "iUserType");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null != o && CGFavorMomentReq.class == o.getClass())
        {
            CGFavorMomentReq other = (CGFavorMomentReq) o;
            return JceUtil.equals(tId, other.tId) && JceUtil.equals(sMomentId, other.sMomentId) && JceUtil.equals(iOp, other.iOp) && JceUtil.equals(iUserType, other.iUserType);
        }
        return false;
    }

    /**
     * Folds four per-field hashes in tag order with Arrays.hashCode, so the position of each hash
     * affects the result. Swapping the values of iOp and iUserType generally changes the hash.
     */
    public int hashCode()
    {
        int[] hash = new int[4];
        hash[0] = JceUtil.hashCode(tId);
        hash[1] = JceUtil.hashCode(sMomentId);
        hash[2] = JceUtil.hashCode(iOp);
        hash[3] = JceUtil.hashCode(iUserType);
        return Arrays.hashCode(hash);
    }

    /**
     * Tags here differ from the comment request: iOp is read at tag 2 and iUserType at tag 3.
     * writeTo must keep these same numbers for a round trip to restore the fields.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultTId)
        {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        setSMomentId(_is.readString(1, false));
        setIOp(_is.read(this.iOp, 2, false));
        setIUserType(_is.read(this.iUserType, 3, false));
    }

    /**
     * Skips a null tId or sMomentId, while iOp and iUserType are written every time.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        if (null != this.sMomentId)
        {
            _os.write(this.sMomentId, 1);
        }
        _os.write(this.iOp, 2);
        _os.write(this.iUserType, 3);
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
     * Restores an instance by decoding the byte array from writeToParcel into a newly constructed
     * object, so absent tags keep their defaults.
     */
    public static final Creator<CGFavorMomentReq> CREATOR = new Creator<CGFavorMomentReq>()
    {
        public CGFavorMomentReq createFromParcel(Parcel parcel)
        {
            byte[] val = parcel.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(val);
            CGFavorMomentReq result = new CGFavorMomentReq();
            result.readFrom(buffer);
            return result;
        }

        public CGFavorMomentReq[] newArray(int i)
        {
            return new CGFavorMomentReq[i];
        }
    };

}
