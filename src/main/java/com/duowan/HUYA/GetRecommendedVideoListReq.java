/*
 * Packs a paged video list request into JCE tags 0 through 7 and rebuilds it from them: an
 * optional UserId, page size, page number, list type, a category string, a long id, a keyword
 * string and a flag. writeTo and readFrom visit the fields in the same tag order. The Parcel form
 * is the JCE byte array produced by writeTo and decoded by readFrom in CREATOR. Only tId,
 * sCategory and sKeyWord can be skipped on write, since they are the only reference fields. The
 * five numeric fields are always written.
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

public class GetRecommendedVideoListReq extends JceStruct implements Parcelable, Cloneable {
    // Prototype passed to the stream when reading the struct field.
    static UserId defaultTId;
    public static final Parcelable.Creator<GetRecommendedVideoListReq> CREATOR = new Parcelable.Creator<GetRecommendedVideoListReq>() {
        @Override
        public GetRecommendedVideoListReq createFromParcel(Parcel _os) {
            return readFromParcel(_os);
        }

        @Override
        public GetRecommendedVideoListReq[] newArray(int _array_size) {
            return createArray(_array_size);
        }

        // Decodes the byte array stored by writeToParcel into a fresh request.
        public GetRecommendedVideoListReq readFromParcel(Parcel _os) {
            byte[] _ba = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            GetRecommendedVideoListReq _jce_var = new GetRecommendedVideoListReq();
            _jce_var.readFrom(_is);
            return _jce_var;
        }

        public GetRecommendedVideoListReq[] createArray(int _array_size) {
            return new GetRecommendedVideoListReq[_array_size];
        }
    };
    public UserId tId = null;
    public int iNumberPerPage = 0;
    public int iPageNumber = 0;
    public int iVideoListType = 0;
    public String sCategory = "";
    public long lUid = 0L;
    public String sKeyWord = "";
    public int iFreeFlag = 0;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setNumberPerPage(int iNumberPerPage) {
        this.iNumberPerPage = iNumberPerPage;
    }

    public void setPageNumber(int iPageNumber) {
        this.iPageNumber = iPageNumber;
    }

    public void setVideoListType(int iVideoListType) {
        this.iVideoListType = iVideoListType;
    }

    public void setCategory(String sCategory) {
        this.sCategory = sCategory;
    }

    public void setUid(long lUid) {
        this.lUid = lUid;
    }

    public void setKeyWord(String sKeyWord) {
        this.sKeyWord = sKeyWord;
    }

    public void setFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    /**
     * Each setter receives the initializer value already assigned, so a new request has a null
     * tId, zeros, empty strings and 0L.
     */
    public GetRecommendedVideoListReq() {

        setTId(this.tId);
        setNumberPerPage(this.iNumberPerPage);
        setPageNumber(this.iPageNumber);
        setVideoListType(this.iVideoListType);
        setCategory(this.sCategory);
        setUid(this.lUid);
        setKeyWord(this.sKeyWord);
        setFreeFlag(this.iFreeFlag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRecommendedVideoListReq jce = (GetRecommendedVideoListReq) o;
        // All eight fields must match, and the || chain stops at the first difference.
        if (!JceUtil.equals(this.tId, jce.tId) || !JceUtil.equals(this.iNumberPerPage, jce.iNumberPerPage) || !JceUtil.equals(this.iPageNumber, jce.iPageNumber) || !JceUtil.equals(this.iVideoListType, jce.iVideoListType) || !JceUtil.equals(this.sCategory, jce.sCategory) || !JceUtil.equals(this.lUid, jce.lUid) || !JceUtil.equals(this.sKeyWord, jce.sKeyWord) || !JceUtil.equals(this.iFreeFlag, jce.iFreeFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Eight field hashes are folded by Arrays.hashCode, which starts at 1 and multiplies by 31
        // before each addition. Overflow wraps silently in int arithmetic.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iNumberPerPage), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.iVideoListType), JceUtil.hashCode(this.sCategory), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sKeyWord), JceUtil.hashCode(this.iFreeFlag)});
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so tId is the same UserId object in both requests.
            return (GetRecommendedVideoListReq) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // The paging ints and the list type go out at tags 1 to 3 even when they are 0.
        _os.write(this.iNumberPerPage, 1);
        _os.write(this.iPageNumber, 2);
        _os.write(this.iVideoListType, 3);
        // Null strings are skipped, so tags 4 and 6 may be absent from the bytes.
        if (this.sCategory != null) {
            _os.write(this.sCategory, 4);
        }
        // lUid is a long and goes through the long overload of write at tag 5.
        _os.write(this.lUid, 5);
        if (this.sKeyWord != null) {
            _os.write(this.sKeyWord, 6);
        }
        _os.write(this.iFreeFlag, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId prototype is built once and shared, telling the stream the struct type at tag
        // 0.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        setNumberPerPage(_is.read(this.iNumberPerPage, 1, false));
        setPageNumber(_is.read(this.iPageNumber, 2, false));
        setVideoListType(_is.read(this.iVideoListType, 3, false));
        // Strings are read with no fallback value, unlike the numeric fields, which pass their
        // current value.
        setCategory(_is.readString(4, false));
        // Passing this.lUid selects the long read overload, so the result fits the long field.
        setUid(_is.read(this.lUid, 5, false));
        setKeyWord(_is.readString(6, false));
        setFreeFlag(_is.read(this.iFreeFlag, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iNumberPerPage, "iNumberPerPage");
        _ds.display(this.iPageNumber, "iPageNumber");
        _ds.display(this.iVideoListType, "iVideoListType");
        _ds.display(this.sCategory, "sCategory");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sKeyWord, "sKeyWord");
        _ds.display(this.iFreeFlag, "iFreeFlag");
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
