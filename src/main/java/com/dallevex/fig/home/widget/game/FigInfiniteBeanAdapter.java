/*
 * Declares getRealCount for adapters of an infinite loop pager.
 */
package com.dallevex.fig.home.widget.game;

public interface FigInfiniteBeanAdapter {
    int getRealCount();
}
