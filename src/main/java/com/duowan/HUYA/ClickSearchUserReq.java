/*
 * Pairs a UserId, tId, under tag 0 with a long, lToUid, under tag 1, and serializes both with Jce
 * or through an Android Parcel. writeToParcel wraps the writeTo bytes in one byte array. CREATOR
 * unwraps them and runs readFrom on a new instance. readFrom relies on a static UserId template
 * shared by all instances. equals and hashCode cover both fields in tag order.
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

//上报搜索用户
public class ClickSearchUserReq extends JceStruct  implements Parcelable, Cloneable {
	public static final Parcelable.Creator<ClickSearchUserReq> CREATOR = new Parcelable.Creator<ClickSearchUserReq>()
    {
		@Override
        public ClickSearchUserReq createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

		@Override
        public ClickSearchUserReq[] newArray(int size)
        {
			return newTypedArray(size);
        }

        // Expects one byte array in the parcel holding both tags, as writeToParcel writes it.
        protected ClickSearchUserReq readFromParcel(Parcel source)
        {
        	byte[] buf = source.createByteArray();
        	JceInputStream jceInpuStream = new JceInputStream();
        	jceInpuStream.warp(buf);
        	ClickSearchUserReq _ret = new ClickSearchUserReq();
        	_ret.readFrom(jceInpuStream);
        	
        	return _ret;
        }

    	protected ClickSearchUserReq[] newTypedArray(int size)
        {
        	return new ClickSearchUserReq[size];
        }
    };

    public UserId tId = null;
    
    /**
     * Zero by default. It stays zero after readFrom when tag 1 is missing.
     */
    public long lToUid = 0;
    
    public ClickSearchUserReq()
    {
        setTId(this.tId);
        setLToUid(this.lToUid);
    }
    
    
    public void setTId(UserId tId)
    {
        this.tId = tId;
    }
    public void setLToUid(long lToUid)
    {
        this.lToUid = lToUid;
    }
 
	public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;

        ClickSearchUserReq t = (ClickSearchUserReq) o;

        // Both fields must match. tId is compared through JceUtil, the same way as the primitive
        // lToUid.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lToUid, t.lToUid));
    }

    public int hashCode()
    {
        // With two elements a and b, Arrays.hashCode gives 961 + 31a + b. For example, a = 1 and b
        // = 2 give 994.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lToUid) });
    }
    
    /**
     * Shallow copy, so the clone keeps a reference to the same UserId.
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
        // Tag 0 is skipped when tId is null, but tag 1 is always written, even when lToUid is
        // zero.
        if(this.tId != null)
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.lToUid, 1);
    }

    /**
     * Built once, on first use, and shared across instances. It only tells the reader which struct
     * type tag 0 holds.
     */
    static UserId defaultTId;
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultTId)
        {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct)defaultTId, 0, false));
        // The current lToUid is passed as the fallback, so a missing tag 1 keeps the field's
        // present value instead of failing.
        setLToUid(_is.read(this.lToUid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        
        _ds.display(this.tId, "tId");
        _ds.display(this.lToUid, "lToUid");
        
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
		// Zero means no file descriptors are carried.
		return 0;
	}
}
