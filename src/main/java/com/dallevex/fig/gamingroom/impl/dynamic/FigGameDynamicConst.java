/*
 * An empty interface that declares no constants or methods.
 */
package com.dallevex.fig.gamingroom.impl.dynamic;

public interface FigGameDynamicConst {
}
