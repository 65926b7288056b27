/*
 * Request to remove a third-party login binding, holding a CommonRequestHeader, a LoginStateData
 * and an UnBindInfo. writeTo encodes them under tags 0, 1 and 2, omitting any null field. readFrom
 * reads each tag as optional, using static templates that are built on the first decode and shared
 * by all instances. Its first two tags use the same types as the bind and list requests; only tag
 * 2 carries UnBindInfo instead.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 解除第三方登录账号绑定的请求
 */
public final class ThirdLoginUnBindReq extends JceStruct  implements Cloneable{

    public ThirdLoginUnBindReq()
    {
        // Reassigns the null defaults, so a new request has no header, login state or unbind
        // details.
        this.setCommonRequestHeader(commonRequestHeader);
        this.setLoginStateData(loginStateData);
        this.setUnBindInfo(unBindInfo);
    }

    public CommonRequestHeader commonRequestHeader = null;

    public void setCommonRequestHeader(CommonRequestHeader commonRequestHeader1) {
        this.commonRequestHeader = commonRequestHeader1;
    }

    public LoginStateData loginStateData = null;

    public void setLoginStateData(LoginStateData loginStateData1) {
        this.loginStateData = loginStateData1;
    }

    public UnBindInfo unBindInfo = null;

    public void setUnBindInfo(UnBindInfo unBindInfo1) {
        this.unBindInfo = unBindInfo1;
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

        ThirdLoginUnBindReq other = (ThirdLoginUnBindReq) myClass;
        // All three nested structs must be equal under JceUtil.equals for two requests to match.
        return (
                JceUtil.equals(this.commonRequestHeader, other.commonRequestHeader)
                        && JceUtil.equals(this.loginStateData, other.loginStateData)
                        && JceUtil.equals(this.unBindInfo, other.unBindInfo)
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
        // Null fields are skipped, so the tags that are present reflect exactly which fields were
        // set.
        if (null != this.commonRequestHeader) {
            _os.write(this.commonRequestHeader, 0);
        }
        if (null != this.loginStateData) {
            _os.write(this.loginStateData, 1);
        }
        if (null != this.unBindInfo) {
            _os.write(this.unBindInfo, 2);
        }
    }

    /**
     * Shared across all instances and filled in lazily; each one is only the type template for the
     * tag with the same position.
     */
    static CommonRequestHeader defaultCommonRequestHeader;
    static LoginStateData defaultLoginStateData;
    static UnBindInfo defaultUnBindInfo;
    public void readFrom(JceInputStream _is) {
        if (defaultCommonRequestHeader == null) {
            defaultCommonRequestHeader = new CommonRequestHeader();
        }
        // false keeps tag 0 optional, so a missing header does not stop decoding.
        this.setCommonRequestHeader((CommonRequestHeader) _is.read(defaultCommonRequestHeader, 0, false));
        if (defaultLoginStateData == null) {
            defaultLoginStateData = new LoginStateData();
        }
        this.setLoginStateData((LoginStateData) _is.read(defaultLoginStateData, 1, false));
        if (defaultUnBindInfo == null) {
            defaultUnBindInfo = new UnBindInfo();
        }
        // Tag 2 is read with the UnBindInfo template, so the stream decodes it into that type.
        this.setUnBindInfo((UnBindInfo) _is.read(defaultUnBindInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Labels match the field names, and the fields are printed in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonRequestHeader, "commonRequestHeader");
        _ds.display(this.loginStateData, "loginStateData");
        _ds.display(this.unBindInfo, "unBindInfo");
    }
}
