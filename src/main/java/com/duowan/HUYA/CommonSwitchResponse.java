/*
 * Holds one switch-state reply (an error code, a message, a switch type and its value) as a JCE
 * struct that can be encoded, decoded, compared, printed and passed through an Android Parcel.
 * writeTo and readFrom use the same tags 0 to 3 in field order. writeToParcel reuses that encoding
 * by packing the struct into a JCE byte array, and CREATOR unpacks the array into a fresh
 * instance. Changing a tag number on one side without the other breaks both the stream format and
 * the Parcel round trip.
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

/**
 * 开关状态返回
 */
public class CommonSwitchResponse extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 状态码
     */
    public int errorCode = 0;


    /**
     * 返回信息
     */
    public String message = "";

    /*
     * 开关类型
     */
    public int switchType = 0;

    /*
     * 开关状态
     */
    public int switchValue = 0;

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setSwitchType(int switchType)
    {
        this.switchType = switchType;
    }

    public void setSwitchValue(int switchValue)
    {
        this.switchValue = switchValue;
    }

    /**
     * Shallow copy through Object.clone; the message String is shared with the original, which is
     * harmless because Strings are immutable. If cloning is refused, the catch leaves the result
     * null.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (CommonSwitchResponse) super.clone();
        }
        catch (CloneNotSupportedException ignore)
        {
            ;
        }
        return o;
    }

    /**
     * Prints the four fields in tag order under their field names at the given indent level.
     */
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(errorCode, "errorCode");
        _os_.display(message, "message");
        _os_.display(switchType, "switchType");
        _os_.display(switchValue, "switchValue");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;

        // An exact class match is required, so an instance of any subclass never equals a
        // CommonSwitchResponse, even when all four values match.
        if (CommonSwitchResponse.class != o.getClass())
            return false;

        CommonSwitchResponse t = (CommonSwitchResponse) o;
        return (JceUtil.equals(errorCode, t.errorCode))
                && (JceUtil.equals(message, t.message))
                && (JceUtil.equals(switchType, t.switchType))
                && (JceUtil.equals(switchValue, t.switchValue));
    }

    @Override
    public int hashCode()
    {
        // Combines the same four fields that equals compares, in tag order, so two equal responses
        // always produce the same hash.
        int[] args = {JceUtil.hashCode(errorCode),
                JceUtil.hashCode(message),
                JceUtil.hashCode(switchType),
                JceUtil.hashCode(switchValue)};
        return Arrays.hashCode(args);
    }

    @Override
    public void readFrom(JceInputStream _is_)
    {
        // Reads tags 0 to 3 in the order writeTo emits them; false marks each tag as not required,
        // and each int read passes the field's current value to the stream.
        this.setErrorCode(_is_.read(errorCode, 0, false));
        this.setMessage(_is_.readString(1, false));
        this.setSwitchType(_is_.read(switchType, 2, false));
        this.setSwitchValue(_is_.read(switchValue, 3, false));
    }

    public void setMessage(String message)
    {
        this.message = message;
    }


    @Override
    public void writeTo(JceOutputStream _os_)
    {
        _os_.write(errorCode, 0);
        // A null message is skipped, so tag 1 is missing from the bytes, while the three ints are
        // always written, even when they are 0.
        if (message != null)
        {
            _os_.write(message, 1);
        }
        _os_.write(switchType, 2);
        _os_.write(switchValue, 3);
    }


    /**
     * Passes each initial value through its setter, so a new instance starts as 0, an empty
     * message, 0 and 0.
     */
    public CommonSwitchResponse()
    {
        this.setErrorCode(errorCode);
        this.setMessage(message);
        this.setSwitchType(switchType);
        this.setSwitchValue(switchValue);
    }

    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote: the bytes are wrapped in
     * a JceInputStream and decoded by readFrom on a default-constructed object.
     */
    public static final Creator<CommonSwitchResponse> CREATOR = new Creator<CommonSwitchResponse>()
    {
        @Override
        public CommonSwitchResponse createFromParcel(final Parcel source)
        {
            byte[] mData = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(mData);
            CommonSwitchResponse result = new CommonSwitchResponse();
            result.readFrom(jis);
            return result;
        }
        @Override
        public CommonSwitchResponse[] newArray(final int size)
        {
            return new CommonSwitchResponse[size];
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
        // Ignores flags; the whole struct travels as a single byte array, which createByteArray
        // reads back on the receiving side.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
