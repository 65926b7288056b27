/*
 * Response message holding a single int result code, iRet, at JCE tag 0. writeTo always emits the
 * field, because an int has no null state. readFrom reads it as optional and passes the current
 * value as the fallback. Parcel transport stores the JCE bytes as one byte array, and CREATOR
 * decodes that array into a new instance. equals and hashCode both depend only on iRet.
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

public class UploadUserFeatureRsp extends JceStruct implements Parcelable, Cloneable
{
    public int iRet = 0;
  
    /**
     * Re-assigns the initial value through the setter, so a fresh response holds iRet 0.
     */
    public UploadUserFeatureRsp() {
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
        UploadUserFeatureRsp other = (UploadUserFeatureRsp)myObj;
        // Two responses are equal exactly when their result codes match and both objects are of
        // this exact class.
        return JceUtil.equals(this.iRet, other.iRet);
    }
  
    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + JceUtil.hashCode(iRet).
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
        // If tag 0 is missing, the current iRet becomes the result; after construction that is 0.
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
        // Encodes through writeTo, so the Parcel form always agrees with the network form.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UploadUserFeatureRsp> CREATOR = new Creator()
    {
        public UploadUserFeatureRsp createFromParcel(Parcel in) {
            return UploadUserFeatureRsp.createFromParcelData(in);
        }
  
        public UploadUserFeatureRsp[] newArray(int size) {
            return UploadUserFeatureRsp.createArray(size);
        }
    };

    protected static UploadUserFeatureRsp createFromParcelData(Parcel in)
    {
        // Reads back the one byte array that writeToParcel wrote, then decodes it into a fresh
        // instance.
        byte[] barrays = in.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(barrays);

        UploadUserFeatureRsp result = new UploadUserFeatureRsp();
        result.readFrom(jis);

        return result;
    }

    protected static UploadUserFeatureRsp[] createArray(int size) {
        return new UploadUserFeatureRsp[size];
    }
}
