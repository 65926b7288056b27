/*
 * Pairs one VideoInfo with a list of VideoTopic and converts the pair to and from JCE bytes under
 * tags 0 and 1, and to and from an Android Parcel. Decoding relies on two static prototypes, a
 * VideoInfo and a one-element VideoTopic list. readFrom creates these lazily, and every instance
 * shares them. writeToParcel stores the encoded bytes, and CREATOR decodes them into a new
 * instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PresenterVideo extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<PresenterVideo> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel p) {
            return fromParcel(p);
        }

        public PresenterVideo fromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            PresenterVideo _jce_obj = new PresenterVideo();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public PresenterVideo[] createArray(int size) {
            return new PresenterVideo[size];
        }
    };
    /**
     * Both caches are shared by all instances and are only used as type prototypes that are passed
     * to the decoder.
     */
    static VideoInfo cache_tVideo;
    static ArrayList<VideoTopic> cache_vTopic;
    public VideoInfo tVideo = null;
    public ArrayList<VideoTopic> vTopic = null;

    public PresenterVideo() {
        setTVideo(this.tVideo);
        setVTopic(this.vTopic);
    }

    public void setTVideo(VideoInfo tVideo) {
        this.tVideo = tVideo;
    }

    public void setVTopic(ArrayList<VideoTopic> vTopic) {
        this.vTopic = vTopic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PresenterVideo t = (PresenterVideo) o;
        // Both the video and the topic list must match for two instances to be equal.
        if (!JceUtil.equals(this.tVideo, t.tVideo) || !JceUtil.equals(this.vTopic, t.vTopic)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tVideo), JceUtil.hashCode(this.vTopic)});
    }

    @Override
    public Object clone() {
        Object o;
        try {
            // The copy is shallow, so the clone and the original share the same VideoInfo object
            // and the same topic list.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            o = null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null field is omitted on its own, so an encoding may hold both tags, one of them or
        // neither.
        if (this.tVideo != null) {
            _os.write(this.tVideo, 0);
        }
        if (this.vTopic != null) {
            _os.write(this.vTopic, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each prototype is created separately, and only if it is still null, so later decodes
        // reuse the same objects.
        if (cache_tVideo == null) {
            cache_tVideo = new VideoInfo();
        }
        setTVideo((VideoInfo) _is.read(cache_tVideo, 0, false));
        if (cache_vTopic == null) {
            cache_vTopic = new ArrayList<>();
            // The single empty VideoTopic tells the decoder the element type of the list at tag 1.
            cache_vTopic.add(new VideoTopic());
        }
        // Read as optional, matching writeTo, which skips a null topic list.
        setVTopic((ArrayList) _is.read(cache_vTopic, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tVideo, "tVideo");
        _ds.display(this.vTopic, "vTopic");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
