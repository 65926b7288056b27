package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.DataListener;

import java.lang.reflect.Method;

/**
 * One call of an NS interface method as its protocol sees it: the arguments it was called with
 * (getArgs), a key naming the call (getCacheKey), the request it sends (getRequest), and how its
 * answer becomes the response (readResponse).
 */
public abstract class NSMethod {

    public final Class<?> serviceInterface;
    public final Object proxy;
    public final Method method;
    public final Object[] args;

    public NSMethod(Class<?> serviceInterface, Object proxy, Method method, Object[] args) {
        this.serviceInterface = serviceInterface;
        this.proxy = proxy;
        this.method = method;
        this.args = args == null ? new Object[0] : args;
    }

    public Object[] getArgs() {
        return args;
    }

    public abstract Object getCacheKey();

    public abstract NSRequest getRequest();

    public abstract NSResponse<?> readResponse(NSResult result, DataListener dataListener) throws NSException;
}
