/*
 * Holds four request fields and converts them to and from the JCE tagged binary encoding with tags
 * 0 to 3. writeTo emits the tags in ascending order and readFrom reads the same tags as optional,
 * so the two methods must change together. Parcel transport wraps that encoding: writeToParcel
 * stores the bytes from writeTo as one byte array, and CREATOR decodes them with readFrom into a
 * new instance.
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

/**
 * 获取兴趣列表
 */
@SuppressWarnings("serial")
public class MGetHomePageLikeListReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Only iFreeFlowFlag is encoded every time; the three reference fields are left out of the
     * encoding while null.
     */
    public UserId tId = null;
    public LocationPos tUserPos = null;
    public int iFreeFlowFlag = 0;
    public byte[] vContext = null;

    /**
     * Passes each field its own initializer value, so the object ends with nulls and a flag of 0.
     */
    public MGetHomePageLikeListReq()
    {
        this.setTId(this.tId);
        this.setTUserPos(this.tUserPos);
        this.setIFreeFlowFlag(this.iFreeFlowFlag);
        this.setVContext(this.vContext);
    }

    public void setTId(UserId p)
    {
        this.tId = p;
    }

    public void setTUserPos(LocationPos p)
    {
        this.tUserPos = p;
    }

    public void setIFreeFlowFlag(int p)
    {
        this.iFreeFlowFlag = p;
    }

    public void setVContext(byte[] p)
    {
        this.vContext = p;
    }

    /**
     * Requires the exact same runtime class and matching values in all four fields through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MGetHomePageLikeListReq other = (MGetHomePageLikeListReq)obj;

        return (
               JceUtil.equals(this.tId, other.tId)
            && JceUtil.equals(this.tUserPos, other.tUserPos)
            && JceUtil.equals(this.iFreeFlowFlag, other.iFreeFlowFlag)
            && JceUtil.equals(this.vContext, other.vContext)
        );
    }

    /**
     * Hashes the same four fields in the same order as equals, which keeps the two methods
     * consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId)
            , JceUtil.hashCode(this.tUserPos)
            , JceUtil.hashCode(this.iFreeFlowFlag)
            , JceUtil.hashCode(this.vContext)
        });
    }

    /**
     * Returns null if super.clone() throws while assertions are disabled.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * The tags differ from those in MGetHomePageDataReq even for fields with the same name:
     * tUserPos is tag 1 here and tag 2 there, and iFreeFlowFlag is 2 here and 3 there, so bytes
     * from one class are not laid out like the other.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.tUserPos) {
            _os.write(this.tUserPos, 1);
        }
        _os.write(this.iFreeFlowFlag, 2);
        if (null != this.vContext) {
            _os.write(this.vContext, 3);
        }
    }

    /**
     * Created once on the first readFrom call and shared by every instance, they tell the stream
     * which type to decode at tags 0, 1 and 3.
     */
    static UserId defaultTId;
    static LocationPos defaultTUserPos;
    static byte[] defaultVContext;
    /**
     * All tags are optional. When tag 2 is missing, iFreeFlowFlag keeps its current value, which
     * is 0 for an instance built by CREATOR.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        this.setTId((UserId) _is.read(defaultTId, 0, false));
        if (null == defaultTUserPos) {
            defaultTUserPos = new LocationPos();
        }
        this.setTUserPos((LocationPos) _is.read(defaultTUserPos, 1, false));
        this.setIFreeFlowFlag(_is.read(this.iFreeFlowFlag, 2, false));
        if (null == defaultVContext) {
            defaultVContext = new byte[1];
            defaultVContext[0] = 0;
        }
        this.setVContext(_is.read(defaultVContext, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");
        _ds.display(this.tUserPos, "tUserPos");
        _ds.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(this.vContext, "vContext");
    }

    /**
     * Ignores the flags argument and writes the encoded struct as one byte array, which
     * createFromParcel reads back.
     */
    @Override
	public void writeToParcel(Parcel p1, int p2) {
		JceOutputStream _oos = new JceOutputStream();
		this.writeTo(_oos);
		byte []bsRet = _oos.toByteArray();
		p1.writeByteArray(bsRet);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each call to createFromParcel reads exactly one byte array, mirroring the single write in
	 * writeToParcel, so the parcel position stays aligned for any data that follows.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static final Parcelable.Creator<MGetHomePageLikeListReq> CREATOR = new Parcelable.Creator(){


			@Override
			public MGetHomePageLikeListReq createFromParcel(Parcel p1) {
				MGetHomePageLikeListReq _ret = new MGetHomePageLikeListReq();
				byte []bsRet = p1.createByteArray();
				JceInputStream _is = new JceInputStream();
				_is.warp(bsRet);
				_ret.readFrom(_is);
				return _ret;
			}

			@Override
			public MGetHomePageLikeListReq[] newArray(int size) {
				return new MGetHomePageLikeListReq[size];
			}
	};
}
