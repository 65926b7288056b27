/*
 * Builds a request to create a cloud game payment order. It holds the UserId, a product id, a
 * product verification string, a payment method and a pay channel type, encoded as a JCE struct on
 * tags 0 to 4. Values are set through the constructor or setters, written by writeTo in tag order
 * and read back by readFrom in the same order. The UserId is decoded against the static
 * defaultTId, which is created lazily. To cross an Android Parcel, writeToParcel turns the struct
 * into JCE bytes and CREATOR rebuilds it from them.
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

public class CreateCloudGamePayOrderReq extends JceStruct implements Cloneable, Parcelable
{

    /**
     * Null until set, in which case writeTo emits no tag 0.
     */
    public UserId tId = null;

    public String sProdId = "";

    public String sProdVerification = "";

    public String sPayMethod = "";

    /**
     * An int, so it is always written as tag 4, even when it is 0.
     */
    public int iPayChType = 0;

    public void setIPayChType(int iPayChType)
    {
        this.iPayChType = iPayChType;
    }

    public void setSPayMethod(String sPayMethod)
    {
        this.sPayMethod = sPayMethod;
    }

    public void setSProdId(String sProdId)
    {
        this.sProdId = sProdId;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the same UserId object with the original.
            o = (CreateCloudGamePayOrderReq) super.clone();
        }
        catch (CloneNotSupportedException ignore)
        {
            ;
        }
        return o;
    }

    public void setSProdVerification(String sProdVerification)
    {
        this.sProdVerification = sProdVerification;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.tId, "tId");
        _os_.display(this.sProdId, "sProdId");
        _os_.display(this.sProdVerification, "sProdVerification");
        _os_.display(this.sPayMethod, "sPayMethod");
        _os_.display(this.iPayChType, "iPayChType");
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;

        if (CreateCloudGamePayOrderReq.class != o.getClass())
            return false;

        CreateCloudGamePayOrderReq t = (CreateCloudGamePayOrderReq) o;
        // Compares all five fields through JceUtil.equals, in tag order.
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.sProdId, t.sProdId))
                && (JceUtil.equals(this.sProdVerification, t.sProdVerification))
                && (JceUtil.equals(this.sPayMethod, t.sPayMethod))
                && (JceUtil.equals(this.iPayChType, t.iPayChType));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same five fields that equals compares, so equal requests always hash alike.
        int[] args = {JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sProdId),
                JceUtil.hashCode(this.sProdVerification),
                JceUtil.hashCode(this.sPayMethod),
                JceUtil.hashCode(this.iPayChType)};
        return Arrays.hashCode(args);
    }

    /**
     * Prototype UserId passed to the stream when tag 0 is read; it is static and shared by every
     * instance.
     */
    static public UserId defaultTId;

    @Override
    public void readFrom(JceInputStream _is_)
    {
        // Created on the first decode only; later calls reuse the same object.
        if (defaultTId == null)
        {
            defaultTId = new UserId();
        }
        this.setTId((UserId) _is_.read(defaultTId, 0, false));
        this.setSProdId(_is_.readString(1, false));
        this.setSProdVerification(_is_.readString(2, false));
        this.setSPayMethod(_is_.readString(3, false));
        // The current iPayChType is passed to the stream as the int read for tag 4.
        this.setIPayChType(_is_.read(this.iPayChType, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os_)
    {
        // Null reference fields are skipped, so a request with only sProdId set writes tags 1, 2,
        // 3 and 4 (the empty strings and the int), and no tag 0.
        if (null != this.tId)
        {
            _os_.write(this.tId, 0);
        }
        if (null != this.sProdId)
        {
            _os_.write(this.sProdId, 1);
        }
        if (null != this.sProdVerification)
        {
            _os_.write(this.sProdVerification, 2);
        }
        if (null != this.sPayMethod)
        {
            _os_.write(this.sPayMethod, 3);
        }
        _os_.write(this.iPayChType, 4);
    }


    /**
     * Stores the five arguments as given; any null is kept and later left out of the encoding.
     */
    public CreateCloudGamePayOrderReq(UserId tId, String sProdId, String sProdVerification, String sPayMethod, int iPayChType)
    {
        this.setTId(tId);
        this.setSProdId(sProdId);
        this.setSProdVerification(sProdVerification);
        this.setSPayMethod(sPayMethod);
        this.setIPayChType(iPayChType);
    }

    /**
     * Starts with a null tId, empty strings and a pay channel type of 0.
     */
    public CreateCloudGamePayOrderReq()
    {
        this.setTId(tId);
        this.setSProdId(sProdId);
        this.setSProdVerification(sProdVerification);
        this.setSPayMethod(sPayMethod);
        this.setIPayChType(iPayChType);
    }

    public static final Creator<CreateCloudGamePayOrderReq> CREATOR = new Creator<CreateCloudGamePayOrderReq>()
    {
        @Override
        public CreateCloudGamePayOrderReq createFromParcel(final Parcel source)
        {
            // Reads back the byte array written by writeToParcel and decodes it through readFrom
            // into a new request.
            byte[] mData = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(mData);
            CreateCloudGamePayOrderReq result = new CreateCloudGamePayOrderReq();
            result.readFrom(jis);
            return result;
        }
        @Override
        public CreateCloudGamePayOrderReq[] newArray(final int size)
        {
            return new CreateCloudGamePayOrderReq[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The flags are unused; the struct's full JCE encoding is written as a single byte array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
