package app.defaults;

import com.google.common.graph.ValueGraph;

/**
 * Default method implementations for Guava ValueGraph interface.
 */
public final class ValueGraphDefaults {

    /**
     * Throws IllegalArgumentException for a node that is not in the graph.
     */
    public static Iterable predecessors(ValueGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(ValueGraph graph, Object node) {
        return graph.successors(node);
    }
}
