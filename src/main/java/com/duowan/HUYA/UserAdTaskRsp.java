/*
 * Holds an ad task response of an integer code and a message string, with JCE encoding on tags 0
 * and 1 and Android parcel support built on that encoding. writeToParcel writes the encoded bytes
 * as one array, and CREATOR rebuilds an instance by decoding that array through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class UserAdTaskRsp extends JceStruct
        implements Parcelable, Cloneable
{
    public int code = 0;

    public String message = "";

    public UserAdTaskRsp()
    {
        setCode(this.code);
        setMessage(this.message);
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Comparing getClass means an instance of a subclass never equals an instance of this
        // class.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        UserAdTaskRsp rsp = (UserAdTaskRsp)o;
        return (JceUtil.equals(this.code, rsp.code)) && (JceUtil.equals(this.message, rsp.message));
    }

    public int hashCode()
    {
        return ((1 * 31 + JceUtil.hashCode(this.code)) * 31 + JceUtil.hashCode(this.message));
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return null;
    }

    public void writeTo(JceOutputStream stream)
    {
        // code is always written, while a null message leaves tag 1 out of the output.
        stream.write(this.code, 0);
        if (this.message != null)
            stream.write(this.message, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        // Passes the current code with the optional flag false, reading the same tags that writeTo
        // emits.
        setCode(stream.read(this.code, 0, false));
        setMessage(stream.readString(1, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.code, "code");
        displayer.display(this.message, "message");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents()
    {
        // The parcel holds only a byte array and no file descriptors, so the content flags are 0.
        return 0;
    }

    public static final Parcelable.Creator<UserAdTaskRsp> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        // Both creator methods delegate to typed helpers: fromParcel decodes one instance and
        // createArray allocates a null-filled array.
        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public UserAdTaskRsp fromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserAdTaskRsp rsp = new UserAdTaskRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public UserAdTaskRsp[] createArray(int size)
        {
            return new UserAdTaskRsp[size];
        }
    };
}
