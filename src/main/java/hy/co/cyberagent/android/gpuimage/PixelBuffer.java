/*
 * Declares an empty public class with no fields or methods.
 */
package hy.co.cyberagent.android.gpuimage;

public class PixelBuffer {
}
