/*
 * Holds a response made of a string-to-string header map, a status code string and an entity
 * string, and moves it through JCE encoding and Android parcels. writeTo emits each non-null field
 * under tags 0, 1 and 2, and readFrom reads those same tags back as optional, so the two methods
 * must keep matching tag numbers. writeToParcel wraps the JCE bytes in one parcel byte array, and
 * CREATOR unwraps that array into a fresh instance through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class EbsResponse extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Shared by all instances and built on the first readFrom call. Its single entry only tells
     * the stream which key and value types to decode for the tag 0 map.
     */
    static Map<String, String> headerTemplate;

    /**
     * Starts with a null header and empty strings, so a fresh instance writes tags 1 and 2 but not
     * tag 0.
     */
    public EbsResponse()
    {
        header = null;
        statusCode = "";
        entity = "";
        setHeader(header);
        setStatusCode(statusCode);
        setEntity(entity);
    }

    public void setHeader(Map<String, String> map)
    {
        header = map;
    }

    public void setStatusCode(String s)
    {
        statusCode = s;
    }

    public void setEntity(String s)
    {
        entity = s;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // Comparing exact classes means a subclass instance never equals an EbsResponse, which
        // keeps equals symmetric.
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            EbsResponse ebsresponse = (EbsResponse)obj;
            return JceUtil.equals(header, ebsresponse.header) && JceUtil.equals(statusCode, ebsresponse.statusCode) && JceUtil.equals(entity, ebsresponse.entity);
        }
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the three field hashes a, b and c as 31*(31*(31+a)+b)+c, so order
        // matters: swapping the statusCode and entity values changes the result.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(header), JceUtil.hashCode(statusCode), JceUtil.hashCode(entity)
        });
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            // When assertions are disabled, the exception is swallowed and null is returned.
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Null fields are skipped rather than written, so a reader sees that tag as absent.
        if(null != header)
            jceoutputstream.write(header, 0);
        if(null != statusCode)
            jceoutputstream.write(statusCode, 1);
        if(null != entity)
            jceoutputstream.write(entity, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(headerTemplate == null)
        {
            headerTemplate = new HashMap();
            headerTemplate.put("", "");
        }
        setHeader((Map)jceinputstream.read(headerTemplate, 0, false));
        setStatusCode(jceinputstream.readString(1, false));
        setEntity(jceinputstream.readString(2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(header, "header");
        jcedisplayer.display(statusCode, "statusCode");
        jcedisplayer.display(entity, "entity");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct travels as one byte array that holds the
     * writeTo output.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream1 = new JceOutputStream();
        writeTo(jceoutputstream1);
        parcel.writeByteArray(jceoutputstream1.toByteArray());
    }

    public static final android.os.Parcelable.Creator<EbsResponse> CREATOR = new android.os.Parcelable.Creator() {

        public EbsResponse createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public EbsResponse[] newArray(int i)
        {
            return newResponseArray(i);
        }

        public EbsResponse readFromParcel(Parcel parcel)
        {
            // Must mirror writeToParcel: the array read here is exactly the JCE bytes written
            // there.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream1 = new JceInputStream();
            jceinputstream1.warp(abyte0);
            EbsResponse ebsresponse = new EbsResponse();
            ebsresponse.readFrom(jceinputstream1);
            return ebsresponse;
        }

        public EbsResponse[] newResponseArray(int i)
        {
            return new EbsResponse[i];
        }

    }
;
    public Map<String, String> header;
    public String statusCode;
    public String entity;

}
