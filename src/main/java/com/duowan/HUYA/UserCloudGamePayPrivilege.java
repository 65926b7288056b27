/*
 * Holds an integer type code and a long remaining time, encoded under Jce tags 0 and 1, and passes
 * them through Android Parcels by way of that encoding. Both fields are primitives, so writeTo
 * emits both tags every time, and readFrom falls back to the current values when a tag is absent.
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

public class UserCloudGamePayPrivilege extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Defaults to 0 on construction and is written even when it is 0.
     */
    public int iType = 0;
    /**
     * A long, so the value keeps its full 64-bit range through tag 1.
     */
    public long lRemainTime = 0L;

    /**
     * A CloneNotSupportedException from super.clone results in null.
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

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public void setLRemainTime(long lRemainTime)
    {
        this.lRemainTime = lRemainTime;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iType, "iType");
        displayer.display(this.lRemainTime, "lRemainTime");
    }

    public boolean equals(Object o)
    {
        UserCloudGamePayPrivilege other;
        if(this == o)
        {
            return true;
        }
        else if(o != null && UserCloudGamePayPrivilege.class == o.getClass())
        {
            other = (UserCloudGamePayPrivilege)o;
            // Exact class match; both primitive fields must be equal, and hashCode combines the
            // same pair.
            return JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.lRemainTime, other.lRemainTime);
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int[] hashes = new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lRemainTime)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream)
    {
        // Each read passes the present value, 0 on a fresh instance, as the value to keep when the
        // tag is missing.
        this.setIType(stream.read(this.iType, 0, false));
        this.setLRemainTime(stream.read(this.lRemainTime, 1, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // No null checks are needed here, so tags 0 and 1 always appear in the output.
        stream.write(this.iType, 0);
        stream.write(this.lRemainTime, 1);
    }

    public UserCloudGamePayPrivilege()
    {
        this.setIType(this.iType);
        this.setLRemainTime(this.lRemainTime);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is unused; the two fields go into the Parcel as one Jce-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Decodes the Parcel's byte array into a new instance through readFrom; newArray only
     * allocates.
     */
    public static final Creator<UserCloudGamePayPrivilege> CREATOR = new Creator() {
        public UserCloudGamePayPrivilege createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            UserCloudGamePayPrivilege privilege = new UserCloudGamePayPrivilege();
            privilege.readFrom(stream);
            return privilege;
        }

        public UserCloudGamePayPrivilege[] newArray(int size)
        {
            return new UserCloudGamePayPrivilege[size];
        }
    };
}
