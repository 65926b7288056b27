/*
 * Holds a conversion record, made of a nested TrackReq and two ints, and converts it to and from
 * the JCE tagged binary format. writeTo and readFrom share tags 0 (track), 1 (event) and 2 (f), so
 * both must change together. writeToParcel and CREATOR wrap that same encoding in a single parcel
 * byte array, so a parcel round trip equals a JCE round trip.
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

public class ConversionReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 统计信息
     */
    public TrackReq track = null;

    public int event = 0;

    public int f = 0;

    /**
     * Runs the field initializers through the setters, so a new instance has a null track and zero
     * for event and f.
     */
    public ConversionReq() {
        setTrack(track);
        setEvent(event);
        setFlags(f);
    }

    public void setTrack(TrackReq track) {
        this.track = track;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setFlags(int f) {
        this.f = f;
    }

    @Override
    public boolean equals(Object o) {
        // Uses getClass, so a subclass instance is never equal; the compared fields match the ones
        // hashCode uses, which keeps equal objects hashing alike.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ConversionReq that = (ConversionReq) o;
        if (!JceUtil.equals(track, that.track))
            return false;
        if (!JceUtil.equals(event, that.event))
            return false;
        if (!JceUtil.equals(f, that.f))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds three values as 31*(31*(31+h0)+h1)+h2; for hashes 1, 2 and 3 that
        // is 31*(31*32+2)+3 = 30818.
        int[] result = new int[] { JceUtil.hashCode(track), JceUtil.hashCode(event), JceUtil.hashCode(f), };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The track is written only when set, but event and f are ints and are always written at
        // tags 1 and 2.
        if (track != null)
            _os.write(track, 0);
        _os.write(event, 1);
        _os.write(f, 2);
    }

    /**
     * Created lazily on the first readFrom and then shared by every ConversionReq; it tells the
     * stream which struct type to decode at tag 0.
     */
    static TrackReq defaultTrack;

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultTrack == null) {
            defaultTrack = new TrackReq();
        }
        setTrack((TrackReq) _is.read(defaultTrack, 0, false));
        // The current field value is passed as the fallback used when the tag is absent, so a
        // missing tag leaves event unchanged.
        setEvent(_is.read(event, 1, false));
        setFlags(_is.read(f, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(track, "track");
        _ds.display(event, "event");
        _ds.display(f, "f");
    }

    /*---------------------------------------------------------android Parcelable  接口实现--------- --------------*/

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Serializes through writeTo, so any tag change there changes the parcel contents as well.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversionReq> CREATOR = new Creator<ConversionReq>() {

        @Override
        public ConversionReq createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel and decodes it into a new
            // instance.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);

            ConversionReq req = new ConversionReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public ConversionReq[] newArray(int size) {
            return new ConversionReq[size];
        }
    };
    /*------------------------------------------end android Parcelable  接口实现--------- -----------------*/

}
