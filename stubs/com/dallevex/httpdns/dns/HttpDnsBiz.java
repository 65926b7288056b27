/*
 * Stand-in for the HTTP-DNS library's look-up interface (com.dallevex.hyhttpdns / httpdns, no
 * registry serves it): what the app's HyDns asks for, served by HttpDns.
 */
package com.dallevex.httpdns.dns;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface HttpDnsBiz {
    boolean addHostsChangeListener(HttpDnsHostsChangeListener listener);

    boolean removeHostsChangeListener(HttpDnsHostsChangeListener listener);

    String[] getHostByName(String domain, long endTime, boolean ipv6);

    Map<String, String[]> getHostByNames(ArrayList<String> domains, long endTime, boolean ipv6);

    HttpDnsHostsWithSource getHostWithSource(String domain, long endTime, boolean ipv6);

    boolean removeIps(List<String> domains);
}
