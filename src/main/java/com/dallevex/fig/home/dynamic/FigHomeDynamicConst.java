/*
 * Declares an empty interface with no constants or methods.
 */
package com.dallevex.fig.home.dynamic;

public interface FigHomeDynamicConst {
}
