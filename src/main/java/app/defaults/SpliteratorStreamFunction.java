package app.defaults;

import com.google.common.collect.Streams;

import java.util.Spliterator;
import java.util.function.Function;

/**
 * {@link Function} that hands a {@link Spliterator} to {@link Streams}
 * and returns it unchanged.
 */
public final class SpliteratorStreamFunction implements Function {
    /**
     * Stateless, so a single shared instance is used.
     */
    public static final SpliteratorStreamFunction INSTANCE = new SpliteratorStreamFunction();

    private SpliteratorStreamFunction() {
    }

    @Override
    public final Object apply(Object input) {
        // A non-Spliterator input throws ClassCastException.
        Spliterator spliterator = (Spliterator) input;
        Streams.a(spliterator);
        // Returns the same instance it received.
        return spliterator;
    }
}
