/*
 * A serializable response struct of three ints and two strings, encoded with the Jce stream
 * library at tags 0 to 4 in declaration order. readFrom and writeTo share that tag layout, plain
 * getters and setters expose the fields, and equals compares all five fields through JceUtil.
 */
package com.dallevex.mtp.hyhotfix.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetDynamicConfigHotFixUpdateInfoRsp extends JceStruct implements Cloneable {

    public int iIsUpdate = 0;
    public java.lang.String sAppUrl = "";
    public java.lang.String sFileMd5 = "";
    public int iRuleId = 0;
    public int iRollBack = 0;

    /**
     * Re-applies the declared field defaults through the setters, leaving every field as it was
     * initialized.
     */
    public GetDynamicConfigHotFixUpdateInfoRsp() {
        setIIsUpdate(iIsUpdate);
        setSAppUrl(sAppUrl);
        setSFileMd5(sFileMd5);
        setIRuleId(iRuleId);
        setIRollBack(iRollBack);
    }

    public int getIIsUpdate() {
        return iIsUpdate;
    }

    public int getIRollBack() {
        return iRollBack;
    }

    public int getIRuleId() {
        return iRuleId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public java.lang.String getSAppUrl() {
        return sAppUrl;
    }

    public void display(java.lang.StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iIsUpdate, "iIsUpdate");
        _os.display(this.sAppUrl, "sAppUrl");
        _os.display(this.sFileMd5, "sFileMd5");
        _os.display(this.iRuleId, "iRuleId");
        _os.display(this.iRollBack, "iRollBack");
    }

    public java.lang.String getSFileMd5() {
        return sFileMd5;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetDynamicConfigHotFixUpdateInfoRsp.class != o.getClass()) {
            return false;
        }

        GetDynamicConfigHotFixUpdateInfoRsp t = (GetDynamicConfigHotFixUpdateInfoRsp) o;
        return (JceUtil.equals(this.iIsUpdate, t.iIsUpdate))
                && (JceUtil.equals(this.sAppUrl, t.sAppUrl))
                && (JceUtil.equals(this.sFileMd5, t.sFileMd5))
                && (JceUtil.equals(this.iRuleId, t.iRuleId))
                && (JceUtil.equals(this.iRollBack, t.iRollBack));
    }

    public void setIIsUpdate(int iIsUpdate) {
        this.iIsUpdate = iIsUpdate;
    }

    public void setIRollBack(int iRollBack) {
        this.iRollBack = iRollBack;
    }

    public void setIRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }

    public int hashCode() {
        int __result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return __result;
    }

    public void setSAppUrl(java.lang.String sAppUrl) {
        this.sAppUrl = sAppUrl;
    }

    public void setSFileMd5(java.lang.String sFileMd5) {
        this.sFileMd5 = sFileMd5;
    }

    /**
     * Every tag is read as optional; for each int field the current value is passed as the read's
     * default argument, so on a fresh instance that argument is 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setIIsUpdate(_is.read(iIsUpdate, 0, false));
        // The strings are read without any default argument, unlike the ints around them.
        this.setSAppUrl(_is.readString(1, false));
        this.setSFileMd5(_is.readString(2, false));
        this.setIRuleId(_is.read(iRuleId, 3, false));
        this.setIRollBack(_is.read(iRollBack, 4, false));
    }

    /**
     * The three ints are always written, while a null string is left out; readFrom accepts either
     * case because all five tags are optional there.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsUpdate, 0);
        // For example, a response with sAppUrl null and iRuleId 5 writes tags 0, 2, 3 and 4, with
        // 5 at tag 3.
        if (null != this.sAppUrl) {
            _os.write(this.sAppUrl, 1);
        }
        if (null != this.sFileMd5) {
            _os.write(this.sFileMd5, 2);
        }
        _os.write(this.iRuleId, 3);
        _os.write(this.iRollBack, 4);
    }

}
