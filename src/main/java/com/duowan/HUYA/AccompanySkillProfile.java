/*
 * Describes one skill profile as a JCE struct that also travels as an Android Parcelable: an id,
 * several display strings and a list of remark tags. writeTo emits the id under tag 0 and each
 * non-null string or list under tags 1 to 7. readFrom decodes the same tags through the setters.
 * Decoding the list relies on a static, lazily built, one-element template list that all instances
 * share. writeToParcel and CREATOR carry the encoded bytes as a single byte array.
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

public class AccompanySkillProfile extends JceStruct implements Parcelable, Cloneable {
    public int iId = 0;
    public String sName = "";
    public String sIcon = "";
    public String sDesc = "";
    public String sLevel = "";
    public String sUnit = "";
    public String sGameZone = "";
    public ArrayList<String> vRemarkTags = null;

    /**
     * The strings start empty and vRemarkTags starts null, so a fresh profile writes nothing under
     * tag 7.
     */
    public AccompanySkillProfile() {
        this.setIId(this.iId);
        this.setSName(this.sName);
        this.setSIcon(this.sIcon);
        this.setSDesc(this.sDesc);
        this.setSLevel(this.sLevel);
        this.setSUnit(this.sUnit);
        this.setSGameZone(this.sGameZone);
        this.setVRemarkTags(this.vRemarkTags);
    }

    public void setIId(final int iId) {
        this.iId = iId;
    }

    public void setSName(final String sName) {
        this.sName = sName;
    }

    public void setSIcon(final String sIcon) {
        this.sIcon = sIcon;
    }

    public void setSDesc(final String sDesc) {
        this.sDesc = sDesc;
    }

    public void setSLevel(final String sLevel) {
        this.sLevel = sLevel;
    }

    public void setSUnit(final String sUnit) {
        this.sUnit = sUnit;
    }

    public void setSGameZone(final String sGameZone) {
        this.sGameZone = sGameZone;
    }

    public void setVRemarkTags(final ArrayList<String> vRemarkTags) {
        this.vRemarkTags = vRemarkTags;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AccompanySkillProfile that = (AccompanySkillProfile) o;
        // Covers all eight fields, the same set hashCode uses, so equal profiles hash alike.
        return JceUtil.equals(this.iId, that.iId) && JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sIcon, that.sIcon) && JceUtil.equals(this.sDesc, that.sDesc) && JceUtil.equals(this.sLevel, that.sLevel) && JceUtil.equals(this.sUnit, that.sUnit) && JceUtil.equals(this.sGameZone, that.sGameZone) && JceUtil.equals(this.vRemarkTags, that.vRemarkTags);
    }

    @Override
    public int hashCode() {
        // Field hashes are folded in declaration order by Arrays.hashCode, starting from 1 and
        // multiplying by 31 per element.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sLevel), JceUtil.hashCode(this.sUnit), JceUtil.hashCode(this.sGameZone), JceUtil.hashCode(this.vRemarkTags)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy, so the clone shares the vRemarkTags list with the original
            // and a tag added through one is visible in the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Only iId is written unconditionally; null strings or a null list are skipped and arrive
        // as absent tags.
        _os.write(this.iId, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sIcon != null) {
            _os.write(this.sIcon, 2);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 3);
        }
        if (this.sLevel != null) {
            _os.write(this.sLevel, 4);
        }
        if (this.sUnit != null) {
            _os.write(this.sUnit, 5);
        }
        if (this.sGameZone != null) {
            _os.write(this.sGameZone, 6);
        }
        if (this.vRemarkTags != null) {
            _os.write(this.vRemarkTags, 7);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // The int read passes the current iId as its fallback, while the string reads below take
        // no fallback value.
        this.setIId(_is.read(this.iId, 0, false));
        this.setSName(_is.readString(1, false));
        this.setSIcon(_is.readString(2, false));
        this.setSDesc(_is.readString(3, false));
        this.setSLevel(_is.readString(4, false));
        this.setSUnit(_is.readString(5, false));
        this.setSGameZone(_is.readString(6, false));
        // The single empty string tells the stream that the list elements are strings; the
        // template is built once and then shared by all instances.
        if (AccompanySkillProfile.defaultRemarkTags == null) {
            AccompanySkillProfile.defaultRemarkTags = new ArrayList<String>();
            AccompanySkillProfile.defaultRemarkTags.add("");
        }
        // The unchecked cast relies on the stream returning a list of the same type as the
        // template.
        this.setVRemarkTags((ArrayList<String>) _is.read(AccompanySkillProfile.defaultRemarkTags, 7, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.sLevel, "sLevel");
        _ds.display(this.sUnit, "sUnit");
        _ds.display(this.sGameZone, "sGameZone");
        _ds.display(this.vRemarkTags, "vRemarkTags");
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // The flags argument is not used; the whole profile, list included, becomes one JCE byte
        // array.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static ArrayList<String> defaultRemarkTags;

    public static final Creator<AccompanySkillProfile> CREATOR = new Creator<AccompanySkillProfile>() {
        @Override
        public AccompanySkillProfile createFromParcel(final Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public AccompanySkillProfile[] newArray(final int size) {
            return newArrayOf(size);
        }

        public AccompanySkillProfile readFromParcel(final Parcel in) {
            final byte[] ba = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(ba);
            // Decoding always starts from a fresh instance, so no state from an earlier decode
            // carries over.
            final AccompanySkillProfile _bean = new AccompanySkillProfile();
            _bean.readFrom(is);
            return _bean;
        }

        public AccompanySkillProfile[] newArrayOf(final int size) {
            return new AccompanySkillProfile[size];
        }
    };
}
