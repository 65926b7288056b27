/*
 * A list whose get wraps any index onto its elements: with size 3, index 7 gives element 1, and an
 * empty list returns null.
 */
package com.dallevex.fig.home.widget.viewpager;

import java.util.ArrayList;

/**
 * <pre>
 * 无限循环的List
 * </pre>
 */
public class FigInfiniteList<T> extends ArrayList<T> {

    @Override
    public T get(int index) {
        if (size() <= 0) {
            return null;
        }

        return super.get(index % size());
    }
}
