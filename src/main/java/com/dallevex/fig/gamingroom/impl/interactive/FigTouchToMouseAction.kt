/*
 * Enum type giving each constant a mutable Int property named action.
 */
package com.dallevex.fig.gamingroom.impl.interactive

enum class FigTouchToMouseAction(var action: Int) {

}
