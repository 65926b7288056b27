/*
 * Bundles eight request fields for posting a comment as a JCE struct, so they can be encoded,
 * decoded, compared, printed and passed through an Android Parcel. Tags 0 to 7 follow the field
 * order used by display, equals and hashCode. readFrom must read the same tag for each field that
 * writeTo writes. The two nested structs are decoded against static templates created on first
 * use. The Parcel path stores the writeTo bytes as one array, which CREATOR decodes through
 * readFrom.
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

public class CGPostCommentReq extends JceStruct implements Cloneable, Parcelable {
    public int iUserType = 0;
    public long lReplyToUid = 0L;
    public String sContent = "";
    public String sMomentId = "";
    public String sParentId = "";
    public String sReplyToComId = "";
    public UserId tId = null;
    public CGMomPosition tPosition = null;

    /**
     * Template for tag 0. It is shared by all instances and created on the first readFrom.
     */
    public static UserId cache_tId;

    /**
     * Template for tag 6. readFrom creates it lazily, just before it reads the position.
     */
    public static CGMomPosition cache_tPosition;

    /**
     * Strings start empty and the numbers start at 0. The two nested structs stay null, so writeTo
     * omits tags 0 and 6 until they are set.
     */
    public CGPostCommentReq() {
        setTId(null);
        setSParentId(this.sParentId);
        setSMomentId(this.sMomentId);
        setSContent(this.sContent);
        setLReplyToUid(this.lReplyToUid);
        setSReplyToComId(this.sReplyToComId);
        setTPosition(this.tPosition);
        setIUserType(this.iUserType);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i2) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i2);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sParentId, "sParentId");
        jceDisplayer.display(this.sMomentId, "sMomentId");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.lReplyToUid, "lReplyToUid");
        jceDisplayer.display(this.sReplyToComId, "sReplyToComId");
        jceDisplayer.display((JceStruct) this.tPosition, "tPosition");
        jceDisplayer.display(this.iUserType, "iUserType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CGPostCommentReq.class != obj.getClass()) {
            return false;
        }
        CGPostCommentReq cGPostCommentReq = (CGPostCommentReq) obj;
        // Compares all eight fields in tag order and stops at the first mismatch. The class must
        // match exactly.
        return JceUtil.equals(this.tId, cGPostCommentReq.tId) && JceUtil.equals(this.sParentId, cGPostCommentReq.sParentId) && JceUtil.equals(this.sMomentId, cGPostCommentReq.sMomentId) && JceUtil.equals(this.sContent, cGPostCommentReq.sContent) && JceUtil.equals(this.lReplyToUid, cGPostCommentReq.lReplyToUid) && JceUtil.equals(this.sReplyToComId, cGPostCommentReq.sReplyToComId) && JceUtil.equals(this.tPosition, cGPostCommentReq.tPosition) && JceUtil.equals(this.iUserType, cGPostCommentReq.iUserType);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, so equal requests
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sParentId), JceUtil.hashCode(this.sMomentId), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lReplyToUid), JceUtil.hashCode(this.sReplyToComId), JceUtil.hashCode(this.tPosition), JceUtil.hashCode(this.iUserType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional. The value the reader returns is cast to the template's type and
        // replaces the null default.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setSParentId(jceInputStream.readString(1, false));
        setSMomentId(jceInputStream.readString(2, false));
        setSContent(jceInputStream.readString(3, false));
        // The current reply-to id is passed as the fallback for an absent tag 4, so a fresh object
        // keeps 0.
        setLReplyToUid(jceInputStream.read(this.lReplyToUid, 4, false));
        setSReplyToComId(jceInputStream.readString(5, false));
        // This template is created only when the read reaches tag 6. The reads run in ascending
        // tag order, matching writeTo.
        if (cache_tPosition == null) {
            cache_tPosition = new CGMomPosition();
        }
        setTPosition((CGMomPosition) jceInputStream.read((JceStruct) cache_tPosition, 6, false));
        // The current user type is the fallback when tag 7 is absent.
        setIUserType(jceInputStream.read(this.iUserType, 7, false));
    }

    public void setIUserType(int i2) {
        this.iUserType = i2;
    }

    public void setLReplyToUid(long j2) {
        this.lReplyToUid = j2;
    }

    public void setSContent(String str) {
        this.sContent = str;
    }

    public void setSMomentId(String str) {
        this.sMomentId = str;
    }

    public void setSParentId(String str) {
        this.sParentId = str;
    }

    public void setSReplyToComId(String str) {
        this.sReplyToComId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setTPosition(CGMomPosition cGMomPosition) {
        this.tPosition = cGMomPosition;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Each object field is written only when it is non-null. The long at tag 4 and the int at
        // tag 7 are always written, so they are never missing after an encode.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String str = this.sParentId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String str2 = this.sMomentId;
        if (str2 != null) {
            jceOutputStream.write(str2, 2);
        }
        String str3 = this.sContent;
        if (str3 != null) {
            jceOutputStream.write(str3, 3);
        }
        jceOutputStream.write(this.lReplyToUid, 4);
        String str4 = this.sReplyToComId;
        if (str4 != null) {
            jceOutputStream.write(str4, 5);
        }
        CGMomPosition cGMomPosition = this.tPosition;
        if (cGMomPosition != null) {
            jceOutputStream.write((JceStruct) cGMomPosition, 6);
        }
        jceOutputStream.write(this.iUserType, 7);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<CGPostCommentReq> CREATOR = new Creator<CGPostCommentReq>() {
        @Override // android.os.Parcelable.Creator
        public CGPostCommentReq createFromParcel(Parcel parcel) {
            // Rebuilds a request from the bytes that writeToParcel produced, starting from the
            // constructor defaults.
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            CGPostCommentReq cGPostCommentReq = new CGPostCommentReq();
            cGPostCommentReq.readFrom(jceInputStream);
            return cGPostCommentReq;
        }

        @Override
        public CGPostCommentReq[] newArray(int i2) {
            return new CGPostCommentReq[i2];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        // Encodes every field through writeTo and stores the result as one byte array. The flags
        // argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
