/*
 * Wraps an order query response: a RspHead under tag 0 and the matching OrderData under tag 1. The
 * layout mirrors OrderQueryReq. Both nested structs start null, writeTo skips a null one, and
 * readFrom treats both tags as optional, using static prototypes shared by all instances.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OrderQueryRsp extends JceStruct implements Cloneable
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

        final OrderQueryRsp t = (OrderQueryRsp)o;
        return
                JceUtil.equals (this.rspHead, t.rspHead) && 
                JceUtil.equals (this.orderData, t.orderData);
    }

    @Override
    public int hashCode ()
    {
        return Arrays.hashCode (new int[] {
                JceUtil.hashCode (this.rspHead), 
                JceUtil.hashCode (this.orderData)
        });
    }

    @Override
    public Object clone ()
    {
        Object o = null;
        try
        {
            // The copy shares the RspHead and OrderData objects, so changing a field on the copy's
            // orderData also changes the original's.
            o = super.clone ();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public RspHead rspHead = null;
    
    public OrderData orderData = null;
    
    public OrderQueryRsp ()
    {
        setRspHead(this.rspHead);
        setOrderData(this.orderData);
    }
    public void setRspHead (RspHead rspHead)
    {
        this.rspHead = rspHead;
    }
    
    
    public void setOrderData (OrderData orderData)
    {
        this.orderData = orderData;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) 
    {
        if(null != this.rspHead) {
            _os.write(this.rspHead, 0);
        }
        // Skipping a null orderData lets a response carry only its head.
        if(null != this.orderData) {
            _os.write(this.orderData, 1);
        }
    }
    
    // prototype instances passed to the stream when reading nested structs
    static RspHead rspHeadCache = null;
    static OrderData orderDataCache = null;
    
    
    @Override
    public void readFrom(JceInputStream _is) 
    {
        // Built once per process and kept in a static, so every OrderQueryRsp shares the same two
        // prototypes.
        if(null == rspHeadCache)
            rspHeadCache = new RspHead();        
        this.setRspHead((RspHead)_is.read(rspHeadCache, 0, false));        
        if(null == orderDataCache)
            orderDataCache = new OrderData();        
        // false accepts a response that lacks tag 1.
        this.setOrderData((OrderData)_is.read(orderDataCache, 1, false));

    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        //display ele 0
        _ds.display(rspHead, "rspHead");        
        //display ele 1
        _ds.display(orderData, "orderData");        

    }
    

}
