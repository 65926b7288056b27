/*
 * Holds four string fields encoded under JCE tags 0 to 3, with no Parcelable support. uid is the
 * only mandatory tag: writeTo always emits it and readFrom reads it as required. The other three
 * are written only when non-null and read as optional. All fields start as empty strings.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Cookie extends JceStruct implements Cloneable
{
    public String uid = "";
    public String passport = "";
    public String version = "";
    public String biztoken = "";
    
    public Cookie()
    {
        setUid(this.uid);
        setPassport(this.passport);
        setVersion(this.version);
        setBiztoken(this.biztoken);
    }
    
    public void setUid(String uid)
    {
        this.uid = uid;
    }
    
    public void setPassport(String passport)
    {
        this.passport = passport;
    }
    
    public void setVersion(String version)
    {
        this.version = version;
    }
    
    public void setBiztoken(String biztoken)
    {
        this.biztoken = biztoken;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj ) return true;
        if ( null == obj || getClass() != obj.getClass() ) return false;
        Cookie other = (Cookie) obj;
        // Compares all four strings through JceUtil. The same getClass rule applies, so subclass
        // instances stay unequal.
        return (JceUtil.equals(this.uid, other.uid)) && (JceUtil.equals(this.passport, other.passport)) && (JceUtil.equals(this.version, other.version)) && (JceUtil.equals(this.biztoken, other.biztoken));
    }
    
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    
    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return null;
    }
    
    @Override
    public void writeTo(JceOutputStream os)
    {
        // Written without the null check used for tags 1 to 3, because the reader insists on tag
        // 0.
        os.write(this.uid, 0);
        if ( null != this.passport)
        {
            os.write(this.passport, 1);
        }
        if ( null != this.version)
        {
            os.write(this.version, 2);
        }
        if ( null != this.biztoken)
        {
            os.write(this.biztoken, 3);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is)
    {
        // The true flag makes tag 0 required, so the reader rejects data that lacks uid instead of
        // keeping the empty default.
        setUid(is.readString(0, true));
        // Optional tags come back through their setters, replacing the current values.
        setPassport(is.readString(1, false));
        setVersion(is.readString(2, false));
        setBiztoken(is.readString(3, false));
    }
    
    @Override
    public void display(StringBuilder sb, int indentLevel)
    {
        // Emits the four fields in tag order, each under its own name at the given indent level.
        JceDisplayer _out = new JceDisplayer(sb, indentLevel);
        _out.display(this.uid, "uid");
        _out.display(this.passport, "passport");
        _out.display(this.version, "version");
        _out.display(this.biztoken, "biztoken");
    }
}
