/*
 * Requests Pause for InstanceID 0 through AVTransportAction, with no other arguments.
 */
package com.dallevex.cast.action;

public class PauseAction extends AVTransportAction
{
    public PauseAction()
    {
        super("Pause");
        addArgument("InstanceID", "0");
    }
}
