package app.defaults;

import com.google.common.base.Predicate;

/**
 * Default method implementations for Guava Predicate.
 * Provides a test() method that delegates to apply().
 */
public final class GuavaPredicateDefaults {

    /**
     * Lets a Guava predicate serve where a test method is expected, with the same result as apply.
     */
    public static boolean test(Predicate predicate, Object input) {
        return predicate.apply(input);
    }
}
