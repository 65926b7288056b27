/*
 * Listener that receives one FigSearchRecommendResult holding a payload and an error.
 */
package com.dallevex.fig.callback

interface FigSearchRecommendCallback {

    fun onDataArrived(result: FigSearchRecommendResult)

}
