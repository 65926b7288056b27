/*
 * Declares the HTTP-DNS service that NS serves through NSDnsProtocol. It offers single and batched
 * look-ups by domain, each taking an end time and an IPv6 flag, variants that also report the
 * source of the answer, removal of the IPs held for given domains, and listeners for changes to
 * the host table.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSDnsProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * HTTP-DNS look-ups: the IPs of a host, where they came from, and changes to the host table.
 */
@NSApi(NSDnsProtocol.class)
public interface NSDnsApi {

    boolean addHostsChangeListener(NSHttpDnsHostsChangeListener listener);

    boolean removeHostsChangeListener(NSHttpDnsHostsChangeListener listener);

    String[] getHostByName(String domain, long endTime, boolean ipv6);

    /**
     * The batched form of getHostByName; the result is keyed by domain.
     */
    Map<String, String[]> getHostByNames(ArrayList<String> domains, long endTime, boolean ipv6);

    /**
     * The batched form of getHostWithSource; each domain maps to its own hosts and source.
     */
    Map<String, NSHttpDnsHostsWithSource> getHostByNamesWithSource(ArrayList<String> domains, long endTime, boolean ipv6);

    NSHttpDnsHostsWithSource getHostWithSource(String domain, long endTime, boolean ipv6);

    boolean removeIps(List<String> domains);

    interface NSHttpDnsHostsChangeListener {
        void onHostsChanged();
    }

    enum NSHttpDnsSource {
        None, Cache, Net, Timeout, Backup, Domain, NullDomain, Uninited
    }

    /**
     * A mutable result holder: source starts at None, and hosts and domain start at null until the
     * implementation sets them.
     */
    class NSHttpDnsHostsWithSource {
        private String[] hosts;
        private String domain;
        private NSHttpDnsSource source = NSHttpDnsSource.None;

        public String[] getHosts() {
            return hosts;
        }

        public void setHosts(String[] hosts) {
            this.hosts = hosts;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public NSHttpDnsSource getSource() {
            return source;
        }

        public void setSource(NSHttpDnsSource source) {
            this.source = source;
        }
    }
}
