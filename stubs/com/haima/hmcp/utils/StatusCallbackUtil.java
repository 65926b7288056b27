/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): keys of the player status JSON.
 */
package com.haima.hmcp.utils;

public final class StatusCallbackUtil {
    public static final String STATUS = "status";

    private StatusCallbackUtil() {
    }
}
