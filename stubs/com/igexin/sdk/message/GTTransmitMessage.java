/*
 * Stand-in for the GeTui push SDK (not served; an outside push service, not rebuilt): no GeTui
 * service runs here, so no client id or message ever arrives.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
