/*
 * Listener that receives one FigGameBaseData, which bundles payload, list context, error and
 * param.
 */
package com.dallevex.fig.callback

interface FigGameBaseCallback {

    fun onDataArrived(data: FigGameBaseData)

}
