/*
 * Stores the routing action for a single destination and serializes it in two layers, JCE inside a
 * Parcel. writeTo puts action at tag 0, and writeToParcel places that JCE output into the parcel
 * as a byte array. On the way back, CREATOR unpacks the array and calls readFrom on a newly
 * constructed instance. equals, hashCode and display use only action.
 */
package com.dallevex.fig.home.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RedemptionCode extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both the field initializer and the constructor set this value, so every new instance starts
     * with it until readFrom or setAction changes it.
     */
    public String action = "fig_redemption_code";

    public RedemptionCode() {
        setAction("fig_redemption_code");
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The result is a shallow copy made by Object.clone; callers must cast it back to
     * RedemptionCode.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.action, "action");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && RedemptionCode.class == o.getClass()) {
            RedemptionCode code = (RedemptionCode) o;
            return JceUtil.equals(this.action, code.action);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public void readFrom(JceInputStream stream) {
        // The value read for optional tag 0 always replaces the current action.
        this.setAction(stream.readString(0, false));
    }

    public void writeTo(JceOutputStream stream) {
        if (this.action != null) {
            stream.write(this.action, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new JceOutputStream is used for each call, so the bytes written hold only this
        // struct's tag 0.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<RedemptionCode> CREATOR =
            new Creator<RedemptionCode>() {
                public RedemptionCode createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    // Constructing the instance first gives readFrom a fully initialized object to
                    // overwrite.
                    RedemptionCode code = new RedemptionCode();
                    code.readFrom(stream);
                    return code;
                }

                // Parcel calls this to size typed arrays; every slot starts as null.
                public RedemptionCode[] newArray(int size) {
                    return new RedemptionCode[size];
                }
            };

    public int describeContents() {
        return 0;
    }
}
