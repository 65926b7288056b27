package com.duowan.persistent.utils;

import java.lang.reflect.Method;

/**
 * Calls a method by name on an object, including non-public ones.
 */
public class Reflect {

    /**
     * Returns the method's result, or null when the method is missing or throws.
     */
    public static Object invoke(String methodName, Object target, Object[] args, Class[] types) {
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(methodName, types);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
