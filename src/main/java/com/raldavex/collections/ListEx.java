/*
 * Wraps List operations so that an exception, such as an out-of-range index, an unsupported
 * operation on an unmodifiable list or a null argument, is passed to ArkUtils.crashIfDebug with
 * the tag "ListEx". The method then returns a neutral or caller-supplied result. isNullOrEmpty is
 * the only method without a try block. On success, results come straight from the underlying List.
 */
package com.raldavex.collections;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ListEx {
    /**
     * Valid indexes run from 0 to size inclusive, and index size appends. Any other index throws,
     * and the catch means the caller gets no sign of the failure.
     */
    public static <E, C extends List<E>> void insertItem(@NotNull C collection, int index, E item) {
        try {
            collection.add(index, item);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
    }

    /**
     * A false result means either the list refused the item or the add threw.
     */
    public static <E, C extends List<E>> boolean add(@NotNull C collection, E item) {
        boolean result = false;
        try {
            result = collection.add(item);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return result;
    }

    /**
     * Example: inserting [x, y] at position 1 of [a, b] gives [a, x, y, b] and returns true.
     * Position 3 throws instead, and defaultReturn is returned.
     */
    public static <C extends List> boolean addAllAt(@NotNull C collection, int position, @NonNull Collection array, boolean defaultReturn) {
        boolean result = defaultReturn;
        try {
            result = collection.addAll(position, array);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return result;
    }

    public static <C extends List> boolean addAll(@NotNull C collection, Collection array, boolean defaultReturn) {
        boolean result = defaultReturn;
        try {
            result = collection.addAll(array);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return result;
    }

    public static <C extends List> void clear(@NotNull C collection) {
        try {
            collection.clear();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
    }

    public static <C extends List> boolean contains(@NotNull C collection, Object item) {
        try {
            return collection.contains(item);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return false;
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static <E, C extends List<E>> E get(@NotNull C list, int index, E defaultReturn) {
        try {
            return list.get(index);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return defaultReturn;
    }

    public static <C extends List> int indexOf(@NotNull C list, Object object) {
        // -1 stands for both "not found" and "lookup failed".
        int result = -1;
        try {
            result = list.indexOf(object);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return result;
    }

    /**
     * On failure an empty iterator comes back, so a loop over it runs zero times instead of
     * hitting null.
     */
    public static <E, C extends List<E>> Iterator<E> iterator(@NonNull C collection) {
        try {
            return collection.iterator();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return Collections.emptyIterator();
    }

    public static <E, C extends List<E>> E removeAt(@NotNull C list, int position) {
        E result = null;
        try {
            result = list.remove(position);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return result;
    }

    /**
     * Because o has the static type E, this call always binds to List.remove(Object). With a
     * List<Integer>, passing 2 removes the element equal to 2, not index 2; use removeAt for
     * positions.
     */
    public static <E, C extends List<E>> boolean remove(@NotNull C collection, E o) {
        boolean ret = false;
        try {
            ret = collection.remove(o);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return ret;
    }

    /**
     * Returns the element previously at index, or null when the index is invalid or the list
     * rejects the write. The cast is unchecked because the list type is raw.
     */
    public static <E, C extends List> E set(@NotNull C collection, int index, E object) {
        E result = null;
        try {
            result = (E)collection.set(index, object);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return result;
    }

    public static <E, C extends List<E>> ArrayList<E> subListCopy(@NotNull C collection, int fromIndex, int toIndex, ArrayList<E> defaultReturn) {
        ArrayList<E> result = defaultReturn;
        try {
            // subList returns a view, so copying it into a new ArrayList keeps the result
            // independent of later changes to the source. Example: [a, b, c] with 1 and 3 gives
            // [b, c]. If fromIndex is greater than toIndex, the call throws and defaultReturn is
            // returned.
            result = new ArrayList<>(collection.subList(fromIndex, toIndex));
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return result;
    }

    public static <T, C extends List> T[] toArray(@NotNull C collection, T[] array, T[] defaultReturn) {
        T [] result = defaultReturn;
        try {
            // If array is long enough, it is filled and returned; otherwise a new array of its
            // runtime type is created. An element that does not fit that type throws
            // ArrayStoreException, and defaultReturn is returned.
            result = (T[]) collection.toArray(array);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListEx", e);
        }
        return result;
    }
}
