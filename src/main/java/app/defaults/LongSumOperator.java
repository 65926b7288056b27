/*
 * Shared stateless LongBinaryOperator that adds two longs. Sums past Long.MAX_VALUE wrap around,
 * so Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
 */
package app.defaults;

import java.util.function.LongBinaryOperator;

/**
 * Adds two long values.
 */
public final class LongSumOperator implements LongBinaryOperator {
    public static final LongSumOperator INSTANCE = new LongSumOperator();

    private LongSumOperator() {
    }

    @Override
    public final long applyAsLong(long left, long right) {
        return left + right;
    }
}
