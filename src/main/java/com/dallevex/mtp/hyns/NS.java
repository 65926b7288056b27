package com.dallevex.mtp.hyns;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of the network layer: get(Api.class) returns the implementation of an interface,
 * built by the protocol its @NSApi names. Protocols are registered by their owners at start-up, or
 * created on first use when nobody registered one.
 */
public final class NS {
    private static final Map<Class<?>, NSProtocol> sProtocols = new ConcurrentHashMap<>();

    private NS() {
    }

    public static <T> T get(Class<T> service) {
        NSProtocol protocol = getProtocol(protocolOf(service));
        if (!protocol.accept(service)) {
            throw new IllegalArgumentException(protocol.getClass().getName() + " does not accept " + service.getName());
        }
        return protocol.get(service);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <P extends NSProtocol> P getProtocol(Class<P> type) {
        NSProtocol protocol = sProtocols.get(type);
        if (protocol == null) {
            try {
                protocol = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create protocol " + type.getName(), e);
            }
            sProtocols.put(type, protocol);
        }
        return (P) protocol;
    }

    public static synchronized <P extends NSProtocol> void registerProtocol(Class<P> type, P protocol) {
        sProtocols.put(type, protocol);
    }

    /**
     * True once the protocol serving this interface exists and can serve it (a simple protocol
     * only after its implementation was handed in).
     */
    public static boolean isInitialized(Class<?> service) {
        NSProtocol protocol = sProtocols.get(protocolOf(service));
        return protocol != null && protocol.accept(service);
    }

    private static Class<? extends NSProtocol> protocolOf(Class<?> service) {
        NSApi api = service.getAnnotation(NSApi.class);
        if (api == null) {
            throw new IllegalArgumentException(service.getName() + " has no @NSApi");
        }
        return api.value() != NSProtocol.class ? api.value() : api.protocol();
    }
}
