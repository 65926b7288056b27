/*
 * Holds a log record of four strings and one int and converts it to and from the JCE tagged binary
 * format. writeTo and readFrom share tags 0 (e), 1 (o), 2 (reqUrl), 3 (cause) and 4 (type), so a
 * tag change must be made in both. The Parcelable methods reuse that encoding: writeToParcel
 * stores the JCE bytes as one byte array and CREATOR decodes it into a fresh instance. Unlike the
 * other records, it has no nested struct and therefore no static prototype.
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

public class LogReq extends JceStruct implements Parcelable, Cloneable {

    public String e = "";

    public int o = 0;

    public String reqUrl = "";

    public String cause = "";

    public String type = "";

    /**
     * Pushes each field's initial value through its setter, so a new instance holds empty strings
     * and zero.
     */
    public LogReq() {
        setExtra(e);
        setOutcome(o);
        setReqUrl(reqUrl);
        setCause(cause);
        setType(type);
    }

    public void setExtra(String e) {
        this.e = e;
    }

    public void setOutcome(int o) {
        this.o = o;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // The parameter is named o, so the int field must be reached as this.o below; a bare o
        // would refer to the argument.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LogReq that = (LogReq) o;
        if (!JceUtil.equals(e, that.e))
            return false;
        if (!JceUtil.equals(this.o, that.o))
            return false;
        if (!JceUtil.equals(reqUrl, that.reqUrl))
            return false;
        if (!JceUtil.equals(cause, that.cause))
            return false;
        if (!JceUtil.equals(type, that.type))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes left to right, starting from 1 and
        // multiplying by 31 at each step; reordering this array changes every hash.
        int[] result = new int[] { JceUtil.hashCode(e), JceUtil.hashCode(o), JceUtil.hashCode(reqUrl), JceUtil.hashCode(cause), JceUtil.hashCode(type), };

        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the assert fires only with
            // assertions enabled; otherwise the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped and leave their tag absent; o is an int and is always written
        // at tag 1.
        if (e != null)
            _os.write(e, 0);
        _os.write(o, 1);
        if (reqUrl != null)
            _os.write(reqUrl, 2);
        if (cause != null)
            _os.write(cause, 3);
        if (type != null)
            _os.write(type, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setExtra(_is.readString(0, false));
        // The current value of o is passed as the fallback for an absent tag 1, so a missing tag
        // keeps it unchanged.
        setOutcome(_is.read(o, 1, false));
        setReqUrl(_is.readString(2, false));
        setCause(_is.readString(3, false));
        setType(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(e, "e");
        _ds.display(o, "o");
        _ds.display(reqUrl, "reqUrl");
        _ds.display(cause, "cause");
        _ds.display(type, "type");
    }

    /*---------------------------------------------------------android Parcelable  接口实现--------- --------------*/

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Serializes through writeTo, so the parcel byte array always matches the JCE tag layout
        // above.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogReq> CREATOR = new Creator<LogReq>() {

        @Override
        public LogReq createFromParcel(Parcel source) {
            // Must mirror writeToParcel: one byte array, wrapped into a JCE stream and decoded
            // with readFrom into a new instance.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);

            LogReq req = new LogReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public LogReq[] newArray(int size) {
            return new LogReq[size];
        }
    };
    /*------------------------------------------end android Parcelable  接口实现--------- -----------------*/

}
