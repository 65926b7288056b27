/*
 * Holds the two order identifiers used to look up an order, as a JCE struct with tags 0 and 1.
 * Unlike OrderData, both fields are optional on the wire. writeTo omits a null field and readFrom
 * reads with the optional flag, so either identifier may be left out.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OrderQueryParam extends JceStruct implements Cloneable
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

        final OrderQueryParam t = (OrderQueryParam)o;
        return
                JceUtil.equals (this.bizOrderId, t.bizOrderId) && 
                JceUtil.equals (this.paygateOrderId, t.paygateOrderId);
    }

    @Override
    public int hashCode ()
    {
        return Arrays.hashCode (new int[] {
                JceUtil.hashCode (this.bizOrderId), 
                JceUtil.hashCode (this.paygateOrderId)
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

    // 商户订单号
    public String bizOrderId = "";
    
    // 支付中心订单号
    public String paygateOrderId = "";
    
    public OrderQueryParam ()
    {
        // Reassigns each field its empty-string initializer, so a new object writes both tags
        // unless a field is later set to null.
        setBizOrderId(this.bizOrderId);
        setPaygateOrderId(this.paygateOrderId);
    }
    public void setBizOrderId (String bizOrderId)
    {
        this.bizOrderId = bizOrderId;
    }
    
    
    public void setPaygateOrderId (String paygateOrderId)
    {
        this.paygateOrderId = paygateOrderId;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // A null identifier is skipped, so the encoded struct can carry only tag 0, only tag 1, or
        // neither. An empty string is still written.
        if(null != this.bizOrderId) {
            _os.write(this.bizOrderId, 0);
        }
        if(null != this.paygateOrderId) {
            _os.write(this.paygateOrderId, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {
        // Passes false so an absent tag is tolerated, matching writeTo's skipping of null fields.
        this.setBizOrderId(_is.readString(0, false));
        this.setPaygateOrderId(_is.readString(1, false));

    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        //display ele 0
        _ds.display(bizOrderId, "bizOrderId");        
        //display ele 1
        _ds.display(paygateOrderId, "paygateOrderId");        

    }
    

}
