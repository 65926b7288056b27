/*
 * Describes one entry of cloud-game activity: an id, a package name, a display name, an icon
 * string, and three integers for start time, play time and trial type. writeTo emits the four
 * strings under tags 0 to 3 and the integers under tags 4 to 6. readFrom reads the same tags in
 * the same order, so the tag numbers in both methods must be changed together. writeToParcel and
 * CREATOR carry that JCE encoding inside a Parcel byte array, and display, equals and hashCode all
 * cover the same seven fields.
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

public class CloudGameRecord extends JceStruct implements Cloneable, Parcelable {
    /**
     * All four strings start empty rather than null, so a freshly built record writes every tag
     * from 0 to 6.
     */
    public String sId = "";
    public String sGamePackage = "";
    public String sGameName = "";
    public String sGameIcon = "";
    public int iGameStartTime = 0;
    public int iGamePlayTime = 0;
    public int iGameTrialType = 0;

    public void setIGamePlayTime(int i) {
        this.iGamePlayTime = i;
    }

    public void setIGameStartTime(int i) {
        this.iGameStartTime = i;
    }

    public void setIGameTrialType(int i) {
        this.iGameTrialType = i;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is caught and null is
     * returned instead.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void setSGameIcon(String str) {
        this.sGameIcon = str;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.sGamePackage, "sGamePackage");
        jceDisplayer.display(this.sGameName, "sGameName");
        jceDisplayer.display(this.sGameIcon, "sGameIcon");
        jceDisplayer.display(this.iGameStartTime, "iGameStartTime");
        jceDisplayer.display(this.iGamePlayTime, "iGamePlayTime");
        jceDisplayer.display(this.iGameTrialType, "iGameTrialType");
    }

    public void setSGameName(String str) {
        this.sGameName = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameRecord.class != obj.getClass()) {
            return false;
        }
        CloudGameRecord cloudGameRecord = (CloudGameRecord) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. Two
        // records are equal only when all seven fields match.
        if (!JceUtil.equals(this.sId, cloudGameRecord.sId) || !JceUtil.equals(this.sGamePackage, cloudGameRecord.sGamePackage) || !JceUtil.equals(this.sGameName, cloudGameRecord.sGameName) || !JceUtil.equals(this.sGameIcon, cloudGameRecord.sGameIcon) || !JceUtil.equals(this.iGameStartTime, cloudGameRecord.iGameStartTime) || !JceUtil.equals(this.iGamePlayTime, cloudGameRecord.iGamePlayTime) || !JceUtil.equals(this.iGameTrialType, cloudGameRecord.iGameTrialType)) {
            return false;
        }
        return true;
    }

    public void setSGamePackage(String str) {
        this.sGamePackage = str;
    }

    public void setSId(String str) {
        this.sId = str;
    }

    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal records give equal hashes.
        // Arrays.hashCode mixes the values by position, so swapping two field values generally
        // changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sGamePackage), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sGameIcon), JceUtil.hashCode(this.iGameStartTime), JceUtil.hashCode(this.iGamePlayTime), JceUtil.hashCode(this.iGameTrialType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Strings are read through readString with the not-required flag. Each integer read below
        // receives the field's current value as its default argument.
        setSId(jceInputStream.readString(0, false));
        setSGamePackage(jceInputStream.readString(1, false));
        setSGameName(jceInputStream.readString(2, false));
        setSGameIcon(jceInputStream.readString(3, false));
        setIGameStartTime(jceInputStream.read(this.iGameStartTime, 4, false));
        setIGamePlayTime(jceInputStream.read(this.iGamePlayTime, 5, false));
        setIGameTrialType(jceInputStream.read(this.iGameTrialType, 6, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when it is non-null, so setting one to null through its
        // setter drops that tag from the output. The integers at tags 4 to 6 are always written.
        String str = this.sId;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        String str2 = this.sGamePackage;
        if (str2 != null) {
            jceOutputStream.write(str2, 1);
        }
        String str3 = this.sGameName;
        if (str3 != null) {
            jceOutputStream.write(str3, 2);
        }
        String str4 = this.sGameIcon;
        if (str4 != null) {
            jceOutputStream.write(str4, 3);
        }
        jceOutputStream.write(this.iGameStartTime, 4);
        jceOutputStream.write(this.iGamePlayTime, 5);
        jceOutputStream.write(this.iGameTrialType, 6);
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Serialises via writeTo into a new stream and puts the bytes into the Parcel as a single
        // array. The flags argument is not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameRecord> CREATOR = new Parcelable.Creator<CloudGameRecord>() {
        public CloudGameRecord createFromParcel(Parcel parcel) {
            // Reads the array stored by writeToParcel, wraps it in a new input stream and decodes
            // it into a fresh record with readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameRecord cloudGameRecord = new CloudGameRecord();
            cloudGameRecord.readFrom(jceInputStream);
            return cloudGameRecord;
        }

        public CloudGameRecord[] newArray(int i) {
            return new CloudGameRecord[i];
        }
    };

    /**
     * Passes each field's declared initial value back through its setter, so a new record holds
     * empty strings and zeros.
     */
    public CloudGameRecord() {
        setSId(this.sId);
        setSGamePackage(this.sGamePackage);
        setSGameName(this.sGameName);
        setSGameIcon(this.sGameIcon);
        setIGameStartTime(this.iGameStartTime);
        setIGamePlayTime(this.iGamePlayTime);
        setIGameTrialType(this.iGameTrialType);
    }
}
