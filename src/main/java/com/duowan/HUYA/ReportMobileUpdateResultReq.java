/*
 * JCE struct ReportMobileUpdateResultReq: tId under tag 0, sDeviceInfo under tag 1, iResult under tag 2, iVersion under tag 3, iOldVersion under tag 4, iNewVersion under tag 5.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request with a user id, a device info string and four int values; readFrom and writeTo use tags
 * 0 to 5 in declaration order, and every tag is read as optional.
 */
public final class ReportMobileUpdateResultReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public String sDeviceInfo = "";
    public int iResult = 0;
    public int iVersion = 0;
    public int iOldVersion = 0;
    public int iNewVersion = 0;
    /**
     * Static prototype handed to is.read so the stream knows what type to decode for tag 0;
     * created lazily on the first readFrom and shared by all instances of the class.
     */
    static UserId cache_tId;

    public ReportMobileUpdateResultReq() {
    }

    /**
     * Does the same as setSDeviceInfo; both assign sDeviceInfo.
     */
    public void setDeviceInfo(String sDeviceInfo) {
        this.sDeviceInfo = sDeviceInfo;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public void setNewVersion(int iNewVersion) {
        this.iNewVersion = iNewVersion;
    }

    public void setOldVersion(int iOldVersion) {
        this.iOldVersion = iOldVersion;
    }

    public void setSDeviceInfo(String sDeviceInfo) {
        this.sDeviceInfo = sDeviceInfo;
    }

    /**
     * Does the same as setUserId; both assign tId.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setUserId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportMobileUpdateResultReq t = (ReportMobileUpdateResultReq) o;
        // Compares all six fields in declaration order and stops at the first mismatch.
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(sDeviceInfo, t.sDeviceInfo)
            && JceUtil.equals(iResult, t.iResult)
            && JceUtil.equals(iVersion, t.iVersion)
            && JceUtil.equals(iOldVersion, t.iOldVersion)
            && JceUtil.equals(iNewVersion, t.iNewVersion);
    }

    public int hashCode() {
        // Folds the six field hashes with Arrays.hashCode, which starts at 1 and applies result =
        // 31 * result + h for each one, so field order changes the result; equals uses the same
        // fields, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sDeviceInfo), JceUtil.hashCode(iResult), JceUtil.hashCode(iVersion), JceUtil.hashCode(iOldVersion), JceUtil.hashCode(iNewVersion)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Null object fields are skipped, so tags 0 and 1 may be absent from the output; the int
        // tags 2 to 5 are written every time.
        if (tId != null) {
            os.write(tId, 0);
        }
        if (sDeviceInfo != null) {
            os.write(sDeviceInfo, 1);
        }
        os.write(iResult, 2);
        os.write(iVersion, 3);
        os.write(iOldVersion, 4);
        os.write(iNewVersion, 5);
    }

    public void readFrom(JceInputStream is) {
        // The prototype has to exist before the tag 0 read that uses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        sDeviceInfo = is.readString(1, false);
        // Each int read passes the field's current value along with its tag, and false marks the
        // tag as optional.
        iResult = is.read(iResult, 2, false);
        iVersion = is.read(iVersion, 3, false);
        iOldVersion = is.read(iOldVersion, 4, false);
        iNewVersion = is.read(iNewVersion, 5, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(sDeviceInfo, "sDeviceInfo");
        ds.display(iResult, "iResult");
        ds.display(iVersion, "iVersion");
        ds.display(iOldVersion, "iOldVersion");
        ds.display(iNewVersion, "iNewVersion");
    }

    /**
     * The trailing true goes on every field but the last, which gets false.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(sDeviceInfo, true);
        ds.displaySimple(iResult, true);
        ds.displaySimple(iVersion, true);
        ds.displaySimple(iOldVersion, true);
        ds.displaySimple(iNewVersion, false);
    }
}
