/*
 * Turns reflective Type values into the Class they erase to and reads a parameterized type's
 * arguments; WupProtocol's response lookup runs a method's NSCall<...> argument through both.
 */
package com.dallevex.mtp.hyns.utils;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class TypeUtils {

    private TypeUtils() {
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            // A generic array such as List<String>[] erases its component first, and a zero-length
            // array of that class then yields List[].class.
            return Array.newInstance(getRawType(component), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable's bounds are not consulted, so T extends Foo still gives Object.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound counts, and for ? super X that bound is Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("unexpected type " + type);
    }

    /**
     * For Foo<? extends Bar> and Foo<Bar> alike, returns Bar.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // For Map<K, V>, index 2 throws with "Index 2 not in range [0,2)".
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }
}
