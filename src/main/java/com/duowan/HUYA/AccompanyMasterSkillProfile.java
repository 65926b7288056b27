/*
 * Holds a per-skill record with fourteen fields under tags 0 to 13, including two lists of
 * AccompanyTag and a nested ACDiscountsPriceInfo; AccompanyMasterSkillDetail carries it at tag 1.
 * writeTo always writes the primitive fields and writes reference fields only when non-null, and
 * readFrom reads the same tags in ascending order through the setters. Static templates for the
 * list and struct tags are created lazily and shared by all instances. Parcels carry the JCE bytes
 * as one array that CREATOR decodes through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("unused")
public class AccompanyMasterSkillProfile extends JceStruct implements Parcelable, Cloneable {


    /**
     * The only long field; written under tag 0 on every writeTo.
     */
    public long lMasterUid = 0L;

    public int iSkillId = 0;

	/** 等级描述 */
    public String sLevel = "";

	/** 订单个数 */
    public int iOrderCount = 0;

	/** 价格 */
    public int iPrice = 0;

	/** 语音介绍 */
    public String sVoiceIntro = "";

    /**
     * Tag 6; null on a new instance, so it is left out of the encoding until set.
     */
    public ArrayList<AccompanyTag> vTags = null;

	/** 语音长度 */
    public int iVoiceLength = 0;

	/** 认证信息 */
    public String sSkillLicense = "";

    public int iStar = 0;

	/** 简介 */
    public String sIntroduce = "";

    /**
     * Tag 11; decoded with the shared defalutDiscountsInfo template.
     */
    public ACDiscountsPriceInfo tDiscountsInfo = null;

    /**
     * Tag 12; same element type as vTags but decoded with its own template, defalutExtTag.
     */
    public ArrayList<AccompanyTag> vExtTag = null;

	/** 服务过的顾客数 */
    public int iCustomerCount = 0;

    /**
     * Created in readFrom on first use and shared by all instances; each list template holds one
     * empty AccompanyTag as its sample element.
     */
    @SuppressWarnings("unused")
    static ArrayList<AccompanyTag> defalutTags = null;

    @SuppressWarnings("unused")
    static ACDiscountsPriceInfo defalutDiscountsInfo = null;

    @SuppressWarnings("unused")
    static ArrayList<AccompanyTag> defalutExtTag = null;


	/**
	 * Re-stores each initializer value, so a new instance holds zeros, empty strings and null for
	 * vTags, tDiscountsInfo and vExtTag; readFrom uses these ints and the long as fallbacks.
	 */
	public AccompanyMasterSkillProfile() 
	{
        setLMasterUid(this.lMasterUid);
        setISkillId(this.iSkillId);
        setSLevel(this.sLevel);
        setIOrderCount(this.iOrderCount);
        setIPrice(this.iPrice);
        setSVoiceIntro(this.sVoiceIntro);
        setVTags(this.vTags);
        setIVoiceLength(this.iVoiceLength);
        setSSkillLicense(this.sSkillLicense);
        setIStar(this.iStar);
        setSIntroduce(this.sIntroduce);
        setTDiscountsInfo(this.tDiscountsInfo);
        setVExtTag(this.vExtTag);
        setICustomerCount(this.iCustomerCount);
	}

	public void setLMasterUid(long lMasterUid)
	{
		this.lMasterUid = lMasterUid;
	}

	public void setISkillId(int iSkillId)
	{
		this.iSkillId = iSkillId;
	}

	public void setSLevel(String sLevel)
	{
		this.sLevel = sLevel;
	}

	public void setIOrderCount(int iOrderCount)
	{
		this.iOrderCount = iOrderCount;
	}

	public void setIPrice(int iPrice)
	{
		this.iPrice = iPrice;
	}

	public void setSVoiceIntro(String sVoiceIntro)
	{
		this.sVoiceIntro = sVoiceIntro;
	}

	public void setVTags(ArrayList<AccompanyTag> vTags)
	{
		this.vTags = vTags;
	}

	public void setIVoiceLength(int iVoiceLength)
	{
		this.iVoiceLength = iVoiceLength;
	}

	public void setSSkillLicense(String sSkillLicense)
	{
		this.sSkillLicense = sSkillLicense;
	}

	public void setIStar(int iStar)
	{
		this.iStar = iStar;
	}

	public void setSIntroduce(String sIntroduce)
	{
		this.sIntroduce = sIntroduce;
	}

	public void setTDiscountsInfo(ACDiscountsPriceInfo tDiscountsInfo)
	{
		this.tDiscountsInfo = tDiscountsInfo;
	}

	public void setVExtTag(ArrayList<AccompanyTag> vExtTag)
	{
		this.vExtTag = vExtTag;
	}

	public void setICustomerCount(int iCustomerCount)
	{
		this.iCustomerCount = iCustomerCount;
	}

    @Override
    public boolean equals(Object obj)
    {

        if(this == obj) {
            return true;
        }
        // getClass is compared, so a subclass instance never equals this class.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        AccompanyMasterSkillProfile that = (AccompanyMasterSkillProfile) obj;

        // All fourteen fields, the long included, must match through JceUtil.equals.
        return JceUtil.equals(this.lMasterUid, that.lMasterUid)
                && JceUtil.equals(this.iSkillId, that.iSkillId)
                && JceUtil.equals(this.sLevel, that.sLevel)
                && JceUtil.equals(this.iOrderCount, that.iOrderCount)
                && JceUtil.equals(this.iPrice, that.iPrice)
                && JceUtil.equals(this.sVoiceIntro, that.sVoiceIntro)
                && JceUtil.equals(this.vTags, that.vTags)
                && JceUtil.equals(this.iVoiceLength, that.iVoiceLength)
                && JceUtil.equals(this.sSkillLicense, that.sSkillLicense)
                && JceUtil.equals(this.iStar, that.iStar)
                && JceUtil.equals(this.sIntroduce, that.sIntroduce)
                && JceUtil.equals(this.tDiscountsInfo, that.tDiscountsInfo)
                && JceUtil.equals(this.vExtTag, that.vExtTag)
                && JceUtil.equals(this.iCustomerCount, that.iCustomerCount)
                ;
    }

    @Override
    public int hashCode()
    {
        // Covers the same fourteen fields in the same order as equals, folded by Arrays.hashCode
        // as 31*h + x from 1.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.lMasterUid)
                , JceUtil.hashCode(this.iSkillId)
                , JceUtil.hashCode(this.sLevel)
                , JceUtil.hashCode(this.iOrderCount)
                , JceUtil.hashCode(this.iPrice)
                , JceUtil.hashCode(this.sVoiceIntro)
                , JceUtil.hashCode(this.vTags)
                , JceUtil.hashCode(this.iVoiceLength)
                , JceUtil.hashCode(this.sSkillLicense)
                , JceUtil.hashCode(this.iStar)
                , JceUtil.hashCode(this.sIntroduce)
                , JceUtil.hashCode(this.tDiscountsInfo)
                , JceUtil.hashCode(this.vExtTag)
                , JceUtil.hashCode(this.iCustomerCount)
        });
    }

	@Override
	public Object clone()
	{
		// Returns null if super.clone() throws while assertions are disabled.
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
	 * Seven primitives under tags 0, 1, 3, 4, 7, 9 and 13 are always written. A new instance also
	 * writes empty strings under 2, 5, 8 and 10, and skips 6, 11 and 12 because those fields are
	 * null.
	 */
	@Override
	public void writeTo(JceOutputStream _os) 
	{
        _os.write(this.lMasterUid, 0);
        _os.write(this.iSkillId, 1);
        if (null != this.sLevel) {
            _os.write(this.sLevel, 2);
        }
        _os.write(this.iOrderCount, 3);
        _os.write(this.iPrice, 4);
        if (null != this.sVoiceIntro) {
            _os.write(this.sVoiceIntro, 5);
        }
        if (null != this.vTags) {
            _os.write(this.vTags, 6);
        }
        _os.write(this.iVoiceLength, 7);
        if (null != this.sSkillLicense) {
            _os.write(this.sSkillLicense, 8);
        }
        _os.write(this.iStar, 9);
        if (null != this.sIntroduce) {
            _os.write(this.sIntroduce, 10);
        }
        if (null != this.tDiscountsInfo) {
            _os.write(this.tDiscountsInfo, 11);
        }
        if (null != this.vExtTag) {
            _os.write(this.vExtTag, 12);
        }
        _os.write(this.iCustomerCount, 13);
	}
	
	/**
	 * Each primitive read passes the current field value as the fallback for a missing tag;
	 * strings come from readString, and list and struct tags go through the static templates.
	 */
	@Override
	public void readFrom(JceInputStream _is) 
	{
        setLMasterUid(_is.read(this.lMasterUid, 0, false));
        setISkillId(_is.read(this.iSkillId, 1, false));
        setSLevel(_is.readString(2, false));
        setIOrderCount(_is.read(this.iOrderCount, 3, false));
        setIPrice(_is.read(this.iPrice, 4, false));
        setSVoiceIntro(_is.readString(5, false));
        // The template is built once; vExtTag at tag 12 gets a separate template below even though
        // both hold AccompanyTag.
        if (null == AccompanyMasterSkillProfile.defalutTags) {
            AccompanyMasterSkillProfile.defalutTags = new ArrayList<>();
            AccompanyTag accompanytag = new AccompanyTag();
            AccompanyMasterSkillProfile.defalutTags.add(accompanytag);
        }
        setVTags((ArrayList<AccompanyTag>) _is.read(AccompanyMasterSkillProfile.defalutTags, 6, false));
        setIVoiceLength(_is.read(this.iVoiceLength, 7, false));
        setSSkillLicense(_is.readString(8, false));
        setIStar(_is.read(this.iStar, 9, false));
        setSIntroduce(_is.readString(10, false));
        // Created before the tag 11 read because the stream needs a template object of the nested
        // type.
        if (null == AccompanyMasterSkillProfile.defalutDiscountsInfo) {
            AccompanyMasterSkillProfile.defalutDiscountsInfo = new ACDiscountsPriceInfo();
        }
        setTDiscountsInfo((ACDiscountsPriceInfo) _is.read(AccompanyMasterSkillProfile.defalutDiscountsInfo, 11, false));
        if (null == AccompanyMasterSkillProfile.defalutExtTag) {
            AccompanyMasterSkillProfile.defalutExtTag = new ArrayList<>();
            AccompanyTag accompanytag = new AccompanyTag();
            AccompanyMasterSkillProfile.defalutExtTag.add(accompanytag);
        }
        setVExtTag((ArrayList<AccompanyTag>) _is.read(AccompanyMasterSkillProfile.defalutExtTag, 12, false));
        // Last tag; it must stay 13 to match writeTo.
        setICustomerCount(_is.read(this.iCustomerCount, 13, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		// Appends every field with its name at nesting _level, following the tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lMasterUid, "lMasterUid");
        _ds.display(this.iSkillId, "iSkillId");
        _ds.display(this.sLevel, "sLevel");
        _ds.display(this.iOrderCount, "iOrderCount");
        _ds.display(this.iPrice, "iPrice");
        _ds.display(this.sVoiceIntro, "sVoiceIntro");
        _ds.display(this.vTags, "vTags");
        _ds.display(this.iVoiceLength, "iVoiceLength");
        _ds.display(this.sSkillLicense, "sSkillLicense");
        _ds.display(this.iStar, "iStar");
        _ds.display(this.sIntroduce, "sIntroduce");
        _ds.display(this.tDiscountsInfo, "tDiscountsInfo");
        _ds.display(this.vExtTag, "vExtTag");
        _ds.display(this.iCustomerCount, "iCustomerCount");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// flags is ignored; the struct is stored as one byte array of JCE data.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte _result[] = _os.toByteArray();
		dest.writeByteArray(_result);		
	}	

	public static final Parcelable.Creator<AccompanyMasterSkillProfile> CREATOR = new Parcelable.Creator()
	{
    	public AccompanyMasterSkillProfile createProfile(Parcel source)
    	{
    		// Takes the byte array written by writeToParcel, wraps it in a JceInputStream and
    		// fills a new instance through readFrom.
    		byte _result[] = source.createByteArray();
    		JceInputStream _is = new JceInputStream();
    		_is.warp(_result);
    		AccompanyMasterSkillProfile _result_ = new AccompanyMasterSkillProfile();
    		_result_.readFrom(_is);
    		return _result_;
    	}
		
		public AccompanyMasterSkillProfile[] createArray(int size)
		{
			return new AccompanyMasterSkillProfile[size];
		}
    	
		@Override
		public Object createFromParcel(Parcel source)
		{
			// Delegates to the typed helper createProfile.
			return createProfile(source);
		}

		@Override
		public Object[] newArray(int size)
		{
			return createArray(size);
		}
    };

}
