/*
 * Request message with package name, app id, platform, version, device id and two byte-array
 * fields; its constructor passes 19 to setLength.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class RegPushAppV2Req extends Marshallable
{
    public String packageName;
    public int appId;
    public int platform;
    public String version;
    public String deviceId;
    public byte[] signature;
    public byte[] extra;

    public RegPushAppV2Req()
    {
        setLength(19);
    }
}
