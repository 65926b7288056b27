/*
 * Stand-in for Vivo's push SDK (not served; a phone maker's push service, not rebuilt): no Vivo
 * service runs here, so nothing ever calls these callbacks.
 */
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {
    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }
}
