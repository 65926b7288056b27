/*
 * JCE struct ReportMobileUpdateResultReq: tId under tag 0, iRuleId under tag 1, iEvent under tag 2, sDeviceInfo under tag 3.
 */
package com.dallevex.mtp.hyhotfix.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class ReportMobileUpdateResultReq extends JceStruct implements Cloneable {
    /**
     * Null until it is set or read; writeTo then leaves tag 0 out of the stream.
     */
    public UserId tId = null;
    public int iRuleId = 0;
    public int iEvent = 0;
    public String sDeviceInfo = "";
    /**
     * A shared template, created once on the first readFrom, that tells the input stream which
     * struct type to decode for tag 0.
     */
    static UserId cache_tId;

    public ReportMobileUpdateResultReq() {
    }

    /**
     * The setters only assign and do no checks; a null sDeviceInfo set here is then skipped by
     * writeTo.
     */
    public void setDeviceInfo(String sDeviceInfo) {
        this.sDeviceInfo = sDeviceInfo;
    }

    public void setEvent(int iEvent) {
        this.iEvent = iEvent;
    }

    public void setRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }

    public void setTId(UserId tId) {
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
        // Equality covers exactly the four serialized fields.
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(iRuleId, t.iRuleId)
            && JceUtil.equals(iEvent, t.iEvent)
            && JceUtil.equals(sDeviceInfo, t.sDeviceInfo);
    }

    public int hashCode() {
        // hashCode combines the same four fields that equals compares, so equal requests hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iRuleId), JceUtil.hashCode(iEvent), JceUtil.hashCode(sDeviceInfo)});
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same UserId instance in
            // tId; the exception cannot occur because the class is Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null tId or sDeviceInfo is simply omitted, while the two ints are always written.
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(iRuleId, 1);
        os.write(iEvent, 2);
        if (sDeviceInfo != null) {
            os.write(sDeviceInfo, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        // The template is built lazily once and then reused by every later read on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks each tag as not required, so a stream that lacks a tag does not
        // fail the read.
        tId = (UserId) is.read(cache_tId, 0, false);
        iRuleId = is.read(iRuleId, 1, false);
        iEvent = is.read(iEvent, 2, false);
        // sDeviceInfo takes whatever readString returns, replacing the initial empty string.
        sDeviceInfo = is.readString(3, false);
    }

    /**
     * Writes each field with its name, in tag order, at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(iRuleId, "iRuleId");
        ds.display(iEvent, "iEvent");
        ds.display(sDeviceInfo, "sDeviceInfo");
    }

    /**
     * Writes only the values, in tag order; the boolean is true for every field except the last
     * one, sDeviceInfo.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(iRuleId, true);
        ds.displaySimple(iEvent, true);
        ds.displaySimple(sDeviceInfo, false);
    }
}
