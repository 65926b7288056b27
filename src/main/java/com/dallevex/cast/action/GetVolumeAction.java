/*
 * Requests GetVolume for InstanceID 0 on the Master channel through RenderingControlAction.
 */
package com.dallevex.cast.action;

public class GetVolumeAction extends RenderingControlAction
{
    public GetVolumeAction()
    {
        super("GetVolume");
        addArgument("InstanceID", "0");
        addArgument("Channel", "Master");
    }
}
