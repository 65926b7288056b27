/*
 * Holds a list of BannerResource entries as a JCE struct, encoded under tag 0. readFrom decodes
 * that list using a one-element prototype list kept in a static field. writeTo emits the list only
 * when it is non-null, and display renders it for debugging.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Banner资源信息列表返回
 */
public final class BannerResourceListRsp extends JceStruct implements Cloneable {

    /**
     * Prototype list shared by all instances; its single BannerResource element tells the decoder
     * what element type to build. It is filled lazily on the first readFrom call and reused after
     * that.
     */
    static ArrayList<BannerResource> bannerResourceTemplate;

    // Banner资源信息列表
    public ArrayList<BannerResource> vBannerRsrc = null;

    public BannerResourceListRsp() {
        setVBannerRsrc(this.vBannerRsrc);
    }

    public void setVBannerRsrc(ArrayList<BannerResource> vBannerRsrc) {
        this.vBannerRsrc = vBannerRsrc;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BannerResourceListRsp bannerResourceListRsp = (BannerResourceListRsp) o;
        return JceUtil.equals(this.vBannerRsrc, bannerResourceListRsp.vBannerRsrc);
    }

    public int hashCode() {
        // Ignores the field entirely: it always prints a stack trace and returns 0, so every
        // instance gets the same hash.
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
        // A null list is skipped, so tag 0 is absent from the encoded bytes.
        if (this.vBannerRsrc != null) {
            jceOutputStream.write(this.vBannerRsrc, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (bannerResourceTemplate == null) {
            bannerResourceTemplate = new ArrayList<BannerResource>();
            bannerResourceTemplate.add(new BannerResource());
        }
        // Read with required set to false, so a missing tag 0 does not stop the decode.
        setVBannerRsrc((ArrayList<BannerResource>) jceInputStream.read(bannerResourceTemplate, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.vBannerRsrc, "vBannerRsrc");
    }
}
