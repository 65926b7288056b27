/*
 * Single shared SignalHandler instance whose handle method does nothing, so any signal routed to
 * it is dropped without action.
 */
package app.defaults;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalHandlerSingleton implements SignalHandler {

    public static final SignalHandlerSingleton INSTANCE = new SignalHandlerSingleton();

    private SignalHandlerSingleton() {
    }

    // Ignores the signal.
    @Override
    public void handle(Signal signal) {
    }
}
