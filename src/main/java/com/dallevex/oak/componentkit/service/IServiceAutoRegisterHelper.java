package com.dallevex.oak.componentkit.service;

import java.util.Map;

public interface IServiceAutoRegisterHelper {

    /**
     * Maps the class name of a service interface to the class name of its implementation.
     */
    public Map<String, String> getAutoServicesMap();

    public Map<String, String> getAutoMockServicesMap();

    /**
     *
     * 自动化注册的bean拿到的时候，可能需要根据宿主环境做一些判断，如果宿主环境判断不需要这个bean
     * 就可以return null
     */
    public AbsXService getServiceByName(Class<?> serviceClass, AbsXService service) ;
}
