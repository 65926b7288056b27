/*
 * Carries a request to edit a cloud game comment: a user id, a game id, a comment id and an edit
 * type, under JCE tags 0 to 3. writeTo and readFrom use the same tags. The Parcelable path reuses
 * them: writeToParcel turns the struct into one JCE byte array, and CREATOR rebuilds it with
 * readFrom. equals and hashCode draw on the same four fields.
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

public class EditCloudGameCommentReq extends JceStruct implements Cloneable, Parcelable {
    public int iEditType;
    public long lCommentId;
    public String sGameId;
    public UserId tId;
    /**
     * Shared template for reading tag 0, built on the first readFrom call and reused by every
     * later read; it tells the stream which struct type to decode.
     */
    public static UserId defaultTId = null;
    public static final Parcelable.Creator<EditCloudGameCommentReq> CREATOR = new Parcelable.Creator<EditCloudGameCommentReq>() {
        @Override // android.os.Parcelable.Creator
        public EditCloudGameCommentReq createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel; the two must stay paired, since the
            // parcel carries only the JCE bytes.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EditCloudGameCommentReq editCloudGameCommentReq = new EditCloudGameCommentReq();
            editCloudGameCommentReq.readFrom(jceInputStream);
            return editCloudGameCommentReq;
        }

        @Override // android.os.Parcelable.Creator
        public EditCloudGameCommentReq[] newArray(int i) {
            return new EditCloudGameCommentReq[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Defaults are no user id, an empty game id, and zero comment id and edit type; writeTo then
     * omits tag 0 until a user id is set.
     */
    public EditCloudGameCommentReq() {
        this.tId = null;
        this.sGameId = "";
        this.lCommentId = 0L;
        this.iEditType = 0;
        setTId(null);
        setSGameId("");
        setLCommentId(0L);
        setIEditType(0);
    }

    /**
     * Stores the arguments as given, with no checks; a null userId or str makes writeTo leave out
     * tag 0 or tag 1.
     */
    public EditCloudGameCommentReq(UserId userId, String str, long j, int i) {
        this.tId = null;
        this.sGameId = "";
        this.lCommentId = 0L;
        this.iEditType = 0;
        setTId(userId);
        setSGameId(str);
        setLCommentId(j);
        setIEditType(i);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setLCommentId(long j) {
        this.lCommentId = j;
    }

    public void setIEditType(int i) {
        this.iEditType = i;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            // Returns null rather than throwing if the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.lCommentId, "lCommentId");
        jceDisplayer.display(this.iEditType, "iEditType");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (obj == null || EditCloudGameCommentReq.class != obj.getClass()) {
            return false;
        }
        EditCloudGameCommentReq editCloudGameCommentReq = (EditCloudGameCommentReq) obj;
        return JceUtil.equals(this.tId, editCloudGameCommentReq.tId) && JceUtil.equals(this.sGameId, editCloudGameCommentReq.sGameId) && JceUtil.equals(this.lCommentId, editCloudGameCommentReq.lCommentId) && JceUtil.equals(this.iEditType, editCloudGameCommentReq.iEditType);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.lCommentId), JceUtil.hashCode(this.iEditType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setSGameId(jceInputStream.readString(1, false));
        // The current field value is passed as the fallback, so an absent tag 2 or 3 keeps the
        // value already held, which is zero for a fresh instance.
        setLCommentId(jceInputStream.read(this.lCommentId, 2, false));
        setIEditType(jceInputStream.read(this.iEditType, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null object fields are skipped, so their tags do not appear in the output; the two
        // numeric fields at tags 2 and 3 are always written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sGameId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.lCommentId, 2);
        jceOutputStream.write(this.iEditType, 3);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
