package com.dallevex.oak.componentkit.service;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates a service the first time its key is asked for, from the registers' maps of interface
 * name to implementation name: each register's generated map, then the services it declares
 * itself, then its mock services.
 */
public final class ServiceLazyLoader {

    private final List<AbsServiceRegister> registers = new CopyOnWriteArrayList<>();

    public void addServiceRegister(AbsServiceRegister register) {
        if (register != null) {
            registers.add(register);
        }
    }

    /**
     * Returns null when no register names an implementation for the key, or the implementation
     * can't be created.
     */
    public AbsBaseXService loadService(Class<?> key) {
        String name = key.getName();
        for (AbsServiceRegister register : registers) {
            String impl = findImpl(name, register.getServices(), register.getDeclaredServices());
            boolean mock = impl == null;
            if (mock) {
                impl = findImpl(name, register.getMockServices(), register.getDeclaredMockServices());
            }
            if (impl == null) {
                continue;
            }
            AbsBaseXService service = create(impl);
            if (!mock && service instanceof AbsXService) {
                service = register.resolveService(key, (AbsXService) service);
            }
            if (service != null) {
                service.setKey(key);
                return service;
            }
        }
        return null;
    }

    private static String findImpl(String name, Map<String, String> generated, Map<String, String> declared) {
        String impl = generated == null ? null : generated.get(name);
        if (impl == null && declared != null) {
            impl = declared.get(name);
        }
        return impl;
    }

    /**
     * A Kotlin object is used as it is (its INSTANCE field); any other class is built with its
     * no-argument constructor.
     */
    private static AbsBaseXService create(String impl) {
        try {
            Class<?> clz = Class.forName(impl);
            try {
                Field instance = clz.getDeclaredField("INSTANCE");
                if (Modifier.isStatic(instance.getModifiers()) && instance.getType() == clz) {
                    return (AbsBaseXService) instance.get(null);
                }
            } catch (NoSuchFieldException ignored) {
                // not a Kotlin object
            }
            return (AbsBaseXService) clz.getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            Config.getInstance().getLogApi().error("ServiceLazyLoader", "create service " + impl + " failed", e);
            return null;
        }
    }
}
