/*
 * Carries the common header of a request as a JCE struct: version, context, app code, timestamp
 * and signature, all Strings under tags 0 to 4. Every field is written unconditionally and read as
 * required, so a header on the wire always holds all five tags. The timestamp travels as a String,
 * not a number, so its format is whatever the caller puts in.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReqHead extends JceStruct implements Cloneable
{
    @Override
    public boolean equals (Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Exact-class comparison, so a subclass instance never equals a ReqHead.
        if (o == null || getClass () != o.getClass ())
        {
            return false;
        }

        final ReqHead t = (ReqHead)o;
        return
                JceUtil.equals (this.version, t.version) && 
                JceUtil.equals (this.context, t.context) && 
                JceUtil.equals (this.bizAppCode, t.bizAppCode) && 
                JceUtil.equals (this.timestamp, t.timestamp) && 
                JceUtil.equals (this.sign, t.sign);
    }

    @Override
    public int hashCode ()
    {
        // Hashes the five fields that equals compares. Both must change together when a field is
        // added.
        return Arrays.hashCode (new int[] {
                JceUtil.hashCode (this.version), 
                JceUtil.hashCode (this.context), 
                JceUtil.hashCode (this.bizAppCode), 
                JceUtil.hashCode (this.timestamp), 
                JceUtil.hashCode (this.sign)
        });
    }

    @Override
    public Object clone ()
    {
        Object o = null;
        try
        {
            o = super.clone ();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    // 版本号
    public String version = "";
    
    // 上下文
    public String context = "";
    
    // 验签的APPCODE
    public String bizAppCode = "";
    
    // 时间戳
    public String timestamp = "";
    
    // 验签的签名
    public String sign = "";
    
    public ReqHead ()
    {
        // Reassigns each field its empty-string initializer, so a fresh header writes five empty
        // strings.
        setVersion(this.version);
        setContext(this.context);
        setBizAppCode(this.bizAppCode);
        setTimestamp(this.timestamp);
        setSign(this.sign);
    }
    public void setVersion (String version)
    {
        this.version = version;
    }
    
    
    public void setContext (String context)
    {
        this.context = context;
    }
    
    
    public void setBizAppCode (String bizAppCode)
    {
        this.bizAppCode = bizAppCode;
    }
    
    
    public void setTimestamp (String timestamp)
    {
        this.timestamp = timestamp;
    }
    
    
    public void setSign (String sign)
    {
        this.sign = sign;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // Tag order 0 to 4 must match readFrom, with sign last under tag 4.
        _os.write(this.version, 0);
        _os.write(this.context, 1);
        _os.write(this.bizAppCode, 2);
        _os.write(this.timestamp, 3);
        _os.write(this.sign, 4);
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {
        // Required reads for all five tags mirror writeTo, which never skips one.
        this.setVersion(_is.readString(0, true));
        this.setContext(_is.readString(1, true));
        this.setBizAppCode(_is.readString(2, true));
        this.setTimestamp(_is.readString(3, true));
        this.setSign(_is.readString(4, true));

    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    {
        // Dumps the five fields by name at the given level, the signature included like any other
        // field.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        //display ele 0
        _ds.display(version, "version");        
        //display ele 1
        _ds.display(context, "context");        
        //display ele 2
        _ds.display(bizAppCode, "bizAppCode");        
        //display ele 3
        _ds.display(timestamp, "timestamp");        
        //display ele 4
        _ds.display(sign, "sign");        

    }
    

}
