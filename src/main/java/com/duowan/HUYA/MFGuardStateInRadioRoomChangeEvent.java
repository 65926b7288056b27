/*
 * Holds a three-field event (lGuardUid, lUid, iState) that can travel either as a Jce struct or as
 * an Android Parcelable. writeToParcel encodes the fields with writeTo into one Jce byte array and
 * puts that array in the parcel. CREATOR reverses this: it reads the array back, wraps it in a
 * JceInputStream and calls readFrom on a new instance. Both paths share one wire layout, tags 0, 1
 * and 2, so any change to writeTo must be matched in readFrom.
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

public class MFGuardStateInRadioRoomChangeEvent extends JceStruct implements Parcelable, Cloneable {

    /**
     * Raw Creator whose two interface methods hand off to typed helpers; parseFromParcel must
     * consume exactly the one byte array that writeToParcel wrote.
     */
    public static final Parcelable.Creator<MFGuardStateInRadioRoomChangeEvent> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int n) {
            return this.newEventArray(n);
        }

        public MFGuardStateInRadioRoomChangeEvent parseFromParcel(Parcel parcel) {
            // Reads back the array stored by writeByteArray in writeToParcel, so the parcel must
            // be positioned at that array.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MFGuardStateInRadioRoomChangeEvent event = new MFGuardStateInRadioRoomChangeEvent();
            // readFrom reads every tag as optional, so fields missing from the bytes keep the zero
            // values set by the constructor.
            event.readFrom(jceInputStream);
            return event;
        }

        public MFGuardStateInRadioRoomChangeEvent[] newEventArray(int n) {
            return new MFGuardStateInRadioRoomChangeEvent[n];
        }
    };
    public long lGuardUid;
    public long lUid;
    public int iState;

    public MFGuardStateInRadioRoomChangeEvent() {
        this.lGuardUid = 0L;
        this.lUid = 0L;
        this.iState = 0;
        // Re-applies the zero values just assigned through the setters, so a new event is all
        // zero.
        this.setLGuardUid(this.lGuardUid);
        this.setLUid(this.lUid);
        this.setIState(this.iState);
    }

    public int describeContents() {
        return 0;
    }

    public void setLGuardUid(long l) {
        this.lGuardUid = l;
    }

    public void setLUid(long l) {
        this.lUid = l;
    }

    public void setIState(int n) {
        this.iState = n;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals this one.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        MFGuardStateInRadioRoomChangeEvent event = (MFGuardStateInRadioRoomChangeEvent)object;
        if (!JceUtil.equals(this.lGuardUid, event.lGuardUid)) {
            return false;
        }
        if (!JceUtil.equals(this.lUid, event.lUid)) {
            return false;
        }
        if (!JceUtil.equals(this.iState, event.iState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so events that are equal get the same
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lGuardUid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iState)});
    }

    public Object clone() {
        Object object = null;
        try {
            // Shallow copy from Object.clone; all three fields are primitives, so the copy shares
            // no state with the original.
            object = super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 2 fix the wire order, and readFrom uses the same tags.
        jceOutputStream.write(this.lGuardUid, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iState, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback for a missing tag, and false
        // marks the tag as optional.
        this.setLGuardUid(jceInputStream.read(this.lGuardUid, 0, false));
        this.setLUid(jceInputStream.read(this.lUid, 1, false));
        this.setIState(jceInputStream.read(this.iState, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.lGuardUid, "lGuardUid");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iState, "iState");
    }

    /**
     * The flags argument n is not used; the whole struct goes into the parcel as one Jce-encoded
     * byte array.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
