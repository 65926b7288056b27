/*
 * Request to bind a third-party login account, holding a CommonRequestHeader, a LoginStateData and
 * a BindInfo. writeTo encodes them under tags 0, 1 and 2, skipping any that is null. readFrom
 * decodes all three as optional, using lazily built static templates shared across instances.
 * Every field is a nested struct, so a request built with the default constructor serializes to no
 * tags at all until the fields are set.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 绑定第三方登录账号的请求
 */
public final class ThirdLoginBindReq extends JceStruct  implements Cloneable{

    public ThirdLoginBindReq()
    {
        // Reassigns the null defaults, so all three structs begin unset.
        this.setCommonRequestHeader(commonRequestHeader);
        this.setLoginStateData(loginStateData);
        this.setBindInfo(bindInfo);
    }

    public CommonRequestHeader commonRequestHeader = null;

    public void setCommonRequestHeader(CommonRequestHeader commonRequestHeader1) {
        this.commonRequestHeader = commonRequestHeader1;
    }

    public LoginStateData loginStateData = null;

    public void setLoginStateData(LoginStateData loginStateData1) {
        this.loginStateData = loginStateData1;
    }

    public BindInfo bindInfo = null;

    public void setBindInfo(BindInfo bindInfo1) {
        this.bindInfo = bindInfo1;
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

        ThirdLoginBindReq other = (ThirdLoginBindReq) myClass;
        // Compares the three nested structs through JceUtil.equals, so equality depends on each
        // struct's own equals.
        return (
                JceUtil.equals(this.commonRequestHeader, other.commonRequestHeader)
                        && JceUtil.equals(this.loginStateData, other.loginStateData)
                        && JceUtil.equals(this.bindInfo, other.bindInfo)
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
        // Each field is checked for null separately, so any subset of the three tags may appear in
        // the output.
        if (null != this.commonRequestHeader) {
            _os.write(this.commonRequestHeader, 0);
        }
        if (null != this.loginStateData) {
            _os.write(this.loginStateData, 1);
        }
        if (null != this.bindInfo) {
            _os.write(this.bindInfo, 2);
        }
    }

    /**
     * Created once in readFrom and then reused by every request decode as the type template for
     * its tag.
     */
    static CommonRequestHeader defaultCommonRequestHeader;
    static LoginStateData defaultLoginStateData;
    static BindInfo defaultBindInfo;
    public void readFrom(JceInputStream _is) {
        if (defaultCommonRequestHeader == null) {
            defaultCommonRequestHeader = new CommonRequestHeader();
        }
        // false lets tag 0 be missing, and the cast matches the type of the template passed in.
        this.setCommonRequestHeader((CommonRequestHeader) _is.read(defaultCommonRequestHeader, 0, false));
        if (defaultLoginStateData == null) {
            defaultLoginStateData = new LoginStateData();
        }
        this.setLoginStateData((LoginStateData) _is.read(defaultLoginStateData, 1, false));
        if (defaultBindInfo == null) {
            defaultBindInfo = new BindInfo();
        }
        // The same optional pattern applies to tag 2, so a stream without bind details still
        // decodes.
        this.setBindInfo((BindInfo) _is.read(defaultBindInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonRequestHeader, "commonRequestHeader");
        _ds.display(this.loginStateData, "loginStateData");
        _ds.display(this.bindInfo, "bindInfo");
    }
}
