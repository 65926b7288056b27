/*
 * Carries one int, iHasMasterSeat, under JCE tag 0 and lets it pass through an Android Parcel
 * using the same JCE byte-array round trip as the other structs. The value is always encoded,
 * including 0, because a primitive has no null case to skip.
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

public class HasMasterSeatInRoomRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<HasMasterSeatInRoomRsp> CREATOR = new Creator<HasMasterSeatInRoomRsp>() {
        @Override
        public HasMasterSeatInRoomRsp createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public HasMasterSeatInRoomRsp[] newArray(int i) {
            return newStructArray(i);
        }
    };
    /**
     * Starts at 0; the code here sets no range, so any int read from tag 0 is stored as is.
     */
    public int iHasMasterSeat = 0;

    public HasMasterSeatInRoomRsp() {
        setIHasMasterSeat(this.iHasMasterSeat);
    }

    public void setIHasMasterSeat(int i) {
        this.iHasMasterSeat = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iHasMasterSeat, ((HasMasterSeatInRoomRsp) obj).iHasMasterSeat);
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 plus the field hash; for example, a field hash
        // of 1 gives 32.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iHasMasterSeat)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iHasMasterSeat, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the default for tag 0; on an instance built by
        // decodeFromParcel that value is 0.
        setIHasMasterSeat(jceInputStream.read(this.iHasMasterSeat, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.iHasMasterSeat, "iHasMasterSeat");
    }

    /**
     * Each call makes a new stream and a new instance, so one decode shares no state with any
     * other decode of this type.
     */
    protected static HasMasterSeatInRoomRsp decodeFromParcel(Parcel parcel) {
        byte[] toByteArray = parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(toByteArray);
        HasMasterSeatInRoomRsp hasMasterSeatInRoomRsp = new HasMasterSeatInRoomRsp();
        hasMasterSeatInRoomRsp.readFrom(jceInputStream);
        return hasMasterSeatInRoomRsp;
    }

    protected static HasMasterSeatInRoomRsp[] newStructArray(int i) {
        return new HasMasterSeatInRoomRsp[i];
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
