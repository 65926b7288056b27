package com.dallevex.oak.componentkit.service;

import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.mtp.api.LogApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@SuppressWarnings("WeakerAccess")
public final class ServiceCenter {

    public static final Integer ZERO_INTEGER = 0;

    public static final Short ZERO_SHORT = 0;

    public static final Long ZERO_LONG = 0L;

    public static final Float ZERO_FLOAT = 0f;

    public static final Double ZERO_DOUBLE = 0d;

    public static final Boolean FALSE_BOOLEAN = false;

    public static final Byte ZERO_BYTE = 0;

    public static final Character NUL_CHARACTER = '\u0000';

    private ServiceCenter() {
    }

    public ServiceMgr mgr;
    public ServiceLazyLoader lazyLoader;

    public static Integer getZeroInteger() {
        return ZERO_INTEGER;
    }

    public static Short getZeroShort() {
        return ZERO_SHORT;
    }

    public static Long getZeroLong() {
        return ZERO_LONG;
    }

    public static Float getZeroFloat() {
        return ZERO_FLOAT;
    }

    public static Double getZeroDouble() {
        return ZERO_DOUBLE;
    }

    public static Boolean getFalseBoolean() {
        return FALSE_BOOLEAN;
    }

    public static Byte getZeroByte() {
        return ZERO_BYTE;
    }

    public static Character getNulCharacter() {
        return NUL_CHARACTER;
    }

    /**
     * retrieve the service of specific key
     * <p>
     * you should take care of the auto generated instance of interface
     * the instance may throw NPE when you call the method of it and the method return object
     * so if the service is interface, you must consider of catch throwable always
     *
     * @param key the key which service was mapped
     * @return null when the key is null, or when the service of a non-interface key doesn't exist
     */
    public static <T> T getService(Class<T> key) {
        if (key == null) {
            Config.getInstance().getLogApi().error("ServiceCenter", "getService null by key null");
            return null;
        }
        Object service = getInstance().mgr.getService(key);

        if (service == null) {
            Config.getInstance().getLogApi().error("ServiceCenter", "getService null by key " + key.getCanonicalName());
            if (key.isInterface()) {
                Config.getInstance().getEnv().log("ServiceCenter", "generate dynamic proxy to cover null ! by key " + key.getCanonicalName());
                service = Proxy.newProxyInstance(key.getClassLoader(), new Class[]{key},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                Class<?> returnType = method.getReturnType();
                                if (returnType == Integer.class || returnType == int.class) {
                                    return getZeroInteger();
                                } else if (returnType == Short.class || returnType == short.class) {
                                    return getZeroShort();
                                } else if (returnType == Long.class || returnType == long.class) {
                                    return getZeroLong();
                                } else if (returnType == Float.class || returnType == float.class) {
                                    return getZeroFloat();
                                } else if (returnType == Double.class || returnType == double.class) {
                                    return getZeroDouble();
                                } else if (returnType == Boolean.class || returnType == boolean.class) {
                                    return getFalseBoolean();
                                } else if (returnType == Byte.class || returnType == byte.class) {
                                    return getZeroByte();
                                } else if (returnType == Character.class || returnType == char.class) {
                                    return getNulCharacter();
                                } else {
                                    return null;
                                }
                            }
                        });
            }
        }
        return (T) service;
    }

    public static class holder {
        public static final ServiceCenter INSTANCE = new ServiceCenter();

        public static ServiceCenter get() {
            return holder.INSTANCE;
        }
    }

    public static ServiceCenter getInstance() {
        return holder.get();
    }

    public static void registerServiceRegister(AbsServiceRegister register) {
        ServiceCenter.getInstance().lazyLoader.addServiceRegister(register);
    }


    public static void postToWorker(Runnable runnable) {
        ServiceCenter.getInstance().ensureHandlerThread();
        ServiceCenter.getInstance().postToHandler(runnable);
    }

    public static boolean startService(Class<?> key) {
        return getInstance().mgr.startService(key, null);
    }

    public void init(LogApi logApi, IEnv env, IAbsXServiceCallback callback) {
        Config.getInstance().setLogApi(logApi);
        Config.getInstance().setEnv(env);
        Config.getInstance().setCallback(callback);

        lazyLoader = new ServiceLazyLoader();
        mgr = new ServiceMgr(lazyLoader);
    }


    /**
     * Handler thread to take operation off UI
     */
    public HandlerThread handlerThread = null;
    public Handler handler = null;

    public final synchronized void ensureHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("VideoManager");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    public final void postToHandler(Runnable runnable) {
        handler.post(runnable);
    }
}
