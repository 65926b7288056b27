/*
 * Lists the touch-to-mouse choices, each paired with an integer action code.
 */
package com.dallevex.fig.gamingroom.impl.interactive

enum class FigTouchToMouseActionExp(var action: Int) {
    ShortClick(0),  // 短按
    LongClick(1), // 长按
    Prohibit(2) // 禁用
}
