/*
 * JCE struct GetMobileUpdateInfoRsp: iIsUpdate under tag 0, iIsUpdateType under tag 1, sNewVersion under tag 2, iNewVersionNo under tag 3, sDownloadUrl under tag 4, sMd5 under tag 5, sPatchNote under tag 6, sVersionName under tag 7, iRuleId under tag 8, iTipType under tag 9, iUpdateFlag under tag 10, iUpdateType under tag 11, iIsWifiDownload under tag 12, sCacheTag under tag 13, iVersion under tag 14.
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
 * Besides JCE, instances cross Android Parcels: writeToParcel stores writeTo's bytes as one byte
 * array and CREATOR rebuilds an instance by passing that array to readFrom, so both paths share
 * one field layout.
 */
public final class GetMobileUpdateInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public int iIsUpdate = 0;
    public int iIsUpdateType = 0;
    /**
     * The six String fields start empty rather than null, so writeTo emits them unless they are
     * set to null.
     */
    public String sNewVersion = "";
    public int iNewVersionNo = 0;
    public String sDownloadUrl = "";
    public String sMd5 = "";
    public String sPatchNote = "";
    public String sVersionName = "";
    public int iRuleId = 0;
    public int iTipType = 0;
    public int iUpdateFlag = 0;
    public int iUpdateType = 0;
    public int iIsWifiDownload = 0;
    public String sCacheTag = "";
    public int iVersion = 0;

    public GetMobileUpdateInfoRsp() {
    }

    /**
     * Thirteen getters cover the fields; iIsUpdate and iIsUpdateType have none and are read
     * through the public fields.
     */
    public String getCacheTag() {
        return sCacheTag;
    }

    public String getDownloadUrl() {
        return sDownloadUrl;
    }

    /**
     * Unlike the other getters, this name keeps the field's i prefix; it returns iVersion, tag 14.
     */
    public int getIVersion() {
        return iVersion;
    }

    public int getIsWifiDownload() {
        return iIsWifiDownload;
    }

    public String getMd5() {
        return sMd5;
    }

    public String getNewVersion() {
        return sNewVersion;
    }

    public int getNewVersionNo() {
        return iNewVersionNo;
    }

    public String getPatchNote() {
        return sPatchNote;
    }

    public int getRuleId() {
        return iRuleId;
    }

    public int getTipType() {
        return iTipType;
    }

    public int getUpdateFlag() {
        return iUpdateFlag;
    }

    public int getUpdateType() {
        return iUpdateType;
    }

    public String getVersionName() {
        return sVersionName;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobileUpdateInfoRsp t = (GetMobileUpdateInfoRsp) o;
        // All fifteen fields must match, compared in tag order.
        return JceUtil.equals(iIsUpdate, t.iIsUpdate)
            && JceUtil.equals(iIsUpdateType, t.iIsUpdateType)
            && JceUtil.equals(sNewVersion, t.sNewVersion)
            && JceUtil.equals(iNewVersionNo, t.iNewVersionNo)
            && JceUtil.equals(sDownloadUrl, t.sDownloadUrl)
            && JceUtil.equals(sMd5, t.sMd5)
            && JceUtil.equals(sPatchNote, t.sPatchNote)
            && JceUtil.equals(sVersionName, t.sVersionName)
            && JceUtil.equals(iRuleId, t.iRuleId)
            && JceUtil.equals(iTipType, t.iTipType)
            && JceUtil.equals(iUpdateFlag, t.iUpdateFlag)
            && JceUtil.equals(iUpdateType, t.iUpdateType)
            && JceUtil.equals(iIsWifiDownload, t.iIsWifiDownload)
            && JceUtil.equals(sCacheTag, t.sCacheTag)
            && JceUtil.equals(iVersion, t.iVersion);
    }

    public int hashCode() {
        // Starting from 1, each of the fifteen field hashes is folded in as 31 times the running
        // value plus that hash, so the order of the array entries matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iIsUpdate), JceUtil.hashCode(iIsUpdateType), JceUtil.hashCode(sNewVersion), JceUtil.hashCode(iNewVersionNo), JceUtil.hashCode(sDownloadUrl), JceUtil.hashCode(sMd5), JceUtil.hashCode(sPatchNote), JceUtil.hashCode(sVersionName), JceUtil.hashCode(iRuleId), JceUtil.hashCode(iTipType), JceUtil.hashCode(iUpdateFlag), JceUtil.hashCode(iUpdateType), JceUtil.hashCode(iIsWifiDownload), JceUtil.hashCode(sCacheTag), JceUtil.hashCode(iVersion)});
    }

    public Object clone() {
        try {
            // Shallow copy; the fields are all ints and Strings, so a clone shares only String
            // references.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ints are always written, so a zero still occupies its tag, while the six Strings are written
     * only when non-null.
     */
    public void writeTo(JceOutputStream os) {
        os.write(iIsUpdate, 0);
        os.write(iIsUpdateType, 1);
        if (sNewVersion != null) {
            os.write(sNewVersion, 2);
        }
        os.write(iNewVersionNo, 3);
        if (sDownloadUrl != null) {
            os.write(sDownloadUrl, 4);
        }
        if (sMd5 != null) {
            os.write(sMd5, 5);
        }
        if (sPatchNote != null) {
            os.write(sPatchNote, 6);
        }
        if (sVersionName != null) {
            os.write(sVersionName, 7);
        }
        os.write(iRuleId, 8);
        os.write(iTipType, 9);
        os.write(iUpdateFlag, 10);
        os.write(iUpdateType, 11);
        os.write(iIsWifiDownload, 12);
        if (sCacheTag != null) {
            os.write(sCacheTag, 13);
        }
        os.write(iVersion, 14);
    }

    /**
     * Reads tags 0 to 14 in the order writeTo emits them; false makes each one optional, and every
     * int read falls back to the field's current value.
     */
    public void readFrom(JceInputStream is) {
        iIsUpdate = is.read(iIsUpdate, 0, false);
        iIsUpdateType = is.read(iIsUpdateType, 1, false);
        sNewVersion = is.readString(2, false);
        iNewVersionNo = is.read(iNewVersionNo, 3, false);
        sDownloadUrl = is.readString(4, false);
        sMd5 = is.readString(5, false);
        sPatchNote = is.readString(6, false);
        sVersionName = is.readString(7, false);
        iRuleId = is.read(iRuleId, 8, false);
        iTipType = is.read(iTipType, 9, false);
        iUpdateFlag = is.read(iUpdateFlag, 10, false);
        iUpdateType = is.read(iUpdateType, 11, false);
        iIsWifiDownload = is.read(iIsWifiDownload, 12, false);
        sCacheTag = is.readString(13, false);
        iVersion = is.read(iVersion, 14, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iIsUpdate, "iIsUpdate");
        ds.display(iIsUpdateType, "iIsUpdateType");
        ds.display(sNewVersion, "sNewVersion");
        ds.display(iNewVersionNo, "iNewVersionNo");
        ds.display(sDownloadUrl, "sDownloadUrl");
        ds.display(sMd5, "sMd5");
        ds.display(sPatchNote, "sPatchNote");
        ds.display(sVersionName, "sVersionName");
        ds.display(iRuleId, "iRuleId");
        ds.display(iTipType, "iTipType");
        ds.display(iUpdateFlag, "iUpdateFlag");
        ds.display(iUpdateType, "iUpdateType");
        ds.display(iIsWifiDownload, "iIsWifiDownload");
        ds.display(sCacheTag, "sCacheTag");
        ds.display(iVersion, "iVersion");
    }

    /**
     * The flag is true for every field except iVersion, the last one.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iIsUpdate, true);
        ds.displaySimple(iIsUpdateType, true);
        ds.displaySimple(sNewVersion, true);
        ds.displaySimple(iNewVersionNo, true);
        ds.displaySimple(sDownloadUrl, true);
        ds.displaySimple(sMd5, true);
        ds.displaySimple(sPatchNote, true);
        ds.displaySimple(sVersionName, true);
        ds.displaySimple(iRuleId, true);
        ds.displaySimple(iTipType, true);
        ds.displaySimple(iUpdateFlag, true);
        ds.displaySimple(iUpdateType, true);
        ds.displaySimple(iIsWifiDownload, true);
        ds.displaySimple(sCacheTag, true);
        ds.displaySimple(iVersion, false);
    }

    @Override
    public int describeContents() {
        // The parcel holds only a byte array, with no file descriptors, so no content flags are
        // set.
        return 0;
    }

    /** The struct goes as its JCE bytes. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream per call, so no bytes carry over between parcels.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        // writeByteArray stores the length with the bytes, which lets createByteArray on the
        // reading side recover exactly this array.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetMobileUpdateInfoRsp> CREATOR = new Creator<GetMobileUpdateInfoRsp>() {
        @Override
        public GetMobileUpdateInfoRsp createFromParcel(Parcel parcel) {
            // Reading must mirror writeToParcel, which stores a single byte array; the stream is
            // set to read over that array.
            JceInputStream stream = new JceInputStream();
            stream.warp(parcel.createByteArray());
            // A new instance starts from field defaults, so any int tag missing from the bytes
            // stays 0.
            GetMobileUpdateInfoRsp rsp = new GetMobileUpdateInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetMobileUpdateInfoRsp[] newArray(int size) {
            // Required by Parcelable.Creator; the array's elements are null until filled.
            return new GetMobileUpdateInfoRsp[size];
        }
    };
}
