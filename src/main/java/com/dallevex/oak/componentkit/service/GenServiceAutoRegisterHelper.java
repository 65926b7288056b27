package com.dallevex.oak.componentkit.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Empty-map helper: nothing here fills either map, and getServiceByName returns the given service
 * unchanged, so no service is filtered out.
 */
public class GenServiceAutoRegisterHelper implements IServiceAutoRegisterHelper{

    private Map<String, String> serviceMap = new HashMap<>();
    private Map<String, String> mockServiceMap = new HashMap<>();

    @Override
    public Map<String, String> getAutoServicesMap() {
        return serviceMap;
    }

    @Override
    public Map<String, String> getAutoMockServicesMap() {
        return mockServiceMap;
    }

    @Override
    public AbsXService getServiceByName(Class<?> serviceClass, AbsXService service) {
        return service;
    }
}
