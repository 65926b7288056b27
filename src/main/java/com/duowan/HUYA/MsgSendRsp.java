/*
 * Holds the outcome of sending one message: a MsgItem, an error text, the id lClientMsgId and the
 * status iOptStatus, encoded as a Jce struct under tags 0 to 3. writeTo and readFrom must give
 * each field the same tag, and both Parcel paths go through them, so a Parcel carries exactly the
 * Jce bytes. equals and hashCode cover the same four fields, so equal objects hash alike.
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

public class MsgSendRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared prototype built on the first readFrom. It is passed to the input stream only as a
     * type template, so the stream knows which struct type tag 0 holds.
     */
    static MsgItem defaultMsgItem;
    public static final Parcelable.Creator<MsgSendRsp> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // Must read the array that writeToParcel wrote, at the same Parcel position. The bytes are
        // wrapped in a JceInputStream and decoded by readFrom into a fresh object.
        public MsgSendRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgSendRsp msgSendRsp = new MsgSendRsp();
            msgSendRsp.readFrom(jceInputStream);
            return msgSendRsp;
        }

        public MsgSendRsp[] newTypedArray(int i) {
            return new MsgSendRsp[i];
        }
    };
    public MsgItem tMsgItem = null;
    public String sErrMsg = "";
    public long lClientMsgId = 0;
    public int iOptStatus = 0;

    /**
     * Passes each field's declared initial value to its setter, so a new object starts with
     * tMsgItem null, sErrMsg empty and both numbers 0.
     */
    public MsgSendRsp() {
        setTMsgItem(this.tMsgItem);
        setSErrMsg(this.sErrMsg);
        setLClientMsgId(this.lClientMsgId);
        setIOptStatus(this.iOptStatus);
    }

    public void setTMsgItem(MsgItem msgItem) {
        this.tMsgItem = msgItem;
    }

    public void setSErrMsg(String str) {
        this.sErrMsg = str;
    }

    public void setLClientMsgId(long j) {
        this.lClientMsgId = j;
    }

    public void setIOptStatus(int i) {
        this.iOptStatus = i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MsgSendRsp msgSendRsp = (MsgSendRsp) obj;
        return JceUtil.equals(this.tMsgItem, msgSendRsp.tMsgItem) && JceUtil.equals(this.sErrMsg, msgSendRsp.sErrMsg) && JceUtil.equals(this.lClientMsgId, msgSendRsp.lClientMsgId) && JceUtil.equals(this.iOptStatus, msgSendRsp.iOptStatus);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMsgItem), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lClientMsgId), JceUtil.hashCode(this.iOptStatus)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy comes from super.clone(); the MsgItem in tMsgItem is not copied here, so
            // the clone and the original refer to the same item.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null references are skipped rather than written, while the two numbers are always
        // written. For example, a response without an item and with sErrMsg set to null writes
        // only tags 2 and 3.
        MsgItem msgItem = this.tMsgItem;
        if (msgItem != null) {
            jceOutputStream.write((JceStruct) msgItem, 0);
        }
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.lClientMsgId, 2);
        jceOutputStream.write(this.iOptStatus, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Built before the read on tag 0, which needs it. The prototype is shared by every
        // instance.
        if (defaultMsgItem == null) {
            defaultMsgItem = new MsgItem();
        }
        setTMsgItem((MsgItem) jceInputStream.read((JceStruct) defaultMsgItem, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        // Passes the current value as the value to keep when the tag is missing, so decoding into
        // a new object leaves 0 there.
        setLClientMsgId(jceInputStream.read(this.lClientMsgId, 2, false));
        setIOptStatus(jceInputStream.read(this.iOptStatus, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tMsgItem, "tMsgItem");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.lClientMsgId, "lClientMsgId");
        jceDisplayer.display(this.iOptStatus, "iOptStatus");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
