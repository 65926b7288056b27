/*
 * Models a launch-config request holding a UserId, a request type, and a latitude/longitude pair
 * at tags 0 to 3. writeTo and readFrom must agree on those tags and their order. The Parcelable
 * path reuses the same encoding: writeToParcel stores writeTo's bytes, and CREATOR decodes them
 * with readFrom.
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

/**启动配置请求
 */
public class MLuanchConfigReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Takes the byte array from the parcel, wraps it in a JceInputStream, and fills a new request
     * through readFrom.
     */
    public static final Parcelable.Creator<MLuanchConfigReq> CREATOR = new Parcelable.Creator<MLuanchConfigReq>()
    {
        public MLuanchConfigReq createFromParcel(Parcel paramParcel)
        {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            MLuanchConfigReq localMLuanchConfigReq = new MLuanchConfigReq ();
            localMLuanchConfigReq.readFrom(localJceInputStream);
            return localMLuanchConfigReq;
        }

        public MLuanchConfigReq[] newArray(int paramInt)
        {
            return new MLuanchConfigReq[paramInt];
        }
    };
    /**
     * A static struct template for tag 0, created lazily on the first readFrom and shared by all
     * instances.
     */
    static UserId cache_tId;

    /**
     * 客户端用户信息
     */
    public UserId tId = null;

    //请求类型
    public int iType = 0;

    //纬度, 默认 -1
    public double lat = -1D;

    //经度, 默认 -1
    public double lng = -1D;

    /**
     * Sends the initializers through the setters, leaving tId null, iType 0, and both coordinates
     * at -1.
     */
    public MLuanchConfigReq()
    {
        setTId(this.tId);
        setIType(this.iType);
        setLat(this.lat);
        setLng(this.lng);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public void setLng(double lng)
    {
        this.lng = lng;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null)
        {
            return false;
        }

        if (getClass() != obj.getClass())
        {
            return false;
        }

        MLuanchConfigReq that = (MLuanchConfigReq)obj;

        return JceUtil.equals(tId, that.tId) &&
                JceUtil.equals(iType, that.iType) &&
                JceUtil.equals(lat, that.lat) &&
                JceUtil.equals(lng, that.lng);
    }

    public int hashCode()
    {
        // Includes lat and lng, so the hash covers the same four fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(iType) , JceUtil.hashCode(lat), JceUtil.hashCode(lng)});
    }

    public Object clone()
    {
        Object localObject = null;
        try
        {
            localObject = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }
        return localObject;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // Only tId is optional on the wire. The type and both coordinates are always written, so a
        // request without a location still sends -1 at tags 2 and 3.
        if (this.tId != null)
        {
            paramJceOutputStream.write(this.tId, 0);
        }

        paramJceOutputStream.write(this.iType, 1);
        paramJceOutputStream.write(this.lat, 2);
        paramJceOutputStream.write(this.lng, 3);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each numeric read passes the field's current value as its fallback. On a fresh instance,
        // a stream lacking tags 2 and 3 leaves lat and lng at -1.
        setTId((UserId)paramJceInputStream.read(cache_tId, 0, false));
        setIType(paramJceInputStream.read(this.iType, 1, false));
        setLat(paramJceInputStream.read(this.lat, 2, false));
        setLng(paramJceInputStream.read(this.lng, 3, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.iType, "iType");
        localJceDisplayer.display(this.lat, "lat");
        localJceDisplayer.display(this.lng, "lng");
    }

    /**
     * Packs the full writeTo encoding into one parcel byte array, the form CREATOR expects to read
     * back.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }
}
