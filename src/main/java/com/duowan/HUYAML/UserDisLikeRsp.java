/*
 * Response message carrying one int result code, iRet, at JCE tag 0. writeTo always emits the
 * field. readFrom reads it as optional and keeps the current value when the tag is absent. For
 * Parcel transport, the JCE bytes travel as a single byte array that CREATOR decodes into a new
 * instance. equals, hashCode and display all rely on iRet alone.
 */
package com.duowan.HUYAML;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserDisLikeRsp extends JceStruct implements Parcelable, Cloneable
{
    public int iRet = 0;
  
    /**
     * Routes the initial value through the setter, so a new response starts with iRet 0.
     */
    public UserDisLikeRsp() {
        setIRet(iRet);
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }
  
    public boolean equals(Object myObj)
    {
        if (this == myObj)
          return true;
        if (null == myObj)
          return false;
        if (getClass() != myObj.getClass())
          return false;
        UserDisLikeRsp other = (UserDisLikeRsp)myObj;
        // Responses are equal only when they are of this exact class and carry the same result
        // code.
        return JceUtil.equals(this.iRet, other.iRet);
    }
  
    public int hashCode() {
        // With a single element, Arrays.hashCode yields 31 + JceUtil.hashCode(iRet); for example,
        // two responses with equal iRet hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }
  
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }
  
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
    }
  
    public void readFrom(JceInputStream _is) {
        // A missing tag 0 leaves the current iRet in place, which is 0 for a newly built response.
        setIRet(_is.read(iRet, 0, false));
    }
  
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UserDisLikeRsp> CREATOR = new Creator()
    {
        public UserDisLikeRsp createFromParcel(Parcel in) {
            return UserDisLikeRsp.createFromParcelData(in);
        }
  
        public UserDisLikeRsp[] newArray(int size) {
            return UserDisLikeRsp.createArray(size);
        }
    };

    protected static UserDisLikeRsp createFromParcelData(Parcel in)
    {
        // Must match writeToParcel, which writes exactly one byte array holding the encoded
        // struct.
        byte[] barrays = in.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(barrays);

        UserDisLikeRsp result = new UserDisLikeRsp();
        result.readFrom(jis);

        return result;
    }

    protected static UserDisLikeRsp[] createArray(int size) {
        return new UserDisLikeRsp[size];
    }
}
