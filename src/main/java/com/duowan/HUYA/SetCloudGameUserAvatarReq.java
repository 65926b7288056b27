/*
 * Carries a UserId at tag 0 and a raw byte buffer at tag 1, encoded and decoded as a Jce struct.
 * readFrom relies on two static templates, defaultTId and defaultVBuffer, that are built on first
 * use and shared by every instance; they are passed to the stream for each tag. The Parcelable
 * side stores writeTo's output as one byte array, and createFromParcel decodes it through
 * readFrom, so parceling and the Jce form share one layout.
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

public class SetCloudGameUserAvatarReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId defaultTId = null;
    /**
     * A one-byte array holding zero, built by the first readFrom and passed to the stream as the
     * argument for reading tag 1.
     */
    public static byte[] defaultVBuffer = null;
    public UserId tId = null;
    public byte[] vBuffer = null;

    /**
     * Both fields start null, so a new instance writes no tags until a setter gives them values.
     */
    public SetCloudGameUserAvatarReq() {
        setTId(this.tId);
        setVBuffer(this.vBuffer);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setVBuffer(byte[] buffer) {
        this.vBuffer = buffer;
    }

    public Object clone() {
        try {
            return (SetCloudGameUserAvatarReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vBuffer, "vBuffer");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetCloudGameUserAvatarReq.class != obj.getClass()) {
            return false;
        }
        SetCloudGameUserAvatarReq setCloudGameUserAvatarReq = (SetCloudGameUserAvatarReq) obj;
        // The two fields are compared in tag order with JceUtil.equals, and only an object of
        // exactly this class can match.
        return JceUtil.equals(this.tId, setCloudGameUserAvatarReq.tId) && JceUtil.equals(this.vBuffer, setCloudGameUserAvatarReq.vBuffer);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vBuffer)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        byte[] buffer;
        // The template is built only on the first readFrom in the process; later calls reuse the
        // same one-byte array.
        if (defaultVBuffer == null) {
            defaultVBuffer = new byte[1];
            buffer = defaultVBuffer;
            buffer[0] = (byte) 0;
        }
        // Tag 1 is read as optional, so input without a buffer does not make readFrom fail.
        setVBuffer(jceInputStream.read(defaultVBuffer, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // A null buffer leaves tag 1 out, but an empty non-null array is still written.
        byte[] buffer = this.vBuffer;
        if (buffer != null) {
            jceOutputStream.write(buffer, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SetCloudGameUserAvatarReq> CREATOR = new Creator<SetCloudGameUserAvatarReq>() {
        public SetCloudGameUserAvatarReq createFromParcel(Parcel parcel) {
            // The first createFromParcel in the process also builds both static templates, through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetCloudGameUserAvatarReq setCloudGameUserAvatarReq = new SetCloudGameUserAvatarReq();
            setCloudGameUserAvatarReq.readFrom(jceInputStream);
            return setCloudGameUserAvatarReq;
        }

        public SetCloudGameUserAvatarReq[] newArray(int i) {
            return new SetCloudGameUserAvatarReq[i];
        }
    };
}
