/*
 * Requests Stop for InstanceID 0 through AVTransportAction, with no other arguments.
 */
package com.dallevex.cast.action;

public class StopAction extends AVTransportAction
{
    public StopAction()
    {
        super("Stop");
        addArgument("InstanceID", "0");
    }
}
