/*
 * Single-method contract reporting a count of Dart frames as an int.
 */
package com.dallevex.hybrid.flutter.dev;

public interface DartFpsAdapter {
    int getNumDartFrames();
}
