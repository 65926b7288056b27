/*
 * Requests GetMute for InstanceID 0 on the Master channel through RenderingControlAction.
 */
package com.dallevex.cast.action;

public class GetMuteAction extends RenderingControlAction
{
    public GetMuteAction()
    {
        super("GetMute");
        addArgument("InstanceID", "0");
        addArgument("Channel", "Master");
    }
}
