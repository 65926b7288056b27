/*
 * Wraps a single result message, sMessage, for a report response and moves it through JCE tag 0
 * and Android parcels. writeTo and readFrom both use tag 0, and the parcel path stores and
 * restores the JCE bytes through those same two methods.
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

public class HyActionReportRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 提交结果描述
     */
    public String sMessage = "";

    /**
     * Reapplies the empty default through the setter, so a fresh response has an empty message
     * rather than null.
     */
    public HyActionReportRsp() {

        setSMessage(sMessage);

    }


    /**
     * Serializes the struct as JCE bytes into the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the struct back from the JCE bytes stored in a parcel.
     */
    public static final Parcelable.Creator<HyActionReportRsp> CREATOR = new Parcelable.Creator<HyActionReportRsp>() {

        @Override
        public HyActionReportRsp createFromParcel(android.os.Parcel source) {
            // These bytes are the whole JCE encoding that writeToParcel wrote as one array; warp
            // points the input stream at them before readFrom decodes tag 0.
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            HyActionReportRsp o = new HyActionReportRsp();
            o.readFrom(is);
            return o;
        }

        @Override
        public HyActionReportRsp[] newArray(int size) {
            return new HyActionReportRsp[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message is skipped, leaving tag 0 absent from the encoding.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSMessage(_is.readString(0, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance is never equal even when it has
        // the same message.
        if (HyActionReportRsp.class != _o.getClass()) {
            return false;
        }
        HyActionReportRsp _t = (HyActionReportRsp) _o;
        return (JceUtil.equals(this.sMessage, _t.sMessage));
    }

    @Override
    public int hashCode() {
        // The hash of a one-element array is 31 plus the message hash, which matches equals since
        // that compares only sMessage.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

}
