/*
 * Request for a user's third-party login bindings, holding a CommonRequestHeader, a LoginStateData
 * and a uid. writeTo puts them under tags 0, 1 and 2, skipping either struct when it is null.
 * readFrom reads all three back as optional. Two static template instances are created on the
 * first decode and shared by all instances; they tell the stream which struct types to build for
 * tags 0 and 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取第三方登录绑定列表的请求
 */
public final class ThirdLoginBindListReq extends JceStruct  implements Cloneable{

    public ThirdLoginBindListReq()
    {
        // Reassigns the declared defaults, so both structs start null and uid starts at 0.
        this.setCommonRequestHeader(commonRequestHeader);
        this.setLoginStateData(loginStateData);
        this.setUid(uid);
    }

    public CommonRequestHeader commonRequestHeader = null;

    public void setCommonRequestHeader(CommonRequestHeader commonRequestHeader1) {
        this.commonRequestHeader = commonRequestHeader1;
    }

    public LoginStateData loginStateData = null;

    public void setLoginStateData(LoginStateData loginStateData1) {
        this.loginStateData = loginStateData1;
    }

    public long uid = 0;

    public void setUid(long uid1) {
        this.uid = uid1;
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

        ThirdLoginBindListReq other = (ThirdLoginBindListReq) myClass;
        return (
                JceUtil.equals(this.commonRequestHeader, other.commonRequestHeader)
                        && JceUtil.equals(this.loginStateData, other.loginStateData)
                        && JceUtil.equals(this.uid, other.uid)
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
        // Null structs are omitted, so a request sent without a header or login state simply lacks
        // that tag.
        if (null != this.commonRequestHeader) {
            _os.write(this.commonRequestHeader, 0);
        }
        if (null != this.loginStateData) {
            _os.write(this.loginStateData, 1);
        }
        // uid is a primitive and is always written, as 0 when it was never set.
        _os.write(this.uid, 2);
    }

    /**
     * These two templates are shared by every instance and filled in lazily by readFrom; each
     * request decode reuses them rather than creating its own.
     */
    static CommonRequestHeader defaultCommonRequestHeader;
    static LoginStateData defaultLoginStateData;
    public void readFrom(JceInputStream _is) {
        if (defaultCommonRequestHeader == null) {
            defaultCommonRequestHeader = new CommonRequestHeader();
        }
        // false means tag 0 may be absent; the cast assumes the stream builds the same type as the
        // template passed in.
        this.setCommonRequestHeader((CommonRequestHeader) _is.read(defaultCommonRequestHeader, 0, false));
        if (defaultLoginStateData == null) {
            defaultLoginStateData = new LoginStateData();
        }
        this.setLoginStateData((LoginStateData) _is.read(defaultLoginStateData, 1, false));
        // The current uid is the fallback if tag 2 is missing.
        this.setUid(_is.read(this.uid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonRequestHeader, "commonRequestHeader");
        _ds.display(this.loginStateData, "loginStateData");
        _ds.display(this.uid, "uid");
    }
}
