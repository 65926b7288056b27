/*
 * Carries a UserId at tag 0 and an image byte buffer at tag 1 as a Jce struct, with the same
 * layout as the avatar request. The static templates defaultTId and defaultVBuffer are shared
 * across instances and created by the first readFrom that runs. writeTo leaves out any null field,
 * readFrom treats both tags as optional, and the Parcelable methods carry writeTo's bytes as one
 * array that createFromParcel decodes through readFrom.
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

public class SetCloudGameUserBackgroundPictureReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId defaultTId = null;
    /**
     * A shared one-byte zero array, created on the first read and passed as the stream argument
     * for tag 1.
     */
    public static byte[] defaultVBuffer = null;
    public UserId tId = null;
    public byte[] vBuffer = null;

    /**
     * tId and vBuffer start null, so serializing a new instance without setting them produces no
     * tags.
     */
    public SetCloudGameUserBackgroundPictureReq() {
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
            return (SetCloudGameUserBackgroundPictureReq) super.clone();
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
        if (obj == null || SetCloudGameUserBackgroundPictureReq.class != obj.getClass()) {
            return false;
        }
        SetCloudGameUserBackgroundPictureReq setCloudGameUserBackgroundPictureReq = (SetCloudGameUserBackgroundPictureReq) obj;
        // Fields are compared in tag order with JceUtil.equals, and only an object of exactly this
        // class can match.
        return JceUtil.equals(this.tId, setCloudGameUserBackgroundPictureReq.tId) && JceUtil.equals(this.vBuffer, setCloudGameUserBackgroundPictureReq.vBuffer);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vBuffer)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Tag 0 is decoded with defaultTId as the template, and the result goes to tId.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        byte[] buffer;
        // Runs only while defaultVBuffer is still null, so the array is allocated once and reused
        // by every later read.
        if (defaultVBuffer == null) {
            defaultVBuffer = new byte[1];
            buffer = defaultVBuffer;
            buffer[0] = (byte) 0;
        }
        // Reading tag 1 is optional, so input that lacks a buffer still decodes.
        setVBuffer(jceInputStream.read(defaultVBuffer, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        byte[] buffer = this.vBuffer;
        // Only a non-null buffer is written at tag 1; a zero-length array still produces the tag.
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

    public static final Creator<SetCloudGameUserBackgroundPictureReq> CREATOR = new Creator<SetCloudGameUserBackgroundPictureReq>() {
        public SetCloudGameUserBackgroundPictureReq createFromParcel(Parcel parcel) {
            // Takes the byte array written by writeToParcel, hands it to a new stream by warp and
            // fills a new instance by readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetCloudGameUserBackgroundPictureReq setCloudGameUserBackgroundPictureReq = new SetCloudGameUserBackgroundPictureReq();
            setCloudGameUserBackgroundPictureReq.readFrom(jceInputStream);
            return setCloudGameUserBackgroundPictureReq;
        }

        public SetCloudGameUserBackgroundPictureReq[] newArray(int i) {
            return new SetCloudGameUserBackgroundPictureReq[i];
        }
    };
}
