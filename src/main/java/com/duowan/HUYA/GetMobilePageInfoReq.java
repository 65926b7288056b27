/*
 * Holds a request made of an optional UserId, two page numbers, a cache key, a user type, two
 * counts, a keyword and a keyword type, encoded under JCE tags 0 to 8. writeTo emits the fields in
 * ascending tag order and readFrom decodes them in that same order. Adding or moving a field means
 * changing both methods, plus equals, hashCode and display, so that all five stay consistent.
 * writeToParcel and CREATOR pass the object through an Android Parcel as one JCE byte array, so
 * the parcel form always matches the stream form.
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

public class GetMobilePageInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and calling
     * readFrom on a fresh object, which reverses writeToParcel.
     */
    public static final Creator<GetMobilePageInfoReq> CREATOR = new Creator<GetMobilePageInfoReq>() {
        public GetMobilePageInfoReq createFromParcel(Parcel _source) {
            byte[] _ba = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            GetMobilePageInfoReq _obj = new GetMobilePageInfoReq();
            _obj.readFrom(_is);
            return _obj;
        }

        public GetMobilePageInfoReq[] newArray(int _n) {
            return new GetMobilePageInfoReq[_n];
        }
    };
    /**
     * Shared by all instances and built lazily in readFrom. It serves only as the decoding
     * template for tag 0.
     */
    static UserId cache_tId = null;
    public int iArticleInfoNum = 0;
    public int iGameListNum = 0;
    public int iGameLiveListPageNum = 0;
    public int iKeywordType = 0;
    public int iPresenterPageNum = 0;
    public int iUserType = 0;
    public String sCacheKey = "";
    public String sKeyword = "";
    public UserId tId = null;

    /**
     * Every setter receives the field's current default, so a new request has tId null, the six
     * ints 0 and both strings empty.
     */
    public GetMobilePageInfoReq() {
        setTId(this.tId);
        setIPresenterPageNum(this.iPresenterPageNum);
        setIGameLiveListPageNum(this.iGameLiveListPageNum);
        setSCacheKey(this.sCacheKey);
        setIUserType(this.iUserType);
        setIArticleInfoNum(this.iArticleInfoNum);
        setIGameListNum(this.iGameListNum);
        setSKeyword(this.sKeyword);
        setIKeywordType(this.iKeywordType);
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public void setIPresenterPageNum(int iPresenterPageNum2) {
        this.iPresenterPageNum = iPresenterPageNum2;
    }

    public void setIGameLiveListPageNum(int iGameLiveListPageNum2) {
        this.iGameLiveListPageNum = iGameLiveListPageNum2;
    }

    public void setSCacheKey(String sCacheKey2) {
        this.sCacheKey = sCacheKey2;
    }

    public void setIUserType(int iUserType2) {
        this.iUserType = iUserType2;
    }

    public void setIArticleInfoNum(int iArticleInfoNum2) {
        this.iArticleInfoNum = iArticleInfoNum2;
    }

    public void setIGameListNum(int iGameListNum2) {
        this.iGameListNum = iGameListNum2;
    }

    public void setSKeyword(String sKeyword2) {
        this.sKeyword = sKeyword2;
    }

    public void setIKeywordType(int iKeywordType2) {
        this.iKeywordType = iKeywordType2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobilePageInfoReq t = (GetMobilePageInfoReq) o;
        // All nine fields must match. The order of the checks only decides how early a mismatch
        // short-circuits to false.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iPresenterPageNum, t.iPresenterPageNum) && JceUtil.equals(this.iGameLiveListPageNum, t.iGameLiveListPageNum) && JceUtil.equals(this.sCacheKey, t.sCacheKey) && JceUtil.equals(this.iUserType, t.iUserType) && JceUtil.equals(this.iArticleInfoNum, t.iArticleInfoNum) && JceUtil.equals(this.iGameListNum, t.iGameListNum) && JceUtil.equals(this.sKeyword, t.sKeyword) && JceUtil.equals(this.iKeywordType, t.iKeywordType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the nine per-field hashes through Arrays.hashCode over the same fields equals
        // uses, so equal requests get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPresenterPageNum), JceUtil.hashCode(this.iGameLiveListPageNum), JceUtil.hashCode(this.sCacheKey), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.iArticleInfoNum), JceUtil.hashCode(this.iGameListNum), JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iKeywordType)});
    }

    public Object clone() {
        try {
            // The class implements Cloneable, so the catch branch is not expected to run. If it
            // did, the assert fires only when assertions are enabled, and null is returned
            // otherwise.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Only tId, sCacheKey and sKeyword can be skipped when null. The six ints are always
        // written, so even a default request carries explicit zeros under tags 1, 2, 4, 5, 6 and
        // 8.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iPresenterPageNum, 1);
        _os.write(this.iGameLiveListPageNum, 2);
        if (this.sCacheKey != null) {
            _os.write(this.sCacheKey, 3);
        }
        _os.write(this.iUserType, 4);
        _os.write(this.iArticleInfoNum, 5);
        _os.write(this.iGameListNum, 6);
        if (this.sKeyword != null) {
            _os.write(this.sKeyword, 7);
        }
        _os.write(this.iKeywordType, 8);
    }

    public void readFrom(JceInputStream _is) {
        // The template is created on the first decode and reused for every later one.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Each int read passes the current field value as its default with required set to false,
        // so an absent tag leaves that field unchanged.
        setIPresenterPageNum(_is.read(this.iPresenterPageNum, 1, false));
        setIGameLiveListPageNum(_is.read(this.iGameLiveListPageNum, 2, false));
        // Strings are read without a default argument, so what an absent tag 3 or 7 yields comes
        // from readString itself, not from the current field.
        setSCacheKey(_is.readString(3, false));
        setIUserType(_is.read(this.iUserType, 4, false));
        setIArticleInfoNum(_is.read(this.iArticleInfoNum, 5, false));
        setIGameListNum(_is.read(this.iGameListNum, 6, false));
        setSKeyword(_is.readString(7, false));
        setIKeywordType(_is.read(this.iKeywordType, 8, false));
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name, in tag order, at the given indent level, giving a
        // readable dump of the request.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iPresenterPageNum, "iPresenterPageNum");
        _ds.display(this.iGameLiveListPageNum, "iGameLiveListPageNum");
        _ds.display(this.sCacheKey, "sCacheKey");
        _ds.display(this.iUserType, "iUserType");
        _ds.display(this.iArticleInfoNum, "iArticleInfoNum");
        _ds.display(this.iGameListNum, "iGameListNum");
        _ds.display(this.sKeyword, "sKeyword");
        _ds.display(this.iKeywordType, "iKeywordType");
    }

    public void writeToParcel(Parcel _dest, int _flags) {
        // The flags are ignored; the parcel holds only the byte array that writeTo produces.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _dest.writeByteArray(_os.toByteArray());
    }
}
