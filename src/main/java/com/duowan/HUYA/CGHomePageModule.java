/*
 * Describes one home-page module as a JCE struct: an int module type at tag 0 and a raw byte array
 * payload at tag 1. Unlike the other structs here it has no Parcel support, so it moves only
 * through writeTo and readFrom, which must keep the same tag numbers. equals and hashCode cover
 * both fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGHomePageModule extends JceStruct implements Cloneable {

    // Template array handed to JceInputStream when reading vData
    public static byte[] cacheVData = null;

    public void setIModuleType(int iModuleType) {
        this.iModuleType = iModuleType;
    }

    public int iModuleType = 0;

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    public byte[] vData = null;

    /**
     * A new module starts with iModuleType 0 and vData null.
     */
    public CGHomePageModule() {
        this.setIModuleType(this.iModuleType);
        this.setVData(this.vData);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // iModuleType is always written; vData is written only when non-null, and a zero-length
        // array is still written.
        jceoutputstream.write(this.iModuleType, 0);
        if (null != this.vData) {
            jceoutputstream.write(this.vData, 1);
        }
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.iModuleType, "iModuleType");
        jcedisplayer.display(this.vData, "vData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        if (CGHomePageModule.class != obj.getClass()) {
            return false;
        }

        CGHomePageModule jceutil = (CGHomePageModule) obj;
        // Both the type and the payload must match for equality.
        return (JceUtil.equals(iModuleType, jceutil.iModuleType))
                && (JceUtil.equals(vData, jceutil.vData));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        int[] hashCodes = {JceUtil.hashCode(iModuleType),
                JceUtil.hashCode(vData)};
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // Passes the current iModuleType as the default for the optional tag 0.
        this.setIModuleType(jceinputstream.read(this.iModuleType, 0, false));
        if (null == CGHomePageModule.cacheVData) {
            // A one-byte array holding 0 is enough as a template, because only its type tells the
            // stream to decode a byte array; it is built once and shared by all instances.
            CGHomePageModule.cacheVData = new byte[1];
            CGHomePageModule.cacheVData[0] = 0;
        }

        // Tag 1 is optional, like every tag this struct reads.
        this.setVData(jceinputstream.read(CGHomePageModule.cacheVData, 1, false));
    }

}
