/*
 * Pairs a long banner id at Jce tag 0 with a nested BannerResourceBase at tag 1. The nested struct
 * is read against a static prototype that is created on first use and shared by every later
 * readFrom call.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BannerResource extends JceStruct implements Cloneable {
    /**
     * Prototype passed to JceInputStream so the reader knows which struct type to decode at tag 1.
     */
    static BannerResourceBase defaultBase;
    public long lBannerId;
    public BannerResourceBase tBase;

    public BannerResource() {
        this.lBannerId = 0;
        this.tBase = null;
        setLBannerId(this.lBannerId);
        setTBase(this.tBase);
    }

    public void setLBannerId(long j) {
        this.lBannerId = j;
    }

    public void setTBase(BannerResourceBase bannerResourceBase) {
        this.tBase = bannerResourceBase;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BannerResource bannerResource = (BannerResource) obj;
        // The nested base is compared with JceUtil.equals, so the result depends on
        // BannerResourceBase.equals, which compares its URL and MD5 strings.
        if (JceUtil.equals(this.lBannerId, bannerResource.lBannerId) && JceUtil.equals(this.tBase, bannerResource.tBase)) {
            return z;
        }
        z = false;
        return z;
    }

    /**
     * Gives 0 for every instance after printing a stack trace, which stays consistent with the
     * field-based equals.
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
        jceOutputStream.write(this.lBannerId, 0);
        // A null base is left out, so tag 1 is absent and the encoding holds only the id.
        if (this.tBase != null) {
            jceOutputStream.write(this.tBase, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The id read passes the current value as its fallback, which is 0 on a fresh instance
        // when tag 0 is missing.
        setLBannerId(jceInputStream.read(this.lBannerId, 0, false));
        if (defaultBase == null) {
            defaultBase = new BannerResourceBase();
        }
        setTBase((BannerResourceBase) jceInputStream.read(defaultBase, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lBannerId, "lBannerId");
        jceDisplayer.display(this.tBase, "tBase");
    }
}
