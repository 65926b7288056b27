/*
 * Holds a click record, made of a nested TrackReq and a landing URL, and converts it to and from
 * the JCE tagged binary format. writeTo and readFrom share tag 0 for track and tag 1 for
 * landingUrl, so the two must change together. The Parcelable side reuses them: writeToParcel
 * stores the JCE bytes as one byte array, and CREATOR rebuilds a fresh instance from that array
 * through readFrom, so a parcel carries exactly what writeTo emits.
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

public class ClickReq extends JceStruct implements Parcelable, Cloneable {

    public TrackReq track = null;

    public String landingUrl = "";

    /**
     * Passes each field's initial value through its setter, so a new instance starts with a null
     * track and an empty landing URL.
     */
    public ClickReq() {
        setTrack(track);
        setLandingUrl(landingUrl);
    }

    public void setTrack(TrackReq track) {
        this.track = track;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Uses getClass rather than instanceof, so a subclass instance never equals a ClickReq;
        // fields are compared in the same order hashCode hashes them.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ClickReq that = (ClickReq) o;
        if (!JceUtil.equals(track, that.track))
            return false;
        if (!JceUtil.equals(landingUrl, that.landingUrl))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1; for field hashes 3 and 5
        // that is 31*34+5 = 1059.
        int[] result = new int[] { JceUtil.hashCode(track), JceUtil.hashCode(landingUrl), };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the assert fires only when
            // assertions are enabled; otherwise o stays null and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, leaving its tag absent from the output; readFrom copes with
        // that because every read passes false for required.
        if (track != null)
            _os.write(track, 0);
        if (landingUrl != null)
            _os.write(landingUrl, 1);
    }

    /**
     * One instance shared by all ClickReq objects and created on the first read; it gives the
     * stream the struct type to decode at tag 0.
     */
    static TrackReq defaultTrack;

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultTrack == null) {
            defaultTrack = new TrackReq();
        }
        setTrack((TrackReq) _is.read(defaultTrack, 0, false));
        setLandingUrl(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(track, "track");
        _ds.display(landingUrl, "landingUrl");
    }

    /*---------------------------------------------------------android Parcelable  接口实现--------- --------------*/

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The flag argument is not consulted; the parcel receives a single byte array holding the
        // JCE encoding.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClickReq> CREATOR = new Creator<ClickReq>() {

        @Override
        public ClickReq createFromParcel(Parcel source) {
            // Must mirror writeToParcel: one byte array, wrapped into a JCE stream, then decoded
            // into a new instance with readFrom.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);

            ClickReq req = new ClickReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public ClickReq[] newArray(int size) {
            return new ClickReq[size];
        }
    };
    /*------------------------------------------end android Parcelable  接口实现--------- -----------------*/

}
