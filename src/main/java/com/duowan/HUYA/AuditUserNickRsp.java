/*
 * JCE struct AuditUserNickRsp: iResult under tag 0, sMessage under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The getters expose the result and message, typically after readFrom has filled them.
 */
public final class AuditUserNickRsp extends JceStruct implements Cloneable {
    public int iResult = 0;
    /**
     * Defaults to empty; a null value is not written.
     */
    public String sMessage = "";

    public AuditUserNickRsp() {
    }

    public String getMessage() {
        return sMessage;
    }

    public int getResult() {
        return iResult;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuditUserNickRsp t = (AuditUserNickRsp) o;
        // Compares both fields, the same pair used by hashCode, so equal objects hash alike.
        return JceUtil.equals(iResult, t.iResult)
            && JceUtil.equals(sMessage, t.sMessage);
    }

    public int hashCode() {
        // Combines the two field hashes as 31*(31+a)+b, so hashes 0 and 7 give 961+7 = 968.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iResult), JceUtil.hashCode(sMessage)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Written unconditionally, including when 0.
        os.write(iResult, 0);
        if (sMessage != null) {
            os.write(sMessage, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // The current iResult is passed with false, so a missing tag 0 does not fail the read.
        iResult = is.read(iResult, 0, false);
        // Tag 1 is optional as well.
        sMessage = is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iResult, "iResult");
        ds.display(sMessage, "sMessage");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // iResult gets true and sMessage, the last field, gets false.
        ds.displaySimple(iResult, true);
        ds.displaySimple(sMessage, false);
    }
}
