/*
 * Groups a list of CloudGameMsgItem records with a new-message counter and an id, encoded in the
 * JCE tagged format: the list on tag 0, the counter on tag 1, the id on tag 2. Each nested item is
 * encoded through its own writeTo and readFrom, so the session's byte layout also depends on
 * CloudGameMsgItem's tags. Parcel transport wraps the full encoding in one byte array, and the
 * static cacheVMsgItem template is shared by all instances.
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

public class CloudGameMsgSession extends JceStruct implements Cloneable, Parcelable {

    // Template list passed to the stream so it knows the element type to read
    public static ArrayList<CloudGameMsgItem> cacheVMsgItem;
    public long lId = 0L;
    public int iNewMsgCount = 0;
    /**
     * Null by default. A null list is left out of the encoding rather than written as an empty
     * one.
     */
    public ArrayList<CloudGameMsgItem> vMsgItem = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameMsgSession.class != obj.getClass()) {
            return false;
        }
        CloudGameMsgSession cloudGameMsgSession = (CloudGameMsgSession) obj;
        // Compares the same three fields that hashCode hashes; a new field has to be added to
        // both.
        return JceUtil.equals(this.vMsgItem, cloudGameMsgSession.vMsgItem) && JceUtil.equals(this.iNewMsgCount, cloudGameMsgSession.iNewMsgCount) && JceUtil.equals(this.lId, cloudGameMsgSession.lId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMsgItem), JceUtil.hashCode(this.iNewMsgCount), JceUtil.hashCode(this.lId)});
    }

    public void setINewMsgCount(int iNewMsgCount) {
        this.iNewMsgCount = iNewMsgCount;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public void setVMsgItem(ArrayList<CloudGameMsgItem> vMsgItem) {
        this.vMsgItem = vMsgItem;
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
        jceDisplayer.display(this.vMsgItem, "vMsgItem");
        jceDisplayer.display(this.iNewMsgCount, "iNewMsgCount");
        jceDisplayer.display(this.lId, "lId");
    }

    /**
     * Each setter receives the field's own initializer value, so a new session keeps a null list,
     * a zero counter and a zero id.
     */
    public CloudGameMsgSession() {
        setVMsgItem(this.vMsgItem);
        setINewMsgCount(this.iNewMsgCount);
        setLId(this.lId);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the vMsgItem list object with the original, so adding
            // or removing items through one is seen by the other.
            return (CloudGameMsgSession) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template list holds one empty CloudGameMsgItem so the stream knows which struct type
        // each element is. It is built once and then reused by every later decode.
        if (cacheVMsgItem == null) {
            cacheVMsgItem = new ArrayList<>();
            cacheVMsgItem.add(new CloudGameMsgItem());
        }
        // The unchecked cast to ArrayList relies on the template having told the stream the
        // element type.
        setVMsgItem((ArrayList) jceInputStream.read(cacheVMsgItem, 0, false));
        setINewMsgCount(jceInputStream.read(this.iNewMsgCount, 1, false));
        setLId(jceInputStream.read(this.lId, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CloudGameMsgItem> vMsgItem = this.vMsgItem;
        // A null list is skipped, so its tag is absent. The counter and id are always written,
        // even when zero.
        if (vMsgItem != null) {
            jceOutputStream.write(vMsgItem, 0);
        }
        jceOutputStream.write(this.iNewMsgCount, 1);
        jceOutputStream.write(this.lId, 2);
    }

    public static final Parcelable.Creator<CloudGameMsgSession> CREATOR = new Parcelable.Creator<CloudGameMsgSession>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameMsgSession createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array written by writeToParcel into a new session, including every
            // nested item.
            jceInputStream.warp(parcel.createByteArray());
            CloudGameMsgSession cloudGameMsgSession = new CloudGameMsgSession();
            cloudGameMsgSession.readFrom(jceInputStream);
            return cloudGameMsgSession;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameMsgSession[] newArray(int i) {
            return new CloudGameMsgSession[i];
        }
    };
}
