/*
 * Paged response holding a list of live entries, two int fields and an expand-info struct. These
 * are encoded in JCE tags 0 to 3 and passed through Android Parcels as one JCE byte array. writeTo
 * always writes the two ints and writes the list and struct only when they are non-null. readFrom
 * decodes each tag as optional, using lazily built shared templates for the list element type and
 * for the struct. writeToParcel and the CREATOR wrap those two methods, so the tags must match
 * between them.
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

public class GetWatchTogetherVipLiveListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Builds instances only from the byte array written by writeToParcel, decoding it through
     * readFrom.
     */
    public static final Parcelable.Creator<GetWatchTogetherVipLiveListRsp> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public GetWatchTogetherVipLiveListRsp fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetWatchTogetherVipLiveListRsp getWatchTogetherVipLiveListRsp = new GetWatchTogetherVipLiveListRsp();
            getWatchTogetherVipLiveListRsp.readFrom(jceInputStream);
            return getWatchTogetherVipLiveListRsp;
        }

        public GetWatchTogetherVipLiveListRsp[] createArray(int i) {
            return new GetWatchTogetherVipLiveListRsp[i];
        }
    };
    /**
     * Shared across instances and created on the first readFrom: a one-element list whose element
     * tells the JCE reader how to decode each WatchTogetherVideoLiveInfo.
     */
    static ArrayList<WatchTogetherVideoLiveInfo> defaultVLives;
    /**
     * Shared decode template for tag 3, also created lazily in readFrom.
     */
    static WatchTogetherVipLiveListExpandInfo defaultTExpandInfo;
    public int iHasMore;
    public int iMaxPage;
    public WatchTogetherVipLiveListExpandInfo tExpandInfo;
    public ArrayList<WatchTogetherVideoLiveInfo> vLives;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Everything starts null or zero, so a default instance writes only tags 1 and 2.
     */
    public GetWatchTogetherVipLiveListRsp() {
        this.vLives = null;
        this.iHasMore = 0;
        this.iMaxPage = 0;
        this.tExpandInfo = null;
        setVLives(this.vLives);
        setIHasMore(this.iHasMore);
        setIMaxPage(this.iMaxPage);
        setTExpandInfo(this.tExpandInfo);
    }

    public void setVLives(ArrayList<WatchTogetherVideoLiveInfo> arrayList) {
        this.vLives = arrayList;
    }

    public void setIHasMore(int i) {
        this.iHasMore = i;
    }

    public void setIMaxPage(int i) {
        this.iMaxPage = i;
    }

    public void setTExpandInfo(WatchTogetherVipLiveListExpandInfo watchTogetherVipLiveListExpandInfo) {
        this.tExpandInfo = watchTogetherVipLiveListExpandInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetWatchTogetherVipLiveListRsp getWatchTogetherVipLiveListRsp = (GetWatchTogetherVipLiveListRsp) obj;
        // Compares all four fields through JceUtil; hashCode combines the same fields in the same
        // order, so equal objects hash alike.
        return JceUtil.equals(this.vLives, getWatchTogetherVipLiveListRsp.vLives) && JceUtil.equals(this.iHasMore, getWatchTogetherVipLiveListRsp.iHasMore) && JceUtil.equals(this.iMaxPage, getWatchTogetherVipLiveListRsp.iMaxPage) && JceUtil.equals(this.tExpandInfo, getWatchTogetherVipLiveListRsp.tExpandInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vLives), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iMaxPage), JceUtil.hashCode(this.tExpandInfo)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: vLives null, iHasMore 1, iMaxPage 5 and tExpandInfo set writes tags 1, 2 and 3,
        // so a reader then finds tag 0 absent.
        ArrayList<WatchTogetherVideoLiveInfo> arrayList = this.vLives;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
        jceOutputStream.write(this.iMaxPage, 2);
        WatchTogetherVipLiveListExpandInfo watchTogetherVipLiveListExpandInfo = this.tExpandInfo;
        if (watchTogetherVipLiveListExpandInfo != null) {
            jceOutputStream.write(watchTogetherVipLiveListExpandInfo, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Template creation must come before the read because the reader needs a sample element.
        // It happens once, and later calls reuse the same list.
        if (defaultVLives == null) {
            ArrayList<WatchTogetherVideoLiveInfo> arrayList = new ArrayList<>();
            defaultVLives = arrayList;
            arrayList.add(new WatchTogetherVideoLiveInfo());
        }
        setVLives((ArrayList) jceInputStream.read(defaultVLives, 0, false));
        // Missing tags 1 and 2 return the passed-in current values, which are zero on a fresh
        // instance from fromParcel.
        setIHasMore(jceInputStream.read(this.iHasMore, 1, false));
        setIMaxPage(jceInputStream.read(this.iMaxPage, 2, false));
        if (defaultTExpandInfo == null) {
            defaultTExpandInfo = new WatchTogetherVipLiveListExpandInfo();
        }
        // Stores whatever the reader returns for tag 3; the tag is optional, so its absence does
        // not throw.
        setTExpandInfo((WatchTogetherVipLiveListExpandInfo) jceInputStream.read(defaultTExpandInfo, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Debug output follows tag order, with the field names as labels.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vLives, "vLives");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.iMaxPage, "iMaxPage");
        jceDisplayer.display(this.tExpandInfo, "tExpandInfo");
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused; the Parcel receives a single JCE byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
