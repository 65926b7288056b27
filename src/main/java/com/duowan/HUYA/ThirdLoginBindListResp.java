/*
 * Reply to the binding-list request, carrying a CommonResponseHeader, a list of ThirdBindInfo
 * records and a PhoneInfo under tags 0, 1 and 2. Only tag 0 is both written without a null check
 * and read as required, so the header must be present on both sides. For the list, readFrom builds
 * a shared one-element template list whose single ThirdBindInfo tells the stream the element type.
 * The list and PhoneInfo stay optional in both directions.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取第三方登录绑定列表的回复
 */
public final class ThirdLoginBindListResp extends JceStruct  implements Cloneable{

    public ThirdLoginBindListResp()
    {
        // Reassigns the declared defaults, leaving all three fields null on a new reply.
        this.setCommonResponseHeader(commonResponseHeader);
        this.setThirdLoginBindInfoList(thirdLoginBindInfoList);
        this.setPhoneinfo(phoneinfo);
    }

    public CommonResponseHeader commonResponseHeader = null;

    public void setCommonResponseHeader(CommonResponseHeader commonResponseHeader1) {
        this.commonResponseHeader = commonResponseHeader1;
    }

    public ArrayList<ThirdBindInfo> thirdLoginBindInfoList = null;

    public void setThirdLoginBindInfoList(ArrayList<ThirdBindInfo> thirdLoginBindInfoList1) {
        this.thirdLoginBindInfoList = thirdLoginBindInfoList1;
    }

    public PhoneInfo phoneinfo = null;

    public void setPhoneinfo(PhoneInfo phoneinfo1) {
        this.phoneinfo = phoneinfo1;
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

        ThirdLoginBindListResp other = (ThirdLoginBindListResp) myClass;
        return (
                JceUtil.equals(this.commonResponseHeader, other.commonResponseHeader)
                        && JceUtil.equals(this.thirdLoginBindInfoList, other.thirdLoginBindInfoList)
                        && JceUtil.equals(this.phoneinfo, other.phoneinfo)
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
        // Written without a null check, so the header is expected to be set before calling
        // writeTo; readFrom treats this tag as required.
        _os.write(this.commonResponseHeader, 0);
        // A null list is omitted entirely, so the tag is absent rather than holding an empty list.
        if (this.thirdLoginBindInfoList != null) {
            _os.write(this.thirdLoginBindInfoList, 1);
        }
        if (this.phoneinfo != null) {
            _os.write(this.phoneinfo, 2);
        }
    }

    /**
     * Shared by every instance and filled in lazily by readFrom; they serve only as type templates
     * for decoding.
     */
    static CommonResponseHeader defaultCommonResponseHeader;
    static ArrayList<ThirdBindInfo> defaultThirdBindInfoList;
    static PhoneInfo defaultPhoneInfo;
    public void readFrom(JceInputStream _is) {
        if (defaultCommonResponseHeader == null) {
            defaultCommonResponseHeader = new CommonResponseHeader();
        }
        // true makes tag 0 required: a stream without the header fails to decode instead of
        // falling back to a default.
        this.setCommonResponseHeader((CommonResponseHeader) _is.read(defaultCommonResponseHeader, 0, true));
        if (defaultThirdBindInfoList == null) {
            // Built once; later decodes reuse the same list, which keeps its one template element.
            defaultThirdBindInfoList = new ArrayList<ThirdBindInfo>();
            // 列表模板需要一个元素来确定元素类型
            ThirdBindInfo templateInfo = new ThirdBindInfo();
            defaultThirdBindInfoList.add(templateInfo);
        }
        // Tag 1 is optional, so a reply may omit the list. The unchecked cast relies on the
        // element type that the template established.
        this.setThirdLoginBindInfoList((ArrayList<ThirdBindInfo>) _is.read(defaultThirdBindInfoList, 1, false));
        if (defaultPhoneInfo == null) {
            defaultPhoneInfo = new PhoneInfo();
        }
        this.setPhoneinfo((PhoneInfo) _is.read(defaultPhoneInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonResponseHeader, "commonResponseHeader");
        _ds.display(this.thirdLoginBindInfoList, "thirdLoginBindInfoList");
        _ds.display(this.phoneinfo, "phoneinfo");
    }
}
