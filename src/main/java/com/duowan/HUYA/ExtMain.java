/*
 * Holds fourteen values with tags 0 to 13, three of them nested Jce structs, and converts them to
 * and from the Jce tagged binary format. writeTo and readFrom must keep the same tag for each
 * field. An Android Parcel carries the record as a single byte array built by writeTo and read
 * back through readFrom. equals, hashCode and display each cover all fourteen fields in tag order.
 * The nested structs are decoded through static prototype objects that are created on first use
 * and shared by all instances.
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

public class ExtMain extends JceStruct implements Parcelable, Cloneable {
    // Prototype instances the Jce reader uses to decode the nested fields
    static ExtVersion cache_extVersionDetail;
    static ExtMainInspection cache_inspection;
    /**
     * All three prototypes start as null and are created by the first readFrom call; after that
     * every instance reuses them.
     */
    static ExtAppCspPolicy cache_extAppCspPolicy;

    public void setExtUuid(String str) {
        this.extUuid = str;
    }

    public void setExtName(String str) {
        this.extName = str;
    }

    public void setExtFrontDomain(String str) {
        this.extFrontDomain = str;
    }

    /**
     * extVersionId is the only 64-bit field, and it is encoded at tag 3.
     */
    public void setExtVersionId(long j) {
        this.extVersionId = j;
    }

    public void setExtVersion(String str) {
        this.extVersion = str;
    }

    public void setExtVersionType(int i) {
        this.extVersionType = i;
    }

    public void setAuthorAppId(String str) {
        this.authorAppId = str;
    }

    public void setExtVersionDetail(ExtVersion extVersion) {
        this.extVersionDetail = extVersion;
    }

    public void setExtStatus(int i) {
        this.extStatus = i;
    }

    public void setInspection(ExtMainInspection extMainInspection) {
        this.inspection = extMainInspection;
    }

    public void setExtAppCspPolicy(ExtAppCspPolicy extAppCspPolicy) {
        this.extAppCspPolicy = extAppCspPolicy;
    }

    public void setFeeStatus(int i) {
        this.feeStatus = i;
    }

    public void setUseTag(int i) {
        this.useTag = i;
    }

    public void setExtAppStoreUrl(String str) {
        this.extAppStoreUrl = str;
    }

    /**
     * After construction every string is "", every int and the long are 0, and the three nested
     * structs are null. The setter calls store back the values just assigned.
     */
    public ExtMain() {
        this.extUuid = "";
        this.extName = "";
        this.extFrontDomain = "";
        this.extVersionId = 0;
        this.extVersion = "";
        this.extVersionType = 0;
        this.authorAppId = "";
        this.extVersionDetail = null;
        this.extStatus = 0;
        this.inspection = null;
        this.extAppCspPolicy = null;
        this.feeStatus = 0;
        this.useTag = 0;
        this.extAppStoreUrl = "";
        setExtUuid(this.extUuid);
        setExtName(this.extName);
        setExtFrontDomain(this.extFrontDomain);
        setExtVersionId(this.extVersionId);
        setExtVersion(this.extVersion);
        setExtVersionType(this.extVersionType);
        setAuthorAppId(this.authorAppId);
        setExtVersionDetail(this.extVersionDetail);
        setExtStatus(this.extStatus);
        setInspection(this.inspection);
        setExtAppCspPolicy(this.extAppCspPolicy);
        setFeeStatus(this.feeStatus);
        setUseTag(this.useTag);
        setExtAppStoreUrl(this.extAppStoreUrl);
    }

    /**
     * Matches only the exact same runtime class, and compares all fourteen fields, including the
     * nested structs, through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExtMain extMain = (ExtMain) obj;
        if (JceUtil.equals(this.extUuid, extMain.extUuid) && JceUtil.equals(this.extName, extMain.extName) && JceUtil.equals(this.extFrontDomain, extMain.extFrontDomain) && JceUtil.equals(this.extVersionId, extMain.extVersionId) && JceUtil.equals(this.extVersion, extMain.extVersion) && JceUtil.equals(this.extVersionType, extMain.extVersionType) && JceUtil.equals(this.authorAppId, extMain.authorAppId) && JceUtil.equals(this.extVersionDetail, extMain.extVersionDetail) && JceUtil.equals(this.extStatus, extMain.extStatus) && JceUtil.equals(this.inspection, extMain.inspection) && JceUtil.equals(this.extAppCspPolicy, extMain.extAppCspPolicy) && JceUtil.equals(this.feeStatus, extMain.feeStatus) && JceUtil.equals(this.useTag, extMain.useTag) && JceUtil.equals(this.extAppStoreUrl, extMain.extAppStoreUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same fourteen fields that equals compares; adding a field to one method without
     * the other breaks hash-based lookups.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.extName), JceUtil.hashCode(this.extFrontDomain), JceUtil.hashCode(this.extVersionId), JceUtil.hashCode(this.extVersion), JceUtil.hashCode(this.extVersionType), JceUtil.hashCode(this.authorAppId), JceUtil.hashCode(this.extVersionDetail), JceUtil.hashCode(this.extStatus), JceUtil.hashCode(this.inspection), JceUtil.hashCode(this.extAppCspPolicy), JceUtil.hashCode(this.feeStatus), JceUtil.hashCode(this.useTag), JceUtil.hashCode(this.extAppStoreUrl)});
    }

    /**
     * The class implements Cloneable, so the catch branch is not expected to run; if it does, the
     * method returns null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Reference fields are written only when non-null, while the long and the four ints are always
     * written. For a freshly built instance, tags 0 to 6, 8, 11, 12 and 13 are emitted, and 7, 9
     * and 10 are absent because the nested structs are null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.extUuid != null) {
            jceOutputStream.write(this.extUuid, 0);
        }
        if (this.extName != null) {
            jceOutputStream.write(this.extName, 1);
        }
        if (this.extFrontDomain != null) {
            jceOutputStream.write(this.extFrontDomain, 2);
        }
        // The long at tag 3 is written unconditionally, so even a zero version id appears in the
        // output.
        jceOutputStream.write(this.extVersionId, 3);
        if (this.extVersion != null) {
            jceOutputStream.write(this.extVersion, 4);
        }
        jceOutputStream.write(this.extVersionType, 5);
        if (this.authorAppId != null) {
            jceOutputStream.write(this.authorAppId, 6);
        }
        if (this.extVersionDetail != null) {
            jceOutputStream.write(this.extVersionDetail, 7);
        }
        jceOutputStream.write(this.extStatus, 8);
        if (this.inspection != null) {
            jceOutputStream.write(this.inspection, 9);
        }
        if (this.extAppCspPolicy != null) {
            jceOutputStream.write(this.extAppCspPolicy, 10);
        }
        jceOutputStream.write(this.feeStatus, 11);
        jceOutputStream.write(this.useTag, 12);
        if (this.extAppStoreUrl != null) {
            jceOutputStream.write(this.extAppStoreUrl, 13);
        }
    }

    /**
     * Every tag is read as optional. The long and the ints fall back to their current values, so a
     * fresh instance reading bytes without tag 8 keeps extStatus at 0. The nested structs at tags
     * 7, 9 and 10 are decoded using the shared prototypes.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setExtUuid(jceInputStream.readString(0, false));
        setExtName(jceInputStream.readString(1, false));
        setExtFrontDomain(jceInputStream.readString(2, false));
        setExtVersionId(jceInputStream.read(this.extVersionId, 3, false));
        setExtVersion(jceInputStream.readString(4, false));
        setExtVersionType(jceInputStream.read(this.extVersionType, 5, false));
        setAuthorAppId(jceInputStream.readString(6, false));
        // Each prototype is created on demand before its read, because the reader needs an
        // instance to learn which struct type to decode.
        if (cache_extVersionDetail == null) {
            cache_extVersionDetail = new ExtVersion();
        }
        setExtVersionDetail((ExtVersion) jceInputStream.read(cache_extVersionDetail, 7, false));
        setExtStatus(jceInputStream.read(this.extStatus, 8, false));
        if (cache_inspection == null) {
            cache_inspection = new ExtMainInspection();
        }
        setInspection((ExtMainInspection) jceInputStream.read(cache_inspection, 9, false));
        if (cache_extAppCspPolicy == null) {
            cache_extAppCspPolicy = new ExtAppCspPolicy();
        }
        setExtAppCspPolicy((ExtAppCspPolicy) jceInputStream.read(cache_extAppCspPolicy, 10, false));
        setFeeStatus(jceInputStream.read(this.feeStatus, 11, false));
        setUseTag(jceInputStream.read(this.useTag, 12, false));
        setExtAppStoreUrl(jceInputStream.readString(13, false));
    }

    /**
     * Appends every field with its name to the builder at indent level i, in tag order, which
     * makes the output line up with the wire layout.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.extName, "extName");
        jceDisplayer.display(this.extFrontDomain, "extFrontDomain");
        jceDisplayer.display(this.extVersionId, "extVersionId");
        jceDisplayer.display(this.extVersion, "extVersion");
        jceDisplayer.display(this.extVersionType, "extVersionType");
        jceDisplayer.display(this.authorAppId, "authorAppId");
        jceDisplayer.display(this.extVersionDetail, "extVersionDetail");
        jceDisplayer.display(this.extStatus, "extStatus");
        jceDisplayer.display(this.inspection, "inspection");
        jceDisplayer.display(this.extAppCspPolicy, "extAppCspPolicy");
        jceDisplayer.display(this.feeStatus, "feeStatus");
        jceDisplayer.display(this.useTag, "useTag");
        jceDisplayer.display(this.extAppStoreUrl, "extAppStoreUrl");
    }

    /**
     * Parcel round trip: writeToParcel stores the Jce bytes, and createFromParcel decodes them
     * into a fresh instance.
     */
    public static final Creator<ExtMain> CREATOR = new Creator<ExtMain>() {
        public ExtMain createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public ExtMain[] newArray(int i) {
            return createArray(i);
        }

        // The bytes are wrapped in a new input stream and decoded by tag, so the fields come back
        // independent of their order in the class.
        public ExtMain readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ExtMain extMain = new ExtMain();
            extMain.readFrom(jceInputStream);
            return extMain;
        }

        public ExtMain[] createArray(int i) {
            return new ExtMain[i];
        }
    };
    /**
     * These six fields have no initializer and hold null or 0 until the constructor sets their
     * defaults.
     */
    public int extStatus;
    public int extVersionType;
    public String authorAppId;
    public String extAppStoreUrl;
    public int feeStatus;
    public int useTag;
    public String extUuid = "";
    public String extName = "";
    public String extFrontDomain = "";
    public long extVersionId = 0;
    public String extVersion = "";
    public ExtVersion extVersionDetail = null;
    public ExtMainInspection inspection = null;
    public ExtAppCspPolicy extAppCspPolicy = null;

    /**
     * The flags argument is ignored; the record is written as a single byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
