/*
 * Holds one message string at tag 0 and converts it between JCE tagged bytes and Android parcels.
 * writeToParcel encodes via writeTo into a single byte array, and CREATOR decodes that array
 * through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DeleteFansVideoRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<DeleteFansVideoRsp> CREATOR = new Parcelable.Creator<DeleteFansVideoRsp>() {
        public DeleteFansVideoRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            DeleteFansVideoRsp rsp = new DeleteFansVideoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public DeleteFansVideoRsp[] newArray(int size) {
            return new DeleteFansVideoRsp[size];
        }
    };
    public String sMessage = "";

    /**
     * The setter reassigns the initializer value, so sMessage starts as an empty string.
     */
    public DeleteFansVideoRsp() {
        this.setSMessage(this.sMessage);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                if (this.getClass() == o.getClass()) {
                    DeleteFansVideoRsp other = (DeleteFansVideoRsp)o;
                    if (JceUtil.equals(this.sMessage, other.sMessage)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Example: if JceUtil.hashCode(sMessage) returns 5, the result is 31*1+5 = 36.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.sMessage);
        return result;
    }

    /**
     * Null is returned if super.clone throws and assertions are disabled.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    /**
     * A null message writes nothing. An empty string is non-null, so it is still written at tag 0.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }

    }

    /**
     * The false flag marks tag 0 as optional rather than required.
     */
    public void readFrom(JceInputStream stream) {
        this.setSMessage(stream.readString(0, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.sMessage, "sMessage");
    }

    /**
     * The parcel receives only the encoded bytes, so CREATOR must be used to read them back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
