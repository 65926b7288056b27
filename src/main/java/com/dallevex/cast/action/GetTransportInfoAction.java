/*
 * Requests GetTransportInfo for InstanceID 0. After parseResponse, getTransportState passes the
 * CurrentTransportState value, or null if the reply had none, to TransportState.fromValue.
 */
package com.dallevex.cast.action;

import com.dallevex.cast.TransportState;

public class GetTransportInfoAction extends AVTransportAction
{
    public GetTransportInfoAction()
    {
        super("GetTransportInfo");
        addArgument("InstanceID", "0");
    }

    public TransportState getTransportState()
    {
        String value = getResponseValue("CurrentTransportState");
        return TransportState.fromValue(value);
    }
}
