/*
 * Registers two named lock-key constants at class load, each stored in __values at its index, so
 * __values[0] and __values[1] hold them and toString returns the label.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

public final class LockStates {

    public static LockStates[] __values = new LockStates[2];

    public String label = "";

    static {
        // capslock键
        new LockStates(0, 0, "LOCK_STATES_CAPSLOCK");

        // numlock键
        new LockStates(1, 1, "LOCK_STATES_NUMLOCK");
    }

    public LockStates(int index, int value, String label) {
        this.label = label;
        LockStates.__values[index] = this;
    }

    public String toString() {
        return this.label;
    }
}
