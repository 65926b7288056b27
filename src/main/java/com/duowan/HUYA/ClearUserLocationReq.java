/*
 * Wraps a single UserId, tId, under Jce tag 0, and moves it as Jce bytes or inside an Android
 * Parcel. writeToParcel encodes through writeTo into one byte array. CREATOR reads that array
 * back, wraps it and runs readFrom on a new instance. The static defaultTId is shared by every
 * instance and only serves as a type template for decoding.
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

//清除用户地址信息
public class ClearUserLocationReq extends JceStruct  implements Parcelable, Cloneable {
	public static final Parcelable.Creator<ClearUserLocationReq> CREATOR = new Parcelable.Creator<ClearUserLocationReq>()
    {
		@Override
        public ClearUserLocationReq createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

		@Override
        public ClearUserLocationReq[] newArray(int size)
        {
			return newTypedArray(size);
        }

        // The parcel must contain the single byte array produced by writeToParcel. Any other
        // layout decodes the wrong bytes.
        protected ClearUserLocationReq readFromParcel(Parcel source)
        {
        	byte[] buf = source.createByteArray();
        	JceInputStream jceInpuStream = new JceInputStream();
        	jceInpuStream.warp(buf);
        	ClearUserLocationReq _ret = new ClearUserLocationReq();
        	_ret.readFrom(jceInpuStream);
        	
        	return _ret;
        }

    	protected ClearUserLocationReq[] newTypedArray(int size)
        {
        	return new ClearUserLocationReq[size];
        }
    };

    /**
     * Null by default. The constructor's setter call leaves it null.
     */
    public UserId tId = null;
    
    public ClearUserLocationReq()
    {
        setTId(this.tId);
    }
    
    
    public void setTId(UserId tId)
    {
        this.tId = tId;
    }
 
	public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;

        ClearUserLocationReq t = (ClearUserLocationReq) o;

        // The comparison runs only after the exact-class check, so the cast cannot fail.
        return (JceUtil.equals(this.tId, t.tId));
    }

    public int hashCode()
    {
        // Uses a one-element array, so the result is 31 plus the hash of tId. For example, a hash
        // of 10 gives 41.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.tId) });
    }
    
    /**
     * The copy is shallow, so the clone and the original share the same UserId object.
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
        // When tId is null, tag 0 is omitted entirely.
        if(this.tId != null)
        {
            _os.write(this.tId, 0);
        }
    }

    /**
     * Created lazily on the first readFrom and reused by all later reads. It tells the reader
     * which struct type tag 0 holds.
     */
    static UserId defaultTId;
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultTId)
        {
            defaultTId = new UserId();
        }
        // Tag 0 is optional here, so a message without it does not fail the read.
        setTId((UserId) _is.read((JceStruct)defaultTId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        
        _ds.display(this.tId, "tId");
        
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
		// Zero means no file descriptors are placed in the parcel.
		return 0;
	}
}
