/*
 * Message holding a sorted set of integer tags and three byte-array fields; its constructor passes
 * 23 to setLength.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.TreeSet;

public class PushSvcInfo extends Marshallable
{
    public TreeSet<Integer> tags = new TreeSet<Integer>();

    /**
     * The three byte arrays stay null until a caller assigns them.
     */
    public byte[] payload = null;
    public byte[] payloadExt = null;
    public byte[] payloadSign = null;

    public PushSvcInfo()
    {
        super.setLength(23);
    }

}
