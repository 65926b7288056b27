/*
 * Wraps Set operations so that exceptions go to ArkUtils.crashIfDebug with the tag "SetEx". The
 * call then returns false, a caller-supplied fallback or an empty iterator.
 */
package com.raldavex.collections;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class SetEx {
    /**
     * A false result covers both an element already present and a failed add.
     */
    public static <E, S extends Set<E>> boolean add(@NotNull S set, E element) {
        boolean result = false;
        try {
            result = set.add(element);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("SetEx", e);
        }
        return result;
    }

    /**
     * Returns true if the set changed. defaultReturn is returned only when addAll throws, for
     * example on a null collection.
     */
    public static <E, S extends Set<E>> boolean addAll(@NotNull S set, Collection list, boolean defaultReturn) {
        boolean result = defaultReturn;
        try {
            result = set.addAll(list);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("SetEx", e);
        }
        return result;
    }

    public static <E, S extends Set<E>> void clear(@NotNull S set) {
        try {
            set.clear();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("SetEx", e);
        }
    }

    public static <E, S extends Set<E>> boolean contains(@NotNull S set, E object, boolean defaultReturn) {
        boolean result = defaultReturn;
        try {
            result = set.contains(object);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("SetEx", e);
        }
        return result;
    }

    /**
     * An empty iterator on failure lets loops run zero times without a null check.
     */
    public static <E, C extends Set<E>> Iterator<E> iterator(@NonNull C collection) {
        try {
            return collection.iterator();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("SetEx", e);
        }
        return Collections.emptyIterator();
    }

    /**
     * Returns false when the element was absent or when the call threw.
     */
    public static <E, S extends Set<E>> boolean remove(@NotNull S set, E object) {
        boolean result = false;
        try {
            result = set.remove(object);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("SetEx", e);
        }
        return result;
    }
}
