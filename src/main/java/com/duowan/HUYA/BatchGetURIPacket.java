/*
 * Pairs an integer iURI and iCode with a raw byte payload as a JCE struct on tags 0, 1 and 2. The
 * two integers are always written, the payload only when it is non-null, and all three are read as
 * optional.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BatchGetURIPacket  extends JceStruct implements Cloneable
{
    /**
     * One-byte prototype array, created on the first readFrom, that tells the decoder tag 2 holds
     * a byte array.
     */
    static byte[] dataTemplate;

    public int iURI = 0;
    public int iCode = 0;
    public byte[] vData = null;

    public BatchGetURIPacket()
    {
        setIURI(iURI);
        setICode(iCode);
        setVData(vData);
    }

    public void setIURI(int iURI_)
    {
        this.iURI = iURI_;
    }

    public void setICode(int iCode_)
    {
        this.iCode = iCode_;
    }

    public void setVData(byte[] vData_)
    {
        this.vData = vData_;
    }


    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
        BatchGetURIPacket that = (BatchGetURIPacket) other;

        return 
                JceUtil.equals(this.iURI, that.iURI) &&
                JceUtil.equals(this.iCode, that.iCode) &&
                JceUtil.equals(this.vData, that.vData)
        ;
    }

    public int hashCode()
    {
        // Mixes the three per-field hashes in order, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iURI),
                JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.vData)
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
        _os.write(this.iURI, 0);
        _os.write(this.iCode, 1);
        if (null != this.vData)
        {
                _os.write(this.vData, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The integers keep their current values when their tags are missing, so on a fresh packet
        // they stay at 0.
        setIURI(_is.read(this.iURI, 0, false));
        setICode(_is.read(this.iCode, 1, false));

        if( null == dataTemplate)
        {
            dataTemplate = new byte[1];
            dataTemplate[0] = 0;
        }
        // Reads follow ascending tag order 0, 1, 2, the same order in which writeTo emits them.
        setVData(_is.read(dataTemplate, 2, false));

    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iURI, "iURI");
        _ds.display(this.iCode, "iCode");
        _ds.display(this.vData, "vData");
    }

}
