/*
 * Receives an integer return code, a possibly null error, or a cancellation.
 */
package com.dallevex.fig.signtask.api

import com.dallevex.mtp.hyns.NSException

interface ISignTaskCallback {
    fun onResponse(retCode: Int)

    fun onError(e: NSException?)

    fun onCancelled()
}
