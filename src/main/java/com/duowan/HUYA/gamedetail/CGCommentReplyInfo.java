/*
 * Holds one reply under a comment as a JCE struct with fifteen tagged fields, and converts it to
 * and from the JCE byte format and Android parcels. readFrom and writeTo walk the fields in tag
 * order 0 to 14. writeToParcel runs writeTo and stores the bytes as one byte array; CREATOR
 * reverses this by wrapping that array in an input stream and calling readFrom on a fresh
 * instance. The two static cache fields are nested-struct templates, created on the first read and
 * shared by every instance. equals, hashCode and display all cover the same fifteen fields.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGCommentReplyInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the tag-4 read. Being static, one object serves all instances and is
     * created at most once.
     */
    public static CGMomUserInfo cache_tUserInfo;
    public long lCTime;
    public long lReplyToUid;
    public long lUid;
    public String sCommentId;
    public String sContent;
    public String sMomentId;
    public String sParentId;
    public String sReplyToComId;
    public String sReplyToNickName;
    public CGMomUserInfo tUserInfo;
    /**
     * Template for the tag-10 read. It is shared and lazily created in the same way as
     * cache_tUserInfo.
     */
    public static CGMomPosition cache_tPosition;
    public static final Parcelable.Creator<CGCommentReplyInfo> CREATOR = new Parcelable.Creator<CGCommentReplyInfo>() {
        @Override // android.os.Parcelable.Creator
        public CGCommentReplyInfo[] newArray(int size) {
            return new CGCommentReplyInfo[size];
        }

        @Override // android.os.Parcelable.Creator
        public CGCommentReplyInfo createFromParcel(Parcel parcel) {
            // The parcel carries only the byte array that writeToParcel wrote, and readFrom
            // decodes it. Both sides therefore depend on the same tag layout.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CGCommentReplyInfo info = new CGCommentReplyInfo();
            info.readFrom(jceInputStream);
            return info;
        }
    };
    /**
     * These five fields get their initial values here, so they already hold null or zero when the
     * constructor body runs.
     */
    public CGMomPosition tPosition = null;
    public int iStatus = 0;
    public int iUserType = 0;
    public int iOpt = 0;
    public int iFavorCount = 0;

    /**
     * Leaves the strings empty, the numbers zero and both nested structs null. Each setter is then
     * called with the value already in its field, so the end state is the same as the plain
     * assignments.
     */
    public CGCommentReplyInfo() {
        this.sCommentId = "";
        this.sParentId = "";
        this.sMomentId = "";
        this.lUid = 0L;
        this.tUserInfo = null;
        this.sContent = "";
        this.lCTime = 0L;
        this.sReplyToComId = "";
        this.lReplyToUid = 0L;
        this.sReplyToNickName = "";
        setSCommentId(this.sCommentId);
        setSParentId(this.sParentId);
        setSMomentId(this.sMomentId);
        setLUid(this.lUid);
        setTUserInfo(this.tUserInfo);
        setSContent(this.sContent);
        setLCTime(this.lCTime);
        setSReplyToComId(this.sReplyToComId);
        setLReplyToUid(this.lReplyToUid);
        setSReplyToNickName(this.sReplyToNickName);
        setTPosition(this.tPosition);
        setIStatus(this.iStatus);
        setIUserType(this.iUserType);
        setIOpt(this.iOpt);
        setIFavorCount(this.iFavorCount);
    }

    public void setIFavorCount(int favorCount) {
        this.iFavorCount = favorCount;
    }

    public void setIOpt(int opt) {
        this.iOpt = opt;
    }

    public void setIStatus(int status) {
        this.iStatus = status;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setIUserType(int userType) {
        this.iUserType = userType;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends every field with its name in tag order for debug text. level is passed to
        // JceDisplayer as the nesting depth.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sCommentId, "sCommentId");
        jceDisplayer.display(this.sParentId, "sParentId");
        jceDisplayer.display(this.sMomentId, "sMomentId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.tUserInfo, "tUserInfo");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.lCTime, "lCTime");
        jceDisplayer.display(this.sReplyToComId, "sReplyToComId");
        jceDisplayer.display(this.lReplyToUid, "lReplyToUid");
        jceDisplayer.display(this.sReplyToNickName, "sReplyToNickName");
        jceDisplayer.display(this.tPosition, "tPosition");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iUserType, "iUserType");
        jceDisplayer.display(this.iOpt, "iOpt");
        jceDisplayer.display(this.iFavorCount, "iFavorCount");
    }

    public void setLCTime(long cTime) {
        this.lCTime = cTime;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Demands the exact same class, so an instance of a subclass never compares equal. It then
        // checks all fifteen fields through JceUtil.equals and stops with false at the first
        // mismatch.
        return obj != null && CGCommentReplyInfo.class == obj.getClass() && JceUtil.equals(this.sCommentId, ((CGCommentReplyInfo) obj).sCommentId) && JceUtil.equals(this.sParentId, ((CGCommentReplyInfo) obj).sParentId) && JceUtil.equals(this.sMomentId, ((CGCommentReplyInfo) obj).sMomentId) && JceUtil.equals(this.lUid, ((CGCommentReplyInfo) obj).lUid) && JceUtil.equals(this.tUserInfo, ((CGCommentReplyInfo) obj).tUserInfo) && JceUtil.equals(this.sContent, ((CGCommentReplyInfo) obj).sContent) && JceUtil.equals(this.lCTime, ((CGCommentReplyInfo) obj).lCTime) && JceUtil.equals(this.sReplyToComId, ((CGCommentReplyInfo) obj).sReplyToComId) && JceUtil.equals(this.lReplyToUid, ((CGCommentReplyInfo) obj).lReplyToUid) && JceUtil.equals(this.sReplyToNickName, ((CGCommentReplyInfo) obj).sReplyToNickName) && JceUtil.equals(this.tPosition, ((CGCommentReplyInfo) obj).tPosition) && JceUtil.equals(this.iStatus, ((CGCommentReplyInfo) obj).iStatus) && JceUtil.equals(this.iUserType, ((CGCommentReplyInfo) obj).iUserType) && JceUtil.equals(this.iOpt, ((CGCommentReplyInfo) obj).iOpt) && JceUtil.equals(this.iFavorCount, ((CGCommentReplyInfo) obj).iFavorCount);
    }

    public void setLReplyToUid(long replyToUid) {
        this.lReplyToUid = replyToUid;
    }

    public void setSCommentId(String commentId) {
        this.sCommentId = commentId;
    }

    public void setSContent(String content) {
        this.sContent = content;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, so equal objects give equal hashes.
        // Arrays.hashCode mixes the values by position, so swapping two fields' values changes the
        // result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCommentId), JceUtil.hashCode(this.sParentId), JceUtil.hashCode(this.sMomentId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lCTime), JceUtil.hashCode(this.sReplyToComId), JceUtil.hashCode(this.lReplyToUid), JceUtil.hashCode(this.sReplyToNickName), JceUtil.hashCode(this.tPosition), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.iOpt), JceUtil.hashCode(this.iFavorCount)});
    }

    public void setSMomentId(String momentId) {
        this.sMomentId = momentId;
    }

    public void setSParentId(String parentId) {
        this.sParentId = parentId;
    }

    public void setSReplyToComId(String replyToComId) {
        this.sReplyToComId = replyToComId;
    }

    public void setSReplyToNickName(String replyToNickName) {
        this.sReplyToNickName = replyToNickName;
    }

    public void setTPosition(CGMomPosition position) {
        this.tPosition = position;
    }

    public void setTUserInfo(CGMomUserInfo userInfo) {
        this.tUserInfo = userInfo;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every field is read as optional (false). These tag numbers must match writeTo, because
        // the stream is matched by tag and not by the order of these calls.
        setSCommentId(jceInputStream.readString(0, false));
        setSParentId(jceInputStream.readString(1, false));
        setSMomentId(jceInputStream.readString(2, false));
        // For primitive fields the current value is passed as the fallback that is returned when
        // tag 3 is absent from the stream.
        setLUid(jceInputStream.read(this.lUid, 3, false));
        // The template must exist before the tag-4 read, because that read takes an object of the
        // nested type as its argument.
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new CGMomUserInfo();
        }
        setTUserInfo((CGMomUserInfo) jceInputStream.read(cache_tUserInfo, 4, false));
        setSContent(jceInputStream.readString(5, false));
        setLCTime(jceInputStream.read(this.lCTime, 6, false));
        setSReplyToComId(jceInputStream.readString(7, false));
        setLReplyToUid(jceInputStream.read(this.lReplyToUid, 8, false));
        setSReplyToNickName(jceInputStream.readString(9, false));
        if (cache_tPosition == null) {
            cache_tPosition = new CGMomPosition();
        }
        setTPosition((CGMomPosition) jceInputStream.read(cache_tPosition, 10, false));
        setIStatus(jceInputStream.read(this.iStatus, 11, false));
        setIUserType(jceInputStream.read(this.iUserType, 12, false));
        setIOpt(jceInputStream.read(this.iOpt, 13, false));
        setIFavorCount(jceInputStream.read(this.iFavorCount, 14, false));
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Strings and nested structs are written only when they are non-null, so a null field is
        // left out of the bytes entirely.
        String commentId = this.sCommentId;
        if (commentId != null) {
            jceOutputStream.write(commentId, 0);
        }
        String parentId = this.sParentId;
        if (parentId != null) {
            jceOutputStream.write(parentId, 1);
        }
        String momentId = this.sMomentId;
        if (momentId != null) {
            jceOutputStream.write(momentId, 2);
        }
        // Long and int fields have no null state, so they are always written, even when zero.
        jceOutputStream.write(this.lUid, 3);
        CGMomUserInfo userInfo = this.tUserInfo;
        if (userInfo != null) {
            jceOutputStream.write(userInfo, 4);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 5);
        }
        jceOutputStream.write(this.lCTime, 6);
        String replyToComId = this.sReplyToComId;
        if (replyToComId != null) {
            jceOutputStream.write(replyToComId, 7);
        }
        jceOutputStream.write(this.lReplyToUid, 8);
        String replyToNickName = this.sReplyToNickName;
        if (replyToNickName != null) {
            jceOutputStream.write(replyToNickName, 9);
        }
        CGMomPosition position = this.tPosition;
        if (position != null) {
            jceOutputStream.write(position, 10);
        }
        jceOutputStream.write(this.iStatus, 11);
        jceOutputStream.write(this.iUserType, 12);
        jceOutputStream.write(this.iOpt, 13);
        jceOutputStream.write(this.iFavorCount, 14);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo into a fresh stream and stores the result as a single byte
        // array, the form createFromParcel expects. flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
