/*
 * Turns host names inside URLs into numeric IP addresses, producing one URL per resolved address
 * with the scheme, port and path kept. The single-URL method splits a string into prefix, host and
 * suffix, and getIpsOfHostOrThrow resolves and caches the host. The collection methods combine the
 * results, with translateToIpForm falling back to the original collection on failure. isUrl checks
 * a string against REG_URL.
 */
package com.dallevex.mtp.push.ark.utils;

import com.dallevex.mtp.utils.FP;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

public class DnsUtils {
    private static final String HTTP_HEAD = "http://";
    public static final String REG_URL = "\\(?(" + HTTP_HEAD + "|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";

    /**
     * Cache of resolved addresses per host string; this class never removes entries.
     */
    private static HashMap<String, List<String>> sMap = new HashMap<String, List<String>>();

    /**
     * Returns the input collection itself when resolution throws or yields nothing, so callers
     * still get the plain URLs.
     */
    public static Collection<String> translateToIpForm(Collection<String> normalUrls) {
        try {
            List<String> result = translateToIpFormOrThrow(normalUrls);
            if (!FP.isEmpty(result)) {
                return result;
            }
        } catch (UnknownHostException e) {
            IMLog.logException(DnsUtils.class, e);
        }
        return normalUrls;
    }

    /**
     * Duplicates are dropped through a HashSet, so the output order does not follow the input;
     * URLs that yield null are skipped.
     */
    public static List<String> translateToIpFormOrThrow(Collection<String> normalUrls) throws UnknownHostException {
        HashSet<String> keys = new HashSet<String>();
        keys.addAll(normalUrls);

        List<String> results = new ArrayList<String>();
        for (String key : keys) {
            IMLog.debug("DnsUtils", "lcy url : %s", key);
            List<String> values = translateToIpFormOrThrow(key);
            if (values != null) {
                results.addAll(values);
            }
        }
        return results;
    }

    public static List<String> translateToIpFormOrThrow(String url) throws UnknownHostException {
        if (url == null) {
            return null;
        }

        String prefix;
        boolean isStartWithHttp = url.startsWith(HTTP_HEAD);

        String suffix;
        int portPos = getPortPos(url);
        if (portPos == -1 && !isStartWithHttp) {
            return getIpsOfHostOrThrow(url);
        }

        if (isStartWithHttp) {
            prefix = HTTP_HEAD;
        } else {
            prefix = "";
        }
        // 没有端口时主机名到路径开始处为止，没有路径则到末尾
        int pathPos = url.indexOf('/', prefix.length());
        int hostEnd = portPos != -1 ? portPos : (pathPos != -1 ? pathPos : url.length());
        suffix = url.substring(hostEnd);
        IMLog.verbose(DnsUtils.class, "lcy prefix %s, suffix %s", prefix, suffix);

        List<String> ips = getIpsOfHostOrThrow(url.substring(prefix.length(), hostEnd));
        List<String> results = new ArrayList<String>();
        for (String ip : ips) {
            IMLog.debug(DnsUtils.class, "lcy ip %s", ip);
            results.add(prefix + ip + suffix);
        }
        return results;
    }

    private static int getPortPos(String url) {
        int startIndex = 0;
        if (url.startsWith(HTTP_HEAD)) {
            startIndex = HTTP_HEAD.length();
        }

        for (int i = startIndex; i < url.length(); i++) {
            if (url.charAt(i) == ':') {
                return i;
            }
        }
        return -1;
    }

    /**
     * A cached entry is returned without a DNS lookup; otherwise every address from the lookup is
     * added in text form.
     */
    private static List<String> getIpsOfHostOrThrow(String host) throws UnknownHostException {
        List<String> results = sMap.get(host);
        if (results != null) {
            return results;
        }

        results = new ArrayList<String>();
        // InetAddress.getAllByName throws UnknownHostException when the name cannot be resolved,
        // and that exception propagates to the caller.
        InetAddress[] addresses = InetAddress.getAllByName(host);
        if (FP.isEmpty(addresses)) {
            return null;
        }

        for(InetAddress address : addresses) {
            results.add(address.getHostAddress());
        }

        // The cache stores FP.copyOf of the list, while the list just built is returned to this
        // caller.
        sMap.put(host, FP.copyOf(results));
        return results;
    }

    public static boolean isUrl(String content) {
        if (content == null) {
            return false;
        }

        // The whole string must match the pattern, not just a part of it.
        return Pattern.matches(REG_URL + "$", content);
    }
}
