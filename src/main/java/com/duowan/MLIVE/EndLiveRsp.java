/*
 * Holds a message string and an optional nested LiveInfo as a JCE struct, with tag 0 for sMessage
 * and tag 1 for tLiveInfo, and carries it through an Android Parcel by storing the serialized
 * bytes. writeToParcel calls writeTo and writes the result as one byte array. CREATOR reads that
 * array back, wraps it in a JceInputStream and fills a fresh instance through readFrom, so both
 * paths share one encoding.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EndLiveRsp extends JceStruct implements Parcelable, Cloneable {

    public String sMessage = "";
    
    public LiveInfo tLiveInfo = null;

    /**
     * Starts with sMessage as the empty string and tLiveInfo null; the setter calls keep those
     * values.
     */
    public EndLiveRsp() {
        setSMessage(this.sMessage);
        setTLiveInfo(this.tLiveInfo);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EndLiveRsp that = (EndLiveRsp) o;
        if (!JceUtil.equals(this.sMessage, that.sMessage) || !JceUtil.equals(this.tLiveInfo, that.tLiveInfo)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // The per-field hashes are combined with Arrays.hashCode over the same two fields that
        // equals compares, so equal responses hash alike.
        int[] ai = {
            JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tLiveInfo)};
        return Arrays.hashCode(ai);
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
    public void writeTo(JceOutputStream stream) {
        // Each field is written only when it is non-null, so a response with no LiveInfo has no
        // tag 1 in the bytes.
        if (null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }
        if (null != this.tLiveInfo) {
            stream.write(this.tLiveInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tags are read in the same order and with the same numbers that writeTo uses; changing
        // either side alone breaks decoding of bytes written by the other.
        this.setSMessage(stream.readString(0, false));
        // The LiveInfo passed to read is a class-wide template, made once on first use and shared
        // by every instance.
        if (null == EndLiveRsp.defaultLiveInfo) {
            EndLiveRsp.defaultLiveInfo = new LiveInfo();
        }
        this.setTLiveInfo((LiveInfo) stream.read(EndLiveRsp.defaultLiveInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.tLiveInfo, "tLiveInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jsOutputStream = new JceOutputStream();
        writeTo(jsOutputStream);
        parcel.writeByteArray(jsOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<EndLiveRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public EndLiveRsp parseFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jsInputStream = new JceInputStream();
            jsInputStream.warp(byteArray);
            EndLiveRsp jceStruct = new EndLiveRsp();
            jceStruct.readFrom(jsInputStream);
            return jceStruct;
        }

        @Override
        public Object[] newArray(int size) {
            return createEndLiveRspArray(size);
        }

        public EndLiveRsp[] createEndLiveRspArray(int size) {
            return new EndLiveRsp[size];
        }
    };

    static LiveInfo defaultLiveInfo;
}
