/*
 * Stand-in for the signal SDK's entry class com.dallevex.hal.Hal (no registry serves it; the
 * rest of the SDK is HySignalClient and the HalConfig the app builds): only the HTTP-DNS
 * look-up that the app's HyDns takes from it, the HttpDns stand-in.
 */
package com.dallevex.hal;

import com.dallevex.httpdns.dns.HttpDns;
import com.dallevex.httpdns.dns.HttpDnsBiz;

public final class Hal {
    private Hal() {
    }

    public static HttpDnsBiz getHttpDnsBiz() {
        return HttpDns.getInstance();
    }
}
