/*
 * Holds the fourteen fields of a gift-consumption payment response and moves them between Jce
 * binary form, Android Parcels and text. writeTo and readFrom use the same tag numbers, 0 to 13,
 * and the Parcel path is built on them. writeToParcel encodes the struct into a Jce byte array and
 * stores that array. CREATOR reads the array back, wraps it in a JceInputStream and calls readFrom
 * on a fresh instance. equals and hashCode cover the same fourteen fields, so instances that
 * compare equal also hash equally.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConsumeGiftSafeRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances from Parcels filled by writeToParcel, so the parcel must hold, at its
     * current position, the byte array that method wrote.
     */
    public static final Parcelable.Creator<ConsumeGiftSafeRsp> CREATOR = new Parcelable.Creator<ConsumeGiftSafeRsp>() {
        public ConsumeGiftSafeRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public ConsumeGiftSafeRsp[] newArray(int size) {
            return newTypedArray(size);
        }

        // Each call builds a new stream and a new instance, so no decoding state is carried from
        // one parcel to the next.
        public ConsumeGiftSafeRsp readFromParcel(Parcel parcel) {
            byte[] readCreator = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(readCreator);
            ConsumeGiftSafeRsp trueCreator = new ConsumeGiftSafeRsp();
            trueCreator.readFrom(inputStream);
            return trueCreator;
        }

        public ConsumeGiftSafeRsp[] newTypedArray(int n) {
            return new ConsumeGiftSafeRsp[n];
        }
    };
    /**
     * Java runs these initializers, and the ones declared after the constructor, before the
     * constructor body whatever their textual position, so every field starts at 0 or at the empty
     * string.
     */
    public String strPayItemInfo = "";
    public String sExpand = "";
    public String strPayConfirmUrl = "";
    public String sSign = "";
    public long lPresenterUid = 0;
    public int iItemGroup = 0;

    /**
     * Each setter stores back the value its initializer already gave, so a new instance keeps the
     * defaults. Because the strings start non-null, writeTo emits all fourteen tags unless a
     * setter later stores null.
     */
    public ConsumeGiftSafeRsp() {
        setIPayRespCode(iPayRespCode);
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setStrPayId(strPayId);
        setStrPayConfirmUrl(strPayConfirmUrl);
        setStrSendContent(strSendContent);
        setLPresenterUid(lPresenterUid);
        setSExpand(sExpand);
        setStrPayItemInfo(strPayItemInfo);
        setIPayType(iPayType);
        setSSign(sSign);
        setSMsg(sMsg);
        setIPayTotal(iPayTotal);
        setIItemGroup(iItemGroup);
    }

    public int describeContents() {
        return 0;
    }

    public int iPayRespCode = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public String strPayId = "";
    public String strSendContent = "";
    public int iPayType = 0;
    public String sMsg = "";
    public int iPayTotal = 0;

    /**
     * The flags argument is ignored and the parcel receives only the Jce bytes, which the
     * CREATOR's readFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream trueWriteTo = new JceOutputStream();
        writeTo(trueWriteTo);
        parcel.writeByteArray(trueWriteTo.toByteArray());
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

    public void setSSign(String sSign) {
        this.sSign = sSign;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setIPayTotal(int iPayTotal) {
        this.iPayTotal = iPayTotal;
    }

    public void setIItemGroup(int iItemGroup) {
        this.iItemGroup = iItemGroup;
    }

    /**
     * Returns false for null or for any other runtime class, subclasses included. It then needs
     * all fourteen fields to match through JceUtil.equals, and a single mismatch makes the negated
     * chain of ors false.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        ConsumeGiftSafeRsp other = (ConsumeGiftSafeRsp) obj;
        return !(!JceUtil.equals(this.iPayRespCode, other.iPayRespCode) || !JceUtil.equals(this.iItemType, other.iItemType) || !JceUtil.equals(this.iItemCount, other.iItemCount) || !JceUtil.equals(this.strPayId, other.strPayId) || !JceUtil.equals(this.strPayConfirmUrl, other.strPayConfirmUrl) || !JceUtil.equals(this.strSendContent, other.strSendContent) || !JceUtil.equals(this.lPresenterUid, other.lPresenterUid) || !JceUtil.equals(this.sExpand, other.sExpand) || !JceUtil.equals(this.strPayItemInfo, other.strPayItemInfo) || !JceUtil.equals(this.iPayType, other.iPayType) || !JceUtil.equals(this.sSign, other.sSign) || !JceUtil.equals(this.sMsg, other.sMsg) || !JceUtil.equals(this.iPayTotal, other.iPayTotal) || !JceUtil.equals(this.iItemGroup, other.iItemGroup));
    }

    /**
     * Hashes the same fields in the same order that equals compares them and folds the per-field
     * hashes with Arrays.hashCode, so changing the order of the array changes every hash value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPayRespCode), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.strPayId), JceUtil.hashCode(this.strPayConfirmUrl), JceUtil.hashCode(this.strSendContent), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.strPayItemInfo), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.sSign), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iPayTotal), JceUtil.hashCode(this.iItemGroup)});
    }

    /**
     * If super.clone throws, the catch only asserts, so with assertions disabled the method
     * returns null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Numeric fields are always written. A string field is skipped when it is null, which leaves
     * its tag absent from the output. The tag numbers must match those in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPayRespCode, 0);
        _os.write(this.iItemType, 1);
        _os.write(this.iItemCount, 2);
        if (this.strPayId != null) {
            _os.write(this.strPayId, 3);
        }
        if (this.strPayConfirmUrl != null) {
            _os.write(this.strPayConfirmUrl, 4);
        }
        if (this.strSendContent != null) {
            _os.write(this.strSendContent, 5);
        }
        _os.write(this.lPresenterUid, 6);
        if (this.sExpand != null) {
            _os.write(this.sExpand, 7);
        }
        if (this.strPayItemInfo != null) {
            _os.write(this.strPayItemInfo, 8);
        }
        _os.write(this.iPayType, 9);
        if (this.sSign != null) {
            _os.write(this.sSign, 10);
        }
        if (this.sMsg != null) {
            _os.write(this.sMsg, 11);
        }
        _os.write(this.iPayTotal, 12);
        _os.write(this.iItemGroup, 13);
    }

    /**
     * Numeric reads pass the field's current value with a false required flag, while string reads
     * pass only the tag. Every result goes through its setter, so each field is overwritten by
     * what the stream yields.
     */
    public void readFrom(JceInputStream _is) {
        setIPayRespCode(_is.read(this.iPayRespCode, 0, false));
        setIItemType(_is.read(this.iItemType, 1, false));
        setIItemCount(_is.read(this.iItemCount, 2, false));
        setStrPayId(_is.readString(3, false));
        setStrPayConfirmUrl(_is.readString(4, false));
        setStrSendContent(_is.readString(5, false));
        setLPresenterUid(_is.read(this.lPresenterUid, 6, false));
        setSExpand(_is.readString(7, false));
        setStrPayItemInfo(_is.readString(8, false));
        setIPayType(_is.read(this.iPayType, 9, false));
        setSSign(_is.readString(10, false));
        setSMsg(_is.readString(11, false));
        setIPayTotal(_is.read(this.iPayTotal, 12, false));
        setIItemGroup(_is.read(this.iItemGroup, 13, false));
    }

    /**
     * Appends each field under its own name to the builder at the given nesting level, in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPayRespCode, "iPayRespCode");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.strPayId, "strPayId");
        _ds.display(this.strPayConfirmUrl, "strPayConfirmUrl");
        _ds.display(this.strSendContent, "strSendContent");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sExpand, "sExpand");
        _ds.display(this.strPayItemInfo, "strPayItemInfo");
        _ds.display(this.iPayType, "iPayType");
        _ds.display(this.sSign, "sSign");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iPayTotal, "iPayTotal");
        _ds.display(this.iItemGroup, "iItemGroup");
    }
}
