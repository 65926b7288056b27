/*
 * Holds a search request: a user identity, a keyword, a keyword type, a flag, and page and size
 * counts for several result lists. The fields are encoded as JCE tags 0 to 10 by writeTo and
 * decoded by readFrom. Parcelable support reuses that same byte encoding. writeToParcel stores the
 * encoded bytes as one array, and CREATOR turns that array back into a new instance, so both paths
 * depend on the tag numbering staying identical. equals, hashCode and display each cover all
 * eleven fields.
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

public class GetMobileResultByKeywordReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android finds this field by reflection to rebuild instances. createFromParcel expects the
     * parcel's next item to be exactly one byte array written by writeToParcel.
     */
    public static final Parcelable.Creator<GetMobileResultByKeywordReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        public GetMobileResultByKeywordReq readFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // createByteArray consumes the array written by writeByteArray, so any extra values
            // written to the parcel would shift what is read here.
            jceInputStream.warp(parcel.createByteArray());
            // The new instance starts from its defaults. readFrom passes the current int values as
            // fallbacks, so int tags missing from the bytes stay 0.
            GetMobileResultByKeywordReq getMobileResultByKeywordReq = new GetMobileResultByKeywordReq();
            getMobileResultByKeywordReq.readFrom(jceInputStream);
            return getMobileResultByKeywordReq;
        }

        public GetMobileResultByKeywordReq[] newArrayOf(int size) {
            // Elements are left null; only the array is allocated.
            return new GetMobileResultByKeywordReq[size];
        }
    };
    // Template instance passed to JceInputStream when reading the tId struct
    static UserId cache_tId;
    /**
     * Every field is public and also has a setter. Each one maps to a fixed tag: tId 0, sKeyword
     * 1, and so on up to iFreeFlag 10.
     */
    public int iArticleInfoPages = 0;
    public int iArticleInfoSize = 0;
    public int iFreeFlag = 0;
    public int iGameLiveListPageSize = 0;
    public int iGameLiveListPages = 0;
    public int iKeywordType = 0;
    public int iPresenterListPageSize = 0;
    public int iPresenterListPages = 0;
    public int iRecommendedVideoSize = 0;
    public String sKeyword = "";
    /**
     * With tId left null, writeTo omits tag 0 entirely.
     */
    public UserId tId = null;

    /**
     * Each setter is called with the field's own initial value, so a new instance has all ints 0,
     * sKeyword "" and tId null.
     */
    public GetMobileResultByKeywordReq() {
        setTId(this.tId);
        setSKeyword(this.sKeyword);
        setIPresenterListPageSize(this.iPresenterListPageSize);
        setIPresenterListPages(this.iPresenterListPages);
        setIGameLiveListPageSize(this.iGameLiveListPageSize);
        setIGameLiveListPages(this.iGameLiveListPages);
        setIRecommendedVideoSize(this.iRecommendedVideoSize);
        setIArticleInfoPages(this.iArticleInfoPages);
        setIArticleInfoSize(this.iArticleInfoSize);
        setIKeywordType(this.iKeywordType);
        setIFreeFlag(this.iFreeFlag);
    }

    /**
     * The setters are plain assignments with no checks, so null, zero and negative values are
     * stored as given.
     */
    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setSKeyword(String str) {
        this.sKeyword = str;
    }

    public void setIPresenterListPageSize(int iPresenterListPageSize) {
        this.iPresenterListPageSize = iPresenterListPageSize;
    }

    public void setIPresenterListPages(int iPresenterListPages) {
        this.iPresenterListPages = iPresenterListPages;
    }

    public void setIGameLiveListPageSize(int iGameLiveListPageSize) {
        this.iGameLiveListPageSize = iGameLiveListPageSize;
    }

    public void setIGameLiveListPages(int iGameLiveListPages) {
        this.iGameLiveListPages = iGameLiveListPages;
    }

    public void setIRecommendedVideoSize(int iRecommendedVideoSize) {
        this.iRecommendedVideoSize = iRecommendedVideoSize;
    }

    public void setIArticleInfoPages(int iArticleInfoPages) {
        this.iArticleInfoPages = iArticleInfoPages;
    }

    public void setIArticleInfoSize(int iArticleInfoSize) {
        this.iArticleInfoSize = iArticleInfoSize;
    }

    public void setIKeywordType(int iKeywordType) {
        this.iKeywordType = iKeywordType;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass is never equal to an instance of this
        // class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetMobileResultByKeywordReq getMobileResultByKeywordReq = (GetMobileResultByKeywordReq) obj;
        // All eleven fields must match, with tId compared through JceUtil.equals rather than by
        // reference.
        return JceUtil.equals(this.tId, getMobileResultByKeywordReq.tId) && JceUtil.equals(this.sKeyword, getMobileResultByKeywordReq.sKeyword) && JceUtil.equals(this.iPresenterListPageSize, getMobileResultByKeywordReq.iPresenterListPageSize) && JceUtil.equals(this.iPresenterListPages, getMobileResultByKeywordReq.iPresenterListPages) && JceUtil.equals(this.iGameLiveListPageSize, getMobileResultByKeywordReq.iGameLiveListPageSize) && JceUtil.equals(this.iGameLiveListPages, getMobileResultByKeywordReq.iGameLiveListPages) && JceUtil.equals(this.iRecommendedVideoSize, getMobileResultByKeywordReq.iRecommendedVideoSize) && JceUtil.equals(this.iArticleInfoPages, getMobileResultByKeywordReq.iArticleInfoPages) && JceUtil.equals(this.iArticleInfoSize, getMobileResultByKeywordReq.iArticleInfoSize) && JceUtil.equals(this.iKeywordType, getMobileResultByKeywordReq.iKeywordType) && JceUtil.equals(this.iFreeFlag, getMobileResultByKeywordReq.iFreeFlag);
    }

    @Override
    public int hashCode() {
        // The hash uses the same fields in the same order as equals, so equal requests produce
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iPresenterListPageSize), JceUtil.hashCode(this.iPresenterListPages), JceUtil.hashCode(this.iGameLiveListPageSize), JceUtil.hashCode(this.iGameLiveListPages), JceUtil.hashCode(this.iRecommendedVideoSize), JceUtil.hashCode(this.iArticleInfoPages), JceUtil.hashCode(this.iArticleInfoSize), JceUtil.hashCode(this.iKeywordType), JceUtil.hashCode(this.iFreeFlag)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same tId
            // object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not expected to run. If it did
            // run, it would throw AssertionError only when assertions are enabled; otherwise it
            // returns null.
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped rather than encoded, so a null tId or sKeyword reaches
        // the reader as a missing tag.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sKeyword;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        // Int fields are always written, even when zero. For example, a default instance encodes
        // tag 1 as "" and tags 2 through 10 as 0, with no tag 0.
        jceOutputStream.write(this.iPresenterListPageSize, 2);
        jceOutputStream.write(this.iPresenterListPages, 3);
        jceOutputStream.write(this.iGameLiveListPageSize, 4);
        jceOutputStream.write(this.iGameLiveListPages, 5);
        jceOutputStream.write(this.iRecommendedVideoSize, 6);
        jceOutputStream.write(this.iArticleInfoPages, 7);
        jceOutputStream.write(this.iArticleInfoSize, 8);
        jceOutputStream.write(this.iKeywordType, 9);
        jceOutputStream.write(this.iFreeFlag, 10);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A single shared UserId is created lazily and passed to the stream as the type template
        // for tag 0. It is not the object stored in tId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks each tag as optional, so bytes that lack it can still be read
        // without failing.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSKeyword(jceInputStream.readString(1, false));
        // The current field value is passed as the fallback used when tag 2 is absent; the same
        // pattern applies to tags 3 through 10.
        setIPresenterListPageSize(jceInputStream.read(this.iPresenterListPageSize, 2, false));
        setIPresenterListPages(jceInputStream.read(this.iPresenterListPages, 3, false));
        setIGameLiveListPageSize(jceInputStream.read(this.iGameLiveListPageSize, 4, false));
        setIGameLiveListPages(jceInputStream.read(this.iGameLiveListPages, 5, false));
        setIRecommendedVideoSize(jceInputStream.read(this.iRecommendedVideoSize, 6, false));
        setIArticleInfoPages(jceInputStream.read(this.iArticleInfoPages, 7, false));
        setIArticleInfoSize(jceInputStream.read(this.iArticleInfoSize, 8, false));
        setIKeywordType(jceInputStream.read(this.iKeywordType, 9, false));
        setIFreeFlag(jceInputStream.read(this.iFreeFlag, 10, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // The fields are listed in tag order under their field names, and null tId and sKeyword
        // are included.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sKeyword, "sKeyword");
        jceDisplayer.display(this.iPresenterListPageSize, "iPresenterListPageSize");
        jceDisplayer.display(this.iPresenterListPages, "iPresenterListPages");
        jceDisplayer.display(this.iGameLiveListPageSize, "iGameLiveListPageSize");
        jceDisplayer.display(this.iGameLiveListPages, "iGameLiveListPages");
        jceDisplayer.display(this.iRecommendedVideoSize, "iRecommendedVideoSize");
        jceDisplayer.display(this.iArticleInfoPages, "iArticleInfoPages");
        jceDisplayer.display(this.iArticleInfoSize, "iArticleInfoSize");
        jceDisplayer.display(this.iKeywordType, "iKeywordType");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is written to the parcel, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole JCE encoding is built first and written as one byte array, which
        // readFromParcel reverses with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
