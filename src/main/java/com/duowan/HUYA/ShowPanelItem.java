/*
 * A JCE struct of three ints and one string under tags 0 to 3. ShowPanel holds two of these and
 * decodes them through its own prototypes. writeTo skips the string when it is null, and readFrom
 * reads it back with readString.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ShowPanelItem extends JceStruct
        implements Cloneable {

    public int iGiftId;
    public int iShowType;
    public String sShowName;
    public int iScore;

    /**
     * sShowName starts as an empty string rather than null, so a new item always writes tag 2.
     */
    public ShowPanelItem() {
        iGiftId = 0;
        iShowType = 0;
        sShowName = "";
        iScore = 0;
        setIGiftId(iGiftId);
        setIShowType(iShowType);
        setSShowName(sShowName);
        setIScore(iScore);
    }

    public void setIGiftId(int i) {
        iGiftId = i;
    }

    public void setIShowType(int i) {
        iShowType = i;
    }

    public void setSShowName(String s) {
        sShowName = s;
    }

    public void setIScore(int i) {
        iScore = i;
    }

    /**
     * Compares all four fields after an exact class check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            ShowPanelItem showpanelitem = (ShowPanelItem) obj;
            return JceUtil.equals(iGiftId, showpanelitem.iGiftId) && JceUtil.equals(iShowType, showpanelitem.iShowType) && JceUtil.equals(sShowName, showpanelitem.sShowName) && JceUtil.equals(iScore, showpanelitem.iScore);
        }
    }

    /**
     * Always returns 0 after printing a stack trace, so all items share the same hash.
     */
    public int hashCode() {
        int i = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return i;
    }

    public Object clone() {
        Object obj = null;
        Object cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
        return cloned;
    }

    /**
     * The three ints are always written. Only sShowName can be missing from the output.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(iGiftId, 0);
        jceoutputstream.write(iShowType, 1);
        if (sShowName != null) {
            jceoutputstream.write(sShowName, 2);
        }
        jceoutputstream.write(iScore, 3);
    }

    /**
     * Tag 2 is read through readString, which takes no fallback argument, so the result replaces
     * sShowName even when the tag is absent. The int tags instead keep their current values.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setIGiftId(jceinputstream.read(iGiftId, 0, false));
        setIShowType(jceinputstream.read(iShowType, 1, false));
        setSShowName(jceinputstream.readString(2, false));
        setIScore(jceinputstream.read(iScore, 3, false));
    }

    /**
     * Debug dump of the four fields in tag order.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.display(iGiftId, "iGiftId");
        jceDisplayer.display(iShowType, "iShowType");
        jceDisplayer.display(sShowName, "sShowName");
        jceDisplayer.display(iScore, "iScore");
    }
}
