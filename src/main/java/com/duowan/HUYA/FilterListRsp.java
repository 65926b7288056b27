/*
 * Holds a response made of a list of UserRecItem under tag 0 and two ints, iHasMore and iViewType,
 * under tags 1 and 2, all encoded with Jce. writeTo and readFrom set the wire form. writeToParcel
 * and CREATOR carry that same encoding as one byte array in an Android Parcel. equals and hashCode
 * use all three fields, and clone is shallow.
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

public class FilterListRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Template list holding one blank UserRecItem; the stream uses that element to learn the item
     * type when decoding tag 0.
     */
    static ArrayList<UserRecItem> defaultVItems;
    public ArrayList<UserRecItem> vItems = null;
    public int iHasMore = 0;
    public int iViewType = 0;

    /**
     * vItems starts null rather than empty, so a fresh response writes no tag 0.
     */
    public FilterListRsp() {
        setVItems(this.vItems);
        setIHasMore(this.iHasMore);
        setIViewType(this.iViewType);
    }

    public void setVItems(ArrayList<UserRecItem> arrayList) {
        this.vItems = arrayList;
    }

    public void setIHasMore(int i) {
        this.iHasMore = i;
    }

    public void setIViewType(int i) {
        this.iViewType = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FilterListRsp filterListRsp = (FilterListRsp) obj;
        if (!JceUtil.equals(this.vItems, filterListRsp.vItems)) {
            return false;
        }
        if (!JceUtil.equals(this.iHasMore, filterListRsp.iHasMore)) {
            return false;
        }
        if (!JceUtil.equals(this.iViewType, filterListRsp.iViewType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iViewType)});
    }

    public Object clone() {
        try {
            // The clone shares the same vItems list, so adding or removing items through either
            // object changes both.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserRecItem> arrayList = this.vItems;
        // A null list is omitted, while an empty list is still written under tag 0, so the two
        // cases differ in the encoded bytes.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
        jceOutputStream.write(this.iViewType, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is built once and only its element type matters; for example, bytes holding
        // three items yield a list of three decoded UserRecItem, without the template's blank item
        // among them.
        if (defaultVItems == null) {
            defaultVItems = new ArrayList<>();
            defaultVItems.add(new UserRecItem());
        }
        // The raw ArrayList cast is unchecked, so the element type rests on the template's
        // UserRecItem.
        setVItems((ArrayList) jceInputStream.read(defaultVItems, 0, false));
        setIHasMore(jceInputStream.read(this.iHasMore, 1, false));
        setIViewType(jceInputStream.read(this.iViewType, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vItems, "vItems");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.iViewType, "iViewType");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encoding through writeTo keeps the Parcel content identical to the Jce bytes that
        // createFromParcel decodes.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FilterListRsp> CREATOR = new Parcelable.Creator<FilterListRsp>() {
        @Override // android.os.Parcelable.Creator
        public FilterListRsp createFromParcel(Parcel parcel) {
            // Unwraps the byte array from the Parcel, points a new JceInputStream at it with warp,
            // and fills a fresh response through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FilterListRsp filterListRsp = new FilterListRsp();
            filterListRsp.readFrom(jceInputStream);
            return filterListRsp;
        }

        @Override // android.os.Parcelable.Creator
        public FilterListRsp[] newArray(int i) {
            return new FilterListRsp[i];
        }
    };
}
