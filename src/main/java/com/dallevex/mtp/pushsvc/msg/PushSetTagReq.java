/*
 * Message with no fields of its own; its constructor passes 27 to setLength.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushSetTagReq extends Marshallable
{
    public PushSetTagReq()
    {
        super.setLength(27);
    }

}
