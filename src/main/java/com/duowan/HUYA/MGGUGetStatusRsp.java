/*
 * Holds the reply to a status request: a result code, a description and a nested MGGUStatusNotice.
 * writeTo always writes code at tag 0, and writes des and tStatus at tags 1 and 2 only when they
 * are set. readFrom reads all three tags as optional. On first use it builds a shared
 * MGGUStatusNotice template so the stream knows which struct to decode at tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MGGUGetStatusRsp extends JceStruct implements Cloneable {

    /**
     * Create a new MGGUGetStatusRsp.
     */
    public MGGUGetStatusRsp() {
        // Defaults are code zero, des empty and tStatus null.
        this.setCode(code);
        this.setDes(des);
        this.setTStatus(tStatus);
    }

    /**
     * <p>
     * 结果码</p> 
     */
    public int code = 0;

    public void setCode(int value) {
        code = value;
    }

    /**
     * <p>
     * 错误描述</p> 
     */
    public String des = "";

    public void setDes(String value) {
        des = value;
    }

    /**
     * <p>
     * 状态信息</p> 
     */
    public MGGUStatusNotice tStatus = null;

    public void setTStatus(MGGUStatusNotice value) {
        tStatus = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        MGGUGetStatusRsp t = (MGGUGetStatusRsp) o;
        return (
                JceUtil.equals(this.code, t.code)
                && JceUtil.equals(this.des, t.des)
                && JceUtil.equals(this.tStatus, t.tStatus)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // code is a primitive, so tag 0 is written even when it is zero.
        _os.write(code, 0);
        if (null != this.des) {
            _os.write(des, 1);
        }
        if (null != this.tStatus) {
            _os.write(tStatus, 2);
        }
    }

    static MGGUStatusNotice tStatusDefault;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setCode(_is.read(code, 0, false));
        // des is overwritten by the readString result instead of using its current value as a
        // fallback.
        this.setDes(_is.readString(1, false));
        if (tStatusDefault == null) {
            tStatusDefault = new MGGUStatusNotice();
        }
        // The decoded struct is cast back to MGGUStatusNotice before it is stored.
        this.setTStatus((MGGUStatusNotice) _is.read(tStatusDefault, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(des, "des");
        _ds.display(tStatus, "tStatus");
    }
}
