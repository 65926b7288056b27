/*
 * Static helpers that forward entries, get, removeAll and replaceValues to a Guava SetMultimap and
 * return its result typed as a plain Collection.
 */
package app.defaults;

import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

/**
 * Default method implementations for Guava SetMultimap.
 */
public final class SetMultimapDefaults {

    public static Collection entries(SetMultimap multimap) {
        return multimap.entries();
    }

    public static Collection get(SetMultimap multimap, Object key) {
        return multimap.get(key);
    }

    @CanIgnoreReturnValue
    public static Collection removeAll(SetMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    /**
     * Returns the values held before replacement, and the annotation lets callers ignore them.
     */
    @CanIgnoreReturnValue
    public static Collection replaceValues(SetMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }
}
