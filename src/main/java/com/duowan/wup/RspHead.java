/*
 * Carries the common header of a response as a JCE struct: version, context, status, error number
 * and message, all Strings under tags 0 to 4. Tags 0 and 1 hold version and context as in ReqHead,
 * but tags 2 to 4 carry different fields. All five are always written and always read as required.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RspHead extends JceStruct implements Cloneable
{
    @Override
    public boolean equals (Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Exact-class check, so subclasses never compare equal.
        if (o == null || getClass () != o.getClass ())
        {
            return false;
        }

        final RspHead t = (RspHead)o;
        return
                JceUtil.equals (this.version, t.version) && 
                JceUtil.equals (this.context, t.context) && 
                JceUtil.equals (this.status, t.status) && 
                JceUtil.equals (this.errNum, t.errNum) && 
                JceUtil.equals (this.message, t.message);
    }

    @Override
    public int hashCode ()
    {
        // Hashes the same five fields that equals compares.
        return Arrays.hashCode (new int[] {
                JceUtil.hashCode (this.version), 
                JceUtil.hashCode (this.context), 
                JceUtil.hashCode (this.status), 
                JceUtil.hashCode (this.errNum), 
                JceUtil.hashCode (this.message)
        });
    }

    @Override
    public Object clone ()
    {
        Object o = null;
        try
        {
            // Shallow copy. The String fields are shared, which cannot be observed since Strings
            // never change.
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
    
    // 返回状态
    public String status = "";
    
    // 错误码
    public String errNum = "";
    
    // 描述
    public String message = "";
    
    public RspHead ()
    {
        // Each field is reassigned its empty-string initializer, so an unset status or errNum is
        // empty, not null.
        setVersion(this.version);
        setContext(this.context);
        setStatus(this.status);
        setErrNum(this.errNum);
        setMessage(this.message);
    }
    public void setVersion (String version)
    {
        this.version = version;
    }
    
    
    public void setContext (String context)
    {
        this.context = context;
    }
    
    
    public void setStatus (String status)
    {
        this.status = status;
    }
    
    
    public void setErrNum (String errNum)
    {
        this.errNum = errNum;
    }
    
    
    public void setMessage (String message)
    {
        this.message = message;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // errNum is a String on the wire, not an int, and the tags must stay aligned with
        // readFrom.
        _os.write(this.version, 0);
        _os.write(this.context, 1);
        _os.write(this.status, 2);
        _os.write(this.errNum, 3);
        _os.write(this.message, 4);
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {
        // Passes true for every tag, since writeTo always sends all five.
        this.setVersion(_is.readString(0, true));
        this.setContext(_is.readString(1, true));
        this.setStatus(_is.readString(2, true));
        this.setErrNum(_is.readString(3, true));
        this.setMessage(_is.readString(4, true));

    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        //display ele 0
        _ds.display(version, "version");        
        //display ele 1
        _ds.display(context, "context");        
        //display ele 2
        _ds.display(status, "status");        
        //display ele 3
        _ds.display(errNum, "errNum");        
        //display ele 4
        _ds.display(message, "message");        

    }
    

}
