package com.duowan.ark;

/**
 * Marker for classes whose names and members must survive shrinking, because JSON, JS bridges or
 * reflection reach them by name.
 */
public interface NoProguard {
}
