/*
 * Carries one reply string, sMessage, under Jce tag 0, and converts it to and from Jce bytes and
 * Android Parcels. writeToParcel calls writeTo and writes the bytes as one array. CREATOR reads
 * the array, wraps it and calls readFrom on a fresh instance. equals and hashCode look only at
 * sMessage.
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

//清除用户位置信息响应
public class ClearUserLocationRsp extends JceStruct  implements Parcelable, Cloneable {
	public static final Parcelable.Creator<ClearUserLocationRsp> CREATOR = new Parcelable.Creator<ClearUserLocationRsp>()
    {
		@Override
        public ClearUserLocationRsp createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

		@Override
        public ClearUserLocationRsp[] newArray(int size)
        {
			return newTypedArray(size);
        }

        // Reads back exactly one byte array. This must mirror writeToParcel, which writes only
        // that array.
        protected ClearUserLocationRsp readFromParcel(Parcel source)
        {
        	byte[] buf = source.createByteArray();
        	JceInputStream jceInpuStream = new JceInputStream();
        	jceInpuStream.warp(buf);
        	ClearUserLocationRsp _ret = new ClearUserLocationRsp();
        	_ret.readFrom(jceInpuStream);
        	
        	return _ret;
        }

    	protected ClearUserLocationRsp[] newTypedArray(int size)
        {
        	return new ClearUserLocationRsp[size];
        }
    };

    /**
     * Empty by default, though a setter or readFrom call can replace it with null.
     */
    public String sMessage = "";
    
    public ClearUserLocationRsp()
    {
        setSMessage(this.sMessage);
    }
    
    
    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }
 
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Requires the exact same runtime class before the cast below.
        if (getClass() != o.getClass())
            return false;

        ClearUserLocationRsp t = (ClearUserLocationRsp) o;

        return (JceUtil.equals(this.sMessage, t.sMessage));
    }

    public int hashCode()
    {
        // For one element, Arrays.hashCode computes 31 * 1 + h. A message hash h of 7 therefore
        // gives 38.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.sMessage) });
    }
    
    /**
     * Relies on super.clone for a field-by-field copy. If that throws and assertions are disabled,
     * the result is null.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }

        return o;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null message is simply not written, so the tag is absent from the output.
        if(this.sMessage != null)
        {
            _os.write(this.sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is not required on read, matching writeTo, which may leave it out.
        setSMessage(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        
        _ds.display(this.sMessage, "sMessage");
        
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

	@Override
	public int describeContents() {
		// Zero marks the content as having no file descriptors.
		return 0;
	}
}
