/*
 * Holds a list of ACCouponInfo entries as a response body, encoded under JCE tag 0. writeTo emits
 * the list only when it is not null, and readFrom decodes it back through a shared prototype list.
 * The Parcelable code carries the same encoded bytes through a Parcel, so a default-constructed
 * instance, whose list is null, encodes to an empty stream.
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

public class ACDownLoadCouponRsp extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<ACCouponInfo> vCps = null;

    public ACDownLoadCouponRsp() {
        setVCps(this.vCps);
    }

    public void setVCps(ArrayList<ACCouponInfo> varVCps) {
        this.vCps = varVCps;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ACDownLoadCouponRsp that = (ACDownLoadCouponRsp) o;
        return JceUtil.equals(this.vCps, that.vCps);
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + h, where h is the JceUtil hash of
        // vCps, so it tracks only the field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCps)});
    }

    /**
     * Shallow copy: the clone points at the same ArrayList, so adding to the list through one
     * object shows through the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vCps != null) {
            _os.write(this.vCps, 0);
        }
    }

    /**
     * Prototype list holding one default ACCouponInfo. Generic types are erased at runtime, so the
     * sample element is what tells the reader how to decode each entry; it is built once and
     * shared by all instances, with no locking.
     */
    static ArrayList<ACCouponInfo> vCpsCache;

    public void readFrom(JceInputStream _is) {
        if (vCpsCache == null) {
            vCpsCache = new ArrayList<ACCouponInfo>();
            ACCouponInfo t0 = new ACCouponInfo();
            vCpsCache.add(t0);
        }
        // false marks tag 0 as not required.
        setVCps((ArrayList<ACCouponInfo>) _is.read(vCpsCache, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((ArrayList) this.vCps, "vCps");
    }

    /**
     * The flags argument is ignored; the JCE bytes go in as one array that parseParcel reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACDownLoadCouponRsp> CREATOR = new Creator<ACDownLoadCouponRsp>() {
            @Override
            public ACDownLoadCouponRsp createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            // Decodes through readFrom, so the parcel round trip uses the same tag 0 as writeTo.
            public ACDownLoadCouponRsp parseParcel(Parcel source) {
                byte[] byteData = source.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(byteData);
                ACDownLoadCouponRsp result = new ACDownLoadCouponRsp();
                result.readFrom(jis);
                return result;
            }

            @Override
            public ACDownLoadCouponRsp[] newArray(int size) {
                return createArray(size);
            }

            public ACDownLoadCouponRsp[] createArray(int size) {
                return new ACDownLoadCouponRsp[size];
            }
        };
}
