/*
 * Four live-state constants (unknown, living, stopped and replay) with values 0 to 3 equal to
 * their slots in a four-entry registry; toString yields the constant's name.
 */
package com.duowan.MLIVE;

public final class ELiveState {

    /**
     * Declared ahead of the constants so it is allocated before their constructors store into it;
     * a fifth constant would need a larger array.
     */
    private static ELiveState[] __values = new ELiveState[4];

    private ELiveState(int index, int _value, String __name) {
        __T = __name;
        value = _value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return __T;
    }

    public static final ELiveState ELIVESTATE_UNKNOWN = new ELiveState(0, 0, "ELIVESTATE_UNKNOWN");

    public static final ELiveState ELIVESTATE_LIVING = new ELiveState(1, 1, "ELIVESTATE_LIVING");

    public static final ELiveState ELIVESTATE_STOPPED = new ELiveState(2, 2, "ELIVESTATE_STOPPED");

    public static final ELiveState ELIVESTATE_REPLAY = new ELiveState(3, 3, "ELIVESTATE_REPLAY");

    private int value;
    private String __T = new String();
}
