/*
 * Static helpers for which a null collection, map, array or string behaves as an empty one: the
 * empty checks return true for it, size returns 0 and the list builders return a new list rather
 * than failing. Each list-returning helper builds a fresh ArrayList, so changing it leaves the
 * source untouched, though the elements themselves are shared.
 */
package com.dallevex.mtp.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for collections, arrays and strings: a null counts as empty.
 */
public final class FP {

    /** A test on one element. */
    public interface Pred<T> {
        /**
         * Called once per element, in iteration order, by filter for all elements and by find
         * until its first match.
         */
        boolean pred(T t);
    }

    private FP() {
    }

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean empty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(int[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(long[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(byte[] a) {
        return a == null || a.length == 0;
    }

    /**
     * The isEmpty forms delegate to the empty forms, so the two agree wherever both exist; isEmpty
     * has no map or primitive-array forms.
     */
    public static boolean isEmpty(CharSequence s) {
        return empty(s);
    }

    public static boolean isEmpty(Collection<?> c) {
        return empty(c);
    }

    public static boolean isEmpty(Object[] a) {
        return empty(a);
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    /** Null-safe equals. */
    public static boolean eq(Object a, Object b) {
        // Uses a's equals, so the result follows a's notion of equality; two nulls are equal, and
        // null never equals a non-null.
        return a == null ? b == null : a.equals(b);
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            // Arrays.asList is a fixed-size view, so it is copied into an ArrayList to give a
            // growable list; a null array gives an empty list.
            list.addAll(Arrays.asList(items));
        }
        return list;
    }

    public static List<Integer> toList(int[] items) {
        List<Integer> list = new ArrayList<>();
        if (items != null) {
            // Each int is boxed to an Integer, since a List cannot hold primitives.
            for (int item : items) {
                list.add(item);
            }
        }
        return list;
    }

    /** A new list with the elements that pass, in their order. */
    public static <T> List<T> filter(Pred<T> pred, Collection<T> items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                // pred sees every element, nulls included; a null pred throws only when there is
                // an element to test.
                if (pred.pred(item)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** The first element that passes, or null. */
    public static <T> T find(Pred<T> pred, Collection<T> items) {
        if (items != null) {
            for (T item : items) {
                // Returns at the first match, so later elements are not tested; null is also the
                // answer when the matching element is itself null.
                if (pred.pred(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** A new list with a's elements, then b's. */
    public static <T> List<T> concat(Collection<? extends T> a, Collection<? extends T> b) {
        List<T> list = new ArrayList<>();
        if (a != null) {
            list.addAll(a);
        }
        if (b != null) {
            list.addAll(b);
        }
        return list;
    }

    public static <T> List<T> copyOf(Collection<T> items) {
        // The copy is shallow: both lists hold the same elements.
        return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }
}
