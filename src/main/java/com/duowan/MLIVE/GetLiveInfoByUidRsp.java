/*
 * Holds a response struct carrying an optional LiveInfo and a boolean bValidate, and converts it
 * to and from the Jce wire format and Android parcels. writeTo places tLiveInfo at tag 0 and
 * bValidate at tag 1, and readFrom reads the same tags back. The parcel path reuses that encoding
 * as one byte array. The static cachedLiveInfo prototype is shared by every instance and only
 * tells the stream what type tag 0 holds.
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

public class GetLiveInfoByUidRsp
        extends JceStruct
        implements Parcelable, Cloneable {

    public LiveInfo tLiveInfo = null;

    /**
     * Defaults to true rather than false, which matters because readFrom uses the current value as
     * the fallback when tag 1 is missing.
     */
    public boolean bValidate = true;

    public GetLiveInfoByUidRsp() {
        setTLiveInfo(this.tLiveInfo);
        setBValidate(this.bValidate);
    }

    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    public void setBValidate(boolean bValidate) {
        this.bValidate = bValidate;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveInfoByUidRsp other = (GetLiveInfoByUidRsp) o;
        // Equality uses the same two fields as hashCode, so equal responses hash alike.
        return (JceUtil.equals(this.tLiveInfo, other.tLiveInfo)) && (JceUtil.equals(this.bValidate, other.bValidate));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tLiveInfo), JceUtil.hashCode(this.bValidate) });
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return cloned;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.tLiveInfo != null) {
            stream.write(this.tLiveInfo, 0);
        }
        stream.write(this.bValidate, 1);
    }

    // Prototype instance that tells the stream which type to decode for tag 0.
    static LiveInfo cachedLiveInfo = null;

    public void readFrom(JceInputStream stream) {
        // Created lazily on the first decode and then reused; nothing here writes into it.
        if (cachedLiveInfo == null) {
            cachedLiveInfo = new LiveInfo();
        }
        setTLiveInfo((LiveInfo) stream.read(cachedLiveInfo, 0, false));
        // On a freshly built response, a stream lacking tag 1 leaves bValidate at its default
        // true, not false.
        setBValidate(stream.read(this.bValidate, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tLiveInfo, "tLiveInfo");
        displayer.display(this.bValidate, "bValidate");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveInfoByUidRsp> CREATOR = new Parcelable.Creator()
    {

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        // Reverses writeToParcel: reads the byte array, hands it to the stream with warp, then
        // decodes into a new instance.
        public GetLiveInfoByUidRsp readFromParcel(Parcel parcel) {
            byte[] bytes = null;
            bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveInfoByUidRsp rsp = new GetLiveInfoByUidRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetLiveInfoByUidRsp[] newTypedArray(int size) {
            return new GetLiveInfoByUidRsp[size];
        }
    };
}
