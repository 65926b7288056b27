/*
 * Holds a resource URL at Jce tag 0 and an MD5 string at tag 1, and encodes both as Jce strings.
 * BannerResource nests this struct at its own tag 1, so the tag numbers here count only within
 * this struct.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BannerResourceBase extends JceStruct implements Cloneable {
    public String sMd5;
    public String sUrl;

    /**
     * Both strings start empty rather than null, so a fresh instance writes both tags.
     */
    public BannerResourceBase() {
        this.sUrl = "";
        this.sMd5 = "";
        setSUrl(this.sUrl);
        setSMd5(this.sMd5);
    }

    public void setSUrl(String str) {
        this.sUrl = str;
    }

    public void setSMd5(String str) {
        this.sMd5 = str;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BannerResourceBase bannerResourceBase = (BannerResourceBase) obj;
        // Equal only when both the URL and the MD5 string match under JceUtil.equals.
        if (JceUtil.equals(this.sUrl, bannerResourceBase.sUrl) && JceUtil.equals(this.sMd5, bannerResourceBase.sMd5)) {
            return z;
        }
        z = false;
        return z;
    }

    /**
     * Returns 0 for every instance after printing the caught exception's stack trace.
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped and its tag dropped, while an empty string is still written.
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 0);
        }
        if (this.sMd5 != null) {
            jceOutputStream.write(this.sMd5, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Both reads are optional and supply no fallback value, and they follow the same tag order
        // that writeTo uses.
        setSUrl(jceInputStream.readString(0, false));
        setSMd5(jceInputStream.readString(1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sMd5, "sMd5");
    }
}
