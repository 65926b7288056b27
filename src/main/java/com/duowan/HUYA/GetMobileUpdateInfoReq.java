/*
 * JCE struct GetMobileUpdateInfoReq: tId under tag 0, sDeviceInfo under tag 1, mpDynamicScript under tag 2, mpVariableType under tag 3, iVersion under tag 4, sCacheTag under tag 5.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class GetMobileUpdateInfoReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    /**
     * Starts empty rather than null, so writeTo emits tag 1 unless it is explicitly set to null.
     */
    public String sDeviceInfo = "";
    /**
     * Null until assigned; while null, writeTo omits tag 2 altogether.
     */
    public Map<String, String> mpDynamicScript = null;
    public Map<String, Integer> mpVariableType = null;
    /**
     * Written on every call, even when 0, unlike the reference fields, which are skipped when
     * null.
     */
    public int iVersion = 0;
    public String sCacheTag = "";
    /**
     * The three statics are shared by every instance and built on the first readFrom; they serve
     * as type samples for the reader on tags 0, 2 and 3.
     */
    static UserId cache_tId;
    static Map<String, String> cache_mpDynamicScript;
    static Map<String, Integer> cache_mpVariableType;

    public GetMobileUpdateInfoReq() {
    }

    public void setCacheTag(String sCacheTag) {
        this.sCacheTag = sCacheTag;
    }

    /**
     * setDeviceInfo and setSDeviceInfo both assign sDeviceInfo; likewise setTId and setUserId both
     * assign tId.
     */
    public void setDeviceInfo(String sDeviceInfo) {
        this.sDeviceInfo = sDeviceInfo;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public void setSDeviceInfo(String sDeviceInfo) {
        this.sDeviceInfo = sDeviceInfo;
    }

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
        GetMobileUpdateInfoReq t = (GetMobileUpdateInfoReq) o;
        // All six fields must match, compared in tag order through JceUtil.equals.
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(sDeviceInfo, t.sDeviceInfo)
            && JceUtil.equals(mpDynamicScript, t.mpDynamicScript)
            && JceUtil.equals(mpVariableType, t.mpVariableType)
            && JceUtil.equals(iVersion, t.iVersion)
            && JceUtil.equals(sCacheTag, t.sCacheTag);
    }

    public int hashCode() {
        // Arrays.hashCode folds the six field hashes in tag order as 31 times the running value
        // plus the next hash, starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sDeviceInfo), JceUtil.hashCode(mpDynamicScript), JceUtil.hashCode(mpVariableType), JceUtil.hashCode(iVersion), JceUtil.hashCode(sCacheTag)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Tags are written in ascending order 0 to 5, the same order readFrom reads them; keep the two
     * in step when adding a field.
     */
    public void writeTo(JceOutputStream os) {
        if (tId != null) {
            os.write(tId, 0);
        }
        if (sDeviceInfo != null) {
            os.write(sDeviceInfo, 1);
        }
        if (mpDynamicScript != null) {
            os.write(mpDynamicScript, 2);
        }
        if (mpVariableType != null) {
            os.write(mpVariableType, 3);
        }
        os.write(iVersion, 4);
        if (sCacheTag != null) {
            os.write(sCacheTag, 5);
        }
    }

    /**
     * Each field is reassigned from the stream; only the int read falls back to its current value
     * when its tag is missing.
     */
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        sDeviceInfo = is.readString(1, false);
        if (cache_mpDynamicScript == null) {
            // A fresh map is given one empty-string key and value so the reader has a sample of
            // each type to decode tag 2 with; this happens once, when the shared map is first
            // made.
            cache_mpDynamicScript = new HashMap<String, String>();
            cache_mpDynamicScript.put("", "");
        }
        // The reader returns Object, so the cast is unchecked; the entry types follow the sample
        // map's.
        mpDynamicScript = (Map<String, String>) is.read(cache_mpDynamicScript, 2, false);
        if (cache_mpVariableType == null) {
            cache_mpVariableType = new HashMap<String, Integer>();
            // The sample entry pairs a String key with an Integer value, fixing the element types
            // decoded for tag 3.
            cache_mpVariableType.put("", 0);
        }
        mpVariableType = (Map<String, Integer>) is.read(cache_mpVariableType, 3, false);
        // The current iVersion is the fallback if tag 4 is absent.
        iVersion = is.read(iVersion, 4, false);
        sCacheTag = is.readString(5, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(sDeviceInfo, "sDeviceInfo");
        ds.display(mpDynamicScript, "mpDynamicScript");
        ds.display(mpVariableType, "mpVariableType");
        ds.display(iVersion, "iVersion");
        ds.display(sCacheTag, "sCacheTag");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Every field but the last passes true; sCacheTag, the last, passes false so no separator
        // trails it.
        ds.displaySimple(tId, true);
        ds.displaySimple(sDeviceInfo, true);
        ds.displaySimple(mpDynamicScript, true);
        ds.displaySimple(mpVariableType, true);
        ds.displaySimple(iVersion, true);
        ds.displaySimple(sCacheTag, false);
    }
}
