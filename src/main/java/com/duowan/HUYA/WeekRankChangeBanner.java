/*
 * Describes a weekly rank change banner: a user's lPid and lUid, rank, nickname, logo, noble level
 * values and an optional nested NobleLevelInfo, all carried as JCE tags 0 to 7. writeTo and
 * readFrom walk the fields in the same tag order, and the Parcel path wraps that encoding in one
 * byte array that CREATOR decodes into a new instance. Primitive fields are always encoded, while
 * strings and the nested struct are left out when null. equals, hashCode and display cover all
 * eight fields.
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

public class WeekRankChangeBanner extends JceStruct implements Parcelable, Cloneable {
    /**
     * Prototype NobleLevelInfo that tells the stream which struct type to decode for tag 7; it is
     * created on the first readFrom and then reused by every banner.
     */
    static NobleLevelInfo defaultNobleLevel;
    public static final Creator<WeekRankChangeBanner> CREATOR = new Creator<WeekRankChangeBanner>() {
        public WeekRankChangeBanner[] newArray(int size) {
            return newItemArray(size);
        }

        public WeekRankChangeBanner createFromParcel(Parcel src) {
            return decodeFromParcel(src);
        }

        public WeekRankChangeBanner[] newItemArray(int size) {
            return new WeekRankChangeBanner[size];
        }

        public WeekRankChangeBanner decodeFromParcel(Parcel src) {
            byte[] buffer = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buffer);
            WeekRankChangeBanner output = new WeekRankChangeBanner();
            output.readFrom(is);
            return output;
        }
    };
    public long lPid = 0;
    public long lUid = 0;
    public int iRank = 0;
    public String sNickName = "";
    public String sLogoURL = "";
    public int iNobleLevel = 0;
    public int iEnterTopN = 0;
    public NobleLevelInfo tNobleLevel = null;

    /**
     * Passes each default through its setter, so a new banner holds zeros, empty strings and a
     * null tNobleLevel.
     */
    public WeekRankChangeBanner() {
        setLPid(this.lPid);
        setLUid(this.lUid);
        setIRank(this.iRank);
        setSNickName(this.sNickName);
        setSLogoURL(this.sLogoURL);
        setINobleLevel(this.iNobleLevel);
        setIEnterTopN(this.iEnterTopN);
        setTNobleLevel(this.tNobleLevel);
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSLogoURL(String sLogoURL) {
        this.sLogoURL = sLogoURL;
    }

    public void setINobleLevel(int iNobleLevel) {
        this.iNobleLevel = iNobleLevel;
    }

    public void setIEnterTopN(int iEnterTopN) {
        this.iEnterTopN = iEnterTopN;
    }

    public void setTNobleLevel(NobleLevelInfo tNobleLevel) {
        this.tNobleLevel = tNobleLevel;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WeekRankChangeBanner t = (WeekRankChangeBanner) o;
        // All eight fields must match, including the nested NobleLevelInfo, and hashCode below
        // hashes the same fields in the same order.
        if (JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iRank, t.iRank) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.sLogoURL, t.sLogoURL) && JceUtil.equals(this.iNobleLevel, t.iNobleLevel) && JceUtil.equals(this.iEnterTopN, t.iEnterTopN) && JceUtil.equals(this.tNobleLevel, t.tNobleLevel)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iEnterTopN), JceUtil.hashCode(this.tNobleLevel)});
    }

    /**
     * Object.clone copies field references, so a cloned banner shares its tNobleLevel object with
     * the original.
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
     * Tags 0, 1, 2, 5 and 6 are primitives and are always written; for example, a banner with a
     * null sNickName and a null tNobleLevel encodes tags 0, 1, 2, 4, 5 and 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lUid, 1);
        _os.write(this.iRank, 2);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 3);
        }
        if (this.sLogoURL != null) {
            _os.write(this.sLogoURL, 4);
        }
        _os.write(this.iNobleLevel, 5);
        _os.write(this.iEnterTopN, 6);
        if (this.tNobleLevel != null) {
            _os.write(this.tNobleLevel, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current value as the fallback, so an absent tag leaves
        // that field at 0 on an instance built by CREATOR.
        setLPid(_is.read(this.lPid, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setIRank(_is.read(this.iRank, 2, false));
        setSNickName(_is.readString(3, false));
        setSLogoURL(_is.readString(4, false));
        setINobleLevel(_is.read(this.iNobleLevel, 5, false));
        setIEnterTopN(_is.read(this.iEnterTopN, 6, false));
        // Lazily builds the shared prototype, only on the first decode of any banner.
        if (defaultNobleLevel == null) {
            defaultNobleLevel = new NobleLevelInfo();
        }
        // Tag 7 is optional; the prototype only tells the stream which struct type to build for
        // the nested value.
        setTNobleLevel((NobleLevelInfo) _is.read(defaultNobleLevel, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sLogoURL, "sLogoURL");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.iEnterTopN, "iEnterTopN");
        _ds.display(this.tNobleLevel, "tNobleLevel");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the complete JCE encoding as one byte array, the form that CREATOR's decodeFromParcel
     * expects to read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
