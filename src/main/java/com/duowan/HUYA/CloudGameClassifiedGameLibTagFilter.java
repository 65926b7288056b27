/*
 * Carries an int at tag 0 and a list of Integers at tag 1, and moves them through the JCE tagged
 * binary format for both JCE streams and Android Parcels. writeToParcel runs writeTo into a fresh
 * JceOutputStream and stores the bytes as one byte array. CREATOR reads that array back, wraps it
 * in a JceInputStream and fills a new instance through readFrom. readFrom and writeTo must keep
 * the same tag numbers, and readFrom uses the shared static defaultVLabelId list as the
 * element-type sample for tag 1.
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

public class CloudGameClassifiedGameLibTagFilter extends JceStruct implements Cloneable, Parcelable {
    public int iLabelType = 0;

    public ArrayList<Integer> vLabelId = null;

    /**
     * Runs the field initialisers back through the setters, so a new instance starts with
     * iLabelType 0 and vLabelId null.
     */
    public CloudGameClassifiedGameLibTagFilter() {
        setILabelType(this.iLabelType);
        setVLabelId(this.vLabelId);
    }

    public void setILabelType(int i) {
        this.iLabelType = i;
    }

    public void setVLabelId(ArrayList<Integer> arrayList) {
        this.vLabelId = arrayList;
    }

    /**
     * Object.clone copies fields shallowly, so the clone and the original share one vLabelId list
     * and changes to it show in both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iLabelType, "iLabelType");
        jceDisplayer.display(this.vLabelId, "vLabelId");
    }

    /**
     * Demands the exact same class, so an instance of a subclass is never equal to this one, even
     * with equal fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameClassifiedGameLibTagFilter.class == obj.getClass()) {
            CloudGameClassifiedGameLibTagFilter cloudGameClassifiedGameLibTagFilter = (CloudGameClassifiedGameLibTagFilter) obj;
            if (JceUtil.equals(this.iLabelType, cloudGameClassifiedGameLibTagFilter.iLabelType) && JceUtil.equals(this.vLabelId, cloudGameClassifiedGameLibTagFilter.vLabelId)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLabelType), JceUtil.hashCode(this.vLabelId)});
    }

    /**
     * Tag 0 is read before tag 1 and neither is required; the current iLabelType is handed to the
     * stream as the value to fall back on.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setILabelType(jceInputStream.read(this.iLabelType, 0, false));
        // The one-element list holding 0 is built once and then reused by every instance; it only
        // tells the stream that tag 1 holds a list of ints.
        if (defaultVLabelId == null) {
            defaultVLabelId = new ArrayList<>();
            defaultVLabelId.add(0);
        }
        setVLabelId((ArrayList) jceInputStream.read(defaultVLabelId, 1, false));
    }

    /**
     * iLabelType is always written, even when 0, while a null vLabelId leaves tag 1 out of the
     * bytes altogether.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iLabelType, 0);
        if (this.vLabelId != null) {
            jceOutputStream.write(this.vLabelId, 1);
        }
    }

    public CloudGameClassifiedGameLibTagFilter(int i, ArrayList<Integer> arrayList) {
        setILabelType(i);
        setVLabelId(arrayList);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Static and created lazily by readFrom, so all instances share one sample list.
     */
    public static ArrayList<Integer> defaultVLabelId;

    public static final Parcelable.Creator<CloudGameClassifiedGameLibTagFilter> CREATOR = new Parcelable.Creator<CloudGameClassifiedGameLibTagFilter>() {
        // The parcel must hold the byte array written by writeToParcel at its current position; an
        // array in another layout is decoded as JCE all the same.
        public CloudGameClassifiedGameLibTagFilter createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameClassifiedGameLibTagFilter cloudGameClassifiedGameLibTagFilter = new CloudGameClassifiedGameLibTagFilter();
            cloudGameClassifiedGameLibTagFilter.readFrom(jceInputStream);
            return cloudGameClassifiedGameLibTagFilter;
        }

        public CloudGameClassifiedGameLibTagFilter[] newArray(int i) {
            return new CloudGameClassifiedGameLibTagFilter[i];
        }
    };
}
