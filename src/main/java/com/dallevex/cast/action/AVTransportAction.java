/*
 * Action bound to the UPnP AVTransport:1 service type, with a caller-supplied action name.
 */
package com.dallevex.cast.action;

public class AVTransportAction extends Action {
    public AVTransportAction(String actionName) {
        super("urn:schemas-upnp-org:service:AVTransport:1", actionName);
    }
}
