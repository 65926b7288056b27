/*
 * Holds two distinct int constants, width as 0 and height as 1.
 */
package com.dallevex.hybrid.floatwindow;

public class Screen {

    public final static int width = 0;
    public final static int height = 1;
}
