package app.defaults;

import com.google.common.collect.BiMap;

import java.util.Collection;

/**
 * Default method implementations for Guava BiMap.
 */
public final class BiMapDefaults {

    /**
     * Guava's BiMap values are unique and come back as a Set, typed here as Collection.
     */
    public static Collection values(BiMap bimap) {
        return bimap.values();
    }
}
