/*
 * Resolves classes and public methods by name, caches them in two concurrent maps, and invokes
 * static methods reflectively. Each failure is printed and becomes a null result instead of an
 * exception. findMethod builds its cache key with getArgTypes, and invokeStatic runs the Method
 * objects that findMethod returns.
 */
package com.duowan.biz.apm.common;

import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.MapEx;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectionUtil {
    public static ConcurrentHashMap<String, Class> classCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();


    /**
     * 生成 class对象
     */
    public static Class<?> findClass(String className) {
        Class clazz = null;
        if (classCache != null) {
            // Only successful lookups are stored, so a class that is missing is retried with
            // Class.forName on every call.
            clazz = MapEx.getOrDefault(classCache, className, null);
            if (clazz == null) {
                try {
                    clazz = Class.forName(className);
                    MapEx.put(classCache, className, clazz);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return clazz;

    }

    /**
     * 获取方法对象
     */
    public static Method findMethod(Class<?> targetClass, String methodName, Class<?>... args) {
        if (targetClass == null) {
            return null;
        }
        Method method = null;
        Class[] argClasses = getArgTypes(args);
        // Arrays.toString renders each Class by its toString, so looking up getPids gives the key
        // "android.os.Process&getPids[class java.lang.String, class [I]".
        String key = targetClass.getName() + "&" + methodName + Arrays.toString(argClasses);
        if (methodCache != null) {
            method = MapEx.getOrDefault(methodCache, key, null);
            if (method == null) {
                try {
                    // getMethod sees only public methods, including inherited ones; on any failure
                    // method stays null and nothing is cached.
                    method = targetClass.getMethod(methodName, args);
                    MapEx.put(methodCache, key, method);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return method;

    }

    /**
     * 执行静态方法
     */
    public static Object invokeStatic(Method method, Object[] args) {
        Object result = null;

        try {
            // A null receiver works only for static methods; a null method also ends up here,
            // because the NullPointerException is caught and null is returned.
            result = method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * A Class element maps to itself, any other object to its runtime class and null to a null
     * slot; findMethod passes its Class array straight in, so each type is kept as given.
     */
    public static Class<?>[] getArgTypes(Object... args) {
        if (args == null) {
            return new Class[0];
        }
        Class<?>[] argTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            final Object arg = ArrayEx.getObject(args,i, null);
            if (arg == null) {
                ArrayEx.setObject(argTypes,i, null);
            } else if (arg instanceof Class<?>) {
                ArrayEx.setObject(argTypes,i, (Class<?>) arg);
            } else {
                ArrayEx.setObject(argTypes,i, arg.getClass());
            }
        }
        return argTypes;
    }

}
