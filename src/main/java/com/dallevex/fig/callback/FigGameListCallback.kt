/*
 * Listener that receives one FigGameListData page result through onDataArrived.
 */
package com.dallevex.fig.callback

interface FigGameListCallback {

    fun onDataArrived(data: FigGameListData)

}
