/*
 * Holds, for one skill id, a minimum and maximum order count and a minimum and maximum price.
 * These are encoded as a JCE struct under tags 0 to 4 and passed between Android components as a
 * Parcelable. writeTo and readFrom use the same tag-to-field mapping. writeToParcel stores the
 * encoded bytes as one byte array, and CREATOR decodes that array into a new instance. All five
 * fields are ints, so every field is always written and no template object is needed to read any
 * of them.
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
 * 技能对应的接单价格区间
 */
public class AccompanySkillPriceRange extends JceStruct implements Parcelable, Cloneable {
    public int iSkillId = 0;
    public int iMinOrderCount = 0;
    public int iMaxOrderCount = 0;
    public int iMinPrice = 0;
    public int iMaxPrice = 0;

    /**
     * Each setter is called with its zero initializer, so a new range is all zeros.
     */
    public AccompanySkillPriceRange() {
        this.setISkillId(this.iSkillId);
        this.setIMinOrderCount(this.iMinOrderCount);
        this.setIMaxOrderCount(this.iMaxOrderCount);
        this.setIMinPrice(this.iMinPrice);
        this.setIMaxPrice(this.iMaxPrice);
    }

    public void setISkillId(final int iSkillId) {
        this.iSkillId = iSkillId;
    }

    public void setIMinOrderCount(final int iMinOrderCount) {
        this.iMinOrderCount = iMinOrderCount;
    }

    public void setIMaxOrderCount(final int iMaxOrderCount) {
        this.iMaxOrderCount = iMaxOrderCount;
    }

    public void setIMinPrice(final int iMinPrice) {
        this.iMinPrice = iMinPrice;
    }

    public void setIMaxPrice(final int iMaxPrice) {
        this.iMaxPrice = iMaxPrice;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AccompanySkillPriceRange that = (AccompanySkillPriceRange) o;
        // Nothing here or in the setters checks that a minimum is at most its maximum; equality
        // compares the five stored ints exactly as they are.
        return JceUtil.equals(this.iSkillId, that.iSkillId) && JceUtil.equals(this.iMinOrderCount, that.iMinOrderCount) && JceUtil.equals(this.iMaxOrderCount, that.iMaxOrderCount) && JceUtil.equals(this.iMinPrice, that.iMinPrice) && JceUtil.equals(this.iMaxPrice, that.iMaxPrice);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes in order, starting from 1 and multiplying by
        // 31 at each step.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.iMinOrderCount), JceUtil.hashCode(this.iMaxOrderCount), JceUtil.hashCode(this.iMinPrice), JceUtil.hashCode(this.iMaxPrice)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow copy is a full copy here, since every field is a primitive int.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // These tag numbers are the contract with readFrom; changing one means bytes written under
        // the old number no longer decode into that field.
        _os.write(this.iSkillId, 0);
        _os.write(this.iMinOrderCount, 1);
        _os.write(this.iMaxOrderCount, 2);
        _os.write(this.iMinPrice, 3);
        _os.write(this.iMaxPrice, 4);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Each read passes the current value as the fallback with required set to false, so a
        // missing tag keeps the default 0.
        this.setISkillId(_is.read(this.iSkillId, 0, false));
        this.setIMinOrderCount(_is.read(this.iMinOrderCount, 1, false));
        this.setIMaxOrderCount(_is.read(this.iMaxOrderCount, 2, false));
        this.setIMinPrice(_is.read(this.iMinPrice, 3, false));
        this.setIMaxPrice(_is.read(this.iMaxPrice, 4, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSkillId, "iSkillId");
        _ds.display(this.iMinOrderCount, "iMinOrderCount");
        _ds.display(this.iMaxOrderCount, "iMaxOrderCount");
        _ds.display(this.iMinPrice, "iMinPrice");
        _ds.display(this.iMaxPrice, "iMaxPrice");
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // The flags argument i is ignored; CREATOR.readFromParcel expects exactly one byte array.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccompanySkillPriceRange> CREATOR = new Creator<AccompanySkillPriceRange>() {
        @Override
        public AccompanySkillPriceRange createFromParcel(final Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public AccompanySkillPriceRange[] newArray(final int size) {
            return newArrayOf(size);
        }

        public AccompanySkillPriceRange readFromParcel(final Parcel in) {
            final byte[] ba = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            // The stream is pointed at the byte array taken from the parcel before decoding into a
            // fresh instance.
            is.warp(ba);
            final AccompanySkillPriceRange _bean = new AccompanySkillPriceRange();
            _bean.readFrom(is);
            return _bean;
        }

        public AccompanySkillPriceRange[] newArrayOf(final int size) {
            return new AccompanySkillPriceRange[size];
        }
    };
}
