/*
 * Stand-in for the HTTP-DNS library's answer (no registry serves it): the addresses of a domain
 * and where they came from.
 */
package com.dallevex.httpdns.dns;

public class HttpDnsHostsWithSource {
    /** Cache: the host table; Net: a look-up within the wait; Timeout: none in time. */
    public enum Source {
        None, Cache, Net, Timeout, Backup, Domain, NullDomain, Uninited
    }

    private final String domain;
    private final String[] hosts;
    private final Source source;

    public HttpDnsHostsWithSource(String domain, String[] hosts, Source source) {
        this.domain = domain;
        this.hosts = hosts;
        this.source = source;
    }

    public String getDomain() {
        return domain;
    }

    public String[] getHosts() {
        return hosts;
    }

    public Source getSource() {
        return source;
    }
}
