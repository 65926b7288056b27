/*
 * Holds a reply with an int result, a message and a password string, and encodes it to and decodes
 * it from JCE tags 0 to 2. Parceling wraps the same JCE bytes in one byte array, and CREATOR turns
 * them back into an object through readFrom. equals, hashCode and display cover the same three
 * fields in tag order.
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

public class MeetingAuthRsp extends JceStruct implements Parcelable, Cloneable{
    public static final Parcelable.Creator<MeetingAuthRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Unpacks the byte array written by writeToParcel and fills a new reply through readFrom.
        public MeetingAuthRsp fromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MeetingAuthRsp st = new MeetingAuthRsp();
            st.readFrom(jis);
            return st;
        }

        public MeetingAuthRsp[] createArray(int size) {
            return new MeetingAuthRsp[size];
        }
    };
    /**
     * Tag 0. It is always encoded, even when it is 0, because primitives have no null case.
     */
    public int iResult = 0;

    public String sMessage = "";

    public String sPassword = "";

    /**
     * Reassigns the declared defaults, so a new reply holds 0 and two empty strings.
     */
    public MeetingAuthRsp() {
        this.setIResult(iResult);
        this.setSMessage(sMessage);
        this.setSPassword(sPassword);
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    /**
     * Matches only objects of exactly this class. Fields are compared through JceUtil in the same
     * order that hashCode combines them, which keeps the two consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        MeetingAuthRsp that = (MeetingAuthRsp) o;

        return JceUtil.equals(this.iResult, that.iResult) &&
                JceUtil.equals(this.sMessage, that.sMessage) &&
                JceUtil.equals(this.sPassword, that.sPassword);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.iResult),
                JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.sPassword)
        });
    }

    /**
     * Object.clone gives a field-by-field copy. The two String fields are shared, which is
     * harmless for immutable strings.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * A null sMessage or sPassword is left out. After a round trip, such a field comes back from
     * readString rather than from this object.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResult, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        if (this.sPassword != null) {
            _os.write(this.sPassword, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The existing iResult is passed as the fallback, so an absent tag 0 keeps its current
        // value.
        this.setIResult(_is.read(this.iResult, 0, false));
        this.setSMessage(_is.readString(1, false));
        this.setSPassword(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iResult, "iResult");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.sPassword, "sPassword");
    }

    /**
     * The whole reply goes into the parcel as one JCE byte array. The flags are not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
