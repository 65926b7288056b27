/*
 * Static helpers that return the four result maps of a Guava SortedMapDifference: differing, in
 * common, only on the left and only on the right. Each map is fetched from the difference itself
 * and typed as a plain Map.
 */
package app.defaults;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

/**
 * Default method implementations for Guava SortedMapDifference.
 */
public final class SortedMapDifferenceDefaults {

    public static Map entriesDiffering(SortedMapDifference difference) {
        return difference.entriesDiffering();
    }

    public static Map entriesInCommon(SortedMapDifference difference) {
        return difference.entriesInCommon();
    }

    public static Map entriesOnlyOnLeft(SortedMapDifference difference) {
        return difference.entriesOnlyOnLeft();
    }

    public static Map entriesOnlyOnRight(SortedMapDifference difference) {
        return difference.entriesOnlyOnRight();
    }
}
