/*
 * Wraps the reply to an enter-by-channel request: a nested EnterLiveRsp at JCE tag 0 and a
 * LiveInfo at tag 1, both optional on the wire. Serialization goes through writeTo and readFrom.
 * The Parcelable support reuses them by storing the JCE bytes as a single Parcel byte array and
 * decoding them into a fresh instance in CREATOR.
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

public class EnterLiveByChannelRsp extends JceStruct implements Parcelable, Cloneable {

    public EnterLiveRsp tEnterRsp = null;
    
    public LiveInfo tLiveInfo = null;

    /**
     * Both nested structs begin null, and the setter calls leave them so.
     */
    public EnterLiveByChannelRsp() {
        setTEnterRsp(this.tEnterRsp);
        setTLiveInfo(this.tLiveInfo);
    }

    public void setTEnterRsp(EnterLiveRsp tEnterRsp) {
        this.tEnterRsp = tEnterRsp;
    }
    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EnterLiveByChannelRsp that = (EnterLiveByChannelRsp) o;
        // Nested structs are compared through JceUtil.equals, so equality depends on their own
        // equals methods.
        if (!JceUtil.equals(this.tEnterRsp, that.tEnterRsp) || !JceUtil.equals(this.tLiveInfo, that.tLiveInfo)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int[] ai = {
            JceUtil.hashCode(this.tEnterRsp), JceUtil.hashCode(this.tLiveInfo)};
        return Arrays.hashCode(ai);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // This method itself clones neither nested struct; it returns whatever super.clone
            // produces.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Either nested struct is written only when it is set, so a response with neither produces
        // no tags at all.
        if (null != this.tEnterRsp) {
            stream.write(this.tEnterRsp, 0);
        }
        if (null != this.tLiveInfo) {
            stream.write(this.tLiveInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Two static templates, one per nested type, are created on the first read and passed to
        // stream.read only to tell it which struct type to decode for tags 0 and 1.
        if (null == EnterLiveByChannelRsp.defaultEnterRsp) {
            EnterLiveByChannelRsp.defaultEnterRsp = new EnterLiveRsp();
        }
        this.setTEnterRsp((EnterLiveRsp) stream.read(EnterLiveByChannelRsp.defaultEnterRsp, 0, false));
        if (null == EnterLiveByChannelRsp.defaultLiveInfo) {
            EnterLiveByChannelRsp.defaultLiveInfo = new LiveInfo();
        }
        this.setTLiveInfo((LiveInfo) stream.read(EnterLiveByChannelRsp.defaultLiveInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tEnterRsp, "tEnterRsp");
        _ds.display(this.tLiveInfo, "tLiveInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The temporary stream collects the writeTo output so that it can be copied into the
        // Parcel as one byte array.
        JceOutputStream jsOutputStream = new JceOutputStream();
        writeTo(jsOutputStream);
        parcel.writeByteArray(jsOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<EnterLiveByChannelRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public EnterLiveByChannelRsp parseFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jsInputStream = new JceInputStream();
            jsInputStream.warp(byteArray);
            EnterLiveByChannelRsp jceStruct = new EnterLiveByChannelRsp();
            jceStruct.readFrom(jsInputStream);
            return jceStruct;
        }

        @Override
        public Object[] newArray(int size) {
            return createEnterLiveByChannelRspArray(size);
        }

        public EnterLiveByChannelRsp[] createEnterLiveByChannelRspArray(int size) {
            return new EnterLiveByChannelRsp[size];
        }
    };

    /**
     * Static templates shared across all instances; their declaration order does not matter
     * because readFrom creates each one before use.
     */
    static LiveInfo defaultLiveInfo;
    static EnterLiveRsp defaultEnterRsp;
}
