/*
 * JCE struct LiveAppUAEx: sImei under tag 0, sDeviceId under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Two string fields, each written only when non-null, plus setters for both.
 */
public final class LiveAppUAEx extends JceStruct implements Cloneable {
    public String sImei = "";
    public String sDeviceId = "";

    public LiveAppUAEx() {
    }

    /**
     * Accepts null, which makes writeTo drop tag 1 from the output.
     */
    public void setDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    /**
     * Null is accepted here too, and it then removes tag 0 from the encoded form.
     */
    public void setImei(String sImei) {
        this.sImei = sImei;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveAppUAEx t = (LiveAppUAEx) o;
        // Both strings must match under JceUtil.equals, after the exact-class check.
        return JceUtil.equals(sImei, t.sImei)
            && JceUtil.equals(sDeviceId, t.sDeviceId);
    }

    public int hashCode() {
        // Arrays.hashCode over the two field hashes a and b gives 961 + 31a + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sImei), JceUtil.hashCode(sDeviceId)});
    }

    /**
     * Shallow copy of two immutable String references, so values reassigned through the setters on
     * one object do not reach the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A field is emitted only when it is non-null. The tag order matches readFrom.
     */
    public void writeTo(JceOutputStream os) {
        if (sImei != null) {
            os.write(sImei, 0);
        }
        if (sDeviceId != null) {
            os.write(sDeviceId, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // readString gets no default, so both fields are overwritten by what the stream yields
        // instead of keeping values set earlier through the setters.
        sImei = is.readString(0, false);
        sDeviceId = is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sImei, "sImei");
        ds.display(sDeviceId, "sDeviceId");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sImei, true);
        // sImei takes true, and the last field, sDeviceId, takes false.
        ds.displaySimple(sDeviceId, false);
    }
}
