/*
 * Receives an action string, a possibly null error, or a cancellation.
 */
package com.dallevex.fig.signtask.api

import com.dallevex.mtp.hyns.NSException

interface IGetActionCallback {
    fun onResponse(action: String)

    fun onError(e: NSException?)

    fun onCancelled()
}
