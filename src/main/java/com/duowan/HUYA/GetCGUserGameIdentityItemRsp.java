/*
 * Carries a response with an optional CGUserGameIdentityItem under JCE tag 1 and an int switch
 * under tag 2. writeTo and readFrom form the wire pair, so they must agree on those tags.
 * writeToParcel and CREATOR wrap that pair: an Android Parcel holds one byte array with the JCE
 * encoding, and CREATOR decodes it into a fresh instance. equals, hashCode and display all cover
 * the same two fields.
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

public class GetCGUserGameIdentityItemRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCGUserGameIdentityItemRsp> CREATOR;
    /**
     * Prototype shared by every instance and created on the first readFrom; it only tells the
     * stream which struct type to decode for tag 1.
     */
    public static CGUserGameIdentityItem defaultTItem;
    public int iIdentitySwitch = 0;
    public CGUserGameIdentityItem tItem = null;

    static {
        CREATOR = new Creator<GetCGUserGameIdentityItemRsp>() {
            public GetCGUserGameIdentityItemRsp createFromParcel(Parcel parcel) {
                byte[] readByteArray = parcel.createByteArray();
                JceInputStream inputStream = new JceInputStream();
                inputStream.warp(readByteArray);
                GetCGUserGameIdentityItemRsp getCGUserGameIdentityItemRsp = new GetCGUserGameIdentityItemRsp();
                getCGUserGameIdentityItemRsp.readFrom(inputStream);
                return getCGUserGameIdentityItemRsp;
            }

            public GetCGUserGameIdentityItemRsp[] newArray(int i) {
                return new GetCGUserGameIdentityItemRsp[i];
            }
        };
    }

    public void setIdentitySwitch(int newVal) {
        this.iIdentitySwitch = newVal;
    }

    public void setTItem(CGUserGameIdentityItem newVal) {
        this.tItem = newVal;
    }


    /**
     * Shallow copy through Object.clone, so the copy shares the same tItem object; returns null
     * instead of throwing if cloning is refused.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tItem, "tItem");
        jceDisplayer.display(this.iIdentitySwitch, "iIdentitySwitch");
    }

    public boolean equals(Object obj) {


        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal; the fields are then
        // compared in the same order in which hashCode hashes them.
        if (obj == null || GetCGUserGameIdentityItemRsp.class != obj.getClass()) {
            return false;
        }
        GetCGUserGameIdentityItemRsp getCGUserGameIdentityItemRsp = (GetCGUserGameIdentityItemRsp) obj;
        return JceUtil.equals(this.tItem, getCGUserGameIdentityItemRsp.tItem) && JceUtil.equals(this.iIdentitySwitch, getCGUserGameIdentityItemRsp.iIdentitySwitch);
    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tItem), JceUtil.hashCode(this.iIdentitySwitch)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        if (defaultTItem == null) {
            defaultTItem = new CGUserGameIdentityItem();
        }
        // Both tags are read as optional; for tag 2 the current value is passed as the fallback,
        // which is 0 on a freshly built instance such as the one CREATOR makes.
        setTItem((CGUserGameIdentityItem) jceInputStream.read(defaultTItem, 1, false));
        setIdentitySwitch(jceInputStream.read(this.iIdentitySwitch, 2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tItem writes no tag 1, so an instance with tItem null and iIdentitySwitch 5
        // encodes only tag 2 holding 5.
        if (this.tItem != null) {
            jceOutputStream.write(this.tItem, 1);
        }
        jceOutputStream.write(this.iIdentitySwitch, 2);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Leaves tItem null and re-sets iIdentitySwitch to its initial 0.
     */
    public GetCGUserGameIdentityItemRsp() {
        setTItem(null);
        setIdentitySwitch(this.iIdentitySwitch);
    }
}
