/*
 * Response message read from bytes: a counted list of app ids, a result code, and optionally an
 * integer-to-integer map.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RegCaredAppRes extends Marshallable
{
    public List<Integer> appIds = new LinkedList<Integer>();
    public int result;
    public Map<Integer, Integer> appMap = new TreeMap<Integer, Integer>();

    /**
     * The inherited setBytes must run first so the pop calls read from these bytes. Fields are
     * then popped in wire order: a count, that many ints, the result, then a map only if bytes
     * remain. A count of zero or less adds no ids. When no map follows, appMap keeps its initial
     * empty TreeMap.
     */
    @Override
    public void setBytes(byte[] bytes)
    {
        super.setBytes(bytes);
        int count = popInt();
        while(count-- > 0)
        {
            appIds.add(popInt());
        }

        result = popInt();

        if(hasRemaining())
        {
            this.appMap = popMap(Integer.class, Integer.class);
        }
    }

}
