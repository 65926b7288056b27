/*
 * Holds a request made of an optional UserId, a page number, a keyword and an integer flag,
 * encoded under JCE tags 0 to 3. writeTo and readFrom mirror each other: each field goes out and
 * comes back under the same tag number, so the two methods must change together. Android Parcel
 * transport reuses that same encoding. writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR decodes them into a fresh instance, so there is no separate parcel layout to keep in
 * step.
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

public class GetMobileMomentByKeywordReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a parcel by wrapping the stored byte array in a JceInputStream and
     * running readFrom on a new object, which reverses writeToParcel.
     */
    public static final Creator<GetMobileMomentByKeywordReq> CREATOR = new Creator<GetMobileMomentByKeywordReq>() {
        public GetMobileMomentByKeywordReq createFromParcel(Parcel _source) {
            byte[] _ba = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            GetMobileMomentByKeywordReq _obj = new GetMobileMomentByKeywordReq();
            _obj.readFrom(_is);
            return _obj;
        }

        public GetMobileMomentByKeywordReq[] newArray(int _n) {
            return new GetMobileMomentByKeywordReq[_n];
        }
    };
    /**
     * Shared by every instance and built lazily in readFrom. It is passed to the stream as the
     * template for decoding tag 0.
     */
    static UserId cache_tId = null;
    public int iFreeFlag = 0;
    public int iPageNumber = 0;
    public String sKeyword = "";
    public UserId tId = null;

    /**
     * Each setter receives the field's own initial value, so nothing changes. A new request starts
     * with tId null, both ints 0 and sKeyword empty.
     */
    public GetMobileMomentByKeywordReq() {
        setTId(this.tId);
        setIPageNumber(this.iPageNumber);
        setSKeyword(this.sKeyword);
        setIFreeFlag(this.iFreeFlag);
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public void setIPageNumber(int iPageNumber2) {
        this.iPageNumber = iPageNumber2;
    }

    public void setSKeyword(String sKeyword2) {
        this.sKeyword = sKeyword2;
    }

    public void setIFreeFlag(int iFreeFlag2) {
        this.iFreeFlag = iFreeFlag2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobileMomentByKeywordReq t = (GetMobileMomentByKeywordReq) o;
        // All four fields must match through JceUtil.equals; a single mismatch returns false.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iPageNumber, t.iPageNumber) && JceUtil.equals(this.sKeyword, t.sKeyword) && JceUtil.equals(this.iFreeFlag, t.iFreeFlag)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the per-field hashes of the same four fields that equals compares, so requests
        // that are equal also hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iFreeFlag)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId or sKeyword is left out of the stream, while the two ints are always written.
        // For example, a request with tId null and iPageNumber 2 starts its encoding with tag 1.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iPageNumber, 1);
        if (this.sKeyword != null) {
            _os.write(this.sKeyword, 2);
        }
        _os.write(this.iFreeFlag, 3);
    }

    public void readFrom(JceInputStream _is) {
        // The template is created on the first decode only, then reused by every later readFrom on
        // any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // The current field value is passed as the default and required is false, so an absent tag
        // keeps that value, which is 0 on a fresh object.
        setIPageNumber(_is.read(this.iPageNumber, 1, false));
        setSKeyword(_is.readString(2, false));
        setIFreeFlag(_is.read(this.iFreeFlag, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iPageNumber, "iPageNumber");
        _ds.display(this.sKeyword, "sKeyword");
        _ds.display(this.iFreeFlag, "iFreeFlag");
    }

    public void writeToParcel(Parcel _dest, int _flags) {
        // The flags are ignored; the parcel carries nothing but the JCE bytes produced by writeTo.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _dest.writeByteArray(_os.toByteArray());
    }
}
