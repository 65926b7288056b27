/*
 * Carries iCode at tag 0 and sMsg at tag 1 and encodes them to and from the JCE tagged form.
 * writeToParcel and CREATOR pass those same bytes through an Android Parcel as a single byte
 * array.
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

public class CGFavorCommentRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iCode;

    public String sMsg;

    public CGFavorCommentRsp()
    {
        iCode = 0;
        sMsg = "";
        setICode(iCode);
        setSMsg(sMsg);
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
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
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null != o && CGFavorCommentRsp.class == o.getClass())
        {
            CGFavorCommentRsp other = (CGFavorCommentRsp) o;
            return JceUtil.equals(iCode, other.iCode) && JceUtil.equals(sMsg, other.sMsg);
        }
        return false;
    }

    /**
     * With per-field hashes a for iCode and b for sMsg, Arrays.hashCode gives 31*(31*1+a)+b, that
     * is 961+31a+b. For example, a=1 and b=2 give 994.
     */
    public int hashCode()
    {
        int[] hash = new int[2];
        hash[0] = JceUtil.hashCode(iCode);
        hash[1] = JceUtil.hashCode(sMsg);
        return Arrays.hashCode(hash);
    }

    /**
     * Both tags are optional. If tag 0 is absent, iCode keeps its current value, which is 0 on a
     * fresh instance.
     */
    public void readFrom(JceInputStream _is)
    {
        setICode(_is.read(this.iCode, 0, false));
        setSMsg(_is.readString(1, false));
    }

    /**
     * iCode is always written, while a null sMsg leaves tag 1 out of the output.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iCode, 0);
        if (null != this.sMsg)
        {
            _os.write(this.sMsg, 1);
        }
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

    public static final Creator<CGFavorCommentRsp> CREATOR = new Creator<CGFavorCommentRsp>()
    {
        // Builds a fresh instance and fills it from the parcel's byte array through readFrom.
        public CGFavorCommentRsp createFromParcel(Parcel parcel)
        {
            byte[] val = parcel.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(val);
            CGFavorCommentRsp result = new CGFavorCommentRsp();
            result.readFrom(buffer);
            return result;
        }

        public CGFavorCommentRsp[] newArray(int i)
        {
            return new CGFavorCommentRsp[i];
        }
    };

}
