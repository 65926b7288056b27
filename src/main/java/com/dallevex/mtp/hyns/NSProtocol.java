package com.dallevex.mtp.hyns;

/**
 * A way of serving NS interfaces: NS keeps one instance per protocol class and asks it for the
 * implementation of each interface whose @NSApi names it.
 */
public abstract class NSProtocol {

    public abstract boolean accept(Class<?> _interface);

    public abstract <T> T get(Class<T> _interface);
}
