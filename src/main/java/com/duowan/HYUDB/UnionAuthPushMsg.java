/*
 * Holds a push message made of an integer version and an auth URL, and moves it through the Jce
 * tagged binary format. writeTo and readFrom use tag 0 for version and tag 1 for authUrl, and both
 * tags are read as required, so the two methods must keep the same tag numbers.
 */
package com.duowan.HYUDB;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UnionAuthPushMsg extends JceStruct implements Cloneable {

    public int version = 0;
    public String authUrl = "";

    /**
     * super.clone gives a shallow copy; because the class implements Cloneable the catch is not
     * reached, and only that catch could lead to the null return.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setAuthUrl(String s) {
        authUrl = s;
    }

    public void setVersion(int i) {
        version = i;
    }

    /**
     * Passes the field defaults, 0 and an empty string, through the setters, so a new instance
     * keeps those values.
     */
    public UnionAuthPushMsg() {
        setVersion(version);
        setAuthUrl(authUrl);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(version, 0);
        _os.write(authUrl, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(version, "version");
        _ds.display(authUrl, "authUrl");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setVersion(_is.read(version, 0, true));
        setAuthUrl(_is.readString(1, true));    }

    @Override
    public int hashCode() {
        try {throw new Exception("Need define key first!");}
        catch (Exception e) {e.printStackTrace();}
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        UnionAuthPushMsg t = (UnionAuthPushMsg) o;
        return ((JceUtil.equals(version, t.version))
                && (JceUtil.equals(authUrl, t.authUrl)));
    }

}
