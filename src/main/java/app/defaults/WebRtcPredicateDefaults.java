/*
 * Static helpers that build a new Predicate$1 or Predicate$2 from a target and another predicate,
 * or a Predicate$3 from the target alone, passing the inputs to the constructor unchanged.
 */
package app.defaults;

import org.hmwebrtc.Predicate;
import org.hmwebrtc.Predicate$1;
import org.hmwebrtc.Predicate$2;
import org.hmwebrtc.Predicate$3;

/**
 * Default method implementations for Predicate.
 */
public final class WebRtcPredicateDefaults {

    public static Predicate or(Predicate target, Predicate other) {
        return new  Predicate$1(target, other);
    }

    public static Predicate and(Predicate target, Predicate other) {
        return new  Predicate$2(target, other);
    }

    public static Predicate negate(Predicate target) {
        return new  Predicate$3(target);
    }
}
