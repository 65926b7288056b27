/*
 * A single shared instance from getInstance stands between the library and the app's logger. Every
 * method reads the volatile field once into a local and forwards the same arguments, so init may
 * run on any thread at any time, and may be called again to swap loggers or with null to silence
 * them.
 */
package com.dallevex.httpdns.log;

/**
 * The HttpDns library's log: forwards each call to the HttpDnsLog the app hands in with init, and
 * drops it while none is set.
 */
public class HttpDnsLogProxy implements HttpDnsLog {
    private static final HttpDnsLogProxy INSTANCE = new HttpDnsLogProxy();

    /**
     * Volatile so a logger set by init on one thread is seen by logging calls on other threads.
     */
    private volatile HttpDnsLog log;

    public static HttpDnsLogProxy getInstance() {
        return INSTANCE;
    }

    public void init(HttpDnsLog log) {
        this.log = log;
    }

    @Override
    public void info(Object tag, String msg) {
        // Reading the field once means a concurrent init(null) between the check and the call
        // cannot cause a NullPointerException; the other methods follow the same pattern.
        HttpDnsLog l = log;
        if (l != null) {
            l.info(tag, msg);
        }
    }

    @Override
    public void info(Object tag, String msg, Object... params) {
        HttpDnsLog l = log;
        if (l != null) {
            l.info(tag, msg, params);
        }
    }

    @Override
    public void debug(Object tag, String msg) {
        HttpDnsLog l = log;
        if (l != null) {
            l.debug(tag, msg);
        }
    }

    @Override
    public void debug(Object tag, String msg, Object... params) {
        HttpDnsLog l = log;
        if (l != null) {
            l.debug(tag, msg, params);
        }
    }

    @Override
    public void warn(Object tag, String msg) {
        HttpDnsLog l = log;
        if (l != null) {
            l.warn(tag, msg);
        }
    }

    @Override
    public void warn(Object tag, String msg, Object... params) {
        HttpDnsLog l = log;
        if (l != null) {
            l.warn(tag, msg, params);
        }
    }

    @Override
    public void error(Object tag, String msg) {
        HttpDnsLog l = log;
        if (l != null) {
            l.error(tag, msg);
        }
    }

    @Override
    public void error(Object tag, String msg, Object... params) {
        HttpDnsLog l = log;
        if (l != null) {
            l.error(tag, msg, params);
        }
    }
}
