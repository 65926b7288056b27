/*
 * Static helpers that return a Guava Graph's predecessors or successors of a node by calling the
 * graph directly, with no added logic.
 */
package app.defaults;

import com.google.common.graph.Graph;

/**
 * Default method implementations for Guava Graph interface.
 */
public final class GraphDefaults {

    public static Iterable predecessors(Graph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(Graph graph, Object node) {
        return graph.successors(node);
    }
}
