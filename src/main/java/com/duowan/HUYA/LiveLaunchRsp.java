/*
 * JCE struct LiveLaunchRsp: sGuid under tag 0, sClientIp under tag 1, vProxyList under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds two strings and a list of proxy entries as JCE tags 0, 1 and 2, exposed through read-only
 * getters. writeTo emits only the non-null fields, and readFrom replaces all three, using a static
 * one-element list shared across instances as the element-type template for the proxy list.
 */
public final class LiveLaunchRsp extends JceStruct implements Cloneable {
    public String sGuid = "";
    public String sClientIp = "";
    public ArrayList<LiveProxyValue> vProxyList = null;
    /**
     * Built on the first readFrom with a single default LiveProxyValue; the stream uses that
     * element to learn what to construct for each entry of tag 2.
     */
    static ArrayList<LiveProxyValue> cache_vProxyList;

    public LiveLaunchRsp() {
    }

    /**
     * Returns the list held by this object rather than a copy, so changes made through it alter
     * this response.
     */
    public ArrayList<LiveProxyValue> getProxyList() {
        return vProxyList;
    }

    public String getSClientIp() {
        return sClientIp;
    }

    public String getSGuid() {
        return sGuid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveLaunchRsp t = (LiveLaunchRsp) o;
        return JceUtil.equals(sGuid, t.sGuid)
            && JceUtil.equals(sClientIp, t.sClientIp)
            && JceUtil.equals(vProxyList, t.vProxyList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sGuid), JceUtil.hashCode(sClientIp), JceUtil.hashCode(vProxyList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached because the class implements Cloneable; the shallow copy shares
            // vProxyList with the original.
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // The strings start empty but are public and can be reassigned to null, hence the checks;
        // a null field is simply omitted.
        if (sGuid != null) {
            os.write(sGuid, 0);
        }
        if (sClientIp != null) {
            os.write(sClientIp, 1);
        }
        if (vProxyList != null) {
            os.write(vProxyList, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        sGuid = is.readString(0, false);
        sClientIp = is.readString(1, false);
        if (cache_vProxyList == null) {
            cache_vProxyList = new ArrayList<LiveProxyValue>();
            cache_vProxyList.add(new LiveProxyValue());
        }
        vProxyList = (ArrayList<LiveProxyValue>) is.read(cache_vProxyList, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sGuid, "sGuid");
        ds.display(sClientIp, "sClientIp");
        ds.display(vProxyList, "vProxyList");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sGuid, true);
        ds.displaySimple(sClientIp, true);
        ds.displaySimple(vProxyList, false);
    }
}
