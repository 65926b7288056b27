/*
 * Requests GetProtocolInfo from the ConnectionManager service type, with no arguments.
 */
package com.dallevex.cast.action;

public class GetProtocolInfoAction extends Action
{
    public GetProtocolInfoAction()
    {
        super("urn:schemas-upnp-org:service:ConnectionManager:1", "GetProtocolInfo");
    }
}
