/*
 * Holds a response made of an ExtCommonResponse under JCE tag 0 and a String-to-Integer map under
 * tag 1. It uses the same Parcel bridge as the other structs, storing the JCE bytes as one byte
 * array. readFrom depends on two static prototypes, cache_response and cache_installMap, which are
 * created lazily on the first read and then shared by every instance; they tell the input stream
 * which types to decode. Both fields start as null and are written only when non-null.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HadExtInstallResp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<HadExtInstallResp> CREATOR = new Creator<HadExtInstallResp>() {
        @Override
        public HadExtInstallResp createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public HadExtInstallResp[] newArray(int i) {
            return newStructArray(i);
        }
    };
    /**
     * Static and shared across all instances; after the first readFrom it holds one sample entry
     * and is handed to the stream as the type template for tag 1.
     */
    static Map<String, Integer> cache_installMap;
    static ExtCommonResponse cache_response;
    public Map<String, Integer> installMap = null;
    public ExtCommonResponse response = null;

    public HadExtInstallResp() {
        setResponse(this.response);
        setInstallMap(this.installMap);
    }

    public void setResponse(ExtCommonResponse extCommonResponse) {
        this.response = extCommonResponse;
    }

    public void setInstallMap(Map<String, Integer> map) {
        this.installMap = map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HadExtInstallResp hadExtInstallResp = (HadExtInstallResp) obj;
        return !JceUtil.equals(this.response, hadExtInstallResp.response) || !JceUtil.equals(this.installMap, hadExtInstallResp.installMap) ? false:true;
    }

    /**
     * Two fields feed Arrays.hashCode, giving 31*(31+a)+b for field hashes a and b; with a=1 and
     * b=2 that is 31*32+2 = 994.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.installMap)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.response != null) {
            jceOutputStream.write(this.response, 0);
        }
        if (this.installMap != null) {
            jceOutputStream.write(this.installMap, 1);
        }
    }

    /**
     * Each prototype is created before its read call so the first decode has a template; response
     * is read first, matching the tag order in writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) jceInputStream.read(cache_response, 0, false));
        if (cache_installMap == null) {
            cache_installMap = new HashMap();
            // Sample entry gives the reader the key and value types
            cache_installMap.put("", 0);
        }
        // The false argument marks tag 1 as optional, so bytes written while installMap was null
        // can still be read.
        setInstallMap((Map) jceInputStream.read(cache_installMap, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.installMap, "installMap");
    }

    protected static HadExtInstallResp decodeFromParcel(Parcel parcel) {
        byte[] toByteArray = parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(toByteArray);
        HadExtInstallResp hadExtInstallResp = new HadExtInstallResp();
        hadExtInstallResp.readFrom(jceInputStream);
        return hadExtInstallResp;
    }

    protected static HadExtInstallResp[] newStructArray(int i) {
        return new HadExtInstallResp[i];
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo first; a null response or installMap simply leaves its
     * tag out of the byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
