/*
 * Holds the reply to a card-package send and decodes it from and encodes it to the JCE tagged
 * binary format. Its fields are all primitives or strings under tags 0 to 13, with no gaps.
 * readFrom fills them in the same tag order that writeTo emits them. Unlike the request, it keeps
 * no static templates, because no field is a nested struct or a map. It is not Parcelable, so it
 * moves only as JCE bytes.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * <per>
 * 赠送物品出参
 * </per>
 */
public final class SendCardPackageItemRsp extends JceStruct implements Cloneable {
 
    public int iPayRespCode = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    /**
     * Strings default to "", so writeTo emits their tags unless a caller sets them to null.
     */
    public String strPayId = "";
    public String strPayConfirmUrl = "";
    public String strSendContent = "";
    public int iItemCountByGroup = 0;
    public int iItemGroup = 0;
    public long lPresenterUid = 0;
    public String sExpand = "";
    public String strPayItemInfo = "";
    public int iPayType = 0;
    public String sMsg = "";
    public int iPayTotal = 0;

    /**
     * Routes each field's initializer value through its setter, so a new instance matches the
     * declared defaults.
     */
    public SendCardPackageItemRsp() {
         
        setIPayRespCode(iPayRespCode);
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setStrPayId(strPayId);
        setStrPayConfirmUrl(strPayConfirmUrl);
        setStrSendContent(strSendContent);
        setIItemCountByGroup(iItemCountByGroup);
        setIItemGroup(iItemGroup);
        setLPresenterUid(lPresenterUid);
        setSExpand(sExpand);
        setStrPayItemInfo(strPayItemInfo);
        setIPayType(iPayType);
        setSMsg(sMsg);
        setIPayTotal(iPayTotal);
    }
 
    public void setIPayRespCode(int iPayRespCode) {
        this.iPayRespCode = iPayRespCode;
    }
 
    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }
 
    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }
 
    public void setStrPayId(String strPayId) {
        this.strPayId = strPayId;
    }
 
    public void setStrPayConfirmUrl(String strPayConfirmUrl) {
        this.strPayConfirmUrl = strPayConfirmUrl;
    }
 
    public void setStrSendContent(String strSendContent) {
        this.strSendContent = strSendContent;
    }
 
    public void setIItemCountByGroup(int iItemCountByGroup) {
        this.iItemCountByGroup = iItemCountByGroup;
    }
 
    public void setIItemGroup(int iItemGroup) {
        this.iItemGroup = iItemGroup;
    }
 
    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }
 
    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }
 
    public void setStrPayItemInfo(String strPayItemInfo) {
        this.strPayItemInfo = strPayItemInfo;
    }
 
    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }
 
    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }
 
    public void setIPayTotal(int iPayTotal) {
        this.iPayTotal = iPayTotal;
    }
 
    /**
     * Equal only for the exact same class with all 14 fields matching through JceUtil.equals,
     * where null against null counts as a match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
         
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
         
        SendCardPackageItemRsp t = (SendCardPackageItemRsp) o;
         
        return (JceUtil.equals(iPayRespCode, t.iPayRespCode) && JceUtil.equals(iItemType, t.iItemType) && JceUtil.equals(iItemCount, t.iItemCount) && JceUtil.equals(strPayId, t.strPayId) && JceUtil.equals(strPayConfirmUrl, t.strPayConfirmUrl) && JceUtil.equals(strSendContent, t.strSendContent) && JceUtil.equals(iItemCountByGroup, t.iItemCountByGroup) && JceUtil.equals(iItemGroup, t.iItemGroup) && JceUtil.equals(lPresenterUid, t.lPresenterUid) && JceUtil.equals(sExpand, t.sExpand) && JceUtil.equals(strPayItemInfo, t.strPayItemInfo) && JceUtil.equals(iPayType, t.iPayType) && JceUtil.equals(sMsg, t.sMsg) && JceUtil.equals(iPayTotal, t.iPayTotal));
    }
 
    /**
     * The exception is caught right away and only printed, so callers never see it. Every instance
     * hashes to 0, which still holds the equals and hashCode contract because equal objects always
     * share that value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
         
        catch (Exception e) {
            e.printStackTrace();
        }
         
        return 0;
    }
 
    /**
     * The finally block always returns o, so if CloneNotSupportedException is thrown, the caller
     * gets null rather than an exception.
     */
    @SuppressWarnings("finally")
    public Object clone() {
        Object o = null;
         
        try {
            o = super.clone();
        }
         
        catch (CloneNotSupportedException e) {
            assert false;
            //该错误不可能发生，不进行处理
        }
         
        finally {
            return o;
        }
    }

    /**
     * Primitive fields are always written, zero included. String fields are skipped only when
     * null, so with the defaults all 14 tags, 0 through 13, are emitted.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPayRespCode, 0);
        _os.write(this.iItemType, 1);
        _os.write(this.iItemCount, 2);
        if (null != this.strPayId) {
            _os.write(this.strPayId, 3);
        }
        if (null != this.strPayConfirmUrl) {
            _os.write(this.strPayConfirmUrl, 4);
        }
        if (null != this.strSendContent) {
            _os.write(this.strSendContent, 5);
        }
        _os.write(this.iItemCountByGroup, 6);
        _os.write(this.iItemGroup, 7);
        _os.write(this.lPresenterUid, 8);
        if (null != this.sExpand) {
            _os.write(this.sExpand, 9);
        }
        if (null != this.strPayItemInfo) {
            _os.write(this.strPayItemInfo, 10);
        }
        _os.write(this.iPayType, 11);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 12);
        }
        _os.write(this.iPayTotal, 13);
    }
 
    /**
     * Every tag is read as optional, so older or shorter payloads still decode. For numeric reads,
     * the field's current value is the fallback when its tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        setIPayRespCode(_is.read(iPayRespCode, 0, false));
         
        setIItemType(_is.read(iItemType, 1, false));
         
        setIItemCount(_is.read(iItemCount, 2, false));
         
        // readString is given no fallback value, unlike the numeric reads.
        setStrPayId(_is.readString(3, false));
         
        setStrPayConfirmUrl(_is.readString(4, false));
         
        setStrSendContent(_is.readString(5, false));
         
        setIItemCountByGroup(_is.read(iItemCountByGroup, 6, false));
         
        setIItemGroup(_is.read(iItemGroup, 7, false));
         
        setLPresenterUid(_is.read(lPresenterUid, 8, false));
         
        setSExpand(_is.readString(9, false));
         
        setStrPayItemInfo(_is.readString(10, false));
         
        setIPayType(_is.read(iPayType, 11, false));
         
        setSMsg(_is.readString(12, false));
         
        setIPayTotal(_is.read(iPayTotal, 13, false));
    }
 
    /**
     * Adds each field, with its name, to the StringBuilder through JceDisplayer at the given
     * indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iPayRespCode, "iPayRespCode");
        _ds.display(iItemType, "iItemType");
        _ds.display(iItemCount, "iItemCount");
        _ds.display(strPayId, "strPayId");
        _ds.display(strPayConfirmUrl, "strPayConfirmUrl");
        _ds.display(strSendContent, "strSendContent");
        _ds.display(iItemCountByGroup, "iItemCountByGroup");
        _ds.display(iItemGroup, "iItemGroup");
        _ds.display(lPresenterUid, "lPresenterUid");
        _ds.display(sExpand, "sExpand");
        _ds.display(strPayItemInfo, "strPayItemInfo");
        _ds.display(iPayType, "iPayType");
        _ds.display(sMsg, "sMsg");
        _ds.display(iPayTotal, "iPayTotal");
    }
}
