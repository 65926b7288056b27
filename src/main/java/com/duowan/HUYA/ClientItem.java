/*
 * Holds a list of ClientBaseItem records as a single required Jce field under tag 1. readFrom
 * needs a shared static prototype list, created once, so the reader can build elements of the
 * right type. writeTo emits the list as it is. equals delegates to JceUtil on the list.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ClientItem extends JceStruct implements Cloneable {

    /**
     * Null until set or read. writeTo passes it to the stream without a null check.
     */
    public ArrayList<ClientBaseItem> itemList = null;

    public ClientItem()
    {
        setItemList(this.itemList);
    }

    public void setItemList(ArrayList<ClientBaseItem> itemList)
    {
        this.itemList = itemList;
    }

    /**
     * Objects of another class are never equal; otherwise equality rests only on the two lists
     * matching through JceUtil.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof ClientItem))
            return false;

        ClientItem t = (ClientItem) o;
        return (JceUtil.equals(this.itemList, t.itemList));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy, so the clone shares the same ArrayList and its items.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.itemList, 1);
    }

    static ArrayList<ClientBaseItem> defaultItemList;

    public void readFrom(JceInputStream _is)
    {
        // the prototype list needs one element so the reader knows the element type
        if (null == defaultItemList)
        {
            defaultItemList = new ArrayList<ClientBaseItem>();
            ClientBaseItem prototypeItem = new ClientBaseItem();
            defaultItemList.add(prototypeItem);
        }

        // Tag 1 is required, so input without the list is not accepted.
        setItemList((ArrayList<ClientBaseItem>) _is.read(defaultItemList, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.itemList, "itemList");
    }

}
