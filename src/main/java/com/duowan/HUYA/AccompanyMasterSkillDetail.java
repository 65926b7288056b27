/*
 * Groups an AccompanySkillProfile, an AccompanyMasterSkillProfile and the string sJump into the
 * struct used as the element type of AccompanyMasterProfile's skill list. writeTo and readFrom map
 * the three fields to tags 0, 1 and 2 and must agree on those numbers. For Parcels, the JCE bytes
 * are written as a single byte array and decoded back by CREATOR through readFrom.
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

@SuppressWarnings("unused")
public class AccompanyMasterSkillDetail extends JceStruct implements Parcelable, Cloneable {


    public AccompanySkillProfile tBase = null;

    public AccompanyMasterSkillProfile tStat = null;

	/** 跳转链接 */
    public String sJump = "";

    /**
     * Both templates are created on first use in readFrom and shared by all instances; they are
     * only handed to the stream to decode tags 0 and 1.
     */
    @SuppressWarnings("unused")
    static AccompanySkillProfile defalutBase = null;

    @SuppressWarnings("unused")
    static AccompanyMasterSkillProfile defalutStat = null;


	/**
	 * Leaves tBase and tStat null and sJump as an empty string.
	 */
	public AccompanyMasterSkillDetail() 
	{
        setTBase(this.tBase);
        setTStat(this.tStat);
        setSJump(this.sJump);
	}

	public void setTBase(AccompanySkillProfile tBase)
	{
		this.tBase = tBase;
	}

	public void setTStat(AccompanyMasterSkillProfile tStat)
	{
		this.tStat = tStat;
	}

	public void setSJump(String sJump)
	{
		this.sJump = sJump;
	}

    @Override
    public boolean equals(Object obj)
    {

        if(this == obj) {
            return true;
        }
        // The getClass test means subclass instances are never equal to this class.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        AccompanyMasterSkillDetail that = (AccompanyMasterSkillDetail) obj;

        // All three fields must match through JceUtil.equals; hashCode below combines the same
        // three in the same order so equal details hash alike.
        return JceUtil.equals(this.tBase, that.tBase)
                && JceUtil.equals(this.tStat, that.tStat)
                && JceUtil.equals(this.sJump, that.sJump)
                ;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.tBase)
                , JceUtil.hashCode(this.tStat)
                , JceUtil.hashCode(this.sJump)
        });
    }

	@Override
	public Object clone()
	{
		// Returns null when super.clone() throws and assertions are disabled.
		Object o = null;
		try 
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Every field is a reference and each is skipped when null; a new instance therefore emits
	 * only tag 2, holding an empty string.
	 */
	@Override
	public void writeTo(JceOutputStream _os) 
	{
        if (null != this.tBase) {
            _os.write(this.tBase, 0);
        }
        if (null != this.tStat) {
            _os.write(this.tStat, 1);
        }
        if (null != this.sJump) {
            _os.write(this.sJump, 2);
        }
	}
	
	/**
	 * Tags are read in the same order and numbering writeTo uses, all as not required; the
	 * templates must exist before their read calls, which is why each null check comes first.
	 */
	@Override
	public void readFrom(JceInputStream _is) 
	{
        if (null == AccompanyMasterSkillDetail.defalutBase) {
            AccompanyMasterSkillDetail.defalutBase = new AccompanySkillProfile();
        }
        setTBase((AccompanySkillProfile) _is.read(AccompanyMasterSkillDetail.defalutBase, 0, false));
        if (null == AccompanyMasterSkillDetail.defalutStat) {
            AccompanyMasterSkillDetail.defalutStat = new AccompanyMasterSkillProfile();
        }
        setTStat((AccompanyMasterSkillProfile) _is.read(AccompanyMasterSkillDetail.defalutStat, 1, false));
        setSJump(_is.readString(2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tBase, "tBase");
        _ds.display(this.tStat, "tStat");
        _ds.display(this.sJump, "sJump");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// flags is unused; the Parcel receives the JCE encoding as one byte array.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte _result[] = _os.toByteArray();
		dest.writeByteArray(_result);		
	}	

	public static final Parcelable.Creator<AccompanyMasterSkillDetail> CREATOR = new Parcelable.Creator()
	{
    	public AccompanyMasterSkillDetail createDetail(Parcel source)
    	{
    		// Reads back the single byte array written by writeToParcel and decodes it into a new
    		// instance.
    		byte _result[] = source.createByteArray();
    		JceInputStream _is = new JceInputStream();
    		_is.warp(_result);
    		AccompanyMasterSkillDetail _result_ = new AccompanyMasterSkillDetail();
    		_result_.readFrom(_is);
    		return _result_;
    	}
		
		public AccompanyMasterSkillDetail[] createArray(int size)
		{
			return new AccompanyMasterSkillDetail[size];
		}
    	
		@Override
		public Object createFromParcel(Parcel source)
		{
			return createDetail(source);
		}

		@Override
		public Object[] newArray(int size)
		{
			return createArray(size);
		}
    };

}
