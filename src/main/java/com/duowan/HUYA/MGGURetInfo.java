/*
 * Carries an int code and a description string and encodes them in Jce tagged form, with code at
 * tag 0 and des at tag 1. readFrom reads them back in the same order and display prints them.
 * MGGURequestJoinMaiRsp embeds this type as its tRet field.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MGGURetInfo extends JceStruct implements Cloneable {

    public int code = 0;
    /**
     * Starts as an empty string, not null, so writeTo sends tag 1 unless a caller sets des to
     * null.
     */
    public String des = "";

    public MGGURetInfo() {
        setCode(code);
        setDes(des);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDes(String des) {
        this.des = des;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        MGGURetInfo info = (MGGURetInfo) other;
        return (JceUtil.equals(code, info.code) && JceUtil.equals(des, info.des));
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            // it's impossible.
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(code, 0);
        if (null != des) {
            _os.write(des, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setCode(_is.read(code, 0, false));
        // Strings are read with readString, not through a template object, so this class needs no
        // static cache.
        setDes(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(des, "des");
    }
}
