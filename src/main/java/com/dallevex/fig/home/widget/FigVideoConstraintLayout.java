/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.dallevex.fig.home.widget;

public class FigVideoConstraintLayout {
}
