/*
 * Response carrying a list of MomentInfo entries, an album id, a tag label and a tag icon. These
 * are encoded in JCE tags 0 to 3 and carried across Android Parcels as one JCE byte array. The
 * constructor leaves both strings non-null and the list null. writeTo skips null references and
 * readFrom decodes every tag as optional. The Parcelable path chains writeTo into a byte array and
 * readFrom out of one, so the tag numbers in writeTo and readFrom must agree.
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

public class GetVideoRelatedAlbumRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes through a new instance's readFrom, so the Parcel must hold exactly the byte array
     * that writeToParcel produced.
     */
    public static final Parcelable.Creator<GetVideoRelatedAlbumRsp> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public GetVideoRelatedAlbumRsp fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetVideoRelatedAlbumRsp getVideoRelatedAlbumRsp = new GetVideoRelatedAlbumRsp();
            getVideoRelatedAlbumRsp.readFrom(jceInputStream);
            return getVideoRelatedAlbumRsp;
        }

        public GetVideoRelatedAlbumRsp[] createArray(int i) {
            return new GetVideoRelatedAlbumRsp[i];
        }
    };
    /**
     * One-element list built lazily in readFrom and shared across instances; the JCE reader uses
     * its element as the type sample for decoding MomentInfo entries.
     */
    static ArrayList<MomentInfo> defaultVVideoMoment;
    public int iAlbumId;
    public String sAlbumVideoTag;
    public String sTagIcon;
    public ArrayList<MomentInfo> vVideoMoment;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Strings start non-null, so writeTo emits tags 2 and 3 by default. A null vVideoMoment means
     * tag 1 is omitted until a list is set.
     */
    public GetVideoRelatedAlbumRsp() {
        this.iAlbumId = 0;
        this.vVideoMoment = null;
        this.sAlbumVideoTag = "";
        this.sTagIcon = "";
        setIAlbumId(this.iAlbumId);
        setVVideoMoment(this.vVideoMoment);
        setSAlbumVideoTag(this.sAlbumVideoTag);
        setSTagIcon(this.sTagIcon);
    }

    public void setIAlbumId(int i) {
        this.iAlbumId = i;
    }

    public void setVVideoMoment(ArrayList<MomentInfo> arrayList) {
        this.vVideoMoment = arrayList;
    }

    public void setSAlbumVideoTag(String str) {
        this.sAlbumVideoTag = str;
    }

    public void setSTagIcon(String str) {
        this.sTagIcon = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetVideoRelatedAlbumRsp getVideoRelatedAlbumRsp = (GetVideoRelatedAlbumRsp) obj;
        // Compares field by field via JceUtil, so two responses that decoded the same tags compare
        // equal; hashCode mixes the same four fields, keeping the two consistent.
        return JceUtil.equals(this.iAlbumId, getVideoRelatedAlbumRsp.iAlbumId) && JceUtil.equals(this.vVideoMoment, getVideoRelatedAlbumRsp.vVideoMoment) && JceUtil.equals(this.sAlbumVideoTag, getVideoRelatedAlbumRsp.sAlbumVideoTag) && JceUtil.equals(this.sTagIcon, getVideoRelatedAlbumRsp.sTagIcon);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAlbumId), JceUtil.hashCode(this.vVideoMoment), JceUtil.hashCode(this.sAlbumVideoTag), JceUtil.hashCode(this.sTagIcon)});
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
        // iAlbumId is a primitive and is always written; the three references below are written
        // only when non-null.
        jceOutputStream.write(this.iAlbumId, 0);
        ArrayList<MomentInfo> arrayList = this.vVideoMoment;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
        String str = this.sAlbumVideoTag;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        String str2 = this.sTagIcon;
        if (str2 != null) {
            jceOutputStream.write(str2, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads in tag order; tag 0 falls back to the current iAlbumId, which is zero on the fresh
        // object that fromParcel creates.
        setIAlbumId(jceInputStream.read(this.iAlbumId, 0, false));
        // The template list is filled only on first use, so later decodes reuse it without
        // rebuilding it.
        if (defaultVVideoMoment == null) {
            ArrayList<MomentInfo> arrayList = new ArrayList<>();
            defaultVVideoMoment = arrayList;
            arrayList.add(new MomentInfo());
        }
        setVVideoMoment((ArrayList) jceInputStream.read(defaultVVideoMoment, 1, false));
        setSAlbumVideoTag(jceInputStream.readString(2, false));
        setSTagIcon(jceInputStream.readString(3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Debug dump in the same order as the tags, labelled with the field names.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iAlbumId, "iAlbumId");
        jceDisplayer.display(this.vVideoMoment, "vVideoMoment");
        jceDisplayer.display(this.sAlbumVideoTag, "sAlbumVideoTag");
        jceDisplayer.display(this.sTagIcon, "sTagIcon");
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; the whole struct becomes one byte array, which is the
        // only thing the CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
