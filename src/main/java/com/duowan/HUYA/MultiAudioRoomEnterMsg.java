/*
 * Carries two long ids, lUid and lPid, and an optional DecorationInfoRsp as a Jce struct under
 * tags 0, 1 and 2. writeTo always emits both ids but emits the nested struct only when it is set.
 * readFrom decodes the same tags in the same order and uses a shared template for tag 2. The
 * Parcel methods carry the encoded bytes as one byte array.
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

public class MultiAudioRoomEnterMsg extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared template, built on the first readFrom, that tells the stream which struct type tag 2
     * holds.
     */
    static DecorationInfoRsp defaultDecorationInfo;
    public static final Parcelable.Creator<MultiAudioRoomEnterMsg> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and
        // decodes it through readFrom into a new object.
        public MultiAudioRoomEnterMsg readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MultiAudioRoomEnterMsg multiAudioRoomEnterMsg = new MultiAudioRoomEnterMsg();
            multiAudioRoomEnterMsg.readFrom(jceInputStream);
            return multiAudioRoomEnterMsg;
        }

        public MultiAudioRoomEnterMsg[] newTypedArray(int i) {
            return new MultiAudioRoomEnterMsg[i];
        }
    };
    public long lUid = 0;
    public long lPid = 0;
    public DecorationInfoRsp tDecorationInfo = null;

    /**
     * Passes each field's declared initial value to its setter, so both ids start at 0 and
     * tDecorationInfo starts null.
     */
    public MultiAudioRoomEnterMsg() {
        setLUid(this.lUid);
        setLPid(this.lPid);
        setTDecorationInfo(this.tDecorationInfo);
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setLPid(long j) {
        this.lPid = j;
    }

    public void setTDecorationInfo(DecorationInfoRsp decorationInfoRsp) {
        this.tDecorationInfo = decorationInfoRsp;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MultiAudioRoomEnterMsg multiAudioRoomEnterMsg = (MultiAudioRoomEnterMsg) obj;
        // All three fields must match; hashCode folds the same three values in the same order, so
        // equal objects hash alike.
        return JceUtil.equals(this.lUid, multiAudioRoomEnterMsg.lUid) && JceUtil.equals(this.lPid, multiAudioRoomEnterMsg.lPid) && JceUtil.equals(this.tDecorationInfo, multiAudioRoomEnterMsg.tDecorationInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tDecorationInfo)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy comes from super.clone(); tDecorationInfo is not copied here, so the clone
            // shares it with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both ids are written even when 0. For example, a new object writes tags 0 and 1 only,
        // because tDecorationInfo is still null.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        DecorationInfoRsp decorationInfoRsp = this.tDecorationInfo;
        if (decorationInfoRsp != null) {
            jceOutputStream.write((JceStruct) decorationInfoRsp, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current value means a missing tag leaves the field unchanged; on a new
        // object that value is 0.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        // Created before the read on tag 2 that needs it, and then reused by every later decode.
        if (defaultDecorationInfo == null) {
            defaultDecorationInfo = new DecorationInfoRsp();
        }
        setTDecorationInfo((DecorationInfoRsp) jceInputStream.read((JceStruct) defaultDecorationInfo, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends both ids and the nested struct to sb under their field names, at the nesting
        // level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display((JceStruct) this.tDecorationInfo, "tDecorationInfo");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the struct through writeTo and writes the result as one byte array, which
        // readFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
