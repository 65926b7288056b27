/*
 * Keeps loaded and started services by class key and starts each one at most once. getService and
 * startService first check the started map without a lock. On a miss they take this object's lock,
 * load the service through the lazy loader, start it with doStart and record it as started. Every
 * lookup is bracketed by enterService and exitService on the dependency analyst. getService leaves
 * the dependent count as it was, while startService adds one.
 */
package com.dallevex.oak.componentkit.service;

import android.os.Bundle;
import android.os.SystemClock;

import com.dallevex.mtp.api.LogApi;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceMgr {

    public LogApi logApi;
    public IEnv env;
    public ServiceDependencyAnalyst dependencyAnalyst;
    /**
     * Holds only services whose start has finished. The lock-free fast paths read this map.
     */
    public ConcurrentHashMap<Class<?>, AbsBaseXService> startedServices;
    /**
     * Holds every service the lazy loader has returned, including one that is still inside its own
     * onStart.
     */
    public ConcurrentHashMap<Class<?>, AbsBaseXService> loadedServices;
    public ServiceLazyLoader lazyLoader;

    public ServiceMgr(ServiceLazyLoader lazyLoader) {
        logApi = Config.getInstance().getLogApi();
        env = Config.getInstance().getEnv();
        dependencyAnalyst = new ServiceDependencyAnalyst();
        startedServices = new ConcurrentHashMap<>();
        loadedServices = new ConcurrentHashMap<>();
        this.lazyLoader = lazyLoader;
    }

    /**
     * Fast path with no lock: a started, cached service is returned after an enter/exit pair on
     * the analyst. Everything else goes through the synchronized slow path.
     */
    public AbsBaseXService getService(Class<?> key) {
        AbsBaseXService service = getCachedService(key);
        if (service != null && service.isStarted()) {
            dependencyAnalyst.enterService(service);
            dependencyAnalyst.exitService();
            return service;
        }
        return getOrStartService(key);
    }

    /**
     * Starting a service through ensureStarted retains it once. The release that follows undoes
     * that, so a get does not change the dependent count. In a recursive start, doStart returns
     * true without marking the service started, so there is nothing to release.
     */
    public final synchronized AbsBaseXService getOrStartService(Class<?> key) {
        AbsBaseXService service = loadServiceLocked(key);
        if (service == null) {
            logApi.error(this, "service (%s) hadn't started", key);
            return null;
        }
        dependencyAnalyst.enterService(service);
        boolean valid = service.isStarted();
        if (!valid) {
            valid = ensureStarted(service);
            if (service.isStarted()) {
                service.release();
            }
        }

        dependencyAnalyst.exitService();
        if (valid) {
            return service;
        } else {
            logApi.warn(this, "service (%s) hadn't started", key);
            return null;
        }
    }

    /**
     * Checks, in order, the started cache, the loaded map and then the lazy loader. A service the
     * loader returns is saved to the loaded map, and a null result is not saved.
     */
    public final synchronized AbsBaseXService loadServiceLocked(Class<?> key) {
        AbsBaseXService service = getCachedService(key);
        if (service == null) {
            // A key that was loaded but hasn't reached startedServices yet (its onStart asks for
            // itself) gets the instance already loaded, so doStart sees the recursive start.
            if (loadedServices.containsKey(key)) {
                env.log("rawGetAndLoadServiceLocked run twice");
                service = loadedServices.get(key);
            } else {
                service = lazyLoader.loadService(key);
                if (service != null) {
                    loadedServices.put(key, service);
                }
            }
        }
        return service;
    }

    public final AbsBaseXService getCachedService(Class<?> key) {
        return startedServices.get(key);
    }

    /**
     * The first call runs onStart and marks the service started. If onStart throws, the exception
     * is logged and the service is still marked started. Every call that gets past the recursion
     * check retains the service once and stores it in startedServices under its key.
     */
    public final boolean doStart(final AbsBaseXService service) {
        if (!service.isStarted()) {
            {
                try {
                    final long startTime = SystemClock.elapsedRealtime();
                    // The counter goes up on the first call and is not reset afterwards. A nested
                    // start from inside onStart sees 2 and returns true at once, without retaining
                    // the service or caching it.
                    service.mOnStartTimes++;
                    if (service.mOnStartTimes > 1) {
                        env.log("recursive onStart called " + service.getKey().getName());
                        return true;
                    }

                    service.onStart();
                    final long costTime = SystemClock.elapsedRealtime() - startTime;
                    // Example: if onStart begins at 1000 ms and ends at 1250 ms, the cost is 250,
                    // which is over 200, so a slow-start warning is logged.
                    if (costTime > 200) {
                        logApi.warn(this, "service %s onStart() takes long time(  %d ms)", service, costTime);
                    }
                } catch (Exception e) {
                    logApi.error("ServiceMgr", e);
                    env.logError(e, "start service failed %s", service);
                }
                service.setStarted(true);
                logApi.verbose(this, "setStarted " + service.getClass().getSimpleName() + service.getClass() + " " + service);

            }
        }
        service.retain();
        synchronized (startedServices) {
            startedServices.put(service.getKey(), service);
        }
        return true;
    }

    /**
     * Retains an already started service and returns true. Otherwise doStart is used, which also
     * retains the service. A null service gives false.
     */
    public final boolean ensureStarted(AbsBaseXService service) {
        if (service == null) {
            logApi.warn(this, "start service (%s) fail:service is null");
            return false;
        }
        if (service.isStarted()) {
            service.retain();
            return true;
        } else {
            return doStart(service);
        }
    }


    /**
     * The fast path returns true without retaining the service. The slow path retains it once
     * through ensureStarted, even when the loaded service had already been started.
     */
    public boolean startService(Class<?> key, Bundle data) {
        AbsBaseXService service = getCachedService(key);
        if (service != null && service.isStarted()) {
            dependencyAnalyst.enterService(service);
            dependencyAnalyst.exitService();
            return true;
        }
        return startServiceLocked(key, data);
    }

    public final synchronized boolean startServiceLocked(Class<?> key, Bundle data) {
        AbsBaseXService service = loadServiceLocked(key);
        if (service == null) {
            logApi.warn(this, "start service (%s) fail:service is null", key);
            return false;
        }
        dependencyAnalyst.enterService(service);
        // The given arguments replace the service's arguments before it is started, and a null
        // Bundle is stored as null.
        service.setArguments(data);

        logApi.verbose(this, "startService.start " + key.getSimpleName() + key + " " + service);

        boolean success;
        success = ensureStarted(service);

        dependencyAnalyst.exitService();
        return success;
    }
}
