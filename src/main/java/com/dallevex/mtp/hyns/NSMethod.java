package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.DataListener;

import java.lang.reflect.Method;

/**
 * One call of an NS interface method as its protocol sees it: the arguments it was called with
 * (a), a key naming the call (b), the request it sends (e), and how its answer becomes the
 * response (f).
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

    public Object[] a() {
        return args;
    }

    public abstract Object b();

    public abstract NSRequest e();

    public abstract NSResponse<?> f(NSResult result, DataListener dataListener) throws NSException;
}
