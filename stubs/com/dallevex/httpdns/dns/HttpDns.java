/*
 * Stand-in for the maker's HTTP DNS client com.dallevex.httpdns.dns.HttpDns (no registry serves
 * it; it asks the maker's DNS service, which is not rebuilt). HyDns named the same library
 * com.dallevex.hyhttpdns; both now use this one. It keeps what the app configures -
 * environment, cache folder and the per-request user agent, uid and app source - and logs it
 * through HttpDnsLogProxy. Host names are looked up through the system resolver, on the executor
 * given at init, into a host table that answers later look-ups; a caller waits for a look-up at
 * most until its endTime (System.currentTimeMillis(), 0 = no wait).
 */
package com.dallevex.httpdns.dns;

import android.content.Context;

import com.dallevex.httpdns.log.HttpDnsLogProxy;

import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class HttpDns implements HttpDnsBiz {
    private static final String TAG = "HttpDns";
    private static final HttpDns INSTANCE = new HttpDns();

    /** Values read on each request rather than fixed at init. */
    public interface HyHttpDnsReqParam {
        String getUa();

        long getUid();

        String getAppSrc();
    }

    private Context context;
    private boolean testEnv;
    private Executor executor;
    private File cacheDir;
    private volatile HyHttpDnsReqParam reqParam;
    private final Map<String, InetAddress[]> hosts = new ConcurrentHashMap<>();
    private final Map<String, CountDownLatch> lookups = new ConcurrentHashMap<>();
    private final List<HttpDnsHostsChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static HttpDns getInstance() {
        return INSTANCE;
    }

    /**
     * @param executor runs lookups; null means the library's own thread
     */
    public synchronized void init(Context context, boolean testEnv, Executor executor, String cacheDirPath) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.testEnv = testEnv;
        this.executor = executor;
        this.cacheDir = new File(cacheDirPath);
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            HttpDnsLogProxy.getInstance().warn(TAG, "cannot create cache dir %s", cacheDirPath);
        }
        HttpDnsLogProxy.getInstance().info(TAG, "init testEnv=%s cacheDir=%s", testEnv, cacheDirPath);
    }

    public void setHyHttpDnsReqParam(HyHttpDnsReqParam reqParam) {
        this.reqParam = reqParam;
    }

    @Override
    public boolean addHostsChangeListener(HttpDnsHostsChangeListener listener) {
        return listener != null && listeners.add(listener);
    }

    @Override
    public boolean removeHostsChangeListener(HttpDnsHostsChangeListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public String[] getHostByName(String domain, long endTime, boolean ipv6) {
        return getHostWithSource(domain, endTime, ipv6).getHosts();
    }

    @Override
    public Map<String, String[]> getHostByNames(ArrayList<String> domains, long endTime, boolean ipv6) {
        Map<String, String[]> result = new HashMap<>();
        for (Map.Entry<String, HttpDnsHostsWithSource> entry : getHostByNamesWithSource(domains, endTime, ipv6).entrySet()) {
            result.put(entry.getKey(), entry.getValue().getHosts());
        }
        return result;
    }

    /** Starts every look-up first, so all of them share the one wait. */
    public Map<String, HttpDnsHostsWithSource> getHostByNamesWithSource(ArrayList<String> domains, long endTime, boolean ipv6) {
        Map<String, HttpDnsHostsWithSource> result = new HashMap<>();
        for (String domain : domains) {
            if (context != null && domain != null && !domain.isEmpty() && !hosts.containsKey(domain)) {
                lookUp(domain);
            }
        }
        for (String domain : domains) {
            result.put(domain, getHostWithSource(domain, endTime, ipv6));
        }
        return result;
    }

    @Override
    public HttpDnsHostsWithSource getHostWithSource(String domain, long endTime, boolean ipv6) {
        if (domain == null || domain.isEmpty()) {
            return new HttpDnsHostsWithSource(domain, new String[0], HttpDnsHostsWithSource.Source.NullDomain);
        }
        if (context == null) {
            return new HttpDnsHostsWithSource(domain, new String[0], HttpDnsHostsWithSource.Source.Uninited);
        }
        InetAddress[] addresses = hosts.get(domain);
        if (addresses != null) {
            return new HttpDnsHostsWithSource(domain, toHosts(addresses, ipv6), HttpDnsHostsWithSource.Source.Cache);
        }
        CountDownLatch lookup = lookUp(domain);
        long wait = endTime - System.currentTimeMillis();
        try {
            if (wait > 0) {
                lookup.await(wait, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        addresses = hosts.get(domain);
        return addresses != null
                ? new HttpDnsHostsWithSource(domain, toHosts(addresses, ipv6), HttpDnsHostsWithSource.Source.Net)
                : new HttpDnsHostsWithSource(domain, new String[0], HttpDnsHostsWithSource.Source.Timeout);
    }

    @Override
    public boolean removeIps(List<String> domains) {
        for (String domain : domains) {
            hosts.remove(domain);
        }
        return true;
    }

    /** One look-up per domain at a time; a failed one leaves the table as it was. */
    private CountDownLatch lookUp(final String domain) {
        final CountDownLatch done = new CountDownLatch(1);
        CountDownLatch running = lookups.putIfAbsent(domain, done);
        if (running != null) {
            return running;
        }
        Runnable task = () -> {
            try {
                hosts.put(domain, InetAddress.getAllByName(domain));
                for (HttpDnsHostsChangeListener listener : listeners) {
                    listener.onHostsChanged();
                }
            } catch (Exception e) {
                HttpDnsLogProxy.getInstance().warn(TAG, "cannot resolve %s: %s", domain, e);
            } finally {
                lookups.remove(domain);
                done.countDown();
            }
        };
        if (executor != null) {
            executor.execute(task);
        } else {
            Thread thread = new Thread(task, "HttpDns-" + domain);
            thread.setDaemon(true);
            thread.start();
        }
        return done;
    }

    private static String[] toHosts(InetAddress[] addresses, boolean ipv6) {
        List<String> result = new ArrayList<>();
        for (InetAddress address : addresses) {
            if (ipv6 || !(address instanceof Inet6Address)) {
                result.add(address.getHostAddress());
            }
        }
        return result.toArray(new String[0]);
    }
}
