/*
 * Static helpers that return a Guava Network's predecessor or successor nodes of a given node by
 * calling the network directly.
 */
package app.defaults;

import com.google.common.graph.Network;

/**
 * Default method implementations for Guava Network interface.
 */
public final class NetworkDefaults {

    public static Iterable predecessors(Network network, Object node) {
        return network.predecessors(node);
    }

    public static Iterable successors(Network network, Object node) {
        return network.successors(node);
    }
}
