/*
 * Describes one message session as a Jce struct under tags 0 to 9. It holds a list of MsgItem
 * values, two counters, a long id, a title and an icon string, three int settings and an optional
 * MsgUserExtInfo. readFrom decodes the fields in the same tag order that writeTo writes them,
 * using shared templates for the list and the nested struct. The Parcel methods only move the
 * encoded bytes. equals and hashCode cover all ten fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MsgSession extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template list holding one MsgItem, built on the first readFrom. Its element tells the stream
     * how to decode each entry of the tag 0 list.
     */
    static ArrayList<MsgItem> defaultMsgItems;
    /**
     * Type template for the struct at tag 9, also built on first use and shared by all instances.
     */
    static MsgUserExtInfo defaultExtInfo;
    public static final Parcelable.Creator<MsgSession> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        // Reverses writeToParcel: it takes the single byte array from the Parcel, wraps it in a
        // JceInputStream and decodes it into a new session through readFrom.
        public MsgSession readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgSession msgSession = new MsgSession();
            msgSession.readFrom(jceInputStream);
            return msgSession;
        }

        public MsgSession[] newTypedArray(int i) {
            return new MsgSession[i];
        }
    };
    /**
     * Null until set or decoded. writeTo omits tag 0 while the list is null, but an empty list is
     * not null and is still written.
     */
    public ArrayList<MsgItem> vMsgItem = null;
    public int iNewMsgCount = 0;
    public int iMsgShow = 0;
    public long lId = 0;
    public String sTitle = "";
    public String sIcon = "";
    public int iSessionType = 0;
    public int iNotifySwitch = 0;
    public int iRelation = 0;
    public MsgUserExtInfo tExtInfo = null;

    /**
     * Passes every field's declared initial value back through its setter. The list and tExtInfo
     * start null, the strings empty and the numbers 0.
     */
    public MsgSession() {
        setVMsgItem(this.vMsgItem);
        setINewMsgCount(this.iNewMsgCount);
        setIMsgShow(this.iMsgShow);
        setLId(this.lId);
        setSTitle(this.sTitle);
        setSIcon(this.sIcon);
        setISessionType(this.iSessionType);
        setINotifySwitch(this.iNotifySwitch);
        setIRelation(this.iRelation);
        setTExtInfo(this.tExtInfo);
    }

    public void setVMsgItem(ArrayList<MsgItem> arrayList) {
        this.vMsgItem = arrayList;
    }

    public void setINewMsgCount(int i) {
        this.iNewMsgCount = i;
    }

    public void setIMsgShow(int i) {
        this.iMsgShow = i;
    }

    public void setLId(long j) {
        this.lId = j;
    }

    public void setSTitle(String str) {
        this.sTitle = str;
    }

    public void setSIcon(String str) {
        this.sIcon = str;
    }

    public void setISessionType(int i) {
        this.iSessionType = i;
    }

    public void setINotifySwitch(int i) {
        this.iNotifySwitch = i;
    }

    public void setIRelation(int i) {
        this.iRelation = i;
    }

    public void setTExtInfo(MsgUserExtInfo msgUserExtInfo) {
        this.tExtInfo = msgUserExtInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MsgSession msgSession = (MsgSession) obj;
        // All ten fields must match. hashCode below folds the same ten values in the same order,
        // so sessions that are equal here also hash alike.
        return JceUtil.equals(this.vMsgItem, msgSession.vMsgItem) && JceUtil.equals(this.iNewMsgCount, msgSession.iNewMsgCount) && JceUtil.equals(this.iMsgShow, msgSession.iMsgShow) && JceUtil.equals(this.lId, msgSession.lId) && JceUtil.equals(this.sTitle, msgSession.sTitle) && JceUtil.equals(this.sIcon, msgSession.sIcon) && JceUtil.equals(this.iSessionType, msgSession.iSessionType) && JceUtil.equals(this.iNotifySwitch, msgSession.iNotifySwitch) && JceUtil.equals(this.iRelation, msgSession.iRelation) && JceUtil.equals(this.tExtInfo, msgSession.tExtInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMsgItem), JceUtil.hashCode(this.iNewMsgCount), JceUtil.hashCode(this.iMsgShow), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iSessionType), JceUtil.hashCode(this.iNotifySwitch), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.tExtInfo)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy comes from super.clone(); the item list and tExtInfo are not copied here,
            // so the clone shares them with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A session with no item list and no extras writes tags 1 to 8 only. The int and long
        // fields are written even when 0, and sTitle and sIcon are skipped only when null.
        ArrayList<MsgItem> arrayList = this.vMsgItem;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        jceOutputStream.write(this.iNewMsgCount, 1);
        jceOutputStream.write(this.iMsgShow, 2);
        jceOutputStream.write(this.lId, 3);
        String str = this.sTitle;
        if (str != null) {
            jceOutputStream.write(str, 4);
        }
        String str2 = this.sIcon;
        if (str2 != null) {
            jceOutputStream.write(str2, 5);
        }
        jceOutputStream.write(this.iSessionType, 6);
        jceOutputStream.write(this.iNotifySwitch, 7);
        jceOutputStream.write(this.iRelation, 8);
        MsgUserExtInfo msgUserExtInfo = this.tExtInfo;
        if (msgUserExtInfo != null) {
            jceOutputStream.write((JceStruct) msgUserExtInfo, 9);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the list read on tag 0 that relies on it. It is created
        // once and then reused on every later decode.
        if (defaultMsgItems == null) {
            defaultMsgItems = new ArrayList<>();
            defaultMsgItems.add(new MsgItem());
        }
        setVMsgItem((ArrayList) jceInputStream.read(defaultMsgItems, 0, false));
        // Each numeric read passes the field's current value, which is kept if the tag is missing.
        // On a new session that value is 0.
        setINewMsgCount(jceInputStream.read(this.iNewMsgCount, 1, false));
        setIMsgShow(jceInputStream.read(this.iMsgShow, 2, false));
        setLId(jceInputStream.read(this.lId, 3, false));
        setSTitle(jceInputStream.readString(4, false));
        setSIcon(jceInputStream.readString(5, false));
        setISessionType(jceInputStream.read(this.iSessionType, 6, false));
        setINotifySwitch(jceInputStream.read(this.iNotifySwitch, 7, false));
        setIRelation(jceInputStream.read(this.iRelation, 8, false));
        // Created just before its use on tag 9, after the other fields are read, so decoding still
        // runs from tag 0 through 9.
        if (defaultExtInfo == null) {
            defaultExtInfo = new MsgUserExtInfo();
        }
        setTExtInfo((MsgUserExtInfo) jceInputStream.read((JceStruct) defaultExtInfo, 9, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends each of the ten fields to sb under its field name, at the nesting level i, in
        // tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vMsgItem, "vMsgItem");
        jceDisplayer.display(this.iNewMsgCount, "iNewMsgCount");
        jceDisplayer.display(this.iMsgShow, "iMsgShow");
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.iSessionType, "iSessionType");
        jceDisplayer.display(this.iNotifySwitch, "iNotifySwitch");
        jceDisplayer.display(this.iRelation, "iRelation");
        jceDisplayer.display((JceStruct) this.tExtInfo, "tExtInfo");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the session with writeTo, which also encodes the nested list and struct, and
        // writes the result as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
