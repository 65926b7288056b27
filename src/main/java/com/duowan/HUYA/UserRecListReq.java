/*
 * JCE struct UserRecListReq: iListType under tag 0, iPageNum under tag 1, sGameName under tag 2, vContext under tag 3.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Holds two ints, a game-name string and a raw byte array under tags 0 to 3. writeTo always writes
 * both ints but skips a null string or array. readFrom reads all four tags as optional, and the
 * ints fall back to their current values. equals, hashCode and the display methods walk the same
 * four fields in tag order.
 */
public final class UserRecListReq extends JceStruct implements Cloneable {
    public int iListType = 0;
    public int iPageNum = 0;
    public String sGameName = "";
    public byte[] vContext = null;
    /**
     * Byte-array prototype shared by all instances and made on the first readFrom; its one zero
     * byte only marks the type to decode.
     */
    static byte[] cache_vContext;

    public UserRecListReq() {
    }

    public int getIListType() {
        return iListType;
    }

    public int getIPageNum() {
        return iPageNum;
    }

    public String getSGameName() {
        return sGameName;
    }

    /**
     * Returns the field itself, so writing into the returned array changes this request.
     */
    public byte[] getVContext() {
        return vContext;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRecListReq t = (UserRecListReq) o;
        return JceUtil.equals(iListType, t.iListType)
            && JceUtil.equals(iPageNum, t.iPageNum)
            && JceUtil.equals(sGameName, t.sGameName)
            && JceUtil.equals(vContext, t.vContext);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iListType), JceUtil.hashCode(iPageNum), JceUtil.hashCode(sGameName), JceUtil.hashCode(vContext)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Primitive ints cannot be null, so tags 0 and 1 appear in every encoded request, even
        // when the value is 0.
        os.write(iListType, 0);
        os.write(iPageNum, 1);
        if (sGameName != null) {
            os.write(sGameName, 2);
        }
        if (vContext != null) {
            os.write(vContext, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        // The current field value is passed as the default, so a missing tag leaves it unchanged;
        // for example, iListType stays 0 on a fresh object.
        iListType = is.read(iListType, 0, false);
        iPageNum = is.read(iPageNum, 1, false);
        sGameName = is.readString(2, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[]{0};
        }
        vContext = is.read(cache_vContext, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iListType, "iListType");
        ds.display(iPageNum, "iPageNum");
        ds.display(sGameName, "sGameName");
        ds.display(vContext, "vContext");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iListType, true);
        ds.displaySimple(iPageNum, true);
        ds.displaySimple(sGameName, true);
        ds.displaySimple(vContext, false);
    }
}
