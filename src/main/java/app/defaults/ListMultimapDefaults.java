/*
 * Static helpers that pass get, removeAll and replaceValues straight to a Guava ListMultimap and
 * return its result as a plain Collection.
 */
package app.defaults;

import com.google.common.collect.ListMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

/**
 * Default method implementations for Guava ListMultimap.
 */
public final class ListMultimapDefaults {

    public static Collection get(ListMultimap multimap, Object key) {
        return multimap.get(key);
    }

    /**
     * The removed values are returned, but the annotation lets callers drop them.
     */
    @CanIgnoreReturnValue
    public static Collection removeAll(ListMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    @CanIgnoreReturnValue
    public static Collection replaceValues(ListMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }
}
