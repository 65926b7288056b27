/*
 * Action bound to the UPnP RenderingControl:1 service type, with a caller-supplied action name.
 */
package com.dallevex.cast.action;

public class RenderingControlAction extends Action {
    public RenderingControlAction(String actionName) {
        super("urn:schemas-upnp-org:service:RenderingControl:1", actionName);
    }
}
