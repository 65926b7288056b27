/*
 * Carries one third-party binding record: a uid, a bindState, unionId and openId strings, an
 * openType, a nickName and an avator string. writeTo and readFrom map these seven fields to JCE
 * tags 0 through 6 in declaration order, and display prints them under the same labels.
 * ThirdLoginBindListResp decodes lists of this type, passing one default instance as the element
 * template. Reading and writing must keep the same tag numbers, or fields will land in the wrong
 * slots on the other side.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ThirdBindInfo extends JceStruct  implements Cloneable{

    public ThirdBindInfo()
    {
        // Each call reassigns the field's own initializer value, so a new record starts with 0
        // numbers and empty strings.
        this.setUid(uid);
        this.setBindState(bindState);
        this.setUnionId(unionId);
        this.setOpenId(openId);
        this.setOpenType(openType);
        this.setNickName(nickName);
        this.setAvator(avator);
    }

    public long uid = 0L;

    public void setUid(long uid1) {
        this.uid = uid1;
    }

    public int bindState = 0;

    public void setBindState(int bindState1) {
        this.bindState = bindState1;
    }

    public String unionId = "";

    public void setUnionId(String unionId1) {
        this.unionId = unionId1;
    }

    public String openId = "";

    public void setOpenId(String openId1) {
        this.openId = openId1;
    }

    public int openType = 0;

    public void setOpenType(int openType1) {
        this.openType = openType1;
    }

    public String nickName = "";

    public void setNickName(String nickName1) {
        this.nickName = nickName1;
    }

    public String avator = "";

    public void setAvator(String avator1) {
        this.avator = avator1;
    }

    public boolean equals(Object myClass) {
        //如果传入的对象就是当前对象 则直接返回true
        if (this == myClass) {
            return true;
        }
        //如果传入的对象为null或者所属类不同 则返回false
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }

        ThirdBindInfo other = (ThirdBindInfo) myClass;
        // All seven fields take part, so two records that differ only in nickName or avator are
        // not equal.
        return (
                JceUtil.equals(this.uid, other.uid)
                        && JceUtil.equals(this.bindState, other.bindState)
                        && JceUtil.equals(this.unionId, other.unionId)
                        && JceUtil.equals(this.openId, other.openId)
                        && JceUtil.equals(this.openType, other.openType)
                        && JceUtil.equals(this.nickName, other.nickName)
                        && JceUtil.equals(this.avator, other.avator)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The numeric fields uid, bindState and openType are always written, and they read as 0
        // when unset.
        _os.write(this.uid, 0);
        _os.write(this.bindState, 1);
        // A null string is skipped, leaving its tag absent; readFrom treats every tag as optional,
        // so decoding still succeeds.
        if (this.unionId != null) {
            _os.write(this.unionId, 2);
        }
        if (null != this.openId) {
            _os.write(this.openId, 3);
        }
        _os.write(this.openType, 4);
        if (null != this.nickName) {
            _os.write(this.nickName, 5);
        }
        if (null != this.avator) {
            _os.write(this.avator, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current field value as its fallback, so an absent tag keeps
        // the value already held, which is 0 on a new record.
        this.setUid(_is.read(this.uid, 0, false));
        this.setBindState(_is.read(this.bindState, 1, false));
        this.setUnionId(_is.readString(2, false));
        this.setOpenId(_is.readString(3, false));
        this.setOpenType(_is.read(this.openType, 4, false));
        this.setNickName(_is.readString(5, false));
        this.setAvator(_is.readString(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints the fields in tag order, labelled with their field names, at the nesting depth
        // given by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.bindState, "bindState");
        _ds.display(this.unionId, "unionId");
        _ds.display(this.openId, "openId");
        _ds.display(this.openType, "openType");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avator, "avator");
    }
}
