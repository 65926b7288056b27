/*
 * Pairs an integer product type with a long add time and encodes them as JCE tags 0 and 1, with
 * readFrom and writeTo keeping the same tags. It is not Parcelable, so it moves only through JCE
 * streams or as a field of another structure.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 首充赠送礼物信息
 */
public class CloudGameFirstChargeGiftInfo extends JceStruct
        implements Cloneable
{

    public int iProdType = 0;

    public long lAddTime = 0L;

    /**
     * Assigns the initializer values 0 and 0L through the setters, so a new instance starts with
     * both fields at zero.
     */
    public CloudGameFirstChargeGiftInfo() {
        this.setIProdType(this.iProdType);
        this.setLAddTime(this.lAddTime);
    }


    public void setIProdType(int iProdType) {
        this.iProdType = iProdType;
    }


    public void setLAddTime(long lAddTime) {
        this.lAddTime = lAddTime;
    }


    /**
     * When super.clone throws CloneNotSupportedException the exception is ignored and null is
     * returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }

        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(this.iProdType, "iProdType");
        _os.display(this.lAddTime, "lAddTime");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Requires the exact same class, so subclass instances are never equal to this one.
        if (CloudGameFirstChargeGiftInfo.class != o.getClass()) {
            return false;
        }

        CloudGameFirstChargeGiftInfo t = (CloudGameFirstChargeGiftInfo)o;

        // Both numbers must match, and && skips the add time check once the product types differ.
        return (
            JceUtil.equals(this.iProdType, t.iProdType) &&
            JceUtil.equals(this.lAddTime, t.lAddTime)
        );
    }


    public int hashCode() {
        // Combines the two field hashes in tag order as 31*(31+a)+b, so a = 1 and b = 4 give
        // 31*32+4 = 996.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iProdType), JceUtil.hashCode(this.lAddTime)});
    }


    public void readFrom(JceInputStream _is) {
        this.setIProdType(_is.read(this.iProdType, 0, false));
        this.setLAddTime(_is.read(this.lAddTime, 1, false));
    }


    public void writeTo(JceOutputStream _os) {
        // Both tags are always written, since neither primitive field can be null.
        _os.write(this.iProdType, 0);
        _os.write(this.lAddTime, 1);
    }
}
