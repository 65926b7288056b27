/*
 * Holds a list of MGGUUserInfo join requests, a toast text and an int type, and moves them through
 * Jce streams. writeTo writes the list at tag 0 and sToast at tag 1 only when they are not null,
 * and always writes iType at tag 2. readFrom reads the same tags as optional. To decode the list,
 * it builds a shared template list once, holding one MGGUUserInfo that tells the stream the
 * element type.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

// <p>
// 申请列表</p> 
public final class MGGURequestJoinListStatus extends JceStruct implements Cloneable {

    /**
     * Create a new MGGURequestJoinListStatus.
     */
    public MGGURequestJoinListStatus() {
        // Defaults are a null list, an empty toast and type zero.
        this.setVUserList(vUserList);
        this.setSToast(sToast);
        this.setIType(iType);
    }

    /**
     * <p>
     * 申请列表</p> 
     */
    public ArrayList<MGGUUserInfo> vUserList = null;

    public void setVUserList(ArrayList<MGGUUserInfo> value) {
        vUserList = value;
    }

    /**
     * <p>
     * 需要提示什么内容</p> 
     */
    public String sToast = "";

    public void setSToast(String value) {
        sToast = value;
    }

    /**
     * <p>
     * 申请类型</p> 
     */
    public int iType = 0;

    public void setIType(int value) {
        iType = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        MGGURequestJoinListStatus t = (MGGURequestJoinListStatus) o;
        // Compares the list, the toast and the type.
        return (
                JceUtil.equals(this.vUserList, t.vUserList)
                && JceUtil.equals(this.sToast, t.sToast)
                && JceUtil.equals(this.iType, t.iType)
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
        if (null != this.vUserList) {
            _os.write(vUserList, 0);
        }
        if (null != this.sToast) {
            _os.write(sToast, 1);
        }
        // iType is a primitive and is written even when it is zero.
        _os.write(iType, 2);
    }

    static ArrayList<MGGUUserInfo> vUserListDefault;

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is static and built on the first read; its one element only supplies the
        // element type for tag 0 and is shared by all instances.
        if (vUserListDefault == null) {
            vUserListDefault = new ArrayList<MGGUUserInfo>();
            MGGUUserInfo tmpVUserList = new MGGUUserInfo();
            vUserListDefault.add(tmpVUserList);
        }
        // The decoded list is cast back to an ArrayList of MGGUUserInfo with no element check
        // here.
        this.setVUserList((ArrayList<MGGUUserInfo>) _is.read(vUserListDefault, 0, false));
        this.setSToast(_is.readString(1, false));
        // iType keeps its current value if tag 2 is absent.
        this.setIType(_is.read(iType, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vUserList, "vUserList");
        _ds.display(sToast, "sToast");
        _ds.display(iType, "iType");
    }
}
