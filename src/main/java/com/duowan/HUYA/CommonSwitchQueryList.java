/*
 * Holds a map of integer switch keys to integer values under JCE tag 0 and moves it through JCE
 * bytes and Android Parcels. readFrom decodes the map using a shared static sample map, and
 * writeTo encodes it only when non-null. The Parcel methods wrap those steps around a byte array.
 * equals and hashCode depend only on the map.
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
import java.util.HashMap;
import java.util.Map;

public class CommonSwitchQueryList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static sample map shared by all instances; its single Integer-to-Integer entry shows the
     * decoder the key and value types for tag 0.
     */
    public static Map<Integer, Integer> cache_switchList = null;
    /**
     * Null until it is set or decoded, and a null map is left out of the encoding.
     */
    public Map<Integer, Integer> switchList = null;

    public CommonSwitchQueryList() {
        setSwitchList(this.switchList);
    }

    public void setSwitchList(Map<Integer, Integer> map) {
        this.switchList = map;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CommonSwitchQueryList.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.switchList, ((CommonSwitchQueryList) o).switchList);
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.switchList, "switchList");
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.switchList)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The sample is built on the first read only; later reads reuse it.
        if (cache_switchList == null) {
            cache_switchList = new HashMap<>();
            cache_switchList.put(0, 0);
        }
        // The raw Map cast assigns whatever the decoder returns for the optional tag 0.
        setSwitchList((Map) jceInputStream.read(cache_switchList, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<Integer, Integer> map = this.switchList;
        // With a null map nothing is written, so such an object encodes to no fields at all.
        if (map != null) {
            jceOutputStream.write(map, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CommonSwitchQueryList> CREATOR = new Creator<CommonSwitchQueryList>() {

        @Override
        public CommonSwitchQueryList createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CommonSwitchQueryList commonSwitchQueryList = new CommonSwitchQueryList();
            commonSwitchQueryList.readFrom(jceInputStream);
            return commonSwitchQueryList;
        }

        @Override
        public CommonSwitchQueryList[] newArray(int i) {
            return new CommonSwitchQueryList[i];
        }
    };
}
