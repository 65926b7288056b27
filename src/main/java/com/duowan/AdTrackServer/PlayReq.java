/*
 * Holds a play record, made of a nested TrackReq and four ints, and converts it to and from the
 * JCE tagged binary format. writeTo and readFrom share tags 0 (track), 1 (p), 2 (a), 3 (d) and 4
 * (bf), so a change to one side must be made on the other too. writeToParcel and CREATOR carry
 * that same encoding as a single byte array, so Android parceling reuses the JCE path. A static
 * prototype TrackReq is shared by all instances while decoding tag 0.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PlayReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 监测数据
     */
    public TrackReq track = null;

    public int p = 0;

    public int a = 0;

    public int d = 0;

    public int bf = 0;

    /**
     * Runs the field initializers through the setters, so a new instance has a null track and all
     * four ints at zero.
     */
    public PlayReq() {
        setTrack(track);
        setProgress(p);
        setBitrate(a);
        setDuration(d);
        setBufferCount(bf);
    }

    public void setTrack(TrackReq track) {
        this.track = track;
    }

    public void setProgress(int p) {
        this.p = p;
    }

    public void setBitrate(int a) {
        this.a = a;
    }

    public void setDuration(int d) {
        this.d = d;
    }

    public void setBufferCount(int bf) {
        this.bf = bf;
    }

    @Override
    public boolean equals(Object o) {
        // Uses getClass, so instances of a subclass never compare equal; the fields compared are
        // the same five that hashCode hashes.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        PlayReq that = (PlayReq) o;
        if (!JceUtil.equals(track, that.track))
            return false;
        if (!JceUtil.equals(p, that.p))
            return false;
        if (!JceUtil.equals(a, that.a))
            return false;
        if (!JceUtil.equals(d, that.d))
            return false;
        if (!JceUtil.equals(bf, that.bf))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five values in this order, starting from 1 and multiplying by
        // 31 at each step; for hashes 0,0,0,0,1 it yields 31^5+1 = 28629152.
        int[] result = new int[] { JceUtil.hashCode(track), JceUtil.hashCode(p), JceUtil.hashCode(a), JceUtil.hashCode(d),
                JceUtil.hashCode(bf), };

        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the assert fires only with
            // assertions enabled; otherwise null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the track can be null and skipped; the four ints are always written, at tags 1 to
        // 4.
        if (track != null)
            _os.write(track, 0);
        _os.write(p, 1);
        _os.write(a, 2);
        _os.write(d, 3);
        _os.write(bf, 4);
    }

    /**
     * Shared by all PlayReq instances and created on the first readFrom; it gives the stream the
     * struct type to decode at tag 0.
     */
    static TrackReq defaultTrack;

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultTrack == null) {
            defaultTrack = new TrackReq();
        }
        setTrack((TrackReq) _is.read(defaultTrack, 0, false));
        // Each int read passes the field's current value as the fallback, so an absent tag leaves
        // that field unchanged.
        setProgress(_is.read(p, 1, false));
        setBitrate(_is.read(a, 2, false));
        setDuration(_is.read(d, 3, false));
        setBufferCount(_is.read(bf, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(track, "track");
        _ds.display(p, "p");
        _ds.display(a, "a");
        _ds.display(d, "d");
        _ds.display(bf, "bf");
    }

    /*---------------------------------------------------------android Parcelable  接口实现--------- --------------*/

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The flag argument is ignored; the whole record travels as one JCE byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayReq> CREATOR = new Creator<PlayReq>() {

        @Override
        public PlayReq createFromParcel(Parcel source) {
            // Reads back the single byte array from writeToParcel and decodes it into a new
            // instance.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);

            PlayReq req = new PlayReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public PlayReq[] newArray(int size) {
            return new PlayReq[size];
        }
    };
    /*------------------------------------------end android Parcelable  接口实现--------- -----------------*/

}
