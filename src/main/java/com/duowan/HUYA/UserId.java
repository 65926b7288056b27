/*
 * JCE struct UserId: lUid under tag 0, sGuid under tag 1, sToken under tag 2, sHuYaUA under tag 3, sCookie under tag 4, iTokenType under tag 5, sDeviceModel under tag 6.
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

/**
 * Identifies a caller with an id, several strings and a token type, each under a fixed JCE tag
 * from 0 to 6. Besides JCE encoding, it implements Android's Parcelable by wrapping the JCE bytes:
 * writeToParcel stores toByteArray's output as one byte array, and CREATOR decodes that array with
 * readFrom. Several accessors are aliases: getUid and getLUid both read lUid, and setUid and
 * setLUid both write it.
 */
public final class UserId extends JceStruct implements Cloneable, Parcelable {
    /** The parcel holds the struct's JCE bytes. */
    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        // Builds a fresh instance and fills it from the byte array that writeToParcel stored.
        // createByteArray pairs with writeByteArray, so the two calls must stay matched.
        public UserId createFromParcel(Parcel parcel) {
            UserId t = new UserId();
            t.readFrom(new JceInputStream(parcel.createByteArray()));
            return t;
        }

        // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };

    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";
    public String sCookie = "";
    public int iTokenType = 0;
    public String sDeviceModel = "";

    public UserId() {
    }

    /**
     * Sets only the first four tags: sCookie and sDeviceModel stay empty and iTokenType stays 0. A
     * null string argument is kept as null and later skipped by writeTo.
     */
    public UserId(long lUid, String sGuid, String sToken, String sHuYaUA) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sHuYaUA = sHuYaUA;
    }

    /**
     * Gives the same result as getSGuid.
     */
    public String getGuid() {
        return sGuid;
    }

    public long getLUid() {
        return lUid;
    }

    public String getSGuid() {
        return sGuid;
    }

    public String getSHuYaUA() {
        return sHuYaUA;
    }

    public String getSToken() {
        return sToken;
    }

    public long getUid() {
        return lUid;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSDeviceModel(String sDeviceModel) {
        this.sDeviceModel = sDeviceModel;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId t = (UserId) o;
        // Compares all seven fields, including sCookie, iTokenType and sDeviceModel, which the
        // four-argument constructor does not set.
        return JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(sGuid, t.sGuid)
            && JceUtil.equals(sToken, t.sToken)
            && JceUtil.equals(sHuYaUA, t.sHuYaUA)
            && JceUtil.equals(sCookie, t.sCookie)
            && JceUtil.equals(iTokenType, t.iTokenType)
            && JceUtil.equals(sDeviceModel, t.sDeviceModel);
    }

    public int hashCode() {
        // Hashes the same seven fields in tag order, which keeps it consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sGuid), JceUtil.hashCode(sToken), JceUtil.hashCode(sHuYaUA), JceUtil.hashCode(sCookie), JceUtil.hashCode(iTokenType), JceUtil.hashCode(sDeviceModel)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Zero means the parcel holds no file descriptors; only a byte array is written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct travels as a single byte array produced by toByteArray.
        parcel.writeByteArray(toByteArray());
    }

    public void writeTo(JceOutputStream os) {
        // lUid and iTokenType are always written, while each string tag is skipped when its field
        // is null.
        os.write(lUid, 0);
        if (sGuid != null) {
            os.write(sGuid, 1);
        }
        if (sToken != null) {
            os.write(sToken, 2);
        }
        if (sHuYaUA != null) {
            os.write(sHuYaUA, 3);
        }
        if (sCookie != null) {
            os.write(sCookie, 4);
        }
        os.write(iTokenType, 5);
        if (sDeviceModel != null) {
            os.write(sDeviceModel, 6);
        }
    }

    public void readFrom(JceInputStream is) {
        // Reads follow the same ascending tag order that writeTo uses. lUid and iTokenType fall
        // back to their current values, while the strings take readString's result directly.
        lUid = is.read(lUid, 0, false);
        sGuid = is.readString(1, false);
        sToken = is.readString(2, false);
        sHuYaUA = is.readString(3, false);
        sCookie = is.readString(4, false);
        iTokenType = is.read(iTokenType, 5, false);
        sDeviceModel = is.readString(6, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lUid, "lUid");
        ds.display(sGuid, "sGuid");
        ds.display(sToken, "sToken");
        ds.display(sHuYaUA, "sHuYaUA");
        ds.display(sCookie, "sCookie");
        ds.display(iTokenType, "iTokenType");
        ds.display(sDeviceModel, "sDeviceModel");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Prints values only, in tag order; the flag is false just on the last field,
        // sDeviceModel.
        ds.displaySimple(lUid, true);
        ds.displaySimple(sGuid, true);
        ds.displaySimple(sToken, true);
        ds.displaySimple(sHuYaUA, true);
        ds.displaySimple(sCookie, true);
        ds.displaySimple(iTokenType, true);
        ds.displaySimple(sDeviceModel, false);
    }
}
