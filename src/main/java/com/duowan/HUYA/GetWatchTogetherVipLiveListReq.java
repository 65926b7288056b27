/*
 * Paged list request identified by a user, holding a page number and a page size. These are
 * encoded as JCE tags 0 (tId), 1 (iPage) and 2 (iPageSize) and moved through Android Parcels as a
 * single JCE byte array. writeToParcel encodes via writeTo and the CREATOR decodes via readFrom
 * into a new instance, so the tag numbers in those two methods form the contract. The class itself
 * places no bounds on iPage or iPageSize.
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

public class GetWatchTogetherVipLiveListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reverse of writeToParcel: reads one byte array and decodes it with readFrom.
     */
    public static final Parcelable.Creator<GetWatchTogetherVipLiveListReq> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public GetWatchTogetherVipLiveListReq fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetWatchTogetherVipLiveListReq getWatchTogetherVipLiveListReq = new GetWatchTogetherVipLiveListReq();
            getWatchTogetherVipLiveListReq.readFrom(jceInputStream);
            return getWatchTogetherVipLiveListReq;
        }

        public GetWatchTogetherVipLiveListReq[] createArray(int i) {
            return new GetWatchTogetherVipLiveListReq[i];
        }
    };
    /**
     * Decode template for tag 0, built once on the first readFrom and reused by all instances.
     */
    static UserId defaultTId;
    public int iPage;
    public int iPageSize;
    public UserId tId = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Defaults are a null tId, page 0 and page size 0.
     */
    public GetWatchTogetherVipLiveListReq() {
        this.iPage = 0;
        this.iPageSize = 0;
        setTId(this.tId);
        setIPage(this.iPage);
        setIPageSize(this.iPageSize);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setIPage(int i) {
        this.iPage = i;
    }

    public void setIPageSize(int i) {
        this.iPageSize = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetWatchTogetherVipLiveListReq getWatchTogetherVipLiveListReq = (GetWatchTogetherVipLiveListReq) obj;
        // Equality and hashCode use the same three fields, so equal requests hash alike.
        return JceUtil.equals(this.tId, getWatchTogetherVipLiveListReq.tId) && JceUtil.equals(this.iPage, getWatchTogetherVipLiveListReq.iPage) && JceUtil.equals(this.iPageSize, getWatchTogetherVipLiveListReq.iPageSize);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iPageSize)});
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
        // Example: tId null, iPage 2 and iPageSize 20 writes only tags 1 and 2; decoding gives
        // back null, 2 and 20.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iPageSize, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // All three tags are optional. A missing iPage or iPageSize tag yields the current field
        // value as passed in, which is zero for a fresh instance.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setIPage(jceInputStream.read(this.iPage, 1, false));
        setIPageSize(jceInputStream.read(this.iPageSize, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Emits the fields in tag order for debug text.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iPageSize, "iPageSize");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
