/*
 * Holds one reply string, sMessage, under Jce tag 0, and lets it travel as Jce bytes or inside an
 * Android Parcel. writeToParcel runs writeTo and stores the result as one byte array. CREATOR
 * reverses this: it reads that array, wraps it in a JceInputStream and calls readFrom on a new
 * instance. Both paths therefore depend on the same tag layout.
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

//清除MF魅力值响应
public class ClearMFCharmRsp extends JceStruct  implements Parcelable, Cloneable {
	/**
	 * Expects the parcel to hold exactly one byte array written by writeToParcel. Every call
	 * builds a new instance, so no state is shared between decodes.
	 */
	public static final Parcelable.Creator<ClearMFCharmRsp> CREATOR = new Parcelable.Creator<ClearMFCharmRsp>()
    {
		@Override
        public ClearMFCharmRsp createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

		@Override
        public ClearMFCharmRsp[] newArray(int size)
        {
			return newTypedArray(size);
        }

        protected ClearMFCharmRsp readFromParcel(Parcel source)
        {
        	byte[] buf = source.createByteArray();
        	JceInputStream jceInpuStream = new JceInputStream();
        	jceInpuStream.warp(buf);
        	ClearMFCharmRsp _ret = new ClearMFCharmRsp();
        	_ret.readFrom(jceInpuStream);
        	
        	return _ret;
        }

    	protected ClearMFCharmRsp[] newTypedArray(int size)
        {
        	return new ClearMFCharmRsp[size];
        }
    };

    /**
     * Starts as an empty string, but the setter and readFrom may store null in it.
     */
    public String sMessage = "";
    
    public ClearMFCharmRsp()
    {
        setSMessage(this.sMessage);
    }
    
    
    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }
 
    /**
     * An object of a subclass never equals an instance of this class, because the check compares
     * exact classes.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;

        ClearMFCharmRsp t = (ClearMFCharmRsp) o;

        return (JceUtil.equals(this.sMessage, t.sMessage));
    }

    /**
     * Arrays.hashCode over one element yields 31 + h, where h is JceUtil.hashCode(sMessage). For
     * example, h = 5 gives 36.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.sMessage) });
    }
    
    /**
     * Copies through super.clone. If CloneNotSupportedException is thrown and assertions are off,
     * null is returned.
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
        // A null message writes nothing, so its encoding is empty.
        if(this.sMessage != null)
        {
            _os.write(this.sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is read as optional, so input without it does not fail the read.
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
		// Zero means the parcel carries no file descriptors.
		return 0;
	}
}
