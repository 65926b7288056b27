/*
 * Wraps an order query request: a ReqHead under tag 0 and an OrderQueryParam under tag 1, both
 * nested JCE structs that start null. writeTo omits whichever is null, and readFrom reads both as
 * optional, so either part may be missing on the wire. clone is shallow, so a copy shares the same
 * ReqHead and OrderQueryParam objects with the original.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OrderQueryReq extends JceStruct implements Cloneable
{
    @Override
    public boolean equals (Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass () != o.getClass ())
        {
            return false;
        }

        final OrderQueryReq t = (OrderQueryReq)o;
        return
                JceUtil.equals (this.reqHead, t.reqHead) && 
                JceUtil.equals (this.orderQueryParam, t.orderQueryParam);
    }

    @Override
    public int hashCode ()
    {
        return Arrays.hashCode (new int[] {
                JceUtil.hashCode (this.reqHead), 
                JceUtil.hashCode (this.orderQueryParam)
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

    /**
     * Starts null, so a fresh request carries no head until one is set.
     */
    public ReqHead reqHead = null;
    
    public OrderQueryParam orderQueryParam = null;
    
    public OrderQueryReq ()
    {
        setReqHead(this.reqHead);
        setOrderQueryParam(this.orderQueryParam);
    }
    public void setReqHead (ReqHead reqHead)
    {
        this.reqHead = reqHead;
    }
    
    
    public void setOrderQueryParam (OrderQueryParam orderQueryParam)
    {
        this.orderQueryParam = orderQueryParam;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // Each nested struct is written only when present, so a default-constructed request
        // encodes with neither tag.
        if(null != this.reqHead) {
            _os.write(this.reqHead, 0);
        }
        if(null != this.orderQueryParam) {
            _os.write(this.orderQueryParam, 1);
        }
    }
    
    // prototype instances passed to the stream when reading nested structs
    static ReqHead reqHeadCache = null;
    static OrderQueryParam orderQueryParamCache = null;
    
    
    @Override
    public void readFrom(JceInputStream _is) 
    {
        // Creates the prototype only on the first readFrom in the process. Later reads, on any
        // instance, reuse the same static object.
        if(null == reqHeadCache)
            reqHeadCache = new ReqHead();        
        // The stream's result is cast to the prototype's type, and false lets a missing tag 0
        // through.
        this.setReqHead((ReqHead)_is.read(reqHeadCache, 0, false));        
        if(null == orderQueryParamCache)
            orderQueryParamCache = new OrderQueryParam();        
        this.setOrderQueryParam((OrderQueryParam)_is.read(orderQueryParamCache, 1, false));

    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        //display ele 0
        _ds.display(reqHead, "reqHead");        
        //display ele 1
        _ds.display(orderQueryParam, "orderQueryParam");        

    }
    

}
