/*
 * Declares no members; implementing types carry it only as a marker.
 */
package com.dallevex.hybrid.react.proguard;

public interface NotProguard {
    // nothing
}
