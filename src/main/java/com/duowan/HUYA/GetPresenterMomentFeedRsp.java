/*
 * Carries one MomentInfo as a JCE struct with a single optional field at tag 0, and lets it cross
 * Android process boundaries as a Parcelable. writeTo and readFrom are the two halves of the wire
 * format. writeToParcel stores writeTo's bytes in the parcel as one byte array, and CREATOR
 * rebuilds an instance by feeding those bytes to readFrom, so both paths rely on the same tag.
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

public class GetPresenterMomentFeedRsp extends JceStruct implements Parcelable, Cloneable {
    public MomentInfo tMoment = null;

    public GetPresenterMomentFeedRsp() {
        setTMoment(this.tMoment);
    }

    public void setTMoment(MomentInfo momentInfo) {
        this.tMoment = momentInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tMoment, ((GetPresenterMomentFeedRsp) obj).tMoment);
    }

    public int hashCode() {
        // With one element, Arrays.hashCode yields 31 + JceUtil.hashCode(tMoment); equals compares
        // the same single field, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMoment)});
    }

    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone shares the same MomentInfo
            // instance as the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tMoment writes nothing, leaving tag 0 absent; readFrom reads it as optional, so
        // it accepts that gap.
        if (this.tMoment != null) {
            jceOutputStream.write(this.tMoment, 0);
        }
    }

    /**
     * Static prototype shared by all instances and created on the first readFrom; it tells the
     * stream which struct type to decode at tag 0.
     */
    static MomentInfo cache_tMoment = null;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tMoment == null) {
            cache_tMoment = new MomentInfo();
        }
        setTMoment((MomentInfo) jceInputStream.read(cache_tMoment, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tMoment, "tMoment");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the JCE encoding as a single byte array; CREATOR.readFromParcel
        // reverses exactly this step.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterMomentFeedRsp> CREATOR = new Creator<GetPresenterMomentFeedRsp>() {
        public GetPresenterMomentFeedRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetPresenterMomentFeedRsp[] newArray(int i) {
            return createArray(i);
        }

        public GetPresenterMomentFeedRsp readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the stream at the parcel's bytes before readFrom decodes them into a
            // fresh instance.
            jceInputStream.warp(createByteArray);
            GetPresenterMomentFeedRsp getPresenterMomentFeedRsp = new GetPresenterMomentFeedRsp();
            getPresenterMomentFeedRsp.readFrom(jceInputStream);
            return getPresenterMomentFeedRsp;
        }

        public GetPresenterMomentFeedRsp[] createArray(int i) {
            return new GetPresenterMomentFeedRsp[i];
        }
    };
}
