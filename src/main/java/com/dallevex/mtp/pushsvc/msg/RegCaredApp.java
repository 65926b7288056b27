/*
 * Request message listing app ids, plus optional per-app byte data keyed by app id. Its
 * constructor passes 11 to setLength, and it overrides setBytes with an empty body.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RegCaredApp extends Marshallable
{
    /**
     * A LinkedList, so ids keep insertion order and may repeat, unlike appData, whose keys are
     * unique and sorted.
     */
    public List<Integer> appIds = new LinkedList<Integer>();
    public Map<Integer,byte[]> appData = new TreeMap<Integer, byte[]>();

    public RegCaredApp()
    {
        setLength(11);
    }

    @Override
    public void setBytes(byte[] bytes) {

    }
}
