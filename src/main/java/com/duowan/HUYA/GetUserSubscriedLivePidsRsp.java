/*
 * Carries a response that lists Long values on JCE tag 0 and moves it through Android Parcels by
 * storing its JCE encoding as one byte array. writeTo writes the list only when it is non-null,
 * and readFrom decodes it with the help of a shared sample list. writeToParcel and CREATOR wrap
 * those two calls, so a parcelled copy decodes back to the same list.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserSubscriedLivePidsRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared across all instances and filled once, on the first readFrom.
     */
    static ArrayList<Long> defaultPidList = null;
    /**
     * Null until set or decoded; writeTo then leaves tag 0 out, unlike an empty list, whose tag is
     * still written.
     */
    public ArrayList<Long> vPid = null;

    public GetUserSubscriedLivePidsRsp() {
        this.setVPid(this.vPid);
    }

    public void setVPid(ArrayList<Long> vPid) {
        this.vPid = vPid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            return JceUtil.equals(this.vPid, ((GetUserSubscriedLivePidsRsp) o).vPid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPid)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.vPid != null) {
            stream.write(this.vPid, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (defaultPidList == null) {
            // The single 0L element gives the stream a sample of the element type, since the list
            // type alone carries no element type at run time.
            defaultPidList = new ArrayList();
            Long pid = 0L;
            defaultPidList.add(pid);
        }

        this.setVPid((ArrayList) stream.read(defaultPidList, 0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vPid, "vPid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserSubscriedLivePidsRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createFromBytes(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // Reverses writeToParcel: the byte array is wrapped in a stream and decoded into a new
        // instance, so the parcel must hold data written by writeToParcel in the same tag 0
        // layout.
        public GetUserSubscriedLivePidsRsp createFromBytes(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserSubscriedLivePidsRsp rsp = new GetUserSubscriedLivePidsRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        // Returns an array of nulls for the Parcel machinery to fill.
        public GetUserSubscriedLivePidsRsp[] createArray(int size) {
            return new GetUserSubscriedLivePidsRsp[size];
        }
    };
}
