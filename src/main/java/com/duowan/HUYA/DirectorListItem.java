/*
 * Holds one list entry: a user id, a nickname, an avatar address and an optional VideoInfo,
 * encoded under Jce tags 0 to 3 in declaration order. writeTo and readFrom must use the same tag
 * for each field. writeToParcel wraps writeTo's bytes into a single Parcel byte array, which
 * CREATOR.fromParcel unwraps and passes to readFrom. equals and hashCode walk the same four fields
 * in the same order, so two items match only when every field matches.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DirectorListItem extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<DirectorListItem> CREATOR = new Parcelable.Creator<DirectorListItem>() {
        @Override
        public DirectorListItem createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public DirectorListItem[] newArray(int size) {
            return createArray(size);
        }

        public DirectorListItem fromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            DirectorListItem _t = new DirectorListItem();
            _t.readFrom(_is);
            return _t;
        }

        public DirectorListItem[] createArray(int size) {
            return new DirectorListItem[size];
        }
    };
    public long lUid = 0L;
    public String sNick = "";
    public String sAvatarUrl = "";
    public VideoInfo tVideo = null;

    /**
     * Each setter receives the field's own initializer, so a new item starts with uid 0, empty
     * strings and a null video.
     */
    public DirectorListItem() {


        this.setLUid(this.lUid);
        this.setSNick(this.sNick);
        this.setSAvatarUrl(this.sAvatarUrl);
        this.setTVideo(this.tVideo);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setTVideo(VideoInfo tVideo) {
        this.tVideo = tVideo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DirectorListItem other = (DirectorListItem) o;
        boolean _equals = true;
        _equals = _equals && JceUtil.equals(this.lUid, other.lUid);
        _equals = _equals && JceUtil.equals(this.sNick, other.sNick);
        _equals = _equals && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl);
        _equals = _equals && JceUtil.equals(this.tVideo, other.tVideo);
        return _equals;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order changes the result: one field gives 31 + h(lUid), and two give 961 +
        // 31*h(lUid) + h(sNick).
        __result = __result * 31 + JceUtil.hashCode(this.lUid);
        __result = __result * 31 + JceUtil.hashCode(this.sNick);
        __result = __result * 31 + JceUtil.hashCode(this.sAvatarUrl);
        __result = __result * 31 + JceUtil.hashCode(this.tVideo);
        return __result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream __os) {
        // lUid is a primitive and is always written. The three reference fields are skipped when
        // null, so their tags may be absent from the bytes.
        __os.write(this.lUid, 0);
        if (null != this.sNick) {
            __os.write(this.sNick, 1);
        }
        if (null != this.sAvatarUrl) {
            __os.write(this.sAvatarUrl, 2);
        }
        if (null != this.tVideo) {
            __os.write((JceStruct) this.tVideo, 3);
        }
    }


    /**
     * Shared template for reading tag 3, created lazily on the first readFrom of any instance.
     */
    static VideoInfo defaultVideo;

    @Override
    public void readFrom(JceInputStream __is) {
        // The current lUid is passed as the fallback for tag 0, and every tag is read as optional.
        this.setLUid(__is.read(this.lUid, 0, false));
        this.setSNick(__is.readString(1, false));
        this.setSAvatarUrl(__is.readString(2, false));
        if (null == defaultVideo) {
            defaultVideo = new VideoInfo();
        }
        this.setTVideo((VideoInfo) __is.read(defaultVideo, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.tVideo, "tVideo");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        // The whole struct goes out as one byte array, which fromParcel in CREATOR reads back with
        // createByteArray.
        this.writeTo(_os);
        byte[] data = _os.toByteArray();
        parcel.writeByteArray(data);
    }
}
