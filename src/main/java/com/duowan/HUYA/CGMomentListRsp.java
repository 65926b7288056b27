/*
 * Holds a list of moment entries and a long seed as a JCE struct that can be encoded, decoded,
 * compared, printed and passed through an Android Parcel. The list travels under tag 0 and the
 * seed under tag 1, and writeTo and readFrom must keep these tags in step. Parcel support stores
 * the writeTo output as a single byte array and rebuilds the object by running readFrom over it.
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

public class CGMomentListRsp extends JceStruct implements Cloneable, Parcelable {
    public long lSeed = 0L;
    public ArrayList<CGMomentInfo> vMoments = null;

    /**
     * Shared by every instance. It is filled once, on the first readFrom, with a one-element
     * template list and is reused for every later decode.
     */
    public static ArrayList<CGMomentInfo> cache_vMoments;

    public CGMomentListRsp() {
        setVMoments(null);
        setLSeed(this.lSeed);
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
        jceDisplayer.display(this.vMoments, "vMoments");
        jceDisplayer.display(this.lSeed, "lSeed");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so a subclass instance is never equal to this one.
        if (obj == null || CGMomentListRsp.class != obj.getClass()) {
            return false;
        }
        CGMomentListRsp cGMomentListRsp = (CGMomentListRsp) obj;
        return JceUtil.equals(this.vMoments, cGMomentListRsp.vMoments) && JceUtil.equals(this.lSeed, cGMomentListRsp.lSeed);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects keep equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMoments), JceUtil.hashCode(this.lSeed)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vMoments == null) {
            // template list whose single element gives the element type to the reader
            cache_vMoments = new ArrayList<>();
            cache_vMoments.add(new CGMomentInfo());
        }
        // Tag 0 is optional. The result is cast back to a list of the element type that the
        // template list supplies.
        setVMoments((ArrayList<CGMomentInfo>) jceInputStream.read((Object)cache_vMoments, 0, false));
        // The current seed is the fallback when tag 1 is absent, which leaves 0 on an object built
        // by CREATOR.
        setLSeed(jceInputStream.read(this.lSeed, 1, false));
    }

    public void setLSeed(long j2) {
        this.lSeed = j2;
    }

    public void setVMoments(ArrayList<CGMomentInfo> arrayList) {
        this.vMoments = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CGMomentInfo> arrayList = this.vMoments;
        // A null list is left out of the stream, so a decoder sees tag 0 as absent. An empty list
        // is not null and is still written.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        jceOutputStream.write(this.lSeed, 1);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<CGMomentListRsp> CREATOR = new Creator<CGMomentListRsp>() {
        @Override // android.os.Parcelable.Creator
        public CGMomentListRsp createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            CGMomentListRsp cGMomentListRsp = new CGMomentListRsp();
            cGMomentListRsp.readFrom(jceInputStream);
            return cGMomentListRsp;
        }

        @Override
        public CGMomentListRsp[] newArray(int i2) {
            return new CGMomentListRsp[i2];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is not used. The parcel carries only the encoded bytes, and CREATOR
        // reads them back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
