/*
 * Holds a request made of a user id, a byte payload, an integer business type and a file type
 * string, and converts it to and from the Jce tagged binary format under tags 0 to 3. writeTo and
 * readFrom are the core pair. writeToParcel and CREATOR reuse that pair, so an Android Parcel
 * carries the same Jce bytes as a single byte array. equals, hashCode and display all cover the
 * same four fields.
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

public class UploadCGFileReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Template UserId built by the first readFrom and then shared by every instance; stream.read
     * takes it to know which struct type to decode at tag 0.
     */
    public static UserId defaultTId;
    /**
     * One-byte template array, created on the first readFrom and shared by all instances, that
     * tells stream.read to decode a byte array at tag 1.
     */
    public static byte[] defaultVData;
    public UserId tId = null;
    /**
     * Stored by reference through setVData, so later changes to the caller's array show up in this
     * request.
     */
    public byte[] vData = null;
    public int iBizType = 0;
    public String sFileType = "";

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead of a copy.
     */
    public Object clone()
    {
        Object obj = null;

        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return obj;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setVData(byte[] vData)
    {
        this.vData = vData;
    }

    public void setIBizType(int iBizType)
    {
        this.iBizType = iBizType;
    }

    public void setSFileType(String sFileType)
    {
        this.sFileType = sFileType;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.vData, "vData");
        displayer.display(this.iBizType, "iBizType");
        displayer.display(this.sFileType, "sFileType");
    }

    public boolean equals(Object o)
    {
        UploadCGFileReq other;
        if(this == o)
        {
            return true;
        }
        else if(o != null && UploadCGFileReq.class == o.getClass())
        {
            // The class must match exactly, so a subclass instance never equals this one; hashCode
            // below combines the same four fields, which keeps it consistent with this test.
            other = (UploadCGFileReq)o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vData, other.vData) && JceUtil.equals(this.iBizType, other.iBizType) && JceUtil.equals(this.sFileType, other.sFileType);
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.iBizType), JceUtil.hashCode(this.sFileType)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream)
    {
        if(null == defaultTId)
        {
            defaultTId = new UserId();
        }

        // The false argument marks each tag as optional; the result is cast back to UserId before
        // it is stored.
        this.setTId((UserId)stream.read(defaultTId, 0, false));
        if(null == defaultVData)
        {
            defaultVData = new byte[1];
            defaultVData[0] = 0;
        }

        this.setVData(stream.read(defaultVData, 1, false));
        // The current iBizType, 0 after the no-arg constructor, is passed in as the value to keep
        // when tag 2 is absent.
        this.setIBizType(stream.read(this.iBizType, 2, false));
        this.setSFileType(stream.readString(3, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // Null object fields are skipped, so their tags are absent from the output; iBizType at
        // tag 2 is written every time.
        if(null != this.tId)
        {
            stream.write(this.tId, 0);
        }

        if(null != this.vData)
        {
            stream.write(this.vData, 1);
        }

        stream.write(this.iBizType, 2);
        if(null != this.sFileType)
        {
            stream.write(this.sFileType, 3);
        }

    }

    /**
     * Leaves tId and vData null, iBizType 0 and sFileType empty; createFromParcel builds through
     * this constructor before readFrom fills the fields.
     */
    public UploadCGFileReq()
    {
        this.setTId(this.tId);
        this.setVData(this.vData);
        this.setIBizType(this.iBizType);
        this.setSFileType(this.sFileType);
    }

    /**
     * Stores each argument as given, with no copying or null checks.
     */
    public UploadCGFileReq(UserId tId, byte[] vData, int iBizType, String sFileType)
    {
        this.setTId(tId);
        this.setVData(vData);
        this.setIBizType(iBizType);
        this.setSFileType(sFileType);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is not used; the whole struct travels as one Jce-encoded byte array, which CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<UploadCGFileReq> CREATOR = new Creator() {
        public UploadCGFileReq createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // Reverses writeToParcel: the byte array is wrapped into a JceInputStream and decoded
            // into a new default-constructed request.
            stream.warp(data);
            UploadCGFileReq req = new UploadCGFileReq();
            req.readFrom(stream);
            return req;
        }

        public UploadCGFileReq[] newArray(int size)
        {
            return new UploadCGFileReq[size];
        }
    };
}
