/*
 * Carries iCode at tag 0, sMsg at tag 1 and iCount at tag 2, encoding them to and from the JCE
 * tagged form. The first two tags match CGFavorCommentRsp, with iCount added at tag 2.
 * writeToParcel and CREATOR move the same bytes through an Android Parcel.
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

public class CGFavorMomentRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iCode;

    public String sMsg;

    public int iCount;

    /**
     * All three fields start at 0 or empty, and readFrom reuses those numeric values as fallbacks
     * for absent tags.
     */
    public CGFavorMomentRsp()
    {
        iCode = 0;
        sMsg = "";
        iCount = 0;
        setICode(iCode);
        setSMsg(sMsg);
        setICount(iCount);
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    public void setICount(int iCount)
    {
        this.iCount = iCount;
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
        _jd.display(iCode, "iCode");
        _jd.display(sMsg, "sMsg");
        _jd.display(iCount, "iCount");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Requires an exact class match, so a CGFavorCommentRsp with the same code and message
        // never equals this type.
        if (null != o && CGFavorMomentRsp.class == o.getClass())
        {
            CGFavorMomentRsp other = (CGFavorMomentRsp) o;
            return JceUtil.equals(iCode, other.iCode) && JceUtil.equals(sMsg, other.sMsg) && JceUtil.equals(iCount, other.iCount);
        }
        return false;
    }

    /**
     * Three per-field hashes a, b and c fold to 31*(31*(31+a)+b)+c, that is 29791+961a+31b+c,
     * wrapping on int overflow. For example, a=b=c=0 gives 29791.
     */
    public int hashCode()
    {
        int[] hash = new int[3];
        hash[0] = JceUtil.hashCode(iCode);
        hash[1] = JceUtil.hashCode(sMsg);
        hash[2] = JceUtil.hashCode(iCount);
        return Arrays.hashCode(hash);
    }

    /**
     * Tag 2 is optional, so bytes written with only tags 0 and 1 still decode, leaving iCount at
     * its current value.
     */
    public void readFrom(JceInputStream _is)
    {
        setICode(_is.read(this.iCode, 0, false));
        setSMsg(_is.readString(1, false));
        setICount(_is.read(this.iCount, 2, false));
    }

    /**
     * iCode and iCount are always written, and sMsg is written only when it is non-null.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iCode, 0);
        if (null != this.sMsg)
        {
            _os.write(this.sMsg, 1);
        }
        _os.write(this.iCount, 2);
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
     * Restores an instance from the byte array written by writeToParcel, decoding it into a
     * freshly constructed object.
     */
    public static final Creator<CGFavorMomentRsp> CREATOR = new Creator<CGFavorMomentRsp>()
    {
        public CGFavorMomentRsp createFromParcel(Parcel parcel)
        {
            byte[] val = parcel.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(val);
            CGFavorMomentRsp result = new CGFavorMomentRsp();
            result.readFrom(buffer);
            return result;
        }

        public CGFavorMomentRsp[] newArray(int i)
        {
            return new CGFavorMomentRsp[i];
        }
    };

}
