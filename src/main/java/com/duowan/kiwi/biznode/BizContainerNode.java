/*
 * Subtypes NoUiNode, with a builder subtype of NodeBuilder that adds no members.
 */
package com.duowan.kiwi.biznode;

import com.duowan.kiwi.node.NodeBuilder;

public class BizContainerNode extends NoUiNode {

    public static class BizContainerBuilder extends NodeBuilder {
    }
}
