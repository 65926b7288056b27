/*
 * Tests a string by prefix: each check returns false for null, otherwise startsWith upnp:event or
 * upnp:rootdevice.
 */
package com.dallevex.cast.util;

public class NT {
    public static final boolean isUpnpEvent(String nt) {
        if (nt == null) {
            return false;
        }
        return nt.startsWith("upnp:event");
    }

    public static final boolean isRootDevice(String nt) {
        if (nt == null) {
            return false;
        }
        return nt.startsWith("upnp:rootdevice");
    }
}
