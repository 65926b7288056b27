/*
 * Carries two strings and two maps under tags 0 to 3 and moves them through the JCE tagged binary
 * format for both JCE streams and Android Parcels. writeToParcel encodes the struct with writeTo
 * and stores the result as one byte array, and CREATOR decodes that array into a new instance
 * through readFrom. The tag numbers in readFrom and writeTo must match field for field. Two static
 * sample maps, created on the first read and shared by every instance, tell the stream the key and
 * value types of tags 1 and 2.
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

public class CloudGameClientInfo extends JceStruct implements Cloneable, Parcelable {
    public String platform = "";

    public Map<String, String> features = null;

    public Map<Integer, Integer> defaultSwitch = null;

    public String version = "";

    /**
     * Runs the initialisers through the setters: platform and version start as empty strings and
     * both maps start as null.
     */
    public CloudGameClientInfo() {
        setPlatform(this.platform);
        setFeatures(this.features);
        setDefaultSwitch(this.defaultSwitch);
        setVersion(this.version);
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public void setFeatures(Map<String, String> map) {
        this.features = map;
    }

    public void setDefaultSwitch(Map<Integer, Integer> map) {
        this.defaultSwitch = map;
    }

    public void setVersion(String str) {
        this.version = str;
    }

    /**
     * The copy is shallow, so the clone shares the features and defaultSwitch maps with the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.platform, "platform");
        jceDisplayer.display(this.features, "features");
        jceDisplayer.display(this.defaultSwitch, "defaultSwitch");
        jceDisplayer.display(this.version, "version");
    }

    /**
     * All four fields must match through JceUtil.equals, and the other object must be of exactly
     * this class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameClientInfo.class == obj.getClass()) {
            CloudGameClientInfo cloudGameClientInfo = (CloudGameClientInfo) obj;
            if (JceUtil.equals(this.platform, cloudGameClientInfo.platform) && JceUtil.equals(this.features, cloudGameClientInfo.features) && JceUtil.equals(this.defaultSwitch, cloudGameClientInfo.defaultSwitch) && JceUtil.equals(this.version, cloudGameClientInfo.version)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.platform), JceUtil.hashCode(this.features), JceUtil.hashCode(this.defaultSwitch), JceUtil.hashCode(this.version)});
    }

    /**
     * Reads tags 0 to 3 in order, none of them required, matching the tags that writeTo uses.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setPlatform(jceInputStream.readString(0, false));
        // The single entry of two empty strings marks tag 1 as a map from String to String for the
        // stream.
        if (defaultFeatures == null) {
            defaultFeatures = new HashMap<>();
            defaultFeatures.put("", "");
        }
        setFeatures((Map) jceInputStream.read(defaultFeatures, 1, false));
        // The single entry 0 to 0 marks tag 2 as a map from Integer to Integer.
        if (defaultSwitchMap == null) {
            defaultSwitchMap = new HashMap<>();
            defaultSwitchMap.put(0, 0);
        }
        setDefaultSwitch((Map) jceInputStream.read(defaultSwitchMap, 2, false));
        setVersion(jceInputStream.readString(3, false));
    }

    /**
     * Every field is a reference, so each null field is skipped; a default instance writes empty
     * strings at tags 0 and 3 and leaves out tags 1 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.platform != null) {
            jceOutputStream.write(this.platform, 0);
        }
        if (this.features != null) {
            jceOutputStream.write(this.features, 1);
        }
        if (this.defaultSwitch != null) {
            jceOutputStream.write(this.defaultSwitch, 2);
        }
        if (this.version != null) {
            jceOutputStream.write(this.version, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Static samples shared by all instances and created lazily inside readFrom.
     */
    public static Map<String, String> defaultFeatures;
    public static Map<Integer, Integer> defaultSwitchMap;

    public static final Parcelable.Creator<CloudGameClientInfo> CREATOR = new Parcelable.Creator<CloudGameClientInfo>() {
        // Reverses writeToParcel: takes the stored byte array, wraps it in a JceInputStream and
        // decodes it into a new instance.
        public CloudGameClientInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameClientInfo cloudGameClientInfo = new CloudGameClientInfo();
            cloudGameClientInfo.readFrom(jceInputStream);
            return cloudGameClientInfo;
        }

        public CloudGameClientInfo[] newArray(int i) {
            return new CloudGameClientInfo[i];
        }
    };

}
