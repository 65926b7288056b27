/*
 * Holds a single int result, iAuthRes, and carries it as JCE tag 0, both in JCE streams and inside
 * an Android Parcel as one encoded byte array.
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

public class GetBarrageCopyAuthRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Starts at 0, which is also what readFrom leaves on a new object when tag 0 is absent from
     * the input.
     */
    public int iAuthRes = 0;

    public GetBarrageCopyAuthRsp()
    {
        setIAuthRes(iAuthRes);
    }
    public void setIAuthRes(int iAuthRes)
    {
        this.iAuthRes = iAuthRes;
    }
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (null == obj || getClass()!=obj.getClass())
            return false;
        GetBarrageCopyAuthRsp p = (GetBarrageCopyAuthRsp)obj;
        return (JceUtil.equals(this.iAuthRes, p.iAuthRes));
    }

    public int hashCode()
    {
        // A one-element array under Arrays.hashCode yields 31 plus the field hash, so a JceUtil
        // hash of h becomes 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAuthRes)});
    }

    public Object clone() {
        Object o = null;
        try
        {
            // Object.clone is shallow, but with one int field the copy is fully independent.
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
        // Always written, even when 0, since a primitive field has no null case to skip.
        _os.write(this.iAuthRes, 0);
    }


    public void readFrom(JceInputStream _is)
    {
        setIAuthRes(_is.read(this.iAuthRes, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iAuthRes, "iAuthRes");
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // describeContents returns 0 and flags are unused; the whole state travels in this one
        // byte array.
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetBarrageCopyAuthRsp> CREATOR = new Parcelable.Creator<GetBarrageCopyAuthRsp>() {
        @Override
        public GetBarrageCopyAuthRsp[] newArray(int size) {
            return new GetBarrageCopyAuthRsp[size];
        }

        @Override
        public GetBarrageCopyAuthRsp createFromParcel(Parcel source) {
            GetBarrageCopyAuthRsp t = new GetBarrageCopyAuthRsp();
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
