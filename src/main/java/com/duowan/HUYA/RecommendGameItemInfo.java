/*
 * Holds one recommended game entry (an id, a name, a package name and a rank) and converts it to
 * and from the Jce tagged binary format, which also serves as its Android Parcel form. writeTo and
 * readFrom share the tag numbers 0 to 3. writeToParcel and CREATOR reuse that same encoding by
 * wrapping the encoded bytes in a single Parcel byte array. equals and hashCode cover the same
 * four fields, so two instances with matching values compare equal and hash alike.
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

public class RecommendGameItemInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel: it reads back the one byte
     * array and decodes it with readFrom into a fresh default instance.
     */
    public static final Creator<RecommendGameItemInfo> CREATOR = new Creator<RecommendGameItemInfo>() {

        @Override
        public RecommendGameItemInfo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public RecommendGameItemInfo[] newArray(int size) {
            return new RecommendGameItemInfo[size];
        }

        public RecommendGameItemInfo readFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            RecommendGameItemInfo result = new RecommendGameItemInfo();
            result.readFrom(_is);
            return result;
        }
    };
    public int iGameId = 0;
    public int iRank = 0;
    public String sGameName = "";
    public String sPackageName = "";

    /**
     * Field initializers run before this body, so each setter only reassigns the field its own
     * default: 0 for the ints and the empty string for the two names.
     */
    public RecommendGameItemInfo() {
        setIGameId(this.iGameId);
        setSGameName(this.sGameName);
        setSPackageName(this.sPackageName);
        setIRank(this.iRank);
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public void setSPackageName(String sPackageName) {
        this.sPackageName = sPackageName;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because this compares getClass, an instance of a subclass never equals an instance of
        // this class, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecommendGameItemInfo t = (RecommendGameItemInfo) o;
        if (!JceUtil.equals(this.iGameId, t.iGameId) || !JceUtil.equals(this.sGameName, t.sGameName) || !JceUtil.equals(this.sPackageName, t.sPackageName) || !JceUtil.equals(this.iRank, t.iRank)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sPackageName), JceUtil.hashCode(this.iRank)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so both strings are shared between the two
            // objects; strings are immutable, so this causes no coupling.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // The tags, not the field declaration order, define the wire layout: iRank is declared
        // second but is written last, under tag 3.
        _os.write(this.iGameId, 0);
        // A null name is left out of the stream entirely rather than written as an empty value.
        if (this.sGameName != null) {
            _os.write(this.sGameName, 1);
        }
        if (this.sPackageName != null) {
            _os.write(this.sPackageName, 2);
        }
        _os.write(this.iRank, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setIGameId(_is.read(this.iGameId, 0, false));
        setSGameName(_is.readString(1, false));
        setSPackageName(_is.readString(2, false));
        setIRank(_is.read(this.iRank, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sPackageName, "sPackageName");
        _ds.display(this.iRank, "iRank");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
