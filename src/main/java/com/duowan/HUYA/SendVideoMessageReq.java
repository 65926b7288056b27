/*
 * Holds a request made of a UserId struct, a VideoMessage struct and an IP string, and converts it
 * to and from the JCE tagged binary format. writeTo and readFrom must agree on tags 0, 1 and 5,
 * since the tag alone links a field to its bytes. The Parcelable methods reuse that encoding: the
 * whole struct is written as one byte array, and CREATOR reads it back the same way. equals,
 * hashCode and display all cover the same three fields.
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

public class SendVideoMessageReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template instances handed to the input stream when tags 0 and 1 are read. They are created
     * lazily on the first readFrom call and shared by every instance of the class.
     */
    static UserId defaultUserId = null;
    static VideoMessage defaultMessage = null;
    public UserId tUserId = null;
    public VideoMessage tMessage = null;
    public String sUserIp = "";

    /**
     * Routes the declared defaults through the setters, so a new request starts with null structs
     * and an empty IP string.
     */
    public SendVideoMessageReq() {
        setTUserId(this.tUserId);
        setTMessage(this.tMessage);
        setSUserIp(this.sUserIp);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setTMessage(VideoMessage tMessage) {
        this.tMessage = tMessage;
    }

    public void setSUserIp(String sUserIp) {
        this.sUserIp = sUserIp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test means an instance of a subclass is never equal to this one, even
        // when its fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendVideoMessageReq that = (SendVideoMessageReq) o;
        if (!JceUtil.equals(this.tUserId, that.tUserId) || !JceUtil.equals(this.tMessage, that.tMessage) || !JceUtil.equals(this.sUserIp, that.sUserIp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal requests always get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.tMessage), JceUtil.hashCode(this.sUserIp)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies field references only, so the clone shares its UserId and
            // VideoMessage objects with this request.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // A null field is left out of the output rather than written. On a fresh instance only
        // sUserIp is non-null.
        if (this.tUserId != null) {
            os.write(this.tUserId, 0);
        }
        if (this.tMessage != null) {
            os.write(this.tMessage, 1);
        }
        if (this.sUserIp != null) {
            os.write(this.sUserIp, 5);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        // Each tag is read with the required flag false, so a payload that lacks any of them does
        // not fail on that account.
        setTUserId((UserId) is.read(defaultUserId, 0, false));
        if (defaultMessage == null) {
            defaultMessage = new VideoMessage();
        }
        setTMessage((VideoMessage) is.read(defaultMessage, 1, false));
        setSUserIp(is.readString(5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.tMessage, "tMessage");
        _ds.display(this.sUserIp, "sUserIp");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries a single length-prefixed byte array, which is why readFromParcel
        // unwraps it with createByteArray before decoding.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SendVideoMessageReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel _in) {
            return readFromParcel(_in);
        }

        @Override
        public Object[] newArray(int size) {
            return newReqArray(size);
        }

        public SendVideoMessageReq readFromParcel(Parcel parcel) {
            byte[] jceByte = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(jceByte);
            SendVideoMessageReq _t = new SendVideoMessageReq();
            _t.readFrom(jceIS);
            return _t;
        }

        public SendVideoMessageReq[] newReqArray(int _s) {
            return new SendVideoMessageReq[_s];
        }
    };
}
