/*
 * Holds the ten fields of a home-page data request and converts them to and from the JCE tagged
 * binary encoding, giving each field a fixed tag from 0 to 9. writeTo and readFrom must use the
 * same tag for each field, because the stream matches values by tag and not by position. Android
 * Parcel transport reuses that encoding: writeToParcel stores the bytes from writeTo as one byte
 * array, and CREATOR rebuilds an instance by passing those bytes to readFrom. equals, hashCode and
 * display all walk the same ten fields.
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
 * 获取主页数据
 */
@SuppressWarnings("serial")
public class MGetHomePageDataReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Object and array fields start null and are left out of the encoding while null, but the int
     * and long fields are always encoded.
     */
    public UserId tId = null;
    /**
     * Starts at 1 rather than 0, so a fresh instance encodes tag 1 with value 1, and readFrom
     * keeps 1 when tag 1 is absent.
     */
    public int iType = 1;
    public LocationPos tUserPos = null;
    public int iFreeFlowFlag = 0;
    public byte[] vContext = null;
    public AdvertMonitorInfo tDeviceInfo = null;
    public byte[] vThemeContext = null;
    public int iLikeExposeNum = 0;
    public long lLikeLastExposeUid = 0L;
    public int iPolicy = 0;

    /**
     * Each setter receives the value its field initializer already set, so a new instance ends up
     * with exactly the declared defaults.
     */
    public MGetHomePageDataReq()
    {
        this.setTId(this.tId);
        this.setIType(this.iType);
        this.setTUserPos(this.tUserPos);
        this.setIFreeFlowFlag(this.iFreeFlowFlag);
        this.setVContext(this.vContext);
        this.setTDeviceInfo(this.tDeviceInfo);
        this.setVThemeContext(this.vThemeContext);
        this.setILikeExposeNum(this.iLikeExposeNum);
        this.setLLikeLastExposeUid(this.lLikeLastExposeUid);
        this.setIPolicy(this.iPolicy);
    }

    public void setTId(UserId p)
    {
        this.tId = p;
    }

    public int getIType()
    {
        return this.iType;
    }

    public void setIType(int p)
    {
        this.iType = p;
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

    public void setTDeviceInfo(AdvertMonitorInfo p)
    {
        this.tDeviceInfo = p;
    }

    public void setVThemeContext(byte[] p)
    {
        this.vThemeContext = p;
    }

    public void setILikeExposeNum(int p)
    {
        this.iLikeExposeNum = p;
    }

    public void setLLikeLastExposeUid(long p)
    {
        this.lLikeLastExposeUid = p;
    }

    public void setIPolicy(int p)
    {
        this.iPolicy = p;
    }
    /**
     * Requires the exact same runtime class, so a subclass instance never equals this one, and all
     * ten fields must match through JceUtil.equals.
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
        MGetHomePageDataReq other = (MGetHomePageDataReq)obj;

        return (
               JceUtil.equals(this.tId, other.tId)
            && JceUtil.equals(this.iType, other.iType)
            && JceUtil.equals(this.tUserPos, other.tUserPos)
            && JceUtil.equals(this.iFreeFlowFlag, other.iFreeFlowFlag)
            && JceUtil.equals(this.vContext, other.vContext)
            && JceUtil.equals(this.tDeviceInfo, other.tDeviceInfo)
            && JceUtil.equals(this.vThemeContext, other.vThemeContext)
            && JceUtil.equals(this.iLikeExposeNum, other.iLikeExposeNum)
            && JceUtil.equals(this.lLikeLastExposeUid, other.lLikeLastExposeUid)
            && JceUtil.equals(this.iPolicy, other.iPolicy)
        );
    }

    /**
     * Combines the per-field JceUtil hashes in the same field order that equals uses, so instances
     * equal field by field give equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId)
            , JceUtil.hashCode(this.iType)
            , JceUtil.hashCode(this.tUserPos)
            , JceUtil.hashCode(this.iFreeFlowFlag)
            , JceUtil.hashCode(this.vContext)
            , JceUtil.hashCode(this.tDeviceInfo)
            , JceUtil.hashCode(this.vThemeContext)
            , JceUtil.hashCode(this.iLikeExposeNum)
            , JceUtil.hashCode(this.lLikeLastExposeUid)
            , JceUtil.hashCode(this.iPolicy)
        });
    }

    /**
     * When super.clone() fails, the assertion trips if assertions are enabled; otherwise the
     * method returns null.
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
     * Writes tags in ascending order from 0 to 9 and skips null references, so readFrom must treat
     * every tag as optional, which it does by passing false.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iType, 1);
        if (null != this.tUserPos) {
            _os.write(this.tUserPos, 2);
        }
        _os.write(this.iFreeFlowFlag, 3);
        if (null != this.vContext) {
            _os.write(this.vContext, 4);
        }
        if (null != this.tDeviceInfo) {
            _os.write(this.tDeviceInfo, 5);
        }
        if (null != this.vThemeContext) {
            _os.write(this.vThemeContext, 6);
        }
        _os.write(this.iLikeExposeNum, 7);
        _os.write(this.lLikeLastExposeUid, 8);
        _os.write(this.iPolicy, 9);
    }

    /**
     * Shared by all instances and created on the first readFrom call; each is passed to the stream
     * so it knows which type to decode for its tag.
     */
    static UserId defaultTId;
    static LocationPos defaultTUserPos;
    static byte[] defaultVContext;
    static AdvertMonitorInfo defaultTDeviceInfo;
    static byte[] defaultVThemeContext;
    /**
     * Reads every tag as optional, with the current value as the fallback for the int and long
     * fields. For example, a stream without tag 7 leaves iLikeExposeNum at whatever it held before
     * the call, which is 0 on a new instance.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        this.setTId((UserId) _is.read(defaultTId, 0, false));
        this.setIType(_is.read(this.iType, 1, false));
        if (null == defaultTUserPos) {
            defaultTUserPos = new LocationPos();
        }
        this.setTUserPos((LocationPos) _is.read(defaultTUserPos, 2, false));
        this.setIFreeFlowFlag(_is.read(this.iFreeFlowFlag, 3, false));
        // Built as a one-byte array holding 0 and passed as the byte-array argument for tag 4; tag
        // 6 gets its own array built the same way.
        if (null == defaultVContext) {
            defaultVContext = new byte[1];
            defaultVContext[0] = 0;
        }
        this.setVContext(_is.read(defaultVContext, 4, false));
        if (null == defaultTDeviceInfo) {
            defaultTDeviceInfo = new AdvertMonitorInfo();
        }
        this.setTDeviceInfo((AdvertMonitorInfo) _is.read(defaultTDeviceInfo, 5, false));
        if (null == defaultVThemeContext) {
            defaultVThemeContext = new byte[1];
            defaultVThemeContext[0] = 0;
        }
        this.setVThemeContext(_is.read(defaultVThemeContext, 6, false));
        this.setILikeExposeNum(_is.read(this.iLikeExposeNum, 7, false));
        this.setLLikeLastExposeUid(_is.read(this.lLikeLastExposeUid, 8, false));
        this.setIPolicy(_is.read(this.iPolicy, 9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");
        _ds.display(this.iType, "iType");
        _ds.display(this.tUserPos, "tUserPos");
        _ds.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(this.vContext, "vContext");
        _ds.display(this.tDeviceInfo, "tDeviceInfo");
        _ds.display(this.vThemeContext, "vThemeContext");
        _ds.display(this.iLikeExposeNum, "iLikeExposeNum");
        _ds.display(this.lLikeLastExposeUid, "lLikeLastExposeUid");
        _ds.display(this.iPolicy, "iPolicy");
    }

    /**
     * The flags argument p2 is not used, and the whole struct goes into the parcel as a single
     * byte array.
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
	 * createFromParcel reads with createByteArray to match the single writeByteArray call in
	 * writeToParcel. The new instance starts with the constructor defaults, which readFrom keeps
	 * for the primitive tags missing from the bytes.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static final Parcelable.Creator<MGetHomePageDataReq> CREATOR = new Parcelable.Creator(){


			@Override
			public MGetHomePageDataReq createFromParcel(Parcel p1) {
				MGetHomePageDataReq _ret = new MGetHomePageDataReq();
				byte []bsRet = p1.createByteArray();
				JceInputStream _is = new JceInputStream();
				_is.warp(bsRet);
				_ret.readFrom(_is);
				return _ret;
			}

			@Override
			public MGetHomePageDataReq[] newArray(int size) {
				return new MGetHomePageDataReq[size];
			}
	};
}
