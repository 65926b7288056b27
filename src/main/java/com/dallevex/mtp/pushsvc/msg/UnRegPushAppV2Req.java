/*
 * Message naming an app by package name and id; its constructor passes 21 to setLength.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class UnRegPushAppV2Req extends Marshallable
{
    
    public String packageName;
    public int appId;

    public UnRegPushAppV2Req()
    {
        setLength(21);
    }

}
