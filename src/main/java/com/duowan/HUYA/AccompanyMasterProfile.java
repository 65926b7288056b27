/*
 * Holds an accompany master's profile as a JCE struct that can move both over the JCE wire format
 * and through Android Parcels. writeTo encodes each field under a fixed numeric tag, and readFrom
 * decodes the same tags back through the setters, so the two methods must keep identical tag
 * numbers and types. Skills are nested as a list of AccompanyMasterSkillDetail, which in turn
 * carries an AccompanyMasterSkillProfile, so encoding and decoding descend through those structs.
 * The Parcel path never writes fields one by one: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR rebuilds an instance by running readFrom on them.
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
public class AccompanyMasterProfile extends JceStruct implements Parcelable, Cloneable {


    public UserBase tUserBase = null;

    public String sSignChannel = "";

    public String sSignChannelName = "";

    public ArrayList<AccompanyMasterSkillDetail> vSkill = null;

    public String sSingnChannelLogo = "";

    public String sClickMTJump = "";

    public int iStar = 0;

    /**
     * Encoded under tag 8; no field of this struct uses tag 7.
     */
    public AccompanyTag tTag = null;

    public ArrayList<AccompanyTag> vTags = null;

	/**
	 * @see MasterLevelBase
	 */
    public MasterLevelBase tLevel = null;

    public int iCustomerCount = 0;

    /**
     * Created on the first readFrom and then shared by every instance of this class; it serves
     * only as the template argument when decoding tag 0.
     */
    @SuppressWarnings("unused")
    static UserBase defalutUserBase = null;

    /**
     * readFrom puts one empty AccompanyMasterSkillDetail in this list so the stream has a sample
     * element for the list at tag 3.
     */
    @SuppressWarnings("unused")
    static ArrayList<AccompanyMasterSkillDetail> defalutSkill = null;

    @SuppressWarnings("unused")
    static AccompanyTag defalutTag = null;

    @SuppressWarnings("unused")
    static ArrayList<AccompanyTag> defalutTags = null;

    @SuppressWarnings("unused")
    static MasterLevelBase defalutLevel = null;


	/**
	 * Each setter is passed the field's own initializer value, so a new instance holds null in
	 * struct and list fields, empty strings and zero ints; readFrom reuses those ints as
	 * fallbacks.
	 */
	public AccompanyMasterProfile() 
	{
        setTUserBase(this.tUserBase);
        setSSignChannel(this.sSignChannel);
        setSSignChannelName(this.sSignChannelName);
        setVSkill(this.vSkill);
        setSSingnChannelLogo(this.sSingnChannelLogo);
        setSClickMTJump(this.sClickMTJump);
        setIStar(this.iStar);
        setTTag(this.tTag);
        setVTags(this.vTags);
        setTLevel(this.tLevel);
        setICustomerCount(this.iCustomerCount);
	}

	public void setTUserBase(UserBase tUserBase)
	{
		this.tUserBase = tUserBase;
	}

	public void setSSignChannel(String sSignChannel)
	{
		this.sSignChannel = sSignChannel;
	}

	public void setSSignChannelName(String sSignChannelName)
	{
		this.sSignChannelName = sSignChannelName;
	}

	public void setVSkill(ArrayList<AccompanyMasterSkillDetail> vSkill)
	{
		this.vSkill = vSkill;
	}

	public void setSSingnChannelLogo(String sSingnChannelLogo)
	{
		this.sSingnChannelLogo = sSingnChannelLogo;
	}

	public void setSClickMTJump(String sClickMTJump)
	{
		this.sClickMTJump = sClickMTJump;
	}

	public void setIStar(int iStar)
	{
		this.iStar = iStar;
	}

	public void setTTag(AccompanyTag tTag)
	{
		this.tTag = tTag;
	}

	public void setVTags(ArrayList<AccompanyTag> vTags)
	{
		this.vTags = vTags;
	}

	public void setTLevel(MasterLevelBase tLevel)
	{
		this.tLevel = tLevel;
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
        // Because getClass is compared, an instance of a subclass never equals an instance of this
        // class.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        AccompanyMasterProfile that = (AccompanyMasterProfile) obj;

        // All eleven fields must match, each pair compared through JceUtil.equals rather than by
        // reference.
        return JceUtil.equals(this.tUserBase, that.tUserBase)
                && JceUtil.equals(this.sSignChannel, that.sSignChannel)
                && JceUtil.equals(this.sSignChannelName, that.sSignChannelName)
                && JceUtil.equals(this.vSkill, that.vSkill)
                && JceUtil.equals(this.sSingnChannelLogo, that.sSingnChannelLogo)
                && JceUtil.equals(this.sClickMTJump, that.sClickMTJump)
                && JceUtil.equals(this.iStar, that.iStar)
                && JceUtil.equals(this.tTag, that.tTag)
                && JceUtil.equals(this.vTags, that.vTags)
                && JceUtil.equals(this.tLevel, that.tLevel)
                && JceUtil.equals(this.iCustomerCount, that.iCustomerCount)
                ;
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly the fields equals compares, so equal profiles hash alike; Arrays.hashCode
        // folds them as 31*h + x from h = 1, e.g. two field hashes 5 and 7 give (31*1+5)*31+7 =
        // 1123.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.tUserBase)
                , JceUtil.hashCode(this.sSignChannel)
                , JceUtil.hashCode(this.sSignChannelName)
                , JceUtil.hashCode(this.vSkill)
                , JceUtil.hashCode(this.sSingnChannelLogo)
                , JceUtil.hashCode(this.sClickMTJump)
                , JceUtil.hashCode(this.iStar)
                , JceUtil.hashCode(this.tTag)
                , JceUtil.hashCode(this.vTags)
                , JceUtil.hashCode(this.tLevel)
                , JceUtil.hashCode(this.iCustomerCount)
        });
    }

	/**
	 * If super.clone() throws, the assert only fires with assertions enabled; otherwise o stays
	 * null and null is returned.
	 */
	@Override
	public Object clone()
	{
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
	 * Reference fields are skipped when null, so a reader finds those tags absent, while iStar and
	 * iCustomerCount are always written. A freshly constructed profile emits tags 1, 2, 4 and 5 as
	 * empty strings and 6 and 11 as zeros, and nothing for 0, 3, 8, 9 and 10.
	 */
	@Override
	public void writeTo(JceOutputStream _os) 
	{
        if (null != this.tUserBase) {
            _os.write(this.tUserBase, 0);
        }
        if (null != this.sSignChannel) {
            _os.write(this.sSignChannel, 1);
        }
        if (null != this.sSignChannelName) {
            _os.write(this.sSignChannelName, 2);
        }
        if (null != this.vSkill) {
            _os.write(this.vSkill, 3);
        }
        if (null != this.sSingnChannelLogo) {
            _os.write(this.sSingnChannelLogo, 4);
        }
        if (null != this.sClickMTJump) {
            _os.write(this.sClickMTJump, 5);
        }
        // No tag 7 is written; tTag follows at tag 8 and readFrom reads the same numbers.
        _os.write(this.iStar, 6);
        if (null != this.tTag) {
            _os.write(this.tTag, 8);
        }
        if (null != this.vTags) {
            _os.write(this.vTags, 9);
        }
        if (null != this.tLevel) {
            _os.write(this.tLevel, 10);
        }
        _os.write(this.iCustomerCount, 11);
	}
	
	/**
	 * Reads tags in ascending order, each marked not required, and stores every value through its
	 * setter. Struct and list tags need a template, so each shared static default is created the
	 * first time it is needed, just before its read.
	 */
	@Override
	public void readFrom(JceInputStream _is) 
	{
        if (null == AccompanyMasterProfile.defalutUserBase) {
            AccompanyMasterProfile.defalutUserBase = new UserBase();
        }
        setTUserBase((UserBase) _is.read(AccompanyMasterProfile.defalutUserBase, 0, false));
        setSSignChannel(_is.readString(1, false));
        setSSignChannelName(_is.readString(2, false));
        if (null == AccompanyMasterProfile.defalutSkill) {
            AccompanyMasterProfile.defalutSkill = new ArrayList<>();
            AccompanyMasterSkillDetail accompanymasterskilldetail = new AccompanyMasterSkillDetail();
            AccompanyMasterProfile.defalutSkill.add(accompanymasterskilldetail);
        }
        setVSkill((ArrayList<AccompanyMasterSkillDetail>) _is.read(AccompanyMasterProfile.defalutSkill, 3, false));
        setSSingnChannelLogo(_is.readString(4, false));
        setSClickMTJump(_is.readString(5, false));
        // The current iStar is passed as the fallback for when tag 6 is not present.
        setIStar(_is.read(this.iStar, 6, false));
        if (null == AccompanyMasterProfile.defalutTag) {
            AccompanyMasterProfile.defalutTag = new AccompanyTag();
        }
        setTTag((AccompanyTag) _is.read(AccompanyMasterProfile.defalutTag, 8, false));
        if (null == AccompanyMasterProfile.defalutTags) {
            AccompanyMasterProfile.defalutTags = new ArrayList<>();
            AccompanyTag accompanytag = new AccompanyTag();
            AccompanyMasterProfile.defalutTags.add(accompanytag);
        }
        setVTags((ArrayList<AccompanyTag>) _is.read(AccompanyMasterProfile.defalutTags, 9, false));
        if (null == AccompanyMasterProfile.defalutLevel) {
            AccompanyMasterProfile.defalutLevel = new MasterLevelBase();
        }
        setTLevel((MasterLevelBase) _is.read(AccompanyMasterProfile.defalutLevel, 10, false));
        setICustomerCount(_is.read(this.iCustomerCount, 11, false));
	}

	/**
	 * Appends each field with its name to _os through JceDisplayer at nesting _level, in tag
	 * order.
	 */
	@Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserBase, "tUserBase");
        _ds.display(this.sSignChannel, "sSignChannel");
        _ds.display(this.sSignChannelName, "sSignChannelName");
        _ds.display(this.vSkill, "vSkill");
        _ds.display(this.sSingnChannelLogo, "sSingnChannelLogo");
        _ds.display(this.sClickMTJump, "sClickMTJump");
        _ds.display(this.iStar, "iStar");
        _ds.display(this.tTag, "tTag");
        _ds.display(this.vTags, "vTags");
        _ds.display(this.tLevel, "tLevel");
        _ds.display(this.iCustomerCount, "iCustomerCount");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * flags is ignored; the whole struct goes into the Parcel as one byte array of JCE data, which
	 * CREATOR reads back with createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte _result[] = _os.toByteArray();
		dest.writeByteArray(_result);		
	}	

	/**
	 * Raw-typed creator; createFromParcel and newArray just delegate to the typed helpers
	 * createProfile and createArray.
	 */
	public static final Parcelable.Creator<AccompanyMasterProfile> CREATOR = new Parcelable.Creator()
	{
    	public AccompanyMasterProfile createProfile(Parcel source)
    	{
    		byte _result[] = source.createByteArray();
    		JceInputStream _is = new JceInputStream();
    		_is.warp(_result);
    		// A fresh instance starts from constructor values, which readFrom uses as int
    		// fallbacks when a tag is missing from the bytes.
    		AccompanyMasterProfile _result_ = new AccompanyMasterProfile();
    		_result_.readFrom(_is);
    		return _result_;
    	}
		
		public AccompanyMasterProfile[] createArray(int size)
		{
			return new AccompanyMasterProfile[size];
		}
    	
		@Override
		public Object createFromParcel(Parcel source)
		{
			return createProfile(source);
		}

		@Override
		public Object[] newArray(int size)
		{
			return createArray(size);
		}
    };

}
