/*
 * Three fixed keyboard events are built once in the static block, and each constructor call stores
 * the new instance into the shared values array at its index; toString yields the label.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.keyboard;

public final class KeyBoardEvent {

    public String label;

    public static KeyBoardEvent[] values = new KeyBoardEvent[3];

    static {
        new KeyBoardEvent(0, 0, "KEYBOARD_KEEP");
        new KeyBoardEvent(1, 1, "KEYBOARD_HIDE");
        new KeyBoardEvent(2, 2, "KEYBOARD_SHOW");
    }

    public KeyBoardEvent(int index, int value, String label) {
        this.label = new String();
        this.label = label;
        // The index picks the slot in the three-element array, so an index outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        this.values[index] = this;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
