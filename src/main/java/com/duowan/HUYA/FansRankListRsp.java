/*
 * Returns a badge id and name together with a list of FansRankItem entries, encoded as JCE tags 0
 * to 2. Decoding the list needs an element template, which is kept in a static list holding one
 * FansRankItem that the first readFrom builds and every instance then shares. Parcel transfer
 * reuses writeTo and readFrom through a single byte array, so each list entry travels in its JCE
 * form.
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

public class FansRankListRsp extends JceStruct
        implements Parcelable, Cloneable {
    public static final Parcelable.Creator<FansRankListRsp> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public FansRankListRsp[] createArray(int size) {
            return new FansRankListRsp[size];
        }

        public FansRankListRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            FansRankListRsp rsp = new FansRankListRsp();
            rsp.readFrom(in);
            return rsp;
        }
    };
    /**
     * Holds exactly one FansRankItem and is only passed to the stream as the template for the
     * element type of tag 2.
     */
    static ArrayList<FansRankItem> cache_vFansRankItem;
    public long lBadgeId = 0L;
    public String sBadgeName = "";
    /**
     * Null by default, so a fresh response writes no tag 2; any non-null list, even an empty one,
     * is written.
     */
    public ArrayList<FansRankItem> vFansRankItem = null;

    public FansRankListRsp() {
        setLBadgeId(this.lBadgeId);
        setSBadgeName(this.sBadgeName);
        setVFansRankItem(this.vFansRankItem);
    }

    public void setLBadgeId(long badgeId) {
        this.lBadgeId = badgeId;
    }

    public void setSBadgeName(String badgeName) {
        this.sBadgeName = badgeName;
    }

    public void setVFansRankItem(ArrayList<FansRankItem> fansRankItems) {
        this.vFansRankItem = fansRankItems;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        FansRankListRsp other = (FansRankListRsp) o;
        // The whole list is compared through JceUtil.equals, so whether two lists match depends on
        // FansRankItem.equals, which looks only at iScore.
        if ((!JceUtil.equals(this.lBadgeId, other.lBadgeId)) || (!JceUtil.equals(this.sBadgeName, other.sBadgeName)) || (!JceUtil.equals(this.vFansRankItem, other.vFansRankItem)))
            return false;
        return true;
    }

    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.lBadgeId);
        hashes[1] = JceUtil.hashCode(this.sBadgeName);
        // The list hash is folded in last, after the badge id and name, following Arrays.hashCode
        // order.
        hashes[2] = JceUtil.hashCode(this.vFansRankItem);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return cloned;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.lBadgeId, 0);
        if (this.sBadgeName != null)
            out.write(this.sBadgeName, 1);
        // Only a null list is skipped; readFrom treats tag 2 as optional.
        if (this.vFansRankItem != null)
            out.write(this.vFansRankItem, 2);
    }

    public void readFrom(JceInputStream in) {
        setLBadgeId(in.read(this.lBadgeId, 0, false));
        setSBadgeName(in.readString(1, false));
        if (cache_vFansRankItem == null) {
            // The template gets one element before first use, because an empty list would give the
            // stream no element type to decode against.
            cache_vFansRankItem = new ArrayList();
            FansRankItem item = new FansRankItem();
            cache_vFansRankItem.add(item);
        }
        // Reads tag 2 as an optional list of FansRankItem; the raw ArrayList cast is unchecked,
        // and the result replaces vFansRankItem.
        setVFansRankItem((ArrayList) in.read(cache_vFansRankItem, 2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lBadgeId, "lBadgeId");
        displayer.display(this.sBadgeName, "sBadgeName");
        // The list is handed to JceDisplayer whole, which prints its entries under the
        // vFansRankItem label.
        displayer.display(this.vFansRankItem, "vFansRankItem");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        // As in the other Parcelable structs, the list and both badge fields travel together in
        // one byte array, so CREATOR must read that single array back.
        parcel.writeByteArray(out.toByteArray());
    }
}
