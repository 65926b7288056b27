/*
 * Holds one video list entry: a VideoInfo, two strings and a long update time, each bound to a JCE
 * tag from 0 to 3. writeTo and readFrom carry the fields by those tags, display prints them, and
 * equals and hashCode compare the same four fields. Parcelable support reuses the JCE form:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes them into a fresh
 * instance through readFrom.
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

public class VideoListItem extends JceStruct implements Parcelable, Cloneable {
    public VideoInfo tVideo = null;
    public String sUserHomePageUrl = "";
    public String sVideoSubTitle = "";
    public long iUpdateTime = 0L;

    /**
     * Routes the field defaults through the setters, so a new item starts with a null video, empty
     * strings and a zero time.
     */
    public VideoListItem() {
        setVideo(tVideo);
        setUserHomePageUrl(sUserHomePageUrl);
        setVideoSubTitle(sVideoSubTitle);
        setUpdateTime(iUpdateTime);
    }

    public void setVideo(VideoInfo tVideo) {
        this.tVideo = tVideo;
    }

    public void setUserHomePageUrl(String sUserHomePageUrl) {
        this.sUserHomePageUrl = sUserHomePageUrl;
    }

    public void setVideoSubTitle(String sVideoSubTitle) {
        this.sVideoSubTitle = sVideoSubTitle;
    }

    public void setUpdateTime(long iUpdateTime) {
        this.iUpdateTime = iUpdateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            VideoListItem t = (VideoListItem) o;
            // Two items are equal only when their runtime classes match and all four fields match.
            return (JceUtil.equals(this.tVideo, t.tVideo) && JceUtil.equals(this.sUserHomePageUrl, t.sUserHomePageUrl) && JceUtil.equals(this.sVideoSubTitle, t.sVideoSubTitle) && JceUtil.equals(this.iUpdateTime, t.iUpdateTime));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal items get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tVideo), JceUtil.hashCode(this.sUserHomePageUrl), JceUtil.hashCode(this.sVideoSubTitle), JceUtil.hashCode(this.iUpdateTime)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Delegates to the inherited clone. The assert marks the catch branch as unexpected,
            // and with assertions off that branch returns null.
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are skipped, so their tags are absent from the output, while the
        // primitive time under tag 3 is written every time.
        if (this.tVideo != null) {
            _os.write(this.tVideo, 0);
        }
        if (this.sUserHomePageUrl != null) {
            _os.write(this.sUserHomePageUrl, 1);
        }
        if (this.sVideoSubTitle != null) {
            _os.write(this.sVideoSubTitle, 2);
        }
        _os.write(this.iUpdateTime, 3);
    }

    /**
     * Shared template passed to the stream when tag 0 is read. It is created lazily on the first
     * readFrom and reused by all instances afterwards.
     */
    static VideoInfo cache_tVideo;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tVideo) {
            cache_tVideo = new VideoInfo();
        }
        
        // Reads the tags in the same order and with the same numbers that writeTo uses.
        setVideo((VideoInfo) _is.read(cache_tVideo, 0, false));
        setUserHomePageUrl(_is.readString(1, false));
        setVideoSubTitle(_is.readString(2, false));
        setUpdateTime(_is.read(this.iUpdateTime, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tVideo, "tVideo");
        _ds.display(this.sUserHomePageUrl, "sUserHomePageUrl");
        _ds.display(this.sVideoSubTitle, "sVideoSubTitle");
        _ds.display(this.iUpdateTime, "iUpdateTime");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds a single byte array, so CREATOR must read it back with createByteArray
        // before decoding.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<VideoListItem> CREATOR = new Parcelable.Creator() {
        public VideoListItem parseFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // A new item receives every decoded field through readFrom's setters.
            VideoListItem value = new VideoListItem();
            value.readFrom(_is);
            return value;
        }

        public VideoListItem[] createArray(int size) {
            return new VideoListItem[size];
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // The framework's entry points, createFromParcel and newArray, forward to parseFromParcel
        // and createArray.
        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }
    };
}
