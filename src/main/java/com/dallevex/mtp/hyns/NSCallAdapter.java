package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;

/**
 * Turns the NSCall built for an interface method into the type that method returns.
 */
public interface NSCallAdapter<R, C> {

    R adapt(C call);

    abstract class Factory {
        /**
         * Returns null when this factory does not handle the method's return type.
         */
        public abstract NSCallAdapter createAdapter(Method method);
    }
}
