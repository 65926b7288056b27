/*
 * Carries a list of MasterListItem under JCE tag 0 and converts it between JCE bytes and Android
 * parcels. Parcels use the same encoding as writeTo and readFrom. writeToParcel stores the encoded
 * bytes as one byte array, and the CREATOR decodes that array into a new instance through
 * readFrom.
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
import java.util.Collection;

public class UserRelatedRecMasterListRsp extends JceStruct implements Parcelable, Cloneable {
    // Prototype list whose single element tells the input stream the element type for tag 0.
    static ArrayList<MasterListItem> defaultVItem = null;
    public ArrayList<MasterListItem> vItem = null;

    /**
     * vItem starts null, so a new response encodes to no fields until a list is set.
     */
    public UserRelatedRecMasterListRsp() {
        setVItem(this.vItem);
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * are visible through this response.
     */
    public void setVItem(ArrayList<MasterListItem> arrayList) {
        this.vItem = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality and hashCode both use only vItem as compared and hashed by JceUtil.
        return JceUtil.equals(this.vItem, ((UserRelatedRecMasterListRsp) obj).vItem);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem)});
    }

    public Object clone() {
        try {
            // The clone shares the same ArrayList and its items with the original, since
            // Object.clone copies only the reference.
            return (UserRelatedRecMasterListRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is omitted rather than written, so a null list and an empty list produce
        // different bytes: an empty list still writes tag 0.
        if (this.vItem != null) {
            jceOutputStream.write((Collection) this.vItem, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The single MasterListItem gives the stream the element type to decode. The list is built
        // once and shared by all instances.
        if (defaultVItem == null) {
            defaultVItem = new ArrayList<>();
            defaultVItem.add(new MasterListItem());
        }
        // Tag 0 is read as optional, which matches writeTo skipping a null list.
        setVItem((ArrayList) jceInputStream.read(defaultVItem, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((Collection) this.vItem, "vItem");
    }

    /**
     * The flags argument is ignored; only the encoded bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserRelatedRecMasterListRsp> CREATOR = new Parcelable.Creator<UserRelatedRecMasterListRsp>() {
        public UserRelatedRecMasterListRsp createFromParcel(Parcel parcel) {
            return readRsp(parcel);
        }

        public UserRelatedRecMasterListRsp readRsp(Parcel parcel) {
            // Reads back the array written by writeToParcel and decodes it into a fresh instance
            // through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserRelatedRecMasterListRsp userRelatedRecMasterListRsp = new UserRelatedRecMasterListRsp();
            userRelatedRecMasterListRsp.readFrom(jceInputStream);
            return userRelatedRecMasterListRsp;
        }

        public UserRelatedRecMasterListRsp[] newArray(int i) {
            return newRspArray(i);
        }

        public UserRelatedRecMasterListRsp[] newRspArray(int i) {
            return new UserRelatedRecMasterListRsp[i];
        }
    };
}
