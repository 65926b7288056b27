/*
 * Message with no fields of its own; its constructor passes 37 to setLength.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushReqUpdateSimInfo extends Marshallable
{
    public PushReqUpdateSimInfo()
    {
        super.setLength(37);
    }

}
