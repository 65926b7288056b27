/*
 * Response holding an optional list of CloudGamePayProdConfig entries under JCE tag 0. writeTo
 * encodes the list only when it is present, and readFrom decodes it with a static prototype list
 * that names the element type. The Parcelable side stores the writeTo bytes as one byte array and
 * rebuilds the object by running readFrom on them. equals and hashCode depend on the list alone.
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

public class GetCloudGamePayCreateOrderPannelRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Lazily built one-element list whose single CloudGamePayProdConfig serves only as the element
     * type for decoding. It is static and shared across all instances.
     */
    public static ArrayList<CloudGamePayProdConfig> cachedProdConfigList;
    public static final Parcelable.Creator<GetCloudGamePayCreateOrderPannelRsp> CREATOR = new Parcelable.Creator<GetCloudGamePayCreateOrderPannelRsp>() {
        public GetCloudGamePayCreateOrderPannelRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetCloudGamePayCreateOrderPannelRsp cls = new GetCloudGamePayCreateOrderPannelRsp();
            cls.readFrom(jis);
            return cls;
        }

        public GetCloudGamePayCreateOrderPannelRsp[] newArray(int size) {
            return new GetCloudGamePayCreateOrderPannelRsp[size];
        }
    };
    public ArrayList<CloudGamePayProdConfig> vProdConfig = null;

    public GetCloudGamePayCreateOrderPannelRsp() {
        // This only reapplies the null default, so a fresh response has no product list.
        this.setVProdConfig(vProdConfig);
    }

    public void setVProdConfig(ArrayList<CloudGamePayProdConfig> vProdConfig) {
        this.vProdConfig = vProdConfig;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // If the superclass refuses to clone, the exception is swallowed and null is returned, so
        // callers must handle a null result.
        return o;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((ArrayList) this.vProdConfig, "vProdConfig");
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
            if (GetCloudGamePayCreateOrderPannelRsp.class == clazz) {
                GetCloudGamePayCreateOrderPannelRsp getCloudGamePayCreateOrderPannelRsp = (GetCloudGamePayCreateOrderPannelRsp) o;
                // Lists are compared with JceUtil, and the exact-class check keeps subclasses from
                // being equal.
                return JceUtil.equals(this.vProdConfig, getCloudGamePayCreateOrderPannelRsp.vProdConfig);
            }
        }
        return false;
    }

    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.vProdConfig);
        // A single field is wrapped in an array, so the result is 31 plus the list's JceUtil hash.
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cachedProdConfigList == null) {
            cachedProdConfigList = new ArrayList<>();
            cachedProdConfigList.add(new CloudGamePayProdConfig());
        }
        // The prototype must exist before this read, which is why it is created just above on the
        // first call.
        setVProdConfig((ArrayList) jceInputStream.read(cachedProdConfigList, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CloudGamePayProdConfig> arrayList = this.vProdConfig;
        // Skipping a null list means a decoded copy of an empty-field response never contains tag
        // 0.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        // Parcel contents are the writeTo encoding, and createFromParcel decodes them the same
        // way.
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
