/*
 * Carries one comment entry of a moment list: poster and reply-target ids and nicknames, the
 * poster's avatar, a comment id and a list of CloudGameMomentCommentContent parts. writeTo and
 * readFrom map these fields to Jce tags 0 to 6, with the list under tag 4 encoded as nested
 * structs. Decoding that list needs a prototype element, which is kept in the static
 * commentContentList; readFrom creates it on first use and every instance shares it. The Parcel
 * path wraps the same Jce bytes, and CloudGameUserMomentListItem embeds this type under its own
 * tag 1.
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

public class CloudGameUserMomentListCommentItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Strings default to the empty string and the content list to null. writeTo omits any field
     * that is null, so a list left at null produces no tag 4 at all.
     */
    public long lCommentPostUid = 0;
    public String sCommentPostNickName = "";
    public long lCommentReplyUid = 0;
    public String sCommentReplyNickName = "";
    public ArrayList<CloudGameMomentCommentContent> vCommentContent = null;
    public String sCommentPostAvatar = "";
    public String sCommentId = "";

    /**
     * Passes the initial values through the setters, which only assign them, with no validation or
     * copying.
     */
    public CloudGameUserMomentListCommentItem() {
        setLCommentPostUid(this.lCommentPostUid);
        setSCommentPostNickName(this.sCommentPostNickName);
        setLCommentReplyUid(this.lCommentReplyUid);
        setSCommentReplyNickName(this.sCommentReplyNickName);
        setVCommentContent(this.vCommentContent);
        setSCommentPostAvatar(this.sCommentPostAvatar);
        setSCommentId(this.sCommentId);
    }

    public void setLCommentPostUid(long lCommentPostUid) {
        this.lCommentPostUid = lCommentPostUid;
    }

    public void setSCommentPostNickName(String sCommentPostNickName) {
        this.sCommentPostNickName = sCommentPostNickName;
    }

    public void setLCommentReplyUid(long lCommentReplyUid) {
        this.lCommentReplyUid = lCommentReplyUid;
    }

    public void setSCommentReplyNickName(String sCommentReplyNickName) {
        this.sCommentReplyNickName = sCommentReplyNickName;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setVCommentContent(ArrayList<CloudGameMomentCommentContent> vCommentContent) {
        this.vCommentContent = vCommentContent;
    }

    public void setSCommentPostAvatar(String sCommentPostAvatar) {
        this.sCommentPostAvatar = sCommentPostAvatar;
    }

    public void setSCommentId(String sCommentId) {
        this.sCommentId = sCommentId;
    }

    /**
     * The copy is shallow: the clone shares the same vCommentContent list, so adding or removing
     * elements through one object is visible through the other. The strings need no copying
     * because Java strings are immutable.
     */
    @Override
    public Object clone() {
        try {
            return (CloudGameUserMomentListCommentItem) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lCommentPostUid, "lCommentPostUid");
        jceDisplayer.display(this.sCommentPostNickName, "sCommentPostNickName");
        jceDisplayer.display(this.lCommentReplyUid, "lCommentReplyUid");
        jceDisplayer.display(this.sCommentReplyNickName, "sCommentReplyNickName");
        jceDisplayer.display(this.vCommentContent, "vCommentContent");
        jceDisplayer.display(this.sCommentPostAvatar, "sCommentPostAvatar");
        jceDisplayer.display(this.sCommentId, "sCommentId");
    }

    /**
     * Requires exactly the same runtime class, then compares all seven fields through
     * JceUtil.equals, including the content list.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameUserMomentListCommentItem.class == obj.getClass()) {
            CloudGameUserMomentListCommentItem cloudGameUserMomentListCommentItem = (CloudGameUserMomentListCommentItem) obj;
            return JceUtil.equals(this.lCommentPostUid, cloudGameUserMomentListCommentItem.lCommentPostUid) && JceUtil.equals(this.sCommentPostNickName, cloudGameUserMomentListCommentItem.sCommentPostNickName) && JceUtil.equals(this.lCommentReplyUid, cloudGameUserMomentListCommentItem.lCommentReplyUid) && JceUtil.equals(this.sCommentReplyNickName, cloudGameUserMomentListCommentItem.sCommentReplyNickName) && JceUtil.equals(this.vCommentContent, cloudGameUserMomentListCommentItem.vCommentContent) && JceUtil.equals(this.sCommentPostAvatar, cloudGameUserMomentListCommentItem.sCommentPostAvatar) && JceUtil.equals(this.sCommentId, cloudGameUserMomentListCommentItem.sCommentId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCommentPostUid), JceUtil.hashCode(this.sCommentPostNickName), JceUtil.hashCode(this.lCommentReplyUid), JceUtil.hashCode(this.sCommentReplyNickName), JceUtil.hashCode(this.vCommentContent), JceUtil.hashCode(this.sCommentPostAvatar), JceUtil.hashCode(this.sCommentId)});
    }

    /**
     * Reads tags 0 to 6 in the same order that writeTo writes them. Every read is optional, and
     * the two uid fields fall back to their current values when their tag is absent.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLCommentPostUid(jceInputStream.read(this.lCommentPostUid, 0, false));
        setSCommentPostNickName(jceInputStream.readString(1, false));
        setLCommentReplyUid(jceInputStream.read(this.lCommentReplyUid, 2, false));
        setSCommentReplyNickName(jceInputStream.readString(3, false));
        // Template list telling the stream which element type to decode
        if (commentContentList == null) {
            // Built once and kept in a static field, so every later decode reuses the same
            // one-element list. Its single default element only tells the stream which type to
            // build and is never read as data by this class.
            commentContentList = new ArrayList<>();
            commentContentList.add(new CloudGameMomentCommentContent());
        }
        // The result is stored directly as vCommentContent. The raw ArrayList cast means no
        // element type check happens at this point.
        setVCommentContent((ArrayList) jceInputStream.read(commentContentList, 4, false));
        setSCommentPostAvatar(jceInputStream.readString(5, false));
        setSCommentId(jceInputStream.readString(6, false));
    }

    /**
     * The two longs are always written, while each string and the list are written only when
     * non-null. A null field leaves its tag out of the output instead of writing an empty value.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lCommentPostUid, 0);
        String sCommentPostNickName = this.sCommentPostNickName;
        if (sCommentPostNickName != null) {
            jceOutputStream.write(sCommentPostNickName, 1);
        }
        jceOutputStream.write(this.lCommentReplyUid, 2);
        String sCommentReplyNickName = this.sCommentReplyNickName;
        if (sCommentReplyNickName != null) {
            jceOutputStream.write(sCommentReplyNickName, 3);
        }
        ArrayList<CloudGameMomentCommentContent> vCommentContent = this.vCommentContent;
        if (vCommentContent != null) {
            jceOutputStream.write(vCommentContent, 4);
        }
        String sCommentPostAvatar = this.sCommentPostAvatar;
        if (sCommentPostAvatar != null) {
            jceOutputStream.write(sCommentPostAvatar, 5);
        }
        String sCommentId = this.sCommentId;
        if (sCommentId != null) {
            jceOutputStream.write(sCommentId, 6);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Public and static, so all instances share it and any code can replace it. readFrom fills it
     * only when it is null.
     */
    public static ArrayList<CloudGameMomentCommentContent> commentContentList;

    public static final Parcelable.Creator<CloudGameUserMomentListCommentItem> CREATOR = new Parcelable.Creator<CloudGameUserMomentListCommentItem>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameUserMomentListCommentItem createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The new instance starts from the field defaults, and readFrom then overwrites
            // whichever tags the bytes contain.
            CloudGameUserMomentListCommentItem cloudGameUserMomentListCommentItem = new CloudGameUserMomentListCommentItem();
            cloudGameUserMomentListCommentItem.readFrom(jceInputStream);
            return cloudGameUserMomentListCommentItem;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameUserMomentListCommentItem[] newArray(int size) {
            return new CloudGameUserMomentListCommentItem[size];
        }
    };
}
