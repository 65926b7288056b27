/*
 * Static helpers that return a Guava BaseGraph's predecessors or successors of a node straight
 * from the graph, adding no logic.
 */
package app.defaults;

import com.google.common.graph.BaseGraph;

/**
 * Default method implementations for Guava BaseGraph.
 */
public final class BaseGraphDefaults {

    public static Iterable predecessors(BaseGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(BaseGraph graph, Object node) {
        return graph.successors(node);
    }
}
