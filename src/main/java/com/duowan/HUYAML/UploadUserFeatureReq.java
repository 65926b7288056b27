/*
 * Request message that carries a user identity and a string-to-string parameter map in JCE tagged
 * form. writeTo emits tId at tag 0 and vParam at tag 1 and skips either one when it is null.
 * readFrom reads both tags as optional, so a message that lacks either one still decodes. Parcel
 * transport wraps the same encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR rebuilds an instance by decoding that array. equals, hashCode and display all cover both
 * fields.
 */
package com.duowan.HUYAML;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UploadUserFeatureReq extends JceStruct implements Parcelable, Cloneable
{
    public UserId tId = null;
    public Map<String, String> vParam = null;
  
    /**
     * Passes the initialiser values back through the setters, so a new request starts with both
     * fields null.
     */
    public UploadUserFeatureReq() {
        setTId(tId);
        setVParam(vParam);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setVParam(Map<String, String> vParam)
    {
      this.vParam = vParam;
    }
  
    public boolean equals(Object myObj)
    {
        if (this == myObj)
          return true;
        if (null == myObj)
          return false;
        if (getClass() != myObj.getClass())
          return false;
        UploadUserFeatureReq other = (UploadUserFeatureReq)myObj;
        // The getClass check above means a subclass instance never equals an UploadUserFeatureReq,
        // even with matching fields.
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.vParam, other.vParam));
    }
  
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1, using the same fields that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vParam)});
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
        // A null field is left out of the output, which is why readFrom treats tags 0 and 1 as
        // optional.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.vParam != null) {
            _os.write(this.vParam, 1);
        }
    }
  
    /**
     * These samples are shared by all instances, are built on the first readFrom, and only tell
     * the reader what type each tag holds.
     */
    static UserId defaultTId;
    static Map<String, String> defaultVParam;
  
    public void readFrom(JceInputStream _is) {
        if(defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId)_is.read(defaultTId, 0, false));
        if(defaultVParam == null) {
            defaultVParam = new HashMap<String, String>();
            // The single entry tells the reader that tag 1 holds a map with String keys and String
            // values.
            defaultVParam.put("", "");
        }
        setVParam((Map)_is.read(defaultVParam, 1, false));
    }
  
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vParam, "vParam");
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

    public static final Creator<UploadUserFeatureReq> CREATOR = new Creator()
    {
        public UploadUserFeatureReq createFromParcel(Parcel in) {
            return UploadUserFeatureReq.createFromParcelData(in);
        }
  
        public UploadUserFeatureReq[] newArray(int size) {
            return UploadUserFeatureReq.createArray(size);
        }
    };

    protected static UploadUserFeatureReq createFromParcelData(Parcel in)
    {
        // This must mirror writeToParcel, which writes one byte array holding the whole JCE
        // encoding.
        byte[] barrays = in.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(barrays);

        UploadUserFeatureReq result = new UploadUserFeatureReq();
        result.readFrom(jis);

        return result;
    }

    protected static UploadUserFeatureReq[] createArray(int size) {
        return new UploadUserFeatureReq[size];
    }
}
