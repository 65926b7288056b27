/*
 * Holds a tip made of a numeric type, a content string and a list of string parameters, encoded as
 * a JCE struct on tags 0 to 2. readFrom lazily builds a shared one-element string list, holding an
 * empty string, that serves as the element-type prototype for tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/** 用户提示 */
public final class UserTips extends JceStruct implements Cloneable
{
    public int iTipsType = 0;
    public String sTipsContent = "";
    /**
     * Class-wide prototype, created on the first readFrom and reused by all later reads.
     */
    static ArrayList<String> defaultVTipsParam;
    public ArrayList<String> vTipsParam = null;

    public void setITipsType(int iTipsType_)
    {
        this.iTipsType = iTipsType_;
    }
    public void setSTipsContent(String sTipsContent_)
    {
        this.sTipsContent = sTipsContent_;
    }
    public void setVTipsParam(ArrayList<String> vTipsParam_)
    {
        this.vTipsParam = vTipsParam_;
    }
    public UserTips()
    {
        setITipsType( this.iTipsType );
        setSTipsContent( this.sTipsContent );
        setVTipsParam( this.vTipsParam );
    }
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        UserTips t = (UserTips) o;
        return (
                JceUtil.equals(this.iTipsType, t.iTipsType)
                && JceUtil.equals(this.sTipsContent, t.sTipsContent)
                && JceUtil.equals(this.vTipsParam, t.vTipsParam)
        );
    }

    /**
     * Always returns 0 after printing the stack trace of an exception it throws itself, so every
     * UserTips hashes alike, while equals still compares all three fields.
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
        _os.write(this.iTipsType, 0);
        if (null != this.sTipsContent)
        {
            _os.write(this.sTipsContent, 1);
        }
        // A null parameter list is omitted, so tag 2 is absent from the output.
        if (null != this.vTipsParam)
        {
            _os.write(this.vTipsParam, 2);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        setITipsType(_is.read(this.iTipsType, 0, false));
        setSTipsContent(_is.readString(1, false));
        if (null == defaultVTipsParam)
        {
            defaultVTipsParam = new ArrayList<String>();
            String defaultParam = "";
            defaultVTipsParam.add(defaultParam);
        }
        // Unchecked cast; the element type comes from the prototype's String entry.
        setVTipsParam((ArrayList<String>) _is.read(defaultVTipsParam, 2, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTipsType, "iTipsType");
        _ds.display(this.sTipsContent, "sTipsContent");
        _ds.display(this.vTipsParam, "vTipsParam");
    }
}
