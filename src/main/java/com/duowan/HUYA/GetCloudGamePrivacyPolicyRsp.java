/*
 * Response wrapping one optional CloudGamePrivacyPolicyUpdateItem, carried under JCE tag 1, with
 * no tag 0 used. writeTo emits that tag only when the item is set, and readFrom decodes it using a
 * shared template instance. Parcelling reuses the writeTo bytes in both directions, so the parcel
 * and wire formats stay identical. equals and hashCode look only at the item.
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

public class GetCloudGamePrivacyPolicyRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template item that tells readFrom which struct to decode. It is created on the first read
     * and shared by every instance of this class.
     */
    public static CloudGamePrivacyPolicyUpdateItem cachedPrivacyPolicyUpdate;
    public static final Parcelable.Creator<GetCloudGamePrivacyPolicyRsp> CREATOR = new Parcelable.Creator<GetCloudGamePrivacyPolicyRsp>() {
        public GetCloudGamePrivacyPolicyRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetCloudGamePrivacyPolicyRsp cls = new GetCloudGamePrivacyPolicyRsp();
            cls.readFrom(jis);
            return cls;
        }

        public GetCloudGamePrivacyPolicyRsp[] newArray(int size) {
            return new GetCloudGamePrivacyPolicyRsp[size];
        }
    };
    /**
     * Stays null until it is set or decoded, and a null value is not encoded at all.
     */
    public CloudGamePrivacyPolicyUpdateItem tCloudGamePrivacyPolicyUpdate = null;

    public GetCloudGamePrivacyPolicyRsp() {
        this.setTCloudGamePrivacyPolicyUpdate(tCloudGamePrivacyPolicyUpdate);
    }

    public void setTCloudGamePrivacyPolicyUpdate(CloudGamePrivacyPolicyUpdateItem tCloudGamePrivacyPolicyUpdate) {
        this.tCloudGamePrivacyPolicyUpdate = tCloudGamePrivacyPolicyUpdate;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // The nested item is printed as a struct under its field name.
        jceDisplayer.display((JceStruct) this.tCloudGamePrivacyPolicyUpdate, "tCloudGamePrivacyPolicyUpdate");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> clazz = o.getClass();
            if (GetCloudGamePrivacyPolicyRsp.class == clazz) {
                GetCloudGamePrivacyPolicyRsp getCloudGamePrivacyPolicyRsp = (GetCloudGamePrivacyPolicyRsp) o;
                // The other object must be exactly this class, and the items are compared through
                // JceUtil.equals.
                return JceUtil.equals(this.tCloudGamePrivacyPolicyUpdate, getCloudGamePrivacyPolicyRsp.tCloudGamePrivacyPolicyUpdate);
            }
        }
        return false;
    }

    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.tCloudGamePrivacyPolicyUpdate);
        // For an item hash h, this returns 31 + h.
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cachedPrivacyPolicyUpdate == null) {
            cachedPrivacyPolicyUpdate = new CloudGamePrivacyPolicyUpdateItem();
        }
        // The tag here is 1, unlike the tag 0 used by the request classes. It must equal the tag
        // in writeTo, or decoded responses would always lack the item.
        setTCloudGamePrivacyPolicyUpdate((CloudGamePrivacyPolicyUpdateItem) jceInputStream.read(cachedPrivacyPolicyUpdate, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGamePrivacyPolicyUpdateItem cloudGamePrivacyPolicyUpdateItem = this.tCloudGamePrivacyPolicyUpdate;
        if (cloudGamePrivacyPolicyUpdateItem != null) {
            // Written under tag 1 to pair with readFrom; a null item leaves the output empty.
            jceOutputStream.write((JceStruct) cloudGamePrivacyPolicyUpdateItem, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo so that createFromParcel can rebuild the response with readFrom
        // from the same bytes.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
