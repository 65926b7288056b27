/*
 * Carries a reply with a return code, a message, lPid and two FastPropsItem values, a default and
 * a current one, at JCE tags 0 to 4. It crosses Android Parcels by wrapping that JCE encoding in
 * one byte array. writeTo and readFrom walk the tags in the same ascending order. iReturnCode and
 * lPid are always written, while sMsg and the two items are written only when non-null. Decoding
 * the two items relies on static FastPropsItem templates that are built on first use and shared by
 * all instances.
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

public class GetFastPropsItemRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetFastPropsItemRsp> CREATOR = new ParcelCreator();
    // Template instances that tell JceInputStream which types to decode for tags 3 and 4.
    static FastPropsItem cache_tCurrentItem = null;
    static FastPropsItem cache_tDefaultItem = null;
    public FastPropsItem tCurrentItem = null;
    public FastPropsItem tDefaultItem = null;
    public int iReturnCode = 0;
    public long lPid = 0;
    public String sMsg = "";

    static class ParcelCreator implements Creator<GetFastPropsItemRsp> {
        ParcelCreator() {
        }

        public GetFastPropsItemRsp[] newArray(int i) {
            return new GetFastPropsItemRsp[i];
        }

        /**
         * Rebuilds the reply from the single byte array written by writeToParcel, decoding it
         * through readFrom into a new instance.
         */
        public GetFastPropsItemRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetFastPropsItemRsp getFastPropsItemRsp = new GetFastPropsItemRsp();
            getFastPropsItemRsp.readFrom(jceInputStream);
            return getFastPropsItemRsp;
        }
    }

    /**
     * Each setter receives the field's own initializer, so a new reply starts with 0, an empty
     * sMsg, 0 and two null items.
     */
    public GetFastPropsItemRsp() {
        setIReturnCode(this.iReturnCode);
        setSMsg(this.sMsg);
        setLPid(this.lPid);
        setTDefaultItem(this.tDefaultItem);
        setTCurrentItem(this.tCurrentItem);
    }

    public void setIReturnCode(int i) {
        this.iReturnCode = i;
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    public void setLPid(long j) {
        this.lPid = j;
    }

    public void setTDefaultItem(FastPropsItem fastPropsItem) {
        this.tDefaultItem = fastPropsItem;
    }

    public void setTCurrentItem(FastPropsItem fastPropsItem) {
        this.tCurrentItem = fastPropsItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFastPropsItemRsp getFastPropsItemRsp = (GetFastPropsItemRsp) obj;
        if (JceUtil.equals(this.iReturnCode, getFastPropsItemRsp.iReturnCode) && JceUtil.equals(this.sMsg, getFastPropsItemRsp.sMsg) && JceUtil.equals(this.lPid, getFastPropsItemRsp.lPid) && JceUtil.equals(this.tDefaultItem, getFastPropsItemRsp.tDefaultItem) && JceUtil.equals(this.tCurrentItem, getFastPropsItemRsp.tCurrentItem)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the JceUtil hashes of all five fields, the same fields that equals compares, so
     * equal replies hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iReturnCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tDefaultItem), JceUtil.hashCode(this.tCurrentItem)});
    }

    public Object clone() {
        try {
            return (GetFastPropsItemRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Example: a new instance with both items null encodes only tags 0, 1 and 2, because sMsg
     * starts as the empty string rather than null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iReturnCode, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        jceOutputStream.write(this.lPid, 2);
        if (this.tDefaultItem != null) {
            jceOutputStream.write(this.tDefaultItem, 3);
        }
        if (this.tCurrentItem != null) {
            jceOutputStream.write(this.tCurrentItem, 4);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The numeric fields pass their current values with required set to false, so an absent
        // tag 0 or tag 2 leaves them as they were.
        setIReturnCode(jceInputStream.read(this.iReturnCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
        setLPid(jceInputStream.read(this.lPid, 2, false));
        // The default and current items use separate templates even though both are FastPropsItem.
        // Each template is created once and reused on later decodes.
        if (cache_tDefaultItem == null) {
            cache_tDefaultItem = new FastPropsItem();
        }
        setTDefaultItem((FastPropsItem) jceInputStream.read(cache_tDefaultItem, 3, false));
        if (cache_tCurrentItem == null) {
            cache_tCurrentItem = new FastPropsItem();
        }
        setTCurrentItem((FastPropsItem) jceInputStream.read(cache_tCurrentItem, 4, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iReturnCode, "iReturnCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.tDefaultItem, "tDefaultItem");
        jceDisplayer.display(this.tCurrentItem, "tCurrentItem");
    }

    /**
     * The whole reply travels as one JCE byte array written by writeTo, so any tag change
     * automatically reaches Parcel transport too.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
