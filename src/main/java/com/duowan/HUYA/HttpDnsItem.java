/*
 * JCE struct HttpDnsItem: lExpireTime under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One long field under tag 0.
 */
public final class HttpDnsItem extends JceStruct implements Cloneable {
    /**
     * Declared long, so writeTo and readFrom resolve to the long overloads of the stream methods.
     */
    public long lExpireTime = 0;

    public HttpDnsItem() {
    }

    public long getExpireTime() {
        return lExpireTime;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HttpDnsItem t = (HttpDnsItem) o;
        return JceUtil.equals(lExpireTime, t.lExpireTime);
    }

    public int hashCode() {
        // The long's JceUtil hash goes into a one-element array, so the result is 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lExpireTime)});
    }

    /**
     * The only field is a primitive, so the clone is fully independent. The catch cannot fire
     * while Cloneable is implemented.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Written even when it is 0; a primitive has no null case.
        os.write(lExpireTime, 0);
    }

    public void readFrom(JceInputStream is) {
        // The field's current value is the default if tag 0 is absent, so a value set before
        // readFrom is kept when the message lacks it.
        lExpireTime = is.read(lExpireTime, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lExpireTime, "lExpireTime");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(lExpireTime, false);
    }
}
