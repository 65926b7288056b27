/*
 * Requests GetPositionInfo for InstanceID 0, with no other arguments.
 */
package com.dallevex.cast.action;

public class GetPositionInfoAction extends AVTransportAction
{
    public GetPositionInfoAction()
    {
        super("GetPositionInfo");
        addArgument("InstanceID", "0");
    }
}
