/*
 * Static helper that returns the underlying multimap of a Guava FilteredSetMultimap by calling its
 * own unfiltered method.
 */
package app.defaults;

import com.google.common.collect.FilteredSetMultimap;
import com.google.common.collect.Multimap;

/**
 * Default method implementations for Guava FilteredSetMultimap.
 */
public final class FilteredSetMultimapDefaults {

    public static Multimap unfiltered(FilteredSetMultimap multimap) {
        return multimap.unfiltered();
    }
}
