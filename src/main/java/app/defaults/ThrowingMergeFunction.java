package app.defaults;

import com.google.common.collect.Tables;

import java.util.function.BinaryOperator;

/**
 * Merge function that hands both values to Tables and never returns normally.
 */
public final class ThrowingMergeFunction implements BinaryOperator {
    /**
     * Stateless, so one shared instance serves every caller. The private constructor keeps it the
     * only one.
     */
    public static final ThrowingMergeFunction INSTANCE = new ThrowingMergeFunction();

    private ThrowingMergeFunction() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        Tables.a(first, second);
        // `throw null` raises NullPointerException, so apply never returns a value even if the
        // call above returns.
        throw null;
    }
}
