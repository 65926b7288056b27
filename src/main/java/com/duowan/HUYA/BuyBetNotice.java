/*
 * Carries one bet-purchase notice of four fields (a user uid, a bet type, an exchange amount and a
 * nickname) and converts it to and from the JCE tagged encoding, using tags 0 to 3 in field order.
 * writeTo and readFrom must keep the same tag for each field. The Parcelable path reuses them by
 * wrapping the whole encoded struct in one byte array, so a Parcel carries the same bytes a JCE
 * stream would. equals, hashCode and display all walk the four fields in the same order.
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

public class BuyBetNotice extends JceStruct implements Parcelable, Cloneable {
    public long lBuyUserUid = 0;
    public int iBetType = 0;
    public int iBetExchangeAmount = 0;
    public String sBuyUserNick = "";

    /**
     * Each field already holds its initializer value, so these setters store the same values
     * again; a new instance starts with zero numbers and an empty nickname.
     */
    public BuyBetNotice() {
        setLBuyUserUid(this.lBuyUserUid);
        setIBetType(this.iBetType);
        setIBetExchangeAmount(this.iBetExchangeAmount);
        setSBuyUserNick(this.sBuyUserNick);
    }

    public void setLBuyUserUid(long lBuyUserUid) {
        this.lBuyUserUid = lBuyUserUid;
    }

    public void setIBetType(int iBetType) {
        this.iBetType = iBetType;
    }

    public void setIBetExchangeAmount(int iBetExchangeAmount) {
        this.iBetExchangeAmount = iBetExchangeAmount;
    }

    public void setSBuyUserNick(String sBuyUserNick) {
        this.sBuyUserNick = sBuyUserNick;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BuyBetNotice other = (BuyBetNotice)o;
            // Compares the fields in declaration order and stops at the first mismatch; because of
            // the getClass test above, a subclass instance never equals a BuyBetNotice.
            return !JceUtil.equals(this.lBuyUserUid, other.lBuyUserUid) ? false : (!JceUtil.equals(this.iBetType, other.iBetType) ? false : (!JceUtil.equals(this.iBetExchangeAmount, other.iBetExchangeAmount) ? false : JceUtil.equals(this.sBuyUserNick, other.sBuyUserNick)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so objects that are equal get equal
        // hash codes; Arrays.hashCode starts from 1 and folds each element in as 31 times the
        // running result plus the element.
        int[] hashes = new int[]{JceUtil.hashCode(this.lBuyUserUid), JceUtil.hashCode(this.iBetType), JceUtil.hashCode(this.iBetExchangeAmount), JceUtil.hashCode(this.sBuyUserNick)};
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // If this branch runs, copy stays null and null is returned, since the assert only
            // fires when assertions are enabled.
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.lBuyUserUid, 0);
        stream.write(this.iBetType, 1);
        stream.write(this.iBetExchangeAmount, 2);
        // A null nickname is left out of the stream, so tag 3 is then absent from the encoding.
        if (this.sBuyUserNick != null) {
            stream.write(this.sBuyUserNick, 3);
        }

    }

    public void readFrom(JceInputStream stream) {
        this.setLBuyUserUid(stream.read(this.lBuyUserUid, 0, false));
        this.setIBetType(stream.read(this.iBetType, 1, false));
        this.setIBetExchangeAmount(stream.read(this.iBetExchangeAmount, 2, false));
        this.setSBuyUserNick(stream.readString(3, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lBuyUserUid, "lBuyUserUid");
        displayer.display(this.iBetType, "iBetType");
        displayer.display(this.iBetExchangeAmount, "iBetExchangeAmount");
        displayer.display(this.sBuyUserNick, "sBuyUserNick");
    }

    public static final Creator<BuyBetNotice> CREATOR = new Creator<BuyBetNotice>() {
        @Override
        public BuyBetNotice[] newArray(int size) {
            return new BuyBetNotice[size];
        }

        @Override
        public BuyBetNotice createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public BuyBetNotice readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            BuyBetNotice notice = new BuyBetNotice();
            notice.readFrom(jceInputStream);
            return notice;
        }
    };

    /**
     * Encodes through writeTo and stores the bytes as one array, which CREATOR.readFromParcel
     * reads back with createByteArray; the two sides must stay in step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
