/*
 * Static helpers that forward get, removeAll and replaceValues to a Guava SortedSetMultimap in two
 * forms, one typed as Collection and one as Set. Both forms return the same call's result.
 */
package app.defaults;

import com.google.common.collect.SortedSetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Set;

/**
 * Default method implementations for Guava SortedSetMultimap.
 */
public final class SortedSetMultimapDefaults {

    public static Collection get(SortedSetMultimap multimap, Object key) {
        return multimap.get(key);
    }

    @CanIgnoreReturnValue
    public static Collection removeAll(SortedSetMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    @CanIgnoreReturnValue
    public static Collection replaceValues(SortedSetMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }

    /**
     * Returning multimap.get as a Set compiles because SortedSetMultimap narrows that return type
     * to SortedSet, so getSet and get yield the same value.
     */
    public static Set getSet(SortedSetMultimap multimap, Object key) {
        return multimap.get(key);
    }

    @CanIgnoreReturnValue
    public static Set removeAllSet(SortedSetMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    @CanIgnoreReturnValue
    public static Set replaceValuesSet(SortedSetMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }
}
