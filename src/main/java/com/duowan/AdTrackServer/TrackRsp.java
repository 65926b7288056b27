/*
 * Holds a response made of an int code and a message string, and converts it to and from the JCE
 * tagged binary format. writeTo and readFrom share tag 0 for code and tag 1 for message, so both
 * must change together. writeToParcel and CREATOR carry that encoding as a single byte array, so
 * parceling reuses the same JCE path.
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

public class TrackRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * 返回码
     */
    public int code = 0;

    public String message = "";

    /**
     * Runs the initializers through the setters, so a new response has code 0 and an empty
     * message.
     */
    public TrackRsp() {
        setCode(code);
        setMessage(message);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        // Uses getClass, so a subclass instance never compares equal; the code and message
        // compared here are the values hashCode combines.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TrackRsp that = (TrackRsp) o;
        if (!JceUtil.equals(code, that.code))
            return false;
        if (!JceUtil.equals(message, that.message))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31*(31+h0)+h1; for field hashes 2 and 7 that is 31*33+7 = 1030.
        int[] result = new int[] { JceUtil.hashCode(code), JceUtil.hashCode(message), };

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
        // code is always written, while a null message is skipped and leaves tag 1 absent.
        _os.write(code, 0);
        if (message != null)
            _os.write(message, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current code is passed as the fallback for an absent tag 0, so a missing tag keeps
        // the existing value.
        setCode(_is.read(code, 0, false));
        setMessage(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(message, "message");
    }

    /*---------------------------------------------------------android Parcelable  接口实现--------- --------------*/

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Serializes through writeTo, so the parcel byte array matches the JCE tags above.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackRsp> CREATOR = new Creator<TrackRsp>() {

        @Override
        public TrackRsp createFromParcel(Parcel source) {
            // Reads the single byte array written by writeToParcel and decodes it into a new
            // response.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);

            TrackRsp req = new TrackRsp();
            req.readFrom(is);
            return req;
        }

        @Override
        public TrackRsp[] newArray(int size) {
            return new TrackRsp[size];
        }
    };
    /*------------------------------------------end android Parcelable  接口实现--------- -----------------*/

}
