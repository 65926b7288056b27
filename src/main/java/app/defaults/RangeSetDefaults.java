/*
 * Static helpers that apply a Guava RangeSet's single-range add, remove and encloses to each Range
 * in an Iterable, in iteration order.
 */
package app.defaults;

import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;

/**
 * Default method implementations for Guava RangeSet.
 */
public final class RangeSetDefaults {

    public static void addAll(RangeSet rangeSet, Iterable other) {
        for (Object element : other) {
            // Each element is cast to Range, so a non-Range element throws ClassCastException
            // after the earlier ranges were already added.
            rangeSet.add((Range) element);
        }
    }

    public static void removeAll(RangeSet rangeSet, Iterable other) {
        for (Object entry : other) {
            rangeSet.remove((Range) entry);
        }
    }

    public static boolean enclosesAll(RangeSet rangeSet, Iterable other) {
        for (Object entry : other) {
            if (!(rangeSet.encloses((Range) entry))) {
                // Stops at the first range that is not enclosed, and an empty Iterable returns
                // true.
                return false;
            }
        }
        return true;
    }
}
