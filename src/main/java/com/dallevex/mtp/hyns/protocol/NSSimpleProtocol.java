package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.NSProtocol;

/**
 * Serves an interface that runs in this process: its implementation is handed in with setImpl.
 */
public class NSSimpleProtocol<I> extends NSProtocol {
    private volatile I impl;

    public void setImpl(I impl) {
        this.impl = impl;
    }

    @Override
    public boolean accept(Class<?> _interface) {
        return impl != null && _interface.isInstance(impl);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> _interface) {
        return (T) impl;
    }
}
