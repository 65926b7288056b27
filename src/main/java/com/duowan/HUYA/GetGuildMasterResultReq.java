/*
 * Carries a search request with a user, a keyword, a channel id, a page number and a group id,
 * encoded as JCE tags 0 to 4 in that order. writeTo and readFrom must keep those tags aligned,
 * since the reader matches fields by tag number and not by name. The same bytes serve the Android
 * Parcel path: writeToParcel stores writeTo's output as one byte array, and CREATOR decodes it
 * through readFrom. equals and hashCode cover all five fields, and clone is shallow.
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

public class GetGuildMasterResultReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetGuildMasterResultReq> CREATOR = new Parcelable.Creator<GetGuildMasterResultReq>() {
        // Accepts only the byte-array form written by writeToParcel; it wraps the array and fills
        // a new instance with readFrom.
        public GetGuildMasterResultReq createFromParcel(Parcel _os) {
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetGuildMasterResultReq res = new GetGuildMasterResultReq();
            res.readFrom(_is);
            return res;
        }

        public GetGuildMasterResultReq[] newArray(int len) {
            return new GetGuildMasterResultReq[len];
        }
    };
    /**
     * Static and shared, created on the first readFrom and used as the UserId template for tag 0.
     */
    static UserId cache_tId = null;
    /**
     * 查询人ID
     */
    public UserId tId = null;
    /**
     * 查询关键词
     */
    public String sKeyword = "";
    /**
     * 频道ID
     */
    public String sChanneId = "";
    /**
     * 页数
     */
    public int iPage = 0;
    public String sGroupId = "";

    public GetGuildMasterResultReq() {
        setTId(this.tId);
        setSKeyword(this.sKeyword);
        setSChanneId(this.sChanneId);
        setIPage(this.iPage);
        setSGroupId(this.sGroupId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSKeyword(String sKeyword) {
        this.sKeyword = sKeyword;
    }

    public void setSChanneId(String sChanneId) {
        this.sChanneId = sChanneId;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public void setSGroupId(String sGroupId) {
        this.sGroupId = sGroupId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGuildMasterResultReq other = (GetGuildMasterResultReq) o;
        // Compares every field, so two requests differing only in page or group id are unequal.
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.sKeyword, other.sKeyword) || !JceUtil.equals(this.sChanneId, other.sChanneId) || !JceUtil.equals(this.iPage, other.iPage) || !JceUtil.equals(this.sGroupId, other.sGroupId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the five field hashes in the same order equals compares them.
        int[] iArr = new int[5];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.sKeyword);
        iArr[2] = JceUtil.hashCode(this.sChanneId);
        iArr[3] = JceUtil.hashCode(this.iPage);
        iArr[4] = JceUtil.hashCode(this.sGroupId);
        return Arrays.hashCode(iArr);
    }

    public Object clone() {
        try {
            // Shallow copy: the clone shares the original's UserId; strings are immutable, so
            // sharing them has no effect.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Null references are skipped, each leaving its tag absent, while iPage at tag 3 is always
        // written, even when it is 0.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sKeyword != null) {
            _os.write(this.sKeyword, 1);
        }
        if (this.sChanneId != null) {
            _os.write(this.sChanneId, 2);
        }
        _os.write(this.iPage, 3);
        if (this.sGroupId != null) {
            _os.write(this.sGroupId, 4);
        }
    }

    /**
     * Reads tags 0 to 4 in the order writeTo writes them; every read is optional, so a missing
     * iPage keeps its current value.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        setSKeyword(_is.readString(1, false));
        setSChanneId(_is.readString(2, false));
        setIPage(_is.read(this.iPage, 3, false));
        setSGroupId(_is.readString(4, false));
    }

    /**
     * Prints all five fields in tag order at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sKeyword, "sKeyword");
        _ds.display(this.sChanneId, "sChanneId");
        _ds.display(this.iPage, "iPage");
        _ds.display(this.sGroupId, "sGroupId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the full JCE encoding is stored as a single byte array for
     * createFromParcel to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
