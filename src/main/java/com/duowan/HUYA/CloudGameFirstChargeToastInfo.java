/*
 * Holds a title and a description string as JCE tags 0 and 1, with equality, hashing and debug
 * display over both, and is not Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameFirstChargeToastInfo extends JceStruct implements Cloneable {

    public String sTitle = "";
    public String sDesc = "";

    /**
     * Routes the empty-string initializers through the setters, so both fields start as empty
     * strings rather than null.
     */
    public CloudGameFirstChargeToastInfo() {
        setSTitle(sTitle);
        setSDesc(sDesc);
    }


    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }


    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }


    /**
     * A CloneNotSupportedException is caught and discarded, so the method then returns null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }


    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sDesc, "sDesc");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && CloudGameFirstChargeToastInfo.class == o.getClass()) {
            CloudGameFirstChargeToastInfo other = (CloudGameFirstChargeToastInfo) o;
            // Yields true only when both title and description match; a title mismatch returns
            // false without comparing descriptions.
            return (
                !JceUtil.equals(this.sTitle, other.sTitle)
                    ? false
                    : !JceUtil.equals(this.sDesc, other.sDesc)
                    ? false
                    : true
            );
        } else {
            return false;
        }
    }


    public int hashCode() {
        // Title hash first and description hash second; with hashes a and b the result is
        // 31*(31+a)+b, so the order of the two entries matters.
        int[] hashes = new int[]{
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sDesc)
        };
        return Arrays.hashCode(hashes);
    }


    public void readFrom(JceInputStream stream) {
        // Neither read passes a fallback value, so each field takes whatever readString yields for
        // its tag, replacing the empty-string initializer.
        this.setSTitle(stream.readString(0, false));
        this.setSDesc(stream.readString(1, false));
    }


    public void writeTo(JceOutputStream stream) {
        // A null string is skipped, so its tag is absent from the output rather than encoded as
        // empty.
        if (this.sTitle != null) {
            stream.write(this.sTitle, 0);
        }

        if (this.sDesc != null) {
            stream.write(this.sDesc, 1);
        }

    }

}
