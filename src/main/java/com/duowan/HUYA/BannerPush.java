/*
 * Holds pushed banner state: a has-banner flag, presenter and show names, an avatar URL, three
 * long ids and a template type, encoded as Jce tags 0 through 7 in that order. writeTo and
 * readFrom must agree on every tag number and type, and the reader treats every tag as optional.
 * The strings start as empty strings rather than null, so a freshly built instance writes all
 * eight tags.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BannerPush extends JceStruct implements Cloneable {
    public String sAvatarUrl;
    public String sPresenterName;
    public String sShowName;
    /**
     * The numeric fields get their zero defaults here, before the constructor body runs; the
     * strings are set to empty there.
     */
    public int iHasBanner = 0;
    public long lTid = 0;
    public long lSid = 0;
    public long lPid = 0;
    public int itempletType = 0;

    public BannerPush() {
        this.sPresenterName = "";
        this.sShowName = "";
        this.sAvatarUrl = "";
        setIHasBanner(this.iHasBanner);
        setSPresenterName(this.sPresenterName);
        setSShowName(this.sShowName);
        setSAvatarUrl(this.sAvatarUrl);
        setLTid(this.lTid);
        setLSid(this.lSid);
        setLPid(this.lPid);
        setItempletType(this.itempletType);
    }

    public void setIHasBanner(int i) {
        this.iHasBanner = i;
    }

    public void setSPresenterName(String str) {
        this.sPresenterName = str;
    }

    public void setSShowName(String str) {
        this.sShowName = str;
    }

    public void setSAvatarUrl(String str) {
        this.sAvatarUrl = str;
    }

    public void setLTid(long j) {
        this.lTid = j;
    }

    public void setLSid(long j) {
        this.lSid = j;
    }

    public void setLPid(long j) {
        this.lPid = j;
    }

    public void setItempletType(int i) {
        this.itempletType = i;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BannerPush bannerPush = (BannerPush) obj;
        // All eight fields take part, compared with JceUtil.equals in tag order, and the first
        // mismatch ends the check.
        if (JceUtil.equals(this.iHasBanner, bannerPush.iHasBanner) && JceUtil.equals(this.sPresenterName, bannerPush.sPresenterName) && JceUtil.equals(this.sShowName, bannerPush.sShowName) && JceUtil.equals(this.sAvatarUrl, bannerPush.sAvatarUrl) && JceUtil.equals(this.lTid, bannerPush.lTid) && JceUtil.equals(this.lSid, bannerPush.lSid) && JceUtil.equals(this.lPid, bannerPush.lPid) && JceUtil.equals(this.itempletType, bannerPush.itempletType)) {
            return z;
        }
        z = false;
        return z;
    }

    public int hashCode() {
        try {
            // Returns 0 for every instance after printing the caught exception's stack trace;
            // because equals compares fields, equal objects still share a hash code.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iHasBanner, 0);
        // A null string is skipped, so its tag is left out of the stream; the numeric fields are
        // written every time, zero included.
        if (this.sPresenterName != null) {
            jceOutputStream.write(this.sPresenterName, 1);
        }
        if (this.sShowName != null) {
            jceOutputStream.write(this.sShowName, 2);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 3);
        }
        jceOutputStream.write(this.lTid, 4);
        jceOutputStream.write(this.lSid, 5);
        jceOutputStream.write(this.lPid, 6);
        jceOutputStream.write(this.itempletType, 7);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setIHasBanner(jceInputStream.read(this.iHasBanner, 0, false));
        // Unlike the numeric reads, the string reads pass no current value to fall back on.
        setSPresenterName(jceInputStream.readString(1, false));
        setSShowName(jceInputStream.readString(2, false));
        setSAvatarUrl(jceInputStream.readString(3, false));
        // The long ids pass their current values as the fallback, so on a fresh instance a missing
        // tag 4, 5 or 6 leaves 0.
        setLTid(jceInputStream.read(this.lTid, 4, false));
        setLSid(jceInputStream.read(this.lSid, 5, false));
        setLPid(jceInputStream.read(this.lPid, 6, false));
        setItempletType(jceInputStream.read(this.itempletType, 7, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        // Output follows tag order 0 to 7, with each value printed under its field name.
        jceDisplayer.display(this.iHasBanner, "iHasBanner");
        jceDisplayer.display(this.sPresenterName, "sPresenterName");
        jceDisplayer.display(this.sShowName, "sShowName");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.itempletType, "itempletType");
    }
}
