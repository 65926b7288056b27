/*
 * Listener that receives one FigSearchResult carrying the refresh flag, token, payload and error.
 */
package com.dallevex.fig.callback

interface FigSearchCallback {

    fun onDataArrived(result: FigSearchResult)

}
