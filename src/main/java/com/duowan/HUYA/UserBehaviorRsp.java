/*
 * Carries a single VDCommRsp result and moves it between the JCE tagged binary format and Android
 * Parcels. writeTo and readFrom both use tag 0, so bytes written by one can be read back by the
 * other. writeToParcel wraps writeTo's output in one byte array, and CREATOR reverses that by
 * unwrapping the array and running readFrom on a fresh instance.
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

public class UserBehaviorRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template handed to the input stream when decoding tag 0. It is created on the first readFrom
     * and then shared by every instance.
     */
    static VDCommRsp tRspDefault;
    public static final Parcelable.Creator<UserBehaviorRsp> CREATOR = new Parcelable.Creator<UserBehaviorRsp>() {
        @Override
        public UserBehaviorRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public UserBehaviorRsp[] newArray(int i) {
            return newArrayOfSize(i);
        }

        // Expects the Parcel to hold exactly the byte array that writeToParcel put there. The new
        // object starts with tRsp null and takes whatever readFrom decodes.
        public UserBehaviorRsp readFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            UserBehaviorRsp userBehaviorRsp = new UserBehaviorRsp();
            userBehaviorRsp.readFrom(jceInputStream);
            return userBehaviorRsp;
        }

        public UserBehaviorRsp[] newArrayOfSize(int i) {
            return new UserBehaviorRsp[i];
        }
    };
    public VDCommRsp tRsp = null;

    public UserBehaviorRsp() {
        setTRsp(this.tRsp);
    }

    public void setTRsp(VDCommRsp vDCommRsp) {
        this.tRsp = vDCommRsp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserBehaviorRsp userBehaviorRsp = (UserBehaviorRsp) obj;
        return JceUtil.equals(this.tRsp, userBehaviorRsp.tRsp);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array yields 31 plus the field's hash, so a field hash of 5 gives
        // 36. Equal objects hash alike because equals compares the same single field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRsp)});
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
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tRsp is left out of the output entirely, which readFrom tolerates because tag 0
        // is read as optional.
        if (this.tRsp != null) {
            jceOutputStream.write(this.tRsp, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (tRspDefault == null) {
            tRspDefault = new VDCommRsp();
        }
        setTRsp((VDCommRsp) jceInputStream.read(tRspDefault, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tRsp, "tRsp");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
