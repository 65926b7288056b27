/*
 * Groups a list of WatchTogetherVideoItem, one WatchTogetherVideoLiveItem and a current
 * WatchTogetherVideoItem as a JCE struct with tags 0, 1 and 2. writeTo encodes each non-null
 * field, and readFrom decodes all three as optional fields, using static prototype objects to tell
 * the stream which types to build. Nested structs are encoded by their own writeTo and readFrom,
 * so changes to WatchTogetherVideoItem's tags affect this struct's encoding too. The Parcel path
 * stores and reloads the same byte encoding.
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

public class WatchTogetherVideoLiveInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decodes a Parcel by reading back the byte array written by writeToParcel and passing it
     * through readFrom on a new instance.
     */
    public static final Parcelable.Creator<WatchTogetherVideoLiveInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);

        }

        public WatchTogetherVideoLiveInfo parseParcel(Parcel p_Parcel) {

            byte[] readByteArray = p_Parcel.createByteArray();
            JceInputStream l_inStream = new JceInputStream();
            l_inStream.warp(readByteArray);
            WatchTogetherVideoLiveInfo df = new WatchTogetherVideoLiveInfo();
            df.readFrom(l_inStream);
            return df;

        }

        public WatchTogetherVideoLiveInfo[] createArray(int size) {
            return new WatchTogetherVideoLiveInfo[size];
        }

    };



    public ArrayList<WatchTogetherVideoItem> vVideoItem = null;

    public WatchTogetherVideoLiveItem tLiveItem = null;

    public WatchTogetherVideoItem tCurVideoItem = null;

    /**
     * All three fields start as null, and these setter calls keep them null, so an unpopulated
     * instance writes no tags at all.
     */
    public WatchTogetherVideoLiveInfo() {
        setVVideoItem(this.vVideoItem);
        setTLiveItem(this.tLiveItem);
        setTCurVideoItem(this.tCurVideoItem);
    }

    public void setVVideoItem(ArrayList<WatchTogetherVideoItem> vVideoItem) {
        this.vVideoItem = vVideoItem;
    }

    public void setTLiveItem(WatchTogetherVideoLiveItem liveItem) {
        this.tLiveItem = liveItem;
    }

    public void setTCurVideoItem(WatchTogetherVideoItem curVideoItem) {
        this.tCurVideoItem = curVideoItem;
    }

    @Override
    public boolean equals(Object p_Obj) {

        if (this == p_Obj) {
            return true;
        }

        if (p_Obj == null || getClass() != p_Obj.getClass()) {
            return false;
        }

        WatchTogetherVideoLiveInfo l_watchTogetherVideoLiveInfo = (WatchTogetherVideoLiveInfo)p_Obj;

        // The list, the live item and the current item are each compared with JceUtil.equals. Two
        // instances whose fields are all null are equal.
        if (JceUtil.equals(this.vVideoItem, l_watchTogetherVideoLiveInfo.vVideoItem) && JceUtil.equals(this.tLiveItem, l_watchTogetherVideoLiveInfo.tLiveItem) && JceUtil.equals(this.tCurVideoItem, l_watchTogetherVideoLiveInfo.tCurVideoItem)) {
            return true;
        }

        return false;

    }

    @Override
    public int hashCode() {
        // The hash is built from the same three fields as equals, combined in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideoItem), JceUtil.hashCode(this.tLiveItem), JceUtil.hashCode(this.tCurVideoItem)});
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(JceOutputStream p_JceOutputStream) {

        // Every field is guarded. If only tCurVideoItem is set, the encoding contains tag 2 alone.
        if (this.vVideoItem != null) {
            p_JceOutputStream.write(this.vVideoItem, 0);

        }

        if (this.tLiveItem != null) {
            p_JceOutputStream.write(this.tLiveItem, 1);

        }

        if (this.tCurVideoItem != null) {
            p_JceOutputStream.write(this.tCurVideoItem, 2);

        }
    }

    // Prototype instances telling the input stream which types to read.
    static ArrayList<WatchTogetherVideoItem> defaultVideoItems;
    static WatchTogetherVideoLiveItem defaultLiveItem;
    static WatchTogetherVideoItem defaultCurVideoItem;

    @Override
    public void readFrom(JceInputStream p_JceInputStream) {

        // The list prototype holds one WatchTogetherVideoItem so the stream can learn the element
        // type from it; an empty prototype list would carry no element type. The prototype is
        // built once and shared across all instances.
        if (defaultVideoItems == null) {
            defaultVideoItems = new ArrayList<>();
            WatchTogetherVideoItem videoItem = new WatchTogetherVideoItem();
            defaultVideoItems.add(videoItem);

        }

        // The decoded list comes back as a raw ArrayList and is stored as the field. Its elements
        // are built from the prototype element's type.
        setVVideoItem((ArrayList)p_JceInputStream.read(defaultVideoItems, 0, false));

        if (defaultLiveItem == null) {
            // Created only on the first decode and reused by every later one.
            defaultLiveItem = new WatchTogetherVideoLiveItem();
        }

        setTLiveItem((WatchTogetherVideoLiveItem)p_JceInputStream.read(defaultLiveItem, 1, false));

        if (defaultCurVideoItem == null) {
            defaultCurVideoItem = new WatchTogetherVideoItem();
        }

        // tCurVideoItem is decoded as its own struct at tag 2. Nothing in this code links it to an
        // entry in vVideoItem.
        setTCurVideoItem((WatchTogetherVideoItem)p_JceInputStream.read(defaultCurVideoItem, 2, false));
    }

    @Override
    public void display(StringBuilder p_StringBuilder, int p_Level) {

        // Nested structs and the list are rendered by JceDisplayer under their field names at
        // level p_Level.
        JceDisplayer jceDisplayer = new JceDisplayer(p_StringBuilder, p_Level);

        jceDisplayer.display(this.vVideoItem, "vVideoItem");
        jceDisplayer.display(this.tLiveItem, "tLiveItem");
        jceDisplayer.display(this.tCurVideoItem, "tCurVideoItem");
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_Parcel, int p_Flag) {


        // Encoding the whole struct, nested items included, into one byte array keeps the Parcel
        // form identical to the JCE wire form.
        JceOutputStream jceoos = new JceOutputStream();

        writeTo(jceoos);

        p_Parcel.writeByteArray(jceoos.toByteArray());

    }

}
