/*
 * Defines three named touch-to-mouse actions, NONE, LEFT and RIGHT, each stored in the shared
 * values array at its index.
 */
package com.duowan.CloudGame;

public final class TouchToMouseAction {
    public static TouchToMouseAction[] values = new TouchToMouseAction[3];

    public String label = new String();

    // each constructed instance registers itself in values
    static {
        new TouchToMouseAction(0, 0, "NONE");
        new TouchToMouseAction(1, 1, "LEFT");
        new TouchToMouseAction(2, 2, "RIGHT");
    }

    /**
     * Places this instance at values[index], so an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public TouchToMouseAction(int index, int value, String name) {
        label = name;
        values[index] = this;
    }

    /**
     * Returns the name given at construction, such as "LEFT" for the instance at index 1.
     */
    public String toString() {
        return label;
    }
};
