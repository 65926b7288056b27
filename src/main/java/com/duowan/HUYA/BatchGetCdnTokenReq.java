/*
 * Requests tokens for a list of TokenCdnInfo entries for one stream name, encoded as JCE tags 0
 * (the list) and 1 (the stream name). Both fields are written only when non-null and read back as
 * optional. The class is also Parcelable: writeToParcel stores the JCE encoding as a byte array,
 * and CREATOR rebuilds a new request by decoding that array. The Parcel form therefore always
 * matches writeTo and readFrom.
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

public class BatchGetCdnTokenReq  extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Prototype list holding one TokenCdnInfo, created on the first decode and shared by all
     * instances so readFrom knows which element type to build.
     */
    static ArrayList<TokenCdnInfo> cdnInfoTemplate;

    public ArrayList<TokenCdnInfo> vCdnInfos = null;
    public String sStreamName = "";

    public BatchGetCdnTokenReq()
    {
        setVCdnInfos(vCdnInfos);
        setSStreamName(sStreamName);
    }

    public void setVCdnInfos(ArrayList<TokenCdnInfo> vCdnInfos_)
    {
        this.vCdnInfos = vCdnInfos_;
    }

    public void setSStreamName(String sStreamName_)
    {
        this.sStreamName = sStreamName_;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
        BatchGetCdnTokenReq that = (BatchGetCdnTokenReq) other;

        return 
                JceUtil.equals(this.vCdnInfos, that.vCdnInfos) &&
                JceUtil.equals(this.sStreamName, that.sStreamName)
        ;
    }

    public int hashCode()
    {
        // The hash is built from the same two fields that equals compares, which keeps the two
        // consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vCdnInfos),
                JceUtil.hashCode(this.sStreamName)
        });
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.vCdnInfos)
        {
                _os.write(this.vCdnInfos, 0);
        }
        // Setting sStreamName to null drops tag 1 from the output rather than writing an empty
        // string.
        if (null != this.sStreamName)
        {
            _os.write(this.sStreamName, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        if( null == cdnInfoTemplate)
        {
            cdnInfoTemplate = new ArrayList<TokenCdnInfo>();

            TokenCdnInfo t = new TokenCdnInfo();
            cdnInfoTemplate.add(t);
        }
        setVCdnInfos((ArrayList<TokenCdnInfo>)_is.read(cdnInfoTemplate, 0, false));

        // Optional read; whatever readString returns replaces the empty-string default set at
        // construction.
        setSStreamName(_is.readString(1, false));

    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vCdnInfos, "vCdnInfos");
        _ds.display(this.sStreamName, "sStreamName");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<BatchGetCdnTokenReq> CREATOR = new Parcelable.Creator()
    {
        @Override
        public Object createFromParcel(Parcel source)
        {
            return parseReq(source);
        }

        @Override
        public Object[] newArray(int size)
        {
            // The typed helper below returns a BatchGetCdnTokenReq array of the requested length.
            return newReqArray(size);
        }

        public BatchGetCdnTokenReq[] newReqArray(int size)
        {
            return new BatchGetCdnTokenReq[size];  
        }

        public BatchGetCdnTokenReq parseReq(Parcel source)
        {
            // createByteArray consumes the array written by writeToParcel; the bytes are then
            // wrapped and decoded with readFrom into a fresh request.
            byte[] tmpByte = source.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(tmpByte);
            BatchGetCdnTokenReq req = new BatchGetCdnTokenReq();

            req.readFrom(jceinputstream);
            return req;
        }
    };
}
