/*
 * Holds a list response, a list of LiveInfo entries plus lSeed, iLastFetchTime and iFlag, and
 * encodes it to the Jce wire format for passing through Android parcels. writeTo uses tags 0 to 3
 * and readFrom decodes the same tags, while the parcel methods wrap that encoding as one byte
 * array. Decoding the list depends on the static prototype list, whose single element shows the
 * stream the element type.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveListRsp
        extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Null rather than empty by default; a null list is left off the wire entirely.
     */
    public ArrayList<LiveInfo> vLiveInfo = null;

    public long lSeed = 0;

    public int iLastFetchTime = 0;

    public int iFlag = 0;

    public GetLiveListRsp() {
        setVLiveInfo(this.vLiveInfo);
        setLSeed(this.lSeed);
        setILastFetchTime(this.iLastFetchTime);
        setIFlag(this.iFlag);
    }

    public void setVLiveInfo(ArrayList<LiveInfo> vLiveInfo) {
        this.vLiveInfo = vLiveInfo;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public void setILastFetchTime(int iLastFetchTime) {
        this.iLastFetchTime = iLastFetchTime;
    }

    public void setIFlag(int iFlag) {
        this.iFlag = iFlag;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveListRsp other = (GetLiveListRsp) o;
        // List equality goes through JceUtil.equals, alongside the three numeric fields in tag
        // order.
        return (JceUtil.equals(this.vLiveInfo, other.vLiveInfo)) &&
                (JceUtil.equals(this.lSeed, other.lSeed)) &&
                (JceUtil.equals(this.iLastFetchTime, other.iLastFetchTime)) &&
                (JceUtil.equals(this.iFlag, other.iFlag));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vLiveInfo), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.iLastFetchTime), JceUtil.hashCode(this.iFlag) });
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
        if (this.vLiveInfo != null) {
            // An empty but non-null list is still written at tag 0, unlike a null one.
            stream.write(this.vLiveInfo, 0);
        }
        stream.write(this.lSeed, 1);
        stream.write(this.iLastFetchTime, 2);
        stream.write(this.iFlag, 3);
    }

    // Prototype list whose single element tells the stream the element type for tag 0.
    static ArrayList<LiveInfo> cachedLiveInfoList = null;

    public void readFrom(JceInputStream stream) {
        // The prototype needs exactly one LiveInfo element; it is filled on the first decode and
        // shared by every instance afterwards.
        if (cachedLiveInfoList == null) {
            cachedLiveInfoList = new ArrayList<>();

            LiveInfo info = new LiveInfo();
            cachedLiveInfoList.add(info);
        }
        // The raw ArrayList cast relies on the stream returning a list shaped like the prototype.
        setVLiveInfo((ArrayList) stream.read(cachedLiveInfoList, 0, false));
        // The numeric tags are optional, each falling back to the value already in the field,
        // which is 0 on a fresh instance.
        setLSeed(stream.read(this.lSeed, 1, false));
        setILastFetchTime(stream.read(this.iLastFetchTime, 2, false));
        setIFlag(stream.read(this.iFlag, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        // Display order follows tag order, 0 through 3.
        displayer.display(this.vLiveInfo, "vLiveInfo");
        displayer.display(this.lSeed, "lSeed");
        displayer.display(this.iLastFetchTime, "iLastFetchTime");
        displayer.display(this.iFlag, "iFlag");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveListRsp> CREATOR = new Parcelable.Creator()
    {

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        // Reads one byte array, wraps it for the stream via warp, and decodes into a new response,
        // mirroring writeToParcel.
        public GetLiveListRsp readFromParcel(Parcel parcel) {
            byte[] bytes = null;
            bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveListRsp rsp = new GetLiveListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        // Returns an array of nulls of the requested size.
        public GetLiveListRsp[] newTypedArray(int size) {
            return new GetLiveListRsp[size];
        }
    };
}
