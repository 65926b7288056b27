/*
 * Node kinds as int bit flags; BaseShowWith combines ShowWith and Base, 1 | 2 = 3, so those two
 * must stay declared above it.
 */
package com.duowan.kiwi.ui.channelpage.unity;

public enum  NodeType {
    Invalid (0),
    ShowWith (1),
    Base (1<<1),
    BaseShowWith (ShowWith.value | Base.value),
    Attach (1<<2),
    Static (5);

    private int value = 0;

    NodeType(int val) {
        value = val;
    }
}
