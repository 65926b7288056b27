/*
 * Supplies the name-to-name service maps and the final service for a key. It delegates both to one
 * helper, which is created lazily and then reused. Subclasses must also declare their own service
 * and mock maps.
 */
package com.dallevex.oak.componentkit.service;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsServiceRegister {

    public IServiceAutoRegisterHelper helper = null;

    public abstract Map<String, String> getDeclaredServices();

    public abstract Map<String, String> getDeclaredMockServices();

    /**
     * 获取服务数据映射
     */
    public final Map<String, String> getServices() {
        IServiceAutoRegisterHelper helper = getHelper();
        return helper == null ? new HashMap<String, String>() : helper.getAutoServicesMap();
    }

    /**
     * 获取服务数据映射
     */
    public final Map<String, String> getMockServices() {
        IServiceAutoRegisterHelper helper = getHelper();
        return helper == null ? new HashMap<String, String>() : helper.getAutoMockServicesMap();
    }

    /**
     * Lazily creates a ServiceAutoRegisterHelper and keeps it in the public field. A helper
     * assigned to that field beforehand is used instead.
     */
    public final IServiceAutoRegisterHelper getHelper() {
        if (helper == null) {
            helper = new ServiceAutoRegisterHelper();
        }

        return helper;
    }

    /**
     * Lets the helper swap the service given for a key. With the default helper, the same service
     * comes back unchanged.
     */
    public final AbsXService resolveService(Class<?> key, AbsXService service) {
        IServiceAutoRegisterHelper helper = getHelper();
        return helper == null ? service : helper.getServiceByName(key, service);
    }

}
