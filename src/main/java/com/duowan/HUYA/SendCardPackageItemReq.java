/*
 * Holds the request for sending card-package items and converts it to and from the JCE tagged
 * binary format. Callers fill the public fields directly or through the setters. writeTo then
 * emits each field under a fixed numeric tag, and readFrom reads the same tags back into the
 * fields. The class is also Parcelable: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR rebuilds an instance from those bytes through readFrom. Both paths share the tag layout,
 * so a tag changed in one method must be changed in the other. The three static cached fields are
 * templates that every instance shares during decoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 赠送卡包物品
 */
public class SendCardPackageItemReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Template handed to the stream when tag 0 is read. It is created on the first readFrom call
     * and then reused by every instance.
     */
    static UserId cachedUserId;
    /**
     * Template for tag 24, created lazily in readFrom in the same way as cachedUserId.
     */
    static ExternalUser cachedExternalUser;
    /**
     * Template for tag 26. Its single entry gives the reader a sample of the String key and String
     * value types, which the erased generic type cannot supply.
     */
    static Map<String, String> cachedParamMap;
 
    /**
     * Null until set, and writeTo leaves tag 0 out while it stays null.
     */
    public UserId tId = null;
    public long lSid = 0;
    public long lSubSid = 0;
    public int iShowFreeitemInfo = 0;
    public int iItemType = 0;

    /**
     * 礼物数量
     */
    public int iItemCount = 0;
    public long lPresenterUid = 0;
    /**
     * String fields start as "" rather than null, so a freshly built request always writes these
     * tags.
     */
    public String sPayId = "";
    public String sSendContent = "";
    public String sSenderNick = "";
    public String sPresenterNick = "";

    /**
     * 支付方式
     */
    public int iPayPloy = 0;
    public int iItemCountByGroup = 0;
    public int iItemGroup = 0;
    public int iSuperPupleLevel = 0;

    /**
     * 来源类型
     */
    public int iFromType = 0;
    public String sExpand = "";
    public String sToken = "";
    public int iTemplateType = 0;
    public String sTokencaKey = "";
    public String sPassport = "";
    /**
     * Declared long despite its prefix, so the long write overload encodes it under tag 22.
     */
    public long iSenderShortSid = 0;
    public int iPayByFreeItem = 0;

    /**
     * 三方用户信息
     */
    public ExternalUser tExtUser = null;
    /**
     * A short, so tag 25 is written and read through the short overloads of the stream methods.
     */
    public short iEventType = 0;

    /**
     * 自定义参数
     */
    public Map<String, String> mapParam = null;
    /**
     * Tags 27 and 28 come after the reference fields, and writeTo always emits them.
     */
    public long lRoomId = 0;
    public long lHomeOwnerUid = 0;

    /**
     * Passes each field's initializer value back through its setter, so the object ends up in the
     * same default state the field declarations give it.
     */
    public SendCardPackageItemReq() {
         
        setTId(tId);
        setLSid(lSid);
        setLSubSid(lSubSid);
        setIShowFreeitemInfo(iShowFreeitemInfo);
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setLPresenterUid(lPresenterUid);
        setSPayId(sPayId);
        setSSendContent(sSendContent);
        setSSenderNick(sSenderNick);
        setSPresenterNick(sPresenterNick);
        setIPayPloy(iPayPloy);
        setIItemCountByGroup(iItemCountByGroup);
        setIItemGroup(iItemGroup);
        setISuperPupleLevel(iSuperPupleLevel);
        setIFromType(iFromType);
        setSExpand(sExpand);
        setSToken(sToken);
        setITemplateType(iTemplateType);
        setSTokencaKey(sTokencaKey);
        setSPassport(sPassport);
        setISenderShortSid(iSenderShortSid);
        setIPayByFreeItem(iPayByFreeItem);
        setTExtUser(tExtUser);
        setIEventType(iEventType);
        setMapParam(mapParam);
        setLRoomId(lRoomId);
        setLHomeOwnerUid(lHomeOwnerUid);
    }
 
    public void setTId(UserId tId) {
        this.tId = tId;
    }
 
    public void setLSid(long lSid) {
        this.lSid = lSid;
    }
 
    public void setLSubSid(long lSubSid) {
        this.lSubSid = lSubSid;
    }
 
    public void setIShowFreeitemInfo(int iShowFreeitemInfo) {
        this.iShowFreeitemInfo = iShowFreeitemInfo;
    }
 
    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }
 
    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }
 
    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }
 
    public void setSPayId(String sPayId) {
        this.sPayId = sPayId;
    }
 
    public void setSSendContent(String sSendContent) {
        this.sSendContent = sSendContent;
    }
 
    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }
 
    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }
 
    public void setIPayPloy(int iPayPloy) {
        this.iPayPloy = iPayPloy;
    }
 
    public void setIItemCountByGroup(int iItemCountByGroup) {
        this.iItemCountByGroup = iItemCountByGroup;
    }
 
    public void setIItemGroup(int iItemGroup) {
        this.iItemGroup = iItemGroup;
    }
 
    public void setISuperPupleLevel(int iSuperPupleLevel) {
        this.iSuperPupleLevel = iSuperPupleLevel;
    }
 
    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }
 
    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }
 
    public void setSToken(String sToken) {
        this.sToken = sToken;
    }
 
    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }
 
    public void setSTokencaKey(String sTokencaKey) {
        this.sTokencaKey = sTokencaKey;
    }
 
    public void setSPassport(String sPassport) {
        this.sPassport = sPassport;
    }
 
    public void setISenderShortSid(long iSenderShortSid) {
        this.iSenderShortSid = iSenderShortSid;
    }
 
    public void setIPayByFreeItem(int iPayByFreeItem) {
        this.iPayByFreeItem = iPayByFreeItem;
    }
 
    public void setTExtUser(ExternalUser tExtUser) {
        this.tExtUser = tExtUser;
    }
 
    public void setIEventType(short iEventType) {
        this.iEventType = iEventType;
    }
 
    public void setMapParam(Map<String, String> mapParam) {
        this.mapParam = mapParam;
    }
 
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
 
    public void setLHomeOwnerUid(long lHomeOwnerUid) {
        this.lHomeOwnerUid = lHomeOwnerUid;
    }
 
    /**
     * Two requests are equal only when they are of exactly the same class and all 28 fields match
     * through JceUtil.equals. This covers nested tId, tExtUser and mapParam, and null against null
     * counts as a match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
         
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
         
        SendCardPackageItemReq t = (SendCardPackageItemReq) o;
         
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lSid, t.lSid) && JceUtil.equals(lSubSid, t.lSubSid) && JceUtil.equals(iShowFreeitemInfo, t.iShowFreeitemInfo) && JceUtil.equals(iItemType, t.iItemType) && JceUtil.equals(iItemCount, t.iItemCount) && JceUtil.equals(lPresenterUid, t.lPresenterUid) && JceUtil.equals(sPayId, t.sPayId) && JceUtil.equals(sSendContent, t.sSendContent) && JceUtil.equals(sSenderNick, t.sSenderNick) && JceUtil.equals(sPresenterNick, t.sPresenterNick) && JceUtil.equals(iPayPloy, t.iPayPloy) && JceUtil.equals(iItemCountByGroup, t.iItemCountByGroup) && JceUtil.equals(iItemGroup, t.iItemGroup) && JceUtil.equals(iSuperPupleLevel, t.iSuperPupleLevel) && JceUtil.equals(iFromType, t.iFromType) && JceUtil.equals(sExpand, t.sExpand) && JceUtil.equals(sToken, t.sToken) && JceUtil.equals(iTemplateType, t.iTemplateType) && JceUtil.equals(sTokencaKey, t.sTokencaKey) && JceUtil.equals(sPassport, t.sPassport) && JceUtil.equals(iSenderShortSid, t.iSenderShortSid) && JceUtil.equals(iPayByFreeItem, t.iPayByFreeItem) && JceUtil.equals(tExtUser, t.tExtUser) && JceUtil.equals(iEventType, t.iEventType) && JceUtil.equals(mapParam, t.mapParam) && JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lHomeOwnerUid, t.lHomeOwnerUid));
    }
 
    /**
     * Gathers one JceUtil hash per field, in the same order and over the same fields equals
     * compares, into an int array and combines them with Arrays.hashCode. Requests that are equal
     * therefore hash alike.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lSid), JceUtil.hashCode(lSubSid), JceUtil.hashCode(iShowFreeitemInfo), JceUtil.hashCode(iItemType), JceUtil.hashCode(iItemCount), JceUtil.hashCode(lPresenterUid), JceUtil.hashCode(sPayId), JceUtil.hashCode(sSendContent), JceUtil.hashCode(sSenderNick), JceUtil.hashCode(sPresenterNick), JceUtil.hashCode(iPayPloy), JceUtil.hashCode(iItemCountByGroup), JceUtil.hashCode(iItemGroup), JceUtil.hashCode(iSuperPupleLevel), JceUtil.hashCode(iFromType), JceUtil.hashCode(sExpand), JceUtil.hashCode(sToken), JceUtil.hashCode(iTemplateType), JceUtil.hashCode(sTokencaKey), JceUtil.hashCode(sPassport), JceUtil.hashCode(iSenderShortSid), JceUtil.hashCode(iPayByFreeItem), JceUtil.hashCode(tExtUser), JceUtil.hashCode(iEventType), JceUtil.hashCode(mapParam), JceUtil.hashCode(lRoomId), JceUtil.hashCode(lHomeOwnerUid)});
    }
 
    /**
     * The return in finally always hands back o. If super.clone throws CloneNotSupportedException,
     * o is still null, so the caller receives null and no exception.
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
     * Writes the fields in ascending tag order. Primitive fields are always written, even when 0,
     * while reference fields are skipped when null. With the defaults, tId, tExtUser and mapParam
     * are null, so tags 1–7, 9–23, 25, 27 and 28 are emitted and 0, 24 and 26 are left out.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lSid, 1);
        _os.write(this.lSubSid, 2);
        _os.write(this.iShowFreeitemInfo, 3);
        _os.write(this.iItemType, 4);
        _os.write(this.iItemCount, 5);
        _os.write(this.lPresenterUid, 6);
        // A field set to null through its setter is left out here rather than written as an empty
        // string.
        if (null != this.sPayId) {
            _os.write(this.sPayId, 7);
        }
        // The tag numbers jump from 7 to 9; no field of this class uses tag 8.
        if (null != this.sSendContent) {
            _os.write(this.sSendContent, 9);
        }
        if (null != this.sSenderNick) {
            _os.write(this.sSenderNick, 10);
        }
        if (null != this.sPresenterNick) {
            _os.write(this.sPresenterNick, 11);
        }
        _os.write(this.iPayPloy, 12);
        _os.write(this.iItemCountByGroup, 13);
        _os.write(this.iItemGroup, 14);
        _os.write(this.iSuperPupleLevel, 15);
        _os.write(this.iFromType, 16);
        if (null != this.sExpand) {
            _os.write(this.sExpand, 17);
        }
        if (null != this.sToken) {
            _os.write(this.sToken, 18);
        }
        _os.write(this.iTemplateType, 19);
        if (null != this.sTokencaKey) {
            _os.write(this.sTokencaKey, 20);
        }
        if (null != this.sPassport) {
            _os.write(this.sPassport, 21);
        }
        _os.write(this.iSenderShortSid, 22);
        _os.write(this.iPayByFreeItem, 23);
        // Tag 24 appears only when tExtUser has been set, so the stream has nothing to read for it
        // in the default case.
        if (null != this.tExtUser) {
            _os.write(this.tExtUser, 24);
        }
        _os.write(this.iEventType, 25);
        // The map is written whole under tag 26 only when it is non-null, and an empty map still
        // counts as present.
        if (null != this.mapParam) {
            _os.write(this.mapParam, 26);
        }
        _os.write(this.lRoomId, 27);
        _os.write(this.lHomeOwnerUid, 28);
    }
 
    /**
     * Reads every tag as optional (false), so a payload missing any of them still decodes. For
     * numeric reads, the field's current value is the fallback when its tag is absent. Each value
     * goes through its setter in the same tag order writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cachedUserId) {
            cachedUserId = new UserId();
        }
        // The shared cachedUserId is given to the stream as the type template for tag 0, and the
        // result is cast back to UserId.
        setTId(((UserId) _is.read(cachedUserId, 0, false)));
         
        // Passing lSid as the first argument makes the current value the fallback for a missing
        // tag 1, which is 0 on a fresh instance.
        setLSid(_is.read(lSid, 1, false));
         
        setLSubSid(_is.read(lSubSid, 2, false));
         
        setIShowFreeitemInfo(_is.read(iShowFreeitemInfo, 3, false));
         
        setIItemType(_is.read(iItemType, 4, false));
         
        setIItemCount(_is.read(iItemCount, 5, false));
         
        setLPresenterUid(_is.read(lPresenterUid, 6, false));
         
        // readString takes no fallback argument, unlike the numeric reads above.
        setSPayId(_is.readString(7, false));
         
        setSSendContent(_is.readString(9, false));
         
        setSSenderNick(_is.readString(10, false));
         
        setSPresenterNick(_is.readString(11, false));
         
        setIPayPloy(_is.read(iPayPloy, 12, false));
         
        setIItemCountByGroup(_is.read(iItemCountByGroup, 13, false));
         
        setIItemGroup(_is.read(iItemGroup, 14, false));
         
        setISuperPupleLevel(_is.read(iSuperPupleLevel, 15, false));
         
        setIFromType(_is.read(iFromType, 16, false));
         
        setSExpand(_is.readString(17, false));
         
        setSToken(_is.readString(18, false));
         
        setITemplateType(_is.read(iTemplateType, 19, false));
         
        setSTokencaKey(_is.readString(20, false));
         
        setSPassport(_is.readString(21, false));
         
        setISenderShortSid(_is.read(iSenderShortSid, 22, false));
         
        setIPayByFreeItem(_is.read(iPayByFreeItem, 23, false));
        if (null == cachedExternalUser) {
            cachedExternalUser = new ExternalUser();
        }
        setTExtUser(((ExternalUser) _is.read(cachedExternalUser, 24, false)));
         
        setIEventType(_is.read(iEventType, 25, false));
        // The template map is built once with one String entry and then reused for every decode of
        // tag 26.
        if (null == cachedParamMap) {
            cachedParamMap = new HashMap<String, String>();
            cachedParamMap.put("", "");
        }
        setMapParam(((Map<String, String> ) _is.read(cachedParamMap, 26, false)));
         
        setLRoomId(_is.read(lRoomId, 27, false));
         
        setLHomeOwnerUid(_is.read(lHomeOwnerUid, 28, false));
    }
 
    /**
     * Gives each field and its name to a JceDisplayer at the given indent level, in tag order, to
     * build a readable dump into the StringBuilder.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lSid, "lSid");
        _ds.display(lSubSid, "lSubSid");
        _ds.display(iShowFreeitemInfo, "iShowFreeitemInfo");
        _ds.display(iItemType, "iItemType");
        _ds.display(iItemCount, "iItemCount");
        _ds.display(lPresenterUid, "lPresenterUid");
        _ds.display(sPayId, "sPayId");
        _ds.display(sSendContent, "sSendContent");
        _ds.display(sSenderNick, "sSenderNick");
        _ds.display(sPresenterNick, "sPresenterNick");
        _ds.display(iPayPloy, "iPayPloy");
        _ds.display(iItemCountByGroup, "iItemCountByGroup");
        _ds.display(iItemGroup, "iItemGroup");
        _ds.display(iSuperPupleLevel, "iSuperPupleLevel");
        _ds.display(iFromType, "iFromType");
        _ds.display(sExpand, "sExpand");
        _ds.display(sToken, "sToken");
        _ds.display(iTemplateType, "iTemplateType");
        _ds.display(sTokencaKey, "sTokencaKey");
        _ds.display(sPassport, "sPassport");
        _ds.display(iSenderShortSid, "iSenderShortSid");
        _ds.display(iPayByFreeItem, "iPayByFreeItem");
        _ds.display(tExtUser, "tExtUser");
        _ds.display(iEventType, "iEventType");
        _ds.display(mapParam, "mapParam");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lHomeOwnerUid, "lHomeOwnerUid");
    }
 
    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
 
    /**
     * The parcel holds one byte array produced by writeTo, not separate fields. Any reader must
     * unwrap it with createByteArray and readFrom, as CREATOR does.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
 
    /**
     * Rebuilds requests from parcels written by writeToParcel. It reverses that method: byte
     * array, then JCE stream, then readFrom on a new instance.
     */
    public final static Parcelable.Creator<SendCardPackageItemReq> CREATOR = new Parcelable.Creator<SendCardPackageItemReq>() {
         
        // Wraps the parcel's byte array in a JceInputStream. It then decodes into a new request
        // that starts from constructor defaults, so any absent numeric tag keeps its default.
        public SendCardPackageItemReq createFromParcelData(Parcel _is) {
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(_is.createByteArray());
            SendCardPackageItemReq localSendCardPackageItemReq = new SendCardPackageItemReq();
            localSendCardPackageItemReq.readFrom(localJceInputStream);
            return localSendCardPackageItemReq;
        }
         
        // Delegates to createFromParcelData, which holds the decoding steps.
        public SendCardPackageItemReq createFromParcel(Parcel parcel) {
            return createFromParcelData(parcel);
        }
         
        public SendCardPackageItemReq[] createArray(int size) {
            return new SendCardPackageItemReq[size];
        }
         
        // Delegates to createArray, which returns an array of the requested size with every slot
        // null.
        public SendCardPackageItemReq[] newArray(int size) {
            return createArray(size);
        }
    };
}
