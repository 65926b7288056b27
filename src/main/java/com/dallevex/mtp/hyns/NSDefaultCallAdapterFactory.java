package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;

/**
 * Serves methods that return NSCall: the call is handed back as it is.
 */
public class NSDefaultCallAdapterFactory extends NSCallAdapter.Factory {

    @Override
    public NSCallAdapter createAdapter(Method method) {
        if (method.getReturnType() != NSCall.class) {
            return null;
        }
        return new NSCallAdapter<NSCall<?>, NSCall<?>>() {
            @Override
            public NSCall<?> adapt(NSCall<?> call) {
                return call;
            }
        };
    }
}
