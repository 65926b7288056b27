/*
 * Wraps another JCE-encoded message as raw bytes, paired with an integer protocol id. readFrom
 * decodes only the id (tag 0) and the byte array (tag 1), leaving the payload itself undecoded.
 * Parcel transport reuses this same encoding: writeToParcel stores it as one byte array, and
 * CREATOR reads it back through readFrom.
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

/**
 * 用来包裹其他jce协议
 */
public class ProtocolPacket extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared one-byte array, created on the first readFrom. It is passed to the byte-array read to
     * select that overload, and it becomes packetBytes when tag 1 is absent, so every such packet
     * shares this one instance.
     */
    public static byte[] defaultBytes;
    public static final Parcelable.Creator<ProtocolPacket> CREATOR = new Parcelable.Creator<ProtocolPacket>() {
        // Unwraps the byte array written by writeToParcel and lets readFrom fill a
        // default-constructed packet.
        public ProtocolPacket createFromParcel(Parcel _source) {
            Parcel parcel = _source;
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ProtocolPacket _o = new ProtocolPacket();
            _o.readFrom(_is);
            return _o;
        }

        public ProtocolPacket[] newArray(int _size) {
            return new ProtocolPacket[_size];
        }
    };
    /**
     * 协议id
     */
    public int protocolId = 0;
    /**
     * 协议内容
     */
    public byte[] packetBytes = null;

    /**
     * Leaves protocolId at 0 and packetBytes null; with null bytes, writeTo emits only tag 0.
     */
    public ProtocolPacket() {
        setProtocolId(this.protocolId);
        setPacketBytes(this.packetBytes);
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException corrupt) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.protocolId, "protocolId");
        jd.display(this.packetBytes, "packetBytes");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ProtocolPacket.class != obj.getClass()) {
            return false;
        }
        ProtocolPacket other = (ProtocolPacket) obj;
        if (JceUtil.equals(this.protocolId, other.protocolId) && JceUtil.equals(this.packetBytes, other.packetBytes)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the id's hash and the byte array's hash in that order, matching the two fields
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.protocolId), JceUtil.hashCode(this.packetBytes)});
    }

    public void readFrom(JceInputStream _is) {
        setProtocolId(_is.read(this.protocolId, 0, false));
        if (defaultBytes == null) {
            defaultBytes = new byte[1];
            defaultBytes[0] = 0;
        }
        setPacketBytes(_is.read(defaultBytes, 1, false));
    }

    public void setPacketBytes(byte[] packetBytes) {
        this.packetBytes = packetBytes;
    }

    public void setProtocolId(int protocolId) {
        this.protocolId = protocolId;
    }

    /**
     * The id is always written, even when 0; the payload tag appears only when packetBytes is
     * non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.protocolId, 0);
        if (this.packetBytes != null) {
            _os.write(this.packetBytes, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same bytes writeTo produces, stored as one byte array that createFromParcel
     * unwraps.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Stores the given array reference as the payload without copying it, so later changes to that
     * array show through this packet.
     */
    public ProtocolPacket(int protocolId, byte[] packetBytes) {
        setProtocolId(protocolId);
        setPacketBytes(packetBytes);
    }
}
