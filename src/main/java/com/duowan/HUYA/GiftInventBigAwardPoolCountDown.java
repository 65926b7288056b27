/*
 * Holds a status, a time string and a seconds count as JCE tags 0, 1 and 2, with no Parcelable
 * support. writeTo and readFrom walk the same tags in the same order. equals compares the same
 * three fields, while hashCode ignores them.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftInventBigAwardPoolCountDown extends JceStruct implements Cloneable {
    public int iStatus = 0;
    public String sOpenHourTime = "";
    public int iSeconds = 0;

    public GiftInventBigAwardPoolCountDown() {
        this.setIStatus(this.iStatus);
        this.setSOpenHourTime(this.sOpenHourTime);
        this.setISeconds(this.iSeconds);
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSOpenHourTime(String sOpenHourTime) {
        this.sOpenHourTime = sOpenHourTime;
    }

    public void setISeconds(int iSeconds) {
        this.iSeconds = iSeconds;
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || this.getClass() != myObj.getClass()) {
            return false;
        }
        GiftInventBigAwardPoolCountDown rhs = (GiftInventBigAwardPoolCountDown) myObj;
        return JceUtil.equals(this.iStatus, rhs.iStatus) && JceUtil.equals(this.sOpenHourTime, rhs.sOpenHourTime) && JceUtil.equals(this.iSeconds, rhs.iSeconds);
    }

    /**
     * Returns a constant 0 for every object and prints a stack trace on each call; equal objects
     * still share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            // The copy is shallow; its only reference field is an immutable String.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        // The string sits between two ints. When it is null, tag 1 is dropped and iSeconds still
        // goes out under tag 2, so readers must not assume the tags are consecutive.
        if (null != this.sOpenHourTime) {
            _os.write(this.sOpenHourTime, 1);
        }

        _os.write(this.iSeconds, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Reads in the same tag order as writeTo; missing int tags keep the current values.
        this.setIStatus(_is.read(this.iStatus, 0, false));
        this.setSOpenHourTime(_is.readString(1, false));
        this.setISeconds(_is.read(this.iSeconds, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sOpenHourTime, "sOpenHourTime");
        _ds.display(this.iSeconds, "iSeconds");
    }
}
