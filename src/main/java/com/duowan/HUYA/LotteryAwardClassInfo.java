/*
 * Describes one award class of a lottery as a JCE struct: a class number and type, logo, mini-logo
 * and name strings, a ticket count, the next class's name and ticket count, and up to three
 * LotteryAwardItem slots. The eleven fields use tags 0 to 10 in declaration order, in both writeTo
 * and readFrom. All three award slots have the same type but each has its own lazily created
 * static prototype, and the stream decodes every slot as LotteryAwardItem. equals compares every
 * field, and display prints them with their names.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryAwardClassInfo extends JceStruct
        implements Cloneable {
    // Prototypes handed to the stream so it knows which struct type to decode.
    static LotteryAwardItem defaultGreenBeanAward;
    static LotteryAwardItem defaultSpecialAward;
    static LotteryAwardItem defaultExtraAward;
    public int iClass = 0;

    public int iClassType = 0;

    public String sLogo = "";

    public String sMiniLogo = "";

    public String sName = "";

    public int iTicketNum = 0;

    public String sNextClassName = "";

    public int iNextClassTicketNum = 0;

    public LotteryAwardItem tGreenBeanAward = null;

    public LotteryAwardItem tSpecialAward = null;

    public LotteryAwardItem tExtraAward = null;

    /**
     * Passes the initial values through the setters: ints 0, strings empty and the three award
     * items null.
     */
    public LotteryAwardClassInfo() {
        setIClass(this.iClass);
        setIClassType(this.iClassType);
        setSLogo(this.sLogo);
        setSMiniLogo(this.sMiniLogo);
        setSName(this.sName);
        setITicketNum(this.iTicketNum);
        setSNextClassName(this.sNextClassName);
        setINextClassTicketNum(this.iNextClassTicketNum);
        setTGreenBeanAward(this.tGreenBeanAward);
        setTSpecialAward(this.tSpecialAward);
        setTExtraAward(this.tExtraAward);
    }

    public void setIClass(int iClass) {
        this.iClass = iClass;
    }

    public void setIClassType(int iClassType) {
        this.iClassType = iClassType;
    }

    public void setSLogo(String sLogo) {
        this.sLogo = sLogo;
    }

    public void setSMiniLogo(String sMiniLogo) {
        this.sMiniLogo = sMiniLogo;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setITicketNum(int iTicketNum) {
        this.iTicketNum = iTicketNum;
    }

    public void setSNextClassName(String sNextClassName) {
        this.sNextClassName = sNextClassName;
    }

    public void setINextClassTicketNum(int iNextClassTicketNum) {
        this.iNextClassTicketNum = iNextClassTicketNum;
    }

    public void setTGreenBeanAward(LotteryAwardItem tGreenBeanAward) {
        this.tGreenBeanAward = tGreenBeanAward;
    }

    public void setTSpecialAward(LotteryAwardItem tSpecialAward) {
        this.tSpecialAward = tSpecialAward;
    }

    public void setTExtraAward(LotteryAwardItem tExtraAward) {
        this.tExtraAward = tExtraAward;
    }

    /**
     * Requires all eleven fields to match through JceUtil.equals, including the nested award
     * items, which are compared by their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        LotteryAwardClassInfo info = (LotteryAwardClassInfo) o;
        return (JceUtil.equals(this.iClass, info.iClass)) && (JceUtil.equals(this.iClassType, info.iClassType)) && (JceUtil.equals(this.sLogo, info.sLogo)) && (JceUtil.equals(this.sMiniLogo, info.sMiniLogo)) && (JceUtil.equals(this.sName, info.sName)) && (JceUtil.equals(this.iTicketNum, info.iTicketNum)) && (JceUtil.equals(this.sNextClassName, info.sNextClassName)) && (JceUtil.equals(this.iNextClassTicketNum, info.iNextClassTicketNum)) && (JceUtil.equals(this.tGreenBeanAward, info.tGreenBeanAward)) && (JceUtil.equals(this.tSpecialAward, info.tSpecialAward)) && (JceUtil.equals(this.tExtraAward, info.tExtraAward));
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
     * Object.clone makes a shallow copy, so the three LotteryAwardItem references are shared with
     * the original.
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
     * Int fields (tags 0, 1, 5 and 7) are always written. Strings and award items are skipped when
     * null. For example, a class with sName set, sLogo null and only tGreenBeanAward present
     * writes tags 0, 1, 3, 4, 5, 6, 7 and 8. Tags 2, 9 and 10 are not written.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iClass, 0);
        stream.write(this.iClassType, 1);
        if (this.sLogo != null) {
            stream.write(this.sLogo, 2);
        }
        if (this.sMiniLogo != null) {
            stream.write(this.sMiniLogo, 3);
        }
        if (this.sName != null) {
            stream.write(this.sName, 4);
        }
        stream.write(this.iTicketNum, 5);
        if (this.sNextClassName != null) {
            stream.write(this.sNextClassName, 6);
        }
        stream.write(this.iNextClassTicketNum, 7);
        if (this.tGreenBeanAward != null) {
            stream.write(this.tGreenBeanAward, 8);
        }
        if (this.tSpecialAward != null) {
            stream.write(this.tSpecialAward, 9);
        }
        if (this.tExtraAward != null) {
            stream.write(this.tExtraAward, 10);
        }
    }

    /**
     * Reads tags in ascending order 0 to 10, the same order writeTo uses. Strings come from
     * readString, and ints fall back to their current value.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        setIClass(stream.read(this.iClass, 0, false));
        setIClassType(stream.read(this.iClassType, 1, false));
        setSLogo(stream.readString(2, false));
        setSMiniLogo(stream.readString(3, false));
        setSName(stream.readString(4, false));
        setITicketNum(stream.read(this.iTicketNum, 5, false));
        setSNextClassName(stream.readString(6, false));
        setINextClassTicketNum(stream.read(this.iNextClassTicketNum, 7, false));
        // Each award slot checks and creates its own prototype before its read, so tags 8, 9 and
        // 10 all decode as LotteryAwardItem.
        if (defaultGreenBeanAward == null) {
            defaultGreenBeanAward = new LotteryAwardItem();
        }
        setTGreenBeanAward((LotteryAwardItem) stream.read(defaultGreenBeanAward, 8, false));
        if (defaultSpecialAward == null) {
            defaultSpecialAward = new LotteryAwardItem();
        }
        setTSpecialAward((LotteryAwardItem) stream.read(defaultSpecialAward, 9, false));
        if (defaultExtraAward == null) {
            defaultExtraAward = new LotteryAwardItem();
        }
        setTExtraAward((LotteryAwardItem) stream.read(defaultExtraAward, 10, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iClass, "iClass");
        displayer.display(this.iClassType, "iClassType");
        displayer.display(this.sLogo, "sLogo");
        displayer.display(this.sMiniLogo, "sMiniLogo");
        displayer.display(this.sName, "sName");
        displayer.display(this.iTicketNum, "iTicketNum");
        displayer.display(this.sNextClassName, "sNextClassName");
        displayer.display(this.iNextClassTicketNum, "iNextClassTicketNum");
        displayer.display(this.tGreenBeanAward, "tGreenBeanAward");
        displayer.display(this.tSpecialAward, "tSpecialAward");
        displayer.display(this.tExtraAward, "tExtraAward");
    }
}
