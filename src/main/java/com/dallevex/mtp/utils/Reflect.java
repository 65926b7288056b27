/*
 * Wraps a Class and an optional target object so fields, methods and constructors can be reached
 * by name, with each member made accessible before use. on(Class) stores the class as both type
 * and object, which isClass detects so that null is passed as the receiver for static access;
 * on(Object) and on(type, object) address an instance. Member look-up walks from type through its
 * superclasses. call and create pick the first member whose parameters fit the arguments by count
 * and runtime type. Results come back wrapped so calls chain, and reflective failures are rethrown
 * as ReflectException.
 */
package com.dallevex.mtp.utils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Fluent reflection on a class or an object: read and write fields, call methods and constructors
 * by name, private ones included. Failures throw {@link ReflectException}.
 */
public class Reflect {

    /** A reflective access that failed. */
    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }

        public ReflectException(String message) {
            super(message);
        }
    }

    /**
     * The class whose members are searched; with on(type, object) it may be a supertype of the
     * object's class.
     */
    private final Class<?> type;
    /**
     * The receiver for instance access, or the same Class as type for static access; get() returns
     * it unwrapped.
     */
    private final Object object;

    private Reflect(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static Reflect on(String className) {
        try {
            return on(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    public static Reflect on(Class<?> clazz) {
        return new Reflect(clazz, clazz);
    }

    public static Reflect on(Object object) {
        return new Reflect(object == null ? Object.class : object.getClass(), object);
    }

    /** The object, seen as the given type. */
    public static Reflect on(Class<?> type, Object object) {
        return new Reflect(type, object);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        try {
            Field field = field(name);
            // The cast is unchecked, so a wrong target type fails only where the caller uses the
            // result, with a ClassCastException.
            return (T) field.get(isClass() ? null : object);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    public Reflect set(String name, Object value) {
        try {
            // A null or mismatched value for the field makes Field.set throw
            // IllegalArgumentException, which passes through unwrapped because only
            // IllegalAccessException is caught.
            field(name).set(isClass() ? null : object, value);
            return this;
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    /** Calls the method of that name whose parameters take the arguments; wraps its result. */
    public Reflect call(String name, Object... args) {
        // A null varargs array is taken as no arguments.
        Object[] values = args == null ? new Object[0] : args;
        // Declared methods of type are searched first, then those of each superclass, so a
        // subclass method hides a fitting superclass one. When two overloads in one class fit, the
        // one getDeclaredMethods lists first is used.
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            for (Method method : t.getDeclaredMethods()) {
                if (method.getName().equals(name) && fits(method.getParameterTypes(), values)) {
                    try {
                        // An exception thrown by the invoked method arrives as
                        // InvocationTargetException and becomes the cause of the ReflectException.
                        Object result = accessible(method).invoke(isClass() ? null : object, values);
                        // A void method returns this wrapper, so calls on the same target chain.
                        // Any other result, null included, is wrapped anew; a null becomes a
                        // wrapper typed Object.class.
                        return method.getReturnType() == void.class ? this : on(result);
                    } catch (Exception e) {
                        throw new ReflectException(e);
                    }
                }
            }
        }
        throw new ReflectException("no method " + name + " on " + type);
    }

    /** A new instance by the constructor that takes the arguments. */
    public Reflect create(Object... args) {
        Object[] values = args == null ? new Object[0] : args;
        // Only constructors declared by type itself are candidates, and the first that fits the
        // arguments is used.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (fits(constructor.getParameterTypes(), values)) {
                try {
                    return on(accessible(constructor).newInstance(values));
                } catch (Exception e) {
                    throw new ReflectException(e);
                }
            }
        }
        throw new ReflectException("no constructor of " + type + " takes the arguments");
    }

    /**
     * A new instance by the constructor with the fewest parameters, given zeros, false and nulls;
     * with fillNull its null fields are then filled.
     */
    public Reflect createAuto(boolean fillNull) {
        Constructor<?> best = null;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            // Keeps the constructor with the fewest parameters; on a tie the one met first stays.
            // For a constructor (int, String, boolean) the arguments become 0, null and false.
            if (best == null || constructor.getParameterTypes().length < best.getParameterTypes().length) {
                best = constructor;
            }
        }
        if (best == null) {
            throw new ReflectException("no constructor of " + type);
        }
        Class<?>[] params = best.getParameterTypes();
        Object[] values = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            values[i] = defaultValue(params[i]);
        }
        try {
            Reflect created = on(accessible(best).newInstance(values));
            return fillNull ? created.fillNull() : created;
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    /** Gives each null instance field of the object a new empty value where its type allows one. */
    public Reflect fillNull() {
        if (object == null || isClass()) {
            return this;
        }
        // Walks from the object's own class up to, but not including, Object, so inherited fields
        // are filled whatever type this wrapper was built with.
        for (Class<?> t = object.getClass(); t != null && t != Object.class; t = t.getSuperclass()) {
            for (Field field : t.getDeclaredFields()) {
                // Primitive fields can never be null, and final fields are left as constructed.
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
                        || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    accessible(field);
                    if (field.get(object) == null) {
                        Object value = emptyValue(field.getType());
                        // emptyValue gives null when it can't make a value, and the field then
                        // keeps its null.
                        if (value != null) {
                            field.set(object, value);
                        }
                    }
                } catch (IllegalAccessException ignored) {
                    // a field that can't be read or written stays as it is
                }
            }
        }
        return this;
    }

    private boolean isClass() {
        // True only for wrappers built with the class as both type and object; it decides whether
        // member access passes null as the receiver.
        return object == type && object instanceof Class;
    }

    private Field field(String name) {
        // The first class in the chain that declares the name wins, so a subclass field shadows a
        // same-named one higher up.
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            try {
                return accessible(t.getDeclaredField(name));
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new ReflectException("no field " + name + " on " + type);
    }

    private static <T extends AccessibleObject> T accessible(T member) {
        if (!member.isAccessible()) {
            member.setAccessible(true);
        }
        return member;
    }

    /**
     * A null argument fits any reference parameter but no primitive one. A non-null argument must
     * be an instance of the parameter type, boxed for primitives, with no widening: Integer 5 fits
     * int and Integer but not long.
     */
    private static boolean fits(Class<?>[] params, Object[] values) {
        if (params.length != values.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (values[i] == null) {
                if (params[i].isPrimitive()) {
                    return false;
                }
            } else if (!wrap(params[i]).isInstance(values[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        }
        return Void.class;
    }

    private static Object defaultValue(Class<?> type) {
        // Gives zeros of the matching width, false and char 0 for primitives, and null for
        // reference types; int is the case left to the last line.
        if (!type.isPrimitive()) {
            return null;
        } else if (type == boolean.class) {
            return false;
        } else if (type == char.class) {
            return (char) 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type == short.class) {
            return (short) 0;
        } else if (type == byte.class) {
            return (byte) 0;
        }
        return 0;
    }

    private static Object emptyValue(Class<?> type) {
        // A String field becomes "" and any other concrete class a new instance from its no-arg
        // constructor, private ones included. Interfaces, abstract classes, arrays, enums, classes
        // without a no-arg constructor and constructors that throw all give null.
        if (type == String.class) {
            return "";
        }
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers()) || type.isArray() || type.isEnum()) {
            return null;
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            return accessible(constructor).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
