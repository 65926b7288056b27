/*
 * Carries one record of three long ids, one int and fourteen strings, and moves it between the JCE
 * tagged binary format and Android Parcels. writeTo and readFrom walk the same eighteen tags, 0
 * through 17, in the same order. The Parcel path wraps them: writeToParcel encodes with writeTo
 * and stores the bytes as one byte array, and CREATOR.createFromParcel decodes that array into a
 * fresh instance through readFrom. equals, hashCode and display visit the same eighteen fields in
 * tag order, so a new field has to be added to each of these methods and to the constructor.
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
 * Fields are public and mutable, and the setters assign with no checks, so any string field can
 * end up null.
 */
public class CloudGameMomentMsgNotifyInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances from a Parcel as the counterpart of writeToParcel, and expects exactly
     * the single byte array that method writes.
     */
    public static final Parcelable.Creator<CloudGameMomentMsgNotifyInfo> CREATOR = new Parcelable.Creator<CloudGameMomentMsgNotifyInfo>() {
        @Override // android.os.Parcelable.Creator
        public CloudGameMomentMsgNotifyInfo createFromParcel(Parcel parcel) {
            // The whole record arrives as one byte array holding the JCE encoding produced by
            // writeTo.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A new instance starts with the constructor's defaults, which readFrom then replaces
            // tag by tag.
            CloudGameMomentMsgNotifyInfo cloudGameMomentMsgNotifyInfo = new CloudGameMomentMsgNotifyInfo();
            cloudGameMomentMsgNotifyInfo.readFrom(jceInputStream);
            return cloudGameMomentMsgNotifyInfo;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameMomentMsgNotifyInfo[] newArray(int i) {
            // Returns an array of the requested length whose slots are all null.
            return new CloudGameMomentMsgNotifyInfo[i];
        }
    };
    /**
     * Unlike the other fields this one has no initializer, so it is null until the constructor
     * body assigns it.
     */
    public String sCommentContent;
    /**
     * The long fields sit at tags 0, 3 and 6 and iMsgType at tag 17. Every string lies in between,
     * with its tag given by its position in readFrom and writeTo.
     */
    public long lMomentPostUid = 0;
    public String sMomentPostNickName = "";
    public String sMomentPostAvatar = "";
    public long lCommentPostUid = 0;
    public String sCommentPostNickName = "";
    public String sAction = "";
    public long lCommentReplyUid = 0;
    public String sCommentReplyNickName = "";
    public String sMomentContent = "";
    public String sTitle = "";
    public String sGameName = "";
    public String sGameId = "";
    public String sCommentPostAvatar = "";
    public String sMomentId = "";
    public String sCommentId = "";
    public String sParentId = "";
    public int iMsgType = 0;

    /**
     * Java runs the field initializers before this body, so each setter call below gives a field
     * its own current value. The result is zero for the numbers and an empty string for every
     * string.
     */
    public CloudGameMomentMsgNotifyInfo() {
        // Needed because sCommentContent has no initializer; without it the field would stay null
        // and writeTo would leave tag 9 out.
        this.sCommentContent = "";
        setLMomentPostUid(this.lMomentPostUid);
        setSMomentPostNickName(this.sMomentPostNickName);
        setSMomentPostAvatar(this.sMomentPostAvatar);
        setLCommentPostUid(this.lCommentPostUid);
        setSCommentPostNickName(this.sCommentPostNickName);
        setSAction(this.sAction);
        setLCommentReplyUid(this.lCommentReplyUid);
        setSCommentReplyNickName(this.sCommentReplyNickName);
        setSMomentContent(this.sMomentContent);
        setSCommentContent(this.sCommentContent);
        setSTitle(this.sTitle);
        setSGameName(this.sGameName);
        setSGameId(this.sGameId);
        setSCommentPostAvatar(this.sCommentPostAvatar);
        setSMomentId(this.sMomentId);
        setSCommentId(this.sCommentId);
        setSParentId(this.sParentId);
        setIMsgType(this.iMsgType);
    }

    /**
     * Returns a shallow copy from Object.clone; since all fields are primitives or Strings, the
     * copy shares only the String references.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Not reached in practice, because the class implements Cloneable and Object.clone
            // throws this only for classes that do not.
            return null;
        }
    }

    /**
     * Each setter stores its argument unchanged; readFrom and the constructor route every
     * assignment through these.
     */
    public void setLMomentPostUid(long j) {
        this.lMomentPostUid = j;
    }

    public void setSMomentPostNickName(String str) {
        this.sMomentPostNickName = str;
    }

    public void setSMomentPostAvatar(String str) {
        this.sMomentPostAvatar = str;
    }

    public void setLCommentPostUid(long j) {
        this.lCommentPostUid = j;
    }

    public void setSCommentPostNickName(String str) {
        this.sCommentPostNickName = str;
    }

    public void setSAction(String str) {
        this.sAction = str;
    }

    public void setLCommentReplyUid(long j) {
        this.lCommentReplyUid = j;
    }

    public void setSCommentReplyNickName(String str) {
        this.sCommentReplyNickName = str;
    }

    public void setSMomentContent(String str) {
        this.sMomentContent = str;
    }

    public void setSCommentContent(String str) {
        this.sCommentContent = str;
    }

    public void setSTitle(String str) {
        this.sTitle = str;
    }

    public void setSGameName(String str) {
        this.sGameName = str;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setSCommentPostAvatar(String str) {
        this.sCommentPostAvatar = str;
    }

    public void setSMomentId(String str) {
        this.sMomentId = str;
    }

    public void setSCommentId(String str) {
        this.sCommentId = str;
    }

    public void setSParentId(String str) {
        this.sParentId = str;
    }

    public void setIMsgType(int i) {
        this.iMsgType = i;
    }

    /**
     * Two instances are equal only when all eighteen fields match. hashCode uses the same fields,
     * so equal objects get equal hash codes.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison makes an instance of any subclass unequal to one of this
        // class, even with identical fields.
        if (obj == null || CloudGameMomentMsgNotifyInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameMomentMsgNotifyInfo cloudGameMomentMsgNotifyInfo = (CloudGameMomentMsgNotifyInfo) obj;
        // Fields are compared in tag order with JceUtil.equals, and the && chain stops at the
        // first mismatch.
        return JceUtil.equals(this.lMomentPostUid, cloudGameMomentMsgNotifyInfo.lMomentPostUid) && JceUtil.equals(this.sMomentPostNickName, cloudGameMomentMsgNotifyInfo.sMomentPostNickName) && JceUtil.equals(this.sMomentPostAvatar, cloudGameMomentMsgNotifyInfo.sMomentPostAvatar) && JceUtil.equals(this.lCommentPostUid, cloudGameMomentMsgNotifyInfo.lCommentPostUid) && JceUtil.equals(this.sCommentPostNickName, cloudGameMomentMsgNotifyInfo.sCommentPostNickName) && JceUtil.equals(this.sAction, cloudGameMomentMsgNotifyInfo.sAction) && JceUtil.equals(this.lCommentReplyUid, cloudGameMomentMsgNotifyInfo.lCommentReplyUid) && JceUtil.equals(this.sCommentReplyNickName, cloudGameMomentMsgNotifyInfo.sCommentReplyNickName) && JceUtil.equals(this.sMomentContent, cloudGameMomentMsgNotifyInfo.sMomentContent) && JceUtil.equals(this.sCommentContent, cloudGameMomentMsgNotifyInfo.sCommentContent) && JceUtil.equals(this.sTitle, cloudGameMomentMsgNotifyInfo.sTitle) && JceUtil.equals(this.sGameName, cloudGameMomentMsgNotifyInfo.sGameName) && JceUtil.equals(this.sGameId, cloudGameMomentMsgNotifyInfo.sGameId) && JceUtil.equals(this.sCommentPostAvatar, cloudGameMomentMsgNotifyInfo.sCommentPostAvatar) && JceUtil.equals(this.sMomentId, cloudGameMomentMsgNotifyInfo.sMomentId) && JceUtil.equals(this.sCommentId, cloudGameMomentMsgNotifyInfo.sCommentId) && JceUtil.equals(this.sParentId, cloudGameMomentMsgNotifyInfo.sParentId) && JceUtil.equals(this.iMsgType, cloudGameMomentMsgNotifyInfo.iMsgType);
    }

    /**
     * Builds one int per field in tag order and folds them with Arrays.hashCode, which starts at 1
     * and computes 31 * result + element for each slot. Reordering the slots changes the hash.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int[] hashes = new int[18];
        hashes[0] = JceUtil.hashCode(this.lMomentPostUid);
        hashes[1] = JceUtil.hashCode(this.sMomentPostNickName);
        hashes[2] = JceUtil.hashCode(this.sMomentPostAvatar);
        hashes[3] = JceUtil.hashCode(this.lCommentPostUid);
        hashes[4] = JceUtil.hashCode(this.sCommentPostNickName);
        hashes[5] = JceUtil.hashCode(this.sAction);
        hashes[6] = JceUtil.hashCode(this.lCommentReplyUid);
        hashes[7] = JceUtil.hashCode(this.sCommentReplyNickName);
        hashes[8] = JceUtil.hashCode(this.sMomentContent);
        hashes[9] = JceUtil.hashCode(this.sCommentContent);
        hashes[10] = JceUtil.hashCode(this.sTitle);
        hashes[11] = JceUtil.hashCode(this.sGameName);
        hashes[12] = JceUtil.hashCode(this.sGameId);
        hashes[13] = JceUtil.hashCode(this.sCommentPostAvatar);
        hashes[14] = JceUtil.hashCode(this.sMomentId);
        hashes[15] = JceUtil.hashCode(this.sCommentId);
        hashes[16] = JceUtil.hashCode(this.sParentId);
        hashes[17] = JceUtil.hashCode(this.iMsgType);
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns 0 since writeToParcel puts only a byte array in the Parcel, with no file
     * descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field under its name, in tag order, through a JceDisplayer built over the given
     * builder and the int argument.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lMomentPostUid, "lMomentPostUid");
        jceDisplayer.display(this.sMomentPostNickName, "sMomentPostNickName");
        jceDisplayer.display(this.sMomentPostAvatar, "sMomentPostAvatar");
        jceDisplayer.display(this.lCommentPostUid, "lCommentPostUid");
        jceDisplayer.display(this.sCommentPostNickName, "sCommentPostNickName");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.lCommentReplyUid, "lCommentReplyUid");
        jceDisplayer.display(this.sCommentReplyNickName, "sCommentReplyNickName");
        jceDisplayer.display(this.sMomentContent, "sMomentContent");
        jceDisplayer.display(this.sCommentContent, "sCommentContent");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sGameName, "sGameName");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.sCommentPostAvatar, "sCommentPostAvatar");
        jceDisplayer.display(this.sMomentId, "sMomentId");
        jceDisplayer.display(this.sCommentId, "sCommentId");
        jceDisplayer.display(this.sParentId, "sParentId");
        jceDisplayer.display(this.iMsgType, "iMsgType");
    }

    /**
     * Decodes fields by tag in the same order writeTo uses, and each value goes through its
     * setter.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads pass the field's current value as the first argument, so on a fresh
        // instance that value is 0.
        setLMomentPostUid(jceInputStream.read(this.lMomentPostUid, 0, false));
        // Each string is read by its tag alone; the string tags are 1, 2, 4, 5 and 7 through 16.
        setSMomentPostNickName(jceInputStream.readString(1, false));
        setSMomentPostAvatar(jceInputStream.readString(2, false));
        setLCommentPostUid(jceInputStream.read(this.lCommentPostUid, 3, false));
        setSCommentPostNickName(jceInputStream.readString(4, false));
        setSAction(jceInputStream.readString(5, false));
        setLCommentReplyUid(jceInputStream.read(this.lCommentReplyUid, 6, false));
        setSCommentReplyNickName(jceInputStream.readString(7, false));
        setSMomentContent(jceInputStream.readString(8, false));
        setSCommentContent(jceInputStream.readString(9, false));
        setSTitle(jceInputStream.readString(10, false));
        setSGameName(jceInputStream.readString(11, false));
        setSGameId(jceInputStream.readString(12, false));
        setSCommentPostAvatar(jceInputStream.readString(13, false));
        setSMomentId(jceInputStream.readString(14, false));
        setSCommentId(jceInputStream.readString(15, false));
        setSParentId(jceInputStream.readString(16, false));
        setIMsgType(jceInputStream.read(this.iMsgType, 17, false));
    }

    /**
     * Numeric fields are written unconditionally, while each string is written only when non-null,
     * so a null string drops its tag from the output.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lMomentPostUid, 0);
        String str = this.sMomentPostNickName;
        // With the constructor's defaults no string is null, so a default instance writes all
        // eighteen tags.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String str2 = this.sMomentPostAvatar;
        if (str2 != null) {
            jceOutputStream.write(str2, 2);
        }
        jceOutputStream.write(this.lCommentPostUid, 3);
        String str3 = this.sCommentPostNickName;
        if (str3 != null) {
            jceOutputStream.write(str3, 4);
        }
        String str4 = this.sAction;
        if (str4 != null) {
            jceOutputStream.write(str4, 5);
        }
        jceOutputStream.write(this.lCommentReplyUid, 6);
        String str5 = this.sCommentReplyNickName;
        if (str5 != null) {
            jceOutputStream.write(str5, 7);
        }
        String str6 = this.sMomentContent;
        if (str6 != null) {
            jceOutputStream.write(str6, 8);
        }
        String str7 = this.sCommentContent;
        if (str7 != null) {
            jceOutputStream.write(str7, 9);
        }
        String str8 = this.sTitle;
        if (str8 != null) {
            jceOutputStream.write(str8, 10);
        }
        String str9 = this.sGameName;
        if (str9 != null) {
            jceOutputStream.write(str9, 11);
        }
        String str10 = this.sGameId;
        if (str10 != null) {
            jceOutputStream.write(str10, 12);
        }
        String str11 = this.sCommentPostAvatar;
        if (str11 != null) {
            jceOutputStream.write(str11, 13);
        }
        String str12 = this.sMomentId;
        if (str12 != null) {
            jceOutputStream.write(str12, 14);
        }
        String str13 = this.sCommentId;
        if (str13 != null) {
            jceOutputStream.write(str13, 15);
        }
        String str14 = this.sParentId;
        if (str14 != null) {
            jceOutputStream.write(str14, 16);
        }
        // iMsgType is the last tag, 17, matching the final read in readFrom.
        jceOutputStream.write(this.iMsgType, 17);
    }

    /**
     * Encodes the record with writeTo into a new JceOutputStream; the flags argument is not used.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Parcel.writeByteArray stores the length and the bytes, which createFromParcel reads back
        // with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
