/*
 * Declares a final Manifest class that holds an empty nested permission class.
 */
package com.dallevex.fig;

public final class Manifest {
    /**
     * Static, so it is usable without a Manifest instance.
     */
    public static final class permission {
    }
}
