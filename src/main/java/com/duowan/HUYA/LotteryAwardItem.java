/*
 * Describes one prize as a flat JCE struct: a name, a logo, a count of winning users, a
 * description and an award count, under tags 0 to 4. It has no nested structs, so readFrom needs
 * no prototypes. writeTo skips null strings but always writes both ints. equals compares all five
 * fields. LotteryAwardClassInfo embeds this type three times as award slots.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryAwardItem extends JceStruct
        implements Cloneable {
    public String sAwardName = "";

    public String sAwardLogo = "";

    public int iAwardUserNum = 0;

    public String sAwardDesc = "";

    public int iAwardNum = 0;

    /**
     * Passes the initializer values through the setters, so the strings start empty and both
     * counts start at 0.
     */
    public LotteryAwardItem() {
        setSAwardName(this.sAwardName);
        setSAwardLogo(this.sAwardLogo);
        setIAwardUserNum(this.iAwardUserNum);
        setSAwardDesc(this.sAwardDesc);
        setIAwardNum(this.iAwardNum);
    }

    public void setSAwardName(String sAwardName) {
        this.sAwardName = sAwardName;
    }

    public void setSAwardLogo(String sAwardLogo) {
        this.sAwardLogo = sAwardLogo;
    }

    public void setIAwardUserNum(int iAwardUserNum) {
        this.iAwardUserNum = iAwardUserNum;
    }

    public void setSAwardDesc(String sAwardDesc) {
        this.sAwardDesc = sAwardDesc;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    /**
     * Matches only when all five fields are equal through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        LotteryAwardItem item = (LotteryAwardItem) o;
        return (JceUtil.equals(this.sAwardName, item.sAwardName)) && (JceUtil.equals(this.sAwardLogo, item.sAwardLogo)) && (JceUtil.equals(this.iAwardUserNum, item.iAwardUserNum)) && (JceUtil.equals(this.sAwardDesc, item.sAwardDesc)) && (JceUtil.equals(this.iAwardNum, item.iAwardNum));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy. Every field is an int or an immutable String, so changing
     * a field on the clone never changes the original.
     */
    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return copy;
    }

    /**
     * Tags 2 and 4 are always written. Tags 0, 1 and 3 appear only when their string is non-null,
     * so an item with a null description writes tags 0, 1, 2 and 4.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.sAwardName != null) {
            stream.write(this.sAwardName, 0);
        }
        if (this.sAwardLogo != null) {
            stream.write(this.sAwardLogo, 1);
        }
        stream.write(this.iAwardUserNum, 2);
        if (this.sAwardDesc != null) {
            stream.write(this.sAwardDesc, 3);
        }
        stream.write(this.iAwardNum, 4);
    }

    /**
     * Reads the same tags in the same order as writeTo. Strings are read without a fallback, and
     * the two counts fall back to their current values when their tag is absent.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        setSAwardName(stream.readString(0, false));
        setSAwardLogo(stream.readString(1, false));
        setIAwardUserNum(stream.read(this.iAwardUserNum, 2, false));
        setSAwardDesc(stream.readString(3, false));
        setIAwardNum(stream.read(this.iAwardNum, 4, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sAwardName, "sAwardName");
        displayer.display(this.sAwardLogo, "sAwardLogo");
        displayer.display(this.iAwardUserNum, "iAwardUserNum");
        displayer.display(this.sAwardDesc, "sAwardDesc");
        displayer.display(this.iAwardNum, "iAwardNum");
    }
}
