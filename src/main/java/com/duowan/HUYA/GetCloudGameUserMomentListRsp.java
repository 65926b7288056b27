/*
 * Carries the reply to a moment-list request: an int at tag 0, a CloudGameListContext at tag 1, a
 * list of CloudGameUserMomentListItem at tag 2 and another int at tag 3. It is read from and
 * written to JCE streams, and passed through Android Parcels as one encoded byte array. readFrom
 * and writeTo must keep the same tag numbers, because the Parcel creator relies on both. Two
 * static templates, cache_tContext and cache_vItem, are created lazily in readFrom and shared by
 * every instance.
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

public class GetCloudGameUserMomentListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetCloudGameUserMomentListRsp> CREATOR = new Parcelable.Creator<GetCloudGameUserMomentListRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserMomentListRsp createFromParcel(Parcel parcel) {
            // Reads back the single array that writeToParcel wrote, then fills a new reply from it
            // with readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCloudGameUserMomentListRsp getCloudGameUserMomentListRsp = new GetCloudGameUserMomentListRsp();
            getCloudGameUserMomentListRsp.readFrom(jceInputStream);
            return getCloudGameUserMomentListRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserMomentListRsp[] newArray(int i2) {
            return new GetCloudGameUserMomentListRsp[i2];
        }
    };
    /**
     * Static template for tag 1, built on the first readFrom and shared by all instances.
     */
    public static CloudGameListContext cache_tContext;
    /**
     * Static one-element list used as the read template for tag 2, shared like cache_tContext.
     */
    public static ArrayList<CloudGameUserMomentListItem> cache_vItem;
    public int iHasMore = 0;
    public CloudGameListContext tContext = null;
    public ArrayList<CloudGameUserMomentListItem> vItem = null;
    public int iAdminType = 0;

    /**
     * The setters get the fields' starting values, so a new reply has both ints at zero and both
     * object fields null.
     */
    public GetCloudGameUserMomentListRsp() {
        setIHasMore(this.iHasMore);
        setTContext(this.tContext);
        setVItem(this.vItem);
        setIAdminType(this.iAdminType);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same context object and the same vItem list with
            // the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i2) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i2);
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display((JceStruct) this.tContext, "tContext");
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.iAdminType, "iAdminType");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so a subclass instance never compares equal.
        if (obj == null || GetCloudGameUserMomentListRsp.class != obj.getClass()) {
            return false;
        }
        GetCloudGameUserMomentListRsp getCloudGameUserMomentListRsp = (GetCloudGameUserMomentListRsp) obj;
        // All four fields must match, compared in tag order, and the check stops at the first
        // mismatch.
        return JceUtil.equals(this.iHasMore, getCloudGameUserMomentListRsp.iHasMore) && JceUtil.equals(this.tContext, getCloudGameUserMomentListRsp.tContext) && JceUtil.equals(this.vItem, getCloudGameUserMomentListRsp.vItem) && JceUtil.equals(this.iAdminType, getCloudGameUserMomentListRsp.iAdminType);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same four fields equals checks, keeping equal replies at equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.tContext), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.iAdminType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read first and needs no template because it is a plain int; the caches are
        // built only just before the tags that use them.
        setIHasMore(jceInputStream.read(this.iHasMore, 0, false));
        if (cache_tContext == null) {
            cache_tContext = new CloudGameListContext();
        }
        setTContext((CloudGameListContext) jceInputStream.read((JceStruct) cache_tContext, 1, false));
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            // The single sample entry is added only when the list is first made, so the template
            // always has one element.
            cache_vItem.add(new CloudGameUserMomentListItem());
        }
        // The raw ArrayList cast means the element type is not checked here; the list returned by
        // the read becomes vItem.
        setVItem((ArrayList) jceInputStream.read(cache_vItem, 2, false));
        // Tag 3 is read last, matching its place in writeTo.
        setIAdminType(jceInputStream.read(this.iAdminType, 3, false));
    }

    public void setIAdminType(int i2) {
        this.iAdminType = i2;
    }

    public void setIHasMore(int i2) {
        this.iHasMore = i2;
    }

    public void setTContext(CloudGameListContext cloudGameListContext) {
        this.tContext = cloudGameListContext;
    }

    public void setVItem(ArrayList<CloudGameUserMomentListItem> arrayList) {
        this.vItem = arrayList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The two ints are written every time, while tContext and vItem are skipped when null; for
        // example, a new reply with nothing set encodes only tags 0 and 3, both as zero.
        jceOutputStream.write(this.iHasMore, 0);
        CloudGameListContext cloudGameListContext = this.tContext;
        if (cloudGameListContext != null) {
            jceOutputStream.write((JceStruct) cloudGameListContext, 1);
        }
        ArrayList<CloudGameUserMomentListItem> arrayList = this.vItem;
        if (arrayList != null) {
            // An empty but non-null list is still written under tag 2; only null omits it.
            jceOutputStream.write(arrayList, 2);
        }
        jceOutputStream.write(this.iAdminType, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means no file descriptors are in the parcel, which holds because only a byte array
        // goes in.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i2) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is ignored; the encoded reply is stored as one byte array for CREATOR
        // to read back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
