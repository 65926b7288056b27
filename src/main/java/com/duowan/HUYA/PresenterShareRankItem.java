/*
 * Carries one row of share-ranking data in eight fields: two uids, a rank, three counts, a
 * nickname and an avatar URL. The row moves through two encodings that must stay in step. readFrom
 * and writeTo map the fields to JCE tags 0 to 7. Parcel transport wraps that same JCE encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them back through
 * readFrom. Changing a tag number or a field type therefore changes both the wire format and
 * parcel round-trips.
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
 * 主播分享排行内容
 */
public class PresenterShareRankItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an item from a parcel written by writeToParcel. It takes the single byte array,
     * wraps it in a JceInputStream, and lets readFrom overwrite a default-constructed instance.
     */
    public static final Parcelable.Creator<PresenterShareRankItem> CREATOR = new Parcelable.Creator<PresenterShareRankItem>() {
        public PresenterShareRankItem createFromParcel(Parcel _source) {
            Parcel parcel = _source;
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            PresenterShareRankItem _o = new PresenterShareRankItem();
            _o.readFrom(_is);
            return _o;
        }

        // Only allocates the array; its slots stay null for the caller to fill.
        public PresenterShareRankItem[] newArray(int _size) {
            return new PresenterShareRankItem[_size];
        }
    };
    /**
     * 用户uid
     */
    public long lUid = 0;
    /**
     * 昵称
     */
    public String sNick = "";
    /**
     * 排名
     */
    public int iRank = 0;
    /**
     * 吸引的粉丝数
     */
    public int iAttractFansCount = 0;
    /**
     * 分享视频数
     */
    public int iShareVideoCount = 0;
    /**
     * 头像
     */
    public String sAvatarUrl = "";
    /**
     * 主播uid
     */
    public long lPresenterUid = 0;
    /**
     * 分享直播数
     */
    public long iShareLiveCount = 0;

    /**
     * Passes each field's declared default through its setter, leaving zeros and empty strings.
     */
    public PresenterShareRankItem() {
        setLUid(this.lUid);
        setSNick(this.sNick);
        setIRank(this.iRank);
        setIAttractFansCount(this.iAttractFansCount);
        setIShareVideoCount(this.iShareVideoCount);
        setSAvatarUrl(this.sAvatarUrl);
        setLPresenterUid(this.lPresenterUid);
        setIShareLiveCount(this.iShareLiveCount);
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException corrupt) {
        }
        return obj;
    }

    /**
     * Emits the fields in tag order, labelled with their field names, at the indentation given by
     * level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lUid, "lUid");
        jd.display(this.sNick, "sNick");
        jd.display(this.iRank, "iRank");
        jd.display(this.iAttractFansCount, "iAttractFansCount");
        jd.display(this.iShareVideoCount, "iShareVideoCount");
        jd.display(this.sAvatarUrl, "sAvatarUrl");
        jd.display(this.lPresenterUid, "lPresenterUid");
        jd.display(this.iShareLiveCount, "iShareLiveCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PresenterShareRankItem.class != obj.getClass()) {
            return false;
        }
        PresenterShareRankItem other = (PresenterShareRankItem) obj;
        // Needs the exact class and all eight fields equal. hashCode below mixes the same eight
        // fields, so equal items hash alike.
        if (JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sNick, other.sNick) && JceUtil.equals(this.iRank, other.iRank) && JceUtil.equals(this.iAttractFansCount, other.iAttractFansCount) && JceUtil.equals(this.iShareVideoCount, other.iShareVideoCount) && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.iShareLiveCount, other.iShareLiveCount)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each per-field hash, multiplies the running result
        // by 31 and adds that hash. Field order therefore matters: swapping the values of iRank
        // and iAttractFansCount generally changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.iAttractFansCount), JceUtil.hashCode(this.iShareVideoCount), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iShareLiveCount)});
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value. That value picks the overload for
        // the field's type (long for tags 0, 6 and 7, int for tags 2 to 4) and is what the field
        // keeps if the optional tag is missing.
        setLUid(_is.read(this.lUid, 0, false));
        setSNick(_is.readString(1, false));
        setIRank(_is.read(this.iRank, 2, false));
        setIAttractFansCount(_is.read(this.iAttractFansCount, 3, false));
        setIShareVideoCount(_is.read(this.iShareVideoCount, 4, false));
        setSAvatarUrl(_is.readString(5, false));
        setLPresenterUid(_is.read(this.lPresenterUid, 6, false));
        setIShareLiveCount(_is.read(this.iShareLiveCount, 7, false));
    }

    public void setIAttractFansCount(int iAttractFansCount) {
        this.iAttractFansCount = iAttractFansCount;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public void setIShareLiveCount(long iShareLiveCount) {
        this.iShareLiveCount = iShareLiveCount;
    }

    public void setIShareVideoCount(int iShareVideoCount) {
        this.iShareVideoCount = iShareVideoCount;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    /**
     * Numeric fields are always written, even when zero, while the two strings are written only
     * when non-null. A reader therefore always finds tags 0, 2, 3, 4, 6 and 7.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }
        _os.write(this.iRank, 2);
        _os.write(this.iAttractFansCount, 3);
        _os.write(this.iShareVideoCount, 4);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 5);
        }
        _os.write(this.lPresenterUid, 6);
        _os.write(this.iShareLiveCount, 7);
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the result as one byte
     * array, exactly the form createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
