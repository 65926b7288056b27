/*
 * Holds a response made of an integer iSuccess and a message string, encoded as JCE tags 0 and 1.
 * It crosses an Android Parcel as one byte array. writeToParcel and CREATOR.parse both delegate to
 * writeTo and readFrom, so those two methods define the whole wire layout.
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

public class CheckYouthModeRsp extends JceStruct implements Parcelable, Cloneable  {
    public static final Creator<CheckYouthModeRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public CheckYouthModeRsp parse(Parcel parcel) {
            // Decodes the byte array stored by writeToParcel into a fresh instance whose iSuccess
            // starts at 0.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CheckYouthModeRsp rsp = new CheckYouthModeRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public CheckYouthModeRsp[] createArray(int size) {
            return new CheckYouthModeRsp[size];
        }
    };
    public int iSuccess = 0;
    public String sMessage = "";

    /**
     * Routes the field initializers through the setters, so a new response holds iSuccess 0 and an
     * empty message.
     */
    public CheckYouthModeRsp() {
        setISuccess(this.iSuccess);
        setSMessage(this.sMessage);
    }

    public void setISuccess(int iSuccess) {
        this.iSuccess = iSuccess;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            CheckYouthModeRsp rsp = (CheckYouthModeRsp)other;
            // Compares iSuccess first and checks sMessage only when the integers match.
            return !JceUtil.equals(this.iSuccess, rsp.iSuccess) ? false : JceUtil.equals(this.sMessage, rsp.sMessage);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Feeds the two per-field hashes into Arrays.hashCode, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSuccess), JceUtil.hashCode(this.sMessage)});
    }

    public Object clone() {
        Object copy = null;

        try {
            // A shallow copy is enough because the int is copied by value and the String is
            // immutable.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // iSuccess is always written; sMessage is skipped when it is null, which leaves tag 1
        // absent.
        stream.write(this.iSuccess, 0);
        if (this.sMessage != null) {
            stream.write(this.sMessage, 1);
        }

    }

    public void readFrom(JceInputStream stream) {
        // The current iSuccess is passed as the fallback for a missing tag 0, and false marks the
        // tag as optional.
        this.setISuccess(stream.read(this.iSuccess, 0, false));
        this.setSMessage(stream.readString(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        // Writes both fields by name into the builder at the given indent level.
        displayer.display(this.iSuccess, "iSuccess");
        displayer.display(this.sMessage, "sMessage");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
