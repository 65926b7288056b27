/*
 * Holds fixed lower and upper bounds for control transparency and sensitivity multipliers.
 */
package com.dallevex.fig.gamingroom.impl.interactive

class FigConfigConstant {
    companion object {
        const val minAlpha = 0.2f  //最小透明度20%
        const val maxAlpha = 0.8f  //最大透明度80%
        const val minSensitivity = 0.5f  //最小灵敏度(倍)
        const val maxSensitivity = 3.5f  //最大灵敏度(倍)
    }
}
