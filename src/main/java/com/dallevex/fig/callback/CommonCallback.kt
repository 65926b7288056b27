/*
 * Generic single-method listener that receives one value of type T when it arrives.
 */
package com.dallevex.fig.callback

interface CommonCallback<T> {

    fun onDataArrived(data: T)

}
