/*
 * Holds a single-field response, an optional LiveInfo at tag 0, and converts it between the Jce
 * wire format and Android parcels. writeTo and readFrom agree on that one tag. writeToParcel and
 * CREATOR carry the same encoded bytes through a parcel as one byte array.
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

public class GetLiveInfoRsp
        extends JceStruct
        implements Parcelable, Cloneable {

    public LiveInfo tLiveInfo = null;

    public GetLiveInfoRsp() {
        setTLiveInfo(this.tLiveInfo);
    }

    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveInfoRsp other = (GetLiveInfoRsp) o;
        // Only tLiveInfo decides equality, matching the single value folded into hashCode.
        return JceUtil.equals(this.tLiveInfo, other.tLiveInfo);
    }

    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + h, so a field hash of 7 yields 38.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tLiveInfo) });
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
        // When tLiveInfo is null nothing at all is written, so the encoded struct is empty.
        if (this.tLiveInfo != null) {
            stream.write(this.tLiveInfo, 0);
        }
    }

    // Prototype instance that tells the stream which type to decode for tag 0.
    static LiveInfo cachedLiveInfo = null;

    public void readFrom(JceInputStream stream) {
        // The prototype is static, so one LiveInfo instance serves every decode of this class.
        if (cachedLiveInfo == null) {
            cachedLiveInfo = new LiveInfo();
        }
        setTLiveInfo((LiveInfo) stream.read(cachedLiveInfo, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tLiveInfo, "tLiveInfo");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveInfoRsp> CREATOR = new Parcelable.Creator()
    {

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        // The bytes must be read with createByteArray to mirror writeByteArray in writeToParcel.
        public GetLiveInfoRsp readFromParcel(Parcel parcel) {
            byte[] bytes = null;
            bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveInfoRsp rsp = new GetLiveInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetLiveInfoRsp[] newTypedArray(int size) {
            return new GetLiveInfoRsp[size];
        }
    };
}
