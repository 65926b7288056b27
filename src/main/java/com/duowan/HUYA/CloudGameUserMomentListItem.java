/*
 * Pairs an optional moment entry and an optional comment entry with an integer iItemType, forming
 * one row of a user's moment list. writeTo puts the moment struct under tag 0, the comment struct
 * under tag 1 and iItemType under tag 2, skipping any struct that is null. readFrom decodes them
 * back using two static template objects that it creates on first use. Parcel support flattens the
 * whole tree into one Jce byte array and rebuilds it through readFrom, so the nested
 * CloudGameUserMomentListCommentItem data travels through that class's own writeTo and readFrom.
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

public class CloudGameUserMomentListItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both nested items start as null and iItemType as 0. No code here checks iItemType against
     * which of the two items is set.
     */
    public CloudGameUserMomentListMomentItem tMomentItem = null;
    public CloudGameUserMomentListCommentItem tCommentItem = null;
    public int iItemType = 0;

    public CloudGameUserMomentListItem() {
        setTMomentItem(this.tMomentItem);
        setTCommentItem(this.tCommentItem);
        setIItemType(this.iItemType);
    }

    public void setTMomentItem(CloudGameUserMomentListMomentItem tMomentItem) {
        this.tMomentItem = tMomentItem;
    }

    public void setTCommentItem(CloudGameUserMomentListCommentItem tCommentItem) {
        this.tCommentItem = tCommentItem;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    /**
     * The copy is shallow: the clone points at the same tMomentItem and tCommentItem objects, so
     * changing a nested field through one copy changes it for both.
     */
    @Override
    public Object clone() {
        try {
            return (CloudGameUserMomentListItem) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tMomentItem, "tMomentItem");
        jceDisplayer.display(this.tCommentItem, "tCommentItem");
        jceDisplayer.display(this.iItemType, "iItemType");
    }

    /**
     * Requires exactly the same runtime class, then passes both nested items to JceUtil.equals and
     * compares iItemType.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameUserMomentListItem.class == obj.getClass()) {
            CloudGameUserMomentListItem cloudGameUserMomentListItem = (CloudGameUserMomentListItem) obj;
            return JceUtil.equals(this.tMomentItem, cloudGameUserMomentListItem.tMomentItem) && JceUtil.equals(this.tCommentItem, cloudGameUserMomentListItem.tCommentItem) && JceUtil.equals(this.iItemType, cloudGameUserMomentListItem.iItemType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMomentItem), JceUtil.hashCode(this.tCommentItem), JceUtil.hashCode(this.iItemType)});
    }

    /**
     * Each nested read is given a template instance so the stream knows which struct type to build
     * for tags 0 and 1. The templates are static, created once and shared by every instance.
     * iItemType falls back to its current value when tag 2 is absent.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (momentItemTemplate == null) {
            momentItemTemplate = new CloudGameUserMomentListMomentItem();
        }
        setTMomentItem((CloudGameUserMomentListMomentItem) jceInputStream.read(momentItemTemplate, 0, false));
        if (commentItemTemplate == null) {
            commentItemTemplate = new CloudGameUserMomentListCommentItem();
        }
        setTCommentItem((CloudGameUserMomentListCommentItem) jceInputStream.read(commentItemTemplate, 1, false));
        setIItemType(jceInputStream.read(this.iItemType, 2, false));
    }

    /**
     * A null nested item leaves its tag out of the output, while iItemType is always written.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGameUserMomentListMomentItem tMomentItem = this.tMomentItem;
        if (tMomentItem != null) {
            jceOutputStream.write(tMomentItem, 0);
        }
        CloudGameUserMomentListCommentItem tCommentItem = this.tCommentItem;
        if (tCommentItem != null) {
            jceOutputStream.write(tCommentItem, 1);
        }
        jceOutputStream.write(this.iItemType, 2);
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
     * Public static prototypes that readFrom uses only to tell the stream which type to decode.
     * They are assigned lazily and then kept in the class for reuse.
     */
    public static CloudGameUserMomentListMomentItem momentItemTemplate = null;
    public static CloudGameUserMomentListCommentItem commentItemTemplate = null;

    public static final Parcelable.Creator<CloudGameUserMomentListItem> CREATOR = new Parcelable.Creator<CloudGameUserMomentListItem>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameUserMomentListItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The new instance starts with both nested items null and iItemType at 0, and readFrom
            // then fills in whichever tags the bytes hold.
            CloudGameUserMomentListItem cloudGameUserMomentListItem = new CloudGameUserMomentListItem();
            cloudGameUserMomentListItem.readFrom(jceInputStream);
            return cloudGameUserMomentListItem;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameUserMomentListItem[] newArray(int size) {
            return new CloudGameUserMomentListItem[size];
        }
    };
}
