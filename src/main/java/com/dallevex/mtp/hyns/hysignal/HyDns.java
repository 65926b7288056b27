/*
 * Adapts NSDnsApi onto the HttpDnsBiz instance obtained from Hal. Most lookups and the IP removal
 * are forwarded to it directly. Results tagged with their source are copied into
 * NSHttpDnsHostsWithSource objects by convertSource, which also translates the source enum value
 * by value. Caller listeners are wrapped in HttpDnsHostsChangeListener objects and kept in a
 * concurrent map, so removal can hand HttpDnsBiz the same wrapper it was given.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.httpdns.dns.HttpDns;
import com.dallevex.httpdns.dns.HttpDnsBiz;
import com.dallevex.httpdns.dns.HttpDnsHostsChangeListener;
import com.dallevex.httpdns.dns.HttpDnsHostsWithSource;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.api.NSDnsApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HyDns implements NSDnsApi {

    /**
     * Obtained once at construction, so every call on this instance uses the same HttpDnsBiz.
     */
    public HttpDnsBiz httpDnsBiz;

    /**
     * A concurrent map, because listeners may be added and removed from different threads. Each
     * caller listener maps to the wrapper registered with HttpDnsBiz.
     */
    public Map<NSDnsApi.NSHttpDnsHostsChangeListener, HttpDnsHostsChangeListener> hostsChangeListeners = new ConcurrentHashMap<>();

    public HyDns() {
        httpDnsBiz = Hal.getHttpDnsBiz();
    }

    /**
     * Copies the hosts and domain unchanged, then maps the source constant by name. For example,
     * Backup becomes NSHttpDnsSource.Backup, and a value not listed becomes None.
     */
    public final NSHttpDnsHostsWithSource convertSource(HttpDnsHostsWithSource source) {
        NSHttpDnsHostsWithSource nsSource = new NSHttpDnsHostsWithSource();
        nsSource.setHosts(source.getHosts());
        nsSource.setDomain(source.getDomain());
        switch (source.getSource()) {
            case Cache:
                nsSource.setSource(NSHttpDnsSource.Cache);
                break;
            case Net:
                nsSource.setSource(NSHttpDnsSource.Net);
                break;
            case Timeout:
                nsSource.setSource(NSHttpDnsSource.Timeout);
                break;
            case Backup:
                nsSource.setSource(NSHttpDnsSource.Backup);
                break;
            case Domain:
                nsSource.setSource(NSHttpDnsSource.Domain);
                break;
            case NullDomain:
                nsSource.setSource(NSHttpDnsSource.NullDomain);
                break;
            case Uninited:
                nsSource.setSource(NSHttpDnsSource.Uninited);
                break;
            // Catches any source constant without a listed counterpart, so the result always
            // carries a non-null source.
            default:
                nsSource.setSource(NSHttpDnsSource.None);
                break;
        }

        return nsSource;
    }

    @Override
    public boolean addHostsChangeListener(NSDnsApi.NSHttpDnsHostsChangeListener hostsChangeListener) {
        HttpDnsHostsChangeListener httpDnsHostsChangeListener = new HttpDnsHostsChangeListener() {
            @Override
            public void onHostsChanged() {
                hostsChangeListener.onHostsChanged();
            }
        };
        // The wrapper is stored before it is handed to HttpDnsBiz. The return value is
        // HttpDnsBiz's own answer about whether the add happened.
        hostsChangeListeners.put(hostsChangeListener, httpDnsHostsChangeListener);
        return httpDnsBiz.addHostsChangeListener(httpDnsHostsChangeListener);
    }

    @Override
    public String[] getHostByName(String domain, long defaultHost, boolean ipv6) {
        return httpDnsBiz.getHostByName(domain, defaultHost, ipv6);
    }

    @Override
    public Map<String, String[]> getHostByNames(ArrayList<String> domains, long defaultHost, boolean ipv6) {
        return httpDnsBiz.getHostByNames(domains, defaultHost, ipv6);
    }

    @Override
    public Map<String, NSHttpDnsHostsWithSource> getHostByNamesWithSource(ArrayList<String> domains, long defaultHost, boolean ipv6) {
        // This lookup goes through HttpDns.getInstance() rather than httpDnsBiz. Any exception is
        // logged and turned into an empty HashMap, so callers get a map and never an exception.
        try {
            Map<String, HttpDnsHostsWithSource> hostsWithSourceMap = HttpDns.getInstance().getHostByNamesWithSource(domains, defaultHost, ipv6);
            Map<String, NSHttpDnsHostsWithSource> nsHostsWithSourceMap = new HashMap<>();
            // Converts each entry on its own. A result with domains a and b gives two
            // NSHttpDnsHostsWithSource values under the same keys.
            for (String key : hostsWithSourceMap.keySet()) {
                nsHostsWithSourceMap.put(key, convertSource(hostsWithSourceMap.get(key)));
            }
            return nsHostsWithSourceMap;
        } catch (Exception e) {
            MTPApi.LOGGER.error("getHostByNamesWithSource", "error: %s", e.toString());

        }
        return new HashMap<>();
    }

    @Override
    public NSHttpDnsHostsWithSource getHostWithSource(String domain, long defaultHost, boolean ipv6) {
        HttpDnsHostsWithSource source = httpDnsBiz.getHostWithSource(domain, defaultHost, ipv6);
        return convertSource(source);
    }

    @Override
    public boolean removeHostsChangeListener(NSHttpDnsHostsChangeListener hostsChangeListener) {
        // Removing the entry returns the wrapper that was registered for this listener. That
        // wrapper is what HttpDnsBiz is asked to drop, and its result is returned.
        HttpDnsHostsChangeListener httpDnsHostsChangeListener = hostsChangeListeners.remove(hostsChangeListener);
        return httpDnsBiz.removeHostsChangeListener(httpDnsHostsChangeListener);
    }

    @Override
    public boolean removeIps(List<String> domains) {
        return httpDnsBiz.removeIps(domains);
    }
}
