/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 */
package com.tencent.tinker.loader.shareutil;

import java.lang.reflect.Field;

public final class ShareReflectUtil {
    private ShareReflectUtil() {
    }

    /** The named field of the object's class or of a superclass, made accessible. */
    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        for (Class<?> clz = instance.getClass(); clz != null; clz = clz.getSuperclass()) {
            try {
                Field field = clz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " not found in " + instance.getClass());
    }
}
