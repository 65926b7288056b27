/*
 * Carries one order record as a JCE struct: six String fields, each written and read under a fixed
 * tag from 0 to 5. writeTo and readFrom must keep the same tag for each field, because the tag
 * identifies a field on the wire, not its place in the class. Renumbering one breaks exchange with
 * any peer that uses the old numbering. equals and hashCode cover the same six fields, and clone
 * gives a shallow copy.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OrderData extends JceStruct implements Cloneable
{
    @Override
    public boolean equals (Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Compares exact runtime classes, so a subclass instance is never equal to an OrderData
        // even when every field matches.
        if (o == null || getClass () != o.getClass ())
        {
            return false;
        }

        final OrderData t = (OrderData)o;
        return
                JceUtil.equals (this.bizOrderId, t.bizOrderId) && 
                JceUtil.equals (this.paygateOrderId, t.paygateOrderId) && 
                JceUtil.equals (this.amount, t.amount) && 
                JceUtil.equals (this.prodId, t.prodId) && 
                JceUtil.equals (this.chId, t.chId) && 
                JceUtil.equals (this.status, t.status);
    }

    @Override
    public int hashCode ()
    {
        // Hashes the same six fields that equals compares, so equal objects get equal hashes. A
        // new field must be added to both lists.
        return Arrays.hashCode (new int[] {
                JceUtil.hashCode (this.bizOrderId), 
                JceUtil.hashCode (this.paygateOrderId), 
                JceUtil.hashCode (this.amount), 
                JceUtil.hashCode (this.prodId), 
                JceUtil.hashCode (this.chId), 
                JceUtil.hashCode (this.status)
        });
    }

    @Override
    public Object clone ()
    {
        Object o = null;
        try
        {
            // Object.clone copies the field references. Since the fields are immutable Strings,
            // sharing them between copy and original cannot be observed. The catch cannot run
            // because the class implements Cloneable.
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
    
    // 金额
    public String amount = "";
    
    // 商品id
    public String prodId = "";
    
    // 支付渠道编号
    public String chId = "";
    
    // 支付状态
    public String status = "";
    
    public OrderData ()
    {
        // Each call reassigns a field its own initializer value, so a new object starts with six
        // empty strings. Any logic later added to a setter also runs on these defaults.
        setBizOrderId(this.bizOrderId);
        setPaygateOrderId(this.paygateOrderId);
        setAmount(this.amount);
        setProdId(this.prodId);
        setChId(this.chId);
        setStatus(this.status);
    }
    public void setBizOrderId (String bizOrderId)
    {
        this.bizOrderId = bizOrderId;
    }
    
    
    public void setPaygateOrderId (String paygateOrderId)
    {
        this.paygateOrderId = paygateOrderId;
    }
    
    
    public void setAmount (String amount)
    {
        this.amount = amount;
    }
    
    
    public void setProdId (String prodId)
    {
        this.prodId = prodId;
    }
    
    
    public void setChId (String chId)
    {
        this.chId = chId;
    }
    
    
    public void setStatus (String status)
    {
        this.status = status;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // Writes all six fields unconditionally, so every tag appears on the wire even when empty.
        // OrderQueryParam, by contrast, skips null fields.
        _os.write(this.bizOrderId, 0);
        _os.write(this.paygateOrderId, 1);
        _os.write(this.amount, 2);
        _os.write(this.prodId, 3);
        _os.write(this.chId, 4);
        _os.write(this.status, 5);
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {
        // Passes true for every tag, matching writeTo, which always emits all six. OrderQueryParam
        // passes false for its optional fields.
        this.setBizOrderId(_is.readString(0, true));
        this.setPaygateOrderId(_is.readString(1, true));
        this.setAmount(_is.readString(2, true));
        this.setProdId(_is.readString(3, true));
        this.setChId(_is.readString(4, true));
        this.setStatus(_is.readString(5, true));

    }
    
    @Override
    public void display(StringBuilder _os, int _level) 
    {
        // Appends each field with its name at indentation _level to the given builder, in tag
        // order, for readable dumps.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        //display ele 0
        _ds.display(bizOrderId, "bizOrderId");        
        //display ele 1
        _ds.display(paygateOrderId, "paygateOrderId");        
        //display ele 2
        _ds.display(amount, "amount");        
        //display ele 3
        _ds.display(prodId, "prodId");        
        //display ele 4
        _ds.display(chId, "chId");        
        //display ele 5
        _ds.display(status, "status");        

    }
    

}
