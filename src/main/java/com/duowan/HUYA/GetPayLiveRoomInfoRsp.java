/*
 * Holds a reply of eleven fields (texts, a price and two second counts, a pay type and two coupon
 * lists) and converts it to and from JCE bytes under tags 0 to 10. writeTo and readFrom walk the
 * tags in the same order, and every tag number must match between them. Reference fields are
 * written only when non-null, while primitives are always written. Parcel transfer wraps the same
 * encoding in a byte array and rebuilds a fresh instance through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPayLiveRoomInfoRsp extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Tag 0; starts as an empty string, and writeTo skips it only if it has been set to null.
     */
    public String sMessage = "";

    /**
     * Tags 1 to 3 hold these three longs; each starts at 0 and is always written.
     */
    public long lPrice = 0L;

    public long lPaidSecond = 0L;

    public long lFreeSecond = 0L;

    /**
     * Tags 4 to 7 are the four text fields, each starting empty.
     */
    public String sMaskTitle = "";

    public String sMaskContent = "";

    public String sPayLimitContent = "";

    public String sShowTipsContent = "";

    /**
     * Tag 8; always written, 0 included.
     */
    public int iPayType = 0;

    /**
     * Tags 9 and 10 are the two coupon lists, null until set or read and left out of writeTo while
     * null.
     */
    public ArrayList<PayLiveRoomUserCoupon> vCanUseCoupon = null;

    public ArrayList<PayLiveRoomUserCoupon> vNoUseCoupon = null;

    /**
     * Prototype lists for tags 9 and 10, built on the first readFrom and shared by all instances
     * afterwards.
     */
    static ArrayList<PayLiveRoomUserCoupon> defaultCanUseCoupon;
    static ArrayList<PayLiveRoomUserCoupon> defaultNoUseCoupon;

    /**
     * Passes every initializer back through its setter, so a new instance has empty strings, zero
     * numbers and null lists.
     */
    public GetPayLiveRoomInfoRsp() {
        this.setSMessage(this.sMessage);
        this.setLPrice(this.lPrice);
        this.setLPaidSecond(this.lPaidSecond);
        this.setLFreeSecond(this.lFreeSecond);
        this.setSMaskTitle(this.sMaskTitle);
        this.setSMaskContent(this.sMaskContent);
        this.setSPayLimitContent(this.sPayLimitContent);
        this.setSShowTipsContent(this.sShowTipsContent);
        this.setIPayType(this.iPayType);
        this.setVCanUseCoupon(this.vCanUseCoupon);
        this.setVNoUseCoupon(this.vNoUseCoupon);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetPayLiveRoomInfoRsp t = (GetPayLiveRoomInfoRsp) o;
        // All eleven fields must match through JceUtil, and the getClass test means a subclass
        // instance is never equal.
        return (JceUtil.equals(this.sMessage, t.sMessage))
                && (JceUtil.equals(this.lPrice, t.lPrice))
                && (JceUtil.equals(this.lPaidSecond, t.lPaidSecond))
                && (JceUtil.equals(this.lFreeSecond, t.lFreeSecond))
                && (JceUtil.equals(this.sMaskTitle, t.sMaskTitle))
                && (JceUtil.equals(this.sMaskContent, t.sMaskContent))
                && (JceUtil.equals(this.sPayLimitContent, t.sPayLimitContent))
                && (JceUtil.equals(this.sShowTipsContent, t.sShowTipsContent))
                && (JceUtil.equals(this.iPayType, t.iPayType))
                && (JceUtil.equals(this.vCanUseCoupon, t.vCanUseCoupon))
                && (JceUtil.equals(this.vNoUseCoupon, t.vNoUseCoupon));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the eleven field hashes in this order as h = 31 * h + value
        // starting from 1, so reordering the entries changes the result; the fields are the same
        // as in equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.lPrice),
                JceUtil.hashCode(this.lPaidSecond),
                JceUtil.hashCode(this.lFreeSecond),
                JceUtil.hashCode(this.sMaskTitle),
                JceUtil.hashCode(this.sMaskContent),
                JceUtil.hashCode(this.sPayLimitContent),
                JceUtil.hashCode(this.sShowTipsContent),
                JceUtil.hashCode(this.iPayType),
                JceUtil.hashCode(this.vCanUseCoupon),
                JceUtil.hashCode(this.vNoUseCoupon)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies shallowly: both coupon lists stay shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setLPrice(long lPrice) {
        this.lPrice = lPrice;
    }

    public void setLPaidSecond(long lPaidSecond) {
        this.lPaidSecond = lPaidSecond;
    }

    public void setLFreeSecond(long lFreeSecond) {
        this.lFreeSecond = lFreeSecond;
    }

    public void setSMaskTitle(String sMaskTitle) {
        this.sMaskTitle = sMaskTitle;
    }

    public void setSMaskContent(String sMaskContent) {
        this.sMaskContent = sMaskContent;
    }

    public void setSPayLimitContent(String sPayLimitContent) {
        this.sPayLimitContent = sPayLimitContent;
    }

    public void setSShowTipsContent(String sShowTipsContent) {
        this.sShowTipsContent = sShowTipsContent;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public void setVCanUseCoupon(
            ArrayList<PayLiveRoomUserCoupon> vCanUseCoupon) {
        this.vCanUseCoupon = vCanUseCoupon;
    }

    public void setVNoUseCoupon(
            ArrayList<PayLiveRoomUserCoupon> vNoUseCoupon) {
        this.vNoUseCoupon = vNoUseCoupon;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Strings are written only when non-null; writing them empty still emits the tag.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        // Longs and ints have no null state and go out unconditionally under tags 1 to 3 and 8.
        _os.write(this.lPrice, 1);
        _os.write(this.lPaidSecond, 2);
        _os.write(this.lFreeSecond, 3);
        if (null != this.sMaskTitle) {
            _os.write(this.sMaskTitle, 4);
        }
        if (null != this.sMaskContent) {
            _os.write(this.sMaskContent, 5);
        }
        if (null != this.sPayLimitContent) {
            _os.write(this.sPayLimitContent, 6);
        }
        if (null != this.sShowTipsContent) {
            _os.write(this.sShowTipsContent, 7);
        }
        _os.write(this.iPayType, 8);
        // Coupon lists are left out while null, so a reader sees tags 9 and 10 as absent.
        if (null != this.vCanUseCoupon) {
            _os.write(this.vCanUseCoupon, 9);
        }
        if (null != this.vNoUseCoupon) {
            _os.write(this.vNoUseCoupon, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 10 are read in the same order writeTo uses, each as not required.
        this.setSMessage(_is.readString(0, false));
        // Passes the current value along with each primitive tag; on a fresh instance that is 0.
        this.setLPrice(_is.read(this.lPrice, 1, false));
        this.setLPaidSecond(_is.read(this.lPaidSecond, 2, false));
        this.setLFreeSecond(_is.read(this.lFreeSecond, 3, false));
        this.setSMaskTitle(_is.readString(4, false));
        this.setSMaskContent(_is.readString(5, false));
        this.setSPayLimitContent(_is.readString(6, false));
        this.setSShowTipsContent(_is.readString(7, false));
        this.setIPayType(_is.read(this.iPayType, 8, false));
        // The one-element list gives the reader a coupon instance to go by; it is filled only on
        // the first call.
        if (defaultCanUseCoupon == null) {
            defaultCanUseCoupon = new ArrayList<PayLiveRoomUserCoupon>();
            PayLiveRoomUserCoupon tmpItem = new PayLiveRoomUserCoupon();
            defaultCanUseCoupon.add(tmpItem);
        }
        // The read result is cast back to the list type before it goes to the setter.
        this.setVCanUseCoupon((ArrayList<PayLiveRoomUserCoupon>) _is.read(defaultCanUseCoupon, 9, false));
        // Same one-time setup for the tag 10 prototype, kept apart from the tag 9 one.
        if (defaultNoUseCoupon == null) {
            defaultNoUseCoupon = new ArrayList<PayLiveRoomUserCoupon>();
            PayLiveRoomUserCoupon tmpItem = new PayLiveRoomUserCoupon();
            defaultNoUseCoupon.add(tmpItem);
        }
        this.setVNoUseCoupon((ArrayList<PayLiveRoomUserCoupon>) _is.read(defaultNoUseCoupon, 10, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints every field with its name at the given indent level, in tag order.
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.lPrice, "lPrice");
        _ds.display(this.lPaidSecond, "lPaidSecond");
        _ds.display(this.lFreeSecond, "lFreeSecond");
        _ds.display(this.sMaskTitle, "sMaskTitle");
        _ds.display(this.sMaskContent, "sMaskContent");
        _ds.display(this.sPayLimitContent, "sPayLimitContent");
        _ds.display(this.sShowTipsContent, "sShowTipsContent");
        _ds.display(this.iPayType, "iPayType");
        _ds.display(this.vCanUseCoupon, "vCanUseCoupon");
        _ds.display(this.vNoUseCoupon, "vNoUseCoupon");
    }

    /**
     * Write the current object to the Parcel.
     */
    @Override
    public void writeToParcel(Parcel _out, int flags) {
        // Stores the full JCE encoding as one byte array in the Parcel; flags is not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    /**
     * The interface must be included that the external class is implementing to
     * implement Parcelable protocol
     */
    public static final Parcelable.Creator<GetPayLiveRoomInfoRsp> CREATOR =
            new Parcelable.Creator<GetPayLiveRoomInfoRsp>() {

                /**
                 * Read and return the new Object from Parcel.
                 */
                public GetPayLiveRoomInfoRsp readFromParcel(Parcel _in) {
                    // Reads the byte array that writeToParcel wrote and decodes it into a new
                    // instance.
                    byte[] _ls = _in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(_ls);
                    GetPayLiveRoomInfoRsp _o = new GetPayLiveRoomInfoRsp();
                    _o.readFrom(_is);
                    return _o;
                }

                /**
                 * Create a new array of the Parcelable class.
                 */
                public GetPayLiveRoomInfoRsp[] createArray(int size) {
                    return new GetPayLiveRoomInfoRsp[size];
                }

                @Override
                public GetPayLiveRoomInfoRsp[] newArray(int arg0) {
                    // Delegates to createArray, which gives an array of nulls.
                    return createArray(arg0);
                }

                @Override
                public GetPayLiveRoomInfoRsp createFromParcel(Parcel arg0) {
                    // Delegates to readFromParcel so Parcel reads use the JCE path.
                    return readFromParcel(arg0);
                }

            };

    /**
     * Just return 0
     */
    @Override
    public int describeContents() {
        // Zero: no file descriptors in the contents.
        return 0;
    }
}
