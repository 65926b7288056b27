/*
 * Holds one card of an int id, an int type and five strings: cover URL, title, subtitle, action
 * and icon. The struct uses JCE tags 0 to 6 in declaration order, with iType at tag 5 between the
 * strings. writeTo and readFrom must agree on these tags. The Parcel path reuses that encoding as
 * one byte array. equals, hashCode and display follow the same field order.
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

public class MixCard extends JceStruct implements Parcelable, Cloneable {


    /**
     * The fields were already set by their initializers, so these setters only reassign 0 and ""
     * to the same fields.
     */
    public MixCard() {
        setIId(this.iId);
        setSCoverUrl(this.sCoverUrl);
        setSTitle(this.sTitle);
        setSSubTitle(this.sSubTitle);
        setSAction(this.sAction);
        setIType(this.iType);
        setSIcon(this.sIcon);
    }

    public int iId = 0;

    public void setIId(int var) {
        this.iId = var;
    }

    public String sCoverUrl = "";

    public void setSCoverUrl(String var) {
        this.sCoverUrl = var;
    }

    public String sTitle = "";

    public void setSTitle(String var) {
        this.sTitle = var;
    }

    public String sSubTitle = "";

    public void setSSubTitle(String var) {
        this.sSubTitle = var;
    }

    public String sAction = "";

    public void setSAction(String var) {
        this.sAction = var;
    }

    public int iType = 0;

    public void setIType(int var) {
        this.iType = var;
    }

    public String sIcon = "";

    public void setSIcon(String var) {
        this.sIcon = var;
    }

    /**
     * A different runtime class, including a subclass, is never equal. Otherwise the seven fields
     * are compared through JceUtil in tag order, stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        MixCard t = (MixCard) obj;
        return
                JceUtil.equals(this.iId, t.iId)
                        && JceUtil.equals(this.sCoverUrl, t.sCoverUrl)
                        && JceUtil.equals(this.sTitle, t.sTitle)
                        && JceUtil.equals(this.sSubTitle, t.sSubTitle)
                        && JceUtil.equals(this.sAction, t.sAction)
                        && JceUtil.equals(this.iType, t.iType)
                        && JceUtil.equals(this.sIcon, t.sIcon)
        ;
    }

    /**
     * Folds the seven field hashes as result = 31*result + h, starting from 1. For example, two
     * entries 1 and 2 alone would give 31*(31+1)+2 = 994, so the order of the entries matters.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iId),
                JceUtil.hashCode(this.sCoverUrl),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sSubTitle),
                JceUtil.hashCode(this.sAction),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sIcon)
        });
    }

    /**
     * Returns a shallow copy whose String fields share references with the original; if
     * super.clone throws, null is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    /**
     * iId and iType are always written. Each string is written only when not null, so a null field
     * leaves a gap in tags 1 to 4 or 6 of the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        if (null != this.sCoverUrl) {
            _os.write(this.sCoverUrl, 1);
        }
        if (null != this.sTitle) {
            _os.write(this.sTitle, 2);
        }
        if (null != this.sSubTitle) {
            _os.write(this.sSubTitle, 3);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 4);
        }
        _os.write(this.iType, 5);
        if (null != this.sIcon) {
            _os.write(this.sIcon, 6);
        }
    }


    /**
     * iId and iType keep their current values when their tags are absent. Each string is
     * overwritten by readString's result for its tag, so the "" defaults do not survive reading.
     */
    public void readFrom(JceInputStream _is) {
        setIId(_is.read(this.iId, 0, false));
        setSCoverUrl(_is.readString(1, false));
        setSTitle(_is.readString(2, false));
        setSSubTitle(_is.readString(3, false));
        setSAction(_is.readString(4, false));
        setIType(_is.read(this.iType, 5, false));
        setSIcon(_is.readString(6, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sSubTitle, "sSubTitle");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.iType, "iType");
        _ds.display(this.sIcon, "sIcon");
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Encodes through writeTo and stores the result as one byte array; the flags argument has no
     * effect.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        //保存序列化结果
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] jceBytes = jos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static final Creator<MixCard> CREATOR = new Creator() {
        @Override
        public MixCard createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public MixCard[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the byte array from writeToParcel into a fresh default MixCard. That byte
        // array must be the next item in the parcel.
        public MixCard parseFromParcel(Parcel source) {
            MixCard result = new MixCard();
            //反序列化获得数据
            byte[] jceBytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(jceBytes);
            result.readFrom(jis);

            return result;
        }

        public MixCard[] createArray(int size) {
            return new MixCard[size];
        }
    };


}
