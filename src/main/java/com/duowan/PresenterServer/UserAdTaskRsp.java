/*
 * Carries an ad-task response, a numeric code and a message, in the Jce tagged format, and passes
 * it over Android parcels as the encoded bytes. writeToParcel stores the output of writeTo as a
 * single byte array, and CREATOR decodes that array with readFrom into a new default instance. The
 * tags, 0 for code and 1 for message, must therefore match in both methods.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserAdTaskRsp extends JceStruct implements Cloneable,Parcelable {

    public final static Creator<UserAdTaskRsp> CREATOR = new Creator<UserAdTaskRsp>() {
        @Override
        public UserAdTaskRsp createFromParcel(Parcel parcel) {
            byte [] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            UserAdTaskRsp st = new UserAdTaskRsp();
            st.readFrom(is);
            return st;
        }

        @Override
        public UserAdTaskRsp[] newArray(int i) {
            return new UserAdTaskRsp[i];
        }
    };

    public int code=0;
    public String message="";

    public UserAdTaskRsp()
    {
        setCode(code);
        setMessage(message);
    }

    public void setCode(int i)
    {
        code=i;
    }
    public void setMessage(String s)
    {
        message=s;
    }
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {

        }
        return o;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(this.code, "code");	_ds.display(this.message, "message");
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (UserAdTaskRsp.class != obj.getClass()) return false;
        UserAdTaskRsp other = (UserAdTaskRsp) obj;
        return (		JceUtil.equals(this.code, other.code) && 		JceUtil.equals(this.message, other.message) 		);
    }

    /**
     * Combines the per-field JceUtil hashes with Arrays.hashCode, so two objects with equal code
     * and message get equal hashes, which matches equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message)});
    }

    public void writeTo(JceOutputStream _os)
    {
        // code is always written because an int cannot be null, while message is skipped when it
        // is null.
        _os.write(this.code, 0);		String s;		s=this.message;		if(s!=null) {			_os.write(s, 1);		}
    }

    /**
     * Both tags are read as optional. The current code is passed as the value to fall back on, so
     * a stream without tag 0 leaves code at its present value, which is 0 on a new instance.
     */
    public void readFrom(JceInputStream _is)
    {
        setCode(_is.read(this.code, 0, false));		setMessage(_is.readString(1,false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
