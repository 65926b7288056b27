/*
 * Message carrying a string-to-string map of report entries; its constructor passes 37 to
 * setLength.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Map;
import java.util.TreeMap;

public class PushReqReportInfo extends Marshallable
{
    /**
     * Backed by a TreeMap, so entries iterate in ascending key order whatever order they were put
     * in.
     */
    public Map<String, String> entries = new TreeMap<String, String>();

    public PushReqReportInfo()
    {
        super.setLength(37);
    }

}
