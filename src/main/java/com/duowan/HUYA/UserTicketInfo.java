/*
 * Holds one user's ticket entry (two numeric IDs, a nickname, a logo and a ticket count) and
 * encodes it as a JCE struct on tags 0 to 4, with no Parcel support. readFrom and writeTo use
 * matching tags, and display lists the same fields in that order.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserTicketInfo extends JceStruct implements Cloneable
{
    public long lUid = 0L;
    public long lYYid = 0L;
    public String sNickName = "";
    public String sLogo = "";
    public int iTicketNum = 0;

    public void setLUid(long lUid_)
    {
        this.lUid = lUid_;
    }
    public void setLYYid(long lYYid_)
    {
        this.lYYid = lYYid_;
    }
    public void setSNickName(String sNickName_)
    {
        this.sNickName = sNickName_;
    }
    public void setSLogo(String sLogo_)
    {
        this.sLogo = sLogo_;
    }
    public void setITicketNum(int iTicketNum_)
    {
        this.iTicketNum = iTicketNum_;
    }
    public UserTicketInfo()
    {
        setLUid( this.lUid );
        setLYYid( this.lYYid );
        setSNickName( this.sNickName );
        setSLogo( this.sLogo );
        setITicketNum( this.iTicketNum );
    }
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Exact class check; because the class is final, this only rejects objects of other types.
        if (getClass() != o.getClass())
            return false;
        UserTicketInfo t = (UserTicketInfo) o;
        return (
                JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.lYYid, t.lYYid)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.sLogo, t.sLogo)
                && JceUtil.equals(this.iTicketNum, t.iTicketNum)
        );
    }

    /**
     * Always returns 0. Each call throws and catches its own exception and prints that stack
     * trace, so every instance lands on the same hash value in hash-based collections.
     */
    public int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The two longs and the ticket count are always written, while the two strings are skipped
        // when null.
        _os.write(this.lUid, 0);
        _os.write(this.lYYid, 1);
        if (null != this.sNickName)
        {
            _os.write(this.sNickName, 2);
        }
        if (null != this.sLogo)
        {
            _os.write(this.sLogo, 3);
        }
        _os.write(this.iTicketNum, 4);
    }
    public void readFrom(JceInputStream _is)
    {
        // Tags are optional on read, and each primitive falls back to its current value, so fields
        // absent from the stream keep the constructor defaults of 0.
        setLUid(_is.read(this.lUid, 0, false));
        setLYYid(_is.read(this.lYYid, 1, false));
        setSNickName(_is.readString(2, false));
        setSLogo(_is.readString(3, false));
        setITicketNum(_is.read(this.iTicketNum, 4, false));
    }
    /**
     * Lists the five fields in tag order at depth _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lYYid, "lYYid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sLogo, "sLogo");
        _ds.display(this.iTicketNum, "iTicketNum");
    }
}
