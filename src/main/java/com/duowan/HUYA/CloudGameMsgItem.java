/*
 * Holds one message record (message, sender and receiver ids, a data-type code, a raw byte payload
 * and a time value) and converts it to and from the JCE tagged binary format. writeTo emits the
 * fields under fixed tags 0 to 5, and readFrom reads those same tags back, so the two must change
 * together. Parcel support reuses that path: writeToParcel stores the whole encoding as one byte
 * array, and CREATOR decodes it into a fresh instance. The static cacheVData template is shared by
 * every instance and is created on the first decode.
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

public class CloudGameMsgItem extends JceStruct implements Cloneable, Parcelable {

    // Template instance passed to the stream when reading the byte array field
    public static byte[] cacheVData;
    public int iDataType = 0;
    public long lMsgId = 0L;
    public long lRcvrUid = 0L;
    public long lSndrUid = 0L;
    public long lTime = 0L;
    /**
     * Starts as null, and while it stays null writeTo leaves tag 4 out of the encoding entirely.
     */
    public byte[] vData = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameMsgItem.class != obj.getClass()) {
            return false;
        }
        CloudGameMsgItem cloudGameMsgItem = (CloudGameMsgItem) obj;
        // Compares all six fields. A field added to the struct must also be added here, in
        // hashCode, in display and in both stream methods to keep them in step.
        return JceUtil.equals(this.lMsgId, cloudGameMsgItem.lMsgId) && JceUtil.equals(this.lSndrUid, cloudGameMsgItem.lSndrUid) && JceUtil.equals(this.lRcvrUid, cloudGameMsgItem.lRcvrUid) && JceUtil.equals(this.iDataType, cloudGameMsgItem.iDataType) && JceUtil.equals(this.vData, cloudGameMsgItem.vData) && JceUtil.equals(this.lTime, cloudGameMsgItem.lTime);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same six fields that equals compares, so instances that are equal also
        // produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMsgId), JceUtil.hashCode(this.lSndrUid), JceUtil.hashCode(this.lRcvrUid), JceUtil.hashCode(this.iDataType), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.lTime)});
    }

    public void setIDataType(int iDataType) {
        this.iDataType = iDataType;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public void setLRcvrUid(long lRcvrUid) {
        this.lRcvrUid = lRcvrUid;
    }

    public void setLSndrUid(long lSndrUid) {
        this.lSndrUid = lSndrUid;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lMsgId, "lMsgId");
        jceDisplayer.display(this.lSndrUid, "lSndrUid");
        jceDisplayer.display(this.lRcvrUid, "lRcvrUid");
        jceDisplayer.display(this.iDataType, "iDataType");
        jceDisplayer.display(this.vData, "vData");
        jceDisplayer.display(this.lTime, "lTime");
    }

    /**
     * Each setter is handed the field's own initializer value, so a new instance keeps the
     * defaults: zero numbers and a null payload.
     */
    public CloudGameMsgItem() {
        setLMsgId(this.lMsgId);
        setLSndrUid(this.lSndrUid);
        setLRcvrUid(this.lRcvrUid);
        setIDataType(this.iDataType);
        setVData(this.vData);
        setLTime(this.lTime);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the copy and the original share one vData
            // array. Because the class implements Cloneable, Object.clone does not throw here.
            return (CloudGameMsgItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional, so an encoding that lacks a field does not fail. For the
        // numeric fields the current value is passed in as the default.
        setLMsgId(jceInputStream.read(this.lMsgId, 0, false));
        setLSndrUid(jceInputStream.read(this.lSndrUid, 1, false));
        setLRcvrUid(jceInputStream.read(this.lRcvrUid, 2, false));
        setIDataType(jceInputStream.read(this.iDataType, 3, false));
        // Builds the one-byte template lazily, the first time any instance is decoded. The stream
        // uses it only for its type; its content does not matter.
        if (cacheVData == null) {
            byte[] template = new byte[1];
            cacheVData = template;
            template[0] = 0;
        }
        // The array the stream returns is what lands in vData; the shared template itself is not
        // assigned to the field.
        setVData(jceInputStream.read(cacheVData, 4, false));
        setLTime(jceInputStream.read(this.lTime, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lMsgId, 0);
        jceOutputStream.write(this.lSndrUid, 1);
        jceOutputStream.write(this.lRcvrUid, 2);
        jceOutputStream.write(this.iDataType, 3);
        byte[] vData = this.vData;
        // The primitive fields are always written, but the payload only when non-null. For
        // example, a default item encodes tags 0, 1, 2, 3 and 5.
        if (vData != null) {
            jceOutputStream.write(vData, 4);
        }
        jceOutputStream.write(this.lTime, 5);
    }

    public static final Parcelable.Creator<CloudGameMsgItem> CREATOR = new Parcelable.Creator<CloudGameMsgItem>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameMsgItem createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Reads back the byte array stored by writeToParcel and decodes it into a new instance
            // that starts from default field values.
            jceInputStream.warp(parcel.createByteArray());
            CloudGameMsgItem cloudGameMsgItem = new CloudGameMsgItem();
            cloudGameMsgItem.readFrom(jceInputStream);
            return cloudGameMsgItem;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameMsgItem[] newArray(int i) {
            return new CloudGameMsgItem[i];
        }
    };
}
