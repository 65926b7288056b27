/*
 * Wraps an opaque byte payload with a token, a command name, a request id and three long
 * timestamps, and encodes it in the JCE tagged format. The fields map to tags 0 to 6 in the order
 * token, command, payload, request id, lClientSendTs, lProxySendTs, lPorxyBackTs, and readFrom
 * follows exactly the order writeTo uses. Parcel support stores the full encoding as one byte
 * array, which CREATOR decodes into a new instance. The static cachePacketBytes template is shared
 * by all instances and is created on the first decode.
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

public class CloudGamePacket extends JceStruct implements Cloneable, Parcelable {

    // Template instance passed to the stream when reading the byte array field
    public static byte[] cachePacketBytes;
    public long lClientSendTs = 0L;
    public long lPorxyBackTs = 0L;
    public long lProxySendTs = 0L;
    /**
     * The only reference field that defaults to null, so a default packet omits tag 2 from its
     * encoding.
     */
    public byte[] packetBytes = null;
    /**
     * These strings default to empty rather than null, so they are written unless a setter
     * replaces them with null.
     */
    public String sCommand = "";
    public String sRequestId = "";
    public String sToken = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGamePacket.class != obj.getClass()) {
            return false;
        }
        CloudGamePacket cloudGamePacket = (CloudGamePacket) obj;
        // Compares all seven fields, the same set hashCode folds together. A new field must be
        // added to both and to display.
        return JceUtil.equals(this.sToken, cloudGamePacket.sToken) && JceUtil.equals(this.sCommand, cloudGamePacket.sCommand) && JceUtil.equals(this.packetBytes, cloudGamePacket.packetBytes) && JceUtil.equals(this.sRequestId, cloudGamePacket.sRequestId) && JceUtil.equals(this.lClientSendTs, cloudGamePacket.lClientSendTs) && JceUtil.equals(this.lProxySendTs, cloudGamePacket.lProxySendTs) && JceUtil.equals(this.lPorxyBackTs, cloudGamePacket.lPorxyBackTs);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The seven per-field hashes are combined in the same order equals checks them, keeping
        // equal packets at equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sCommand), JceUtil.hashCode(this.packetBytes), JceUtil.hashCode(this.sRequestId), JceUtil.hashCode(this.lClientSendTs), JceUtil.hashCode(this.lProxySendTs), JceUtil.hashCode(this.lPorxyBackTs)});
    }

    public void setLClientSendTs(long lClientSendTs) {
        this.lClientSendTs = lClientSendTs;
    }

    public void setLPorxyBackTs(long lPorxyBackTs) {
        this.lPorxyBackTs = lPorxyBackTs;
    }

    public void setLProxySendTs(long lProxySendTs) {
        this.lProxySendTs = lProxySendTs;
    }

    public void setPacketBytes(byte[] packetBytes) {
        this.packetBytes = packetBytes;
    }

    public void setSCommand(String sCommand) {
        this.sCommand = sCommand;
    }

    public void setSRequestId(String sRequestId) {
        this.sRequestId = sRequestId;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only this byte array; the flags argument is not used.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.sCommand, "sCommand");
        jceDisplayer.display(this.packetBytes, "packetBytes");
        jceDisplayer.display(this.sRequestId, "sRequestId");
        jceDisplayer.display(this.lClientSendTs, "lClientSendTs");
        jceDisplayer.display(this.lProxySendTs, "lProxySendTs");
        jceDisplayer.display(this.lPorxyBackTs, "lPorxyBackTs");
    }

    /**
     * Setters are called with each field's own default, so a new packet has empty strings, zero
     * timestamps and a null payload.
     */
    public CloudGamePacket() {
        setSToken(this.sToken);
        setSCommand(this.sCommand);
        setPacketBytes(this.packetBytes);
        setSRequestId(this.sRequestId);
        setLClientSendTs(this.lClientSendTs);
        setLProxySendTs(this.lProxySendTs);
        setLPorxyBackTs(this.lPorxyBackTs);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies field references, so a clone shares the packetBytes array with
            // the original, and changing a byte in one changes the other.
            return (CloudGamePacket) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional. The timestamps use their current values as defaults,
        // while the strings and payload take whatever the stream returns.
        setSToken(jceInputStream.readString(0, false));
        setSCommand(jceInputStream.readString(1, false));
        // The one-byte template is created lazily on the first decode by any instance. The stream
        // uses only its type, not its content.
        if (cachePacketBytes == null) {
            byte[] template = new byte[1];
            cachePacketBytes = template;
            template[0] = 0;
        }
        // The returned array becomes packetBytes; the shared template is never stored in the
        // field.
        setPacketBytes(jceInputStream.read(cachePacketBytes, 2, false));
        setSRequestId(jceInputStream.readString(3, false));
        setLClientSendTs(jceInputStream.read(this.lClientSendTs, 4, false));
        setLProxySendTs(jceInputStream.read(this.lProxySendTs, 5, false));
        setLPorxyBackTs(jceInputStream.read(this.lPorxyBackTs, 6, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sToken = this.sToken;
        if (sToken != null) {
            jceOutputStream.write(sToken, 0);
        }
        String sCommand = this.sCommand;
        if (sCommand != null) {
            jceOutputStream.write(sCommand, 1);
        }
        byte[] packetBytes = this.packetBytes;
        // Only the payload and any string set to null are skipped; the three timestamps are always
        // written. For example, a default packet writes tags 0, 1, 3, 4, 5 and 6, and skips 2.
        if (packetBytes != null) {
            jceOutputStream.write(packetBytes, 2);
        }
        String sRequestId = this.sRequestId;
        if (sRequestId != null) {
            jceOutputStream.write(sRequestId, 3);
        }
        jceOutputStream.write(this.lClientSendTs, 4);
        jceOutputStream.write(this.lProxySendTs, 5);
        jceOutputStream.write(this.lPorxyBackTs, 6);
    }

    public static final Parcelable.Creator<CloudGamePacket> CREATOR = new Parcelable.Creator<CloudGamePacket>() {

        @Override // android.os.Parcelable.Creator
        public CloudGamePacket createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array stored by writeToParcel into a new packet that starts from
            // its defaults.
            jceInputStream.warp(parcel.createByteArray());
            CloudGamePacket cloudGamePacket = new CloudGamePacket();
            cloudGamePacket.readFrom(jceInputStream);
            return cloudGamePacket;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGamePacket[] newArray(int i) {
            return new CloudGamePacket[i];
        }
    };
}
