/*
 * Requests Play for InstanceID 0 at Speed 1 through AVTransportAction.
 */
package com.dallevex.cast.action;

public class PlayAction extends AVTransportAction
{
    public PlayAction()
    {
        super("Play");
        addArgument("InstanceID", "0");
        addArgument("Speed", "1");
    }
}
