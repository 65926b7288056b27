package com.dallevex.fig.gamingroom.impl.interactive

/**
 * Mouse button a touch maps to; None stands for no button.
 */
enum class FigTouchToMouse {

    /**
     * ********鼠标按键 ******
     * left: 左键
     * right: 右键
     * ***** end ******
     */

    Left, Right  ,None
}
