/*
 * JCE struct ModifyUserNickRsp: sMsg under tag 0, sErrorMsg under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Two strings under tags 0 and 1, exposed through getMsg and getErrorMsg; writeTo and readFrom use
 * the same tag numbers.
 */
public final class ModifyUserNickRsp extends JceStruct implements Cloneable {
    public String sMsg = "";
    public String sErrorMsg = "";

    public ModifyUserNickRsp() {
    }

    public String getErrorMsg() {
        return sErrorMsg;
    }

    public String getMsg() {
        return sMsg;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ModifyUserNickRsp t = (ModifyUserNickRsp) o;
        // Equal only when both sMsg and sErrorMsg match.
        return JceUtil.equals(sMsg, t.sMsg)
            && JceUtil.equals(sErrorMsg, t.sErrorMsg);
    }

    public int hashCode() {
        // Hashes a and b of the two strings combine as 31*(31+a)+b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMsg), JceUtil.hashCode(sErrorMsg)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Each string is written only when non-null, so a null field leaves its tag out of the
        // output.
        if (sMsg != null) {
            os.write(sMsg, 0);
        }
        if (sErrorMsg != null) {
            os.write(sErrorMsg, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Both tags are optional and no default is passed, so each field takes whatever readString
        // returns for its tag.
        sMsg = is.readString(0, false);
        sErrorMsg = is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sMsg, "sMsg");
        ds.display(sErrorMsg, "sErrorMsg");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sMsg, true);
        // false after sErrorMsg ends the simple form without a trailing separator.
        ds.displaySimple(sErrorMsg, false);
    }
}
