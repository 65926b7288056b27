package app.defaults;

import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Default method implementations for Guava Multimap.
 * Passes each key-value pair to the consumer.
 */
public final class MultimapDefaults {

    public static void forEach(Multimap multimap, BiConsumer consumer) {
        // Checked up front, so a null consumer fails even when the multimap is empty.
        Preconditions.checkNotNull(consumer);
        // Visits pairs in entries() order, including each duplicate value under a key.
        multimap.entries().forEach(entry
                -> consumer.accept(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue()));
    }
}
