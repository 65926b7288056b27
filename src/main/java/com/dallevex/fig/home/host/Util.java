/*
 * Declares an empty class with no fields or methods.
 */
package com.dallevex.fig.home.host;

public class Util {
}
