/*
 * Collects nodes in insertion order; addNode returns the builder so calls can be chained.
 */
package com.duowan.kiwi.node;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeBuilder {

    public List<IMediaNode> nodes = new ArrayList<>();

    public NodeBuilder addNode(IMediaNode node) {
        nodes.add(node);
        return this;
    }
}
