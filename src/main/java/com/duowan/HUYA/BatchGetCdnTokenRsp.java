/*
 * Returns the list of CdnAntiCodeInfo entries for a token request, carried as JCE tag 0. The list
 * is written only when non-null and read as optional using a static one-element prototype. The
 * Parcelable side wraps the same encoding: writeToParcel writes the JCE bytes as one array, and
 * CREATOR decodes them into a new response.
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

public class BatchGetCdnTokenRsp  extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Built lazily in readFrom; its single CdnAntiCodeInfo element only tells the decoder which
     * element type to create.
     */
    static ArrayList<CdnAntiCodeInfo> antiCodeInfoTemplate;

    public ArrayList<CdnAntiCodeInfo> vCdnAntiCodes = null;

    public BatchGetCdnTokenRsp()
    {
        setVCdnAntiCodes(vCdnAntiCodes);
    }

    public void setVCdnAntiCodes(ArrayList<CdnAntiCodeInfo> vCdnAntiCodes_)
    {
        this.vCdnAntiCodes = vCdnAntiCodes_;
    }


    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
        BatchGetCdnTokenRsp that = (BatchGetCdnTokenRsp) other;

        return 
                JceUtil.equals(this.vCdnAntiCodes, that.vCdnAntiCodes)
        ;
    }

    public int hashCode()
    {
        // A one-element array still goes through Arrays.hashCode, so the result is 31 plus the
        // list's hash rather than the list's hash itself.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vCdnAntiCodes)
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
        // A null list produces no bytes at all, so the Parcel then carries an empty array.
        if (null != this.vCdnAntiCodes)
        {
                _os.write(this.vCdnAntiCodes, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        if( null == antiCodeInfoTemplate)
        {
            antiCodeInfoTemplate = new ArrayList<CdnAntiCodeInfo>();

            CdnAntiCodeInfo t = new CdnAntiCodeInfo();
            antiCodeInfoTemplate.add(t);
        }
        setVCdnAntiCodes((ArrayList<CdnAntiCodeInfo>)_is.read(antiCodeInfoTemplate, 0, false));

    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vCdnAntiCodes, "vCdnAntiCodes");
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
        // Only a plain byte array is written, so no special contents are reported.
        return 0;
    }

    public static final Parcelable.Creator<BatchGetCdnTokenRsp> CREATOR = new Parcelable.Creator()
    {
        @Override
        public Object createFromParcel(Parcel source)
        {
            return parseRsp(source);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newRspArray(size);
        }

        public BatchGetCdnTokenRsp[] newRspArray(int size)
        {
            return new BatchGetCdnTokenRsp[size];  
        }

        public BatchGetCdnTokenRsp parseRsp(Parcel source)
        {
            // Mirrors writeToParcel: read the byte array, wrap it, and fill a new response through
            // readFrom.
            byte[] tmpByte = source.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(tmpByte);
            BatchGetCdnTokenRsp rsp = new BatchGetCdnTokenRsp();

            rsp.readFrom(jceinputstream);
            return rsp;
        }
    };
}
