/*
 * Stand-in for the HTTP-DNS library's listener (no registry serves it): told when a look-up has
 * changed the host table.
 */
package com.dallevex.httpdns.dns;

public interface HttpDnsHostsChangeListener {
    void onHostsChanged();
}
