/*
 * Pairs a switch type with a switch value, both ints, and converts the pair to and from JCE bytes
 * and Android Parcels. writeTo always writes switchType under tag 0 and switchValue under tag 1,
 * and readFrom reads the same tags in the same order. writeToParcel and CREATOR wrap those methods
 * around a byte array. equals and hashCode both cover the two fields.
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

public class CommonSwitchRequre extends JceStruct implements Cloneable, Parcelable {
    public int switchType = 0;
    public int switchValue = 0;

    /**
     * No-argument form that CREATOR uses before readFrom fills the fields; both fields start at 0.
     */
    public CommonSwitchRequre() {
        setSwitchType(0);
        setSwitchValue(this.switchValue);
    }

    /**
     * Builds a pair directly; for example, (3, 1) sets switchType to 3 and switchValue to 1, which
     * writeTo then emits as tags 0 and 1.
     */
    public CommonSwitchRequre(int switchType, int switchValue) {
        setSwitchType(switchType);
        setSwitchValue(switchValue);
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    public void setSwitchValue(int switchValue) {
        this.switchValue = switchValue;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CommonSwitchRequre.class != o.getClass()) {
            return false;
        }
        CommonSwitchRequre myClass = (CommonSwitchRequre) o;
        if (JceUtil.equals(this.switchType, myClass.switchType) && JceUtil.equals(this.switchValue, myClass.switchValue)) {
            return true;
        }
        return false;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.switchType, "switchType");
        jceDisplayer.display(this.switchValue, "switchValue");
    }

    @Override
    public int hashCode() {
        // The hash is Arrays.hashCode over the two JceUtil hashes in field order, so it matches
        // the pair that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.switchType), JceUtil.hashCode(this.switchValue)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The defaults are the current field values, so on a fresh object a missing tag leaves 0,
        // and on an object built with (3, 1) a stream lacking tag 1 keeps switchValue at 1.
        setSwitchType(jceInputStream.read(this.switchType, 0, false));
        setSwitchValue(jceInputStream.read(this.switchValue, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.switchType, 0);
        jceOutputStream.write(this.switchValue, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CommonSwitchRequre> CREATOR = new Creator<CommonSwitchRequre>() {

        @Override
        public CommonSwitchRequre createFromParcel(Parcel parcel) {
            // Reads back the array written by writeToParcel and decodes it into a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CommonSwitchRequre myClass = new CommonSwitchRequre();
            myClass.readFrom(jceInputStream);
            return myClass;
        }

        @Override
        public CommonSwitchRequre[] newArray(int i) {
            return new CommonSwitchRequre[i];
        }
    };
}
