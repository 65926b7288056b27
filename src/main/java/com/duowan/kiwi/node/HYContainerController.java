/*
 * Holds child nodes in the composite layout without adding any behaviour to CompositeNode.
 */
package com.duowan.kiwi.node;

/**
 * 提供容器，无实际操作。
 */
public class HYContainerController extends CompositeNode {

    public HYContainerController() {
        super();
    }
}
